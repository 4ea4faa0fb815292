/*
 * Acts as a state-update function whose behaviour is chosen by hub. Hubs 0 and 1 return a changed
 * copy of a VaultSessionState. Any other hub passes "prefix, category" to y_2.c and returns Unit.
 */
package app.ledger.actions

import a3.a0_2
import a3.y_2
import com.raltezo.app.security.VaultSessionState

class StateStoriesFilter(private val hub: Int, private val prefix : String, private val category : String): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (hub) {
            0 -> {
                val state = p1 as VaultSessionState
                // Keeps only the seen stories that start with category, then adds prefix:
                // {"a1","b2"} with category "a" and prefix "a3" gives {"a1","a3"}.
                val stories = state.seenStories.filterTo(HashSet()) { it.startsWith(category) }
                return state.copy(seenStories = stories + prefix)
            }
            1 -> {
                val state = p1 as VaultSessionState
                // Clears timestamp, text and note along with the new ids, so nothing from an
                // earlier active story carries over.
                return state.copy(
                    activeStoryId = prefix,
                    activeStoryPrefix = category,
                    activeStoryTimestamp = 0L,
                    activeStoryText = "",
                    activeStoryNote = ""
                )
            }
            else -> {
                y_2.c(p1 as a0_2, "$prefix, $category")
                return Unit
            }
        }
    }
}
