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
 * Binds the card screen: time text and the primary button's enabled state. Clicks: 1 is the icon
 * and 2 is nextButton, both calling next; 3 is prevButton, calling previous; 4 is primaryButton,
 * calling start.
 */
public class CardBinding extends CardBindingBase implements ClickListenerWithPosition.ItemClickCallback {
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: time is 0 (bit 0x1) and enabled is 1 (bit 0x2).
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.textView.setTag(null);
        this.nextButton.setTag(null);
        this.primaryButton.setTag(null);
        this.prevButton.setTag(null);
        this.iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback28 = new ClickListenerWithPosition(this, 4);
        mCallback26 = new ClickListenerWithPosition(this, 2);
        mCallback27 = new ClickListenerWithPosition(this, 3);
        mCallback25 = new ClickListenerWithPosition(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(UserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                LiveData<?> time = (LiveData<?>) object;
                return onChangeTime(fieldId);
            case 1 :
                LiveData<?> enabled = (LiveData<?>) object;
                return onChangeEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays false when there is no view model, no LiveData or a null value, so the button
        // is then disabled.
        boolean EnabledGetValue = false;
        java.lang.Boolean EnabledGetValueBox = null;
        java.lang.String TimeIntValueToString;
        UserDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is time, view model and initial; 0xe is enabled, view model and initial.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> Time = null;
                    if (viewModel != null) {
                        // read ViewModel.Time
                        Time = viewModel.getTime();
                    }
                    updateLiveDataRegistration(0, Time);


                    java.lang.Integer TimeGetValue = null;
                    if (Time != null) {
                        // read ViewModel.Time.getValue()
                        TimeGetValue = Time.getValue();
                    }


                    // read String.valueOf(Integer.valueOf(ViewModel.Time.getValue()))
                    TimeIntValueToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(TimeGetValue));
            } else {
                    TimeIntValueToString = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> Enabled = null;
                    if (viewModel != null) {
                        // read ViewModel.Enabled
                        Enabled = viewModel.getStartEnabled();
                    }
                    updateLiveDataRegistration(1, Enabled);


                    if (Enabled != null) {
                        // read ViewModel.Enabled.getValue()
                        EnabledGetValueBox = Enabled.getValue();
                    }
                    if (EnabledGetValueBox != null) {
                        EnabledGetValue = EnabledGetValueBox;
                    }
            }
        } else {
            TimeIntValueToString = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This uses the same 0xe mask as the read above, so the default false is never written
            // unless the enabled state was actually read.
            this.primaryButton.setEnabled(EnabledGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback28);
            // Source 3 is on prevButton and source 2 on nextButton; the listener names do not
            // follow the button order.
            this.prevButton.setOnClickListener(mCallback27);
            this.nextButton.setOnClickListener(mCallback26);
            this.iconView.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.textView.setContentDescription(TimeIntValueToString);
                }
            SharedHelpers.setText(this.textView, TimeIntValueToString);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        UserDetailViewModel viewModel1 = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                // An icon tap advances the same way as the next button.
                case 1 :
                case 2 :
                    viewModel1.next();
                    break;
                case 3 :
                    viewModel1.previous();
                    break;
                case 4 :
                    viewModel1.start();
                    break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Time
        flag 1 (0x2L): Enabled
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
