package app.finance

import java.time.LocalDate

/** One generated money insight. */
data class Story(
    val kind: StoryKind,
    val tone: StoryTone,
    val emoji: String,
    /** Main minor-unit figure. */
    val figureMinor: Long?,
    val headline: String,
    val explanation: String,
    /** Comparison minor-unit figure. */
    val secondMinor: Long? = null,
    val date: LocalDate? = null,
    /** Name the story is about. */
    val name: String = "",
    /** Transaction or occurrence count, where relevant. */
    val count: Int = 0,
    /** Rows, where relevant. */
    val rows: List<Any> = emptyList(),
) {
    /** Identity key: the kind, plus the name when one is set. */
    val key: String get() = if (name.isBlank()) kind.name else "${kind.name}:$name"
}
