package app.background.tasks;

/** Wraps a {@link Source} as a {@link DebtSummary}. */
public final class SourceWrapper implements DebtSummary {
  /**
   * The wrapped source, fixed at construction and never reassigned here.
   */
  public final Source source;

  public SourceWrapper(Source s) {
    this.source = s;
  }
}
