package app.rules

/** The pointer input's layout size in pixels, as PointerEventHandler's kind 0 reads it (ScopeLayout.parent). */
class CategoryRuleEntity(@JvmField val width: Int, @JvmField val height: Int)
