/*
 * Builds a HomeViewModel for a ViewModelProvider from a ChallengeDao and the Application that are
 * fixed at construction.
 */
package app.complete.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pushups.data.ChallengeDao;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {

    public final ChallengeDao dataSource;
    public final Application application;


    public HomeViewModelFactory(ChallengeDao dataSource, Application application) {
        // Kotlin null checks stop a null DAO or Application at construction.
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.dataSource = dataSource;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Any supertype of HomeViewModel also passes this test and gets a HomeViewModel. Every
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(this.dataSource, this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
