package app.pushups.data;

import android.database.Cursor;

import core.util.helpers.shared.SharedHelpers;

import d.v.g_2;
import d.v.i;
import d.v.l;
import d.x.a.d_2;
import d.x.a.g.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each statement once in the constructor, and the instances are reused on every call.
 */
public final class ChallengeDaoImpl implements ChallengeDao {
    public final g_2 database;
    public final d.v.b_2<ChallengeData> insertionAdapter;
    public final l updateCounterStatement;
    public final l updateStatusStatement;

    public void updateCounter(int levelNumber, int counter) {
        this.database.b();
        d_2 _stmt = this.updateCounterStatement.a();
        // Indexes follow the placeholder order in the SQL: 1 is the new counter and 2 is the
        // level. If no row matches the level, nothing changes and no error is raised.
        _stmt.a(1, counter);
        _stmt.a(2, levelNumber);
                this.database.c();
                try {
            ((f_2) _stmt).a();
            // Reached only if the statement ran without throwing. The finally block below runs in
            // every case.
            this.database.k();
        } finally {
                        this.database.e();
            l lVar = this.updateCounterStatement;
            // Hands the cached statement back for reuse.
            if (_stmt == lVar.c) {
                lVar.a.set(false);
            }
        }
    }

    public ChallengeDaoImpl(g_2 __db) {
        this.database = __db;
        this.insertionAdapter = new d.v.b_2<ChallengeData>(__db) {
            @Override
            public String c() {
                // OR ABORT makes an insert with a conflicting key fail instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `challenge_table` (`levelNumber`,`level_complete_or_not`,`counter_number`) VALUES (?,?,?)";
            }
        };
        this.updateCounterStatement = new l(__db) {
            @Override
            public String c() {
                return "UPDATE challenge_table SET counter_number = ? WHERE levelNumber = ?";
            }
        };
        this.updateStatusStatement = new l(__db) {
            @Override
            public String c() {
                return "UPDATE challenge_table SET level_complete_or_not = ? WHERE levelNumber = ?";
            }
        };
        new l(__db) {
            @Override
            public String c() {
                return "DELETE FROM challenge_table";
            }
        };
    }

    public Integer getCounterNumber(int levelNumber) {
        i _statement = i.a("SELECT counter_number from challenge_table WHERE levelNumber = ?", 1);
        _statement.a(1, levelNumber);
        this.database.b();
        // Stays null both when no row has this level and when its counter_number is SQL NULL.
        // Callers must handle null and cannot tell these two cases apart.
        Integer num = null;
        Cursor _cursor = d.v.o.b_2.a(this.database, _statement, false, null);
                try {
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    num = Integer.valueOf(_cursor.getInt(0));
                }
            }
            return num;
        } finally {
                        // The cursor is closed on every path, including when reading throws.
                        _cursor.close();
                        _statement.b();
        }
    }

    public List<ChallengeData> getAllChallenges() {
        i _statement = i.a("SELECT * FROM challenge_table", 0);
        this.database.b();
        Cursor _cursor = d.v.o.b_2.a(this.database, _statement, false, null);
                try {
            // Columns are found by name, so their order in the table does not matter.
            int _cursorIndexOfLevelNumber = SharedHelpers.getColumnIndexOrThrow(_cursor, "levelNumber");
            int _cursorIndexOfLevelCompleteOrNot = SharedHelpers.getColumnIndexOrThrow(_cursor, "level_complete_or_not");
            int _cursorIndexOfCounter = SharedHelpers.getColumnIndexOrThrow(_cursor, "counter_number");
            // An empty table yields an empty list, never null.
            ArrayList<ChallengeData> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean z = false;
                int _tmpLevelNumber = _cursor.getInt(_cursorIndexOfLevelNumber);
                // The flag is stored as an integer, and any non-zero value counts as complete, so
                // 2 reads as true.
                if (_cursor.getInt(_cursorIndexOfLevelCompleteOrNot) != 0) {
                    z = true;
                }
                arrayList.add(new ChallengeData(_tmpLevelNumber, z, _cursor.getInt(_cursorIndexOfCounter)));
            }
            return arrayList;
        } finally {
                        _cursor.close();
                        _statement.b();
        }
    }
}
