/*
 * Builds the workout screen's two outgoing actions, which differ only in destination id. Both
 * return a LevelAction whose optional levelNumber is copied into a fresh Bundle each time
 * navigation asks for arguments.
 */
package app.pushups.challenge.ui.workout;

import android.os.Bundle;

import com.seltavio.pushupschallenge.R;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation actions from the workout: to rest after a set, to the complete screen after the
 * last one. Each carries levelNumber once setLevelNumber has put it in.
 */
public class WorkoutFragmentDirections {

    public static LevelAction actionWorkoutFragmentToRestFragment() {
        return new LevelAction(R.id.action_workoutFragment_to_restFragment);
    }

    public static LevelAction actionWorkoutFragmentToCompletedFragment() {
        return new LevelAction(R.id.action_workoutFragment_to_completedFragment);
    }

    public static class LevelAction implements NavDirections {

        /**
         * Raw map: setLevelNumber boxes the int, and getArguments unboxes it when copying it into
         * the Bundle.
         */
        public final HashMap arguments = new HashMap();
        private final int actionId;

        LevelAction(int actionId) {
            this.actionId = actionId;
        }

        /**
         * Returns this, so callers chain it onto a factory method.
         */
        @SuppressWarnings("unchecked")
        public LevelAction setLevelNumber(int levelNumber) {
            arguments.put("levelNumber", levelNumber);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Without setLevelNumber the Bundle stays empty, so the reader's default applies; for
            // example getInt("levelNumber", -1) then returns -1.
            if (arguments.containsKey("levelNumber")) {
                __result.putInt("levelNumber", (int) arguments.get("levelNumber"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }
    }
}
