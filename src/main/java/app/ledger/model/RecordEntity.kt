package app.ledger.model

/** A record whose details RecordScreenKt.RecordDetails shows (app/category/CategoryScreenContent.java variant 3); its callers read no member of it. */
interface RecordEntity
