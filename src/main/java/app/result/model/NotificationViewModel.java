/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package app.result.model;

import androidx.lifecycle.ViewModel;

public final class NotificationViewModel extends ViewModel {
}
