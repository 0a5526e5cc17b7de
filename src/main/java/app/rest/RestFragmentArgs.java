/*
 * Turns a navigation Bundle into a map that may hold levelNumber for the rest screen. fromBundle
 * fills the map. equals, hashCode and toString all handle the key being absent.
 */
package app.rest;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestFragmentArgs implements NavArgs {

    /**
     * Stays empty when the incoming Bundle has no "levelNumber" entry.
     */
    public final HashMap arguments = new HashMap();


    public static app.rest.RestFragmentArgs fromBundle(Bundle bundle) {
        app.rest.RestFragmentArgs __result = new app.rest.RestFragmentArgs();
        // The Bundle gets this class's loader before any read, so parcelled values resolve against
        // the app's classes.
        bundle.setClassLoader(app.rest.RestFragmentArgs.class.getClassLoader());
        // Only copies the value when the key exists, which keeps "absent" different from 0.
        if (bundle.containsKey("levelNumber")) {
            int levelNumber;
            levelNumber = bundle.getInt("levelNumber");
            __result.arguments.put("levelNumber", levelNumber);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLevelNumber() {
        // Casting unboxes the map value, so calling this without the key throws
        // NullPointerException.
        return (int) arguments.get("levelNumber");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.rest.RestFragmentArgs that = (app.rest.RestFragmentArgs) object;
        if (arguments.containsKey("levelNumber") != that.arguments.containsKey("levelNumber")) {
            return false;
        }
        // Guarded by containsKey, so two empty instances compare equal without unboxing anything.
        if (arguments.containsKey("levelNumber") && getLevelNumber() != that.getLevelNumber()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Absent and levelNumber 0 both give 31, and levelNumber 7 gives 38.
        result = 31 * result + (arguments.containsKey("levelNumber") ? getLevelNumber() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Reads the map directly, so a missing value prints as "null".
        return "RestFragmentArgs{"
                + "levelNumber=" + arguments.get("levelNumber")
                + "}";
    }
}
