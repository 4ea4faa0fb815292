package app.ledger.labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.language.localize
import app.ledger.model.SavingsGoalEntity
import app.raltezo.ui.uncheckedCast

/** A goal form's field label; kind 21 is the add-funds amount, in the goal's currency. */
class GoalFieldLabel(private val kind: Int, private val goal: SavingsGoalEntity) : (Composer, Int) -> Unit {
    private val label: @Composable () -> Unit = { Text(localize("Amount (%s)", goal.currency)) }

    override fun invoke(composer: Composer, changed: Int) = uncheckedCast<(Composer, Int) -> Unit>(label)(composer, changed)
}
