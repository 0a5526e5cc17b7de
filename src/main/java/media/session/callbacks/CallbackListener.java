package media.session.callbacks;

import android.os.Bundle;

/**
 * What a CallbackWrapper hands each framework session event to, as a dispatch code and payload.
 */
public interface CallbackListener {
    void onEvent(int what, Object obj, Bundle extras);
}
