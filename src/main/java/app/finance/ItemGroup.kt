package app.finance

/** A group of items, as LambdaDispatcher kind 1 prepends them to a list state. */
class ItemGroup(val items: List<Any?>)
