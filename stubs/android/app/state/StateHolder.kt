// Stand-in for runtime-saveable's internal SaveableHolder and the Saver/registry types it uses, under R8's invented names.
package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

typealias StateSaver = Saver<Any?, Any>
typealias StateRegistry = SaveableStateRegistry
typealias RegistryEntryImpl = SaveableStateRegistry.Entry

/**
 * Stands in for runtime-saveable's internal SaveableHolder (rememberSaveable's holder), whose update R8 merged into
 * StatefulAction kind 4 under the invented package app.state: [register] offers the saved form
 * of [value] to [registry] under [key].
 */
class StateHolder(var saver: StateSaver, var registry: StateRegistry?, var key: String, var value: Any?, var inputs: Array<Any?>) {
    var entry: RegistryEntryImpl? = null

    fun register() {
        val registry = registry ?: return
        entry = registry.registerProvider(key) { with(saver) { SaverScope { registry.canBeSaved(it) }.save(value) } }
    }
}
