package app.palette

import androidx.compose.ui.graphics.Color

/** R8's colour constant under an invented name: `unselectedColor`, an unselected option card's fill (Color.Transparent, packed), app/category/ComposeContentLambda.kt kind 19. */
object ColorValues {
    @JvmField val unselectedColor: Long = Color.Transparent.value.toLong()
}
