package app.keys

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** Stand-in for foundation's internal NearestRangeKeyIndexMap: the items of [content] in [range] (StateActionLambda kind 2). */
class KeyIndexMap(val range: IntRange, val content: LazyLayoutIntervalContent<*>)
