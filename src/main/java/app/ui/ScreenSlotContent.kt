/*
 * Builds small UI pieces for list screens: a measure policy that enforces a minimum height,
 * lazy-list header and card items, a header action button, and a clickable modifier that follows
 * an indication override. Each builder captures its callback and returns a composable lambda or
 * modifier, so the content is created only when it runs in composition.
 */
package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import basics.LocalIndicationOverride
import components.CleanCard
import components.ScreenHeader
import i18n.localized
import icons.backArrowIcon
import screens.enableNotificationsButtonContent
import screens.headerActionIconContent
import theme.mutedTextColor
import theme.titleTextColor

/** Measures with a minimum height taken from [minHeight]; an unspecified height means no minimum. */
internal fun minHeightMeasure(minHeight: () -> Dp): MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val height = minHeight()
        val minHeightPx = constraints.constrainHeight(if (height != Dp.Unspecified) height.roundToPx() else 0)
        val placeable = measurable.measure(constraints.copy(minHeight = minHeightPx))
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

/**
 * Passes only the title and onBack, so ScreenHeader's own defaults decide the icon, unlike
 * settingsHeaderItem.
 */
internal fun budgetsHeaderItem(onBack: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ScreenHeader(localized("Budgets & goals"), onBack)
}

/**
 * Lays out a title, a muted explanation, an 8 dp gap and a text button that calls onEnable, all
 * inside a CleanCard.
 */
internal fun notificationsCardItem(onEnable: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    CleanCard {
        // The 15 sp semibold title sits above the smaller 13 sp explanation.
        Text(
            localized("Get reminded before dates pass"),
            color = titleTextColor(),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            localized("Notifications are off. Turn them on to hear about due dates in time."),
            color = mutedTextColor(),
            fontSize = 13.sp
        )
        Spacer(Modifier.height(8.dp))
        // The button's label comes from enableNotificationsButtonContent, and only the click
        // handler is supplied here.
        TextButton(onClick = onEnable, content = enableNotificationsButtonContent)
    }
}

/**
 * Puts headerActionIconContent inside an IconButton that runs onClick, for a RowScope slot.
 */
internal fun headerAction(onClick: () -> Unit): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onClick, content = headerActionIconContent)
}

/**
 * Unlike the other header items, passes an explicit back-arrow icon and a localized "Back"
 * description.
 */
internal fun settingsHeaderItem(onBack: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ScreenHeader(localized("Settings"), onBack, icon = backArrowIcon, iconDescription = localized("Back"))
}

internal fun shoppingListsHeaderItem(onBack: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ScreenHeader(localized("Shopping lists"), onBack)
}

/** Clickable that only keeps its own interaction source when no indication override is provided. */
internal fun clickableWithIndicationOverride(onClick: () -> Unit): Modifier = Modifier.composed {
    // Reads the override from the composition, which is why this modifier is built with composed.
    val indication: Indication? = LocalIndicationOverride.current
    // With an override, null is passed and clickable handles the source itself; otherwise remember
    // keeps one source across recompositions.
    val interactionSource = if (indication != null) null else remember { MutableInteractionSource() }
    // With no override, the indication is null, so clicks show no visual feedback; the click is
    // always enabled and has no click label.
    Modifier.clickable(interactionSource, indication, enabled = true, onClickLabel = null, onClick = onClick)
}
