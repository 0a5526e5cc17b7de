/*
 * Implements ChallengeDatabase for Room with a single table, challenge_table, at schema version 1.
 * Room calls createOpenHelper when it opens the database file. The RoomOpenHelper delegate then
 * creates the table on a fresh file, drops it on destructive migration, checks the file's layout
 * in onValidateSchema, and stores the connection in onOpen. The invalidation tracker watches
 * challenge_table so observers learn of writes. challengeDao builds one ChallengeDaoImpl lazily
 * and reuses it.
 */
package com.seltavio.pushupschallenge.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pushups.data.ChallengeDao;
import app.pushups.data.ChallengeDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeDatabase_Impl extends ChallengeDatabase {
  // Volatile so that the unlocked first read in challengeDao sees an instance fully published by
  // another thread.
  public volatile ChallengeDao _challengeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two hashes after the delegate are checked by RoomOpenHelper
    // against the identity hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // levelNumber is the primary key, so there is at most one row per level. All three columns
        // are non-null integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_table` (`levelNumber` INTEGER NOT NULL, `level_complete_or_not` INTEGER NOT NULL, `counter_number` INTEGER NOT NULL, PRIMARY KEY(`levelNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash. It matches the first hash passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd68bdeba61ce92a4824e497c75c91d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the app table is dropped. Registered callbacks are then told that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `challenge_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and change tracking is set up before user callbacks run, so
        // those callbacks can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: levelNumber has primary-key position 1, and the other two columns have
        // 0, meaning they are not part of the key. All three are NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsChallengeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsChallengeTable.put("levelNumber", new TableInfo.Column("levelNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("level_complete_or_not", new TableInfo.Column("level_complete_or_not", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTable.put("counter_number", new TableInfo.Column("counter_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeTable = new TableInfo("challenge_table", _columnsChallengeTable, _foreignKeysChallengeTable, _indicesChallengeTable);
        final TableInfo _existingChallengeTable = TableInfo.read(_db, "challenge_table");
        // Any difference in columns, foreign keys or indices fails validation. The message prints
        // both the expected and the found table info.
        if (! _infoChallengeTable.equals(_existingChallengeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_table(com.seltavio.pushupschallenge.database.ChallengeData).\n"
                  + " Expected:\n" + _infoChallengeTable + "\n"
                  + " Found:\n" + _existingChallengeTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd68bdeba61ce92a4824e497c75c91d8", "3e0ab6bf4425eae24aef349d3e24a11b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so challenge_table is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "challenge_table");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `challenge_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and VACUUM run after the transaction has ended, so the file
      // shrinks. VACUUM is skipped while an outer transaction is still open, because it cannot run
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChallengeDao challengeDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from each building one.
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDaoImpl(this);
        }
        return _challengeDao;
      }
    }
  }
}
