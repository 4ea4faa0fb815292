// Stands in for: foundation's indication composition local as app/ui/ScreenSlotContent.kt names it
// (the clickable's provided indication): androidx.compose.foundation.LocalIndication.
package basics

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalIndicationOverride: ProvidableCompositionLocal<Indication> get() = LocalIndication
