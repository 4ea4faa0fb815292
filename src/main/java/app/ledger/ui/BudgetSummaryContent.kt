/*
 * Draws a budget summary card in two passes through the same class. Variant 0 opens a CleanCard
 * and gives it, as content, a new BudgetSummaryContent with identical fields and variant 1;
 * variant 1 lays out the inside of that card. Inside, a full-width row holds an estimated-total
 * column on the left and a completion column on the right. A progress bar driven by progress
 * follows, then an optional footer with done and remaining amounts. maskAmounts replaces every
 * money amount with four bullets but leaves the completed, total and remaining counts visible.
 */
package app.ledger.ui

import c1.*
import colors.ColorGroups
import components.Cards
import finance.BudgetProgress
import finance.MoneyFormat
import layout.LayoutOutline
import app.language.Strings
import theme.Palette
import app.layout.function.l8_2

/**
 * progress feeds the bar and summary supplies all amounts and counts; variant 0 is the outer card
 * and any other value is the card body.
 */
class BudgetSummaryContent(
    val progress: Float,
    val summary: BudgetProgress,
    val maskAmounts: Boolean,
    val currency: String,
    val variant: Int
) : sb.g_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val done = eb.a0_2.a
        when (variant) {
            0 -> {
                val itemScope = receiver as e0.c_2
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                // Recompose only when the parameters may have changed
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Passes null where the account and holding rows pass their click action.
                    Cards.CleanCard(null, 0L, 0L, 14f, null,
                            m1.l_2.d(477209113, BudgetSummaryContent(progress, summary, maskAmounts, currency, 1), composer), composer, 199680, 23)
                } else {
                    composerImpl.W()
                }
                return done
            }
            else -> {
                val cardScope = receiver as c0.z_2
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                // shouldCompose is false only when changed has bit 16 set and bit 1 clear: changed
                // = 16 gives 16 & 0x11 = 16, while 17 or 0 give true.
                val shouldCompose = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(skipFlag, shouldCompose)) {
                    val modifier = s1.n_2.a
                    // Top row: estimated total on the left, completion on the right
                    val rowModifier = c0.f2_2.d(modifier, 1.0f)
                    val spaceBetween = c0.h_2.f
                    val rowPolicy = c0.z1_2.a(spaceBetween, s1.b_2.z, composer, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    // Each layout node here follows one sequence: e0, then l(nodeFactory) when S
                    // is true or o0 otherwise, then the measure policy, locals and key hash
                    // through c1.s_2.D, z with initNode, and the materialized modifier last. The
                    // left, right and footer blocks repeat it, with LayoutOutline.setKeyHash
                    // covering the key-hash and init steps.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, rowLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, rowKeyHash, setKeyHash)
                    val initNode = s2.g_2.h
                    c1.s_2.z(composer, initNode)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, rowMaterialized, setModifier)
                    val top = c0.h_2.c
                    val leftPolicy = c0.w_2.a(top, s1.b_2.B, composer, 0)
                    val leftKeyHash = composerImpl.T.hashCode()
                    val leftLocals = composerImpl.m()
                    val leftMaterialized = s1.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, leftPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, leftLocals, setLocals)
                    LayoutOutline.setKeyHash(leftKeyHash, composer, setKeyHash, composer, initNode)
                    c1.s_2.D(composer, leftMaterialized, setModifier)
                    val totalLabel = Strings.localize("Estimated total")
                    val labelSize = cd.l_2.z(12)
                    l8_2.b(totalLabel, null, Palette.secondaryTextColor(composer), labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24576, 0, 262122)
                    c0.b_2.g(composer, c0.f2_2.f(modifier, 2f))
                    // Starts as bullets and is replaced by a formatted amount only in the footer
                    // and only when amounts are unmasked, so it stays bullets whenever maskAmounts
                    // is true.
                    var remainingText = "\u2022\u2022\u2022\u2022"
                    val amtStr: String
                    // When masked, the estimated total shows the same four bullets whatever its
                    // size or currency.
                    if (maskAmounts) {
                        amtStr = "\u2022\u2022\u2022\u2022"
                    } else {
                        amtStr = MoneyFormat.formatAmount(summary.estimatedTotal, currency, false, false, 12)
                    }
                    val amountFont = Palette.numberFont
                    val amountSize = cd.l_2.z(22)
                    val amountWeight = h3.k_2.u
                    l8_2.b(amtStr, null, Palette.primaryTextColor(composer), amountSize, amountWeight, 0L, null, null, 0L, 0, false, 0, 0, null, amountFont, composer,
                            1597440, 12582912, 130986)
                    // Matches the e0 of the left column; the next block opens the right column
                    // inside the same row.
                    composerImpl.q(true)
                    val rightPolicy = c0.w_2.a(top, s1.b_2.D, composer, 48)
                    val rightKeyHash = composerImpl.T.hashCode()
                    val rightLocals = composerImpl.m()
                    val rightMaterialized = s1.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rightPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, rightLocals, setLocals)
                    LayoutOutline.setKeyHash(rightKeyHash, composer, setKeyHash, composer, initNode)
                    c1.s_2.D(composer, rightMaterialized, setModifier)
                    // Counts come straight from summary and are never masked; completedCount 3 and
                    // totalCount 5 fill the two %s slots in that order.
                    val str = Strings.localize("%s/%s Completed", summary.completedCount, summary.totalCount)
                    Cards.StatusChip(str, Palette.accentColor(composer), Palette.successColor(composer), null, null, composer, 0, 24)
                    c0.b_2.g(composer, c0.f2_2.f(modifier, 4f))
                    val remainingLabel = Strings.localize("%s remaining", summary.remainingCount)
                    val remainingLabelSize = cd.l_2.z(11)
                    l8_2.b(remainingLabel, null, Palette.secondaryTextColor(composer), remainingLabelSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountFont, composer,
                            24576, 12582912, 131050)
                    // The first q(true) matches the right column and the second matches the row,
                    // so the spacer and bar that follow sit directly in the card body.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    c0.b_2.g(composer, c0.f2_2.f(modifier, 10f))
                    val progress = this.progress
                    // The progress provider is rebuilt only when d reports a new progress value or
                    // Q returns the empty marker; otherwise the earlier ConstantProgress is
                    // reused.
                    val progressChanged = composerImpl.d(progress)
                    var progressProvider = composerImpl.Q()
                    val empty = c1.l_2.a
                    if (progressChanged || progressProvider == empty) {
                        progressProvider = ConstantProgress(1, progress)
                        composerImpl.l0(progressProvider)
                    }
                    val progressLambda = progressProvider as sb.a_2
                    // The bar uses the same c0.f2_2 helpers as the row width and the spacers, with
                    // fraction 1.0 and size 6, wrapped with j0.e.a(999).
                    val barModifier = w1.g_2.a(c0.f2_2.f(c0.f2_2.d(modifier, 1.0f), 6f), j0.e.a(999))
                    val barColor = Palette.progressColor(composer)
                    val trackColor = Palette.neutralColor(composer)
                    // stopIndicator takes no inputs, so it is built only when Q returns the empty
                    // marker.
                    var stopIndicator = composerImpl.Q()
                    if (stopIndicator == empty) {
                        stopIndicator = DrawLambdas(4)
                        composerImpl.l0(stopIndicator)
                    }
                    z0.l6_2.b(progressLambda, barModifier, barColor, trackColor, 0, 0.0f, stopIndicator as sb.d_2, composer, 1572864)
                    // Footer with done and remaining amounts, only when both are known
                    if (summary.doneAmount > 0L && summary.remainingAmount > 0L) {
                        // Both branches call b0 with their own key before the single q(false)
                        // after the if. A budget with doneAmount 0 (nothing done) or
                        // remainingAmount 0 (all done) takes the else branch and shows no footer.
                        composerImpl.b0(197378177)
                        c0.b_2.g(composer, c0.f2_2.f(modifier, 8f))
                        val footerModifier = c0.f2_2.d(modifier, 1.0f)
                        val footerPolicy = c0.z1_2.a(spaceBetween, s1.b_2.y, composer, 6)
                        val footerKeyHash = composerImpl.T.hashCode()
                        val footerLocals = composerImpl.m()
                        val footerMaterialized = s1.a_2.c(composer, footerModifier)
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, footerPolicy, setMeasurePolicy)
                        c1.s_2.D(composer, footerLocals, setLocals)
                        LayoutOutline.setKeyHash(footerKeyHash, composer, setKeyHash, composer, initNode)
                        c1.s_2.D(composer, footerMaterialized, setModifier)
                        val doneText: String
                        if (maskAmounts) {
                            doneText = "\u2022\u2022\u2022\u2022"
                        } else {
                            doneText = MoneyFormat.formatAmount(summary.doneAmount, currency, false, false, 12)
                        }
                        val doneLabel = Strings.localize("Done: %s", doneText)
                        val doneSize = cd.l_2.z(11)
                        l8_2.b(doneLabel, null, Palette.successColor(composer), doneSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, amountFont,
                                composer, 1597440, 12582912, 130986)
                        if (!maskAmounts) {
                            // Only here, and only when unmasked, is remainingText replaced, so the
                            // footer shows either the formatted remaining amount or the initial
                            // bullets.
                            remainingText = MoneyFormat.formatAmount(summary.remainingAmount, currency, false, false, 12)
                        }
                        val str2 = Strings.localize("Remaining: %s", remainingText)
                        val remainingSize = cd.l_2.z(11)
                        l8_2.b(str2, null, Palette.secondaryTextColor(composer), remainingSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountFont, composer,
                                24576, 12582912, 131050)
                        // Matches the e0 of the footer row.
                        composerImpl.q(true)
                    } else {
                        composerImpl.b0(174037161)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.W()
                }
                return done
            }
        }
    }

}
