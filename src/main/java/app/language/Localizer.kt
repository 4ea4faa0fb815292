package app.language

/** Translates a text as [Strings.translate] does, under the name the settings groups call it (PaymentDetectionSettings). */
object Localizer {
    @JvmStatic
    fun localize(text: String, vararg args: Any?): String = Strings.translate(text, *args)

    @JvmStatic
    fun translate(text: String, vararg args: Any?): String = Strings.translate(text, *args)
}
