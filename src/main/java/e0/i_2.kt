package e0

/**
 * R8's lambda group `e0.i_2(kind, capture)`; [q] its capture. ComposeContentLambda kind 12 (a paragraph's font
 * attributes) reads the typeface lookup's capture, the paragraph's intrinsics, out of it.
 */
class i_2(@JvmField val kind: Int, @JvmField val q: Any?)
