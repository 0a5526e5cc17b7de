package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavio.pushupschallenge.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class FragmentHowToUseBinding extends TitleBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ScrollView scrollView;

    static {
        // Slots 1 to 3 come from these IDs and slot 0 is the root scroll view, which gives the 4
        // slots passed below.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.card_title, 2);
        viewIds.put(R.id.text_title, 3);
    }

    public FragmentHowToUseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // The views are looked up once and then handed to the base class.
    private FragmentHowToUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card and both text views are passed only to be dropped by the base class.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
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
            // Any non-zero value counts as pending in hasPendingBindings(). Only the root scroll
            // view is held here.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // No observable fields are bound, so nothing changes here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
