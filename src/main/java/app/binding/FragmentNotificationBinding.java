package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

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

    public FragmentNotificationBinding(d.l.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, viewIds));
    }

    // The views are looked up once and then handed to the base class.
    private FragmentNotificationBinding(d.l.e_2 bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: the card, then the button, the text
        // view and the time picker.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialButton) bindings[4], (TextView) bindings[2], (TimePicker) bindings[3]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(d.l.j.a.dataBinding, this);
        invalidateAll();
    }

    // Nothing is bound; only the pending flags are cleared.
    @Override
    public void a() {
        // Nothing is bound, so clearing the flags is all that is needed for c() to report false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Whether any binding is still pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. Since a() ignores the value and c() only
            // tests for non-zero, both mean pending.
            this.dirtyFlags = 2;
        }
        d();
    }

    // No observable fields are bound, so nothing changes here.
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
