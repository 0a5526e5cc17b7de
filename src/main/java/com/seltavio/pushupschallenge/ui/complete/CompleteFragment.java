/*
 * Shows the level-complete screen for the level index passed in the navigation arguments.
 * onCreateView loads a native ad and an interstitial ad. It builds a CompleteViewModel from that
 * level, the shared ChallengeDatabase DAO and the application, and may show a rating dialog. A
 * back-press callback swallows presses and shows a toast until the view model's completed LiveData
 * turns true. Then the interstitial is shown if it is ready, the callback is removed, and a real
 * back press leaves the screen.
 */
package com.seltavio.pushupschallenge.ui.complete;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.pushups.AdUnitIds;
import app.pushups.NativeAdLoader;
import app.binding.FragmentCompleteBindingBase;
import app.pushups.data.ChallengeDao;
import app.complete.CompleteFragmentArgs;
import app.complete.CompleteViewModel;
import app.complete.DismissDialogClickListener;
import app.complete.RateDialogClickListener;
import app.complete.CompleteViewModelFactory;

import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.database.ChallengeDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompleteFragment extends Fragment {

    /**
     * Created in onCreateView. The completion observer calls clearCompleted on it after requesting
     * the back navigation.
     */
    public CompleteViewModel completeViewModel;
    /**
     * Private "userDetails" preferences, read for the isRatingDone flag.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Kept so the completion observer can remove it. While it stays registered and enabled, back
     * presses only show the toast.
     */
    public OnBackPressedCallback backPressedCallback;

    /**
     * Assigned in loadInterstitialAd, which onCreateView calls before registering the observer
     * that checks isLoaded.
     */
    public InterstitialAd interstitialAd;
    public HashMap viewCache;

    /**
     * Builds a fresh interstitial on each call and requests an ad. The listener requests again
     * whenever a load fails.
     */
    public final void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getActivity());
        AdUnitIds.Companion.getNativeId();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Data-binding inflation, so the layout's viewModel variable and ad container come from
        // the binding.
        final FragmentCompleteBindingBase binding = DataBindingUtil.inflate(inflater,R.layout.fragment_complete,container,false);

        LinearLayout nativeAdContainer = binding.adContainer;
        FragmentActivity nativeAdActivity = Objects.requireNonNull(getActivity());

        // Fills the layout's ad container with a native ad.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(nativeAdActivity,nativeAdContainer);
        AdUnitIds.Companion.getRewardedId();
        nativeAdLoader.loadAd("ca-app-pub-0000000000000000/2222222222");
        loadInterstitialAd();

        // Requires navigation arguments; requireNonNull throws when the fragment was started
        // without them.
        CompleteFragmentArgs completeFragmentArgs = CompleteFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));

        int levelNumber = completeFragmentArgs.getLevelNumber();

        Activity activity = Objects.requireNonNull(this.getActivity());
        Application application = activity.getApplication();
        // The application context is used for both the database singleton and the view-model
        // factory, along with the level index.
        ChallengeDao challengeDao = ChallengeDatabase.Companion.getInstance(application).challengeDao();
        CompleteViewModelFactory completeViewModelFactory = new CompleteViewModelFactory(levelNumber,challengeDao,application);

        // Scoped to this fragment, so the same view model, built by the factory with this level,
        // is returned across configuration changes.
        completeViewModel = ViewModelProviders.of(this,completeViewModelFactory).get(CompleteViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setViewModel(completeViewModel);

        sharedPreferences = Objects.requireNonNull(getActivity()).getSharedPreferences("userDetails", Context.MODE_PRIVATE);

        // The shown number is one more than the argument: levelNumber 4 displays as "5" between
        // the level and complete strings.
        completeViewModel.setLevelName(getResources().getString(R.string.level)+" "+(levelNumber+1)+" "+getResources().getString(R.string.complete));

        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        completeViewModel.getCompletedLiveData().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean completed) {
                if(completed){
                    // The ad is shown only if it has already loaded. Any exception from show is
                    // ignored, so leaving the screen still happens.
                    if(interstitialAd.isLoaded()) {
                        try {
                            interstitialAd.show();
                        } catch (Exception e) {
                            //do nothing
                        }
                    }

                    // The callback must be removed first. Otherwise onBackPressed would be routed
                    // back to the toast callback instead of navigating away.
                    Objects.requireNonNull(getBackPressedCallback()).remove();

                    Objects.requireNonNull(getActivity()).onBackPressed();

                    completeViewModel.clearCompleted();

                }

            }
        });

        // The dialog appears from levelNumber 5 (shown as level 6) onward, each time the view is
        // created, until isRatingDone is true. levelNumber 4 shows no dialog.
        if(levelNumber >=5){
            if(!sharedPreferences.getBoolean("isRatingDone", false)){

                Context context = this.getContext();

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(getString(R.string.rate_dialogue_question));
                builder.setMessage(getString(R.string.rate_dialogue_message));
                // Accept goes to RateDialogClickListener, which receives this fragment. Cancel
                // uses a shared dismiss listener.
                builder.setPositiveButton(getString(R.string.accept), new RateDialogClickListener(this));
                builder.setNegativeButton(getString(R.string.cancel), DismissDialogClickListener.INSTANCE);
                builder.create().show();
            }
        }

        // Back presses only show a hint until the level is completed
        final Function1<OnBackPressedCallback, Unit> showAnswerHint = new Function1<OnBackPressedCallback, Unit>() {
            @Override
            public Unit invoke(OnBackPressedCallback p1) {

                Toast.makeText(getActivity(),getString(R.string.toast_select_answer), Toast.LENGTH_SHORT).show();

                return Unit.INSTANCE;
            }
        };

        // Registered enabled, with this fragment as lifecycle owner, so the dispatcher drops it
        // when that lifecycle is destroyed.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        this.backPressedCallback = OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, showAnswerHint);
        OnBackPressedDispatcher onBackPressedDispatcher2 = Objects.requireNonNull(getActivity()).getOnBackPressedDispatcher();
        OnBackPressedCallback onBackPressedCallback = Objects.requireNonNull(backPressedCallback);
        onBackPressedDispatcher2.addCallback(this,onBackPressedCallback);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Read by the completion observer. It is null until onCreateView registers the callback, which
     * is why the caller wraps it in requireNonNull.
     */
    public final OnBackPressedCallback getBackPressedCallback() {
        return backPressedCallback;
    }
}
