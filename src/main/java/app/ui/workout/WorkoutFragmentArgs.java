package app.ui.workout;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the workout screen; levelNumber is 0 when the incoming bundle lacks it, as when
 * the begin button opens the workout.
 */
public class WorkoutFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static app.ui.workout.WorkoutFragmentArgs fromBundle(Bundle bundle) {
        app.ui.workout.WorkoutFragmentArgs __result = new app.ui.workout.WorkoutFragmentArgs();
        bundle.setClassLoader(app.ui.workout.WorkoutFragmentArgs.class.getClassLoader());
        __result.arguments.put("levelNumber", bundle.getInt("levelNumber", 0));
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLevelNumber() {
        return (int) arguments.get("levelNumber");
    }
}
