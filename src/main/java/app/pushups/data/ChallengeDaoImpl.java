/*
 * Runs the ChallengeDao queries against a RoomDatabase. The constructor prepares an insertion
 * adapter and shared update statements once. Each write binds its arguments and runs inside a
 * transaction. Reads take a pooled query, walk a cursor and close both in finally blocks. Each
 * query method asserts that it is not inside a suspending transaction before running its SQL.
 */
package app.pushups.data;

import android.database.Cursor;

import core.util.helpers.shared.SharedHelpers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeDaoImpl implements ChallengeDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChallengeData> insertionAdapter;
    public final SharedSQLiteStatement updateCounterStatement;
    public final SharedSQLiteStatement updateStatusStatement;

    public void insert(ChallengeData challengeData) {
        this.database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful() is skipped and endTransaction() rolls
        // the transaction back. An ABORT conflict surfaces here as an exception.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(challengeData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void updateCounter(int levelNumber, int counter) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateCounterStatement.acquire();
        // Placeholder 1 is counter and placeholder 2 is levelNumber. This follows the SQL text,
        // not the order of this method's parameters.
        _stmt.bindLong(1, counter);
        _stmt.bindLong(2, levelNumber);
                this.database.beginTransaction();
                try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
                        this.database.endTransaction();
            // Hands the cached statement back for reuse.
            this.updateCounterStatement.release(_stmt);
        }
    }

    public void updateStatus(boolean levelCompleteOrNot, int levelNumber) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        _stmt.bindLong(1, levelCompleteOrNot ? 1 : 0);
        _stmt.bindLong(2, levelNumber);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, including when executeUpdateDelete() throws, so
            // the cached statement is not left in use.
            this.updateStatusStatement.release(_stmt);
        }
    }

    public ChallengeDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The insertion adapter compiles the query from createQuery() and calls bind() for each
        // entity before executing it.
        this.insertionAdapter = new EntityInsertionAdapter<ChallengeData>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ChallengeData value) {
                // Bind positions 1 to 3 follow the column list in createQuery(). Reordering one
                // side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.levelNumber);
                stmt.bindLong(2, value.levelCompleteOrNot ? 1 : 0);
                stmt.bindLong(3, value.counter);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `challenge_table` (`levelNumber`,`level_complete_or_not`,`counter_number`) VALUES (?,?,?)";
            }
        };
        this.updateCounterStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE challenge_table SET counter_number = ? WHERE levelNumber = ?";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE challenge_table SET level_complete_or_not = ? WHERE levelNumber = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM challenge_table";
            }
        };
    }

    public Integer getCounterNumber(int levelNumber) {
        // The second argument is the number of bind arguments, here one for levelNumber.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT counter_number from challenge_table WHERE levelNumber = ?", 1);
        _statement.bindLong(1, levelNumber);
        this.database.assertNotSuspendingTransaction();
        Integer counterNumber = null;
        // The false argument asks DBUtil not to copy the cursor, and no cancellation signal is
        // passed.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
                try {
            // Only the first row is read. With no matching row, or a NULL counter, the result
            // stays null. For example, an unknown level 99 returns null rather than 0.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    counterNumber = Integer.valueOf(_cursor.getInt(0));
                }
            }
            return counterNumber;
        } finally {
                        // The cursor is closed and the query is returned to the pool even when
                        // reading throws.
                        _cursor.close();
                        _statement.release();
        }
    }

    public List<ChallengeData> getAllChallenges() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM challenge_table", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
                try {
            // Columns are found by name once, before the loop, so the row mapping does not depend
            // on the table's column order.
            int _cursorIndexOfLevelNumber = SharedHelpers.getColumnIndexOrThrow(_cursor, "levelNumber");
            int _cursorIndexOfLevelCompleteOrNot = SharedHelpers.getColumnIndexOrThrow(_cursor, "level_complete_or_not");
            int _cursorIndexOfCounter = SharedHelpers.getColumnIndexOrThrow(_cursor, "counter_number");
            ArrayList<ChallengeData> challenges = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean levelCompleteOrNot = false;
                int _tmpLevelNumber = _cursor.getInt(_cursorIndexOfLevelNumber);
                // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
                if (_cursor.getInt(_cursorIndexOfLevelCompleteOrNot) != 0) {
                    levelCompleteOrNot = true;
                }
                challenges.add(new ChallengeData(_tmpLevelNumber, levelCompleteOrNot, _cursor.getInt(_cursorIndexOfCounter)));
            }
            // An empty table yields an empty list, not null.
            return challenges;
        } finally {
                        _cursor.close();
                        _statement.release();
        }
    }
}
