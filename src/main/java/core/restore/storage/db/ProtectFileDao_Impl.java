/*
 * Implements ProtectFileDao on top of a RoomDatabase. Each write goes through either the insertion
 * adapter or one of two shared delete statements, and each runs in its own transaction. Page reads
 * build a query with three arguments in pageQuery and turn each cursor row into a
 * ProtectFileEntity in readPage. Both the one-time read and the LiveData read use readPage.
 */
package core.restore.storage.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.protect.model.ProtectFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProtectFileDao_Impl implements ProtectFileDao {
  /**
   * Uses the same SQL as the interface's page queries, with three positional placeholders that
   * pageQuery binds in the order pageSize, page, pageSize.
   */
  private static final String PAGE_QUERY = "SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT ? OFFSET (? - 1) * ?";

  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement and binds one entity's fields into it; insert() runs it.
   */
  private final EntityInsertionAdapter<ProtectFileEntity> __insertionAdapterOfProtectFileEntity;

  /**
   * A shared statement is acquired for a single use and must be given back afterwards; runUpdate
   * does this in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ProtectFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProtectFileEntity = new EntityInsertionAdapter<ProtectFileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id, while a non-zero
        // id is inserted as given. OR ABORT undoes this statement if it breaks a constraint.
        return "INSERT OR ABORT INTO `protect_file` (`id`,`original_path`,`protect_path`,`mime_type`,`file_type`,`file_name`,`size`,`delete_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProtectFileEntity value) {
        // Placeholders 1 to 8 follow the column list above. Numeric fields bind directly, and text
        // fields go through bindString so that null is stored as NULL.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getOriginalPath());
        bindString(stmt, 3, value.getProtectPath());
        bindString(stmt, 4, value.getMimeType());
        stmt.bindLong(5, value.getFileType());
        bindString(stmt, 6, value.getFileName());
        stmt.bindLong(7, value.getFileSize());
        stmt.bindLong(8, value.getDeleteTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM protect_file";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM protect_file WHERE id = ?";
      }
    };
  }

  /**
   * Passing null to bindString throws, so a null value is sent to bindNull instead.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final ProtectFileEntity entity) {
    // Checks that no suspending transaction is open, then wraps the insert in a transaction. If
    // insertAndReturnId throws, setTransactionSuccessful is never reached, so endTransaction rolls
    // the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProtectFileEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    runUpdate(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public void deleteById(final Long id) {
    runUpdate(__preparedStmtOfDeleteById, id);
  }

  /**
   * Both delete methods use this. An id of null stands for deleteAll, whose SQL has no
   * placeholder, so nothing is bound.
   */
  private void runUpdate(SharedSQLiteStatement statement, Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (id != null) {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the update throws, so the
      // shared statement can be acquired again.
      statement.release(_stmt);
    }
  }

  @Override
  public List<ProtectFileEntity> getPage(final int page, final int pageSize) {
    // The query object is released in the finally block once the rows are read, even if reading
    // throws.
    final RoomSQLiteQuery _statement = pageQuery(page, pageSize);
    __db.assertNotSuspendingTransaction();
    try {
      return readPage(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProtectFileEntity>> getPageLive(final int page, final int pageSize) {
    final RoomSQLiteQuery _statement = pageQuery(page, pageSize);
    // The LiveData runs readPage again after each change Room records on protect_file; the false
    // argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"protect_file"}, false, new Callable<List<ProtectFileEntity>>() {
      @Override
      public List<ProtectFileEntity> call() {
        return readPage(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery pageQuery(int page, int pageSize) {
    // For example, page 3 with a pageSize of 10 becomes LIMIT 10 OFFSET (3 - 1) * 10 = 20, which
    // returns rows 21 to 30.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PAGE_QUERY, 3);
    _statement.bindLong(1, pageSize);
    _statement.bindLong(2, page);
    _statement.bindLong(3, pageSize);
    return _statement;
  }

  private List<ProtectFileEntity> readPage(RoomSQLiteQuery _statement) {
    // false means the cursor is not copied, and null means there is no cancellation signal. The
    // cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per read; if a column is missing, this throws
      // before any row is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfProtectPath = CursorUtil.getColumnIndexOrThrow(_cursor, "protect_path");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<ProtectFileEntity> _result = new ArrayList<ProtectFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProtectFileEntity _item = new ProtectFileEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setOriginalPath(_cursor.getString(_cursorIndexOfOriginalPath));
        _item.setProtectPath(_cursor.getString(_cursorIndexOfProtectPath));
        _item.setMimeType(_cursor.getString(_cursorIndexOfMimeType));
        _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setDeleteTime(_cursor.getLong(_cursorIndexOfDeleteTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are needed, because every column maps to a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
