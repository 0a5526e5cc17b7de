/*
 * Inflates the how-to-use layout for this fragment and makes sure a HowToUseViewModel exists in
 * the fragment's ViewModelStore, though the view model is only null-checked and never bound to the
 * view. When the view is destroyed, the optional view cache map is emptied.
 */
package com.seltavio.pushupschallenge.ui.howtouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltavio.pushupschallenge.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.complete.model.HowToUseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Shows fragment_how_to_use after fetching or creating a HowToUseViewModel in its ViewModelStore.
 */
public final class HowToUseFragment extends Fragment {

    /**
     * Optional map that is emptied in onDestroyView; it may stay null, which clearViewCache allows
     * for.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater makes throwNpe throw, so the throw null after it only marks the end of
        // this branch for Java.
        if (inflater == null) {
            Intrinsics.throwNpe("inflater");
            throw null;
        }
        // Reuse the stored view model or create it through the factory
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The provider returns the instance already held in this fragment's store, so the factory
        // only runs when none exists yet.
        HowToUseViewModel viewModel = new ViewModelProvider(store, factory).get(HowToUseViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026UseViewModel::class.java)");
        View rootView = inflater.inflate(R.layout.fragment_how_to_use, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Does nothing when viewCache is null.
     */
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }
}
