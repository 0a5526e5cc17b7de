/*
 * Holds the action button and recycler view of a training-plan screen, plus the current
 * TrainingPlanViewModel, which a subclass binds and reads on clicks.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.training.TrainingPlanViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView recycler;
    // variables
    public TrainingPlanViewModel mViewModel;

    public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , RecyclerView recycler
        , MaterialTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recycler = recycler;
    }
    /**
     * RecyclerBinding's version stores mViewModel and requests a rebind. Its click handler reads
     * mViewModel when the action button is pressed.
     */
    public abstract void setViewModel(TrainingPlanViewModel viewModel);
}
