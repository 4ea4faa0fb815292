package t

import java.util.UUID

/** The app's id helper: a fresh random UUID string for each new row. */
object HashCombiner {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()
}
