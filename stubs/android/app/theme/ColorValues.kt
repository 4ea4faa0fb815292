package app.theme

import androidx.compose.ui.graphics.Color

/** ui-graphics' Color.Black under the invented name the label group's icon path fill reads it by. */
object ColorValues {
    val Black: Color = Color.Black
}
