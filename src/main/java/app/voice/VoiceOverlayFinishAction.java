package app.voice;

import android.app.Activity;

import com.raltezo.app.widget.VoiceShoppingOverlayActivity;

/**
 * All four $id values finish the activity identically, so the id never changes behaviour.
 */
public final class VoiceOverlayFinishAction implements sb.a_2 {
    public final int $id;
    public final VoiceShoppingOverlayActivity $this_VoiceShoppingOverlayScreen;

    public VoiceOverlayFinishAction(VoiceShoppingOverlayActivity voiceShoppingOverlayActivity, int i) {
        this.$id = i;
        this.$this_VoiceShoppingOverlayScreen = voiceShoppingOverlayActivity;
    }

    @Override
    public final Object invoke() {
        eb.a0_2 unit = eb.a0_2.a;
        Activity voiceShoppingOverlayActivity = this.$this_VoiceShoppingOverlayScreen;
        switch (this.$id) {
            case 0:
            {
                VoiceShoppingCompanion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                // Must follow finish(). The 0, 0 pair drops the exit animation so the voice
                // overlay vanishes at once instead of animating over the app beneath.
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 1:
            {
                VoiceShoppingCompanion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            case 2:
            {
                VoiceShoppingCompanion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
            // Any id other than 0–2 also lands here, so an unknown id still closes the overlay.
            default:
            {
                VoiceShoppingCompanion companion = VoiceShoppingOverlayActivity.Companion;
                voiceShoppingOverlayActivity.finish();
                voiceShoppingOverlayActivity.overridePendingTransition(0, 0);
                return unit;
            }
        }
    }
}
