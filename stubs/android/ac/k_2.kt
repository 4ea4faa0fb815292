package ac

/** R8's `ac.k_2`: a regex match's group collection (kotlin.text's MatchGroupCollection); `d(index)` its get. */
typealias k_2 = MatchGroupCollection

fun MatchGroupCollection.d(index: Int): MatchGroup? = get(index)
