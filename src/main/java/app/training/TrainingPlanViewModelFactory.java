/*
 * Builds a TrainingPlanViewModel for a ViewModelProvider from a ChallengeDao and the Application
 * that are captured at construction.
 */
package app.training;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pushups.data.ChallengeDao;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingPlanViewModelFactory implements ViewModelProvider.Factory {
    public final ChallengeDao dataSource;
    public final Application application;

    public TrainingPlanViewModelFactory(ChallengeDao dataSource, Application application) {
        // Kotlin null checks fail at construction if the DAO or Application is null.
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.dataSource = dataSource;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Requests for TrainingPlanViewModel or any supertype of it get a new
        // TrainingPlanViewModel.
        if (modelClass.isAssignableFrom(TrainingPlanViewModel.class)) {
            return (T) new TrainingPlanViewModel(this.dataSource, this.application);
        }
        // Every other class ends with IllegalArgumentException.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
