package app.text

/** Kotlin's `CharSequence.contains(other, ignoreCase)` under an invented name (app/category/ContentLambda5.kt's path line). */
object TextUtils {
    @JvmStatic fun includes(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
