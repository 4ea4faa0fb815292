package app.ledger

/** The date ranges a screen model's source publishes (ActionLambda2 kind 6 reads the current one). */
interface DateRangeSequence

/** A query and the repository it is run against, handed together to a launcher (ActionLambda2 kind 7). */
interface Query

interface Repository
