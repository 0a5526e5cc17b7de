package app.pushups;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.CardBinding;
import app.binding.FragmentCompleteBinding;
import app.binding.FragmentHomeBinding;
import app.binding.FragmentHowToUseBinding;
import app.binding.FragmentNotificationBinding;
import app.binding.RecyclerBinding;
import app.binding.RestBinding;
import app.binding.WorkoutBinding;

import com.seltavio.pushupschallenge.R;

import java.util.ArrayList;
import java.util.List;

public class PushupsDataBinderMapper extends d.l.c_2 {
    /**
     * Maps a layout resource to the case number used in a(). A layout that is not listed reads
     * back as 0 and makes a() return null. The capacity of 8 matches the eight entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.fragment_complete, 1);
        layoutIds.put(R.layout.fragment_home, 2);
        layoutIds.put(R.layout.fragment_how_to_use, 3);
        layoutIds.put(R.layout.fragment_notification, 4);
        layoutIds.put(R.layout.fragment_rest, 5);
        layoutIds.put(R.layout.fragment_workout, 6);
        layoutIds.put(R.layout.training_plan_fragment, 7);
        layoutIds.put(R.layout.user_detail_fragment, 8);
    }

    // Creates the binding for a single root view of a known layout.
    @Override
    public ViewDataBinding a(d.l.e_2 bindingComponent, View view, int i) {
        // 0 means the layout is unknown, so the switch is skipped and null is returned.
        int wantedTag = layoutIds.get(i);
        if (wantedTag > 0) {
            Object tag = view.getTag();
            // A known layout without a tag fails here, before any binding is built.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (wantedTag) {
                case 1:
                    // The tag must equal "layout/<name>_0" exactly, so a tag from another layout
                    // or variant throws. Cases 5 to 8 build classes whose names differ from their
                    // layout names.
                    if (!"layout/fragment_complete_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_complete is invalid. Received: " + tag);
                    }
                    return new FragmentCompleteBinding(bindingComponent, view);
                case 2:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                    return new FragmentHomeBinding(bindingComponent, view);
                case 3:
                    if (!"layout/fragment_how_to_use_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_how_to_use is invalid. Received: " + tag);
                    }
                    return new FragmentHowToUseBinding(bindingComponent, view);
                case 4:
                    if (!"layout/fragment_notification_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                    }
                    return new FragmentNotificationBinding(bindingComponent, view);
                case 5:
                    if (!"layout/fragment_rest_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_rest is invalid. Received: " + tag);
                    }
                    return new RestBinding(bindingComponent, view);
                case 6:
                    if (!"layout/fragment_workout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
                    }
                    return new WorkoutBinding(bindingComponent, view);
                case 7:
                    if (!"layout/training_plan_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for training_plan_fragment is invalid. Received: " + tag);
                    }
                    return new RecyclerBinding(bindingComponent, view);
                case 8:
                    if (!"layout/user_detail_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for user_detail_fragment is invalid. Received: " + tag);
                    }
                    return new CardBinding(bindingComponent, view);
                default:
                    break;
            }
        }
        return null;
    }

    // Multi-root layouts are not supported; only the tag is checked.
    @Override
    public ViewDataBinding a(d.l.e_2 bindingComponent, View[] viewArr, int i) {
        // A null or empty array returns null without checking the layout.
        if (viewArr != null && viewArr.length != 0) {
            // Only the first view is checked. This method throws only for a known layout whose
            // first view has no tag, and returns null in every other case.
            if (layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // Mappers of the libraries this module depends on.
    @Override
    public List<d.l.c_2> a() {
        // The capacity of 1 matches the single mapper added.
        ArrayList<d.l.c_2> result = new ArrayList<>(1);
        result.add(new d.l.j.b.a());
        return result;
    }
}
