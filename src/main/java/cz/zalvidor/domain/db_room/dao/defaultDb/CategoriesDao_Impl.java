/*
 * Room implementation of CategoriesDao over the categories table, where the typeDb key says which
 * list each row belongs to. Writes go through a reusable insertion adapter, through shared
 * precompiled statements, or through an UPDATE built for each call. The public multi-step
 * operations wrap the superclass's own logic in one transaction, so a failure anywhere inside them
 * rolls back everything they wrote. List reads return Flowables that re-run their query whenever
 * the categories table changes and map rows through __readCategories. Counts go through __count.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.categories.CategoryDB;
import cz.zalvidor.domain.db_room.results.categories.Category;
import cz.zalvidor.domain.enums.db.CategoryTypeDb;
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem;
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl extends CategoriesDao {
  // Turns specialTypes to and from its single text column (joinStrings on insert, splitStrings on
  // read), and turns typeDb into the text stored in its column.
  private final ValueConverter __roomConverters = new ValueConverter();

  private final RoomDatabase __db;

  // Compiled INSERT reused for every insert; bind fills its nine placeholders from a CategoryDB in
  // the column order of the query.
  private final EntityInsertionAdapter<CategoryDB> __insertionAdapterOfCategoryDB;

  // Precompiled DELETE shared between calls: acquire hands it out and release returns it, so each
  // caller must release it after executing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfResetSelectedCategories;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryDB = new EntityInsertionAdapter<CategoryDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row whose (id, typeDb) pair, the table's primary key, already exists
        // fails with a constraint error instead of replacing the stored row.
        return "INSERT OR ABORT INTO `categories` (`id`,`parentId`,`name`,`ident`,`position`,`type`,`specialTypes`,`typeDb`,`selected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryDB value) {
        // Placeholder indexes are 1-based and follow the column list. Non-null fields bind
        // directly, and nullable ones bind SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIdent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdent());
        }
        stmt.bindLong(5, value.getPosition());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final String _tmp;
        // If the converter gives null, the column gets NULL rather than text.
        _tmp = __roomConverters.joinStrings(value.getSpecialTypes());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.fromCategoryType(value.getTypeDb());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final Integer _tmp_2;
        // Boolean? becomes 1, 0 or NULL: selected = true binds 1 and selected = null binds NULL,
        // so "not set" stays distinct from "not selected".
        _tmp_2 = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories WHERE typeDb = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetSelectedCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE categories SET selected = 0 WHERE typeDb = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insert(final CategoryDB category) {
    __db.assertNotSuspendingTransaction();
    // An exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryDB.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's replacement in one transaction. If it throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every step it took, so the table never keeps a
  // half-replaced list.
  @Override
  public void replaceCategory(final CategoryTypeDb typeDb, final List<Category> categories) {
    __db.beginTransaction();
    try {
      super.replaceCategory(typeDb, categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper around the superclass's configuration replacement for one list.
  @Override
  public void replaceCategoryConfiguration(final CategoryTypeDb typeDb,
      final List<CategoryConfigurationDataItem> categoriesApi) {
    __db.beginTransaction();
    try {
      super.replaceCategoryConfiguration(typeDb, categoriesApi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper; this one takes only API category items, with no list type.
  @Override
  public void replaceCategoryProducts(final List<CategoryDataItem> categoriesApi) {
    __db.beginTransaction();
    try {
      super.replaceCategoryProducts(categoriesApi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getSelectedCount(final CategoryTypeDb typeDb) {
    __db.beginTransaction();
    try {
      int _result = super.getSelectedCount(typeDb);
      __db.setTransactionSuccessful();
      // The return inside try still runs finally, so endTransaction commits after
      // setTransactionSuccessful and the value then reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper around the superclass's selection update, so its steps apply together or
  // not at all.
  @Override
  public void setSelectedCategories(final CategoryTypeDb typeDb, final List<Long> selectedIds) {
    __db.beginTransaction();
    try {
      super.setSelectedCategories(typeDb, selectedIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of one list. A null typeDb binds NULL, and "typeDb = NULL" is never true in
  // SQL, so nothing is deleted.
  @Override
  protected void deleteAll(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
      // The statement is released after the transaction ends, and because this is in finally it
      // also happens when execution throws, so the next call can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets selected to 0 on every row of the list, including rows whose selected was NULL. A null
  // typeDb matches no row.
  @Override
  protected void resetSelectedCategories(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedCategories.acquire();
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
      __preparedStmtOfResetSelectedCategories.release(_stmt);
    }
  }

  // Marks the given ids of one list as selected and leaves the other rows as they are.
  @Override
  protected void setSelectedCategoriesInternal(final String typeDb, final List<Long> selectedIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per id, so this
    // statement cannot be shared. For three ids it reads "UPDATE categories SET selected = 1 WHERE
    // typeDb = ? AND id IN (?,?,?)", with typeDb at index 1 and the ids at 2, 3 and 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE categories SET selected = 1 WHERE typeDb = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    // An empty list yields "IN ()", which SQLite accepts and which matches no row, so nothing
    // changes.
    final int _inputSize = selectedIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    // Ids bind from index 2 in list order. A null element binds NULL, which equals no id.
    for (Long _item : selectedIds) {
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

  // Top-level categories (parentId IS NULL) of one list, ordered by position.
  @Override
  protected Flowable<List<Category>> getCategories(final String typeDb) {
    final String _sql = "SELECT * FROM categories WHERE typeDb = ? AND parentId IS NULL ORDER BY position";
    // The pooled query stays bound for the Flowable's whole life, because each change to the table
    // runs call() again with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    // false: the read needs no transaction. The table array names the table whose changes make the
    // Flowable query again.
    return RxRoom.createFlowable(__db, false, new String[]{"categories"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        return __readCategories(_statement);
      }

      // The query goes back to the pool only when the callable is garbage collected, since call()
      // may run again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Direct children of categoryId within one list, ordered by position; a category with no
  // children gives an empty list.
  @Override
  protected Flowable<List<Category>> getSubcategories(final String typeDb, final long categoryId) {
    final String _sql = "SELECT * FROM categories WHERE typeDb = ? AND parentId = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    return RxRoom.createFlowable(__db, false, new String[]{"categories"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        return __readCategories(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with selected = 1; rows with 0 or NULL are not counted.
  @Override
  protected int getSelectedCount(final String typeDb) {
    final String _sql = "SELECT COUNT(*) FROM categories WHERE typeDb = ? AND selected = 1";
    return __count(_sql, typeDb);
  }

  // Counts all rows of one list, selected or not.
  @Override
  protected int getTotalCount(final String typeDb) {
    final String _sql = "SELECT COUNT(*) FROM categories WHERE typeDb = ?";
    return __count(_sql, typeDb);
  }

  // Runs a one-argument COUNT query and returns its first column. COUNT always yields one row, so
  // the 0 for an empty cursor is only a guard. The cursor and the pooled statement are both freed
  // in finally.
  private int __count(final String _sql, final String typeDb) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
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

  // Maps each cursor row to a Category. The typeDb column is not read, because Category has no
  // such field.
  private List<Category> __readCategories(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpecialTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "specialTypes");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        // isNull is checked first because getLong returns a primitive and cannot give null. A
        // top-level category keeps parentId null.
        final Long _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getLong(_cursorIndexOfParentId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
        final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        final List<String> _tmpSpecialTypes = __roomConverters.splitStrings(_cursor.getString(_cursorIndexOfSpecialTypes));
        // Any nonzero value reads as true and NULL as null, so 1 gives true and 0 gives false.
        final Boolean _tmpSelected = _cursor.isNull(_cursorIndexOfSelected) ? null : _cursor.getInt(_cursorIndexOfSelected) != 0;
        _result.add(new Category(_tmpId, _tmpParentId, _tmpName, _tmpIdent, _tmpPosition, _tmpType, _tmpSpecialTypes, _tmpSelected));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
