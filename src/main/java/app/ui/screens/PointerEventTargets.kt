package app.ui.screens

/** Told whether a pointer is down on the slider, for every pointer event (PointerEventHandler's kind 3). */
fun interface SliderStateUpdater {
    fun onPressedChanged(pressed: Boolean)
}

/** Called when a tap lands on the scrim (PointerEventHandler's kind 4). */
fun interface DismissAction {
    fun dismiss()
}
