@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package v7

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.internal.ViewModelProviderImpl

/**
 * R8's `v7.i_2.i(x, from, to)`: compose-ui's private FontScaleConverterTable lookup-and-interpolate, reached
 * through the table's public API (`convertSpToDp` looks `x` up in its first array and interpolates in its second).
 */
object i_2 {
    /** `n(owner, factory, defaults)`: lifecycle's `ViewModelProvider.create(owner, factory)`; bit 4 of the mask leaves the extras at their default. */
    @JvmStatic
    fun n(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, @Suppress("UNUSED_PARAMETER") defaults: Int): ViewModelProvider =
        ViewModelProvider.create(owner, factory)

    @JvmStatic
    fun i(x: Float, from: FloatArray, to: FloatArray): Float = FontScaleConverterTable(from, to).convertSpToDp(x)
}

/** `a`: a ViewModelProvider's private `impl` (read by reflection), the store lookup DispatchingCallable kind 2 calls. */
val ViewModelProvider.a: ViewModelProviderImpl
    get() = ViewModelProvider::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this) as ViewModelProviderImpl
