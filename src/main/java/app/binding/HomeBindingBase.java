/*
 * Keeps the image and the button that FragmentHomeBinding finds in its layout, so callers can
 * reach them as icon and button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HomeBindingBase extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView icon;

    /**
     * The argument order is image, then button.
     */
    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
    }
}
