package app.ledger.actions

import app.update.UpdateInstaller
import com.raltezo.app.RalteZoApplication

/** The view model's name for the application's update installer (RalteZoApplication.reminderScheduler). */
var RalteZoApplication.updateManager: UpdateInstaller
    get() = reminderScheduler
    set(value) {
        reminderScheduler = value
    }

/** MainActivity's name for importing shared text: the pasted-text import (it runs on the view model's scope). */
fun MainViewModel.importClipboardText(text: String) = importFromPastedText(text)
