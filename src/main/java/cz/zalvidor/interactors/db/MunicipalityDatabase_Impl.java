/*
 * Opens and checks the Room database that holds one table, `municipalities`, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper made by the
 * configuration's factory. The delegate creates and drops the table, forwards lifecycle events to
 * any registered callbacks, and compares the file's real table shape with the expected one. Both
 * DAOs are made lazily, once per database instance, and share this database. clearAllTables
 * empties the table and then compacts the file.
 */
package cz.zalvidor.interactors.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.zalvidor.domain.db_room.dao.municipalities.CommonDao;
import cz.zalvidor.domain.db_room.dao.municipalities.CommonDao_Impl;
import cz.zalvidor.domain.db_room.dao.municipalities.MunicipalitiesDao;
import cz.zalvidor.domain.db_room.dao.municipalities.MunicipalitiesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MunicipalityDatabase_Impl extends MunicipalityDatabase {
  // Volatile pairs with the locked check in commonDao(): a DAO written inside the lock is visible
  // to threads that read the field without taking it.
  private volatile CommonDao _commonDao;

  private volatile MunicipalitiesDao _municipalitiesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument to Delegate is the schema version; the same identity hash goes in as both the
    // current and the legacy hash, and it must match the value written into room_master_table
    // below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only `isMyLocality` and `distance` may be NULL; this statement and onValidateSchema must
        // describe the same columns, or a fresh database would fail its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `municipalities` (`id` INTEGER NOT NULL, `ident` TEXT NOT NULL, `name` TEXT NOT NULL, `district` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isMyLocality` INTEGER, `distance` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity in the file so that later opens can tell whether the file
        // fits this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bfc82ed16f5e8c7e75cabaec6856943')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `municipalities`");
        // mCallbacks is null when no callback was added to the builder; otherwise each callback
        // hears about the destructive drop after the table is gone.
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
        // mDatabase is set before the invalidation tracker starts and before the callbacks run, so
        // both see the opened database.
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
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of each column: name, SQL type, NOT NULL flag and position in the primary
        // key (`id` is 1, the others 0).
        final HashMap<String, TableInfo.Column> _columnsMunicipalities = new HashMap<String, TableInfo.Column>(8);
        _columnsMunicipalities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMunicipalities.put("ident", new TableInfo.Column("ident", "TEXT", true, 0, null, 1));
        _columnsMunicipalities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMunicipalities.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
        _columnsMunicipalities.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsMunicipalities.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsMunicipalities.put("isMyLocality", new TableInfo.Column("isMyLocality", "INTEGER", false, 0, null, 1));
        _columnsMunicipalities.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMunicipalities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMunicipalities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMunicipalities = new TableInfo("municipalities", _columnsMunicipalities, _foreignKeysMunicipalities, _indicesMunicipalities);
        // Reads the live table from the file, which can come from a shipped asset. If that file
        // declared `distance` NOT NULL, the notNull flags would differ and opening would fail with
        // the expected and found shapes.
        final TableInfo _existingMunicipalities = TableInfo.read(_db, "municipalities");
        if (! _infoMunicipalities.equals(_existingMunicipalities)) {
          return new RoomOpenHelper.ValidationResult(false, "municipalities(cz.zalvidor.domain.db_room.entities.municipalities.MunicipalityDB).\n"
                  + " Expected:\n" + _infoMunicipalities + "\n"
                  + " Found:\n" + _existingMunicipalities);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bfc82ed16f5e8c7e75cabaec6856943", "0bfc82ed16f5e8c7e75cabaec6856943");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `municipalities` is observed; there are no shadow tables and no views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "municipalities");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks are deferred inside the transaction instead of being switched off.
    final boolean _oldDisableForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // Before Lollipop, foreign keys are switched off before the transaction opens, because
      // SQLite ignores `foreign_keys` changes inside a transaction.
      if (!_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `municipalities`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when the delete throws. It then restores
      // foreign keys and checkpoints the WAL so VACUUM can shrink the file; VACUUM runs only
      // outside a transaction, since SQLite refuses it inside one.
      super.endTransaction();
      if (!_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommonDao commonDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists, and the second
    // one stops two racing threads from each building a CommonDao_Impl.
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }

  @Override
  public MunicipalitiesDao municipalitiesDao() {
    // Same lazy, lock-guarded creation as commonDao(), so each instance holds at most one
    // MunicipalitiesDao_Impl.
    if (_municipalitiesDao != null) {
      return _municipalitiesDao;
    } else {
      synchronized(this) {
        if(_municipalitiesDao == null) {
          _municipalitiesDao = new MunicipalitiesDao_Impl(this);
        }
        return _municipalitiesDao;
      }
    }
  }
}
