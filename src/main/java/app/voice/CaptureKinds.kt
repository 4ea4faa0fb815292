package app.voice

/** What a payment capture came to (CapturedPending: the amount captured for review). */
interface CaptureOutcome

/** A pasted payment still waiting on the user (NeedsConfirmation: the quick form prefilled with it). */
interface PendingState
