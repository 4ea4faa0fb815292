package components

/** The app's cards under the account rows' and allocation card's name for them (app.category.Card). */
typealias Cards = app.category.Card
