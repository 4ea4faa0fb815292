package u3

import androidx.concurrent.futures.CallbackToFutureAdapter

/** R8's name of concurrent-futures' CallbackToFutureAdapter.Completer (`a` set, `b` setException), as WorkManager's operation launch in `app/ui/screens/TextMeasurementTask.kt` completes it. */
typealias i_2 = CallbackToFutureAdapter.Completer<Any?>

fun CallbackToFutureAdapter.Completer<Any?>.a(value: Any?): Boolean = set(value)

fun CallbackToFutureAdapter.Completer<Any?>.b(error: Throwable): Boolean = setException(error)

/**
 * The Completer's package-private fields under R8's names (app/ui/SuspendTask.kt kind 15, read and written by
 * reflection): `a` its tag, `b` its future, `c` its cancellation future, `d` whether a result was attempted; `q` of
 * that future is its private delegate.
 */
private fun completerField(name: String) =
    CallbackToFutureAdapter.Completer::class.java.getDeclaredField(name).apply { isAccessible = true }

var CallbackToFutureAdapter.Completer<Any?>.a: Any?
    get() = completerField("tag").get(this)
    set(value) = completerField("tag").set(this, value)

@Suppress("UNCHECKED_CAST")
var CallbackToFutureAdapter.Completer<Any?>.b: java.util.concurrent.Future<Any?>?
    get() = completerField("future").get(this) as java.util.concurrent.Future<Any?>?
    set(value) = completerField("future").set(this, value)

var CallbackToFutureAdapter.Completer<Any?>.c: Any?
    get() = completerField("cancellationFuture").get(this)
    set(value) = completerField("cancellationFuture").set(this, value)

var CallbackToFutureAdapter.Completer<Any?>.d: Boolean
    get() = completerField("attemptedSetting").getBoolean(this)
    set(value) = completerField("attemptedSetting").setBoolean(this, value)

@Suppress("UNCHECKED_CAST")
val java.util.concurrent.Future<Any?>.q: java.util.concurrent.Future<Any?>
    get() = javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(this) as java.util.concurrent.Future<Any?>
