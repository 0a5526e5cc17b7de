/*
 * Tells the data binding library which binding class to create for each of eight layouts.
 * layoutIds turns a layout resource into a case number, tags holds the root tag expected for each
 * case, and getDataBinder() checks the view's tag against it before constructing the binding.
 * getLayoutId() runs the mapping backwards from a tag, and convertBrIdToString() names the
 * variable ids that the bindings use.
 */
package app.pushups;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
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
import java.util.Arrays;
import java.util.List;

public class PushupsDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource to the case number used in getDataBinder(). A layout that is not
     * listed reads back as 0 and makes getDataBinder() return null. The capacity of 8 matches the
     * eight entries.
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

    // The root tag of each case, at index case - 1.
    public static final List<String> tags = Arrays.asList("layout/fragment_complete_0",
        "layout/fragment_home_0", "layout/fragment_how_to_use_0", "layout/fragment_notification_0",
        "layout/fragment_rest_0", "layout/fragment_workout_0", "layout/training_plan_fragment_0",
        "layout/user_detail_fragment_0");

    // The BR ids the bindings notify and set: each binding's view model, plus _all.
    public static final SparseArray<String> brNames = new SparseArray<>(6);

    static {
        brNames.put(0, "_all");
        // Ids 2 through 6 all map to the same name, viewModel, so five ids share it. Id 1 has no
        // entry and reads back as null. Together with _all this makes six entries, the capacity
        // given above.
        for (int id = 2; id <= 6; id++) {
            brNames.put(id, "viewModel");
        }
    }

    // Creates the binding for a single root view of a known layout.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout skips the switch
        // and ends in null.
        int layoutCase = layoutIds.get(layoutId);
        if (layoutCase > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error rather than a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layoutCase) {
                case 1:
                    // The tag is compared with equals, so a tag that is not a String, or a tag
                    // from another layout, throws and names the layout and the tag received.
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
                    // training_plan_fragment is bound by RecyclerBinding and user_detail_fragment
                    // (case 8) by CardBinding, so the class names do not follow the layout names.
                    return new RecyclerBinding(bindingComponent, view);
                case 8:
                    if (!"layout/user_detail_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for user_detail_fragment is invalid. Received: " + tag);
                    }
                    return new CardBinding(bindingComponent, view);
                // Unreachable with the eight cases above, since layoutIds only holds the values 1
                // to 8. A new layout needs both an entry and a case.
                default:
                    break;
            }
        }
        return null;
    }

    // Multi-root layouts are not supported; only the tag is checked.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // Returns null for an unknown layout or when the first view is tagged. Only a known
            // layout with an untagged first view throws. The other views are not inspected.
            if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        // Null or empty arrays also give null.
        return null;
    }

    // The layout id whose root carries the tag, or 0 for an unknown tag.
    @Override
    public int getLayoutId(String tag) {
        // indexOf gives -1 for an unknown tag, so the case becomes 0 and the method returns 0. For
        // layout/fragment_home_0 the index is 1, the case is 2, and indexOfValue(2) finds the key
        // R.layout.fragment_home.
        int layoutCase = tags.indexOf(tag) + 1;
        return layoutCase > 0 ? layoutIds.keyAt(layoutIds.indexOfValue(layoutCase)) : 0;
    }

    // The variable name of a BR id, or null for an unknown id.
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, such as 1.
        return brNames.get(localId);
    }

    // Mappers of the libraries this module depends on.
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Lets the library also resolve layouts and ids from the data binding base adapters
        // module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
