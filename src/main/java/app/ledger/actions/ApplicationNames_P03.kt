package app.ledger.actions

import app.update.UpdateInstaller
import com.raltezo.app.RalteZoApplication

/** The view model's name for the application's update installer (RalteZoApplication.reminderScheduler). */
var RalteZoApplication.updateManager: UpdateInstaller
    get() = reminderScheduler
    set(value) {
        reminderScheduler = value
    }
