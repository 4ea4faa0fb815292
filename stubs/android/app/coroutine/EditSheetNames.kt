package app.coroutine

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Compose runtime types under the invented names the transaction edit sheet (app/category/TransactionEditSheet.kt) reads.
typealias ComposeHost = Composer
typealias ComposerCore = Composer
typealias StateCell<T> = MutableState<T>

/** `ComposerSentinel.empty`: `Composer.Empty`, the marker of an empty remembered slot. */
object ComposerSentinel {
    @JvmField val empty: Any = Composer.Empty
}
