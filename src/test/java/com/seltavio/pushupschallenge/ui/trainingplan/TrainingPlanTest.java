/*
 * Tests the plan list and how it links to the workout screen. startFilled saves a push-up count
 * and starts the app, so home writes the 30 levels. openPlan runs a navigation and waits until the
 * plan is shown and its adapter holds 30 items. card binds a fresh view holder for any position,
 * because the RecyclerView lays out only the visible cards. The tests check the titles and locks,
 * Level 1's rep pattern, the snackbar on a locked card and opening the workout by card or by
 * button. A last test checks that the card and the workout show the same five reps for counts in
 * each band.
 */
package com.seltavio.pushupschallenge.ui.trainingplan;

import static com.seltavio.pushupschallenge.TestApp.dao;
import static com.seltavio.pushupschallenge.TestApp.io;
import static com.seltavio.pushupschallenge.TestApp.shown;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;
import com.seltavio.pushupschallenge.ui.workout.WorkoutFragment;

import app.binding.RecyclerBindingBase;
import app.binding.WorkoutBinding;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainingPlanTest {

    /** Saves the push-up count and starts the app (home writes its 30 levels first). */
    public static MainActivity startFilled(int pushUps) {
        // commit writes synchronously, so the count is saved before the plan or workout reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("userDetails", Context.MODE_PRIVATE)
                .edit().putInt("numberOfPushUps", pushUps).commit();
        return TestApp.start();
    }

    /** Opens the plan from home, as Start does with a saved count, once its 30 levels are loaded. */
    private static RecyclerView openPlan(MainActivity activity, Runnable open) {
        open.run();
        TestApp.waitFor(() -> shown(activity) instanceof TrainingPlan);
        // The binding type is named explicitly because getBinding infers its return type from the
        // call site.
        RecyclerView list = DataBindingUtil.<RecyclerBindingBase>getBinding(shown(activity).getView()).recycler;
        // The adapter appears once levels load from Room on another thread, so the wait covers
        // both a null adapter and a partial count.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        return list;
    }

    /** The card the plan's adapter makes for a position (the list shows only a few at a time). */
    private static View card(RecyclerView list, int position) {
        // Creating and binding a holder does for any position what the list does for a visible
        // row, so off-screen levels can be checked too.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void planListsLevelsAndOpensWorkouts() {
        MainActivity activity = startFilled(20);
        NavController nav = TestApp.nav(activity);
        RecyclerView list = openPlan(activity, () -> activity.findViewById(R.id.startButton).performClick());
        assertEquals("Level 1", text(card(list, 0), R.id.tv));
        // With 20 saved push-ups this is the pattern the second test expects for 30, so 20 and 30
        // fall in one band.
        assertEquals("2 - 5 - 3 - 5 - 3", text(card(list, 0), R.id.tv2));
        for (int i = 1; i < 30; i++) {
            View card = card(list, i);
            assertEquals("Level " + (i + 1), text(card, R.id.tv));
            // Every locked level hides its rep line and shows the lock.
            assertEquals(View.GONE, card.findViewById(R.id.tv2).getVisibility());
            assertEquals(View.VISIBLE, card.findViewById(R.id.lockImage).getVisibility());
        }

        // Position 3 is Level 4, which is locked; the snackbar names Level 3, the one before it,
        // and the destination does not change.
        card(list, 3).performClick();
        TestApp.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Please Complete Level 3 to unlock this Level",
                text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        assertEquals(R.id.trainingPlan, nav.getCurrentDestination().getId());

        card(list, 0).performClick();
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.workoutFragment);
        // The card at position 0 passes index 0 as "levelNumber".
        assertEquals(0, shown(activity).getArguments().getInt("levelNumber", -1));

        nav.popBackStack();
        TestApp.waitFor(() -> shown(activity) instanceof TrainingPlan);
        // With only index 0 marked on a fresh fill, the action button also starts index 0.
        DataBindingUtil.<RecyclerBindingBase>getBinding(shown(activity).getView()).actionButton.performClick();
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.workoutFragment);
        assertEquals(0, shown(activity).getArguments().getInt("levelNumber", -1));
    }

    /** The card of Level 1 and the workout of Level 1 show the same reps in every count band. */
    @Test
    public void cardRepsMatchWorkoutSetsInEveryBand() {
        MainActivity activity = startFilled(0);
        NavController nav = TestApp.nav(activity);
        // Each of these counts gives a different Level 1 pattern, so they fall in four bands, with
        // 45 and 46 on either side of a boundary.
        int[] counts = {15, 30, 45, 46};
        String[] reps = {"2 - 3 - 2 - 2 - 3", "2 - 5 - 3 - 5 - 3", "2 - 6 - 6 - 5 - 3", "2 - 8 - 6 - 7 - 3"};
        for (int i = 0; i < counts.length; i++) {
            activity.getSharedPreferences("userDetails", Context.MODE_PRIVATE)
                    .edit().putInt("numberOfPushUps", counts[i]).commit();
            // Reopening the plan on each pass makes it read the count that was just committed.
            assertEquals(reps[i], text(card(openPlan(activity,
                    () -> nav.navigate(R.id.action_nav_home_to_trainingPlan)), 0), R.id.tv2));
            nav.popBackStack();

            // An empty Bundle starts the workout on level index 0, so its sets must match the card
            // at position 0.
            nav.navigate(R.id.workoutFragment, new Bundle());
            TestApp.waitFor(() -> shown(activity) instanceof WorkoutFragment);
            WorkoutBinding workout = DataBindingUtil.getBinding(shown(activity).getView());
            // The cycle texts come through data binding, so the test waits until pending bindings
            // have run before it reads them.
            TestApp.waitFor(() -> !workout.hasPendingBindings());
            assertEquals(reps[i], workout.firstCycle.getText() + " - " + workout.secondCycle.getText() + " - "
                    + workout.thirdCycle.getText() + " - " + workout.fourthCycle.getText() + " - "
                    + workout.fifthCycle.getText());
            // Popping back to home gives the next pass the same starting point.
            nav.popBackStack();
        }
    }
}
