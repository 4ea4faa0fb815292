package app.language

/** `MessageTemplate.localize(text)`: Strings.localize, as app/ui/screens/ComposeLambda.java reads its label. */
object MessageTemplate {
    @JvmStatic
    fun localize(text: String): String = Strings.localize(text)
}
