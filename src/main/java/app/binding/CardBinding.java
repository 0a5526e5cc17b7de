/*
 * Keeps a scroll screen in step with a UserDetailViewModel through a bit set of pending work.
 * setViewModel, invalidateAll and the LiveData callbacks only set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits and updates just the views
 * whose masks they hit. Both LiveData values are registered again each time they are read, so a
 * new view model's data replaces the old one's. Click listeners are set once, on the initial pass,
 * and each click uses the view model that is current when it fires.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.ClickListenerWithPosition;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.ui.userdetail.UserDetailViewModel;

import core.util.helpers.shared.SharedHelpers;

/**
 * Binds the card screen: count text and the primary button's enabled state. Clicks: 1 is the icon
 * and 2 is nextButton, both calling next; 3 is prevButton, calling previous; 4 is primaryButton,
 * calling start.
 */
public class CardBinding extends CardBindingBase implements ClickListenerWithPosition.ItemClickCallback {
    /**
     * Lists the views that have ids but no binding expressions, with the slot each gets in the
     * array mapBindings returns: the card gets slot 6 and the title text gets slot 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_title, 6);
        sViewsWithIds.put(R.id.text_title, 7);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final com.google.android.material.textview.MaterialTextView textView;
    // listeners
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback25;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots, indices 0 to 7, and the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: count is 0 (bit 0x1) and enabled is 1 (bit 0x2).
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Slot 0 is the root scroll view and slot 2 is the count text. Both are held here because
        // CardBindingBase has no field for them.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it, which leaves the tag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.textView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.textView.setTag(null);
        this.nextButton.setTag(null);
        this.primaryButton.setTag(null);
        this.prevButton.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback28 = new ClickListenerWithPosition(this, 4);
        // Each listener carries a fixed source id that onItemClick switches on, so these ids must
        // stay in step with that switch.
        mCallback26 = new ClickListenerWithPosition(this, 2);
        mCallback27 = new ClickListenerWithPosition(this, 3);
        mCallback25 = new ClickListenerWithPosition(this, 1);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x8 and the first pass does a full bind.
        invalidateAll();
    }

    @Override
    public void setViewModel(UserDetailViewModel viewModel) {
        // The view model is stored before the flag is set, so the rebind that follows reads the
        // new one.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe. The next pass therefore reads count and enabled
            // from the new view model again and moves both LiveData registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial-binding bit, means executeBindings has work
            // left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The view model is the only variable, under the id notifyPropertyChanged uses.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((UserDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops other bits. Nothing is lost, because 0x8 passes
            // the 0xd, 0xe and 0x8 masks, so every view is bound again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones given to updateLiveDataRegistration in executeBindings. Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCount(fieldId);
            case 1 :
                return onChangeEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeCount(int fieldId) {
        // Only fieldId 0 marks the count dirty. Any other id leaves the flags unchanged and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(int fieldId) {
        // Follows the same rule as onChangeCount but sets bit 0x2, so the next pass updates only
        // the primary button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives while views are being updated therefore sets a fresh bit for a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays false when enabled is not read or its value is null, which leaves the primary
        // button disabled in those cases.
        boolean enabledGetValue = false;
        java.lang.Boolean enabledGetValueBox = null;
        java.lang.String countIntValueToString;
        UserDetailViewModel viewModel = mViewModel;

        // Example: only count changed, so the flags are 0x1. 0x1 & 0xd is non-zero, so the text is
        // rebuilt. 0x1 & 0xe is zero, so enabled is neither read nor applied to the button.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is count, view model and initial; 0xe is enabled, view model and initial.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> count = null;
                    if (viewModel != null) {
                        // read ViewModel.Count
                        count = viewModel.getCount();
                    }
                    // Registering count under field id 0 is how its later changes reach
                    // onChangeCount. With no view model, null is passed here.
                    updateLiveDataRegistration(0, count);


                    // A null view model, or a LiveData with no value, leaves this null. safeUnbox
                    // then turns null into 0, so the text reads "0".
                    java.lang.Integer countGetValue = null;
                    if (count != null) {
                        // read ViewModel.Count.getValue()
                        countGetValue = count.getValue();
                    }


                    // read String.valueOf(Integer.valueOf(ViewModel.Count.getValue()))
                    countIntValueToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(countGetValue));
            } else {
                    countIntValueToString = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> enabled = null;
                    if (viewModel != null) {
                        // read ViewModel.StartEnabled
                        enabled = viewModel.getStartEnabled();
                    }
                    // Registers enabled under field id 1, which matches onChangeEnabled.
                    updateLiveDataRegistration(1, enabled);


                    if (enabled != null) {
                        // read ViewModel.StartEnabled.getValue()
                        enabledGetValueBox = enabled.getValue();
                    }
                    // Unboxing only a non-null value keeps a LiveData with no value from throwing.
                    if (enabledGetValueBox != null) {
                        enabledGetValue = enabledGetValueBox;
                    }
            }
        } else {
            countIntValueToString = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.primaryButton.setEnabled(enabledGetValue);
        }
        // Listeners are attached only on the initial pass. No later pass needs to attach them,
        // because onItemClick reads mViewModel when the click fires.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback28);
            this.prevButton.setOnClickListener(mCallback27);
            this.nextButton.setOnClickListener(mCallback26);
            this.iconView.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The content description is set only when ViewDataBinding reports a build SDK of
                // at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.textView.setContentDescription(countIntValueToString);
                }
            // The string is never null here, since every pass that hits a 0xd bit also builds it.
            SharedHelpers.setText(this.textView, countIntValueToString);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        UserDetailViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local variable, and with none set the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A source id outside 1 to 4 matches no case and is ignored.
            switch (sourceId) {
                case 1 :
                case 2 :
                    viewModel.next();
                    break;
                case 3 :
                    viewModel.previous();
                    break;
                case 4 :
                    viewModel.start();
                    break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Count
        flag 1 (0x2L): StartEnabled
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
