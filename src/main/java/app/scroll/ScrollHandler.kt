package app.scroll

/** Told each mouse-wheel scroll's vertical delta (PointerEventHandler's kind 2). */
fun interface ScrollHandler {
    fun onScroll(delta: Float)
}
