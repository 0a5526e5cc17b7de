/*
 * View click listener bound to a fixed position. On click it hands that position and the clicked
 * view to an ItemClickCallback.
 */
package app.ui.click;

import android.view.View;

public final class ClickListenerWithPosition implements View.OnClickListener {

    public final ItemClickCallback listener;
    public final int position;

    public ClickListenerWithPosition(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one given at construction, so the listener must be rebuilt if the
        // item moves.
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
