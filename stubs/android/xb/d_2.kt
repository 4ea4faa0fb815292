package xb

/** R8's name of kotlin.ranges' IntRange (the date picker's year range in app/voice/PickerContentLambda.kt). */
typealias d_2 = IntRange
