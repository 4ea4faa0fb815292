package app.finance

/** A choice whose value LambdaDispatcher kind 4 writes into a state when it is picked. */
class SelectableOption(val value: Any?)
