/*
 * Draws content for a slot that receives an extra first argument, a composer and change flags,
 * choosing between two layouts by kind. Kind 0 shows a transaction's badge row, then an optional
 * reference id line and an optional warning with the originally detected amount. Kind 1 draws a
 * single "Fill Remaining" text for a savings goal. The item slot holds a TransactionEntity or a
 * SavingsGoalEntity depending on the constructor used, and each branch casts it back; the first
 * invoke argument is never read.
 */
package app.category

import c1.*
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import app.theme.AppTheme
import app.layout.function.l8_2

class RefundCardContent private constructor(
    private val kind: Int,
    private val amount: Long,
    private val item: Any,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Both branches cast item to the type their constructor stored, so a kind and item that do not
     * match throw ClassCastException.
     */
    override fun invoke(it: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val transaction = item as TransactionEntity
                val currentComposer = composer as c1.m_2
                val flags = changed as Int
                val composerImpl = currentComposer as c1.l0_2
                // The second argument is false only when flags and 0x11 equals 16; for example
                // flags 16 gives false, while flags 17 gives true because 17 and 0x11 is 17.
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    val base = s1.n_2.a
                    val fullWidth = c0.f2_2.d(base, 1.0f)
                    // Row of badges: payment app, refund marker, account hint
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(6), s1.b_2.z, currentComposer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val rowModifier = s1.a_2.c(currentComposer, fullWidth)
                    val factory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(currentComposer, rowPolicy, s2.g_2.f_2)
                    c1.s_2.D(currentComposer, locals, s2.g_2.e_2)
                    c1.s_2.D(currentComposer, keyHash, s2.g_2.g)
                    c1.s_2.z(currentComposer, s2.g_2.h)
                    c1.s_2.D(currentComposer, rowModifier, s2.g_2.d)
                    val paymentAppName = transaction.paymentAppName
                    val referenceId = transaction.referenceId
                    // Each optional badge opens a group with its own key when shown, or with a
                    // shared key when hidden, and is followed by q(false), so the start and end
                    // calls stay paired whichever case runs.
                    if (paymentAppName.isNotBlank()) {
                        composerImpl.b0(-681317478)
                        CategoryWidgets.infoChip(
                            transaction.paymentAppName,
                            AppTheme.primaryChipContainer(currentComposer),
                            AppTheme.onPrimaryChipContainer(currentComposer),
                            null, null, currentComposer, 0, 24,
                        )
                    } else {
                        composerImpl.b0(-693664127)
                    }
                    composerImpl.q(false)
                    // The refund chip depends only on isRefund, not on the amount's sign.
                    if (transaction.isRefund) {
                        composerImpl.b0(-681163284)
                        CategoryWidgets.infoChip(
                            Strings.localized("Refund / Reversal"),
                            AppTheme.refundChipContainer(currentComposer),
                            AppTheme.onRefundChipContainer(currentComposer),
                            null, null, currentComposer, 0, 24,
                        )
                    } else {
                        composerImpl.b0(-693664127)
                    }
                    composerImpl.q(false)
                    if (transaction.accountHint.isNotBlank()) {
                        composerImpl.b0(-680990056)
                        CategoryWidgets.infoChip(
                            transaction.accountHint,
                            AppTheme.secondaryChipContainer(currentComposer),
                            AppTheme.onSecondaryChipContainer(currentComposer),
                            null, null, currentComposer, 0, 24,
                        )
                    } else {
                        composerImpl.b0(-693664127)
                    }
                    composerImpl.q(false)
                    // This closes the badge row; the reference line and amount warning below sit
                    // outside it.
                    composerImpl.q(true)
                    // A blank referenceId gives neither the 4-unit spacer nor the text.
                    if (referenceId.isNotBlank()) {
                        composerImpl.b0(-361548141)
                        c0.b_2.g(currentComposer, c0.f2_2.f(base, 4))
                        val text = Strings.localized("Ref ID: %s", referenceId)
                        val fontSize = cd.l_2.z(11)
                        l8_2.b(
                            text, null, AppTheme.mutedText(currentComposer), fontSize, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, currentComposer, 24576, 0, 262122,
                        )
                    } else {
                        composerImpl.b0(-374404027)
                    }
                    composerImpl.q(false)
                    val originalAmount = transaction.originalAmount
                    if (originalAmount != null) {
                        // For example, an originalAmount of -3000 with amount 2500 shows the line,
                        // -2500 with 2500 hides it, and any amount of 0 or less hides it whatever
                        // the original.
                        val absolute = Math.abs(originalAmount)
                        // Only shown when the detected amount differs from the recorded one
                        if (absolute != amount && amount > 0L) {
                            composerImpl.b0(-361223013)
                            c0.b_2.g(currentComposer, c0.f2_2.f(base, 2))
                            val text = Strings.localized(
                                "Original detected amount: %s",
                                CurrencyFormatter.format(originalAmount, transaction.currency, false, false, 12),
                            )
                            val detailStyle = AppTheme.detailStyle
                            val fontSize = cd.l_2.z(11)
                            l8_2.b(
                                text, null, AppTheme.warning(currentComposer), fontSize, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, detailStyle, currentComposer, 24576, 12582912, 131050,
                            )
                        } else {
                            composerImpl.b0(-374404027)
                        }
                    } else {
                        composerImpl.b0(-374404027)
                    }
                    // This closes whichever group was opened at the warning, its else branch, or
                    // the null case.
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                val goal = item as SavingsGoalEntity
                val currentComposer = composer as c1.m_2
                val flags = changed as Int
                val composerImpl = currentComposer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    // The remaining amount is formatted in goal.currency, and 0L is passed as the
                    // color where the other texts use AppTheme.mutedText.
                    l8_2.b(
                        Strings.localized("Fill Remaining (%s)", CurrencyFormatter.format(amount, goal.currency, false, false, 12)),
                        null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        currentComposer, 24576, 0, 262126,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
    }

    /**
     * parsedAmount becomes the amount that the original-amount check compares against.
     */
    constructor(transaction: TransactionEntity, parsedAmount: Long) : this(0, parsedAmount, transaction)
    /**
     * Only kinds 0 and 1 can be constructed, so the else branch of invoke always handles this
     * savings goal form.
     */
    constructor(amount: Long, topGoal: SavingsGoalEntity) : this(1, amount, topGoal)
}
