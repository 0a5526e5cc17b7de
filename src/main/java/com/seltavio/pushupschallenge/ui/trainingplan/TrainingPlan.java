/*
 * Builds the training-plan screen, a RecyclerView of 30 levels. Each row combines a ChallengeData
 * row loaded by TrainingPlanViewModel with a per-level int array read from resources. The view
 * model is created through a factory that holds the ChallengeDao and the application. When loaded
 * turns true, one LevelData per level is built, handed to a LevelAdapter and the flag is reset.
 * Row clicks pass through LevelClickHandler to a listener that either opens the workout screen for
 * that level or shows a Snackbar. A separate loading flag opens the workout screen without a level
 * argument and is then stopped.
 */
package com.seltavio.pushupschallenge.ui.trainingplan;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.database.ChallengeDatabase;
import com.google.android.material.snackbar.Snackbar;

import app.util.helpers.Helpers;
import app.pushups.data.ChallengeDao;
import app.pushups.data.ChallengeData;
import app.binding.RecyclerBindingBase;
import app.training.ActionTrainingPlanToWorkoutFragment;
import app.training.LevelAdapter;
import app.training.LevelClickHandler;
import app.training.LevelData;
import app.training.TrainingPlanViewModel;
import app.training.TrainingPlanViewModelFactory;
import support.navigation.helpers.common.FragmentHelpers;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TrainingPlan extends Fragment {

    /**
     * The observers read this through the static getViewModel, which throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public TrainingPlanViewModel viewModel;
    /**
     * Taken from the ChallengeDatabase singleton for the application and passed to the view model
     * factory.
     */
    public ChallengeDao dataSource;
    /**
     * Thirty int arrays, where index i holds the cycle for level i, matching the position of day i
     * in the view model's days list.
     */
    public List<int[]> levelCycles;

    /**
     * Optional map emptied in onDestroyView; it may stay null.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwNpe("inflater");
            throw null;
        }
        // The training_plan_fragment layout has a recycler view and a viewModel variable, which
        // are filled in below.
        final RecyclerBindingBase recyclerBinding = DataBindingUtil
                .inflate(inflater, R.layout.training_plan_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(recyclerBinding,
                "DataBindingUtil.inflate(\u2026agment, container, false)");
        // A null result from getActivity() ends in throw null, a NullPointerException. The same check
        // comes before each later lookup of the activity.
        Activity currentActivity = getActivity();
        if (currentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(currentActivity, "this.activity!!");
        Application application = currentActivity.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "this.activity!!.application");
        Activity preferencesActivity = getActivity();
        if (preferencesActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A private "userDetails" file; only numberOfPushUps is read from it, once the levels have
        // loaded.
        final SharedPreferences sharedPreferences = preferencesActivity
                .getSharedPreferences("userDetails", Activity.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences,
                "activity!!.getSharedPreferences(\"userDetails\",0)");
        dataSource = ChallengeDatabase.Companion.getInstance(application).challengeDao();
        if (dataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
            throw null;
        }
        // The factory is only used when this fragment's store has no TrainingPlanViewModel yet;
        // otherwise the existing one is returned.
        viewModel = FragmentHelpers.viewModelProvider(this, new TrainingPlanViewModelFactory(dataSource, application)).get(TrainingPlanViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026lanViewModel::class.java)");
        // Filled only by the loaded observer and read by the click listener through
        // levelDataList.get(level).
        final ArrayList<LevelData> levelDataList = new ArrayList<>();
        recyclerBinding.setLifecycleOwner(TrainingPlan.this);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        recyclerBinding.setViewModel(viewModel);
        // Exactly 30 slots, filled in level order from index 0 to 29. The loaded loop and the
        // click listener both index by this order.
        int[][] cycleArrays = new int[30][];
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        cycleArrays[0] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelOneCycle);
        cycleArrays[1] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwoCycle);
        cycleArrays[2] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelThreeCycle);
        cycleArrays[3] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelFourCycle);
        cycleArrays[4] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelFiveCycle);
        cycleArrays[5] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelSixCycle);
        cycleArrays[6] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelSevenCycle);
        cycleArrays[7] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelEightCycle);
        cycleArrays[8] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelNineCycle);
        cycleArrays[9] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTenCycle);
        cycleArrays[10] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelElevenCycle);
        cycleArrays[11] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwelveCycle);
        cycleArrays[12] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelThirteenCycle);
        cycleArrays[13] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelFourteenCycle);
        cycleArrays[14] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelFifteenCycle);
        cycleArrays[15] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelSixteenCycle);
        cycleArrays[16] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelSeventeenCycle);
        cycleArrays[17] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelEighteenCycle);
        cycleArrays[18] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelNineteenCycle);
        cycleArrays[19] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyCycle);
        cycleArrays[20] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyOneCycle);
        cycleArrays[21] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyTwoCycle);
        cycleArrays[22] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyThreeCycle);
        cycleArrays[23] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyFourCycle);
        cycleArrays[24] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyFiveCycle);
        cycleArrays[25] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentySixCycle);
        cycleArrays[26] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentySevenCycle);
        cycleArrays[27] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyEightCycle);
        cycleArrays[28] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelTwentyNineCycle);
        cycleArrays[29] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelThirtyCycle);
        // Wraps the array as a List without copying, so levelCycles.get(i) is cycleArrays[i].
        levelCycles = ArraysKt.asList(cycleArrays);
        // p1 is the clicked level index and p2 says whether it is unlocked. For example, level 3
        // unlocked with counter 4 navigates with levelNumber 3, while counter 5 or a locked level
        // shows the Snackbar. Because && short-circuits, locked clicks never read levelDataList.
        Function2 listener = new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                int currentLevel = ((Number) p1).intValue();
                boolean isLevelUnlocked = (boolean) p2;
                if (isLevelUnlocked && levelDataList.get(currentLevel).counter < 5) {
                    NavController navController = FragmentHelpers.findNavController(TrainingPlan.this);
                    ActionTrainingPlanToWorkoutFragment destination = FragmentHelpers.actionTrainingPlanToWorkoutFragment();
                    destination.arguments.put("levelNumber", currentLevel);
                    navController.navigate(destination);
                } else {
                    FragmentActivity activity = TrainingPlan.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // The Snackbar is anchored to the activity's content view, not to this
                    // fragment's view.
                    View view = activity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(view, "Please Complete Level " + currentLevel + " to unlock this Level", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
        };
        // The adapter gets the listener only through this handler; the adapter itself does no
        // navigation.
        LevelClickHandler clickHandler = new LevelClickHandler(listener);
        final LevelAdapter adapter = new LevelAdapter(clickHandler);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Waits until the view model reports its days are loaded before building any rows.
        viewModel.getLoaded().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean loaded = (Boolean) value;
                Intrinsics.checkExpressionValueIsNotNull(loaded, "it");
                if (loaded) {
                    int i = 0;
                    // Runs for i = 0 through 29, which is 30 passes, so getDays must hold at least
                    // 30 entries or get(i) throws.
                    while (i <= 29) {
                        List<ChallengeData> list = TrainingPlan.getViewModel(TrainingPlan.this).getDays();
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ChallengeData data = list.get(i);
                        // Titles are one-based: a levelNumber of 0 gives the level string followed
                        // by " 1".
                        String title = TrainingPlan.this.getResources().getString(R.string.level) + " " + (data.getLevelNumber() + 1);
                        if (levelCycles == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Pairs day i with cycle i, so the days list must be in the same order as
                        // the resource arrays in cycleArrays.
                        LevelData levelData = new LevelData(title, data.isLevelCompleteOrNot(), data.getCounter(), levelCycles.get(i));
                        levelDataList.add(levelData);
                        i++;
                    }
                    RecyclerView rv = recyclerBinding.recycler;
                    Intrinsics.checkExpressionValueIsNotNull(rv, "binding.recyclerView");
                    // The adapter is attached first. Its levels are then replaced and observers
                    // are told the whole data set changed, so rows bind to the new list.
                    rv.setAdapter(adapter);
                    adapter.levels = levelDataList;
                    // notify the adapter's observers that the data set changed
                    adapter.notifyDataSetChanged();
                    // Reads 0 when the key has never been saved.
                    adapter.numberOfPushUps = sharedPreferences.getInt("numberOfPushUps", 0);
                    // Clearing loaded keeps a redelivered true from running this loop again and
                    // appending another 30 entries to levelDataList.
                    TrainingPlan.getViewModel(TrainingPlan.this).resetLoaded();
                }
            }
        });
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Unlike the click path, this navigation puts no levelNumber into the action's arguments.
        // stopLoading afterwards keeps a redelivered true from navigating twice.
        viewModel.getLoading().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean letsBegin = (Boolean) value;
                Intrinsics.checkExpressionValueIsNotNull(letsBegin, "letsBegin");
                if (letsBegin) {
                     NavController navController = FragmentHelpers.findNavController(TrainingPlan.this);
                     ActionTrainingPlanToWorkoutFragment destination = FragmentHelpers.actionTrainingPlanToWorkoutFragment();
                     navController.navigate(destination);
                     TrainingPlan.getViewModel(TrainingPlan.this).stopLoading();

                }
            }
        });
        return recyclerBinding.getRoot();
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
     * Static accessor used by the observers. It turns a null viewModel into an
     * UninitializedPropertyAccessException instead of returning null.
     */
    public static final TrainingPlanViewModel getViewModel(TrainingPlan fragment) {
        TrainingPlanViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }
}
