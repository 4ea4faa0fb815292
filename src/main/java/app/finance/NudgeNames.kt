package app.finance

/** The nudge preview's names (app/ui2/ComposeBlock.kt kind 8) for the reminder texts: tone, event type, the tables. */
typealias NudgeStyle = Language
typealias NudgeTrigger = ReminderType
typealias NudgeTemplates = ReminderTexts

/** A period choice of a period picker (ComposeBlock kind 4 draws its label and the drop-down arrow). */
class PeriodOption(val label: String)

/** The auto-pay button's name for the decision it records (ComposeBlock kind 7, drawn by app/layout/ComposeLambda.kt). */
typealias RecordType = AutoPayDecision
