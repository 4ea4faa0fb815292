// compose-ui's DrawScope under the invented name of app/ui/ActionLambda.kt (case 3).
package app.canvas

typealias CanvasScope = androidx.compose.ui.graphics.drawscope.DrawScope
