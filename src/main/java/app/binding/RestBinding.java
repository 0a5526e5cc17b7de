package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.ClickListenerWithPosition;
import com.seltavio.pushupschallenge.R;

import core.util.helpers.shared.SharedHelpers;

/**
 * Binds the rest screen: shows the view model's remaining time in mboundView1 and sends taps on
 * the button to the view model. Click source 1 is the only one created here.
 */
public class RestBinding extends RestBindingBase implements ClickListenerWithPosition.ItemClickCallback {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Unbound views take slots 3 to 6, after the bound slots 0 to 2. The slot count of 7
        // passed below must stay one above the highest index used.
        sViewsWithIds.put(R.id.card_title_rest, 3);
        sViewsWithIds.put(R.id.text_title_rest, 4);
        sViewsWithIds.put(R.id.roundViewRest, 5);
        sViewsWithIds.put(R.id.nativeAdContainer, 6);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final com.google.android.material.textview.MaterialTextView mboundView1;
    // listeners
    public final View.OnClickListener mCallback20;

    public RestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, the counter, which is id 0
        // in onFieldChange. bindings[2] is the button.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback20 = new ClickListenerWithPosition(this, 1);
        // Runs after the listener exists, so the first pass can attach mCallback20.
        invalidateAll();
    }

    @Override
    public void setViewModel(app.rest.RestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask in executeBindings(), so a new view model makes
            // executeBindings() read the counter again and register it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The view model is the only variable, under the id notifyPropertyChanged uses.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((app.rest.RestViewModel) variable);
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so other pending bits are dropped. That is harmless
            // because 0x4 alone passes both masks in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCounter(fieldId);
        }
        return false;
    }
    public final boolean onChangeCounter(int fieldId) {
        // Only field id 0 marks the counter dirty. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long counterGetValue = null;
        String counterGetValueToString = null;
        app.rest.RestViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Long> counter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.Counter
                    counter = viewModel.getTimeRemainingData();
                }
                // This is also reached with a null counter when there is no view model.
                updateLiveDataRegistration(0, counter);


                if (counter != null) {
                    // read ViewModel.Counter.getValue()
                    counterGetValue = counter.getValue();
                }


                // a missing value is shown as 0
                counterGetValueToString = java.lang.String.valueOf(counterGetValue == null ? 0L : counterGetValue.longValue());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(counterGetValueToString);
            }
            SharedHelpers.setText(this.mboundView1, counterGetValueToString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the initial-binding bit attaches the listener. A later view model is picked up
            // because the click reads viewModel when it fires.
            this.button.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        app.rest.RestViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.markFinished();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Counter
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
