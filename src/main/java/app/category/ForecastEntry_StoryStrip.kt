@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import app.finance.CardKind
import app.finance.Story
import app.language.Strings

// ForecastEntry members the story strip's circles (ForecastItemContent) read.

/** The circle's fill for a story of [kind]: its start and end colours (0xAARRGGBB). */
fun gradientColors(kind: CardKind): Pair<Long, Long> = when (kind) {
    CardKind.LEARNING -> 0xFF94A3B8 to 0xFF64748B
    CardKind.MONTH_END -> 0xFF6366F1 to 0xFF8B5CF6
    CardKind.TIGHT_DAY -> 0xFFF43F5E to 0xFFE11D48
    CardKind.COMING_UP -> 0xFFF59E0B to 0xFFF97316
    CardKind.BUDGET -> 0xFF0EA5E9 to 0xFF3B82F6
    CardKind.GOAL -> 0xFF10B981 to 0xFF059669
    CardKind.PACE -> 0xFF14B8A6 to 0xFF06B6D4
}

/** The circle's caption: the name the story is about, else its kind ("Month end", "Tight day" ...). */
fun formatLabel(story: Story): String =
    story.name.ifBlank { Strings.localize(story.kind.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }) }
