/*
 * Runs a 30-second rest countdown that starts as soon as the ViewModel is built. It publishes
 * whole seconds left to timeRemaining once a second and sets finished true at the end. Screens
 * observe the LiveData getters and call resetFinished after handling the end. onCleared stops the
 * timer.
 */
package app.rest;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RestViewModel extends ViewModel {
    public MutableLiveData<Long> timeRemaining = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public final CountDownTimer timer;

    public RestViewModel() {
        // Seeds 30 so observers see the full rest time before the first tick arrives.
        this.timeRemaining.setValue(Long.valueOf(30L));
        // 30000 ms in total, with ticks every 1000 ms.
        this.timer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long time) {
                // The timer reports milliseconds, and integer division drops the fraction. For
                // example, 29400 ms shows as 29.
                RestViewModel.this.getTimeRemainingData().setValue(Long.valueOf(time / 1000L));
            }

            @Override
            public void onFinish() {
                // setValue must run on the main thread, so the ViewModel has to be created there,
                // where the timer's callbacks arrive.
                RestViewModel.this.getFinished().setValue(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onCleared() {
        // Cancelling stops the timer from posting updates after the ViewModel is cleared.
        timer.cancel();
    }

    public final void resetFinished() {
        // Clears the flag so an observer does not act on the same finish twice.
        finished.setValue(false);
    }

    public final LiveData<Long> getTimeRemaining() {
        return this.timeRemaining;
    }

    public final MutableLiveData<Boolean> getFinished() {
        return this.finished;
    }

    public final MutableLiveData<Long> getTimeRemainingData() {
        return this.timeRemaining;
    }

    public final LiveData<Boolean> getFinishedData() {
        return this.finished;
    }


    public final void markFinished() {
        finished.setValue(true);
    }
}
