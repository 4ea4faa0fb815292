/*
 * Holds eight composable bodies in one Function3 class: index picks the body, and payload carries
 * that body's single input, cast to whatever the body expects. Indexes 0 to 2 each draw one line
 * of text: a Resume or Pause label from a goal's status, a message about a removed or missing
 * account, or a count of payments waiting for approval. Indexes 3 to 5 pass on a color together
 * with a payload field, a Drawable or a RemoteAction icon. Index 6 calls a stored two-argument
 * function. Any other index animates a modifier's scale and alpha from a Boolean transition and
 * returns that modifier instead of Unit.
 */
package app.ledger.ui

import c1.*
import n0.*
import u.*
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.ledger.model.AccountEntity
import app.ledger.model.SavingsGoalEntity
import app.finance.FinanceUtils
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * index must match payload's runtime type for its branch; only index 1 accepts a null payload, and
 * any other null or mismatch fails the cast.
 */
class ComposableSlotContent(val index: Int, val payload: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Only the exact string PAUSED yields Resume; every other status, ACTIVE and
                    // REACHED included, yields Pause.
                    val text = if ((payload as SavingsGoalEntity).status == "PAUSED") {
                        Strings.translate("Resume")
                    } else {
                        Strings.translate("Pause")
                    }
                    val textSize = cd.l_2.z(12)
                    l8_2.b(
                        text, null, AppTheme.secondaryText(composer), textSize, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262122
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // A non-null account puts its name into the removal message, and null falls
                    // back to the prompt with no name.
                    val account = payload as AccountEntity?
                    val text = if (account != null) {
                        Strings.translate("\"%s\" was removed. Choose account", account.name)
                    } else {
                        Strings.translate("No account. Choose one")
                    }
                    val textSize = cd.l_2.z(12)
                    l8_2.b(
                        text, null, AppTheme.accent(composer), textSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 262058
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Only the list size is used, passed to FinanceUtils.pluralize with payment,
                    // so an empty list still yields a message built from size 0.
                    val text = Strings.translate(
                        "%s waiting for your OK",
                        FinanceUtils.pluralize((payload as List<*>).size, "payment")
                    )
                    val textSize = cd.l_2.z(12)
                    l8_2.b(
                        text, null, AppTheme.accent(composer), textSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 262058
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                // Unlike the other branches, this one needs receiver: it is cast to z1.t_2, and
                // its field a is taken as the color.
                val color = (receiver as z1.t_2).a
                val composer = composerArg as c1.m_2
                var changed = (changedArg as Number).toInt()
                // Records whether the color argument changed
                if ((changed and 6) == 0) {
                    // Example: changed = 0 has both bits of 6 clear, so f is asked, and a true
                    // result makes changed 4 while a false one makes it 2. If either bit is
                    // already set, changed is kept as given.
                    changed = changed or if ((composer as c1.l0_2).f(color)) 4 else 2
                }
                // The mask 0x13 is 19, which adds bit 1 to the usual check: changed = 18 gives
                // false, while 2 and 4 give true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Shifting left by 3 and masking with 0x70 moves bits 1 and 2 up to bits 4 and
                    // 5 and drops the rest, so changed = 4 becomes 32 and changed = 6 becomes 48.
                    p0.k_2.b((payload as n0.d_2).c, color, composer, (changed shl 3) and 0x70)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val drawable = payload as Drawable
                    p0.o_2.a.a(drawable, composer, 48)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val icon = (payload as RemoteAction).icon
                    p0.o_2.a.b(icon, composer, 48)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as c1.m_2
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                // When the check passes, payload is called as a two-argument function with the
                // composer and 0, and its result is dropped.
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    (payload as (Any?, Any?) -> Any?).invoke(composer, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                // receiver must be an s1.q_2. This branch ignores the changed flags and returns
                // the built modifier rather than Unit.
                val modifier = receiver as s1.q_2
                val composer = composerArg as c1.m_2
                val composerImpl = composer as c1.l0_2
                composerImpl.b0(-1498516085)
                val spatialSpec = z0.p6_2.n(b1.w_2.FastSpatial, composerImpl)
                val effectsSpec = z0.p6_2.n(b1.w_2.FastEffects, composerImpl)
                val transition = payload as u.t1_2
                val converter = u.d_2.k
                // In both animations the start value follows currentState and the end value
                // follows targetState; the alpha block reads transition.a again instead of reusing
                // currentState.
                val currentState = transition.a
                val targetState = transition.d
                // Scale runs from 0.8 when hidden to 1 when shown
                val isCurrentVisible = currentState.m() as Boolean
                composerImpl.b0(-1553362193)
                val shownValue = 1.0f
                val initialScale = if (isCurrentVisible) 1.0f else 0.8f
                composerImpl.q(false)
                val isTargetVisible = targetState.value as Boolean
                composerImpl.b0(-1553362193)
                val targetScale = if (isTargetVisible) 1.0f else 0.8f
                composerImpl.q(false)
                transition.f()
                composerImpl.b0(386845748)
                composerImpl.q(false)
                // Example: a move from false to true animates scale from 0.8 to 1.0 under
                // spatialSpec, a move from true to false runs from 1.0 to 0.8, and equal states
                // keep a fixed value.
                val scaleAnimation = u.d_2.n(transition, initialScale, targetScale, spatialSpec, converter, composerImpl, 196608)
                // Alpha runs from 0 when hidden to 1 when shown
                val isCurrentVisibleForAlpha = transition.a.m() as Boolean
                composerImpl.b0(2073045083)
                val initialAlpha = if (isCurrentVisibleForAlpha) 1.0f else 0.0f
                composerImpl.q(false)
                val isTargetVisibleForAlpha = targetState.value as Boolean
                composerImpl.b0(2073045083)
                val targetAlpha = if (!isTargetVisibleForAlpha) 0.0f else shownValue
                composerImpl.q(false)
                transition.f()
                composerImpl.b0(-281714272)
                composerImpl.q(false)
                // Alpha works the same way with 0 and shownValue, so a change from hidden to shown
                // runs from 0 to 1 under effectsSpec.
                val alphaAnimation = u.d_2.n(transition, initialAlpha, targetAlpha, effectsSpec, converter, composerImpl, 196608)
                // The animated scale is read twice from scaleAnimation.y and passed as the second
                // and third arguments, with alpha fourth; each is read as a Number and converted
                // to Float.
                val result = z1.z_2.q(
                    modifier,
                    (scaleAnimation.y.value as Number).toFloat(),
                    (scaleAnimation.y.value as Number).toFloat(),
                    (alphaAnimation.y.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                composerImpl.q(false)
                return result
            }
        }
    }
}
