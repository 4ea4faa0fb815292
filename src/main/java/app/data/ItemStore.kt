package app.data

/** The store two state holders observe (UpdateAndWidgetLambda.loadAccounts); the loader only hands it on. */
interface ItemStore
