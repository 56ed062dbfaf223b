/*
 * Stores and reads delivery premises and their addresses, opening hours, equipment and contacts in
 * a Room-backed SQLite database. Rows are written through insertion adapters that the constructor
 * builds once, while deletions and the distance recalculation reuse shared prepared statements;
 * each write method runs inside a database transaction. Reads either return a Flowable that
 * re-runs its query when the observed tables change, or a plain list. Premise reads make two
 * passes over the cursor: the first collects parent keys, batched IN queries then fill the child
 * lists, and the second pass builds each Premise. The sorted read orders by the distance column,
 * so sortDeliveriesByDistance must run first for that order to reflect a new reference point.
 */
package cz.zalvidor.domain.db_room.dao.deliveries;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment;
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Implements the abstract DeliveriesDao on top of Room's runtime helpers; every query and
 * statement below is bound to the single database handed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveriesDao_Impl extends DeliveriesDao {
  // The one database all adapters, shared statements and queries run against; transactions begun
  // here also cover writes that the superclass makes through the same handle.
  private final RoomDatabase __db;

  // Turns the typeDb values of addresses and premises into the strings stored in the typeDb
  // column, so any filter on typeDb must be given that same string form.
  private final ValueConverter __roomConverters = new ValueConverter();

  // Writes one or many AddressDB rows and returns their row ids; the column order in its SQL must
  // match the placeholder indexes used in its bind method.
  private final EntityInsertionAdapter<AddressDB> __insertionAdapterOfAddressDB;

  // Writes PremiseDB rows, flattening the embedded accommodation into three prefixed columns of
  // the premises table.
  private final EntityInsertionAdapter<PremiseDB> __insertionAdapterOfPremiseDB;

  private final EntityInsertionAdapter<PremiseHoursDB> __insertionAdapterOfPremiseHoursDB;

  private final EntityInsertionAdapter<PremiseEquipmentDB> __insertionAdapterOfPremiseEquipmentDB;

  // Like the other child adapters, this one stores a premiseId that the relation loaders later
  // match against a premise's row id.
  private final EntityInsertionAdapter<PremiseContactDB> __insertionAdapterOfPremiseContactDB;

  // Each shared statement is compiled once and lent out by acquire; callers must hand it back with
  // release, even when execution throws, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddresses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress_1;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremise;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_1;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_2;

  // Rewrites the distance column of every premise row from a reference point;
  // getSortedDeliveryPremisesByDistance then orders by that stored value.
  private final SharedSQLiteStatement __preparedStmtOfSortDeliveriesByDistance;

  // Builds all adapters and shared statements up front; each one only supplies SQL and binding
  // rules, and nothing touches the database until a DAO method runs.
  public DeliveriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressDB = new EntityInsertionAdapter<AddressDB>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement, and the exception then
        // skips setTransactionSuccessful in the calling insert method, so the row is not kept.
        return "INSERT OR ABORT INTO `addresses` (`id`,`parentId`,`typeDb`,`addressId`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressDB value) {
        // A null id is bound as NULL; if id is the INTEGER primary key, SQLite assigns the next
        // row id in that case, and insertAndReturnId returns it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        final String _tmp;
        // The converter may return null for the type, so the result is checked and bound as NULL
        // instead of passing null into bindString.
        _tmp = __roomConverters.fromAddressType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // addressId is a nullable Long here, so NULL is stored when it is missing;
        // deleteAddress(long, String) can then never match that row by addressId.
        if (value.getAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAddressId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCityPart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCityPart());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZipCode());
        }
        if (value.getCountryIso() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryIso());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
      }
    };
    this.__insertionAdapterOfPremiseDB = new EntityInsertionAdapter<PremiseDB>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: twelve plain PremiseDB columns followed by the three accommodation
        // columns, which bind fills at indexes 13 to 15.
        return "INSERT OR ABORT INTO `premises` (`id`,`parentId`,`typeDb`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        final String _tmp;
        // Uses the premise-specific converter; deletes and reads on premises must pass typeDb in
        // the same string form this produces.
        _tmp = __roomConverters.fromPremiseType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // premiseId is read as a primitive, so it is always bound and can never be stored as NULL
        // by this adapter.
        stmt.bindLong(4, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // Latitude and longitude are primitives and always stored; sortDeliveriesByDistance later
        // computes distance from these two columns.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getOpeningHoursDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpeningHoursDescription());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so active is stored as 1 or 0; the reads filter on active =
        // 1 and turn any nonzero value back into true.
        _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // A null distance is kept as NULL; in the ascending sort of
        // getSortedDeliveryPremisesByDistance SQLite puts NULL values before any number.
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDistance());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressId());
        }
        // The embedded accommodation is read once into a local so its three fields come from the
        // same object.
        final AccomodationDB _tmp_2 = value.getAccomodation();
        if (_tmp_2 != null) {
          if (_tmp_2.getCheckinSince() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2.getCheckinSince());
          }
          if (_tmp_2.getCheckinUntil() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_2.getCheckinUntil());
          }
          if (_tmp_2.getCheckout() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_2.getCheckout());
          }
        } else {
          // A missing accommodation clears all three columns, so reading the row back cannot tell
          // a null object from one whose three fields are all null.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfPremiseHoursDB = new EntityInsertionAdapter<PremiseHoursDB>(__db) {
      @Override
      public String createQuery() {
        // Opening hours keep one row per premiseId and dayNumber pair as given; nothing here
        // prevents two rows for the same day.
        return "INSERT OR ABORT INTO `premise_hours` (`id`,`premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseHoursDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // premiseId and dayNumber are primitives and always bound; premiseId is the key the hours
        // loader groups rows by.
        stmt.bindLong(2, value.getPremiseId());
        stmt.bindLong(3, value.getDayNumber());
        if (value.getMorningFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMorningFrom());
        }
        if (value.getMorningTill() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMorningTill());
        }
        if (value.getEveningFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEveningFrom());
        }
        if (value.getEveningTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEveningTill());
        }
      }
    };
    this.__insertionAdapterOfPremiseEquipmentDB = new EntityInsertionAdapter<PremiseEquipmentDB>(__db) {
      @Override
      public String createQuery() {
        // Equipment rows carry only a type and label besides their keys, which is all the
        // equipment loader reads back.
        return "INSERT OR ABORT INTO `premise_equipment` (`id`,`premiseId`,`type`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseEquipmentDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
      }
    };
    this.__insertionAdapterOfPremiseContactDB = new EntityInsertionAdapter<PremiseContactDB>(__db) {
      @Override
      public String createQuery() {
        // Contact rows are tied to a premise through premiseId and read back in that form by the
        // contacts loader.
        return "INSERT OR ABORT INTO `premise_contacts` (`id`,`premiseId`,`name`,`email`,`web`,`phone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseContactDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPremiseId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getWeb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeb());
        }
        // phone is a nullable Long bound as an integer, so any non-digit text cannot be held in
        // this column.
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPhone());
        }
      }
    };
    // Clears every address of one typeDb in a single statement.
    this.__preparedStmtOfDeleteAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE\n        FROM addresses\n        WHERE typeDb = ?\n        ";
        return _query;
      }
    };
    // Narrows the delete to one parent; a NULL bound in either placeholder matches nothing,
    // because comparing with NULL in SQL is never true.
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE\n        FROM addresses\n        WHERE typeDb = ?\n        AND parentId = ?\n        ";
        return _query;
      }
    };
    // The SQL names addressId before typeDb, so the matching method binds the long at index 1 and
    // the type at index 2.
    this.__preparedStmtOfDeleteAddress_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n       DELETE \n       FROM addresses\n       WHERE addressId = ? \n       AND typeDb = ?\n    ";
        return _query;
      }
    };
    // Removes a premise by typeDb, type and premiseId together; child hours, equipment, contacts
    // and addresses are not touched by this statement.
    this.__preparedStmtOfDeletePremise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE\n        FROM premises\n        WHERE typeDb = ?\n        AND type = ?\n        AND premiseId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremise_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE\n        FROM premises\n        WHERE typeDb = ?\n        AND parentId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremise_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE\n        FROM premises\n        WHERE typeDb = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfSortDeliveriesByDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every premise row is rewritten. Example: stored latitude 50.1 and
        // longitude 14.5, bound values 50.0, 100, 14.4 and 60 in that order give ROUND(0.1*100 +
        // 0.1*60) = ROUND(16.0) = 16.
        final String _query = "\n        UPDATE premises\n        SET distance = ROUND(ABS( latitude - ?) * ? + ABS( longitude - ?) * ?)\n        ";
        return _query;
      }
    };
  }

  // Writes one address in its own transaction and returns the new row id; a conflict throws
  // instead of returning.
  @Override
  public long insert(final AddressDB address) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind method and executes the
      // shared insert statement.
      long _result = __insertionAdapterOfAddressDB.insertAndReturnId(address);
      // Marked successful only after the insert returned, so an exception leaves the flag unset
      // and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs and either commits or rolls back; when a surrounding
      // transaction is already open, the write joins it and commits with it.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as the address insert, applied to one premise row.
  @Override
  public long insert(final PremiseDB premise) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseDB.insertAndReturnId(premise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one opening-hours row; the caller must supply the premise row id as premiseId for the
  // hours loader to attach it.
  @Override
  public long insert(final PremiseHoursDB hours) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseHoursDB.insertAndReturnId(hours);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one equipment row; as with hours, the link to its premise is only the premiseId value
  // the caller put in.
  @Override
  public long insert(final PremiseEquipmentDB equipment) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseEquipmentDB.insertAndReturnId(equipment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one contact row in its own transaction and returns its row id.
  @Override
  public long insert(final PremiseContactDB contact) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseContactDB.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all addresses in one transaction, so a single conflict rolls back the whole list; an
  // empty list commits nothing and yields an empty id list.
  @Override
  public List<Long> insert(final List<AddressDB> addresses) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list, one per address.
      List<Long> _result = __insertionAdapterOfAddressDB.insertAndReturnIdsList(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass update in one transaction so all the writes it makes through this database
  // commit together or not at all.
  @Override
  public void updateDeliveries(final List<PremiseDataItem> deliveries) {
    __db.beginTransaction();
    try {
      // Any exception from the superclass update skips setTransactionSuccessful, and the finally
      // block then rolls every write back.
      super.updateDeliveries(deliveries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all addresses whose typeDb equals the given string; a null argument deletes nothing,
  // since typeDb = NULL is never true.
  @Override
  public void deleteAddresses(final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts; its arguments stay set until
    // the next binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddresses.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    // The delete runs in a transaction so that, inside a caller's transaction, it commits or rolls
    // back together with the caller's other writes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another call while
      // this one can still roll back.
      __preparedStmtOfDeleteAddresses.release(_stmt);
    }
  }

  // Removes the addresses of one parent within one typeDb; both arguments must be non-null for any
  // row to match.
  @Override
  public void deleteAddress(final String typeDb, final String parentId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  // Removes one address by its addressId within a typeDb; addresses whose addressId is NULL are
  // never removed this way.
  @Override
  public void deleteAddress(final long addressId, final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress_1.acquire();
    int _argIndex = 1;
    // The primitive addressId needs no null check and goes to index 1 to match the SQL order.
    _stmt.bindLong(_argIndex, addressId);
    _argIndex = 2;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress_1.release(_stmt);
    }
  }

  // Deletes one premise identified by typeDb, type and premiseId; a null typeDb or type makes the
  // delete match nothing.
  @Override
  public void deletePremise(final String typeDb, final String type, final long premiseId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // premiseId is bound last because it is the third placeholder in the SQL.
    _stmt.bindLong(_argIndex, premiseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise.release(_stmt);
    }
  }

  // Deletes every premise of one parent within a typeDb, leaving their child rows in the other
  // tables.
  @Override
  public void deletePremise(final String typeDb, final String parentId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise_1.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise_1.release(_stmt);
    }
  }

  // Deletes every premise with the given typeDb, whatever its parent or type.
  @Override
  public void deletePremise(final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise_2.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise_2.release(_stmt);
    }
  }

  // Recomputes the stored distance of every premise from the given point; callers read the result
  // back through getSortedDeliveryPremisesByDistance.
  @Override
  protected void sortDeliveriesByDistance(final double latitudeA, final double longitudeA,
      final int deg2km, final int singleSecond) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSortDeliveriesByDistance.acquire();
    int _argIndex = 1;
    // Binding order follows the placeholders in the SQL: latitudeA, then deg2km, then longitudeA,
    // then singleSecond, so deg2km scales the latitude difference and singleSecond the longitude
    // difference.
    _stmt.bindDouble(_argIndex, latitudeA);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deg2km);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, longitudeA);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, singleSecond);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the UPDATE over all rows; ROUND yields a whole number, which
      // reads back through getInt.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSortDeliveriesByDistance.release(_stmt);
    }
  }

  // Emits the addresses of one typeDb and emits again whenever the addresses table changes.
  @Override
  public Flowable<List<Address>> getAddresses(final String typeDb) {
    // The addressId column is renamed to id, so each Address here carries addressId, whereas the
    // relation loader below fills Address.id from the row id.
    final String _sql = "\n        SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName\n        FROM addresses\n        WHERE typeDb = ?\n        ";
    // The query object is acquired once and stays bound for every re-run of the callable, so it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    // The callable runs once per emission, opening a fresh cursor each time against the bound
    // query.
    final Callable<List<Address>> _callable = new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // Runs outside a transaction because only one table is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityPart = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPart");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          // The cursor count sizes the list up front; zero matching rows give an empty list.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final Long _tmpId;
            // id is checked for NULL because addressId may be stored as NULL and Address takes a
            // nullable Long.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpCityPart;
            _tmpCityPart = _cursor.getString(_cursorIndexOfCityPart);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpCountryName;
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            _item = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here, and not after each run, keeps the bound query usable for as long as the
      // Flowable holds this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // createFlowable re-runs the callable whenever the addresses table is invalidated; the false
    // flag runs each query without a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"addresses"}, _callable);
  }

  // Emits a list holding at most one active premise of the given type and premiseId, together with
  // its contacts, equipment, hours and addresses.
  @Override
  public Flowable<List<Premise>> getPremise(final String type, final long premiseId) {
    // LIMIT 1 caps the result, so the list is empty when nothing matches and never holds two
    // premises even if several rows match.
    final String _sql = "\n        SELECT id, premiseId, type, name, latitude, longitude, openingHoursDescription,\n               active, distance, addressId\n               FROM premises\n               WHERE type = ?\n               AND active = 1\n               AND premiseId = ?\n               LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, premiseId);
    final Callable<List<Premise>> _callable = new Callable<List<Premise>>() {
      @Override
      public List<Premise> call() throws Exception {
        // The main query and the four relation queries run in one transaction, so the premise and
        // its children come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOpeningHoursDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHoursDescription");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
            // One map per relation, keyed by the parent key; first-pass entries start as empty
            // lists that the loaders fill in place.
            final LongSparseArray<ArrayList<PremiseContact>> _collectionContacts = new LongSparseArray<ArrayList<PremiseContact>>();
            final LongSparseArray<ArrayList<PremiseEquipment>> _collectionEquipment = new LongSparseArray<ArrayList<PremiseEquipment>>();
            final LongSparseArray<ArrayList<PremiseHours>> _collectionHours = new LongSparseArray<ArrayList<PremiseHours>>();
            final ArrayMap<String, ArrayList<Address>> _collectionAddresses = new ArrayMap<String, ArrayList<Address>>();
            // First pass only records keys: contacts, equipment and hours are keyed by the premise
            // row id, addresses by the premise's addressId string.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PremiseContact> _tmpContacts = _collectionContacts.get(_tmpKey);
                if (_tmpContacts == null) {
                  _tmpContacts = new ArrayList<PremiseContact>();
                  _collectionContacts.put(_tmpKey, _tmpContacts);
                }
              }
              // Rows with a NULL id register no key, so they later get new empty child lists.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PremiseEquipment> _tmpEquipment = _collectionEquipment.get(_tmpKey_1);
                if (_tmpEquipment == null) {
                  _tmpEquipment = new ArrayList<PremiseEquipment>();
                  _collectionEquipment.put(_tmpKey_1, _tmpEquipment);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PremiseHours> _tmpHours = _collectionHours.get(_tmpKey_2);
                if (_tmpHours == null) {
                  _tmpHours = new ArrayList<PremiseHours>();
                  _collectionHours.put(_tmpKey_2, _tmpHours);
                }
              }
              // addressId is used as the key even when NULL, since ArrayMap accepts a null key;
              // its list stays empty because parentId IN (NULL) matches nothing.
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfAddressId);
              if (_collectionAddresses.get(_tmpKey_3) == null) {
                _collectionAddresses.put(_tmpKey_3, new ArrayList<Address>());
              }
            }
            // Rewinds before the first row so the second pass reads the same rows again after the
            // relations are loaded.
            _cursor.moveToPosition(-1);
            // Children are matched on the premise's id column, not its premiseId column; with id 7
            // and addressId "A", rows with premiseId 7 and addresses with parentId "A" are
            // attached.
            __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_collectionContacts);
            __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_collectionEquipment);
            __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_collectionHours);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionAddresses);
            // Second pass: each cursor row becomes one Premise whose child lists come from the
            // maps filled above.
            final List<Premise> _result = new ArrayList<Premise>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Premise _item;
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpPremiseId;
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpOpeningHoursDescription;
              _tmpOpeningHoursDescription = _cursor.getString(_cursorIndexOfOpeningHoursDescription);
              final boolean _tmpActive;
              final int _tmp;
              // active is read as an int and any nonzero value becomes true, mirroring the 1 or 0
              // written by the insert adapter.
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
              final Integer _tmpDistance;
              // distance stays null when the column is NULL, so callers must handle a Premise
              // without a distance.
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
              }
              final String _tmpAddressId;
              _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              // The lookup falls back to a new empty list when the id is NULL or no entry exists,
              // so Premise never receives a null child list.
              ArrayList<PremiseContact> _tmpContactsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpContactsCollection = _collectionContacts.get(_tmpKey_4);
              }
              if (_tmpContactsCollection == null) {
                _tmpContactsCollection = new ArrayList<PremiseContact>();
              }
              ArrayList<PremiseEquipment> _tmpEquipmentCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpEquipmentCollection = _collectionEquipment.get(_tmpKey_5);
              }
              if (_tmpEquipmentCollection == null) {
                _tmpEquipmentCollection = new ArrayList<PremiseEquipment>();
              }
              ArrayList<PremiseHours> _tmpHoursCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpHoursCollection = _collectionHours.get(_tmpKey_6);
              }
              if (_tmpHoursCollection == null) {
                _tmpHoursCollection = new ArrayList<PremiseHours>();
              }
              // Premises sharing an addressId receive the same ArrayList instance, since the list
              // is taken straight from the map.
              ArrayList<Address> _tmpAddressesCollection = null;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfAddressId);
              _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_7);
              if (_tmpAddressesCollection == null) {
                _tmpAddressesCollection = new ArrayList<Address>();
              }
              // The accommodation argument is passed as null because the query does not select the
              // accommodation columns.
              _item = new Premise(_tmpId_1,_tmpPremiseId,_tmpType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpOpeningHoursDescription,_tmpActive,_tmpDistance,_tmpAddressId,null,_tmpContactsCollection,_tmpEquipmentCollection,_tmpHoursCollection,_tmpAddressesCollection);
              _result.add(_item);
            }
            // Marked successful after all rows are built; a failure in any loader rolls the read
            // transaction back and ends this emission with the error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // Observes all five tables so a change to a premise or to any of its child tables triggers a
    // new emission; true runs each re-query inside a transaction.
    return RxRoom.createFlowable(__db, true, new String[]{"premise_contacts","premise_equipment","premise_hours","addresses","premises"}, _callable);
  }

  // Returns up to limit active premises of one type ordered by the stored distance, with their
  // child lists loaded; it runs once and blocks the calling thread.
  @Override
  protected List<Premise> getSortedDeliveryPremisesByDistance(final String type, final int limit) {
    // Rows with NULL distance come first in ascending order, and the order reflects whatever
    // distance values the last update left behind.
    final String _sql = "\n        SELECT id, premiseId, type, name, latitude, longitude, openingHoursDescription,\n               active, distance,addressId\n        FROM premises\n        WHERE active = 1\n        AND type = ?\n        ORDER BY distance ASC\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // In SQLite a negative LIMIT means no limit, so a negative value returns every active premise
    // of the type, while zero returns none.
    _statement.bindLong(_argIndex, limit);
    // Checked before the transaction begins because this is a blocking call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfOpeningHoursDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHoursDescription");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
        final LongSparseArray<ArrayList<PremiseContact>> _collectionContacts = new LongSparseArray<ArrayList<PremiseContact>>();
        final LongSparseArray<ArrayList<PremiseEquipment>> _collectionEquipment = new LongSparseArray<ArrayList<PremiseEquipment>>();
        final LongSparseArray<ArrayList<PremiseHours>> _collectionHours = new LongSparseArray<ArrayList<PremiseHours>>();
        final ArrayMap<String, ArrayList<Address>> _collectionAddresses = new ArrayMap<String, ArrayList<Address>>();
        // Same first pass as getPremise: collect row ids for the three child tables and addressId
        // strings for addresses.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PremiseContact> _tmpContacts = _collectionContacts.get(_tmpKey);
            if (_tmpContacts == null) {
              _tmpContacts = new ArrayList<PremiseContact>();
              _collectionContacts.put(_tmpKey, _tmpContacts);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PremiseEquipment> _tmpEquipment = _collectionEquipment.get(_tmpKey_1);
            if (_tmpEquipment == null) {
              _tmpEquipment = new ArrayList<PremiseEquipment>();
              _collectionEquipment.put(_tmpKey_1, _tmpEquipment);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<PremiseHours> _tmpHours = _collectionHours.get(_tmpKey_2);
            if (_tmpHours == null) {
              _tmpHours = new ArrayList<PremiseHours>();
              _collectionHours.put(_tmpKey_2, _tmpHours);
            }
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfAddressId);
          if (_collectionAddresses.get(_tmpKey_3) == null) {
            _collectionAddresses.put(_tmpKey_3, new ArrayList<Address>());
          }
        }
        // Rewind so the second loop can build Premise objects after the relation maps are filled.
        _cursor.moveToPosition(-1);
        __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_collectionContacts);
        __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_collectionEquipment);
        __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_collectionHours);
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionAddresses);
        final List<Premise> _result = new ArrayList<Premise>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Premise _item;
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpPremiseId;
          _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpOpeningHoursDescription;
          _tmpOpeningHoursDescription = _cursor.getString(_cursorIndexOfOpeningHoursDescription);
          final boolean _tmpActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp != 0;
          final Integer _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          }
          final String _tmpAddressId;
          _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
          ArrayList<PremiseContact> _tmpContactsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpContactsCollection = _collectionContacts.get(_tmpKey_4);
          }
          if (_tmpContactsCollection == null) {
            _tmpContactsCollection = new ArrayList<PremiseContact>();
          }
          ArrayList<PremiseEquipment> _tmpEquipmentCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpEquipmentCollection = _collectionEquipment.get(_tmpKey_5);
          }
          if (_tmpEquipmentCollection == null) {
            _tmpEquipmentCollection = new ArrayList<PremiseEquipment>();
          }
          ArrayList<PremiseHours> _tmpHoursCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpHoursCollection = _collectionHours.get(_tmpKey_6);
          }
          if (_tmpHoursCollection == null) {
            _tmpHoursCollection = new ArrayList<PremiseHours>();
          }
          ArrayList<Address> _tmpAddressesCollection = null;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfAddressId);
          _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_7);
          if (_tmpAddressesCollection == null) {
            _tmpAddressesCollection = new ArrayList<Address>();
          }
          _item = new Premise(_tmpId_1,_tmpPremiseId,_tmpType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpOpeningHoursDescription,_tmpActive,_tmpDistance,_tmpAddressId,null,_tmpContactsCollection,_tmpEquipmentCollection,_tmpHoursCollection,_tmpAddressesCollection);
          _result.add(_item);
        }
        // All five queries ran in this transaction, so the returned premises match their children
        // as of one state.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query is released right after use because this method reads once, unlike the
        // Flowable reads that keep their query for re-runs.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in the map with the contacts whose premiseId equals its key; keys without
  // contacts keep their empty list.
  private void __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(
      final LongSparseArray<ArrayList<PremiseContact>> _map) {
    // An empty key set would build IN () with no placeholders, so the method returns before
    // querying.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind-argument limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Over the bind cap the keys are split into chunks and this method recurses on each; with
      // the cap at 999, 2100 keys go as 999, 999 and then 102.
      LongSparseArray<ArrayList<PremiseContact>> _tmpInnerMap = new LongSparseArray<ArrayList<PremiseContact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the full map, so contacts added while
        // loading a chunk land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseContact>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the key count is an exact multiple of the cap nothing
      // is left and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
      }
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per key, so the placeholder count always
    // equals the number of bound keys.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `premiseId`,`name`,`email`,`web`,`phone` FROM `premise_contacts` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at argument index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, no row can be matched to a parent, so the
      // lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key has no list in the map are skipped.
          ArrayList<PremiseContact> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseContact _item_1;
            final long _tmpPremiseId;
            // A missing column yields the default value of 0 or null instead of throwing, because
            // these indexes come from getColumnIndex.
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursorIndexOfEmail == -1) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpWeb;
            if (_cursorIndexOfWeb == -1) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            }
            final Long _tmpPhone;
            // phone also maps SQL NULL to null, because getLong would turn NULL into 0.
            if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
            }
            _item_1 = new PremiseContact(_tmpPremiseId,_tmpName,_tmpEmail,_tmpWeb,_tmpPhone);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each equipment list with the rows whose premiseId matches its key, using the same
  // empty-check and chunking as the contacts loader.
  private void __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(
      final LongSparseArray<ArrayList<PremiseEquipment>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind-argument limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PremiseEquipment>> _tmpInnerMap = new LongSparseArray<ArrayList<PremiseEquipment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseEquipment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `premiseId`,`type`,`label` FROM `premise_equipment` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Missing key column means nothing can be attached, so the method returns and closes the
      // cursor in the finally block.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<PremiseEquipment> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseEquipment _item_1;
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpLabel;
            if (_cursorIndexOfLabel == -1) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item_1 = new PremiseEquipment(_tmpPremiseId,_tmpType,_tmpLabel);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each hours list with the premise_hours rows for its key, in the order SQLite returns
  // them; no ordering by dayNumber is requested.
  private void __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(
      final LongSparseArray<ArrayList<PremiseHours>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind-argument limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PremiseHours>> _tmpInnerMap = new LongSparseArray<ArrayList<PremiseHours>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseHours>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill` FROM `premise_hours` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndex(_cursor, "dayNumber");
      final int _cursorIndexOfMorningFrom = CursorUtil.getColumnIndex(_cursor, "morningFrom");
      final int _cursorIndexOfMorningTill = CursorUtil.getColumnIndex(_cursor, "morningTill");
      final int _cursorIndexOfEveningFrom = CursorUtil.getColumnIndex(_cursor, "eveningFrom");
      final int _cursorIndexOfEveningTill = CursorUtil.getColumnIndex(_cursor, "eveningTill");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<PremiseHours> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseHours _item_1;
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            // dayNumber falls back to 0 when the column is absent, so 0 cannot be told apart from
            // a missing value here.
            final int _tmpDayNumber;
            if (_cursorIndexOfDayNumber == -1) {
              _tmpDayNumber = 0;
            } else {
              _tmpDayNumber = _cursor.getInt(_cursorIndexOfDayNumber);
            }
            final String _tmpMorningFrom;
            if (_cursorIndexOfMorningFrom == -1) {
              _tmpMorningFrom = null;
            } else {
              _tmpMorningFrom = _cursor.getString(_cursorIndexOfMorningFrom);
            }
            final String _tmpMorningTill;
            if (_cursorIndexOfMorningTill == -1) {
              _tmpMorningTill = null;
            } else {
              _tmpMorningTill = _cursor.getString(_cursorIndexOfMorningTill);
            }
            final String _tmpEveningFrom;
            if (_cursorIndexOfEveningFrom == -1) {
              _tmpEveningFrom = null;
            } else {
              _tmpEveningFrom = _cursor.getString(_cursorIndexOfEveningFrom);
            }
            final String _tmpEveningTill;
            if (_cursorIndexOfEveningTill == -1) {
              _tmpEveningTill = null;
            } else {
              _tmpEveningTill = _cursor.getString(_cursorIndexOfEveningTill);
            }
            _item_1 = new PremiseHours(_tmpPremiseId,_tmpDayNumber,_tmpMorningFrom,_tmpMorningTill,_tmpEveningFrom,_tmpEveningTill);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills address lists keyed by premise addressId strings, matching them against the parentId
  // column of addresses.
  private void __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(
      final ArrayMap<String, ArrayList<Address>> _map) {
    // The key set is read once and used both for the placeholder count and for binding, so the two
    // always agree.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind-argument limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Address>> _tmpInnerMap = new ArrayMap<String, ArrayList<Address>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Address>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`,`parentId` FROM `addresses` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key is bound as NULL, which keeps the placeholder count right but matches no row
    // under IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // parentId is selected only to route each row back to its list and is not stored in the
      // Address.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(_cursor, "company");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfCityPart = CursorUtil.getColumnIndex(_cursor, "cityPart");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(_cursor, "zipCode");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndex(_cursor, "countryIso");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndex(_cursor, "countryName");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows are grouped by parentId text, so a parent key must match the stored string exactly,
        // case included.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Address> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Address _item_1;
          final Long _tmpId;
          // id here comes from the addresses row id column, unlike getAddresses, which fills
          // Address.id from addressId.
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCompany;
          if (_cursorIndexOfCompany == -1) {
            _tmpCompany = null;
          } else {
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
          }
          final String _tmpStreet;
          if (_cursorIndexOfStreet == -1) {
            _tmpStreet = null;
          } else {
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
          }
          final String _tmpCity;
          if (_cursorIndexOfCity == -1) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCityPart;
          if (_cursorIndexOfCityPart == -1) {
            _tmpCityPart = null;
          } else {
            _tmpCityPart = _cursor.getString(_cursorIndexOfCityPart);
          }
          final String _tmpZipCode;
          if (_cursorIndexOfZipCode == -1) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          final String _tmpCountryIso;
          if (_cursorIndexOfCountryIso == -1) {
            _tmpCountryIso = null;
          } else {
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
          }
          final String _tmpCountryName;
          if (_cursorIndexOfCountryName == -1) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          // Each matching row is appended to the list shared by every premise with that addressId,
          // so those premises see identical address lists.
          _item_1 = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
