/*
 * Room implementation of CommonDao with a single query, a constant SELECT 1 run against the
 * database.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDao_Impl extends CommonDao {
  private final RoomDatabase __db;

  public CommonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns 1 when the query gives back its row, or 0 for an empty cursor; the cursor and the
  // pooled statement are freed in finally.
  @Override
  protected int dummySelect() {
    final String _sql = "SELECT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
