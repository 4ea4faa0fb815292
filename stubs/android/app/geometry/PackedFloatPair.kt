package app.geometry

/** R8's box of two floats packed in a Long (x high, y low: an Offset/Size value) as app/ui/ActionLambda.kt (case 1) reads it. */
data class PackedFloatPair(@JvmField val packed: Long)
