/*
 * Keeps the button and the time picker of the notification layout, which
 * FragmentNotificationBinding passes in among four views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class NotificationBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final TimePicker timePicker;

    /**
     * The card and the text view are accepted but not stored, so only button and timePicker stay
     * reachable through this class.
     */
    public NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView materialCardView, MaterialButton button, TextView textView, TimePicker timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.timePicker = timePicker;
    }
}
