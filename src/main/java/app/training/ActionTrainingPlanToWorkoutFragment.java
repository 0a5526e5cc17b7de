/*
 * Navigation action from the training plan to the workout screen. getActionId gives its graph id
 * and getArguments packs an optional levelNumber into a Bundle. Both constructors leave the map
 * empty, so levelNumber exists only after a caller puts it into arguments. equals, hashCode and
 * toString go through getLevelNumber and so need that entry.
 */
package app.training;

import android.os.Bundle;

import com.seltavio.pushupschallenge.R;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionTrainingPlanToWorkoutFragment implements NavDirections {

    public final HashMap arguments = new HashMap();


    /**
     * The directions argument is neither stored nor used.
     */
    public ActionTrainingPlanToWorkoutFragment(TrainingPlanFragmentDirections directions) {
    }

    public ActionTrainingPlanToWorkoutFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An absent key leaves the Bundle with no "levelNumber" at all, not a 0.
        if (arguments.containsKey("levelNumber")) {
            int levelNumber = (int) arguments.get("levelNumber");
            __result.putInt("levelNumber", levelNumber);
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public int getLevelNumber() {
        // Unboxing a missing entry throws, so levelNumber must be in the map first.
        return (int) arguments.get("levelNumber");
    }


    @Override
    public int getActionId() {
        // Generated id that the navigation controller uses to find this action in the graph.
        return R.id.action_trainingPlan_to_workoutFragment;
    }


    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionTrainingPlanToWorkoutFragment that = (ActionTrainingPlanToWorkoutFragment) object;
        if (arguments.containsKey("levelNumber") != that.arguments.containsKey("levelNumber")) {
            return false;
        }
        // Runs after presence matched, and it unboxes both values with no containsKey guard.
        if (getLevelNumber() != that.getLevelNumber()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With levelNumber 2: 31+2 = 33, then 33*31 plus the action id.
        result = 31 * result + getLevelNumber();
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Calls getLevelNumber, so it cannot print an instance that lacks levelNumber.
        return "ActionTrainingPlanToWorkoutFragment(actionId=" + getActionId() + "){"
                + "levelNumber=" + getLevelNumber()
                + "}";
    }
}
