/*
 * Implements DeliveryDatabase on Room. It builds the SQLite open helper whose callback creates,
 * drops, opens and validates five tables: addresses, premises, and three premise child tables that
 * cascade from premises. It also registers those tables with an InvalidationTracker, empties them
 * on request, and hands out the two DAOs. On each open, RoomOpenHelper uses schema version 1 and
 * the identity hash given to it to choose between creating, migrating or checking the file.
 * onValidateSchema compares every table's expected columns, foreign keys and indices with what the
 * file really holds and reports the first mismatch. Each DAO is created lazily, once per database
 * instance.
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

import cz.zalvidor.domain.db_room.dao.deliveries.CommonDao;
import cz.zalvidor.domain.db_room.dao.deliveries.CommonDao_Impl;
import cz.zalvidor.domain.db_room.dao.deliveries.DeliveriesDao;
import cz.zalvidor.domain.db_room.dao.deliveries.DeliveriesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryDatabase_Impl extends DeliveryDatabase {
  // The cached DAO is volatile so that an instance written inside the synchronized block of
  // commonDao is seen by the unsynchronized first check on other threads.
  private volatile CommonDao _commonDao;

  // This DAO is cached the same way as _commonDao and guarded by the same monitor, the database
  // object itself.
  private volatile DeliveriesDao _deliveriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The hash passed twice after the delegate is the
    // identity and legacy hash that RoomOpenHelper compares with the one stored in
    // room_master_table, and Room throws instead of using a file whose hash does not match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is an INTEGER PRIMARY KEY without NOT NULL, so a row inserted without an
        // id gets the next rowid from SQLite. addressId is the only other nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `addressId` INTEGER, `name` TEXT NOT NULL, `company` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `cityPart` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `countryIso` TEXT NOT NULL, `countryName` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_addresses_parentId` ON `addresses` (`parentId`)");
        // premises refers to addresses only through the TEXT columns parentId and addressId, with
        // no foreign key, so deleting an address leaves its premises in place. The composite index
        // serves lookups by parentId alone or by parentId together with addressId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `openingHoursDescription` TEXT NOT NULL, `active` INTEGER NOT NULL, `distance` INTEGER, `addressId` TEXT NOT NULL, `accomodation_checkinSince` TEXT, `accomodation_checkinUntil` TEXT, `accomodation_checkout` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premises_parentId_addressId` ON `premises` (`parentId`, `addressId`)");
        // Contacts reference the local row id premises.id, not premises.premiseId, with ON DELETE
        // CASCADE. Deleting a premise removes its contacts only while foreign keys are enabled,
        // which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `web` TEXT NOT NULL, `phone` INTEGER, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_contacts_premiseId` ON `premise_contacts` (`premiseId`)");
        // Equipment rows cascade from premises the same way contacts do.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_equipment_premiseId` ON `premise_equipment` (`premiseId`)");
        // Opening hours cascade from premises too. dayNumber and the four time strings have no
        // CHECK constraint, so any value is stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `dayNumber` INTEGER NOT NULL, `morningFrom` TEXT NOT NULL, `morningTill` TEXT NOT NULL, `eveningFrom` TEXT NOT NULL, `eveningTill` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_hours_premiseId` ON `premise_hours` (`premiseId`)");
        // The table holds the schema identity hash under a fixed id, and INSERT OR REPLACE keeps
        // it a single row when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '195c9900d5b22ba2c04acf444c67fe60')");
      }

      // Room calls this for a destructive migration: it drops the five data tables but not
      // room_master_table, then notifies every registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `premises`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_hours`");
        // mCallbacks holds the callbacks added on the RoomDatabase builder and is null when none
        // were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // onCreate runs after createAllTables on a new file, so callbacks here see the tables
      // already created but still empty.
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
        // Room keeps this handle as its current database before the tracker and callbacks use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the InvalidationTracker on this connection so that writes to the five tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations run. The schema declared here has no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this to check an existing file against the expected schema, and a
      // false result makes Room throw with the message built here. The checks stop at the first
      // table that differs.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is only a size hint. The Column arguments are name, type, notNull flag,
        // primary-key position and default value; id is the only column with a primary-key
        // position (1), and it is not marked notNull.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(12);
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAddresses.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 0, null, 1));
        _columnsAddresses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("cityPart", new TableInfo.Column("cityPart", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("countryIso", new TableInfo.Column("countryIso", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(1);
        _indicesAddresses.add(new TableInfo.Index("index_addresses_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        // TableInfo.read describes the table as it really is in the file. equals compares columns,
        // foreign keys and indices, so a column with different nullability or type affinity, or a
        // missing index, fails the check.
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        if (! _infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "addresses(cz.zalvidor.domain.db_room.entities.common.AddressDB).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        final HashMap<String, TableInfo.Column> _columnsPremises = new HashMap<String, TableInfo.Column>(15);
        _columnsPremises.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremises.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsPremises.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 0, null, 1));
        _columnsPremises.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremises.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPremises.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPremises.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPremises.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPremises.put("openingHoursDescription", new TableInfo.Column("openingHoursDescription", "TEXT", true, 0, null, 1));
        _columnsPremises.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        // Besides id, the only nullable premises columns are distance and the three accomodation_
        // columns, matching the CREATE statement. A nullability change on either side breaks
        // validation.
        _columnsPremises.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
        _columnsPremises.put("addressId", new TableInfo.Column("addressId", "TEXT", true, 0, null, 1));
        _columnsPremises.put("accomodation_checkinSince", new TableInfo.Column("accomodation_checkinSince", "TEXT", false, 0, null, 1));
        _columnsPremises.put("accomodation_checkinUntil", new TableInfo.Column("accomodation_checkinUntil", "TEXT", false, 0, null, 1));
        _columnsPremises.put("accomodation_checkout", new TableInfo.Column("accomodation_checkout", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremises = new HashSet<TableInfo.Index>(1);
        _indicesPremises.add(new TableInfo.Index("index_premises_parentId_addressId", false, Arrays.asList("parentId","addressId")));
        final TableInfo _infoPremises = new TableInfo("premises", _columnsPremises, _foreignKeysPremises, _indicesPremises);
        final TableInfo _existingPremises = TableInfo.read(_db, "premises");
        if (! _infoPremises.equals(_existingPremises)) {
          return new RoomOpenHelper.ValidationResult(false, "premises(cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB).\n"
                  + " Expected:\n" + _infoPremises + "\n"
                  + " Found:\n" + _existingPremises);
        }
        final HashMap<String, TableInfo.Column> _columnsPremiseContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsPremiseContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseContacts.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("web", new TableInfo.Column("web", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("phone", new TableInfo.Column("phone", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseContacts = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. They must match the CASCADE and NO
        // ACTION clause in createAllTables exactly.
        _foreignKeysPremiseContacts.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseContacts = new HashSet<TableInfo.Index>(1);
        _indicesPremiseContacts.add(new TableInfo.Index("index_premise_contacts_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseContacts = new TableInfo("premise_contacts", _columnsPremiseContacts, _foreignKeysPremiseContacts, _indicesPremiseContacts);
        final TableInfo _existingPremiseContacts = TableInfo.read(_db, "premise_contacts");
        if (! _infoPremiseContacts.equals(_existingPremiseContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_contacts(cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB).\n"
                  + " Expected:\n" + _infoPremiseContacts + "\n"
                  + " Found:\n" + _existingPremiseContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsPremiseEquipment = new HashMap<String, TableInfo.Column>(4);
        _columnsPremiseEquipment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseEquipment.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseEquipment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPremiseEquipment.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseEquipment = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same cascade rule as for contacts. If it changes in the CREATE statement but
        // not here, every open that validates fails.
        _foreignKeysPremiseEquipment.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseEquipment = new HashSet<TableInfo.Index>(1);
        _indicesPremiseEquipment.add(new TableInfo.Index("index_premise_equipment_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseEquipment = new TableInfo("premise_equipment", _columnsPremiseEquipment, _foreignKeysPremiseEquipment, _indicesPremiseEquipment);
        final TableInfo _existingPremiseEquipment = TableInfo.read(_db, "premise_equipment");
        if (! _infoPremiseEquipment.equals(_existingPremiseEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_equipment(cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB).\n"
                  + " Expected:\n" + _infoPremiseEquipment + "\n"
                  + " Found:\n" + _existingPremiseEquipment);
        }
        final HashMap<String, TableInfo.Column> _columnsPremiseHours = new HashMap<String, TableInfo.Column>(7);
        _columnsPremiseHours.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseHours.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseHours.put("dayNumber", new TableInfo.Column("dayNumber", "INTEGER", true, 0, null, 1));
        _columnsPremiseHours.put("morningFrom", new TableInfo.Column("morningFrom", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("morningTill", new TableInfo.Column("morningTill", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("eveningFrom", new TableInfo.Column("eveningFrom", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("eveningTill", new TableInfo.Column("eveningTill", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseHours = new HashSet<TableInfo.ForeignKey>(1);
        // The opening hours foreign key follows the same pattern, so all three child tables agree
        // with createAllTables.
        _foreignKeysPremiseHours.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseHours = new HashSet<TableInfo.Index>(1);
        _indicesPremiseHours.add(new TableInfo.Index("index_premise_hours_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseHours = new TableInfo("premise_hours", _columnsPremiseHours, _foreignKeysPremiseHours, _indicesPremiseHours);
        final TableInfo _existingPremiseHours = TableInfo.read(_db, "premise_hours");
        if (! _infoPremiseHours.equals(_existingPremiseHours)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_hours(cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB).\n"
                  + " Expected:\n" + _infoPremiseHours + "\n"
                  + " Found:\n" + _existingPremiseHours);
        }
        // Reached only when all five tables matched their expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "195c9900d5b22ba2c04acf444c67fe60", "195c9900d5b22ba2c04acf444c67fe60");
    // The helper gets its name from the configuration and the callback built above, so creating,
    // opening and validating all go through that delegate. The factory in the configuration
    // decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. Only the five named
    // tables can be observed, so a new table must be listed here too for its observers to be
    // notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "addresses","premises","premise_contacts","premise_equipment","premise_hours");
  }

  // Empties all five tables in one transaction. assertNotMainThread throws when called on the main
  // thread, unless main-thread queries were allowed on the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks are deferred inside the transaction instead of being switched off.
    final boolean _oldDisableForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_oldDisableForeignKeys) {
        // Before Lollipop the checks are switched off ahead of the transaction, because SQLite
        // ignores a change to foreign_keys made inside one.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_oldDisableForeignKeys) {
        // With the checks deferred to commit, the DELETE order does not matter: premises is
        // emptied before its child tables, and by commit all five are empty, so no violation
        // remains.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `premises`");
      _db.execSQL("DELETE FROM `premise_contacts`");
      _db.execSQL("DELETE FROM `premise_equipment`");
      _db.execSQL("DELETE FROM `premise_hours`");
      // Without this call, the endTransaction in finally rolls every DELETE back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_oldDisableForeignKeys) {
        // Turned back on even when a DELETE failed, because foreign_keys is a per-connection
        // setting that would otherwise stay off for later queries.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The full WAL checkpoint writes the deletions into the main file before VACUUM runs. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open. Otherwise it rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommonDao commonDao() {
    // Double-checked locking: the unsynchronized read returns the cached DAO on the fast path, and
    // the second check inside synchronized(this) keeps two threads from creating two instances.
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
  public DeliveriesDao deliveriesDao() {
    // Same pattern as commonDao, locking on the same database object.
    if (_deliveriesDao != null) {
      return _deliveriesDao;
    } else {
      synchronized(this) {
        if(_deliveriesDao == null) {
          _deliveriesDao = new DeliveriesDao_Impl(this);
        }
        return _deliveriesDao;
      }
    }
  }
}
