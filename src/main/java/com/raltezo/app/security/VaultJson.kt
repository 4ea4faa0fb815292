package com.raltezo.app.security

import kotlinx.serialization.json.Json

/** The vault's Json configured by a lambda that takes the builder untyped (VaultStore's CompositeFunction1(9)). */
fun Json(builderAction: (Any?) -> Any?): Json = kotlinx.serialization.json.Json { builderAction(this) }
