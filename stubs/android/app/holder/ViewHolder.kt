package app.holder

import androidx.compose.runtime.State

/**
 * Compose UI text's TypefaceDirtyTrackerLinkedList (a resolved typeface chained in front of the paragraph's earlier
 * ones) under the name app.lazy.MultiLambda kind 1 gives it. The class is private to its file (package-private on the
 * JVM), so it is built and read by reflection: [ViewHolder] makes one, [value] is its typeface.
 */
private val trackerClass = Class.forName("androidx.compose.ui.text.TypefaceDirtyTrackerLinkedList")
private val trackerConstructor = trackerClass.getDeclaredConstructor(State::class.java, trackerClass)
    .apply { isAccessible = true }
private val trackerTypeface = trackerClass.getDeclaredMethod("getTypeface").apply { isAccessible = true }

fun ViewHolder(result: State<Any>, next: Any?): Any = trackerConstructor.newInstance(result, next)

val Any.value: Any get() = trackerTypeface.invoke(this)
