// Stands in for: an R8-merged callback type (in the ads package) that PointerEventHandler's kind 0 holds as
// ProgressState.onDimensionsChanged: it is told the pointer input's layout size when a drag starts.
package com.google.android.gms.internal.ads

import app.rules.CategoryRuleEntity

fun interface hb_2 {
    fun invoke(dimensions: CategoryRuleEntity)
}
