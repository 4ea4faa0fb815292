package g0

import androidx.compose.ui.layout.PinnableContainer

/**
 * compose-ui's PinnableContainer under R8's name `h0_2`, as the focus nodes pin their lazy item (the lazy layout's pinnable
 * item is both container and handle): `a()` pin, `b()` release; app/ui/j0_2.kt kind 3 calls its onDisposed by reflection.
 */
typealias h0_2 = PinnableContainer

fun PinnableContainer.a(): PinnableContainer.PinnedHandle = pin()
fun PinnableContainer.b() = (this as PinnableContainer.PinnedHandle).release()
