package u3

import androidx.concurrent.futures.CallbackToFutureAdapter

/** R8's name of concurrent-futures' CallbackToFutureAdapter.Completer (`a` set, `b` setException), as WorkManager's operation launch in `app/ui/screens/TextMeasurementTask.kt` completes it. */
typealias i_2 = CallbackToFutureAdapter.Completer<Any?>

fun CallbackToFutureAdapter.Completer<Any?>.a(value: Any?): Boolean = set(value)

fun CallbackToFutureAdapter.Completer<Any?>.b(error: Throwable): Boolean = setException(error)
