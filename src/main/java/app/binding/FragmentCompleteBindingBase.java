/*
 * Stores the views and the view model that FragmentCompleteBinding works with. The subclass finds
 * the views in its layout and passes them to the constructor in a fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.complete.CompleteViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only four of the passed views are kept. Both cards, the question, the image and the title text
 * are accepted but not stored.
 */
public abstract class FragmentCompleteBindingBase extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final MaterialTextView levelText;
    /**
     * FragmentCompleteBinding attaches its click listeners for positions 1 and 2 to easyChoice and
     * hardChoice when flag bit 2 is set.
     */
    public final MaterialTextView hardChoice;
    public final MaterialTextView easyChoice;
    /**
     * Starts null. The subclass's onItemClick() and executeBindings() both check for null before
     * calling it.
     */
    public CompleteViewModel viewModel;

    public abstract void setViewModel(CompleteViewModel completeViewModel);

    public FragmentCompleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardTitleComplete, MaterialCardView cardTitleOneComplete, MaterialTextView easyChoice, MaterialTextView hardChoice, LinearLayout adContainer, MaterialTextView questionText, ImageView shield, MaterialTextView textTitleComplete, MaterialTextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easyChoice = easyChoice;
        this.hardChoice = hardChoice;
        this.adContainer = adContainer;
        this.levelText = levelText;
    }
}
