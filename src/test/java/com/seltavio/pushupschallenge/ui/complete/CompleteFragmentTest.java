/*
 * Tests the level-complete screen, which is opened by navigating with a level index after the app
 * starts with 20 saved push-ups and its 30 levels written. One test checks that back is refused
 * with a toast until an answer is picked. It also checks that the easy answer returns home and
 * unlocks only the next level in the database. The other test checks that no rating dialog appears
 * after index 4 and that one appears at index 5. Accepting it opens the store page and sets a
 * preference, so a later visit to index 5 shows no new dialog.
 */
package com.seltavio.pushupschallenge.ui.complete;

import static com.seltavio.pushupschallenge.TestApp.dao;
import static com.seltavio.pushupschallenge.TestApp.io;
import static com.seltavio.pushupschallenge.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;
import com.seltavio.pushupschallenge.ui.trainingplan.TrainingPlanTest;

import app.binding.FragmentCompleteBinding;
import app.pushups.data.ChallengeData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompleteFragmentTest {

    /** Opens the complete screen for a level index from home; returns its binding. */
    private static FragmentCompleteBinding complete(MainActivity activity, int level) {
        // The fragment reads this as an index, so 0 is shown as "Level 1 Complete", as the first
        // test asserts.
        Bundle args = new Bundle();
        args.putInt("levelNumber", level);
        TestApp.nav(activity).navigate(R.id.completedFragment, args);
        // Navigation and view creation run through the main looper, so the binding only exists
        // once the shown fragment has become a CompleteFragment.
        TestApp.waitFor(() -> shown(activity) instanceof CompleteFragment);
        return DataBindingUtil.getBinding(shown(activity).getView());
    }

    @Test
    public void easyChoiceUnlocksNextLevelAndLeaves() {
        MainActivity activity = TrainingPlanTest.startFilled(20);
        NavController nav = TestApp.nav(activity);
        FragmentCompleteBinding binding = complete(activity, 0);
        assertEquals("Level 1 Complete", binding.levelText.getText().toString());

        // While no answer is chosen, back is intercepted: a toast asks for a choice and the
        // destination stays on the complete screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(activity.getString(R.string.toast_select_answer), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.completedFragment, nav.getCurrentDestination().getId());

        binding.easyChoice.performClick();
        // The choice writes to Room off the main thread, so the test waits for the return home
        // before it reads rows.
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.nav_home);
        List<ChallengeData> levels = io(() -> dao().getAllChallenges());
        // Finishing index 0 marks index 1 while index 2 stays unmarked, so the choice advances by
        // exactly one level.
        assertTrue(levels.get(1).isLevelCompleteOrNot());
        assertFalse(levels.get(2).isLevelCompleteOrNot());
    }

    /** From level index 5 on the rating dialog asks until it has been accepted once. */
    @Test
    public void ratingDialogFromLevelSixUntilRated() {
        MainActivity activity = TrainingPlanTest.startFilled(20);
        NavController nav = TestApp.nav(activity);
        complete(activity, 4).hardChoice.performClick();
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.nav_home);
        // getShownDialogs collects every dialog shown during the test, so zero here means index 4
        // opened none.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertFalse(io(() -> dao().getAllChallenges()).get(5).isLevelCompleteOrNot());

        complete(activity, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting until the dialog closes lets the started intent and the preference write land
        // before they are checked.
        TestApp.waitFor(() -> !dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.getSharedPreferences("userDetails", 0).getBoolean("isRatingDone", false));

        nav.popBackStack();
        complete(activity, 5);
        // The count stays at 1, the dialog from the first visit, because the saved "isRatingDone"
        // flag held back a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
