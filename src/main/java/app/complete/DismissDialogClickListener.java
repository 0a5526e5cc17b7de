/*
 * Dialog button listener that only dismisses its dialog. It holds no state, so the single INSTANCE
 * can serve any dialog.
 */
package app.complete;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
