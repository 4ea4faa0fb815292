// Stands in for: R8's names of kotlinx.serialization's JsonBuilder flags, as the lowered files set them
// (app/language/CompositeFunction1.kt kind 9, the vault's Json): `a` encodeDefaults, `c` ignoreUnknownKeys.
package kotlinx.serialization.json

var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }

var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
