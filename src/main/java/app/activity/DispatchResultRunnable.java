/*
 * Delivers an activity result later, as a posted Runnable, and kind decides how target and payload
 * are read. Kind 0 passes the value of a synchronous contract result to an ActivityResultRegistry.
 * Kind 1 reports a failed IntentSender launch to the registry as a cancelled result that carries
 * the exception. Other kinds hand the payload to a ResultSink reached through target.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import results.ResultSink;

public final class DispatchResultRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int requestCode;
    public final Object target;

    /**
     * Argument order differs from field order: obj becomes target and obj2 becomes payload.
     */
    public DispatchResultRunnable(int requestCode, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.requestCode = requestCode;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                Object value = ((ActivityResultContract.SynchronousResult) this.payload).getValue();
                registry.dispatchResult(this.requestCode, value);
                break;
            }
            case 1: {
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                Intent extra = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled launch
                // with the exception in the extras under the send-intent-exception key.
                registry.dispatchResult(this.requestCode, 0, extra);
                break;
            }
            default:
                ((ResultSink) ((com.google.android.gms.internal.ads.m_2) this.target).c).deliver(this.requestCode, this.payload);
                break;
        }
    }
}
