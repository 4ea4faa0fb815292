package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Invented names of concurrent-futures' CallbackToFutureAdapter.Resolver and its Completer (androidx/activity/compose/c_2.kt). */
typealias FutureResolver = CallbackToFutureAdapter.Resolver<Any?>
typealias FutureCompleter = CallbackToFutureAdapter.Completer<Any?>
