package app.finance

/** Whether a magic rule picked the record's category (the form then marks the category "Auto-Rule"). */
class AutoRuleMatch(val isMatched: Boolean)
