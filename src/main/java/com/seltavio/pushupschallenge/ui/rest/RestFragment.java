package com.seltavio.pushupschallenge.ui.rest;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.seltavio.pushupschallenge.R;

import d.m.d.c_2;
import d.p.a0;
import d.p.b0;
import d.p.c0;
import d.p.t;

import app.util.helpers.Helpers;
import app.pushups.AdUnitIds;
import app.pushups.NativeAdLoader;
import app.pushups.SpeechHelper;
import app.binding.RestBindingBase;
import app.rest.ActionRestFragmentToWorkoutFragment;
import app.rest.RestFragmentArgs;
import app.rest.RestViewModel;
import support.navigation.helpers.common.FragmentHelpers;

import h.p.c.h_2;

import java.util.HashMap;

/**
 * Rest screen for one level. It speaks the countdown, shows a native ad, and goes back to the
 * workout for the same level when the view model reports finished.
 */
public final class RestFragment extends Fragment {

    public RestViewModel restViewModel;

    public SpeechHelper speechHelper;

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
        String canonicalName = RestViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Matches ViewModelProvider's default key for RestViewModel, so an instance already stored
        // under it is reused rather than created again.
        String key = Helpers.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        a0 model = store.a(key);
        if (RestViewModel.class.isInstance(model)) {
            if (factory instanceof b0.e_2) {
                ((b0.e_2) factory).a(model);
            }
        } else {
            model = factory instanceof b0.c_2 ? ((b0.c_2) factory).a(key, RestViewModel.class) : factory.a(RestViewModel.class);
            // A model displaced from the store under the same key gets b() before it is dropped.
            a0 previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        h_2.a(model, "ViewModelProviders.of(th\u2026estViewModel::class.java)");
        restViewModel = (RestViewModel) model;
        ViewDataBinding binding = d.l.f_2.a(inflater, R.layout.fragment_rest, container, false);
        h_2.a(binding, "DataBindingUtil.inflate(…t_rest, container, false)");
        RestBindingBase restBinding = (RestBindingBase) binding;
        // The arguments bundle is required. Without it, throw null raises a NullPointerException
        // before anything is bound.
        Bundle arguments = m();
        if (arguments == null) {
            h_2.a();
            throw null;
        }
        RestFragmentArgs args = RestFragmentArgs.fromBundle(arguments);
        h_2.a(args, "RestFragmentArgs.fromBundle(arguments!!)");
        // Final so the finish observer can send this same level on to the workout screen.
        final int levelNumber = args.getLevelNumber();
        if (restViewModel == null) {
            h_2.b("restViewModel");
            throw null;
        }
        restBinding.setViewModel(restViewModel);
        restBinding.a(this);

        LinearLayout container1 = restBinding.container;
        h_2.a(container1, "binding.nativeAdContainer");
        // The ad loader needs the hosting activity. A null activity ends in throw null, so the
        // view must be created while attached.
        c_2 activity = this.h();
        if (activity == null) {
            h_2.a();
            throw null;
        }

        h_2.a(activity, "activity!!");
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, container1);
        AdUnitIds.Companion.getInterstitialId();
        nativeAdLoader.loadAd("ca-app-pub-0000000000000000/0000000000");

        if (restViewModel == null) {
            h_2.b("restViewModel");
            throw null;
        }
        restViewModel.getFinishedData().a(this.J(), new t() {
            @Override
            public void a(Object value) {
                Boolean it = (Boolean) value;
                h_2.a(it, "it");
                if (it) {
                    // Only a true value navigates. resetFinished runs after the navigation call
                    // and only in that case.
                    NavController navController = FragmentHelpers.findNavController(RestFragment.this);
                    ActionRestFragmentToWorkoutFragment direction = new ActionRestFragmentToWorkoutFragment(null);
                    // The workout receives the levelNumber this rest screen was opened with.
                    direction.arguments.put("levelNumber", levelNumber);
                    navController.a(direction);
                    if (restViewModel == null) {
                        h_2.b("restViewModel");
                        throw null;
                    }
                    restViewModel.resetFinished();
                }

            }
        });
        if (restViewModel == null) {
            h_2.b("restViewModel");
            throw null;
        }
        restViewModel.getTimeRemaining().a(this.J(), new t() {
            @Override
            public void a(Object value) {
                Long it = (Long) value;
                // Values above 27 speak the rest phrase instead of a number, and 27 and below are
                // read out as digits. For example, 30 speaks the phrase and 12 speaks "12".
                if (it > 27L) {

                    SpeechHelper speechHelper = getSpeechHelper();
                    if (speechHelper != null) {
                        // The phrase comes from string resources, so it follows the device locale,
                        // while counts are spoken as plain digits.
                        String text = RestFragment.this.a(R.string.take_rest_speak);
                        h_2.a(text, "getString(R.string.take_rest_speak)");
                        speechHelper.speak(text);
                    }
                } else {
                    SpeechHelper speechHelper = getSpeechHelper();
                    if (speechHelper != null) {
                        speechHelper.speak(String.valueOf(it));
                    }
                }


            }
        });
        return restBinding.f;
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            h_2.a("context");
            throw null;
        }
        super.onAttach(context);
        // onAttach runs before onCreateView, so the helper exists by the time the countdown
        // observer first fires. It is released in onDestroy, not onDestroyView.
        speechHelper = new SpeechHelper(context);
        if (speechHelper != null) {
            speechHelper.initialize();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (speechHelper != null) {
            // Pausing only stops the current utterance. The helper itself stays until onDestroy
            // releases it.
            TextToSpeech textToSpeech = speechHelper.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechHelper != null) {
            speechHelper.release();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    public final SpeechHelper getSpeechHelper() {
        return this.speechHelper;
    }



}
