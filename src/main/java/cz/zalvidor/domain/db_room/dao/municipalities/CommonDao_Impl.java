package cz.zalvidor.domain.db_room.dao.municipalities;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.t.c;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDao_Impl extends CommonDao {
  private final j_2 __db;

  public CommonDao_Impl(j_2 __db) {
    this.__db = __db;
  }

  @Override
  protected int dummySelect() {
    final String _sql = "\n        SELECT COUNT(id)\n        FROM municipalities\n        ";
    final m_2 _statement = m_2.b(_sql, 0);
    __db.b();
    final Cursor _cursor = c.a(__db, _statement, false, null);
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
      _statement.b();
    }
  }
}
