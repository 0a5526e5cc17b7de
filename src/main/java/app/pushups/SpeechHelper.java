package app.pushups;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks counts and phrases aloud through the platform text-to-speech engine.
 */
public class SpeechHelper {
    private final Context context;
    public TextToSpeech textToSpeech;

    public SpeechHelper(Context context) {
        this.context = context;
    }

    // Creates the engine; it speaks once its initialisation has finished.
    public void start() {
        textToSpeech = new TextToSpeech(context, status -> { });
    }

    // Each new text interrupts the one still being spoken.
    public void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    // Stops speaking and frees the engine.
    public void stop() {
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
