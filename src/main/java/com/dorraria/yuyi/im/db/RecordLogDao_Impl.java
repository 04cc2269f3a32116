/*
 * Stores and reads the event-log rows of the recordLog table through the given RoomDatabase. Each
 * DAO method returns an RxJava Completable or Maybe whose work runs only when it is subscribed, on
 * the subscribing thread. The constructor builds three reusable statement helpers: an insert, a
 * delete by id, and a delete of every row. All three writes run inside their own transaction, so a
 * failing statement rolls back everything that call did. getAll rebuilds each row into a
 * RecordLogEntity, filling six text columns through the constructor and the rest through setters.
 */
package com.dorraria.yuyi.im.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorraria.yuyi.im.db.entity.RecordLogEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecordLogDao on one RoomDatabase. The statement helpers are built once in the
 * constructor and reused for every call, so each instance is tied to the database it was created
 * with.
 */
@SuppressWarnings("unchecked")
public final class RecordLogDao_Impl implements RecordLogDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Caches the INSERT statement and fills its 22 parameters from one entity at a time.
   */
  private final EntityInsertionAdapter<RecordLogEntity> __insertionAdapterOfRecordLogEntity;

  /**
   * Holds the DELETE-by-id statement; only the entity's id is bound, so the other fields play no
   * part in deciding which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<RecordLogEntity> __deletionAdapterOfRecordLogEntity;

  /**
   * Pooled DELETE of the whole table; each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecordLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordLogEntity = new EntityInsertionAdapter<RecordLogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never saved does not try
        // to store the literal key 0. Any other id is inserted as given, and OR ABORT makes a
        // clash with an existing row fail the statement.
        return "INSERT OR ABORT INTO `recordLog` (`id`,`cookie`,`city`,`province`,`browser`,`url`,`ref_url`,`lan`,`time`,`os`,`session_id`,`device_id`,`app_version`,`screen_size`,`ip`,`u_id`,`scene_code`,`scene_type`,`scene_params`,`event_code`,`event_type`,`event_params`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLogEntity value) {
        // Parameter numbers must follow the column order in the query above: 1 is id and 22 is
        // event_params. Each text field binds SQL NULL when its getter returns null, so a missing
        // value never turns into the string "null".
        stmt.bindLong(1, value.getId());
        if (value.getCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCookie());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getBrowser() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrowser());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getRef_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRef_url());
        }
        if (value.getLan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLan());
        }
        // time is bound with bindLong and has no null branch, just as id does.
        stmt.bindLong(9, value.getTime());
        if (value.getOs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOs());
        }
        if (value.getSession_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSession_id());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDevice_id());
        }
        if (value.getApp_version() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getApp_version());
        }
        if (value.getScreen_size() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getScreen_size());
        }
        if (value.getIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIp());
        }
        if (value.getU_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getU_id());
        }
        if (value.getScene_code() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getScene_code());
        }
        if (value.getScene_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getScene_type());
        }
        if (value.getScene_params() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getScene_params());
        }
        if (value.getEvent_code() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEvent_code());
        }
        if (value.getEvent_type() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEvent_type());
        }
        if (value.getEvent_params() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEvent_params());
        }
      }
    };
    // Deletes by id alone. An id with no matching row deletes nothing and raises no error.
    this.__deletionAdapterOfRecordLogEntity = new EntityDeletionOrUpdateAdapter<RecordLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recordLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLogEntity value) {
        // Binds the entity's id to the single ? in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Reuses one compiled statement for each deleteAll call instead of compiling it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recordLog";
        return _query;
      }
    };
  }

  /**
   * Nothing is written until the Completable is subscribed. Room rejects database work on the main
   * thread unless the database allows it, so callers normally subscribe on a background scheduler.
   */
  @Override
  public Completable insert(final RecordLogEntity recordLogEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful, so the
        // insert is rolled back. The exception then reaches the subscriber through onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecordLogEntity.insert(recordLogEntity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally, so it
        // returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * All entities are deleted in one transaction, so an exception partway through the list rolls
   * back the rows already deleted. An empty list runs no DELETE and commits an empty transaction.
   */
  @Override
  public Completable delete(final List<RecordLogEntity> recordLogEntities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the id-keyed DELETE once for each entity in the list.
          __deletionAdapterOfRecordLogEntity.handleMultiple(recordLogEntities);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<List<RecordLogEntity>> getAll() {
    // The query object is taken from the pool when getAll is called, not when the Maybe is
    // subscribed. It is released only in finalize below.
    final String _sql = "SELECT * FROM recordLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a list, possibly empty. So the Maybe signals success, with an
    // empty list when the table has no rows, rather than completing with no value.
    return Maybe.fromCallable(new Callable<List<RecordLogEntity>>() {
      @Override
      public List<RecordLogEntity> call() throws Exception {
        // The two extra arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes a missing column raise an exception instead of returning
          // -1. The lookups run once per query, not once per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRefUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_url");
          final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfScreenSize = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_size");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
          final int _cursorIndexOfSceneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_code");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_type");
          final int _cursorIndexOfSceneParams = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_params");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "event_code");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "event_params");
          // The list is sized to the cursor's row count, so adding every row never has to grow it.
          final List<RecordLogEntity> _result = new ArrayList<RecordLogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordLogEntity _item;
            final String _tmpScene_code;
            // These six text columns are read first because the RecordLogEntity constructor needs
            // them.
            if (_cursor.isNull(_cursorIndexOfSceneCode)) {
              _tmpScene_code = null;
            } else {
              _tmpScene_code = _cursor.getString(_cursorIndexOfSceneCode);
            }
            final String _tmpScene_type;
            if (_cursor.isNull(_cursorIndexOfSceneType)) {
              _tmpScene_type = null;
            } else {
              _tmpScene_type = _cursor.getString(_cursorIndexOfSceneType);
            }
            final String _tmpScene_params;
            if (_cursor.isNull(_cursorIndexOfSceneParams)) {
              _tmpScene_params = null;
            } else {
              _tmpScene_params = _cursor.getString(_cursorIndexOfSceneParams);
            }
            final String _tmpEvent_code;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEvent_code = null;
            } else {
              _tmpEvent_code = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpEvent_type;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEvent_type = null;
            } else {
              _tmpEvent_type = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpEvent_params;
            if (_cursor.isNull(_cursorIndexOfEventParams)) {
              _tmpEvent_params = null;
            } else {
              _tmpEvent_params = _cursor.getString(_cursorIndexOfEventParams);
            }
            // The constructor's argument order is scene_code, scene_params, event_code,
            // event_type, event_params, scene_type, which is not the column order, because
            // scene_type comes last. Reordering these arguments would silently swap field values.
            _item = new RecordLogEntity(_tmpScene_code,_tmpScene_params,_tmpEvent_code,_tmpEvent_type,_tmpEvent_params,_tmpScene_type);
            final long _tmpId;
            // id and time are read with getLong and have no null check, as they were on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            // The remaining columns are applied through setters after construction, each mapped to
            // null when its column holds SQL NULL.
            final String _tmpCookie;
            if (_cursor.isNull(_cursorIndexOfCookie)) {
              _tmpCookie = null;
            } else {
              _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
            }
            _item.setCookie(_tmpCookie);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            _item.setProvince(_tmpProvince);
            final String _tmpBrowser;
            if (_cursor.isNull(_cursorIndexOfBrowser)) {
              _tmpBrowser = null;
            } else {
              _tmpBrowser = _cursor.getString(_cursorIndexOfBrowser);
            }
            _item.setBrowser(_tmpBrowser);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpRef_url;
            if (_cursor.isNull(_cursorIndexOfRefUrl)) {
              _tmpRef_url = null;
            } else {
              _tmpRef_url = _cursor.getString(_cursorIndexOfRefUrl);
            }
            _item.setRef_url(_tmpRef_url);
            final String _tmpLan;
            if (_cursor.isNull(_cursorIndexOfLan)) {
              _tmpLan = null;
            } else {
              _tmpLan = _cursor.getString(_cursorIndexOfLan);
            }
            _item.setLan(_tmpLan);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _item.setOs(_tmpOs);
            final String _tmpSession_id;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSession_id = null;
            } else {
              _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSession_id(_tmpSession_id);
            final String _tmpDevice_id;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDevice_id = null;
            } else {
              _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.setDevice_id(_tmpDevice_id);
            final String _tmpApp_version;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpApp_version = null;
            } else {
              _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _item.setApp_version(_tmpApp_version);
            final String _tmpScreen_size;
            if (_cursor.isNull(_cursorIndexOfScreenSize)) {
              _tmpScreen_size = null;
            } else {
              _tmpScreen_size = _cursor.getString(_cursorIndexOfScreenSize);
            }
            _item.setScreen_size(_tmpScreen_size);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpU_id;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpU_id = null;
            } else {
              _tmpU_id = _cursor.getString(_cursorIndexOfUId);
            }
            _item.setU_id(_tmpU_id);
            _result.add(_item);
          }
          // The cursor is closed in finally, so it is freed on success and also when a column
          // lookup or read throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released back to the pool only when this callable is garbage-collected. This
      // lets one returned Maybe be subscribed again and again, and each time the same statement
      // runs once more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps directly to a long or a String, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
