/*
 * A common base for title-only layouts such as FragmentHowToUseBinding. It forwards to
 * ViewDataBinding and stores none of the three views it receives.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBindingBase extends ViewDataBinding {
    public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView materialCardView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
