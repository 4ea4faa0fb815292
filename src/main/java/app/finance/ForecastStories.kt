package app.finance

/**
 * The forecast card as the money story the home's strip and story card show (Story): its title is the headline, its
 * amount the figure, a budget's limit the comparison figure, the budget or goal it is about the name, the days learnt
 * the count, and its rows the story's rows.
 */
fun ForecastCard.toStory() = Story(kind, tone, emoji, amount, title, explanation, limit, date, budgetName.orEmpty(), learningDays ?: 0,
    rows.map { StoryRow(it.label, it.amount, it.date) })
