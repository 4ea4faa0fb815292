package app.category;

import app.theme.AppTheme;
import app.layout.function.l8_2;

public final class TextContent implements sb.f {
  public final int index;
  public final LabelDao label;

  public TextContent(LabelDao label, int index) {
    this.index = index;
    this.label = label;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    c1.m_2 composer = (c1.m_2)composerArg;
    // Index 0 shows the label's title in the container color. Any other index shows its subtitle
    // in the secondary text color with cd.l_2.z(13).
    switch(this.index) {
      case 0: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        // Compose only when forced (bit 0) or when the inputs are not all unchanged
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          l8_2.b(this.label.title, null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFA);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
      default: {
        int changed = (Integer)changedArg;
        c1.l0_2 composerImpl = (c1.l0_2)composer;
        if(composerImpl.T(changed & 1, (changed & 3) != 2)) {
          // 24576 and 262122 differ from case 0's 0 and 0x3FFFA because they go with the extra
          // cd.l_2.z(13) argument. Keep them in step with the argument list.
          l8_2.b(this.label.subtitle, null, AppTheme.getSecondaryTextColor(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
        }
        else {
          composerImpl.W();
        }
        return eb.a0_2.a;
      }
    }
  }
}
