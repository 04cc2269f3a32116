/*
 * Builds the SQLite open helper for a one-table Room database and routes each lifecycle event
 * through it. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates recordLog, forwarding each event to the registered RoomDatabase callbacks. The
 * identity hash written into room_master_table must match the one given to RoomOpenHelper when an
 * existing file is opened. The InvalidationTracker observes recordLog, clearAllTables empties it,
 * and getRecordLogDao lazily creates a single DAO that every caller shares.
 */
package com.dorraria.yuyi.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for RecordDatabase, in the form Room's annotation processor writes:
 * it creates the recordLog table of RecordLogEntity (schema version 1) and hands out
 * RecordLogDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDatabase_Impl extends RecordDatabase {
  // volatile so that the double-checked creation in getRecordLogDao publishes a fully constructed
  // DAO to other threads.
  private volatile RecordLogDao _recordLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares it with the file's version to choose
    // between creating, migrating or the destructive path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is assigned by AUTOINCREMENT, so each of the other 21
        // columns needs a non-null value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recordLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cookie` TEXT NOT NULL, `city` TEXT NOT NULL, `province` TEXT NOT NULL, `browser` TEXT NOT NULL, `url` TEXT NOT NULL, `ref_url` TEXT NOT NULL, `lan` TEXT NOT NULL, `time` INTEGER NOT NULL, `os` TEXT NOT NULL, `session_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `app_version` TEXT NOT NULL, `screen_size` TEXT NOT NULL, `ip` TEXT NOT NULL, `u_id` TEXT NOT NULL, `scene_code` TEXT NOT NULL, `scene_type` TEXT NOT NULL, `scene_params` TEXT NOT NULL, `event_code` TEXT NOT NULL, `event_type` TEXT NOT NULL, `event_params` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; it must equal the hash passed to RoomOpenHelper further
        // down, or opening an existing file counts as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '325201cd8f4a79da8f72264d1c0ef2ea')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; callbacks hear of it only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `recordLog`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is recorded and the invalidation tracker initialised before the user
        // callbacks' onOpen runs, so those callbacks see a database that is already tracked.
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
        // Clears full-text-search sync triggers before migrating; this schema declares no FTS
        // tables (the shadow-table map below is empty).
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape taken from the entity. Each Column gives the name, SQLite type, notNull
        // flag and primary-key position (1 for id, 0 for the rest), with no default value; 22
        // columns in all.
        final HashMap<String, TableInfo.Column> _columnsRecordLog = new HashMap<String, TableInfo.Column>(22);
        _columnsRecordLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("cookie", new TableInfo.Column("cookie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("browser", new TableInfo.Column("browser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("ref_url", new TableInfo.Column("ref_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("lan", new TableInfo.Column("lan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("screen_size", new TableInfo.Column("screen_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("u_id", new TableInfo.Column("u_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("scene_code", new TableInfo.Column("scene_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("scene_type", new TableInfo.Column("scene_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("scene_params", new TableInfo.Column("scene_params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("event_code", new TableInfo.Column("event_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordLog.put("event_params", new TableInfo.Column("event_params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordLog = new TableInfo("recordLog", _columnsRecordLog, _foreignKeysRecordLog, _indicesRecordLog);
        // Reads the table as it actually exists in the open file; any difference in a column's
        // type, nullability or key position makes the equality fail.
        final TableInfo _existingRecordLog = TableInfo.read(_db, "recordLog");
        if (! _infoRecordLog.equals(_existingRecordLog)) {
          // A false result makes Room fail the open with this text, which prints the expected and
          // found table shapes one after the other.
          return new RoomOpenHelper.ValidationResult(false, "recordLog(com.dorraria.yuyi.im.db.entity.RecordLogEntity).\n"
                  + " Expected:\n" + _infoRecordLog + "\n"
                  + " Found:\n" + _existingRecordLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "325201cd8f4a79da8f72264d1c0ef2ea", "325201cd8f4a79da8f72264d1c0ef2ea");
    // The configured factory builds the helper with this callback, so every hook above runs
    // through it when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; recordLog is the
    // only table observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recordLog");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, the checkpoint and VACUUM below all
    // run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes the rows but, with AUTOINCREMENT, leaves SQLite's sequence counter alone,
      // so new ids continue above the old maximum.
      _db.execSQL("DELETE FROM `recordLog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, whether or not the delete succeeded. The
      // checkpoint folds the write-ahead log into the main file. VACUUM, which SQLite rejects
      // inside a transaction, is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes that its implementation reports needing.
    _typeConvertersMap.put(RecordLogDao.class, RecordLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist at version 1.
    return Arrays.asList();
  }

  @Override
  public RecordLogDao getRecordLogDao() {
    // The unlocked read serves the common case. Inside the lock the null check is repeated, so two
    // threads racing here still create only one DAO.
    if (_recordLogDao != null) {
      return _recordLogDao;
    } else {
      synchronized(this) {
        if(_recordLogDao == null) {
          _recordLogDao = new RecordLogDao_Impl(this);
        }
        return _recordLogDao;
      }
    }
  }
}
