package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavio.pushupschallenge.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FragmentNotificationBinding extends NotificationBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ScrollView scrollView;

    static {
        // Slots 1 to 4 come from these IDs and slot 0 is the root scroll view, which gives the 5
        // slots passed below.
        viewIds.put(R.id.card_title_notification, 1);
        viewIds.put(R.id.text_title_notification, 2);
        viewIds.put(R.id.timePicker, 3);
        viewIds.put(R.id.setButton, 4);
    }

    public FragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // The views are looked up once and then handed to the base class.
    private FragmentNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: the card, then the button, the text
        // view and the time picker.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialButton) bindings[4], (TextView) bindings[2], (TimePicker) bindings[3]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing is bound; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is all that is needed for hasPendingBindings() to
        // report false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. Since executeBindings() ignores the value and
            // hasPendingBindings() only tests for non-zero, both mean pending.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // No observable fields are bound, so nothing changes here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
