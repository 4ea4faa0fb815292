@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package h3.merged

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

/**
 * FontFamilyResolverImpl's private `resolve(request)` as R8's `a` (by reflection), its result seen as the public
 * State it is, whose value is `p` (app/ui/CallbackSwitch.kt kind 21). In their own package, imported only by that
 * file: a `p` on the resolver's internal result type was ambiguous with the other packages' `p`.
 */
@Suppress("UNCHECKED_CAST")
fun FontFamilyResolverImpl.a(request: TypefaceRequest): State<Any> =
    FontFamilyResolverImpl::class.java.getDeclaredMethod("resolve", TypefaceRequest::class.java).apply { isAccessible = true }
        .invoke(this, request) as State<Any>

val State<Any>.p: Any get() = value
