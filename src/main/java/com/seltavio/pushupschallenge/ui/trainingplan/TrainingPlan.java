package com.seltavio.pushupschallenge.ui.trainingplan;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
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

/**
 * Lists the thirty levels with their titles, completion state, counters and rep cycles. Tapping a
 * row opens the workout for that level or shows a snackbar.
 */
public final class TrainingPlan extends Fragment {

    public TrainingPlanViewModel viewModel;
    public ChallengeDao dataSource;
    /**
     * Thirty rep cycles in level order, read from array resources when the view is created.
     */
    public List<int[]> levelCycles;

    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwNpe("inflater");
            throw null;
        }
        ViewDataBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.training_plan_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding,
                "DataBindingUtil.inflate(\u2026agment, container, false)");
        final RecyclerBindingBase recyclerBinding = (RecyclerBindingBase) binding;
        // A null result from getActivity() ends in throw null, a NullPointerException. The same check
        // repeats before every later use.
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
        // Private preferences file "userDetails". Only numberOfPushUps is read here, defaulting to
        // 0 when it was never stored.
        final SharedPreferences sharedPreferences = preferencesActivity
                .getSharedPreferences("userDetails", Activity.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences,
                "activity!!.getSharedPreferences(\"userDetails\",0)");
        // The DAO comes from the database instance for the application. The factory below passes
        // it to the view model.
        dataSource = ChallengeDatabase.Companion.getInstance(application).challengeDao();
        if (dataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
            throw null;
        }
        ViewModel model = FragmentHelpers.viewModelProvider(this, new TrainingPlanViewModelFactory(dataSource, application)).get(TrainingPlanViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026lanViewModel::class.java)");
        viewModel = (TrainingPlanViewModel) model;
        // Filled only when loaded turns true. Index i holds level i, the same index used for
        // levelCycles and the days list.
        final ArrayList<LevelData> levelDataList = new ArrayList<>();
        recyclerBinding.setLifecycleOwner(TrainingPlan.this);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        recyclerBinding.setViewModel(viewModel);
        // Thirty slots, one per level. Index 0 holds levelOneCycle and index 29 holds
        // levelThirtyCycle, so the index is one less than the number in the resource name.
        int[][] arr1 = new int[30][];
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[0] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelOneCycle);
        FragmentActivity activity1 = getActivity();
        if (activity1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[1] = Helpers.getIntArrayFromResources(activity1, "activity!!", R.array.levelTwoCycle);
        FragmentActivity activity2 = getActivity();
        if (activity2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[2] = Helpers.getIntArrayFromResources(activity2, "activity!!", R.array.levelThreeCycle);
        FragmentActivity activity3 = getActivity();
        if (activity3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[3] = Helpers.getIntArrayFromResources(activity3, "activity!!", R.array.levelFourCycle);
        FragmentActivity activity4 = getActivity();
        if (activity4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[4] = Helpers.getIntArrayFromResources(activity4, "activity!!", R.array.levelFiveCycle);
        FragmentActivity activity5 = getActivity();
        if (activity5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[5] = Helpers.getIntArrayFromResources(activity5, "activity!!", R.array.levelSixCycle);
        FragmentActivity activity6 = getActivity();
        if (activity6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[6] = Helpers.getIntArrayFromResources(activity6, "activity!!", R.array.levelSevenCycle);
        FragmentActivity activity7 = getActivity();
        if (activity7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[7] = Helpers.getIntArrayFromResources(activity7, "activity!!", R.array.levelEightCycle);
        FragmentActivity activity8 = getActivity();
        if (activity8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[8] = Helpers.getIntArrayFromResources(activity8, "activity!!", R.array.levelNineCycle);
        FragmentActivity activity9 = getActivity();
        if (activity9 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[9] = Helpers.getIntArrayFromResources(activity9, "activity!!", R.array.levelTenCycle);
        FragmentActivity activity10 = getActivity();
        if (activity10 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[10] = Helpers.getIntArrayFromResources(activity10, "activity!!", R.array.levelElevenCycle);
        FragmentActivity activity11 = getActivity();
        if (activity11 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[11] = Helpers.getIntArrayFromResources(activity11, "activity!!", R.array.levelTwelveCycle);
        FragmentActivity activity12 = getActivity();
        if (activity12 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[12] = Helpers.getIntArrayFromResources(activity12, "activity!!", R.array.levelThirteenCycle);
        FragmentActivity activity13 = getActivity();
        if (activity13 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[13] = Helpers.getIntArrayFromResources(activity13, "activity!!", R.array.levelFourteenCycle);
        FragmentActivity activity14 = getActivity();
        if (activity14 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[14] = Helpers.getIntArrayFromResources(activity14, "activity!!", R.array.levelFifteenCycle);
        FragmentActivity activity15 = getActivity();
        if (activity15 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[15] = Helpers.getIntArrayFromResources(activity15, "activity!!", R.array.levelSixteenCycle);
        FragmentActivity activity16 = getActivity();
        if (activity16 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[16] = Helpers.getIntArrayFromResources(activity16, "activity!!", R.array.levelSeventeenCycle);
        FragmentActivity activity17 = getActivity();
        if (activity17 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[17] = Helpers.getIntArrayFromResources(activity17, "activity!!", R.array.levelEighteenCycle);
        FragmentActivity activity18 = getActivity();
        if (activity18 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[18] = Helpers.getIntArrayFromResources(activity18, "activity!!", R.array.levelNineteenCycle);
        FragmentActivity activity19 = getActivity();
        if (activity19 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[19] = Helpers.getIntArrayFromResources(activity19, "activity!!", R.array.levelTwentyCycle);
        FragmentActivity activity20 = getActivity();
        if (activity20 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[20] = Helpers.getIntArrayFromResources(activity20, "activity!!", R.array.levelTwentyOneCycle);
        FragmentActivity activity21 = getActivity();
        if (activity21 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[21] = Helpers.getIntArrayFromResources(activity21, "activity!!", R.array.levelTwentyTwoCycle);
        FragmentActivity activity22 = getActivity();
        if (activity22 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[22] = Helpers.getIntArrayFromResources(activity22, "activity!!", R.array.levelTwentyThreeCycle);
        FragmentActivity activity23 = getActivity();
        if (activity23 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[23] = Helpers.getIntArrayFromResources(activity23, "activity!!", R.array.levelTwentyFourCycle);
        FragmentActivity activity24 = getActivity();
        if (activity24 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[24] = Helpers.getIntArrayFromResources(activity24, "activity!!", R.array.levelTwentyFiveCycle);
        FragmentActivity activity25 = getActivity();
        if (activity25 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[25] = Helpers.getIntArrayFromResources(activity25, "activity!!", R.array.levelTwentySixCycle);
        FragmentActivity activity26 = getActivity();
        if (activity26 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[26] = Helpers.getIntArrayFromResources(activity26, "activity!!", R.array.levelTwentySevenCycle);
        FragmentActivity activity27 = getActivity();
        if (activity27 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[27] = Helpers.getIntArrayFromResources(activity27, "activity!!", R.array.levelTwentyEightCycle);
        FragmentActivity activity28 = getActivity();
        if (activity28 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[28] = Helpers.getIntArrayFromResources(activity28, "activity!!", R.array.levelTwentyNineCycle);
        FragmentActivity activity29 = getActivity();
        if (activity29 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arr1[29] = Helpers.getIntArrayFromResources(activity29, "activity!!", R.array.levelThirtyCycle);
        levelCycles = ArraysKt.asList(arr1);
        Function2 listener = new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                int currentLevel = ((Number) p1).intValue();
                boolean isLevelUnlocked = (boolean) p2;
                // Navigation needs both an unlocked level and a counter below 5. An unlocked level
                // whose counter is 5 or more gets the snackbar too.
                if (isLevelUnlocked && levelDataList.get(currentLevel).counter < 5) {
                    NavController navController = FragmentHelpers.findNavController(TrainingPlan.this);
                    ActionTrainingPlanToWorkoutFragment destination = FragmentHelpers.actionTrainingPlanToWorkoutFragment();
                    // The workout receives the value passed in p1, the same value that indexes
                    // levelDataList above.
                    destination.arguments.put("levelNumber", currentLevel);
                    navController.navigate(destination);
                } else {
                    FragmentActivity activity = TrainingPlan.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    View view = activity.findViewById(android.R.id.content);
                    // The message shows currentLevel exactly as passed, with no offset added.
                    Snackbar snackbar = Snackbar.make(view, "Please Complete Level " + currentLevel + " to unlock this Level", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
                return Unit.INSTANCE;
            }
        };
        LevelClickHandler clickHandler = new LevelClickHandler(listener);
        final LevelAdapter adapterH = new LevelAdapter(clickHandler);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.getLoaded().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean loaded = (Boolean) value;
                Intrinsics.checkExpressionValueIsNotNull(loaded, "it");
                // The list is built only on true, and resetLoaded is called once the adapter has
                // the new items.
                if (loaded) {
                    int i = 0;
                    // Exactly thirty passes, i from 0 through 29. getDays() must hold at least 30
                    // entries, or list.get(i) throws IndexOutOfBoundsException.
                    while (i <= 29) {
                        List<ChallengeData> list = TrainingPlan.getViewModel(TrainingPlan.this).getDays();
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        ChallengeData data = list.get(i);
                        // Titles are one-based. A day with levelNumber 0 shows as the level string
                        // followed by " 1".
                        String strTitle = TrainingPlan.this.getResources().getString(R.string.level) + " " + (data.getLevelNumber() + 1);
                        if (levelCycles == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Pairs day i with cycle i, so the days list must be in the same order as
                        // the resource arrays in arr1.
                        LevelData dataLevel = new LevelData(strTitle, data.isLevelCompleteOrNot(), data.getCounter(), levelCycles.get(i));
                        levelDataList.add(dataLevel);
                        i++;
                    }
                    RecyclerView rv = recyclerBinding.recycler;
                    Intrinsics.checkExpressionValueIsNotNull(rv, "binding.recyclerView");
                    // The adapter is attached before items are assigned, and the change
                    // notification below makes it draw the new list.
                    rv.setAdapter(adapterH);
                    adapterH.levels = levelDataList;
                    // notify the adapter's observers that the data set changed
                    adapterH.notifyDataSetChanged();
                    // Read on each load, so a changed preference shows after the next loaded
                    // event.
                    adapterH.level = sharedPreferences.getInt("numberOfPushUps", 0);
                    TrainingPlan.getViewModel(TrainingPlan.this).resetLoaded();
                }
            }
        });
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.getLoading().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // A true value opens the workout without a levelNumber argument, unlike a row tap.
                // stopLoading follows the navigation call.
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
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * Static accessor used by the observers. It ends in throw null if viewModel has not been
     * assigned yet.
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
