/*
 * Renders the inner content of a button, picked by the integer kind given at construction. Kinds 0
 * and 1 show a calendar or schedule icon followed by the text, and the other kinds show only a
 * Text with differing size, weight, color and padding. Colors come from AppTheme getters read
 * through the passed composer, and font sizes come from CollectionUtils.fontSize. The schedule
 * vector is kept in AppIcons so it is built once and shared.
 */
package app.category

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.coroutine.Composer
import app.icons.Icons
import app.language.Strings
import app.layout.Dimens
import app.layout.function.IconButtonRow
import app.layout.function.ButtonContent
import app.startup.AppIcons
import app.theme.AppTheme
import app.theme.ColorValues
import app.ui.ButtonTheme
import app.ui.filled
import app.ui.tonal
import app.util.CollectionUtils

/**
 * kind selects the layout in invoke, and any value outside 0 to 5 falls to the else branch; text
 * is shown as given except for kind 4, where it is first used as a key for Strings.stringResource.
 */
class ActionTextContent(private val kind: Int, private val text: String) : ButtonContent {
    @Composable
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Kind 4 and the else branch share padding, color, size and weight and differ only in
        // localization, so kind 7 with "Save" shows "Save" unchanged while kind 4 shows whatever
        // stringResource returns for it.
        when (kind) {
            0 -> {
                // The icon and the Text sit side by side, and the 6dp start padding on the Text
                // leaves a gap after the icon; both icon kinds use the same tertiary tint and
                // container text color so they look alike.
                IconButtonRow.Icon(
                    imageVector = Icons.calendar(),
                    contentDescription = Strings.stringResource("Change date"),
                    modifier = Dimens.size(Modifier, 18),
                    tint = (AppTheme.getTertiaryColor(composer))
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 6.dp),
                    color = (AppTheme.getContainerColor(composer)),
                    fontSize = CollectionUtils.fontSize(13)
                )
            }

            1 -> {
                IconButtonRow.Icon(
                    // The schedule icon is built on first use and cached afterwards
                    imageVector = AppIcons.schedule ?: run {
                        // The viewport equals the 24dp default size, so each path coordinate maps
                        // to one dp at default size.
                        val value = ImageVector.Builder(
                            name = "Outlined.Schedule",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f
                        ).apply {
                            // The path holds three subpaths, each ended by close(), all filled
                            // with the same solid black.
                            path(
                                fill = SolidColor(ColorValues.Black)
                            ) {
                                moveTo(11.99f, 2f)
                                curveTo(6.47f, 2f, 2f, 6.48f, 2f, 12f)
                                reflectiveCurveToRelative(4.47f, 10f, 9.99f, 10f)
                                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                                reflectiveCurveTo(17.52f, 2f, 11.99f, 2f)
                                close()
                                moveTo(12f, 20f)
                                curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
                                reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
                                reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
                                reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
                                close()
                                moveTo(12.5f, 7f)
                                horizontalLineTo(11f)
                                verticalLineToRelative(6f)
                                lineToRelative(5.25f, 3.15f)
                                lineToRelative(0.75f, -1.23f)
                                lineToRelative(-4.5f, -2.67f)
                                close()
                            }
                        }.build()
                        // Storing the value before returning it means later compositions take the
                        // left side of the elvis and skip the builder.
                        AppIcons.schedule = value
                        value
                    },
                    contentDescription = Strings.stringResource("Change time"),
                    modifier = Dimens.size(Modifier, 18),
                    tint = (AppTheme.getTertiaryColor(composer))
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 6.dp),
                    color = (AppTheme.getContainerColor(composer)),
                    fontSize = CollectionUtils.fontSize(13)
                )
            }

            4 -> Text(
                text = Strings.stringResource(text),
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 8.dp
                ),
                color = (AppTheme.getInverseColor(composer)),
                fontSize = CollectionUtils.fontSize(13),
                fontWeight = ButtonTheme.tonal
            )

            5 -> Text(
                text = text
            )

            // Kinds 2 and 3 use no theme color or padding, only a font size, plus the filled
            // weight at 15 instead of 13 for kind 3.
            2 -> Text(
                text = text,
                fontSize = CollectionUtils.fontSize(13)
            )

            3 -> Text(
                text = text,
                fontSize = CollectionUtils.fontSize(15),
                fontWeight = ButtonTheme.filled
            )

            else -> Text(
                text = text,
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 8.dp
                ),
                color = (AppTheme.getInverseColor(composer)),
                fontSize = CollectionUtils.fontSize(13),
                fontWeight = ButtonTheme.tonal
            )
        }
    }
}
