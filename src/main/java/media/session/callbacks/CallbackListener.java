package media.session.callbacks;

/**
 * Marker for the object a CallbackWrapper holds on behalf of a ControllerCallback.
 */
public interface CallbackListener {
}
