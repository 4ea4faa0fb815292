@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.localColors

/**
 * The small settings pieces the smart paste slot draws: a tappable row with an icon, title and optional
 * subtitle, the divider between rows, and the plain rounded card that holds a lowered column content.
 */
object ComposeStates {
    /** A coroutine scope bound to the composition (the runtime's createCompositionCoroutineScope). */
    fun createCoroutineScope(composer: Composer): kotlinx.coroutines.CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** LaunchedEffect(key, block) from lowered code. */
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val effect: @Composable () -> Unit = { androidx.compose.runtime.LaunchedEffect(key, app.raltezo.ui.uncheckedCast(block)) }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(effect)(composer, 0)
    }

    @Composable
    fun Card(icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String? = null) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = localColors.current.inverse)
            Column {
                Text(title, color = localColors.current.error, fontSize = 14.sp)
                if (subtitle != null) Text(subtitle, color = localColors.current.inverse, fontSize = 12.sp)
            }
        }
    }

    @Composable
    fun dividerOf() {
        HorizontalDivider(color = localColors.current.outline)
    }

    /** The card over a slot whose class implements the composable type (SmartPasteSlot), called through its own invoke. */
    @Composable
    @JvmName("slotCard")
    fun CleanCard(color: Color, cornerRadius: Int, content: @Composable ColumnScope.() -> Unit) =
        CleanCard(color, cornerRadius, app.raltezo.ui.uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(m1.composableBody(content)))

    @Composable
    fun CleanCard(color: Color, cornerRadius: Int, content: (ColumnScope, Composer, Int) -> Unit) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius.dp),
            color = color,
            border = BorderStroke(1.dp, localColors.current.outline),
        ) {
            Column(Modifier.padding(16.dp)) { content(this, currentComposer, 0) }
        }
    }

    /** A new MutableState holding [value] (the initial value of a remembered state). */
    @JvmStatic
    fun stateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** = `Updater.set(value, block)` of an inlined Layout (c1.s_2.D). */
    @JvmStatic
    fun <T, V> update(composer: Composer, value: V, block: Function2<T, V, *>) = c1.s_2.D(composer, value, block)

    /** = `Updater.set(value, block)` under the name app/ledger/ui/FormLabelContent2.java calls it. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, *>) = c1.s_2.D(composer, value, block)

    /** `apply(composer, block)`: Updater.reconcile (ScreenContentLambda). */
    fun <T> apply(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** = `Updater.reconcile(block)` under the name app/category/ExpandableListItemContent.java calls it. */
    @JvmStatic
    fun <T> reconcile(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** The same reconcile (ApplyOnDeactivatedNodeAssertion) under the name app/category/ComposeContentLambda.kt calls. */
    @JvmStatic
    fun <T> updateKeyHash(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** `init`: the same Updater.reconcile of a node's first-apply callback (app/ui/ComposeContentLambda.kt). */
    @JvmStatic
    fun <T> init(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** = `Updater.reconcile(block)` under the name app/ledger/ui/FormLabelContent2.java calls it. */
    @JvmStatic
    fun <T> setDefault(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** = `Updater.reconcile(block)` of an inlined Layout (c1.s_2.z). */
    @JvmStatic
    fun <T> applyUpdate(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** = `Updater.reconcile(block)` and `updateChangedFlags(flags)` under the names app/ui/screens/ComposeLambda.java calls. */
    @JvmStatic
    fun <T> setKey(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    @JvmStatic
    fun updateFlags(flags: Int): Int = c1.s_2.F(flags)

    /** = `Updater.reconcile(block)` under the name app/category/PeriodTabContent.java calls. */
    @JvmStatic
    fun <T> setOnce(composer: Composer, block: Function1<T, Unit>) = c1.s_2.z(composer, block)

    /** = `updateChangedFlags(flags)` under the name app/ledger/ui/ItemActionHandler.java calls. */
    @JvmStatic
    fun changedFlags(flags: Int): Int = c1.s_2.F(flags)

    /** = `updateChangedFlags(flags)` (the restart lambdas of app.category). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = c1.s_2.F(flags)

    /** The composer's compound key hash as the node setters take it (app/layout/function/SizedLayoutFunction.kt). */
    @JvmStatic
    fun currentKeyHash(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

    /** = `Updater.set(value, block)` under the layout functions' name. */
    @JvmStatic
    fun <T, V> updateNode(composer: Composer, value: V, block: Function2<T, V, *>) = c1.s_2.D(composer, value, block)

    /** The composition's compound key hash as the inlined Layout reads it. */
    fun compositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** `empty`: the composer's empty-slot marker Composer.Empty (app/category/ContentLambda5.kt). */
    @JvmField val empty: Any = Composer.Empty

    /** The composer's key hash under the edit sheet's name (app/category/TransactionEditSheet.kt). */
    @JvmStatic
    fun currentContextKey(composer: Composer): Long = composer.compositeKeyHashCode

    /** `applySetter`: Updater.reconcile of the node's first-apply callback (app/category/ContentLambda2.kt). */
    @JvmStatic
    fun applySetter(composer: Composer, block: Function1<Any?, Unit>) = c1.s_2.z(composer, block)
}
