/*
 * Holds the inputs for WorkoutViewModel and hands them over when the ViewModelProvider asks for
 * that class. The constructor checks the three object inputs for null; the int workoutId needs no
 * check.
 */
package app.ui.workout;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pushups.data.ChallengeDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates only WorkoutViewModel, passing the cycle, level number, DAO and application given here.
 */
public final class WorkoutViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Kept as the caller's array, not a copy, so changes the caller makes before create runs reach
     * the new view model.
     */
    public final int[] cycleArray;
    public final int workoutId;
    public final ChallengeDao dataSource;
    public final Application application;

    public WorkoutViewModelFactory(int[] cycleArray, int workoutId, ChallengeDao dataSource, Application application) {
        Intrinsics.checkParameterIsNotNull(cycleArray, "cycleArray");
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.cycleArray = cycleArray;
        this.workoutId = workoutId;
        this.dataSource = dataSource;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Passes for WorkoutViewModel itself or a supertype such as ViewModel; any other class
        // throws.
        if (modelClass.isAssignableFrom(WorkoutViewModel.class)) {
            return (T) new WorkoutViewModel(this.cycleArray, this.workoutId, this.dataSource, this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
