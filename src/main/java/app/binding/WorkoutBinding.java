/*
 * Keeps the workout screen in step with a WorkoutViewModel using six dirty bits: one for each
 * observed LiveData (completed, progress text, total, remaining), one for a new view model and one
 * for the initial pass. LiveData callbacks and setViewModel set bits and request a rebind.
 * executeBindings then takes and clears the bits, and reads and applies each value only when its
 * own bit, the view-model bit or the initial bit is set. The five counts come from plain getters,
 * so they refresh only on a view-model or initial pass, never on a LiveData change.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.ClickListenerWithPosition;
import com.seltavio.pushupschallenge.R;

import core.util.helpers.shared.SharedHelpers;

/**
 * Binds the workout screen. Completed and total drive the progress bar, remaining and the
 * progress text fill two text views, and the five counts fill five more. Click source 1, the
 * end-set button, calls startResting and source 2, the push-up button, calls completeRep.
 */
public class WorkoutBinding extends WorkoutBindingBase implements ClickListenerWithPosition.ItemClickCallback {
    /**
     * Lists the views that have ids but no binding expressions, with their slots in the mapping
     * array: the card at 11 and its title at 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_title_workout, 11);
        sViewsWithIds.put(R.id.text_title_workout, 12);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final com.google.android.material.textview.MaterialTextView mboundView8;
    public final com.google.android.material.textview.MaterialTextView mboundView10;
    // listeners
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback21;

    public WorkoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots, indices 0 to 12. Slots 0, 8 and 10 hold the scroll view and
        // the remaining and progress-text views kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The base receives the cycle views out of index order: first is slot 1, fourth is slot 2,
     * fifth is slot 3, second is slot 4 and third is slot 5. The end-set image is slot 6, the
     * push-up button slot 7 and the progress bar slot 9.
     */
    private WorkoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: completed 0, progress text 1, total 2, remaining 3. Their dirty
        // bits are 0x1, 0x2, 0x4 and 0x8.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has found it.
        this.thirdCycle.setTag(null);
        this.firstCycle.setTag(null);
        this.secondCycle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.endSetButton.setTag(null);
        this.fourthCycle.setTag(null);
        this.pushUpButton.setTag(null);
        this.fifthCycle.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found again
        // from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback22 = new ClickListenerWithPosition(this, 2);
        // Ids 1 and 2 are the only ones onItemClick handles, so a listener built with any other id
        // would do nothing.
        mCallback21 = new ClickListenerWithPosition(this, 1);
        // This runs after the field initializer, so mDirtyFlags becomes 0x20 instead of all ones.
        // 0x20 passes every mask, so the first pass binds every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ui.workout.WorkoutViewModel viewModel) {
        // The view model is stored before the flag is set, so the rebind that follows reads the
        // new one.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every per-field mask in executeBindings() (0x31, 0x32, 0x34, 0x38, 0x30) contains
            // 0x10, so a new view model re-reads every value.
            mDirtyFlags |= 0x10L;
        }
        // 6 is also the only variable id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a LiveData change, a new view model or the initial
            // pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The view model is the only variable, under the id notifyPropertyChanged uses.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((app.ui.workout.WorkoutViewModel) variable);
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops pending bits. Nothing is lost, since 0x20 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first arguments given to updateLiveDataRegistration in
        // executeBindings. An id above 3 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCompleted(fieldId);
            case 1 :
                return onChangeProgressText(fieldId);
            case 2 :
                return onChangeTotal(fieldId);
            case 3 :
                return onChangeRemaining(fieldId);
        }
        return false;
    }
    public final boolean onChangeCompleted(int fieldId) {
        // Only fieldId 0 marks the field dirty, and any other id returns false. Bit 0x1 lies only
        // in the 0x3f and 0x31 masks, so a change to completed only moves the progress bar's
        // progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressText(int fieldId) {
        // Bit 0x2 meets only the 0x32 inner mask, so only the progress text view is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotal(int fieldId) {
        // Bit 0x4 meets only the 0x34 inner mask, so only the progress bar's max changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemaining(int fieldId) {
        // Bit 0x8 meets only the 0x38 inner mask, so only the remaining text and its content
        // description change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock the setters use. A change that lands
        // while views are being updated therefore sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.workout.WorkoutViewModel viewModel = mViewModel;
        java.lang.String firstCountText;
        java.lang.String remainingGetValueUnboxedToString;
        int completedGetValueUnboxed;
        int totalGetValueUnboxed;
        java.lang.String progressTextGetValue;
        java.lang.String secondCountText;
        java.lang.String thirdCountText;
        java.lang.String fourthCountText;
        java.lang.String fifthCountText;

        // Example: flags 0x4, meaning total changed. 0x4 & 0x3f is non-zero, and of the inner
        // masks only 0x34 matches. Only total is read, registered and passed to setMax; every
        // other local keeps its default and is not applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> completed;
                if (viewModel != null) {
                    // read ViewModel.Completed
                    completed = viewModel.getCompleted();
                } else {
                    completed = null;
                }
                updateLiveDataRegistration(0, completed);
                // safeUnbox turns a null view model, a null LiveData or an unset value into 0, so
                // progress becomes 0 in those cases.
                completedGetValueUnboxed = ViewDataBinding.safeUnbox(completed != null ? completed.getValue() : null);
            } else {
                // This 0 is never applied, because setProgress runs only under the same 0x31 mask.
                completedGetValueUnboxed = 0;
            }

            // The counts are plain getters, not LiveData, so nothing is registered for them and
            // only the view-model or initial bit refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {
                int firstCount;
                int secondCount;
                int thirdCount;
                int fourthCount;
                int fifthCount;
                if (viewModel != null) {
                    firstCount = viewModel.getFirstCount();
                    secondCount = viewModel.getSecondCount();
                    thirdCount = viewModel.getThirdCount();
                    fourthCount = viewModel.getFourthCount();
                    fifthCount = viewModel.getFifthCount();
                } else {
                    // Without a view model, every cycle box shows "0".
                    firstCount = 0;
                    secondCount = 0;
                    thirdCount = 0;
                    fourthCount = 0;
                    fifthCount = 0;
                }
                firstCountText = java.lang.String.valueOf(firstCount);
                secondCountText = java.lang.String.valueOf(secondCount);
                thirdCountText = java.lang.String.valueOf(thirdCount);
                fourthCountText = java.lang.String.valueOf(fourthCount);
                fifthCountText = java.lang.String.valueOf(fifthCount);
            } else {
                firstCountText = null;
                secondCountText = null;
                thirdCountText = null;
                fourthCountText = null;
                fifthCountText = null;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> progressText;
                if (viewModel != null) {
                    // read ViewModel.ProgressText
                    progressText = viewModel.getProgressText();
                } else {
                    progressText = null;
                }
                // Registers progress text as field 1, so its changes arrive at
                // onChangeProgressText.
                updateLiveDataRegistration(1, progressText);
                if (progressText != null) {
                    // read ViewModel.ProgressText.getValue()
                    progressTextGetValue = progressText.getValue();
                } else {
                    progressTextGetValue = null;
                }
            } else {
                progressTextGetValue = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> total;
                if (viewModel != null) {
                    // read ViewModel.Total
                    total = viewModel.getTotal();
                } else {
                    total = null;
                }
                updateLiveDataRegistration(2, total);
                // A missing total becomes 0, which sets the progress bar's max to 0.
                totalGetValueUnboxed = ViewDataBinding.safeUnbox(total != null ? total.getValue() : null);
            } else {
                // This 0 is never applied, because setMax runs only under the same 0x34 mask.
                totalGetValueUnboxed = 0;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> remaining;
                if (viewModel != null) {
                    // read ViewModel.Remaining
                    remaining = viewModel.getRemaining();
                } else {
                    remaining = null;
                }
                // Registers remaining as field 3, which matches onChangeRemaining.
                updateLiveDataRegistration(3, remaining);
                // read String.valueOf(Integer.valueOf(ViewModel.Remaining.getValue()))
                remainingGetValueUnboxedToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(remaining != null ? remaining.getValue() : null));
            } else {
                remainingGetValueUnboxedToString = null;
            }
        } else {
            // With no bit in 0x3f, nothing is read. These defaults are never applied, because
            // every update mask below lies inside 0x3f.
            thirdCountText = null;
            secondCountText = null;
            firstCountText = null;
            remainingGetValueUnboxedToString = null;
            completedGetValueUnboxed = 0;
            fourthCountText = null;
            fifthCountText = null;
            progressTextGetValue = null;
            totalGetValueUnboxed = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Each of the five counts goes to its own cycle box.
            SharedHelpers.setText(this.thirdCycle, thirdCountText);
            SharedHelpers.setText(this.firstCycle, firstCountText);
            SharedHelpers.setText(this.secondCycle, secondCountText);
            SharedHelpers.setText(this.fourthCycle, fourthCountText);
            SharedHelpers.setText(this.fifthCycle, fifthCountText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            SharedHelpers.setText(this.mboundView10, progressTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // The content description is set only when ViewDataBinding reports a build SDK of
                // at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.mboundView8.setContentDescription(remainingGetValueUnboxedToString);
                }
            SharedHelpers.setText(this.mboundView8, remainingGetValueUnboxedToString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to its max. With an
            // old max of 10, a new total of 20 and completed at 15, the bar shows 15. The reverse
            // order would first clamp progress to 10.
            this.progressBar.setMax(totalGetValueUnboxed);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setProgress(completedGetValueUnboxed);
        }
        // Listeners are attached only on the initial pass. A later view model needs no new
        // listeners, because onItemClick reads mViewModel when the click fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.endSetButton.setOnClickListener(mCallback21);
            this.pushUpButton.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        app.ui.workout.WorkoutViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local variable, and with none set, clicks do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Any source id other than 1 or 2 is ignored.
            if (sourceId == 1) {
                viewModel.startResting();
            } else if (sourceId == 2) {
                viewModel.completeRep();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Completed
        flag 1 (0x2L): ProgressText
        flag 2 (0x4L): Total
        flag 3 (0x8L): Remaining
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
