package androidx.lifecycle

/** R8's `androidx.lifecycle.v_2`: `LifecycleOwner` (`g()` its lifecycle); on Lifecycle `a`/`b` add/remove an observer. */
typealias v_2 = LifecycleOwner

fun LifecycleOwner.g(): Lifecycle = lifecycle
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)
