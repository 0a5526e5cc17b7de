/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package app.complete.model;

import androidx.lifecycle.ViewModel;

public final class HowToUseViewModel extends ViewModel {
}
