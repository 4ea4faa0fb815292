package app.gesture

/**
 * R8's names for foundation's no-press marker of the tap detector (TapGestureDetector's NoPressGesture), which
 * PointerEventHandlerImpl's inlined detectTapAndPress call loads and leaves unused (it passes its own onPress).
 */
interface FlowScope

object FlowBuilder : FlowScope
