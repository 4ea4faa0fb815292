package w

import androidx.compose.ui.Modifier

/**
 * Compose foundation's DefaultDebugIndication instance (package-private; seen through Modifier.Node) under
 * R8's name `b0_2`: `E`, `F`, `G` are its isPressed, isHovered and isFocused flags.
 */
typealias b0_2 = Modifier.Node

private fun Modifier.Node.flag(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

var Modifier.Node.E: Boolean
    get() = flag("isPressed").getBoolean(this)
    set(value) = flag("isPressed").setBoolean(this, value)

var Modifier.Node.F: Boolean
    get() = flag("isHovered").getBoolean(this)
    set(value) = flag("isHovered").setBoolean(this, value)

var Modifier.Node.G: Boolean
    get() = flag("isFocused").getBoolean(this)
    set(value) = flag("isFocused").setBoolean(this, value)
