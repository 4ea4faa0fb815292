package app.reminder

/** The invented name of Compose UI's `androidx.compose.ui.node.Ref<Boolean>` (material3 TimeInput's user-override flag). */
typealias ReminderKind = androidx.compose.ui.node.Ref<Boolean>
