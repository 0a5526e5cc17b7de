package com.seltavio.pushupschallenge.ui.howtouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltavio.pushupschallenge.R;

import d.p.a0;
import d.p.b0;
import d.p.c0;

import app.complete.model.CompleteViewModel;

import app.util.helpers.Helpers;

import h.p.c.h_2;

import java.util.HashMap;

/**
 * Shows fragment_how_to_use after fetching or creating a CompleteViewModel in the store from d().
 */
public final class HowToUseFragment extends Fragment {

    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            h_2.a("inflater");
            throw null;
        }
        // Reuse the stored view model or create it through the factory
        c0 store = d();
        b0.b_2 factory = e();
        // getCanonicalName returns null for local and anonymous classes, so there is no name to
        // build the store key from.
        String canonicalName = CompleteViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default key, so any default-key lookup of
        // CompleteViewModel in this store gets this instance.
        String key = Helpers.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        a0 model = store.a(key);
        if (CompleteViewModel.class.isInstance(model)) {
            if (factory instanceof b0.e_2) {
                ((b0.e_2) factory).a(model);
            }
        } else {
            model = factory instanceof b0.c_2 ? ((b0.c_2) factory).a(key, CompleteViewModel.class) : factory.a(CompleteViewModel.class);
            a0 previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        h_2.a(model, "ViewModelProviders.of(th\u2026UseViewModel::class.java)");
        CompleteViewModel viewModel = (CompleteViewModel) model;
        // attachToRoot is false because the returned view is added to container by the fragment
        // machinery; passing true would attach it twice.
        View rootView = inflater.inflate(R.layout.fragment_how_to_use, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }
}
