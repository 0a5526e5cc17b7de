/*
 * Click listener for one level card. It passes the card's position and the level's completion flag
 * to the function held by the adapter's click handler.
 */
package app.training;

import android.view.View;

public final class LevelItemClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final  LevelData level;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Both branches pass the same position and differ only in the completion flag passed with
        // it.
        if (this.level.isComplete) {

            this.adapter.clickHandler.clickListener.invoke(this.position, true);


        } else {
            this.adapter.clickHandler.clickListener.invoke(this.position, false);
        }

    }

    public LevelItemClickListener( LevelAdapter adapter, LevelData level, int position) {
        this.adapter=adapter;
        this.level=level;
        this.position=position;
    }
}
