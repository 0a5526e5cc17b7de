package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.complete.CompleteViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only four of the passed views are kept. Both cards, the image and materialTextView4 are accepted
 * but not stored.
 */
public abstract class FragmentCompleteBindingBase extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final MaterialTextView questionText;
    public final MaterialTextView secondTitleText;
    public final MaterialTextView titleText;
    public CompleteViewModel viewModel;

    /**
     * Implementations must store the model and mark the binding dirty so the text is refreshed.
     */
    public abstract void setViewModel(CompleteViewModel completeViewModel);

    public FragmentCompleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayout linearLayout, MaterialTextView materialTextView3, ImageView imageView, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = materialTextView;
        this.secondTitleText = materialTextView2;
        this.adContainer = linearLayout;
        // questionText is the last argument, not the third text view.
        this.questionText = materialTextView5;
    }
}
