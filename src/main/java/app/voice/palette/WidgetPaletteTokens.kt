package app.voice.palette

/**
 * [app.voice.WidgetPaletteTokens] (a Java class) built with its parameter names, as WidgetRenderer.themePalette
 * names each argument (Kotlin takes no named arguments for a Java constructor).
 */
fun WidgetPaletteTokens(
    backgroundRes: Int, wellRes: Int, circleBtnRes: Int, chipRes: Int,
    primaryInkColor: Int, secondaryLabelColor: Int, mutedColor: Int, accentColor: Int,
): app.voice.WidgetPaletteTokens = app.voice.WidgetPaletteTokens(
    backgroundRes, wellRes, circleBtnRes, chipRes, primaryInkColor, secondaryLabelColor, mutedColor, accentColor,
)
