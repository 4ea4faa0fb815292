package app.coroutine

/** Compose runtime's Composer and Composer.Empty's holder under the invented names app/ui/ComposeLambda2.kt and 3 read. */
typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
typealias ComposerDefaults = runtime.ComposerDefaults
