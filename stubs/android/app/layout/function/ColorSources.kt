// compose-ui's ColorProducer (`SizeSource`, `size()` its packed colour) and the animation owner of app/ui/ActionLambda.kt
// (cases 1-3) under invented names.
package app.layout.function

import androidx.compose.ui.graphics.ColorProducer

typealias SizeSource = ColorProducer
fun ColorProducer.size(): Long = invoke().value.toLong()

typealias OffsetAnimation = androidx.compose.animation.core.Animatable<*, *>
