/*
 * Exercises Helpers under Robolectric. Reading a level cycle array needs a non-null activity.
 * appendExceptionLabel extends a message with the RecyclerView's adapter, layout manager and
 * context, and lengthOffset accepts null. readInterface takes a binder from a Parcel and returns
 * the Parcel to its pool.
 */
package app.util.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavio.pushupschallenge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the helpers the screens use, where they carry a rule. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void levelArraysAreReadOnlyFromAnActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        assertArrayEquals(new int[] {2, 3, 2, 2, 3},
                Helpers.getIntArrayFromResources(activity, "activity!!", R.array.levelOneCycle));
        // A null activity throws IllegalStateException instead of reading resources.
        assertThrows(IllegalStateException.class,
                () -> Helpers.getIntArrayFromResources(null, "activity!!", R.array.levelOneCycle));
    }

    @Test
    public void exceptionLabelNamesAdapterAndLayoutAndNullCountsAsText() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        // A stub adapter with no items; only its toString appears in the label.
        RecyclerView.Adapter<?> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        view.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layout);
        String label = Helpers.appendExceptionLabel(view, new StringBuilder("Broken"));
        // The label adds a space, then the view, then the comma-labelled adapter, layout manager
        // and context, each through toString.
        assertEquals("Broken " + view + ", adapter:" + adapter + ", layout:" + layout + ", context:"
                + view.getContext(), label);
        // As the test name says, null counts as the text "null": its length of 4 plus the offset
        // of 2 gives 6.
        assertEquals(6, Helpers.lengthOffset(null, 2));
    }

    @Test
    public void readInterfaceReadsTheBinderThenRecyclesTheParcel() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinds so that readInterface reads the binder just written.
        parcel.setDataPosition(0);
        assertSame(binder, Helpers.readInterface(parcel).asBinder());
        // Getting the same Parcel back from obtain shows that readInterface recycled it into the
        // pool.
        assertSame(parcel, Parcel.obtain());
    }
}
