package app.finance

import kotlinx.serialization.Serializable

/** The display choice SettingsActions' displayOptionAction stores (VaultSessionState.displayOption); no file names its values. */
@Serializable
enum class DisplayOption
