@file:Suppress("EXPOSED_PROPERTY_TYPE")

package app.category

import app.finance.QuantityUnits

/** The unit picker's groups (SliderStateUpdater). */
val QuantityUnits.groups get() = unitGroups
