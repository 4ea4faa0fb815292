package a1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.finance.Story

/**
 * R8 lambda group of the app's lazy lists: with a key selector and a list (kinds 8, 10, 11, 12 and 21) it is the
 * item-key function `items(list, key = selector)` hands to `items(count, key, …)`: the key of row `index` is the
 * selector's value for `list[index]`. Kind 5 (a label and a story) is a story circle's semantics block: its description
 * is the label and the story's headline.
 */
class u0_2(val kind: Int, val selector: Any?, val list: Any?) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any = when (kind) {
        5 -> (arg as SemanticsPropertyReceiver).run { contentDescription = "$selector, ${(list as Story).headline}" }
        else -> (selector as (Any?) -> Any).invoke((list as List<*>)[arg as Int])
    }
}
