/*
 * Wraps TimedContent.show in a Function2 that is called with a Composer and a changed mask, and
 * skips the group when the mask and shouldExecute allow it. Every kind value runs the same code.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
  public final int kind;
  public final long timeoutMillis;
  public final Function2 content;

  public ConditionalContent(long timeoutMillis, Function2 content, int kind) {
    this.kind = kind;
    this.timeoutMillis = timeoutMillis;
    this.content = content;
  }

  @Override
  public final Object invoke(Object receiver, Object value) {
    switch (kind) {
      case 0->{
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        int changed=((Number)value).intValue();

        // Example: changed 2 gives 2 & 3 == 2, so shouldCompose is false with force flag 0;
        // changed 3 makes it true.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
          // The mask passed to show is always 0, whatever changed holds.
          TimedContent.show(timeoutMillis,content, composer, 0);
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
      default->{
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
        int changed = ((Number)value).intValue();
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        if (composer.shouldExecute(shouldCompose, forceFlag)) {
          TimedContent.show(timeoutMillis,content, composer, 0);
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }
  }
}
