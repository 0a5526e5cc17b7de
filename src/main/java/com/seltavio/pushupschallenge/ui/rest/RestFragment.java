/*
 * Runs the rest countdown screen: it binds RestViewModel to the fragment_rest layout, loads a
 * native ad into the layout's container, and reacts to two LiveData streams from the view model.
 * Each time-remaining update is spoken through a SpeechHelper built in onAttach. A true finished
 * value navigates to the workout screen with the same level number and then clears the flag.
 * Speech is stopped in onPause and SpeechHelper.stop is called in onDestroy, so the helper must
 * come from onAttach before the observers fire.
 */
package com.seltavio.pushupschallenge.ui.rest;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;

import com.seltavio.pushupschallenge.R;

import app.pushups.AdUnitIds;
import app.pushups.NativeAdLoader;
import app.pushups.SpeechHelper;
import app.binding.RestBindingBase;
import app.rest.ActionRestFragmentToWorkoutFragment;
import app.rest.RestFragmentArgs;
import app.rest.RestViewModel;
import support.navigation.helpers.common.FragmentHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RestFragment extends Fragment {

    /**
     * Set in onCreateView; each later use is guarded by a null check that throws
     * UninitializedPropertyAccessException.
     */
    public RestViewModel restViewModel;

    /**
     * Built and started in onAttach, which runs before onCreateView, so the time observer can use
     * it; the observers still check it for null.
     */
    public SpeechHelper speechHelper;

    /**
     * Optional map emptied in onDestroyView; it may stay null.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater makes throwNpe throw; throw null only ends the branch for Java.
        if (inflater == null) {
            Intrinsics.throwNpe("inflater");
            throw null;
        }
        // Reuse the stored view model or create it through the factory
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // Scoped to this fragment's ViewModelStore, so the same RestViewModel is returned while
        // that store lives.
        restViewModel = new ViewModelProvider(store, factory).get(RestViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(restViewModel, "ViewModelProviders.of(th\u2026estViewModel::class.java)");
        RestBindingBase restBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rest, container, false);
        Intrinsics.checkExpressionValueIsNotNull(restBinding, "DataBindingUtil.inflate(…t_rest, container, false)");
        // The fragment needs an arguments bundle holding levelNumber; without one, throwNpe ends
        // creation with an exception.
        Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        RestFragmentArgs args = RestFragmentArgs.fromBundle(arguments);
        Intrinsics.checkExpressionValueIsNotNull(args, "RestFragmentArgs.fromBundle(arguments!!)");
        // Held in a final local so the finished observer can pass the same level on to the workout
        // screen.
        final int levelNumber = args.getLevelNumber();
        if (restViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restViewModel");
            throw null;
        }
        restBinding.setViewModel(restViewModel);
        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed.
        restBinding.setLifecycleOwner(this.getViewLifecycleOwner());

        LinearLayout adContainer = restBinding.container;
        Intrinsics.checkExpressionValueIsNotNull(adContainer, "binding.nativeAdContainer");
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The loader gets the activity and the layout's container LinearLayout, into which the ad
        // is placed.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(activity, adContainer);
        AdUnitIds.Companion.getInterstitialId();
        nativeAdLoader.loadAd("ca-app-pub-0000000000000000/0000000000");

        if (restViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restViewModel");
            throw null;
        }
        // LiveData hands its latest value to each new observer, so without resetFinished a
        // recreated view would see true again and navigate at once.
        restViewModel.getFinishedData().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean it = (Boolean) value;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                if (it) {
                    NavController navController = FragmentHelpers.findNavController(RestFragment.this);
                    // The direction starts with null and then gets levelNumber put into its
                    // arguments map, so the workout screen receives the level this rest belongs
                    // to.
                    ActionRestFragmentToWorkoutFragment direction = new ActionRestFragmentToWorkoutFragment(null);
                    direction.arguments.put("levelNumber", levelNumber);
                    navController.navigate(direction);
                    if (restViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("restViewModel");
                        throw null;
                    }
                    restViewModel.resetFinished();
                }

            }
        });
        if (restViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restViewModel");
            throw null;
        }
        // Every update is spoken. For example, 30 or 28 speaks the take_rest_speak string, while
        // 27 or any lower value speaks the number itself, such as "27".
        restViewModel.getTimeRemaining().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Long it = (Long) value;
                if (it > 27L) {

                    SpeechHelper speechHelper = getSpeechHelper();
                    // No speech happens if the helper is null; the update is then skipped.
                    if (speechHelper != null) {
                        String text = RestFragment.this.getString(R.string.take_rest_speak);
                        Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.take_rest_speak)");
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
        return restBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        }
        super.onAttach(context);
        // A fresh SpeechHelper is made on each attach with the attaching context and started right
        // away.
        speechHelper = new SpeechHelper(context);
        if (speechHelper != null) {
            speechHelper.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (speechHelper != null) {
            // Only the current utterance is halted, through the helper's TextToSpeech field; the
            // helper itself is kept for when the fragment resumes.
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
            // Called once per fragment destruction. This is the counterpart to start in onAttach.
            speechHelper.stop();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Used by the time-remaining observer, which checks the result for null before speaking.
     */
    public final SpeechHelper getSpeechHelper() {
        return this.speechHelper;
    }



}
