package media.session.callbacks;

import android.media.session.MediaController;

/**
 * The framework callback used from Lollipop on; it holds the listener it was made for.
 */
public class CallbackWrapper<T extends CallbackListener> extends MediaController.Callback {
    public final T listener;
    public CallbackWrapper(T listener) {
        this.listener = listener;
    }
}
