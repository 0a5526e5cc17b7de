/*
 * Tests the push-up test screen, where reps are counted from the proximity sensor or from next and
 * previous buttons, and each count is spoken. open starts the app with no saved count, adds the
 * given sensor to the sensor manager and presses Start, then keeps the shown UserDetail. count
 * reads the view model's count, and spoken reads the text that the speech helper's TextToSpeech
 * was asked to say. Finishing saves the count as "numberOfPushUps" and opens the plan.
 */
package com.seltavio.pushupschallenge.ui.userdetail;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.binding.CardBinding;

import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The push-up test, opened from home's Start with no saved count. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {
    private MainActivity activity;
    private UserDetail screen;

    private void open(Sensor proximity) {
        activity = TestApp.start();
        // The sensor is added before Start is pressed, so it is present when the screen opens.
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen = (UserDetail) TestApp.shown(activity);
    }

    private int count() {
        // The LiveData value is unboxed to int, so a null count would throw here.
        return screen.viewModel.getCount().getValue();
    }

    private List<String> spoken() {
        return shadowOf(screen.getSpeechHelper().textToSpeech).getSpokenTextList();
    }

    @Test
    public void nearReadingCountsAndIsSpokenFarOneDoesNot() {
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // With a range of 5, a reading of 0 is near and a reading of 5, at the range, is far.
        shadowOf(proximity).setMaximumRange(5f);
        open(proximity);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {0f}).build());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        // Counting and speech run through the main looper, so it is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count());
        // Only the near reading counted and was spoken; the far reading left the count at 1.
        assertEquals(asList("1"), spoken());
    }

    @Test
    public void tapsCountNotBelowZeroAndFinishSavesCountAndOpensPlan() {
        open(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        CardBinding binding = DataBindingUtil.getBinding(screen.requireView());
        binding.nextButton.performClick();
        // From 1, the first previous tap gives 0 and the second leaves it at 0.
        binding.prevButton.performClick();
        binding.prevButton.performClick();
        assertEquals(0, count());
        binding.nextButton.performClick();
        binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The spoken list is 1 for next and 0 for previous, nothing for the tap held at zero, then
        // 1 and 2 for the two later taps.
        assertEquals(asList("1", "0", "1", "2"), spoken());

        // Finishing with a count of 2 saves that count and moves to the plan.
        binding.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSharedPreferences("userDetails", Context.MODE_PRIVATE)
                .getInt("numberOfPushUps", -1));
        assertEquals(R.id.trainingPlan, TestApp.nav(activity).getCurrentDestination().getId());
    }
}
