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
    public static int lengthOffset(String str, int offset) {
        // String.valueOf turns a null str into "null", so null counts as four characters. For
        // example, lengthOffset(null, 2) is 6 and lengthOffset("abc", 5) is 8.
        return String.valueOf(str).length() + offset;
    }

    /**
     * The exception is returned, not thrown, and carries neither the message nor t. The caller
     * must throw it.
     */
    public static RemoteException logRemoteException(String message, Throwable t) {
        r.c(message, t);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled only after the binder has been read. The caller must not touch
        // the parcel after this call.
        parcel.recycle();
        return objectWrapper;
    }

    /**
     * length is only the starting capacity. A value that is too small makes the builder grow and
     * never cuts the text, so (2, "id=", 12345) still gives "id=12345".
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
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder buildStringBuilder(int length, String firstPart, String middlePart, String lastPart, String finalPart) {
        return new StringBuilder(length).append(firstPart).append(middlePart).append(lastPart).append(finalPart);
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendTwo(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        // The parser's position text comes first and str is appended after it.
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static void putCheckedEntry(String key, String value, rt1 defaultEntry, String defaultValue, LinkedHashMap linkedHashMap, String linkedHashMapKey, rt1 linkedHashMapValue) {
        // The map is written only after both r.a calls return, so if either one throws, the map is
        // left unchanged. The four checked arguments are not stored.
        r.a(key, value);
        r.a(defaultEntry, defaultValue);
        linkedHashMap.put(linkedHashMapKey, linkedHashMapValue);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String str) {
        sb.append(fragment);
        Log.d(str, sb.toString());
    }

    public static int[] getIntArrayFromResources(FragmentActivity activity, String callingType, int resId) {
        // The resources are read only after the not-null check has returned.
        Intrinsics.checkExpressionValueIsNotNull(activity, callingType);
        return activity.getResources().getIntArray(resId);
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }
}
