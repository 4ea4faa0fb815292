package app.filter

import app.rules.CategoryRuleEntity

/** The drag state of PointerEventHandler's kind 0: the size the drag fractions are taken against. */
class Filter(@JvmField val dimensions: CategoryRuleEntity)
