package app.units

/** R8's box of a Compose TextUnit; `value` is its packed value (app/decode/ValueDecoder.kt). */
class UnitValue(val value: Long)
