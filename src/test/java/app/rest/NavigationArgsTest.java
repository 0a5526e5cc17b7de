/*
 * Checks levelNumber on both sides of navigation: three argument classes read it from a Bundle,
 * and four workout-related actions write it. level builds the incoming Bundle, and assertAction
 * compares an action's id and argument.
 */
package app.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.seltavio.pushupschallenge.R;

import app.complete.CompleteFragmentArgs;
import app.pushups.challenge.ui.workout.WorkoutFragmentDirections;
import app.training.ActionTrainingPlanToWorkoutFragment;
import app.ui.workout.WorkoutFragmentArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The levelNumber argument as each screen reads it and as each action sends it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationArgsTest {

    /**
     * Builds a Bundle holding only levelNumber, as a screen receives it.
     */
    private static Bundle level(int number) {
        Bundle bundle = new Bundle();
        bundle.putInt("levelNumber", number);
        return bundle;
    }

    @Test
    public void argsReadLevelNumberAndOnlyTheWorkoutHasADefault() {
        assertEquals(3, RestFragmentArgs.fromBundle(level(3)).getLevelNumber());
        assertEquals(4, CompleteFragmentArgs.fromBundle(level(4)).getLevelNumber());
        assertEquals(5, WorkoutFragmentArgs.fromBundle(level(5)).getLevelNumber());
        // An empty Bundle yields the workout's default of 0.
        assertEquals(0, WorkoutFragmentArgs.fromBundle(new Bundle()).getLevelNumber());
        // rest and complete store no default: reading a missing level fails
        assertThrows(NullPointerException.class, () -> RestFragmentArgs.fromBundle(new Bundle()).getLevelNumber());
        assertThrows(NullPointerException.class, () -> CompleteFragmentArgs.fromBundle(new Bundle()).getLevelNumber());
    }

    private static void assertAction(int id, int level, NavDirections action) {
        assertEquals(id, action.getActionId());
        // The -1 fallback makes a missing levelNumber fail the comparison instead of reading as 0.
        assertEquals(level, action.getArguments().getInt("levelNumber", -1));
    }

    @Test
    public void actionsCarryTheirIdAndLevelNumber() {
        // The constructor argument is null here; levelNumber is written straight into the public
        // arguments map.
        ActionRestFragmentToWorkoutFragment rest = new ActionRestFragmentToWorkoutFragment(null);
        ActionTrainingPlanToWorkoutFragment plan = new ActionTrainingPlanToWorkoutFragment();
        // the plan's begin button sends no level
        assertFalse(plan.getArguments().containsKey("levelNumber"));
        // Each action gets its own value from 6 to 9, so a mixed-up argument shows as a mismatch.
        rest.arguments.put("levelNumber", 6);
        plan.arguments.put("levelNumber", 7);
        assertAction(R.id.action_restFragment_to_workoutFragment, 6, rest);
        assertAction(R.id.action_trainingPlan_to_workoutFragment, 7, plan);
        // setLevelNumber returns the same LevelAction, so assertAction checks the chained result.
        assertAction(R.id.action_workoutFragment_to_restFragment, 8,
                WorkoutFragmentDirections.actionWorkoutFragmentToRestFragment().setLevelNumber(8));
        assertAction(R.id.action_workoutFragment_to_completedFragment, 9,
                WorkoutFragmentDirections.actionWorkoutFragmentToCompletedFragment().setLevelNumber(9));
    }
}
