package app.finance

/** The cash-flow forecast under the forecast share's name for it (ShareForecastAction reads its currency). */
typealias Currency = Forecast

/** The kinds of story card (IncomeEstimateContent's name for them). */
typealias StoryKind = CardKind
