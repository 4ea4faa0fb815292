package app.voice

/** The type of WidgetListPickerActivity's companion object, as app/ledger/ui/EmptyValueProvider.java names it. */
interface WidgetPickerCompanion
