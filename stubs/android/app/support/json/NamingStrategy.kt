// Stands in for: kotlinx-serialization-json's internal `SerialDescriptor.namingStrategy(json)` (JsonNamesMap.kt), as
// app/ledger/ui/LambdaDispatcher.kt kind 13 (the deserialization names map) calls it; public API only.
package app.support.json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun resolveNamingStrategy(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
    if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
