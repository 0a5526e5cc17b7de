/*
 * Reads the optional levelNumber integer from a navigation Bundle into a map, and compares, hashes
 * and prints instances by that one entry. fromBundle fills the map and getLevelNumber reads the
 * value back.
 */
package app.complete;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CompleteFragmentArgs implements NavArgs {

    /**
     * Holds at most the "levelNumber" key. An empty map means the Bundle had no such key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static app.complete.CompleteFragmentArgs fromBundle(Bundle bundle) {
        app.complete.CompleteFragmentArgs __result = new app.complete.CompleteFragmentArgs();
        // Sets this class's loader on the Bundle before it is read, so any parcelled values are
        // unmarshalled with the app's classes.
        bundle.setClassLoader(app.complete.CompleteFragmentArgs.class.getClassLoader());
        // When the key is missing, nothing is put in the map, so the result is not equal to one
        // that holds levelNumber 0.
        if (bundle.containsKey("levelNumber")) {
            int levelNumber;
            levelNumber = bundle.getInt("levelNumber");
            __result.arguments.put("levelNumber", levelNumber);
        }
        return __result;
    }

    /**
     * Call only when levelNumber is present: unboxing a missing entry throws NullPointerException.
     */
    public int getLevelNumber() {
        return (int) arguments.get("levelNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.complete.CompleteFragmentArgs that = (app.complete.CompleteFragmentArgs) object;
        if (arguments.containsKey("levelNumber") != that.arguments.containsKey("levelNumber")) {
            return false;
        }
        // The presence test comes first because getLevelNumber throws on a missing entry. The
        // check above has already made presence match on both sides.
        if (arguments.containsKey("levelNumber") && getLevelNumber() != that.getLevelNumber()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A missing entry counts as 0. Both a missing entry and levelNumber 0 give 31*1+0 = 31,
        // and levelNumber 5 gives 36. equals still tells the first two apart.
        result = 31 * result + (arguments.containsKey("levelNumber") ? getLevelNumber() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses map.get rather than getLevelNumber, so a missing entry prints "levelNumber=null"
        // instead of throwing.
        return "CompleteFragmentArgs{"
                + "levelNumber=" + arguments.get("levelNumber")
                + "}";
    }
}
