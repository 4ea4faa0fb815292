package app.font

/** R8's names for Compose's FontWeight, FontStyle and FontSynthesis (app/decode/ValueDecoder.kt). */
typealias WeightSetting = androidx.compose.ui.text.font.FontWeight
typealias SlantSetting = androidx.compose.ui.text.font.FontStyle
typealias SynthesisSetting = androidx.compose.ui.text.font.FontSynthesis
