package app.foundation

/** Told each horizontal drag step in pixels (PointerEventHandler's default kind). */
fun interface ScrollAction {
    fun onDrag(delta: Float)
}
