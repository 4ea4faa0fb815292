package app.settings

import app.finance.Language
import app.finance.NudgePrefs
import com.raltezo.app.security.VaultSessionState

/**
 * The nudge settings as the reminder code reads them from the vault.
 */
object IconCache {
    /**
     * The switches of the notification settings. The pile of payments to review belongs to the
     * "Detected payments" switch (nudgeCaptured), as ReminderCategory.CAPTURED says.
     */
    fun prefsFor(state: VaultSessionState): NudgePrefs =
        NudgePrefs(
            state.nudgesEnabled,
            state.nudgeDues,
            state.nudgeBudgets,
            state.nudgeWeekly,
            state.nudgeCaptured,
            state.nudgeIdle,
            state.quietStartHour,
            state.quietEndHour,
        )

    /**
     * The voice chosen under "How should we talk?", stored by its [Language] name. With none chosen
     * the nudges follow the app language: Hindi for "hi", English otherwise.
     */
    fun language(state: VaultSessionState): Language =
        Language.entries.firstOrNull { it.key == state.nudgeVoice }
            ?: if (state.appLanguage == "hi") Language.HINDI else Language.ENGLISH
}
