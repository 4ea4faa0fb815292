package app.raltezo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import app.category.NavigateAction
import app.ledger.actions.MainViewModel
import app.ledger.ui.analyticsContent
import app.ledger.ui.DialogSlot
import app.ledger.ui.DividerSlot

/** Content of a navigation destination; [variant] selects which screen is shown. */
class ScaffoldRouteLambda(
    val content: MainViewModel,
    val item: CoroutineScope,
    val settings: DrawerState,
    val navigator: (String) -> Unit,
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Each argument is cast to a fixed type, and any other type throws ClassCastException before a
     * screen is chosen.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        o3 as Int
        // Any variant other than 0 or 1 shows the analytics content.
        when (variant) {
            0 -> {
                val composerImpl = composer as Composer
                val itemChanged = composerImpl.changedInstance(item)
                // The infix or does not short-circuit, so changed(settings) runs even when changedInstance(item)
                // already returned true, and every pass makes the same calls.
                val changed = itemChanged or composerImpl.changed(settings)
                val rememberedValue = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val refAction: () -> Any?
                // A new ResetAction is built only when item or settings changed, or when rememberedValue()
                // returned the sentinel Composer.Empty; otherwise the earlier one is reused.
                if (changed || rememberedValue == slot) {
                    // The last argument differs per screen: 5 here, 1 and 6 in the other branches.
                    refAction = z0.g5_2(item, settings, 5)
                    composerImpl.updateRememberedValue(refAction)
                } else {
                    refAction = rememberedValue as () -> Any?
                }

                // This block checks only navigator, so a change to item or settings alone keeps
                // the earlier NavigateAction.
                val navigateChanged = composerImpl.changed(navigator)
                val rememberedValue2 = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navigateChanged || rememberedValue2 == slot) {
                    navAction = NavigateAction(17, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = rememberedValue2 as () -> Any?
                }

                val screen: @Composable () -> Unit = { DividerSlot(content, refAction, navAction) }
                uncheckedCast<(Composer, Int) -> Unit>(screen).invoke(composer, 0)
            }

            1 -> {
                val composerImpl = composer as Composer
                val itemChanged = composerImpl.changedInstance(item)
                val changed = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val resetAction: () -> Any?
                if (changed || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 1)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navigateChanged = composerImpl.changed(navigator)
                val navigateRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navigateChanged || navigateRef == slot) {
                    navAction = NavigateAction(5, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navigateRef as () -> Any?
                }

                DialogSlot(content, resetAction, navAction, composer, 0)
            }

            else -> {
                val composerImpl = composer as Composer
                val itemChanged = composerImpl.changedInstance(item)
                val changed = itemChanged or composerImpl.changed(settings)
                val resetRef = composerImpl.rememberedValue()
                val slot = Composer.Empty

                val resetAction: () -> Any?
                if (changed || resetRef == slot) {
                    resetAction = z0.g5_2(item, settings, 6)
                    composerImpl.updateRememberedValue(resetAction)
                } else {
                    resetAction = resetRef as () -> Any?
                }

                val navigateChanged = composerImpl.changed(navigator)
                val navigateRef = composerImpl.rememberedValue()

                val navAction: () -> Any?
                if (navigateChanged || navigateRef == slot) {
                    navAction = NavigateAction(18, navigator)
                    composerImpl.updateRememberedValue(navAction)
                } else {
                    navAction = navigateRef as () -> Any?
                }

                val screen: @Composable () -> Unit = {
                    analyticsContent(content, uncheckedCast(resetAction), uncheckedCast(navAction))
                }
                uncheckedCast<(Composer, Int) -> Unit>(screen).invoke(composer, 0)
            }
        }
        return Unit
    }
}
