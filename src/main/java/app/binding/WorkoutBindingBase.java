package app.binding;

import android.view.View;

/**
 * Holds the workout screen's views. The card and title-text views passed to the constructor are
 * not stored.
 */
public abstract class WorkoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView hundredthsText;
    public final android.widget.TextView lapText;
    public final android.widget.TextView minutesText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView resetButton;
    public final android.widget.TextView secondsText;
    public final com.google.android.material.button.MaterialButton tenthsText;
    public final android.widget.TextView toggleButton;
    // variables
    public app.ui.workout.WorkoutViewModel mViewModel;

    public WorkoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardTitleWorkout
        , android.widget.TextView hundredthsText
        , android.widget.TextView lapText
        , android.widget.TextView minutesText
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView resetButton
        , android.widget.TextView secondsText
        , com.google.android.material.button.MaterialButton textCount
        , com.google.android.material.textview.MaterialTextView textTitleWorkout
        , android.widget.TextView toggleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hundredthsText = hundredthsText;
        this.lapText = lapText;
        this.minutesText = minutesText;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
        this.secondsText = secondsText;
        // The button passed as textCount is stored as tenthsText. WorkoutBinding gives it click
        // source 2, which completes a rep.
        this.tenthsText = textCount;
        this.toggleButton = toggleButton;
    }
    public abstract void setViewModel(app.ui.workout.WorkoutViewModel ViewModel);
}
