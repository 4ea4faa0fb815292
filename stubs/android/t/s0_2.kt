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
    /** `m("toString(...)")`: R8's outline of `UUID.randomUUID().toString()` with its not-null check message. */
    @JvmStatic
    fun m(message: String): String = java.util.UUID.randomUUID().toString()

    /** R8's hash outline of a data class: `(hash + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun a(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> r(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, *>, composer2: Composer, applyAssertion: Function1<T, *>) {
        Updater<T>(composer).set(hash, setKeyHash as Function2<T, Int, Unit>)
        Updater<T>(composer2).reconcile(applyAssertion as Function1<T, Unit>)
    }

    /** `t`: the same R8 outline as [r] (key hash set, then the deactivated-node assertion). */
    @JvmStatic
    fun <T> t(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, Unit>, composer2: Composer, applyAssertion: Function1<T, Unit>) =
        r(hash, composer, setKeyHash, composer2, applyAssertion)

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
    fun z(a: String, b: String, c: String?): String = a + b + c

    @JvmStatic
    fun k(x: Float, y: Float): f2.g_2 = f2.g_2(0).also { it.j(x, y) }
    /** `o(a, b, c)`: the same outlined concatenation `a + b + c`. */
    @JvmStatic
    fun o(a: String, b: String, c: String): String = a + b + c
    /** `y(a, b)`: the outlined concatenation `a + b`. */
    @JvmStatic
    fun y(a: String, b: String): String = a + b
    /**
     * `s(hash, composer, value, setter)`: the changed branch of `Updater.set(hash, SetCompositeKeyHash)` (ComposeLambdaContent):
     * the hash is remembered and the setter applied to the node.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** `n(a, b)`: the outlined concatenation `a + b` (ContentLambda3's masked account digits). */
    @JvmStatic
    fun n(a: String, b: String): String = a + b
    /** `v(path, x1, y1, x2, y2)`: the outlined path tail `lineTo(x1, y1)`, `lineTo(x2, y2)`, `close()`. */
    @JvmStatic
    fun v(path: f2.g_2, x1: Float, y1: Float, x2: Float, y2: Float) { path.h(x1, y1); path.h(x2, y2); path.c() }

    /** R8's outline of the app's message post (SyncEngine.postMessage: [text] formatted with [args] into [target]). */
    @JvmStatic
    fun x(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        com.raltezo.app.data.sync.SyncEngine.postMessage(text, args, target, fallback)
}
