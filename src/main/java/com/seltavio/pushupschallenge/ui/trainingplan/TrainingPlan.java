package com.seltavio.pushupschallenge.ui.trainingplan;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.database.ChallengeDatabase;
import com.google.android.material.snackbar.Snackbar;

import d.m.d.c_2;
import d.p.a0;
import d.p.t;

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

import h.l;
import h.m.b_2;
import h.p.c.h_2;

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
            h_2.a("inflater");
            throw null;
        }
        ViewDataBinding binding = d.l.f_2
                .a(inflater, R.layout.training_plan_fragment, container, false);
        h_2.a(binding,
                "DataBindingUtil.inflate(\u2026agment, container, false)");
        final RecyclerBindingBase recyclerBinding = (RecyclerBindingBase) binding;
        // A null result from h() ends in throw null, a NullPointerException. The same check
        // repeats before every later use.
        Activity currentActivity = h();
        if (currentActivity == null) {
            h_2.a();
            throw null;
        }
        h_2.a(currentActivity, "this.activity!!");
        Application application = currentActivity.getApplication();
        h_2.a(application, "this.activity!!.application");
        Activity preferencesActivity = h();
        if (preferencesActivity == null) {
            h_2.a();
            throw null;
        }
        // Private preferences file "userDetails". Only numberOfPushUps is read here, defaulting to
        // 0 when it was never stored.
        final SharedPreferences sharedPreferences = preferencesActivity
                .getSharedPreferences("userDetails", Activity.MODE_PRIVATE);
        h_2.a(sharedPreferences,
                "activity!!.getSharedPreferences(\"userDetails\",0)");
        // The DAO comes from the database instance for the application. The factory below passes
        // it to the view model.
        dataSource = ChallengeDatabase.Companion.getInstance(application).challengeDao();
        if (dataSource == null) {
            h_2.b("dataSource");
            throw null;
        }
        a0 model = FragmentHelpers.viewModelProvider(this, new TrainingPlanViewModelFactory(dataSource, application)).a(TrainingPlanViewModel.class);
        h_2.a(model, "ViewModelProviders.of(th\u2026lanViewModel::class.java)");
        viewModel = (TrainingPlanViewModel) model;
        // Filled only when loaded turns true. Index i holds level i, the same index used for
        // levelCycles and the days list.
        final ArrayList<LevelData> levelDataList = new ArrayList<>();
        recyclerBinding.a(TrainingPlan.this);
        if (viewModel == null) {
            h_2.b("viewModel");
            throw null;
        }
        recyclerBinding.setViewModel(viewModel);
        // Thirty slots, one per level. Index 0 holds levelOneCycle and index 29 holds
        // levelThirtyCycle, so the index is one less than the number in the resource name.
        int[][] arr1 = new int[30][];
        c_2 activity = h();
        if (activity == null) {
            h_2.a();
            throw null;
        }
        arr1[0] = Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelOneCycle);
        c_2 activity1 = h();
        if (activity1 == null) {
            h_2.a();
            throw null;
        }
        arr1[1] = Helpers.getIntArrayFromResources(activity1, "activity!!", R.array.levelTwoCycle);
        c_2 activity2 = h();
        if (activity2 == null) {
            h_2.a();
            throw null;
        }
        arr1[2] = Helpers.getIntArrayFromResources(activity2, "activity!!", R.array.levelThreeCycle);
        c_2 activity3 = h();
        if (activity3 == null) {
            h_2.a();
            throw null;
        }
        arr1[3] = Helpers.getIntArrayFromResources(activity3, "activity!!", R.array.levelFourCycle);
        c_2 activity4 = h();
        if (activity4 == null) {
            h_2.a();
            throw null;
        }
        arr1[4] = Helpers.getIntArrayFromResources(activity4, "activity!!", R.array.levelFiveCycle);
        c_2 activity5 = h();
        if (activity5 == null) {
            h_2.a();
            throw null;
        }
        arr1[5] = Helpers.getIntArrayFromResources(activity5, "activity!!", R.array.levelSixCycle);
        c_2 activity6 = h();
        if (activity6 == null) {
            h_2.a();
            throw null;
        }
        arr1[6] = Helpers.getIntArrayFromResources(activity6, "activity!!", R.array.levelSevenCycle);
        c_2 activity7 = h();
        if (activity7 == null) {
            h_2.a();
            throw null;
        }
        arr1[7] = Helpers.getIntArrayFromResources(activity7, "activity!!", R.array.levelEightCycle);
        c_2 activity8 = h();
        if (activity8 == null) {
            h_2.a();
            throw null;
        }
        arr1[8] = Helpers.getIntArrayFromResources(activity8, "activity!!", R.array.levelNineCycle);
        c_2 activity9 = h();
        if (activity9 == null) {
            h_2.a();
            throw null;
        }
        arr1[9] = Helpers.getIntArrayFromResources(activity9, "activity!!", R.array.levelTenCycle);
        c_2 activity10 = h();
        if (activity10 == null) {
            h_2.a();
            throw null;
        }
        arr1[10] = Helpers.getIntArrayFromResources(activity10, "activity!!", R.array.levelElevenCycle);
        c_2 activity11 = h();
        if (activity11 == null) {
            h_2.a();
            throw null;
        }
        arr1[11] = Helpers.getIntArrayFromResources(activity11, "activity!!", R.array.levelTwelveCycle);
        c_2 activity12 = h();
        if (activity12 == null) {
            h_2.a();
            throw null;
        }
        arr1[12] = Helpers.getIntArrayFromResources(activity12, "activity!!", R.array.levelThirteenCycle);
        c_2 activity13 = h();
        if (activity13 == null) {
            h_2.a();
            throw null;
        }
        arr1[13] = Helpers.getIntArrayFromResources(activity13, "activity!!", R.array.levelFourteenCycle);
        c_2 activity14 = h();
        if (activity14 == null) {
            h_2.a();
            throw null;
        }
        arr1[14] = Helpers.getIntArrayFromResources(activity14, "activity!!", R.array.levelFifteenCycle);
        c_2 activity15 = h();
        if (activity15 == null) {
            h_2.a();
            throw null;
        }
        arr1[15] = Helpers.getIntArrayFromResources(activity15, "activity!!", R.array.levelSixteenCycle);
        c_2 activity16 = h();
        if (activity16 == null) {
            h_2.a();
            throw null;
        }
        arr1[16] = Helpers.getIntArrayFromResources(activity16, "activity!!", R.array.levelSeventeenCycle);
        c_2 activity17 = h();
        if (activity17 == null) {
            h_2.a();
            throw null;
        }
        arr1[17] = Helpers.getIntArrayFromResources(activity17, "activity!!", R.array.levelEighteenCycle);
        c_2 activity18 = h();
        if (activity18 == null) {
            h_2.a();
            throw null;
        }
        arr1[18] = Helpers.getIntArrayFromResources(activity18, "activity!!", R.array.levelNineteenCycle);
        c_2 activity19 = h();
        if (activity19 == null) {
            h_2.a();
            throw null;
        }
        arr1[19] = Helpers.getIntArrayFromResources(activity19, "activity!!", R.array.levelTwentyCycle);
        c_2 activity20 = h();
        if (activity20 == null) {
            h_2.a();
            throw null;
        }
        arr1[20] = Helpers.getIntArrayFromResources(activity20, "activity!!", R.array.levelTwentyOneCycle);
        c_2 activity21 = h();
        if (activity21 == null) {
            h_2.a();
            throw null;
        }
        arr1[21] = Helpers.getIntArrayFromResources(activity21, "activity!!", R.array.levelTwentyTwoCycle);
        c_2 activity22 = h();
        if (activity22 == null) {
            h_2.a();
            throw null;
        }
        arr1[22] = Helpers.getIntArrayFromResources(activity22, "activity!!", R.array.levelTwentyThreeCycle);
        c_2 activity23 = h();
        if (activity23 == null) {
            h_2.a();
            throw null;
        }
        arr1[23] = Helpers.getIntArrayFromResources(activity23, "activity!!", R.array.levelTwentyFourCycle);
        c_2 activity24 = h();
        if (activity24 == null) {
            h_2.a();
            throw null;
        }
        arr1[24] = Helpers.getIntArrayFromResources(activity24, "activity!!", R.array.levelTwentyFiveCycle);
        c_2 activity25 = h();
        if (activity25 == null) {
            h_2.a();
            throw null;
        }
        arr1[25] = Helpers.getIntArrayFromResources(activity25, "activity!!", R.array.levelTwentySixCycle);
        c_2 activity26 = h();
        if (activity26 == null) {
            h_2.a();
            throw null;
        }
        arr1[26] = Helpers.getIntArrayFromResources(activity26, "activity!!", R.array.levelTwentySevenCycle);
        c_2 activity27 = h();
        if (activity27 == null) {
            h_2.a();
            throw null;
        }
        arr1[27] = Helpers.getIntArrayFromResources(activity27, "activity!!", R.array.levelTwentyEightCycle);
        c_2 activity28 = h();
        if (activity28 == null) {
            h_2.a();
            throw null;
        }
        arr1[28] = Helpers.getIntArrayFromResources(activity28, "activity!!", R.array.levelTwentyNineCycle);
        c_2 activity29 = h();
        if (activity29 == null) {
            h_2.a();
            throw null;
        }
        arr1[29] = Helpers.getIntArrayFromResources(activity29, "activity!!", R.array.levelThirtyCycle);
        levelCycles = b_2.a(arr1);
        h.p.b.c_2 listener = new h.p.b.c_2() {
            @Override
            public Object a(Object p1, Object p2) {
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
                    navController.a(destination);
                } else {
                    c_2 activity = TrainingPlan.this.h();
                    if (activity == null) {
                        h_2.a();
                        throw null;
                    }

                    View view = activity.findViewById(android.R.id.content);
                    // The message shows currentLevel exactly as passed, with no offset added.
                    Snackbar snackbar = Snackbar.a(view, "Please Complete Level " + currentLevel + " to unlock this Level", Snackbar.LENGTH_SHORT);
                    e.c.b.c.g0.m.b().a(snackbar.b(), snackbar.r_2);
                }
                return l.a;
            }
        };
        LevelClickHandler clickHandler = new LevelClickHandler(listener);
        final LevelAdapter adapterH = new LevelAdapter(clickHandler);
        if (viewModel == null) {
            h_2.b("viewModel");
            throw null;
        }

        viewModel.getLoaded().a(this.J(), new t() {
            @Override
            public void a(Object value) {
                Boolean loaded = (Boolean) value;
                h_2.a(loaded, "it");
                // The list is built only on true, and resetLoaded is called once the adapter has
                // the new items.
                if (loaded) {
                    int i = 0;
                    // Exactly thirty passes, i from 0 through 29. getDays() must hold at least 30
                    // entries, or list.get(i) throws IndexOutOfBoundsException.
                    while (i <= 29) {
                        List<ChallengeData> list = TrainingPlan.getViewModel(TrainingPlan.this).getDays();
                        if (list == null) {
                            h_2.a();
                            throw null;
                        }
                        ChallengeData data = list.get(i);
                        // Titles are one-based. A day with levelNumber 0 shows as the level string
                        // followed by " 1".
                        String strTitle = TrainingPlan.this.B().getString(R.string.level) + " " + (data.getLevelNumber() + 1);
                        if (levelCycles == null) {
                            h_2.a();
                            throw null;
                        }

                        // Pairs day i with cycle i, so the days list must be in the same order as
                        // the resource arrays in arr1.
                        LevelData dataLevel = new LevelData(strTitle, data.isLevelCompleteOrNot(), data.getCounter(), levelCycles.get(i));
                        levelDataList.add(dataLevel);
                        i++;
                    }
                    RecyclerView rv = recyclerBinding.recycler;
                    h_2.a(rv, "binding.recyclerView");
                    // The adapter is attached before items are assigned, and the change
                    // notification below makes it draw the new list.
                    rv.setAdapter(adapterH);
                    adapterH.items = levelDataList;
                    // notify the adapter's observers that the data set changed
                    adapterH.a.b();
                    // Read on each load, so a changed preference shows after the next loaded
                    // event.
                    adapterH.numberOfPushUps = sharedPreferences.getInt("numberOfPushUps", 0);
                    TrainingPlan.getViewModel(TrainingPlan.this).resetLoaded();
                }
            }
        });
        if (viewModel == null) {
            h_2.b("viewModel");
            throw null;
        }
        viewModel.getLoading().a(this.J(), new t() {
            @Override
            public void a(Object value) {
                // A true value opens the workout without a levelNumber argument, unlike a row tap.
                // stopLoading follows the navigation call.
                Boolean letsBegin = (Boolean) value;
                h_2.a(letsBegin, "letsBegin");
                if (letsBegin) {
                     NavController navController = FragmentHelpers.findNavController(TrainingPlan.this);
                     ActionTrainingPlanToWorkoutFragment destination = FragmentHelpers.actionTrainingPlanToWorkoutFragment();
                     navController.a(destination);
                     TrainingPlan.getViewModel(TrainingPlan.this).stopLoading();

                }
            }
        });
        return recyclerBinding.f;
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
            h_2.b("viewModel");
            throw null;
        }
        return viewModel;
    }
}
