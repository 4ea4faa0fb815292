package app.background.tasks

/**
 * R8's name in this package for foundation's MutableInteractionSource (SyncCollector's sink, handed on to the
 * press and release it emits).
 */
typealias k_2 = androidx.compose.foundation.interaction.MutableInteractionSource
