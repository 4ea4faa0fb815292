/*
 * Applies one value to two states, valueState and secondaryState, with kind, fixed at
 * construction, choosing how op is cast and what each state receives. Most kinds store op or a
 * value derived from it in one state and a marker or related value in the other. Kinds 2 and 3 and
 * the last kind read what valueState already holds. The last kind hands both states to
 * ExpenseDialogKt.addSearchTag. Every kind returns Unit.
 */
package app.category

import c1.generic.c1

import app.finance.CurrencyFormatter
import app.finance.DatePreset
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.ExpenseDialogKt
import app.ledger.ui.*
import app.util.CollectionUtils

// Writes a chosen value into two states; kind selects how the value is applied.
class StateUpdateLambda(
    private val valueState: c1.g1_2<Any?>,
    private val secondaryState: c1.g1_2<Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(op: Any?): Any? {
        val unit = Unit
        val field = valueState
        val nullTransform = secondaryState
        when (kind) {
            0 -> { // accepts at most six digits
                val value = op as String
                // Empty input passes because the loop never runs, and it clears secondaryState.
                // "004200" is stored, while "1234567" or "12a" leaves both states untouched.
                // Character.isDigit also accepts non-ASCII digits.
                if (value.length <= 6) {
                    for (i in 0 until value.length) {
                        if (!Character.isDigit(value[i])) return unit
                    }
                    field.value = value
                    nullTransform.value = null
                }
                return unit
            }
            1 -> { // parent falls back to the category's own id
                val matchProvider = op as CategoryEntity
                val id = matchProvider.id
                field.value = id
                // A category with id 7 and parentCategoryId 3 sets valueState to 7 and
                // secondaryState to 3. With no parent, secondaryState also gets 7.
                nullTransform.value = matchProvider.parentCategoryId ?: id
                return unit
            }
            2 -> {
                val value = op as String
                CurrencyFormatter.currencySymbol
                // valueState must hold a String here or the cast fails. sanitizeAmount gets the
                // new text, that current value, null and 24, and only secondaryState changes. Kind
                // 3 does exactly the same.
                nullTransform.value = CurrencyFormatter.sanitizeAmount(value, field.value as String, null, 24)
                return unit
            }
            3 -> {
                val value = op as String
                CurrencyFormatter.currencySymbol
                nullTransform.value = CurrencyFormatter.sanitizeAmount(value, field.value as String, null, 24)
                return unit
            }
            4 -> {
                val matchProvider = op as CategoryEntity
                val id = matchProvider.id
                field.value = CollectionUtils.selectionOf(id)
                nullTransform.value = matchProvider.parentCategoryId ?: id
                return unit
            }
            5 -> {
                // Choosing CUSTOM only sets valueState to true, leaving secondaryState with its
                // previous preset; any other preset is stored in secondaryState.
                if (op as DatePreset === DatePreset.CUSTOM) {
                    field.value = true
                } else {
                    nullTransform.value = op
                }
                return unit
            }
            6 -> {
                field.value = op as Long
                nullTransform.value = true
                return unit
            }
            7 -> {
                field.value = op as Long
                nullTransform.value = DatePreset.CUSTOM
                return unit
            }
            8 -> {
                // Kinds 8 to 10 behave alike: the Long goes to valueState and the string "CUSTOM"
                // to secondaryState. Kind 7 stores DatePreset.CUSTOM instead.
                field.value = op as Long
                nullTransform.value = "CUSTOM"
                return unit
            }
            9 -> {
                field.value = op as Long
                nullTransform.value = "CUSTOM"
                return unit
            }
            10 -> {
                field.value = op as Long
                nullTransform.value = "CUSTOM"
                return unit
            }
            11 -> {
                val deleted = op as TransactionEntity
                // valueState is cleared and the entity moves to secondaryState.
                field.value = null
                nullTransform.value = deleted
                return unit
            }
            12 -> {
                field.value = op as String
                nullTransform.value = false
                return unit
            }
            else -> { // keyboard action; the argument is not used
                // valueState must hold a String; its text is passed to addSearchTag together with
                // both states.
                val s = field.value as String
                ExpenseDialogKt.addSearchTag(nullTransform, field, s)
                return unit
            }
        }
    }
}
