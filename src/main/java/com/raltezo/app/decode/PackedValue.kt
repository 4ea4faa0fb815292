package com.raltezo.app.decode

/** A start and an end packed in one Long (start in the high 32 bits, end in the low), as a text range is. */
class PackedValue(@JvmField val value: Long) {
    companion object {
        /** True when start and end are equal: the range holds nothing. */
        @JvmStatic fun isEmpty(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
