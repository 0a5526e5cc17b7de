/*
 * Builds a CompleteViewModel for a ViewModelProvider from a level number, a ChallengeDao and the
 * Application that are fixed at construction. create hands these three values to the new model.
 */
package app.complete;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pushups.data.ChallengeDao;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteViewModelFactory implements ViewModelProvider.Factory {

    public final int levelNumber;
    public final ChallengeDao dataSource;
    public final Application application;

    public CompleteViewModelFactory(int levelNumber, ChallengeDao dataSource, Application application) {
        // Kotlin's null checks reject a null DAO or Application here, not later inside the model.
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.levelNumber = levelNumber;
        this.dataSource = dataSource;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // isAssignableFrom also accepts any supertype of CompleteViewModel, such as ViewModel
        // itself, and still returns a CompleteViewModel.
        if (modelClass.isAssignableFrom(CompleteViewModel.class)) {
            return (T) new CompleteViewModel(this.levelNumber, this.dataSource, this.application);
        }
        // Any class that CompleteViewModel cannot be assigned to ends here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
