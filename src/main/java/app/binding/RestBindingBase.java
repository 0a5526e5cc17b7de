/*
 * Holds the container, the button and the view model for the rest layout. A subclass supplies the
 * views and implements setViewModel().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.rest.RestViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RestBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final LinearLayout container;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public RestViewModel viewModel;

    public abstract void setViewModel(RestViewModel viewModel);

    /**
     * Of the five views passed in, only container and button are stored. The card, the round image
     * and the title text are dropped.
     */
    public RestBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardTitleRest, LinearLayout container, ImageView roundViewRest, MaterialButton button, MaterialTextView textTitleRest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
    }
}
