/*
 * RecyclerView adapter that shows one card per element of levels. Completed levels show a tick,
 * their title and a five-value set line, and other levels show a lock. numberOfPushUps chooses how
 * much is added to the middle three values. Each bind attaches a LevelItemClickListener that
 * carries the level and its position and forwards clicks to the LevelClickHandler given at
 * construction.
 */
package app.training;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.pushupschallenge.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LevelAdapter extends RecyclerView.Adapter {
    /**
     * Public and 0 until assigned, so by default the first branch shows the stored values.
     */
    public int numberOfPushUps;
    /**
     * Raw list that starts as Kotlin's shared empty list, so getItemCount is 0 until a list is
     * assigned. Every element must be a LevelData, because binding casts it.
     */
    public List levels;
    public final LevelClickHandler clickHandler;

    public LevelAdapter( LevelClickHandler clickHandler) {
        super();
        Intrinsics.checkParameterIsNotNull(clickHandler, "clickHandler");
        this.clickHandler = clickHandler;
        levels = EmptyList.INSTANCE;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates LevelViewHolder.
        LevelViewHolder levelViewHolder = (LevelViewHolder)holder;
        LevelData levelData = (LevelData)levels.get(position);
        // Recycled holders keep the previous item's visibility, so the tick is set in both cases.
        if (levelData.isComplete) {
            levelViewHolder.getTickView().setVisibility(View.VISIBLE);
        } else {
            levelViewHolder.getTickView().setVisibility(View.GONE);
        }

        // The same completion flag decides the title, the set line and the lock below.
        if (levelData.isComplete) {
            levelViewHolder.getTitleView().setText(levelData.getLevelName());
            // the middle sets get extra reps as the saved push-up count grows
            if (this.numberOfPushUps <= 15) {
                // Up to 15 push-ups the values are shown as stored; cycleArray needs at least five
                // entries in every branch.
                levelViewHolder.cycleView.setText(levelData.cycleArray[0] + " - " + levelData.cycleArray[1] + " - " + levelData.cycleArray[2] + " - " + levelData.cycleArray[3] + " - " + levelData.cycleArray[4]);
            } else if (this.numberOfPushUps <= 30) {
                // From 16 to 30 push-ups the first and last values stay unchanged. For [2, 3, 2, 2, 3] this
                // shows "2 - 5 - 3 - 5 - 3".
                levelViewHolder.cycleView.setText(levelData.cycleArray[0] + " - " + (levelData.cycleArray[1] + 2) + " - " + (levelData.cycleArray[2] + 1) + " - " + (levelData.cycleArray[3] + 3) + " - " + levelData.cycleArray[4]);
            } else if (this.numberOfPushUps <= 45) {
                // From 31 to 45 push-ups add 3, 4 and 3 to the middle three values.
                levelViewHolder.cycleView.setText(levelData.cycleArray[0] + " - " + (levelData.cycleArray[1] + 3) + " - " + (levelData.cycleArray[2] + 4) + " - " + (levelData.cycleArray[3] + 3) + " - " + levelData.cycleArray[4]);
            } else {
                // Above 45 push-ups the middle values get 5, 4 and 5.
                levelViewHolder.cycleView.setText(levelData.cycleArray[0] + " - " + (levelData.cycleArray[1] + 5) + " - " + (levelData.cycleArray[2] + 4) + " - " + (levelData.cycleArray[3] + 5) + " - " + levelData.cycleArray[4]);
            }

            // Visibility is set explicitly on each path, so a recycled card never keeps a lock or
            // a set line from another level.
            levelViewHolder.getLockView().setVisibility(View.GONE);
            levelViewHolder.cycleView.setVisibility(View.VISIBLE);
        } else {
            // Locked levels still show their name, but the set values stay hidden.
            levelViewHolder.getTitleView().setText(levelData.getLevelName());
            levelViewHolder.cycleView.setVisibility(View.GONE);
            levelViewHolder.getLockView().setVisibility(View.VISIBLE);
        }

        // A fresh listener per bind keeps the level and position in step with what this holder now
        // shows.
        levelViewHolder.itemCard.setOnClickListener(new LevelItemClickListener(this, levelData, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_level, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new LevelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Looks up the five child views once per holder, so binding does not search the layout again.
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView cycleView;
        public final ImageView lockImage;
        public final CardView itemCard;
        public final ImageView tickImage;

        public LevelViewHolder( View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.tv);
            // The Kotlin helper throws right away if item_level lacks this id, and the same holds
            // for each lookup below.
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv)");
            titleView = (TextView)view;
            view = itemView.findViewById(R.id.tv2);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv2)");
            this.cycleView = (TextView)view;
            view = itemView.findViewById(R.id.lockImage);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.lockImage)");
            this.lockImage = (ImageView)view;
            view = itemView.findViewById(R.id.item);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.item)");
            this.itemCard = (CardView)view;
            view = itemView.findViewById(R.id.tickImage);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tickImage)");
            this.tickImage = (ImageView)view;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ImageView getLockView() {
            return this.lockImage;
        }

        public final ImageView getTickView() {
            return this.tickImage;
        }
    }
}
