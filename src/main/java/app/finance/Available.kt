/*
 * Wraps an UpdateManifest as an AddItemHandler subtype, compared by that manifest.
 */
package app.finance

import com.raltezo.app.domain.UpdateManifest

data class Available(val manifest: UpdateManifest) : AddItemHandler()
