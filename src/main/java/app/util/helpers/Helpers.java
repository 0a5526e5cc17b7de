/*
 * Collects small static helpers: string building with a preset StringBuilder capacity,
 * concatenation, appending a RecyclerView's state or a parser's position to a message, reading a
 * binder from a Parcel, and reading an int array from resources. The methods keep no state and can
 * be called in any order.
 */
package app.util.helpers;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import e.c.b.b.d.m.r;
import e.c.b.b.g.a.rt1;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class Helpers {
    public static int lengthOffset(String text, int offset) {
        // String.valueOf turns a null text into "null", so null counts as four characters. For
        // example, lengthOffset(null, 2) is 6 and lengthOffset("abc", 5) is 8.
        return String.valueOf(text).length() + offset;
    }

    /**
     * Passes the message and the throwable to r.c and returns a new RemoteException that carries
     * neither. The caller decides whether to throw it.
     */
    public static RemoteException logRemoteException(String message, Throwable t) {
        r.c(message, t);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        // The Parcel is recycled right after the binder is read, so callers must not touch it
        // afterwards.
        IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    /**
     * length only sets the starting capacity of the builder. A value that is too small still
     * works, because the builder grows when the text exceeds it.
     */
    public static String buildStringInt(int length, String prefix, int value) {
        return new StringBuilder(length).append(prefix).append(value).toString();
    }

    public static String buildStringPair(int length, String prefix, String value) {
        return new StringBuilder(length).append(prefix).append(value).toString();
    }

    public static String buildStringTriple(int length, String prefix, String value, String suffix) {
        return new StringBuilder(length).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending before calling
     * toString().
     */
    public static StringBuilder buildStringBuilder(int length, String firstPart, String middlePart, String lastPart, String finalPart) {
        return new StringBuilder(length).append(firstPart).append(middlePart).append(lastPart).append(finalPart);
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        // Appends, after a space, the view, its adapter, its layout manager and its context, each
        // with a label. A null adapter or layout manager prints as null.
        sb.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwo(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String suffix) {
        // The parser's position text comes first and suffix is appended after it.
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Only linkedHashMapKey and linkedHashMapValue go into the map. key, value, defaultEntry and
     * defaultValue are only passed to r.a.
     */
    public static void putCheckedEntry(String key, String value, rt1 defaultEntry, String defaultValue, LinkedHashMap linkedHashMap, String linkedHashMapKey, rt1 linkedHashMapValue) {
        r.a(key, value);
        r.a(defaultEntry, defaultValue);
        linkedHashMap.put(linkedHashMapKey, linkedHashMapValue);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        // The builder's full contents, including the fragment, are logged at debug level under
        // tag.
        Log.d(tag, sb.toString());
    }

    public static int[] getIntArrayFromResources(FragmentActivity activity, String callingType, int resId) {
        // The resources are read only after the not-null check has returned.
        Intrinsics.checkExpressionValueIsNotNull(activity, callingType);
        return activity.getResources().getIntArray(resId);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
}
