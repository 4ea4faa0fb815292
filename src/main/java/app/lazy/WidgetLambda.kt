/*
 * Dispatches a two-argument composable callback to one of four bodies chosen by a stored integer,
 * each casting a captured object and the composer. Kinds 0 and 1 map a global item index to its
 * interval and invoke that interval's item content with the local index, kind 2 forwards to a size
 * binding, and any other kind builds a widget list picker. The picker body keeps its coroutine
 * scope, store, session, list states, selection and loader in remembered slots, launches the
 * loader as an effect, and renders picker content inside the theme chosen from the session's theme
 * mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.coroutine.ComposerKt
import app.coroutine.MutableState
import app.grid.GridInterval
import app.grid.GridItemProvider
import app.grid.GridItemScope
import app.lambda.MemoizedLambda
import app.modifier.Modifier
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.WidgetUiLoaderJob
import app.ui.screens.SizeConstants
import app.voice.PickerContentLambda
import app.voice.WidgetRenderer
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.updateChangedFlags
import c1.*

/**
 * Two-argument composable callback whose [kind] selects the body that [invoke] runs:
 *   0 - list item at [index]
 *   1 - grid item at [index]
 *   2 - sized content for a [Modifier]
 *   else - list picker content of a [WidgetListPickerActivity] for widget [index]
 */
class WidgetLambda(
    val captured: Any?,
    val index: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    // Always selects kind 2; the middle argument is discarded.
    constructor(modifier: Modifier, ignored: Int, index: Int) : this(captured = modifier, index = index, kind = 2)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val provider = captured as LazyItemProvider
                val composer = p1 as Composer
                val changed = p2 as Int

                // Dirty is false only when the low two bits are exactly 2; e.g. changed 2 gives
                // not dirty, while 0, 1 or 3 give dirty.
                val dirty = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, dirty)) {
                    // Finds the interval holding the item and passes the index within it.
                    val interval = provider.content.intervals.get(index)
                    // E.g. an interval starting at 10 and a global index 13 give local index 3,
                    // passed with the provider's item scope and flags 0.
                    val localIndex = index - interval.startIndex
                    (interval.value as LazyListInterval).item.d(provider.itemScope, localIndex, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val provider = captured as GridItemProvider
                val composer = p1 as Composer
                val changed = p2 as Int

                val dirty = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, dirty)) {
                    val interval = provider.content.intervals.get(index)
                    val localIndex = index - interval.startIndex
                    val item = (interval.value as GridInterval).item
                    // Passes the shared GridItemScope object and changed flags 6, where the list
                    // branch passes the provider's scope and 0.
                    item.d(GridItemScope, localIndex, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val modifier = captured as Modifier
                val composer = p1 as Composer
                p2 as Int

                // The incoming changed flags are ignored; updateChangedFlags(1) is passed along
                // with the captured index.
                SizeConstants.bindSize(modifier, composer, ComposeStates.updateChangedFlags(1), index)
                Unit
            }
            else -> {
                val activity = captured as WidgetListPickerActivity
                val composer = p1 as Composer
                val changed = p2 as Int

                val dirty = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, dirty)) {
                    // The seven remembered slots below are read in a fixed order, so inserting,
                    // removing or reordering one shifts which stored value each later read gets.
                    val context = activity.applicationContext
                    val emptySlot = ComposerKt.emptySlot

                    // Each remembered value is created only when its slot is still empty.
                    var scopeSlot = composerImpl.rememberedValue()
                    if (scopeSlot === emptySlot) {
                        scopeSlot = ComposeStates.createCoroutineScope(composer)
                        composerImpl.updateRememberedValue(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as CoroutineScope
                    var storeSlot = composerImpl.rememberedValue()
                    if (storeSlot === emptySlot) {
                        storeSlot = VaultStore(context)
                        composerImpl.updateRememberedValue(storeSlot)
                    }
                    val store = storeSlot as VaultStore
                    var sessionSlot = composerImpl.rememberedValue()
                    if (sessionSlot === emptySlot) {
                        // The session is loaded from the store only on the first run, so later
                        // runs reuse that snapshot for theme and selection.
                        sessionSlot = store.loadSession()
                        composerImpl.updateRememberedValue(sessionSlot)
                    }
                    val vaultSession = sessionSlot as VaultSessionState
                    val themeMode = vaultSession.themeMode
                    // Colors are recomputed on every run from the remembered theme mode and the
                    // activity's dark-theme check.
                    val colors: AppColors = AppTheme.colorsForMode(themeMode, WidgetRenderer.isDarkTheme(activity))
                    val noItems = emptyList<Any>()
                    var listsSlot = composerImpl.rememberedValue()
                    if (listsSlot === emptySlot) {
                        // Both states start from the same empty list and are handed to the loader
                        // and the picker content.
                        listsSlot = ComposeStates.mutableStateOf(noItems)
                        composerImpl.updateRememberedValue(listsSlot)
                    }
                    val availableListsState = listsSlot as MutableState<*>
                    var workspacesSlot = composerImpl.rememberedValue()
                    if (workspacesSlot === emptySlot) {
                        workspacesSlot = ComposeStates.mutableStateOf(noItems)
                        composerImpl.updateRememberedValue(workspacesSlot)
                    }
                    val workspacesState = workspacesSlot as MutableState<*>
                    var selectionSlot = composerImpl.rememberedValue()
                    if (selectionSlot === emptySlot) {
                        // Looks up the saved selection by the widget index as text, e.g. index 7
                        // uses key "7"; a missing key stores null, which is not the empty marker,
                        // so the lookup is not repeated.
                        selectionSlot = vaultSession.widgetListSelections[index.toString()]
                        composerImpl.updateRememberedValue(selectionSlot)
                    }
                    val selectedListId = selectionSlot as String?
                    // The loader is recreated when the context instance changes.
                    val contextChanged = composerImpl.changedInstance(context)
                    var loaderSlot = composerImpl.rememberedValue()
                    if (contextChanged || loaderSlot === emptySlot) {
                        val loader = WidgetUiLoaderJob(context, availableListsState, workspacesState, null, 25)
                        composerImpl.updateRememberedValue(loader)
                        loaderSlot = loader
                    }
                    // The remembered loader is passed as the effect block, keyed on Unit.
                    ComposeStates.launchedEffect(composer, Unit, loaderSlot as Function2<*, *, *>)
                    // Picker content receives the activity, colors, scope, index, store, context,
                    // session, both list states and the remembered selection, wrapped in a
                    // memoized composable lambda.
                    AppTheme.provideTheme(
                        colors,
                        MemoizedLambda.composableLambda(
                            999817865,
                            PickerContentLambda(
                                activity,
                                colors,
                                coroutineScope,
                                index,
                                store,
                                context,
                                vaultSession,
                                availableListsState,
                                selectedListId,
                                workspacesState,
                                0,
                            ),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
}
