/*
 * Navigation action from the rest screen to the workout screen. getActionId names the graph action
 * and getArguments copies an optional levelNumber from the map into a Bundle. Neither constructor
 * fills the map, so levelNumber is present only if a caller puts it into the public arguments map.
 * equals, hashCode and toString all read getLevelNumber, so they need that entry.
 */
package app.rest;

import android.os.Bundle;

import com.seltavio.pushupschallenge.R;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionRestFragmentToWorkoutFragment implements NavDirections {

    public final HashMap arguments = new HashMap();


    /**
     * The directions object is accepted but not stored or read.
     */
    public ActionRestFragmentToWorkoutFragment(RestFragmentDirections directions) {
    }

    public ActionRestFragmentToWorkoutFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only a present key is copied. Otherwise the returned Bundle is empty.
        if (arguments.containsKey("levelNumber")) {
            int levelNumber = (int) arguments.get("levelNumber");
            __result.putInt("levelNumber", levelNumber);
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public int getLevelNumber() {
        // Unboxes the stored Integer, so the "levelNumber" entry must be present.
        return (int) arguments.get("levelNumber");
    }


    @Override
    public int getActionId() {
        // This generated resource id picks the action in the navigation graph that the controller
        // follows.
        return R.id.action_restFragment_to_workoutFragment;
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
        ActionRestFragmentToWorkoutFragment that = (ActionRestFragmentToWorkoutFragment) object;
        if (arguments.containsKey("levelNumber") != that.arguments.containsKey("levelNumber")) {
            return false;
        }
        // Reached only when both sides agree on presence. Unlike the Args classes, there is no
        // presence guard here, so both objects need levelNumber.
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
        // Example: levelNumber 3 gives 31*1+3 = 34, then 34*31 plus the action id.
        result = 31 * result + getLevelNumber();
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Builds the text through getLevelNumber, so it also needs levelNumber to be set.
        return "ActionRestFragmentToWorkoutFragment(actionId=" + getActionId() + "){"
                + "levelNumber=" + getLevelNumber()
                + "}";
    }
}
