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

    public static ActionWorkoutFragmentToRestFragment actionWorkoutFragmentToRestFragment() {
        return new ActionWorkoutFragmentToRestFragment();
    }

    public static ActionWorkoutFragmentToCompletedFragment actionWorkoutFragmentToCompletedFragment() {
        return new ActionWorkoutFragmentToCompletedFragment();
    }

    public static class ActionWorkoutFragmentToRestFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionWorkoutFragmentToRestFragment setLevelNumber(int levelNumber) {
            arguments.put("levelNumber", levelNumber);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("levelNumber")) {
                __result.putInt("levelNumber", (int) arguments.get("levelNumber"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_workoutFragment_to_restFragment;
        }
    }

    public static class ActionWorkoutFragmentToCompletedFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionWorkoutFragmentToCompletedFragment setLevelNumber(int levelNumber) {
            arguments.put("levelNumber", levelNumber);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("levelNumber")) {
                __result.putInt("levelNumber", (int) arguments.get("levelNumber"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_workoutFragment_to_completedFragment;
        }
    }
}
