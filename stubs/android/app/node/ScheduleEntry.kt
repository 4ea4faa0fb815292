package app.node

import androidx.compose.ui.node.ModifierNodeElement

/** Invented-package name of Compose UI's ModifierNodeElement (`create`/`update`), for `app/lazy/AlignmentModifierElement.kt`. */
typealias ScheduleEntry<N> = ModifierNodeElement<N>
