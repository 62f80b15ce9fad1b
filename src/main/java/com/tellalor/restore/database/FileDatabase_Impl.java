/*
 * Supplies the concrete Room database for the protect_file table. createOpenHelper wires a version
 * 1 open callback that creates, validates and drops the table and notifies registered callbacks.
 * The remaining overrides give Room the invalidation tracker, empty migration lists, the DAO's
 * converters and a lazily built DAO. The CREATE statement in createAllTables, the column map in
 * onValidateSchema and the identity hash describe the same table, so they must change together.
 */
package com.tellalor.restore.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import core.restore.storage.db.ProtectFileDao;
import core.restore.storage.db.ProtectFileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FileDatabase_Impl extends FileDatabase {
  /**
   * Volatile so the unlocked null check in getProtectFileDao sees a fully built DAO published by
   * another thread.
   */
  private volatile ProtectFileDao _protectFileDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version must match the @Database version. The two hash strings after it are the
    // identity and legacy hashes Room checks against room_master_table when opening an existing
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The nullable TEXT columns and the NOT NULL INTEGER columns mirror the notNull flags in
        // onValidateSchema; any difference makes validation fail on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `protect_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `protect_path` TEXT, `mime_type` TEXT, `file_type` INTEGER NOT NULL, `file_name` TEXT, `size` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in a single fixed row; OR REPLACE keeps it to one row when
        // tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec7e72780f489c6177612fc251e97566')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `protect_file`");
        // Registered callbacks learn of a destructive migration only after the table has already
        // been dropped.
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
        // The database is stored and invalidation tracking is set up before user callbacks run, so
        // queries issued from onOpen callbacks are already observed.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of protect_file: each column records its type, notNull flag and primary
        // key position. Only id is at position 1, and there are no defaults, foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsProtectFile = new HashMap<String, TableInfo.Column>(8);
        _columnsProtectFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("protect_path", new TableInfo.Column("protect_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProtectFile.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProtectFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProtectFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProtectFile = new TableInfo("protect_file", _columnsProtectFile, _foreignKeysProtectFile, _indicesProtectFile);
        final TableInfo _existingProtectFile = TableInfo.read(_db, "protect_file");
        // A mismatch returns a failed result carrying both table descriptions, so opening stops
        // instead of working on a table of another shape.
        if (! _infoProtectFile.equals(_existingProtectFile)) {
          return new RoomOpenHelper.ValidationResult(false, "protect_file(com.tellalor.restore.database.entity.ProtectFileEntity).\n"
                  + " Expected:\n" + _infoProtectFile + "\n"
                  + " Found:\n" + _existingProtectFile);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec7e72780f489c6177612fc251e97566", "95c12b1ac3c5db7c2410d96aada88ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
    	.name(configuration.name)
    	.callback(_openCallback)
    	.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Clearing rows is a blocking write, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `protect_file`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends. The checkpoint moves write-ahead log pages into the
      // main file, and VACUUM is skipped while an enclosing transaction is still open, because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only protect_file is observed; there are no shadow tables or views to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "protect_file");
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so this list and the required spec set below stay empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it reports needing.
    _typeConvertersMap.put(ProtectFileDao.class, ProtectFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ProtectFileDao getProtectFileDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock, and the locked
    // recheck keeps one DAO per database instance when threads race.
    if (_protectFileDao != null) {
      return _protectFileDao;
    } else {
      synchronized(this) {
        if(_protectFileDao == null) {
          _protectFileDao = new ProtectFileDao_Impl(this);
        }
        return _protectFileDao;
      }
    }
  }
}
