/*
 * Writes one callback value into a state holder, with index choosing how the value is cast or
 * converted before it is stored. Each instance is fixed to one index and one state. The caller
 * must pair them so that the stored type matches what readers of that state expect.
 */
package app.ledger.ui

import c1.generic.c1
import app.finance.CardUtilizationRow
import app.finance.CurrencyFormatter
import app.ledger.model.CategoryEntity

class StateSetterCallback(
    val index: Int,
    val state: c1.g1_2<Any?>
) : (Any?) -> Unit {
    /**
     * Every case uses as, so a null or mistyped value throws instead of being stored. Indexes 4, 5
     * and 11, and any index outside 0..28, store the CategoryEntity's id rather than the entity.
     * Index 21 stores CurrencyFormatter.sanitizeAmount of the text, not the raw string.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> state.value = value as CardUtilizationRow
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = (value as CategoryEntity).id
            5 -> state.value = (value as CategoryEntity).id
            6 -> state.value = value as Boolean
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as Boolean
            10 -> state.value = value as String
            11 -> state.value = (value as CategoryEntity).id
            12 -> state.value = value as String
            13 -> state.value = value as Long
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as Boolean
            19 -> state.value = value as Boolean
            20 -> state.value = value as String
            21 -> state.value = CurrencyFormatter.sanitizeAmount(value as String, null, 6, 22)
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as String
            28 -> state.value = value as String
            else -> state.value = (value as CategoryEntity).id
        }
    }
}
