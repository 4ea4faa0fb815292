package rc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

/**
 * R8's holder `rc.v_2` (kotlinx-serialization-json): `b` is a JSON element serializer's descriptor, which
 * JsonElementSerializer's `defer { ... }` lambdas return (the code does not tell which of the five; JsonPrimitive's here).
 */
object v_2 {
    @JvmField
    val b: SerialDescriptor = JsonPrimitive.serializer().descriptor
}
