package app.category

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.raltezo.ui.uncheckedCast
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.theme.AppTheme

/**
 * The shared card holder the screens call as `Card.X`; here the button labels its sheets pass to their text buttons
 * (IconButtonContent 0-6), each a RowScope content lambda drawing its translated word.
 */
object Card {
    /** `show(text, onClick, modifier, enabled, ...)`: a full-width button of [text] (the statement import's button). */
    @JvmStatic
    fun show(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val button: @Composable () -> Unit = {
            androidx.compose.material3.Button(onClick = { onClick() }, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(text) }
        }
        uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
    }

    /** `selectField(...)`: the picker field of ForecastEntry (the rules editor's target category, app/ledger/ui/RulesEditorContent.java). */
    @JvmStatic
    fun selectField(label: String, selected: String?, options: List<*>, placeholder: String, modifier: Modifier?, error: String?,
        onOpen: () -> Any?, composer: Composer, changed: Int) =
        app.category.selectField(label, selected, options, placeholder, modifier, error, onOpen, composer, changed)

    @JvmField val cancelLabel = buttonLabel("Cancel")
    @JvmField val closeLabel = buttonLabel("Close")
    @JvmField val dismissLabel = buttonLabel("Dismiss")
    @JvmField val saveLabel = buttonLabel("Save")
    @JvmField val backLabel = buttonLabel("Back")
    @JvmField val doneLabel = buttonLabel("Done")
    @JvmField val okLabel = buttonLabel("OK")

    /** A section's title line, e.g. "Savings goals (3)" above the goals list (ScreenSectionContent branch 0). */
    @Composable
    operator fun invoke(title: String) {
        Text(title, color = AppTheme.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    /** [secondary] under Cancel and [primary] under Save at the row's end (lowered; ActionContent 0 redraws it). */
    @JvmStatic
    fun actionRow(primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) =
        restartGroup(composer, 0x5a1d0101, ActionContent(primary, secondary, changed, 0)) { ActionButtons(primary, secondary, cancelLabel, saveLabel) }

    /**
     * A card (lowered; BoundContent redraws it): [title] and [subtitle] over the [items], each handed to [onItem] when
     * tapped, with [cornerRadius] dp corners.
     */
    @JvmStatic
    fun boundCard(items: java.util.ArrayList<*>, title: String, subtitle: String, onItem: (Any?) -> Any?, modifier: Modifier, cornerRadius: Float,
                  composer: Composer, changed: Int, defaults: Int) =
        restartGroup(composer, 0x5a1d0102, BoundContent(items, title, subtitle, onItem, modifier, cornerRadius, changed, defaults)) {
            Column(modifier.fillMaxWidth().clip(RoundedCornerShape(cornerRadius.dp)).background(AppTheme.surface).padding(12.dp)) {
                Text(title, color = AppTheme.textPrimary(), fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = app.theme.secondaryTextColor(), fontSize = 12.sp)
                for (item in items) Text(item.toString(), Modifier.fillMaxWidth().clickable { onItem(item) }.padding(vertical = 8.dp), AppTheme.textPrimary())
            }
        }

    /**
     * A clickable card (lowered; DelegatingContent 1 redraws it): [imageVector] in [colorHex] beside [title] and
     * [subtitle], then [content] (a ColumnScope content lambda); a tap runs [onClick].
     */
    @JvmStatic
    fun contentCard(title: String, onClick: () -> Any?, modifier: Modifier, subtitle: String, imageVector: ImageVector, colorHex: String,
                    content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        restartGroup(composer, 0x5a1d0104, DelegatingContent(title, onClick, modifier, subtitle, imageVector, colorHex, content, changed, defaults)) {
            androidx.compose.material3.Card({ onClick() }, modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        androidx.compose.material3.Icon(imageVector, null, tint = Color(parseAccentOr(AppTheme.accent().value.toLong(), colorHex).toULong()))
                        Column(Modifier.padding(start = 12.dp)) {
                            Text(title, color = AppTheme.textPrimary(), fontWeight = FontWeight.SemiBold)
                            Text(subtitle, color = app.theme.secondaryTextColor(), fontSize = 12.sp)
                        }
                    }
                    content(this, currentComposer, 0)
                }
            }
        }

    /**
     * A titled settings group (lowered shape, SettingsContent2): [SettingsSection] with [content] as its column's
     * content. The two middle arguments are never given (default mask bits 1 and 2).
     */
    @JvmStatic
    fun SettingsGroup(title: String, unused1: Any?, unused2: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val group: @Composable () -> Unit = {
            SettingsSection(title) { uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0) }
        }
        uncheckedCast<(Composer, Int) -> Unit>(group)(composer, 0)
    }

