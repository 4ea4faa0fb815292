package androidx.compose.runtime

/** Stand-in name: Compose runtime 1.12 has no ComposerImpl for lowered files to cast to; it is the Composer itself. */
typealias ComposerImpl = Composer
