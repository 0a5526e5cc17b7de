/*
 * Holds the four card-screen views that receive click listeners, plus the current view model, so
 * that a subclass can bind them. The constructor passes the binding component, root and
 * observed-field count straight to ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.seltavio.pushupschallenge.ui.userdetail.UserDetailViewModel;

public abstract class CardBindingBase extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final ImageButton prevButton;
    public final ImageButton nextButton;
    public final ImageView iconView;
    // variables
    public UserDetailViewModel mViewModel;

    public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardTitle
        , com.google.android.material.button.MaterialButton primaryButton
        , ImageButton prevButton
        , ImageButton nextButton
        , ImageView iconView
        , MaterialTextView textTitle
        ) {
        // _localFieldCount sets how many LiveData slots the subclass can register, and CardBinding
        // passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.iconView = iconView;
    }
    /**
     * CardBinding's version stores mViewModel, sets bit 0x4 and requests a rebind.
     */
    public abstract void setViewModel(UserDetailViewModel viewModel);
}
