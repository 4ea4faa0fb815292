package app.background.tasks;

/** Wraps a {@link Source} as a {@link DebtSummary}. */
public final class SourceWrapper implements androidx.compose.foundation.interaction.Interaction {
  /**
   * The wrapped source, fixed at construction and never reassigned here.
   */
  public final androidx.compose.foundation.interaction.Interaction source;

  public SourceWrapper(androidx.compose.foundation.interaction.Interaction s) {
    this.source = s;
  }
}
