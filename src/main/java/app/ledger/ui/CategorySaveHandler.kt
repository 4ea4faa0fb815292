/*
 * Saves a category from seven form strings. It creates a new category when nothing is selected and
 * updates the selected one otherwise. selectedCategory decides the path, and the form's state
 * holders are handed to the callbacks of that path.
 */
package app.ledger.ui

import c1.generic.c1
import app.category.ContentLambda5
import app.language.CompositeFunction1
import app.ledger.actions.CategorySaveCoroutine
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity

class CategorySaveHandler(
    val viewModel: MainViewModel,
    val selectedCategory: c1.g1_2<Any?>,
    val nameState: c1.g1_2<Any?>,
    val iconState: c1.g1_2<Any?>,
    val colorState: c1.g1_2<Any?>
) : (String, String, String?, String, String, String, String) -> Unit {
    override fun invoke(
        name: String,
        kind: String,
        parentId: String?,
        iconKey: String,
        colorHex: String,
        description: String,
        priority: String
    ) {
        // Create a new category or update the selected one
        val cat = selectedCategory.value as CategoryEntity?
        if (cat == null) {
            // With no selection, every input goes to viewModel.addAccount. It also receives a
            // ContentLambda5 holding parentId and all four states, plus CompositeFunction1(27),
            // and priority comes last, after those two.
            viewModel.addAccount(
                name,
                kind,
                parentId,
                iconKey,
                colorHex,
                description,
                ContentLambda5(
                    parentId,
                    nameState,
                    iconState,
                    selectedCategory,
                    colorState
                ),
                CompositeFunction1(27),
                priority
            )
        } else {
            // A selection is updated by its id, and a non-null value that is not a CategoryEntity
            // fails the cast above. afterSave holds iconState, selectedCategory and colorState but
            // not nameState. It goes inside the CategorySaveCoroutine passed to dc.x_2.w, together
            // with all seven inputs.
            val categoryId = cat.id
            val afterSave =
                TransactionFormContent(
                    iconState,
                    selectedCategory,
                    colorState,
                    1
                )
            dc.x_2.w(
                androidx.lifecycle.r0_2.g(viewModel),
                null,
                null,
                CategorySaveCoroutine(
                    viewModel,
                    categoryId,
                    name,
                    kind,
                    parentId,
                    iconKey,
                    colorHex,
                    description,
                    priority,
                    afterSave,
                    null,
                    1
                ),
                3
            )
        }
    }
}
