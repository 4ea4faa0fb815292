// Stands in for: kotlinx-serialization's built-in serializers as R8 named them for LiveFxResponse's rates map:
// `a1_2.a` StringSerializer, `q_2.a` DoubleSerializer, `e0_2(value)` the String-keyed LinkedHashMapSerializer.
package qc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

object a1_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}

object q_2 {
    @JvmField val a: KSerializer<Double> = Double.serializer()
}

fun e0_2(valueSerializer: KSerializer<Double>): KSerializer<Map<String, Double>> =
    MapSerializer(String.serializer(), valueSerializer)
