package app.text

/** A backup password as typed or stored: surrounding spaces dropped, an empty one meaning none. */
object PassphraseText {
    fun normalize(passphrase: String?): String? = passphrase?.trim()?.takeIf { it.isNotEmpty() }
}
