package support.navigation.helpers.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.training.ActionTrainingPlanToWorkoutFragment;

/**
 * Navigation and view model lookups shared by the screens.
 */
public final class FragmentHelpers {

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static ViewModelProvider viewModelProvider(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment, factory);
    }

    /**
     * The training plan's action to the workout, with no levelNumber set yet.
     */
    public static ActionTrainingPlanToWorkoutFragment actionTrainingPlanToWorkoutFragment() {
        return new ActionTrainingPlanToWorkoutFragment();
    }
}
