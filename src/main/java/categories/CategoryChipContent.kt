package categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.CategoryIconBadge
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors

/** A category chip's face (ComposeContentLambda kind 21): the category's badge and name. */
class CategoryChipContent(private val chip: CategoryEntity, private val colors: AppColors) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val face: @Composable () -> Unit = {
            Row(Modifier.padding(horizontal = 10.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically) {
                CategoryIconBadge(chip.iconKey, chip.colorHex, 18.dp)
                Text(chip.name, color = colors.error, fontSize = 13.sp)
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(face)(composer as Composer, 0)
        return Unit
    }
}
