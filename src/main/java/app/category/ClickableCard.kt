@file:JvmName("Components")
@file:JvmMultifileClass

package app.category

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Components composables whose first-commit restart lambda is DelegatingComposeLambda (variant 0), lowered.

/** The shared clickable card ([Card.clickableCard]: fill, border, corner radius, [content] as its column) in a restart group. */
fun clickableCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: () -> Any?, content: Any,
                  composer: Composer, changed: Int, defaults: Int) =
    restartGroup(composer, 0x5a1d0201, DelegatingComposeLambda(modifier, containerColor, borderColor, cornerRadius, onClick, app.raltezo.ui.uncheckedCast(content), changed, defaults)) {
        Card.clickableCard(modifier, containerColor, borderColor, cornerRadius, onClick, content, androidx.compose.runtime.currentComposer, changed, defaults)
    }

/** The update dialog's secondary button label ("Later", ButtonRowLambda's text button), a RowScope content lambda (Java: a getter). */
// buttonLabel's lambda is already a ComposableLambda at run time (a second wrapper would call it as a plain Function3).
val SECONDARY_BUTTON_CONTENT: androidx.compose.runtime.internal.ComposableLambda = app.raltezo.ui.uncheckedCast(buttonLabel("Later"))
