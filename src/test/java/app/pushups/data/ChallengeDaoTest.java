/*
 * Tests the challenge DAO on a freshly reset database. Rows come back ordered by level whatever
 * the insert order, and a repeated level is refused without touching the stored rows. The counter
 * and status updates change only the row they name. Every DAO call goes through io.
 */
package app.pushups.data;

import static java.util.Arrays.asList;
import static com.seltavio.pushupschallenge.TestApp.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import com.seltavio.pushupschallenge.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** challenge_table through the app's own Room database (off the main thread, as Room demands). */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDaoTest {
    private ChallengeDao dao;

    @Before
    public void setUp() {
        // Each test starts from an empty table, so counts and order come only from its own
        // inserts.
        TestApp.resetDatabase();
        dao = TestApp.dao();
    }

    @Test
    public void rowsReadBackInLevelOrderAndDuplicateLevelIsRefused() {
        List<ChallengeData> expected = new ArrayList<>();
        for (int level = 0; level < 30; level++) {
            expected.add(new ChallengeData(level, level == 0, 0));
        }
        io(() -> {
            // Inserting from 29 down to 0 makes the equality below prove ordering by level, not by
            // insertion.
            for (int level = 29; level >= 0; level--) {
                dao.insert(expected.get(level));
            }
            return null;
        });
        assertEquals(expected, io(dao::getAllChallenges));

        // io reports the failed insert as an AssertionError; the constraint error sits two causes
        // down.
        AssertionError refused = assertThrows(AssertionError.class,
                () -> io(() -> { dao.insert(new ChallengeData(3, true, 9)); return null; }));
        assertTrue(refused.getCause().getCause() instanceof SQLiteConstraintException);
        assertEquals(expected, io(dao::getAllChallenges));
    }

    @Test
    public void updatesTouchTheirLevelOnly() {
        io(() -> {
            for (int level = 0; level < 3; level++) {
                dao.insert(new ChallengeData(level, false, 0));
            }
            dao.updateCounter(1, 4);
            dao.updateStatus(true, 2);
            return null;
        });
        assertEquals(Integer.valueOf(4), io(() -> dao.getCounterNumber(1)));
        // A level with no row gives null rather than 0.
        assertNull(io(() -> dao.getCounterNumber(7)));
        assertEquals(asList(new ChallengeData(0, false, 0), new ChallengeData(1, false, 4),
                new ChallengeData(2, true, 0)), io(dao::getAllChallenges));
    }
}
