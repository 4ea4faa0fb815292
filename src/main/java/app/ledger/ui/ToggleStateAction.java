/*
 * Applies one fixed change to a single MutableState chosen by mode: clearing it to null, setting
 * FALSE or TRUE, flipping a Boolean, or reading back a LayoutCoordinates value. The write modes
 * return eb.a0_2.a, and the read modes return the coordinates themselves.
 */
package app.ledger.ui;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
   public final int mode;
   public final androidx.compose.runtime.MutableState state;

   public ToggleStateAction(int mode, androidx.compose.runtime.MutableState state) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Modes 0, 5, 12, 16, 20 and 21 write null, as does any unlisted value such as 29. Modes 1,
      // 13, 14, 22, 26, 27 and 28 write FALSE. Modes 2, 3, 4, 6, 7, 9, 10, 11 and 19 write TRUE.
      switch(this.mode) {
      case 0:
         this.state.setValue(null);
         break;
      case 1:
         this.state.setValue(Boolean.FALSE);
         break;
      case 2:
         this.state.setValue(Boolean.TRUE);
         break;
      case 3:
         this.state.setValue(Boolean.TRUE);
         break;
      case 4:
         this.state.setValue(Boolean.TRUE);
         break;
      case 5:
         this.state.setValue(null);
         break;
      case 6:
         this.state.setValue(Boolean.TRUE);
         break;
      case 7:
         this.state.setValue(Boolean.TRUE);
         break;
      case 8: {
         // Modes 8, 15 and 24 flip the Boolean, so TRUE becomes FALSE. The state must hold a
         // non-null Boolean, or unboxing throws NullPointerException.
         androidx.compose.runtime.MutableState toggled = this.state;
         toggled.setValue(!(Boolean)toggled.getValue());
         break;
      }
      case 9:
         this.state.setValue(Boolean.TRUE);
         break;
      case 10:
         this.state.setValue(Boolean.TRUE);
         break;
      case 11:
         this.state.setValue(Boolean.TRUE);
         break;
      case 12:
         this.state.setValue(null);
         break;
      case 13:
         this.state.setValue(Boolean.FALSE);
         break;
      case 14:
         this.state.setValue(Boolean.FALSE);
         break;
      case 15: {
         androidx.compose.runtime.MutableState toggled = this.state;
         toggled.setValue(!(Boolean)toggled.getValue());
         break;
      }
      case 16:
         this.state.setValue(null);
         break;
      case 17: {
         androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)this.state.getValue();
         // Modes 17, 18 and 23 require coordinates. On null, b0.a_2.d is called with the message
         // and then the method throws, so these modes never return null.
         if (value == null) {
            b0.a_2.d("Required value was null.");
            throw new kotlin.NoWhenBranchMatchedException();
         }

         return value;
      }
      case 18: {
         androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)this.state.getValue();
         if (value == null) {
            b0.a_2.d("Required value was null.");
            throw new kotlin.NoWhenBranchMatchedException();
         }

         return value;
      }
      case 19:
         this.state.setValue(Boolean.TRUE);
         break;
      case 20:
         this.state.setValue(null);
         break;
      case 21:
         this.state.setValue(null);
         break;
      case 22:
         this.state.setValue(Boolean.FALSE);
         break;
      case 23: {
         androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates)this.state.getValue();
         if (value == null) {
            b0.a_2.d("Required value was null.");
            throw new kotlin.NoWhenBranchMatchedException();
         }

         return value;
      }
      case 24: {
         androidx.compose.runtime.MutableState toggled = this.state;
         toggled.setValue(!(Boolean)toggled.getValue());
         break;
      }
      case 25:
         // Mode 25 returns the coordinates as stored, which may be null.
         return (androidx.compose.ui.layout.LayoutCoordinates)this.state.getValue();
      case 26:
         this.state.setValue(Boolean.FALSE);
         break;
      case 27:
         this.state.setValue(Boolean.FALSE);
         break;
      case 28:
         this.state.setValue(Boolean.FALSE);
         break;
      default:
         this.state.setValue(null);
      }

      return eb.a0_2.a;
   }
}
