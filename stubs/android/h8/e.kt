package h8

/**
 * R8's `h8.e(result, next)`: Compose text's file-private TypefaceDirtyTrackerLinkedList (a resolved typeface chained
 * to the paragraph's earlier ones), built and read by reflection as the paragraph's typeface lookup
 * (ComposeContentLambda kind 12) does; `s` its typeface, [tracker] the library object the paragraph keeps.
 */
class e(result: Any?, next: Any?) {
    @JvmField
    val tracker: Any = trackerClass.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }.newInstance(result, next)

    val s: Any? get() = trackerClass.getDeclaredMethod("getTypeface").apply { isAccessible = true }.invoke(tracker)

    private companion object {
        val trackerClass: Class<*> = Class.forName("androidx.compose.ui.text.TypefaceDirtyTrackerLinkedList")
    }
}
