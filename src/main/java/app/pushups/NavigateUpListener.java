/*
 * Lets a no-argument function answer the app bar's navigate-up callback.
 */
package app.pushups;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class NavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {
    /**
     * The action is fixed at construction and never reassigned.
     */
    public final Function0 onAction;

    public NavigateUpListener(Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public boolean onNavigateUp() {
        // Unboxes the function's result; a null result throws, and a non-Boolean result fails the
        // cast.
        return (Boolean) onAction.invoke();
    }
}