    /**
     * A settings row (lowered shape): icon, title, tap, subtitle, the value shown at its end, enabled and destructive;
     * a set default-mask bit (positions 3 to 6) leaves that argument at components.SettingsRow's default.
     */
    @JvmStatic
    fun SettingsRow(
        icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String?, value: String?, enabled: Boolean,
        destructive: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val row: @Composable () -> Unit = {
            components.SettingsRow(
                icon, title, onClick, if (defaults and 8 != 0) null else subtitle, if (defaults and 16 != 0) null else value,
                if (defaults and 32 != 0) true else enabled, if (defaults and 64 != 0) false else destructive,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }

    /** A full-width main button (lowered shape, BackupAndFilterContent): app.ui.common's PrimaryButton; mask bit 2 leaves the modifier out. */
    @JvmStatic
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val button: @Composable () -> Unit = {
            app.ui.common.PrimaryButton(text, onClick, if (defaults and 4 != 0 || modifier == null) Modifier else modifier, enabled)
        }
        uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
    }

    /** A titled settings section (lowered shape, SecuritySettings): the same group as [SettingsGroup]. */
    @JvmStatic
    fun Section(title: String, unused1: Any?, unused2: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        SettingsGroup(title, unused1, unused2, content, composer, changed, defaults)

    /** A settings switch row (lowered shape, SecuritySettings): SharedComponents.SettingsSwitch. */
    @JvmStatic
    fun Toggle(
        icon: ImageVector, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitle: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = SharedComponents.SettingsSwitch(icon, title, checked, onCheckedChange, subtitle, composer, changed, defaults)

    /** A settings action row (lowered shape, SecuritySettings): [SettingsRow]. */
    @JvmStatic
    fun Action(
        icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String?, value: String?, enabled: Boolean,
        destructive: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = SettingsRow(icon, title, onClick, subtitle, value, enabled, destructive, composer, changed, defaults)

    /** The settings group as composable code calls it (DataSectionContent): [title] over [content]. */
    @Composable
    fun SettingsGroup(title: String, content: @Composable ColumnScope.() -> Unit) = SettingsSection(title, content)

    /** A settings row as composable code calls it (DataSectionContent): components.SettingsRow. */
    @Composable
    fun ActionRow(icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String? = null, trailingText: String? = null,
        enabled: Boolean = true, destructive: Boolean = false) =
        components.SettingsRow(icon, title, onClick, subtitle, trailingText, enabled, destructive)

    /** The hairline between two settings rows, as composable code calls it (its JVM name keeps the lowered [Spacer] apart). */
    @Composable
    @JvmName("composableSpacer")
    fun Spacer() = components.SettingsDivider()

    /** What separates two rows of a settings section (lowered shape, SecuritySettings): [SettingsDivider]. */
    @JvmStatic
    fun Spacer(composer: Composer, changed: Int) = SettingsDivider(composer, changed)

    /** The hairline between two settings rows (lowered shape). */
    @JvmStatic
    fun SettingsDivider(composer: Composer, changed: Int) {
        val divider: @Composable () -> Unit = { components.SettingsDivider() }
        uncheckedCast<(Composer, Int) -> Unit>(divider)(composer, 0)
    }

    /**
     * An amount line as the lowered cards draw it: [text] on one line in [color] (packed) at [fontSize], with [font]
     * (the number font family, or a text style); [fontSize] is packed as `cd.l_2.z` gives it. The two slots after
     * [modifier] are always left to their defaults.
     */
    @JvmStatic
    fun AmountText(
        text: String, font: Any?, fontSize: Long, color: Long, modifier: Modifier, other: Any?, otherSize: Long,
        composer: Composer, changed: Int,
    ) {
        val style = font as? TextStyle ?: TextStyle(fontFamily = font as? FontFamily)
        val size = if (fontSize and 0xFF00000000L == 0x100000000L) Float.fromBits(fontSize.toInt()).sp else TextUnit.Unspecified
        val line: @Composable () -> Unit = {
            Text(
                text, modifier, Color(color.toULong()), fontSize = size, fontWeight = FontWeight.SemiBold, maxLines = 1,
                style = style,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(line).invoke(composer, 0)
    }

    /**
     * A clickable card with [cornerRadius] dp corners, [containerColor] fill and a 1 dp [borderColor] border, its
     * [content] a ColumnScope content lambda (the category list's rows, ItemListContent), 12 dp in. Default mask:
     * bit 0 modifier, bit 1 fill (the theme's card colour), bit 2 border (the outline).
     */
    @JvmStatic
    fun clickableCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: () -> Any?,
                      content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /** The same card under the goal list's name (LedgerItemCard). */
    @JvmStatic
    fun ItemCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
                 content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /** A stored colour ("#RRGGBB"), or the palette's accent when it cannot be read (a goal's colour). */
    @JvmStatic
    fun parseColor(colors: app.theme.AppColors, hex: String?): Long =
        runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(colors.subtle).value.toLong()

    /** The same card, clickable only with an [onClick] (default mask bit 4: none; the budget list's cards). */
    @JvmStatic
    fun Card(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
             content: Any, composer: Composer, changed: Int, defaults: Int) {
        val click = if (defaults and 16 != 0) null else onClick
        val card: @Composable () -> Unit = {
            val fill = CardDefaults.cardColors(containerColor = if (defaults and 2 != 0) AppTheme.surface else Color(containerColor.toULong()))
            val shape = RoundedCornerShape(cornerRadius.dp)
            val border = BorderStroke(1.dp, if (defaults and 4 != 0) AppTheme.outline else Color(borderColor.toULong()))
            val body: @Composable ColumnScope.() -> Unit = {
                Column(Modifier.padding(12.dp)) { uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0) }
            }
            val cardModifier = (if (defaults and 1 != 0) null else modifier) ?: Modifier.fillMaxWidth()
            if (click != null) androidx.compose.material3.Card({ click() }, cardModifier, shape = shape, colors = fill, border = border, content = body)
            else androidx.compose.material3.Card(cardModifier, shape = shape, colors = fill, border = border, content = body)
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }

    /** The same card under the report cards' name (`CommonComponents.card`, app/budget/ReportComponents.kt). */
    @JvmStatic
    fun card(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
             content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /** A stored colour ("#RRGGBB"), or [fallback] (packed) when it cannot be read (the report's breakdown slices). */
    @JvmStatic
    fun parseColor(fallback: Long, hex: String?): Color =
        runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color(fallback.toULong()))

    /** An amount in [style] at [fontSize] (packed TextUnit) and [color] (the report's stat values). */
    @JvmStatic
    fun amountText(text: String, style: TextStyle?, fontSize: Long, color: Long, modifier: Modifier?, fontWeight: FontWeight?,
                   letterSpacing: Long, composer: Composer, changed: Int) =
        z0.l8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 0x1FE00)

    /** The app's plain card with [padding] dp inside (the portfolio value card). */
    @Composable
    fun CleanCard(padding: Int, content: @Composable () -> Unit) = app.category.CleanCard(padding.dp) { content() }

    /** The plain card as the lowered cards call it (the net worth card): app.ui.card's CleanCard with the same arguments. */
    @JvmStatic
    fun CleanCard(
        modifier: Modifier?, color: Long, borderColor: Long, padding: Int, shape: Any?,
        content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = app.ui.card.CleanCardKt.CleanCard(modifier, color, borderColor, padding, shape, content, composer, changed, defaults)

    /** The clickable card with [cornerRadius] dp corners under the account rows' name for it (same arguments as [Card]). */
    @JvmStatic
    fun CleanCard(modifier: Modifier?, containerColor: Long, borderColor: Long, cornerRadius: Float, onClick: (() -> Any?)?,
                  content: Any, composer: Composer, changed: Int, defaults: Int) =
        Card(modifier, containerColor, borderColor, cornerRadius, onClick, content, composer, changed, defaults)

    /**
     * The portfolio's allocation (SectionCardContent): [title], then one row per asset class (a label to value
     * pair of [allocations]) with its value in [currency] (masked when [masked]) and share of [total]; [emptyText]
     * without any.
     */
    @JvmStatic
    fun PortfolioAllocation(allocations: List<Any>, total: Long, currency: String, masked: Boolean, title: String, emptyText: String,
                            modifier: Modifier?, composer: Composer, changed: Int) {
        val card: @Composable () -> Unit = {
            Column(modifier ?: Modifier.fillMaxWidth()) {
                Text(title, color = AppTheme.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                if (allocations.isEmpty()) Text(emptyText, color = AppTheme.textSecondary(), fontSize = 12.sp)
                for (entry in allocations) {
                    val (label, value) = entry as Pair<*, *>
                    val share = if (total > 0L) (value as Long) * 100 / total else 0L
                    Text("$label  ${app.finance.CurrencyFormatter.formatMoney(value as Long, currency, masked = masked)}  $share%",
                        color = AppTheme.textPrimary(), fontSize = 13.sp)
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }

    /** An empty list's message under the label group's name for it (DialogActionContent): ForecastEntry's EmptyState. */
    @Composable
    fun emptyState(title: String, message: String) = app.category.entry.ForecastEntry.EmptyState(title, message)

    /** The plain card under the account detail sheet's name for it (same arguments as [CleanCard]). */
    @JvmStatic
    fun section(
        modifier: Modifier?, color: Long, borderColor: Long, padding: Int, shape: Any?,
        content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = CleanCard(modifier, color, borderColor, padding, shape, content, composer, changed, defaults)

    /** A round badge in [colorHex] with [label]'s initial, [size] dp across (the account detail sheet's header). */
    @JvmStatic
    fun iconBadge(label: String, colorHex: String, size: Int, composer: Composer, changed: Int) {
        val badge: @Composable () -> Unit = { CategoryIconBadge(label, colorHex, size.dp) }
        uncheckedCast<(Composer, Int) -> Unit>(badge)(composer, 0)
    }

    /** A switch row: [title] and [subtitle] beside a switch showing [checked]; a flip hands the new value to [onChange]. */
    @JvmStatic
    fun toggleRow(checked: Boolean, onChange: (Boolean) -> Unit, title: String, icon: Any?, subtitle: String?, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = AppTheme.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    if (subtitle != null) Text(subtitle, color = AppTheme.textSecondary(), fontSize = 12.sp)
                }
                androidx.compose.material3.Switch(checked = checked, onCheckedChange = onChange)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }

    /**
     * A home section card (savings goals, coming up): [title] with [actionLabel] running [onAction] at its end, over
     * [content] (a ColumnScope content lambda). Default mask: bit 1 icon, bit 4 colour (none drawn).
     */
    @JvmStatic
    fun SectionCard(title: String, icon: Any?, actionLabel: String?, onAction: (() -> Any?)?, color: Long,
                    content: Any, composer: Composer, changed: Int, defaults: Int) {
        val card: @Composable () -> Unit = {
            app.ledger.components.SectionCard(title, actionLabel, onAction?.let { action -> { action() } }) {
                Column { uncheckedCast<(ColumnScope, Composer, Int) -> Unit>(content)(this, currentComposer, 0) }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(card)(composer, 0)
    }

    /** A status chip, [text] in [color] on [background] (the shopping list summary's "x/y Completed"): the shared badge. */
    @JvmStatic
    fun StatusChip(text: String, color: Long, background: Long, modifier: Modifier?, shape: Any?, composer: Composer, changed: Int, defaults: Int) =
        badge(text, background, color, modifier, shape, composer, changed, defaults)

    /** A due row's leading badge: [icon] on [colorHex], [size] dp across (HomeScreenSections kind 0). */
    @JvmStatic
    fun LeadingBadge(icon: String?, colorHex: String?, size: Int, composer: Composer, changed: Int) =
        iconBadge(icon.orEmpty(), colorHex.orEmpty(), size, composer, changed)

    /**
     * A screen's header row (the home's): a menu button running [onMenu] when given, [title] over [subtitle], and the
     * [actions] (a RowScope content lambda) at its end. Default mask: bits 2, 4 and 5 (none drawn).
     */
    @JvmStatic
    fun ScreenHeader(title: String, onMenu: (() -> Unit)?, icon: Any?, subtitle: String?, unused1: Any?, unused2: Any?, actions: Any,
                     composer: Composer, changed: Int, defaults: Int) {
        val header: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                if (onMenu != null) androidx.compose.material3.IconButton(onClick = onMenu) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Menu, contentDescription = Strings.translate("Menu"))
                }
                Column(Modifier.weight(1f)) {
                    Text(title, color = AppTheme.textPrimary(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    if (subtitle != null) Text(subtitle, color = AppTheme.textSecondary(), fontSize = 13.sp)
                }
                uncheckedCast<(RowScope, Composer, Int) -> Unit>(actions)(this, currentComposer, 0)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(header)(composer, 0)
    }

    /** A settings switch row ([toggleRow] with its [icon] first, lowered; default bit 4 subtitle). */
    @JvmStatic
    fun SwitchRow(icon: ImageVector, title: String, checked: Boolean, onChange: (Boolean) -> Unit, subtitle: String?, composer: Composer, changed: Int, defaults: Int) =
        toggleRow(checked, onChange, title, icon, subtitle, composer, changed)

    /** The hairline between two rows (lowered). */
    @JvmStatic
    fun RowDivider(composer: Composer, changed: Int) = SettingsDivider(composer, changed)

    /** [ActionRow] in the lowered shape; default mask bits 3 subtitle, 4 trailing text, 5 enabled (true), 6 destructive (false). */
    @JvmStatic
    @JvmName("actionRowLowered")
    fun ActionRow(icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String?, trailingText: String?, enabled: Boolean, destructive: Boolean,
                  composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = {
            components.SettingsRow(icon, title, onClick, if (defaults and 8 != 0) null else subtitle, if (defaults and 16 != 0) null else trailingText,
                if (defaults and 32 != 0) true else enabled, if (defaults and 64 != 0) false else destructive)
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }

    /** A stored colour ("#RRGGBB"), or [fallback] when it cannot be read (a goal's colour on home). */
    @JvmStatic
    fun parseAccentOr(fallback: Long, hex: String?): Long =
        runCatching { Color(android.graphics.Color.parseColor(hex)).value.toLong() }.getOrDefault(fallback)

    /** A card's content row: a slot in a Row (ButtonContentLambda's variant 19). */
    object Content {
        @Composable
        operator fun invoke(content: @Composable RowScope.() -> Unit) {
            androidx.compose.foundation.layout.Row { content() }
        }

        /** A card's value line (lowered; app/layout/DispatchLambda.kt kind 6 redraws it): [value], tapped: [onClick] with it. */
        @JvmStatic
        operator fun invoke(value: Long?, onClick: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
            restartGroup(composer, 0x5a1d0701, app.layout.DispatchLambda(value, onClick, modifier, changed)) {
                Text(value?.toString() ?: "", modifier.clickable { onClick(value) })
            }
    }

    /** A caption on a soft fill: [text] in [color] on [container] (the portfolio's gain against its cost). */
    @Composable
    fun Caption(text: String, color: Color, container: Color) {
        Box(Modifier.clip(RoundedCornerShape(8.dp)).background(container).padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }

    /** The UPI QR card's share button label (app/category/CategoryScreenContent.java variant 1). */
    @JvmField val submitButtonContent = buttonLabel("Share")

    /** The UPI ID dialog's confirm button label (DispatchLambda kind 7, SubmitAction mode 1). */
    @JvmField val submitContent = buttonLabel("Submit")

    /**
     * The delete sheet's destination-parent picker (app/category/CategoryScreenContent.java variant 0): [label] over the
     * chosen [selectedName], the [topLevelLabel] row (tapped: [onTopLevel]) and the [options]' names (tapped: [onSelect]).
     */
    @JvmStatic
    fun ParentPicker(label: String, selectedName: String?, options: List<*>, topLevelLabel: String, onSelect: ((Any?) -> Any?)?, modifier: Modifier?,
        onTopLevel: () -> Any?, composer: Composer, changed: Int) {
        val picker: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Text(label, fontWeight = FontWeight.SemiBold)
                Text(selectedName ?: topLevelLabel)
                Text(topLevelLabel, Modifier.fillMaxWidth().clickable { onTopLevel() }.padding(8.dp))
                for (option in options) {
                    val name = (option as? app.ledger.model.CategoryEntity)?.name ?: option.toString()
                    Text(name, Modifier.fillMaxWidth().clickable(onSelect != null) { onSelect?.invoke(option) }.padding(8.dp))
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(picker).invoke(composer, 0)
    }

    /** `Card(title, categories, type, selectedIds, allowMultiple = ..., ...)`: the category picker sheet (app/voice/PendingCapture.kt). */
    @Composable
    operator fun invoke(
        title: String, categories: List<app.ledger.model.CategoryEntity>, type: String?, selectedIds: Set<String>,
        allowMultiple: Boolean, noneLabel: String? = null, noneSelected: Boolean = false, onNoneSelected: () -> Unit = {},
        onSelect: (String) -> Unit, onDismiss: () -> Unit,
    ) = app.ledger.components.CategoryPickerSheet(
        title, categories, type, selectedIds, allowMultiple, noneLabel, noneSelected, onNoneSelected, onSelect, onDismiss,
    )
}

/** [secondary] as a text button with [cancel] and [primary] as a filled button with [confirm], at the row's end. */
@Composable
internal fun ActionButtons(primary: () -> Any?, secondary: () -> Any?, cancel: @Composable RowScope.() -> Unit, confirm: @Composable RowScope.() -> Unit) {
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
        androidx.compose.material3.TextButton({ secondary() }, content = cancel)
        androidx.compose.material3.Button({ primary() }, content = confirm)
    }
}

/** A button's text content as the lowered button bridges take it (a RowScope content lambda). */
internal fun buttonLabel(text: String): @Composable RowScope.() -> Unit = { Text(Strings.translate(text)) }
