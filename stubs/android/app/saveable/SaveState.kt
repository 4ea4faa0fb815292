package app.saveable

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Stands in for runtime-saveable's package-private SaveableStateHolderImpl as its Saver's save lambda reads it
 * (app/ledger/ui/ContentLambda.java kind 24): `entries` its saved states by key, `table` its registries by key.
 */
class SaveState(
    @JvmField val entries: MutableMap<Any?, Any?> = mutableMapOf(),
    @JvmField val table: MutableScatterMap<Any?, SaveableStateRegistry> = MutableScatterMap(),
)
