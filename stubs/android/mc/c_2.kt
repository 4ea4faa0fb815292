package mc

/** R8's `mc.c_2`: kotlinx-serialization's SerializationException (`mc.a_2`, the missing-field error, extends it). */
typealias c_2 = kotlinx.serialization.SerializationException
