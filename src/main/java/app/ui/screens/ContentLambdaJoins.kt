package app.ui.screens

/** Kind 2 as GoalsSectionContent builds it, with its nullable title (unused) and click: no click does nothing. */
fun ContentLambda(title: String?, items: ArrayList<*>, onClick: sb.a_2?, flag: Boolean): ContentLambda =
    ContentLambda(title.orEmpty(), items, onClick ?: {}, flag)
