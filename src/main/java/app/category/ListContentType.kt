package app.category

/** The lazy list content-type lambda ProfileListContent names: the same lambda group as [ListItemAccessor]. */
typealias ListContentType = ListItemAccessor
