/*
 * Checks the order CategorySuggester tries: a matching magic rule first, then the category past
 * transactions used for the merchant, then the built-in name table. It also checks that a transfer
 * gets no suggestion at all.
 */
package app.finance

import app.ledger.model.CategoryEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.TransactionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J13: a magic rule wins, then the category mostly picked for the merchant, then the built-in keyword table. */
class CategorySuggesterTest {
    /**
     * Builds an expense category whose id doubles as its name.
     */
    private fun category(id: String, kind: String = "EXPENSE") = CategoryEntity(id, id, kind, "", "#000000", null, 0L, 0L)
    private fun tx(id: String, merchant: String, categoryId: String) = TransactionEntity(
        id = id, accountId = "acc", categoryId = categoryId, txType = "EXPENSE", amountMinor = -100L, currency = "INR",
        merchant = merchant, note = "", sourceTag = "MANUAL", occurredAtEpochMs = System.currentTimeMillis(),
        createdAtEpochMs = 0L, updatedAtEpochMs = 0L,
    )

    @Test
    fun ruleThenHistoryThenKnownName() {
        val dining = "22222222-2222-4222-8222-222222222201"
        val coffee = "33333333-3333-4333-8333-333333330102"
        val categories = listOf(category("groceries"), category("snacks"), category(dining), category(coffee))
        // The rule's pattern names two merchants separated by |. The test requires DMart Ready to
        // match it despite the different case.
        val rule = MagicRuleEntity("r1", "bigbasket|dmart", "groceries", "", true, 0L, 0L, null, false)
        // Both past entries chose snacks, one merchant with a UPI suffix. The lowercase lookup
        // "corner shop" must find snacks from them and mark it confident.
        val history = listOf(tx("1", "Corner Shop UPI", "snacks"), tx("2", "Corner Shop", "snacks"))
        val suggester = CategorySuggester(history, categories, listOf(rule))

        val byRule = suggester.suggest("DMart Ready", "EXPENSE", "")!!
        assertEquals("groceries" to SuggestionSource.RULE, byRule.categoryId to byRule.source)

        val byHistory = suggester.suggest("corner shop", "EXPENSE", "")!!
        assertEquals("snacks" to SuggestionSource.HISTORY, byHistory.categoryId to byHistory.source)
        assertEquals(true, byHistory.confident)

        // No rule or history covers Starbucks, so the answer has to come from the built-in table's
        // coffee category.
        val known = suggester.suggest("Starbucks Coffee", "EXPENSE", "")!!
        assertEquals(coffee to SuggestionSource.KNOWN_NAME, known.categoryId to known.source)

        // The same merchant with the TRANSFER type must get no suggestion.
        assertNull(suggester.suggest("Starbucks Coffee", "TRANSFER", ""))
    }
}
