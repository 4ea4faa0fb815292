package app.voice

/**
 * The three widget looks WidgetRenderer.themePalette draws: chosen in buildSnapshot from the app's
 * theme mode (FLOW_DARK, PREMIUM_DARK, LIGHT), other modes following the system night mode.
 */
enum class WidgetTheme {
    PREMIUM_BLACK,
    FLOW_DARK,
    LIGHT,
}
