package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavio.pushupschallenge.R;
import com.google.android.material.button.MaterialButton;

public class FragmentHomeBinding extends HomeBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 marks everything pending until the constructor resets it.
     */
    public long dirtyFlags = -1;
    public final ScrollView scrollView;

    static {
        // Slots 1 and 2 come from these IDs and slot 0 is the root scroll view, which gives the 3
        // slots passed below.
        viewIds.put(R.id.anim_image, 1);
        viewIds.put(R.id.startButton, 2);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The views are looked up once and then handed to the base class.
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialButton) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Nothing is bound; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is all that is needed for
            // hasPendingBindings() to report false.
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
            // Any non-zero value counts as pending in hasPendingBindings(); 1 is the only flag this
            // binding sets.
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
