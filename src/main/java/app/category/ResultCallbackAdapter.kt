package app.category

/**
 * Runs [onResult] when the result arrives.
 */
class ResultCallbackAdapter(val onResult: Action) : d8.a_2() {
    /**
     * The result's content is ignored; onResult runs on every arrival.
     */
    override fun w(result: p.r_2) {
        onResult.invoke()
    }

    /** R8's statics on this class, as SliderStateUpdater calls them. */
    companion object {
        /** The category form's name field label and placeholder (CategorySheetParts). */
        @JvmField val textFieldLabel: Function2<androidx.compose.runtime.Composer, Int, Any?> = app.raltezo.ui.uncheckedCast(nameFieldLabel)
        @JvmField val textFieldPlaceholder: Function2<androidx.compose.runtime.Composer, Int, Any?> = app.raltezo.ui.uncheckedCast(nameFieldPlaceholder)

        /** Card's CleanCard with [padding] dp. */
        @JvmStatic
        fun CleanCard(modifier: androidx.compose.ui.Modifier?, color: Long, borderColor: Long, padding: Float, shape: Any?, content: Any,
                      composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            Card.CleanCard(modifier, color, borderColor, padding.toInt(), shape, app.raltezo.ui.uncheckedCast(content), composer, changed, defaults)

        /** The icon [icon] tinted [colorHex] in its circle of [size] dp (CategoryCircleIcon). */
        @JvmStatic
        fun TintedIcon(icon: String, colorHex: String, size: Float, composer: androidx.compose.runtime.Composer, changed: Int) {
            val content: @androidx.compose.runtime.Composable () -> Unit = { app.ledger.components.CategoryIcon(icon, colorHex, size.toInt()) }
            app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(content)(composer, 0)
        }
    }
}
