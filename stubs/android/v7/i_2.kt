package v7

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * R8's `v7.i_2.i(x, from, to)`: compose-ui's private FontScaleConverterTable lookup-and-interpolate, reached
 * through the table's public API (`convertSpToDp` looks `x` up in its first array and interpolates in its second).
 */
object i_2 {
    @JvmStatic
    fun i(x: Float, from: FloatArray, to: FloatArray): Float = FontScaleConverterTable(from, to).convertSpToDp(x)
}
