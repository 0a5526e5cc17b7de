/*
 * Holds the workout screen's five cycle text views, progress bar, end-set image and push-up
 * button, plus the current WorkoutViewModel, so that WorkoutBinding can bind them. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and stores the
 * views it is given. Which mapping slot ends up in each field depends only on the argument order
 * WorkoutBinding uses.
 */
package app.binding;

import android.view.View;

public abstract class WorkoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView thirdCycle;
    public final android.widget.TextView firstCycle;
    public final android.widget.TextView secondCycle;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView endSetButton;
    public final android.widget.TextView fourthCycle;
    public final com.google.android.material.button.MaterialButton pushUpButton;
    public final android.widget.TextView fifthCycle;
    // variables
    public app.ui.workout.WorkoutViewModel mViewModel;

    public WorkoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardTitleWorkout
        , android.widget.TextView thirdCycle
        , android.widget.TextView firstCycle
        , android.widget.TextView secondCycle
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView endSetButton
        , android.widget.TextView fourthCycle
        , com.google.android.material.button.MaterialButton pushUpButton
        , com.google.android.material.textview.MaterialTextView textTitleWorkout
        , android.widget.TextView fifthCycle
        ) {
        // _localFieldCount is the number of LiveData slots a subclass may register, and
        // WorkoutBinding passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.thirdCycle = thirdCycle;
        this.firstCycle = firstCycle;
        this.secondCycle = secondCycle;
        this.progressBar = progressBar;
        this.endSetButton = endSetButton;
        this.fourthCycle = fourthCycle;
        // WorkoutBinding gives the push-up button click source 2, which completes a rep.
        this.pushUpButton = pushUpButton;
        this.fifthCycle = fifthCycle;
    }
    /**
     * WorkoutBinding's version stores mViewModel and sets bit 0x10, so the next pass reads every
     * value again, including the five counts.
     */
    public abstract void setViewModel(app.ui.workout.WorkoutViewModel viewModel);
}
