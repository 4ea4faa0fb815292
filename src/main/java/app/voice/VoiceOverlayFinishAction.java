/*
 * Closes the voice shopping overlay screen when invoked and returns Unit. The activity and a
 * numeric id are captured at construction. Ids 0, 1 and 2 and every other value run the same
 * branch body: finish the activity, then remove its exit animation.
 */
package app.voice;

import android.app.Activity;

import com.raltezo.app.widget.VoiceShoppingOverlayActivity;

public final class VoiceOverlayFinishAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects a switch branch in invoke. Because all branches match, changing it does not alter
     * what happens.
     */
    public final int $id;
    public final VoiceShoppingOverlayActivity $this_VoiceShoppingOverlayScreen;

    public VoiceOverlayFinishAction(VoiceShoppingOverlayActivity voiceShoppingOverlayActivity, int i) {
        this.$id = i;
        this.$this_VoiceShoppingOverlayScreen = voiceShoppingOverlayActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity voiceShoppingOverlayActivity = this.$this_VoiceShoppingOverlayScreen;
        switch (this.$id) {
            case 0:
            {
                VoiceShoppingOverlayActivity.Companion companion = VoiceShoppingOverlayActivity.Companion;
                // overridePendingTransition(0, 0) must follow finish directly for Android to apply
                // it to this exit. With zeros no animation plays, so the overlay vanishes at once
                // rather than animating away.
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 1:
            {
                VoiceShoppingOverlayActivity.Companion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 2:
            {
                VoiceShoppingOverlayActivity.Companion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            default:
            {
                VoiceShoppingOverlayActivity.Companion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
        }
    }
}
