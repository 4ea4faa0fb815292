package app.ledger.model

import androidx.sqlite.SQLiteConnection

/** The query for the stored shopping list to fall back on: [DatabaseQueries] selector 20. */
@Suppress("UNCHECKED_CAST")
fun ActiveShoppingListQuery(): (SQLiteConnection) -> ShoppingListEntity? = DatabaseQueries(20) as (SQLiteConnection) -> ShoppingListEntity?
