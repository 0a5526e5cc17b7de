package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.complete.CompleteViewModel;
import app.ui.click.ClickListenerWithPosition;

import com.seltavio.pushupschallenge.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import core.util.helpers.shared.SharedHelpers;

public class FragmentCompleteBinding extends FragmentCompleteBindingBase implements ClickListenerWithPosition.ItemClickCallback {
    /**
     * Maps view IDs to slots 4 to 9 of the bindings array. Slots 0 to 3 are the tagged views read
     * in the constructor, and the 10 passed below covers all ten slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed view model and bit 2 a full rebind. Mask 3 means either one is set.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener firstClickListener;
    public final ScrollView scrollView;
    public final View.OnClickListener secondClickListener;

    static {
        viewIds.put(R.id.shield, 4);
        viewIds.put(R.id.card_title_one_complete, 5);
        viewIds.put(R.id.card_title_complete, 6);
        viewIds.put(R.id.text_title_complete, 7);
        viewIds.put(R.id.question_text, 8);
        viewIds.put(R.id.nativeAdContainer, 9);
    }

    public FragmentCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    // The views are looked up once and then handed to the base class.
    private FragmentCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. bindings[1] becomes levelText and
        // bindings[9] becomes adContainer.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[6], (MaterialCardView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (LinearLayout) bindings[9], (MaterialTextView) bindings[8], (ImageView) bindings[4], (MaterialTextView) bindings[7], (MaterialTextView) bindings[1]);
        this.easyChoice.setTag(null);
        this.hardChoice.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.levelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions 2 and 1 are routed back to onItemClick. 1 records an easy level and 2 shows
        // the completed screen.
        this.secondClickListener = new ClickListenerWithPosition(this, 2);
        this.firstClickListener = new ClickListenerWithPosition(this, 1);
        // Runs last because executeBindings() attaches the listeners created just above when bit 2
        // is set.
        invalidateAll();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String levelName = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes arriving during the rest
            // of executeBindings() stay pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompleteViewModel completeViewModel = this.viewModel;
        // With no view model, levelName stays null and the text is cleared.
        if (!((dirtyFlags & 3) == 0 || completeViewModel == null)) {
            levelName = completeViewModel.getLevelName();
        }
        // Listeners are attached only on a full rebind, not on every view-model change.
        if ((dirtyFlags & 2) != 0) {
            this.easyChoice.setOnClickListener(this.firstClickListener);
            this.hardChoice.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.levelText.setContentDescription(levelName);
            }
            SharedHelpers.setText(this.levelText, levelName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        CompleteViewModel completeViewModel;
        // A click with no view model set does nothing.
        if (position == 1) {
            completeViewModel = this.viewModel;
            if (completeViewModel != null) {
                completeViewModel.recordEasyLevel();
            }
        } else if (position == 2) {
            completeViewModel = this.viewModel;
            if (completeViewModel != null) {
                completeViewModel.showCompleted();
            }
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

    // The view model is the only variable, under the id notifyPropertyChanged uses.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((CompleteViewModel) variable);
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Bit 2 alone still refreshes the
            // text, because that step tests mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // No observable fields are bound, so nothing changes here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CompleteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any rebind that is already pending.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
