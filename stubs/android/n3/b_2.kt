@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package n3

import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

/**
 * R8's name of compose-ui-text's `ShaderBrushSpan` (a text span painted with a shader brush): `r` its size state (the
 * private `size` delegate, read by reflection), `p` its brush, and on a brush `b(size)` createShader for that packed
 * size, as the span's shader state (androidx/activity/result/DispatchingCallable.kt kind 14) calls them.
 */
typealias b_2 = ShaderBrushSpan

@Suppress("UNCHECKED_CAST")
val ShaderBrushSpan.r: MutableState<Any?>
    get() = ShaderBrushSpan::class.java.getDeclaredField("size\$delegate").apply { isAccessible = true }.get(this) as MutableState<Any?>

val ShaderBrushSpan.p: ShaderBrush get() = shaderBrush

fun ShaderBrush.b(size: Long): Shader = createShader(Size(size))
