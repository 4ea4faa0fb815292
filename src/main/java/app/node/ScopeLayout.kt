package app.node

import androidx.compose.ui.input.pointer.PointerInputScope
import app.rules.CategoryRuleEntity

/** The layout a pointer input runs in; [parent] is its size. */
class ScopeLayout(@JvmField val parent: CategoryRuleEntity) {
    companion object {
        @JvmStatic
        fun resolve(scope: PointerInputScope) = ScopeLayout(CategoryRuleEntity(scope.size.width, scope.size.height))
    }
}
