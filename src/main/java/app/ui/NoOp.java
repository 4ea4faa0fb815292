/*
 * Holds one shared w.z0_2 instance, created when the class loads.
 */
package app.ui;

public abstract class NoOp {
  public static final w.z0_2 INSTANCE = new w.z0_2();
}
