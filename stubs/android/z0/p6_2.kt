@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package z0

import androidx.compose.material3.value

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)`:
 * R8 dropped `shape` (always defaulted). Default mask bits follow the real positions (2 enabled, 3 colors,
 * 4 interactionSource, 5 shape).
 */
object p6_2 {
    /** `i(hostState, modifier, snackbar)`: material3's `SnackbarHost(hostState, modifier, snackbar)` (DispatchLambda kind 18). */
    @JvmStatic
    fun i(hostState: androidx.compose.material3.SnackbarHostState, modifier: Modifier, snackbar: Any, composer: Composer, changed: Int) {
        val host: @Composable () -> Unit = {
            androidx.compose.material3.SnackbarHost(hostState, modifier,
                uncheckedCast<@Composable (androidx.compose.material3.SnackbarData) -> Unit>(snackbar))
        }
        uncheckedCast<(Composer, Int) -> Unit>(host)(composer, 0)
    }

    @JvmStatic
    fun e(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes IconButton compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /**
     * material3 `Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
     * content)` with R8's interactionSource dropped; default mask bits at the real positions (1 modifier, 2 enabled,
     * 3 shape, 4 colors, 5 elevation, 6 border, 7 contentPadding). Elevation and border keep their defaults.
     */
    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /**
     * material3 `TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     * interactionSource, content)` as R8 kept it (onClick, modifier, enabled, shape, colors, one defaulted slot, content);
     * default mask bits at the real positions (1 modifier, 2 enabled, 3 shape, 4 colors).
     */
    @JvmStatic
    fun j(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            TextButton(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /**
     * material3 `HorizontalDivider(modifier, thickness, color)` (JVM `DividerKt.HorizontalDivider-9IZ8Weo`, mangled):
     * colour as a packed Long; default mask bits 0 modifier, 1 thickness (DividerDefaults.Thickness), 2 colour.
     */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val divider: @Composable () -> Unit = {
            androidx.compose.material3.HorizontalDivider(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                thickness = if (defaults and 2 != 0) androidx.compose.material3.DividerDefaults.Thickness else androidx.compose.ui.unit.Dp(thickness),
                color = if (defaults and 4 != 0) androidx.compose.material3.DividerDefaults.color else androidx.compose.ui.graphics.Color(color.toULong()),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(divider).invoke(composer, 0)
    }

    /** [b] with its content as the ComposableLambda that lowered callers pass (m1.l_2.d / m1.g_2). */
    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: PaddingValues?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer,
        changed: Int, defaults: Int,
    ) = b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, uncheckedCast<@Composable RowScope.() -> Unit>(content), composer, changed, defaults)

    /** [j] with its content as the ComposableLambda that lowered callers pass (m1.l_2.d / m1.g_2). */
    @JvmStatic
    fun j(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = j(onClick, modifier, enabled, shape, colors, elevation, uncheckedCast<@Composable RowScope.() -> Unit>(content), composer, changed, defaults)

    /**
     * material3 `OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
     * interactionSource, content)` as R8 kept it (onClick, modifier, enabled, shape, colors, border, contentPadding,
     * content: elevation and interactionSource dropped); default mask bits at the real positions (1 modifier,
     * 2 enabled, 3 shape, 4 colors, 6 border, 7 contentPadding).
     */
    @JvmStatic
    fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            OutlinedButton(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.outlinedShape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
                border = if (defaults and 64 != 0 || border == null) ButtonDefaults.outlinedButtonBorder(enabled) else border,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /** [b] where the lowered caller holds the click as a nullable `Function0<*>` (ComposeLambda's chart card buttons). */
    @JvmStatic
    @JvmName("bNullableClick")
    fun b(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: PaddingValues?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer,
        changed: Int, defaults: Int,
    ) = b(onClick as () -> Any?, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** [h] with its content as a ComposableLambda and the click as a nullable `Function0<*>` (lowered Kotlin and Java callers). */
    @JvmStatic
    fun h(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int,
        defaults: Int,
    ) = h(onClick as () -> Any?, modifier, enabled, shape, colors, border, contentPadding,
        uncheckedCast<@Composable RowScope.() -> Unit>(content), composer, changed, defaults)

    /**
     * material3 `SwitchDefaults.colors(...)` as R8 kept it: five of its sixteen colours (checkedThumb, checkedTrack,
     * uncheckedThumb, uncheckedTrack, uncheckedBorder, at real positions 0, 1, 4, 5, 6); default mask bits at those positions.
     */
    @JvmStatic
    fun k(
        checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long,
        composer: Composer, defaults: Int,
    ): androidx.compose.material3.SwitchColors {
        fun pick(value: Long, bit: Int) =
            if (defaults and (1 shl bit) != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(value.toULong())
        val colors: @Composable () -> androidx.compose.material3.SwitchColors = {
            androidx.compose.material3.SwitchDefaults.colors(
                checkedThumbColor = pick(checkedThumb, 0), checkedTrackColor = pick(checkedTrack, 1),
                uncheckedThumbColor = pick(uncheckedThumb, 4), uncheckedTrackColor = pick(uncheckedTrack, 5),
                uncheckedBorderColor = pick(uncheckedBorder, 6),
            )
        }
        return uncheckedCast<(Composer, Int) -> androidx.compose.material3.SwitchColors>(colors)(composer, 0)
    }

    /**
     * material3's internal `MotionSchemeKeyTokens.value()` (JVM `MotionSchemeKt.value(MotionSchemeKeyTokens, Composer, int)`):
     * the current MotionScheme's spec for [token] (a `b1.w_2` constant), with the caller's composer.
     */
    @JvmStatic
    fun n(token: Enum<*>, composer: Composer): androidx.compose.animation.core.FiniteAnimationSpec<Float> {
        val spec: @Composable () -> androidx.compose.animation.core.FiniteAnimationSpec<Float> = {
            (token as androidx.compose.material3.tokens.MotionSchemeKeyTokens).value()
        }
        return uncheckedCast<(Composer, Int) -> androidx.compose.animation.core.FiniteAnimationSpec<Float>>(spec)(composer, 0)
    }

    /**
     * `f`: material3's private `IconButtonImpl(modifier, onClick, enabled, shape, colors, interactionSource, content)`
     * (app/ui/DeferredContent.java branch 4), drawn as the public `IconButton` with the same arguments.
     */
    @JvmStatic
    fun f(modifier: Modifier, onClick: () -> Any?, enabled: Boolean, shape: Shape, colors: androidx.compose.material3.IconButtonColors,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = {
            IconButton({ onClick() }, modifier, enabled, colors, null, shape, uncheckedCast<@Composable () -> Unit>(content))
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /** `l(selectedColor, composer)`: material3 `RadioButtonDefaults.colors(selectedColor)` (app/category/CategoryScreenContent.java's options). */
    @JvmStatic
    fun l(selectedColor: Long, composer: Composer): androidx.compose.material3.RadioButtonColors {
        val colors: @Composable () -> androidx.compose.material3.RadioButtonColors = {
            androidx.compose.material3.RadioButtonDefaults.colors(selectedColor = androidx.compose.ui.graphics.Color(selectedColor.toULong()))
        }
        return uncheckedCast<(Composer, Int) -> androidx.compose.material3.RadioButtonColors>(colors)(composer, 0)
    }

    /**
     * material3 `AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
     * containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)` as R8 kept it
     * (the slots as composable lambdas, colours packed); default mask bits at the real positions (2 modifier,
     * 7 shape, 8 to 11 the colours, 12 tonalElevation, 13 properties).
     */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: androidx.compose.ui.window.DialogProperties?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun color(bit: Int, packed: Long, default: Color) = if (defaults and bit != 0) default else Color(packed.toULong())
        val dialog: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = uncheckedCast(confirmButton),
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                dismissButton = uncheckedCast(dismissButton),
                icon = uncheckedCast(icon),
                title = uncheckedCast(title),
                text = uncheckedCast(text),
                shape = if (defaults and 128 != 0 || shape == null) androidx.compose.material3.AlertDialogDefaults.shape else shape,
                containerColor = color(256, containerColor, androidx.compose.material3.AlertDialogDefaults.containerColor),
                iconContentColor = color(512, iconContentColor, androidx.compose.material3.AlertDialogDefaults.iconContentColor),
                titleContentColor = color(1024, titleContentColor, androidx.compose.material3.AlertDialogDefaults.titleContentColor),
                textContentColor = color(2048, textContentColor, androidx.compose.material3.AlertDialogDefaults.textContentColor),
                tonalElevation = if (defaults and 4096 != 0) androidx.compose.material3.AlertDialogDefaults.TonalElevation else tonalElevation.dp,
                properties = if (defaults and 8192 != 0 || properties == null) androidx.compose.ui.window.DialogProperties() else properties,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(dialog).invoke(composer, 0)
    }
}
