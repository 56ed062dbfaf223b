/*
 * Stores municipality rows and keeps a per-row isMyLocality flag and a distance column, all in the
 * municipalities table. The flag is set or cleared for one id, set for a list of ids, or cleared
 * on every row. The distance column is filled from a user position and then read back sorted,
 * nearest first. Fixed update statements are prepared once in the constructor and reused through
 * acquire and release. Each write runs in its own transaction. Reads run once on the calling
 * thread, or as RxJava Flowables that re-query whenever the municipalities table changes.
 * getNearbyLocalities only orders by the stored distance, so it reflects the position given to the
 * last sortMunicipalitiesByDistance call, or the values written on insert.
 */
package cz.zalvidor.domain.db_room.dao.municipalities;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import cz.zalvidor.domain.db_room.entities.municipalities.MunicipalityDB;
import cz.zalvidor.domain.db_room.results.municipalities.Municipality;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MunicipalitiesDao_Impl extends MunicipalitiesDao {
  // This one database handle backs every statement, query and transaction in the class. The
  // Flowables also use it to track changes to the table.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MunicipalityDB> __insertionAdapterOfMunicipalityDB;

  private final SharedSQLiteStatement __preparedStmtOfAddMyLocality;

  private final SharedSQLiteStatement __preparedStmtOfRemoveMyLocality;

  private final SharedSQLiteStatement __preparedStmtOfResetMyLocalities;

  private final SharedSQLiteStatement __preparedStmtOfResetMainLocalities;

  private final SharedSQLiteStatement __preparedStmtOfSortMunicipalitiesByDistance;

  public MunicipalitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipalityDB = new EntityInsertionAdapter<MunicipalityDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an id that already exists fail with a constraint error.
        // Because insert wraps the adapter call in a transaction, that failure commits nothing.
        return "INSERT OR ABORT INTO `municipalities` (`id`,`ident`,`name`,`district`,`latitude`,`longitude`,`isMyLocality`,`distance`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MunicipalityDB value) {
        // Bind positions are 1-based and follow the column list in createQuery, so reordering
        // columns there means renumbering here.
        stmt.bindLong(1, value.getId());
        if (value.getIdent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdent());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrict());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        // The nullable Boolean maps to three states: true binds 1, false binds 0, and null binds
        // SQL NULL. The read paths map them back the same way, so an unset flag stays distinct
        // from false.
        final Integer _tmp;
        if (value.isMyLocality() == null) {
          _tmp = null;
        } else {
          _tmp = value.isMyLocality() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // A null distance is stored as NULL. SQLite sorts NULL before every number in ascending
        // order, so such rows come first in getNearbyLocalities.
        if (value.getDistance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDistance());
        }
      }
    };
    this.__preparedStmtOfAddMyLocality = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row updates nothing and raises no error. The same holds for the
        // clear-flag statement below.
        final String _query = "\n        UPDATE municipalities\n        SET isMyLocality = 1\n        WHERE id = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveMyLocality = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        UPDATE municipalities\n        SET isMyLocality = 0\n        WHERE id = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfResetMyLocalities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This clears the flag on every row, just as the statement behind resetMainLocalities
        // does. The two differ only in whitespace.
        final String _query = "\n       UPDATE municipalities\n       SET isMyLocality = 0\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfResetMainLocalities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE municipalities SET isMyLocality = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSortMunicipalitiesByDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The distance is a scaled sum of the absolute degree differences, rounded. Example: a row
        // at 50.10/14.50, a user at 50.00/14.40 and multipliers 111 and 71 give 0.10*111 + 0.10*71
        // = 11.1 + 7.1 = 18.2, which ROUND turns into 18. The read paths then return it as an int.
        final String _query = "\n        UPDATE municipalities\n        SET distance = ROUND(ABS( latitude - ?) * ? + ABS( longitude - ?) * ?)\n        ";
        return _query;
      }
    };
  }

  @Override
  public void insert(MunicipalityDB m) {
    // Room check that this blocking write is not issued inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfMunicipalityDB.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addMyLocality(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound to the single id placeholder and released in
    // finally. The next caller can then reuse it even if the update failed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddMyLocality.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddMyLocality.release(_stmt);
    }
  }

  @Override
  public void removeMyLocality(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMyLocality.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMyLocality.release(_stmt);
    }
  }

  @Override
  public void resetMyLocalities() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so nothing is bound before it executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetMyLocalities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetMyLocalities.release(_stmt);
    }
  }

  @Override
  protected void resetMainLocalities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetMainLocalities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetMainLocalities.release(_stmt);
    }
  }

  @Override
  public void setMyLocalitiesBlocking(HashSet<Long> newIDs) {
    // Wrapping the inherited logic in one transaction makes every database call it makes commit or
    // roll back together. Calls that begin and end their own transactions nest inside this outer
    // one.
    __db.beginTransaction();
    try {
      super.setMyLocalitiesBlocking(newIDs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.Flowable<Municipality> getLocality(long localityID) {
    // The Callable returns null when no row has this id. Otherwise it returns the single matching
    // row.
    final String _sql = "\n        SELECT *\n        FROM municipalities\n        WHERE id = ?\n        ";
    // The statement is bound once here and reused for every re-query the Flowable runs. It is
    // released only in the Callable's finalize, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localityID);
    // Naming municipalities as the observed table makes any write to it re-run the query. That
    // includes flag and distance updates to unrelated rows.
    return RxRoom.createFlowable(__db, false, new String[]{"municipalities"}, new Callable<Municipality>() {
      @Override
      public Municipality call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsMyLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyLocality");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final Municipality _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIdent;
            _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final Boolean _tmpIsMyLocality;
            final Integer _tmp;
            // NULL maps to a null Boolean, 0 to false, and any other integer to true.
            if (_cursor.isNull(_cursorIndexOfIsMyLocality)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMyLocality);
            }
            if (_tmp == null) {
              _tmpIsMyLocality = null;
            } else {
              _tmpIsMyLocality = _tmp != 0;
            }
            final Integer _tmpDistance;
            // The isNull check keeps a NULL distance as null instead of reading it as 0.
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            }
            _result = new Municipality(_tmpId,_tmpIdent,_tmpName,_tmpDistrict,_tmpLatitude,_tmpLongitude,_tmpIsMyLocality,_tmpDistance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected io.reactivex.Flowable<List<Municipality>> searchMunicipalityByNameInternal(String param1,
      String param2, String param3, String param4, int limit) {
    // Each of the four patterns is tested against both name and ident, so a row matches if any one
    // of the eight comparisons holds. The patterns are used as given, so callers supply any % or _
    // wildcards.
    final String _sql = "\n        SELECT *\n        FROM municipalities\n        WHERE name LIKE ?\n        OR ident LIKE ?\n        OR name LIKE ?\n        OR ident LIKE ?\n        OR name LIKE ?\n        OR ident LIKE ?\n        OR name LIKE ?\n        OR ident LIKE ?\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Each parameter fills two adjacent slots, first the name test and then the ident test. For
    // example, param1 fills slots 1 and 2 and param4 fills slots 7 and 8. A null parameter binds
    // NULL, and LIKE NULL never matches, so that pair adds no rows.
    if (param1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param1);
    }
    _argIndex = 2;
    if (param1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param1);
    }
    _argIndex = 3;
    if (param2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param2);
    }
    _argIndex = 4;
    if (param2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param2);
    }
    _argIndex = 5;
    if (param3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param3);
    }
    _argIndex = 6;
    if (param3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param3);
    }
    _argIndex = 7;
    if (param4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param4);
    }
    _argIndex = 8;
    if (param4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param4);
    }
    // The limit goes in slot 9. SQLite treats a negative LIMIT as no upper bound.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(__db, false, new String[]{"municipalities"}, new Callable<List<Municipality>>() {
      @Override
      public List<Municipality> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsMyLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyLocality");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          // With no ORDER BY, the rows come in whatever order SQLite returns them.
          final List<Municipality> _result = new ArrayList<Municipality>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Municipality _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIdent;
            _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final Boolean _tmpIsMyLocality;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMyLocality)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMyLocality);
            }
            if (_tmp == null) {
              _tmpIsMyLocality = null;
            } else {
              _tmpIsMyLocality = _tmp != 0;
            }
            final Integer _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            }
            _item = new Municipality(_tmpId,_tmpIdent,_tmpName,_tmpDistrict,_tmpLatitude,_tmpLongitude,_tmpIsMyLocality,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected void setMainLocalities(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call, with one placeholder per id inside IN(...). For example, ids [3,
    // 7] yield IN(?,?) with 3 bound at 1 and 7 at 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        UPDATE municipalities");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SET isMyLocality = 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this call and not taken from the shared prepared statements,
    // because its placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which equals no row, so it only takes up a slot.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void sortMunicipalitiesByDistance(double userLatitute, double userLongtitute,
      int latitudeMultiplier, int longtituteMultiplier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSortMunicipalitiesByDistance.acquire();
    // The binding order follows the placeholders in the distance formula: user latitude, latitude
    // multiplier, user longitude, longitude multiplier. The multipliers are bound as integers.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, userLatitute);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, latitudeMultiplier);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, userLongtitute);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, longtituteMultiplier);
    __db.beginTransaction();
    try {
      // A single UPDATE without WHERE rewrites distance on every row. It also wakes every Flowable
      // that observes municipalities.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSortMunicipalitiesByDistance.release(_stmt);
    }
  }

  @Override
  protected List<Municipality> getNearbyLocalities(int limit) {
    // This query runs on the calling thread. It sorts by the stored distance and does not
    // recompute it, so the result is only as current as the last distance update.
    final String _sql = "\n        SELECT *\n        FROM municipalities\n        ORDER BY distance ASC\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsMyLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyLocality");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final List<Municipality> _result = new ArrayList<Municipality>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Municipality _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdent;
        _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final Boolean _tmpIsMyLocality;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMyLocality)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMyLocality);
        }
        if (_tmp == null) {
          _tmpIsMyLocality = null;
        } else {
          _tmpIsMyLocality = _tmp != 0;
        }
        final Integer _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        }
        _item = new Municipality(_tmpId,_tmpIdent,_tmpName,_tmpDistrict,_tmpLatitude,_tmpLongitude,_tmpIsMyLocality,_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable queries, this one-shot read releases its statement right after the
      // cursor closes.
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Flowable<List<Municipality>> getMyLocalities() {
    // Only rows whose flag equals 1 are returned. Rows with a NULL or 0 flag are left out, and the
    // result is sorted by name.
    final String _sql = "\n        SELECT *\n        FROM municipalities\n        WHERE isMyLocality = 1\n        ORDER BY name ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"municipalities"}, new Callable<List<Municipality>>() {
      @Override
      public List<Municipality> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsMyLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyLocality");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          // The list is pre-sized from the cursor's row count. Each emission is a new list built
          // from a fresh query.
          final List<Municipality> _result = new ArrayList<Municipality>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Municipality _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIdent;
            _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final Boolean _tmpIsMyLocality;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMyLocality)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMyLocality);
            }
            if (_tmp == null) {
              _tmpIsMyLocality = null;
            } else {
              _tmpIsMyLocality = _tmp != 0;
            }
            final Integer _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            }
            _item = new Municipality(_tmpId,_tmpIdent,_tmpName,_tmpDistrict,_tmpLatitude,_tmpLongitude,_tmpIsMyLocality,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
