package app.ledger.ui

import c1.*
import app.coroutine.g1_2
import app.coroutine.l0_2
import app.language.Localizer
import app.category.SharedComponents

/**
 * Content for a section card: the card is drawn only when the composer check passes, and variant
 * picks its title and body.
 */
class DebtRecordsSection(
    val onClick: () -> Any?,
    val recordsState: g1_2<*>,
    val debtsState: g1_2<*>,
    // 0 builds the "Debts" section, anything else the "Records" section
    val variant: Int,
) : Function3<e0.c_2, c1.m_2, Int, Any?> {
    override fun invoke(item: e0.c_2, composer: c1.m_2, changed: Int): Any? {
        composer as l0_2
        // Skip the body when the composer reports nothing changed
        if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
            composer.W()
            return Unit
        }
        // Only the Records card gets a subtitle, the plural of "record" for the size of the
        // recordsState list, so that value must be a List.
        when (variant) {
            0 -> SharedComponents.SectionCard(
                Localizer.localize("Debts"),
                onClick,
                null,
                null,
                null,
                null,
                m1.l_2.d(-333919443, StateContent(recordsState, debtsState, 4), composer),
                composer,
                1572864,
                60,
            )
            else -> SharedComponents.SectionCard(
                Localizer.localize("Records"),
                onClick,
                null,
                app.finance.Plurals.format((recordsState.value as List<*>).size, "record"),
                null,
                null,
                m1.l_2.d(-1911953160, app.category.SectionContent(17, debtsState), composer),
                composer,
                1572864,
                52,
            )
        }
        return Unit
    }
}
