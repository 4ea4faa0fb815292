@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Bridge for R8 outlines of Compose code: `r(hash, composer, setKeyHash, composer, applyAssertion)` is the inlined
 * Layout's `Updater.set(compositeKeyHash, SetCompositeKeyHash)` followed by `Updater.reconcile(applyAssertion)`
 * (JVM `Updater.set-impl`/`reconcile-impl`); `h(composer)` is the empty-slot branch of
 * `remember { MutableInteractionSource() }`: it makes the source and stores it in the slot; `z(a, b, c)` is the
 * string concatenation `a + b + c`; `k(x, y)` starts a `PathBuilder` (`f2.g_2`) with `moveTo(x, y)`.
 */
object s0_2 {
    /** R8's hash outline of a data class: `(hash + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun a(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun <T> r(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, composer2: Composer, applyAssertion: Function1<T, Unit>) {
        Updater<T>(composer).set(hash, setKeyHash)
        Updater<T>(composer2).reconcile(applyAssertion)
    }

    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** `q(oid)` is `ASN1ObjectIdentifier(oid).intern()` (BouncyCastle). */
    @JvmStatic
    fun q(oid: String): org.bouncycastle.asn1.ASN1ObjectIdentifier = org.bouncycastle.asn1.ASN1ObjectIdentifier(oid).intern()

    @JvmStatic
    fun z(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun k(x: Float, y: Float): f2.g_2 = f2.g_2(0).also { it.j(x, y) }
    /** `o(a, b, c)`: the same outlined concatenation `a + b + c`. */
    @JvmStatic
    fun o(a: String, b: String, c: String): String = a + b + c
    /** `y(a, b)`: the outlined concatenation `a + b`. */
    @JvmStatic
    fun y(a: String, b: String): String = a + b
}
