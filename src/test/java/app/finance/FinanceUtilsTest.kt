package app.finance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J5: the amount field takes a small sum and stores it in minor units. */
class FinanceUtilsTest {
    @Test
    fun amountExpressionIsEvaluatedIntoMinorUnits() {
        assertEquals(5300L, FinanceUtils.parseAmountExpression("12.5×4 + 3", "INR"))
        assertEquals(53L, FinanceUtils.parseAmountExpression("12.5×4 + 3", "JPY"))
        assertEquals(1200L, FinanceUtils.parseAmountExpression("12+", "USD"))
        assertNull(FinanceUtils.parseAmountExpression("10/0", "USD"))
        assertNull(FinanceUtils.parseAmountExpression("5-9", "USD"))
    }

    /** J33: a bill split three ways must add up exactly, with unique friends and positive shares. */
    @Test
    fun billSplitMustAddUp() {
        val friends = arrayListOf(FriendShare("Asha", 400L), FriendShare("Ravi", 300L))
        assertNull(FinanceUtils.validateSplit(1000L, 300L, friends))
        assertEquals("The shares do not add up to the bill", FinanceUtils.validateSplit(1000L, 200L, friends))
        assertEquals("Two friends have the same name",
            FinanceUtils.validateSplit(1000L, 300L, arrayListOf(FriendShare("Asha", 400L), FriendShare(" asha", 300L))))
    }
}
