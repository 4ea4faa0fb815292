package app.ui.lambda

import app.ledger.model.CategoryEntity

/** R8's lambda group of text mappers, by kind; kind 16 (ReportBuilder's need keywords over a category chain) gives a category's name. */
class TextMapper(private val kind: Int) : (CategoryEntity) -> CharSequence {
    override fun invoke(category: CategoryEntity): CharSequence = category.name
}
