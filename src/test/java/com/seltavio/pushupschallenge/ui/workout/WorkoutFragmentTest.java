/*
 * Tests the workout screen and its view model. The first test runs level index 0 with 20 saved
 * push-ups through all five sets. Each set shows "done / target", the target and a progress bar,
 * and counts reps from a proximity reading or from the push-up button. After each of the first
 * four sets the rest screen opens, the next set index is stored and a 30-second countdown runs,
 * which is skipped by its button once. The fifth set leads to the complete screen for index 0. The
 * second test drives WorkoutViewModel directly with an anonymous DAO to check rep counting, the
 * rest flag and the saving of the next set.
 */
package com.seltavio.pushupschallenge.ui.workout;

import static com.seltavio.pushupschallenge.TestApp.dao;
import static com.seltavio.pushupschallenge.TestApp.io;
import static com.seltavio.pushupschallenge.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;
import com.seltavio.pushupschallenge.ui.rest.RestFragment;
import com.seltavio.pushupschallenge.ui.trainingplan.TrainingPlanTest;

import app.binding.RestBinding;
import app.binding.WorkoutBinding;
import app.pushups.data.ChallengeDao;
import app.pushups.data.ChallengeData;
import app.ui.workout.WorkoutViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFragmentTest {

    /**
     * Returns the last text this shadow TextToSpeech was asked to speak.
     */
    private static String spoken(android.speech.tts.TextToSpeech tts) {
        return shadowOf(tts).getLastSpokenText();
    }

    /** Level 1 with 20 saved push-ups: sets 2-5-3-5-3, a rest after each of the first four. */
    @Test
    public void levelRunsThroughFiveSetsWithRests() {
        MainActivity activity = TrainingPlanTest.startFilled(20);
        NavController nav = TestApp.nav(activity);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // A range of 5 makes a reading of 5 far and a reading of 0 near.
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        // No levelNumber is passed; the rest and complete screens later receive index 0.
        nav.navigate(R.id.workoutFragment, new Bundle());
        int[] sets = {2, 5, 3, 5, 3};
        for (int set = 0; set < 5; set++) {
            // The screen is left for rest and entered again, so each pass reads the shown fragment
            // and its binding afresh.
            TestApp.waitFor(() -> shown(activity) instanceof WorkoutFragment);
            WorkoutFragment fragment = (WorkoutFragment) shown(activity);
            WorkoutBinding workout = DataBindingUtil.getBinding(fragment.getView());
            // mboundView10 holds the "done / target" text and mboundView8 the target; waiting
            // until it is non-empty and no bindings are pending puts the view model's values on
            // screen.
            TestApp.waitFor(() -> workout.mboundView10.length() > 0 && !workout.hasPendingBindings());
            assertEquals("0 / " + sets[set], workout.mboundView10.getText().toString());
            assertEquals(String.valueOf(sets[set]), workout.mboundView8.getText().toString());
            assertEquals(sets[set], workout.progressBar.getMax());
            if (set == 0) {
                assertEquals("2 5 3 5 3", workout.firstCycle.getText() + " " + workout.secondCycle.getText() + " "
                        + workout.thirdCycle.getText() + " " + workout.fourthCycle.getText() + " "
                        + workout.fifthCycle.getText());
                // a reading at the sensor's range is far away; one below it is a rep
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(proximity).setValues(new float[] {5f}).build());
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(proximity).setValues(new float[] {0f}).build());
                // A far reading then a near reading make one rep, taking the count from 0 to 1.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("1 / 2", workout.mboundView10.getText().toString());
                assertEquals("1", workout.mboundView8.getText().toString());
                assertEquals(1, workout.progressBar.getProgress());
                assertEquals("1", spoken(fragment.getSpeechHelper().textToSpeech));
            } else {
                // From the second set on, the first cycle uses the filled drawable; comparing
                // constant states compares the resource, not the drawable instance.
                assertEquals(activity.getDrawable(R.drawable.text_view_background_filled).getConstantState(),
                        workout.firstCycle.getBackground().getConstantState());
                // No sensor event is sent in these sets, so the first rep comes from this click.
                workout.pushUpButton.performClick();
            }
            // Example for set 1: the target is 5, so one click above plus four clicks here reach
            // 5.
            for (int rep = 1; rep < sets[set]; rep++) {
                workout.pushUpButton.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The last spoken text is the final rep, which equals the set's target.
            assertEquals(String.valueOf(sets[set]), spoken(fragment.getSpeechHelper().textToSpeech));
            if (set == 4) {
                break;
            }
            final int next = set + 1;
            TestApp.waitFor(() -> shown(activity) instanceof RestFragment);
            assertEquals(0, shown(activity).getArguments().getInt("levelNumber", -1));
            // The next set index is written to Room off the main thread, so the counter for index
            // 0 is polled until it equals set + 1.
            TestApp.waitFor(() -> io(() -> dao().getCounterNumber(0)) == next);
            RestFragment rest = (RestFragment) shown(activity);
            RestBinding restBinding = DataBindingUtil.getBinding(rest.getView());
            shadowOf(Looper.getMainLooper()).idle();
            // the countdown starts at 30 s and speaks the rest phrase above 27
            assertEquals("Take rest", spoken(rest.speechHelper.textToSpeech));
            if (set == 0) {
                // Five seconds of looper time from 30 leaves 25 or 24, depending on how the ticks
                // line up; that value is also spoken.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                int left = Integer.parseInt(restBinding.mboundView1.getText().toString());
                assertTrue(left == 24 || left == 25);
                assertEquals(String.valueOf(left), spoken(rest.speechHelper.textToSpeech));
                // The button ends rest early; later sets instead wait out the full 30 seconds.
                restBinding.button.performClick();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            }
        }
        // The fifth set has no rest after it; the last rep leads straight to the complete screen.
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.completedFragment);
        assertEquals(0, shown(activity).getArguments().getInt("levelNumber", -1));
    }

    /** The view model's rep and set rules, on a cycle whose saved set index is 1. */
    @Test
    public void lastRepOfASetStartsRestAndTheNextSetIsSaved() {
        // A one-element array lets the anonymous DAO record a value that the test reads: -1 means
        // no call, -2 a call for another level.
        int[] saved = {-1};
        ChallengeDao dao = new ChallengeDao() {
            public void insert(ChallengeData data) {}
            public List<ChallengeData> getAllChallenges() { return null; }
            // Only level 7 has a saved set index of 1; in {2, 3, 2, 2, 4} that set targets 3,
            // hence "0 / 3".
            public Integer getCounterNumber(int level) { return level == 7 ? 1 : null; }
            public void updateCounter(int level, int counter) { saved[0] = level == 7 ? counter : -2; }
            public void updateStatus(boolean done, int level) {}
        };
        WorkoutViewModel model = new WorkoutViewModel(new int[] {2, 3, 2, 2, 4}, 7, dao,
                RuntimeEnvironment.getApplication());
        // before the saved index has loaded a rep cannot count (the sensor path ignores this)
        assertThrows(NullPointerException.class, model::completeRep);
        // The saved index loads on another thread, and remaining becomes non-null once it has
        // loaded.
        TestApp.waitFor(() -> model.getRemaining().getValue() != null);
        assertEquals("0 / 3", model.getProgressText().getValue());
        model.completeRep();
        model.completeRep();
        // Resting stays unset until the last rep of the set.
        assertNull(model.getResting().getValue());
        assertEquals("2 / 3", model.getProgressText().getValue());
        model.completeRep();
        assertTrue(model.getResting().getValue());
        // The third rep reaches 3 of 3, so resting turns true and remaining drops to 0.
        assertEquals(0, (int) model.getRemaining().getValue());
        model.goToRest();
        // goToRest moves the counter from 1 to 2 and saves it for level 7 off the main thread,
        // hence the wait for the recorded value.
        assertEquals(2, (int) model.getCounter().getValue());
        TestApp.waitFor(() -> saved[0] == 2);
    }
}
