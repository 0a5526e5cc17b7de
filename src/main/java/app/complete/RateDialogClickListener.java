/*
 * Handles a click on the rating dialog. It opens the app's store listing, records "isRatingDone"
 * in the CompleteFragment's SharedPreferences, then dismisses the dialog. It reads the fragment's
 * sharedPreferences and writes the fragment's sharedPreferencesEditor field. sharedPreferences
 * must therefore be set on the fragment before any click.
 */
package app.complete;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.seltavio.pushupschallenge.ui.complete.CompleteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The fragment that supplies the activity, starts the intents and owns the preferences fields.
     */
    public final CompleteFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        try {
            Activity activity = this.fragment.getActivity();
            // Tries the market: scheme first. The package name comes from the fragment's current
            // activity.
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (activity != null ? activity.getPackageName() : null))));
        } catch (ActivityNotFoundException e) {
            Activity activity = this.fragment.getActivity();
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + (activity != null ? activity.getPackageName() : null))));
        }
        SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        // If sharedPreferences was never set, the Kotlin helper throws. Then no flag is written
        // and the dialog stays open.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        } else {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkExpressionValueIsNotNull(edit, "sharedPreferences.edit()");
            // The new editor is stored on the fragment, so the fragment holds the same editor this
            // method uses.
            this.fragment.sharedPreferencesEditor = edit;
            SharedPreferences.Editor editor = this.fragment.sharedPreferencesEditor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesEditor");
            }
            // apply saves the flag in the background without waiting for disk. The dialog is
            // dismissed only after the write has been queued.
            editor.putBoolean("isRatingDone", true);
            editor.apply();
            dialog.dismiss();
            return;
        }
    }

    public RateDialogClickListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }
}
