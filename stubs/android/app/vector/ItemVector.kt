package app.vector

/** Stand-in for the runtime's MutableVector as R8 reads it (size, backing content, removeAt) in app/ui/StateActionLambda.kt kind 19. */
interface ItemVector {
    val size: Int
    val content: Array<Any?>
    fun removeAt(index: Int): Any?
}
