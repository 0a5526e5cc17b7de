/*
 * Checks the app's binder mapper three ways under Robolectric. Real layouts inflate into their
 * binding classes through DataBindingUtil, and getDataBinder refuses views whose root tag is
 * missing or belongs to another layout. Tag and BR-id lookups return known values, or 0 and null
 * for unknown ones. The mapper field is built fresh for each test instance and needs no setup.
 */
package app.pushups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.CardBinding;
import app.binding.FragmentCompleteBinding;
import app.binding.FragmentHomeBinding;
import app.binding.FragmentHowToUseBinding;
import app.binding.FragmentNotificationBinding;
import app.binding.RecyclerBinding;
import app.binding.RestBinding;
import app.binding.WorkoutBinding;

import com.seltavio.pushupschallenge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the app's binder mapper builds each layout's binding and checks its root tag. */
@RunWith(RobolectricTestRunner.class)
public class PushupsDataBinderMapperTest {
    private final PushupsDataBinderMapper mapper = new PushupsDataBinderMapper();

    @Test
    public void eachBoundLayoutInflatesIntoItsBinding() {
        // The app theme wraps the context so that theme attributes in the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] layouts = {R.layout.fragment_complete, R.layout.fragment_home, R.layout.fragment_how_to_use,
            R.layout.fragment_notification, R.layout.fragment_rest, R.layout.fragment_workout,
            R.layout.training_plan_fragment, R.layout.user_detail_fragment};
        // Paired with layouts by index; some names differ from their layout, for example
        // training_plan_fragment binds to RecyclerBinding and user_detail_fragment binds to
        // CardBinding.
        Class<?>[] bindings = {FragmentCompleteBinding.class, FragmentHomeBinding.class,
            FragmentHowToUseBinding.class, FragmentNotificationBinding.class, RestBinding.class,
            WorkoutBinding.class, RecyclerBinding.class, CardBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(bindings[i], DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass());
        }
    }

    @Test
    public void rootTagIsChecked() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An untagged view is rejected before its tag is compared with the layout.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_rest)).getMessage());
        view.setTag("layout/fragment_home_0");
        assertEquals("The tag for fragment_rest is invalid. Received: layout/fragment_home_0",
                assertThrows(IllegalArgumentException.class,
                        () -> mapper.getDataBinder(null, view, R.layout.fragment_rest)).getMessage());
        // item_level has no binding in this mapper, so the lookup gives null even though the view
        // carries a tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_level));
    }

    @Test
    public void tagsAndBrIdsAreLookedUp() {
        assertEquals(R.layout.training_plan_fragment, mapper.getLayoutId("layout/training_plan_fragment_0"));
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/item_level_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("viewModel", mapper.convertBrIdToString(4));
        // BR id 1 has no name here, so the lookup returns null.
        assertNull(mapper.convertBrIdToString(1));
    }
}
