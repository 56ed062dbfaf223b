/*
 * Persists credit history entries and their limiting tags and categories in three SQLite tables,
 * and reads them back as a live stream of CreditsHistory results. Writes go through insertion
 * adapters that turn each entity into bound statement values, using the shared ValueConverter for
 * dates, money and string lists, and each write runs inside its own transaction.
 * insertWithDeleteAll wraps the parent class's logic in one outer transaction, so whatever it
 * calls on this class commits or rolls back together. getAll reads history rows newest first, then
 * loads the tags and categories for all loaded ids in bulk and attaches them to each result.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.credits.CreditsHistoryDB;
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB;
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedTagDB;
import cz.zalvidor.domain.db_room.results.credits.CreditsHistory;
import cz.zalvidor.domain.network.responses.user.credits.CreditsHistoryDataItem;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.MoneyWrapper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Overrides the parent DAO's abstract and template methods against the RoomDatabase given to the
 * constructor. All statements run on that one database, and the adapters and delete statement are
 * built once and reused for every call.
 */
public final class CreditsHistoryDao_Impl extends CreditsHistoryDao {
    /**
     * Database used for every transaction, query and statement in this class; the adapters and the
     * shared delete statement are bound to it as well.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT for one history row, and is reused for every insert.
     */
    private final EntityInsertionAdapter<CreditsHistoryDB> __insertionAdapterOfCreditsHistoryDB;

    private final EntityInsertionAdapter<CreditsLimitedTagDB> __insertionAdapterOfCreditsLimitedTagDB;

    private final EntityInsertionAdapter<CreditsLimitedCategoryDB> __insertionAdapterOfCreditsLimitedCategoryDB;

    /**
     * Reusable compiled DELETE; callers must acquire it before use and release it afterwards, as
     * deleteAll does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * One converter instance shared by the write binders and the read paths, so values go into and
     * come back out of the columns in matching formats.
     */
    private final ValueConverter __roomConverters = new ValueConverter();

    public CreditsHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCreditsHistoryDB = new EntityInsertionAdapter<CreditsHistoryDB>(__db) {
            @Override
            public String createQuery() {
                // A row whose key conflicts with an existing row replaces it, so saving an entry
                // with the same id overwrites the older copy instead of failing.
                return "INSERT OR REPLACE INTO `credits_history` (`id`,`created`,`type`,`amount`,`amountLeft`,`name`,`expire`,`limitedToGiftWrapping`,`onlyForOnlineReservations`,`minCartPriceConstraint`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions 1 to 10 follow the column order in the query above, so adding
            // a column means changing both the query and this binding.
            @Override
            public void bind(SupportSQLiteStatement stmt, CreditsHistoryDB value) {
                // Nullable strings are bound as SQL NULL explicitly, because bindString does not
                // accept a null value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Dates are stored as Long values from the converter; a null result becomes a NULL
                // column, which the read path turns back into a null date.
                Long _tmp = CreditsHistoryDao_Impl.this.__roomConverters.toTimestamp(value.getCreated());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                // The int amounts are widened to long because SQLite binds every integer as a
                // 64-bit value.
                stmt.bindLong(4, (long)value.getAmount());
                stmt.bindLong(5, (long)value.getAmountLeft());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                Long _tmp_1 = CreditsHistoryDao_Impl.this.__roomConverters.toTimestamp(value.getExpire());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1.longValue());
                }
                // Booleans are stored as 1 or 0; for example, a credit limited to gift wrapping
                // binds 1 here, and the read path treats any non-zero value as true.
                long _tmp_2 = value.getLimitedToGiftWrapping() ? 1L : 0L;
                stmt.bindLong(8, _tmp_2);
                int _tmp_3 = value.getOnlyForOnlineReservations() ? 1 : 0;
                stmt.bindLong(9, (long)_tmp_3);
                // Money is stored as the converter's string form and parsed back with toMoney when
                // read.
                String _tmp_4 = CreditsHistoryDao_Impl.this.__roomConverters.fromMoney(value.getMinCartPriceConstraint());
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_4);
                }
            }
        }
;
        this.__insertionAdapterOfCreditsLimitedTagDB = new EntityInsertionAdapter<CreditsLimitedTagDB>(__db) {
            @Override
            public String createQuery() {
                // Tag rows that conflict with an existing row are skipped rather than replacing
                // it, so re-inserting the same tags for an entry leaves the stored rows as they
                // are.
                return "INSERT OR IGNORE INTO `credits_limited_tags` (`creditsHistoryId`,`ident`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CreditsLimitedTagDB value) {
                if (value.getCreditsHistoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCreditsHistoryId());
                }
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
            }
        }
;
        this.__insertionAdapterOfCreditsLimitedCategoryDB = new EntityInsertionAdapter<CreditsLimitedCategoryDB>(__db) {
            @Override
            public String createQuery() {
                // Category rows use the same skip-on-conflict rule as tags, so a category already
                // stored is not overwritten.
                return "INSERT OR IGNORE INTO `credits_limited_categories` (`id`,`creditsHistoryId`,`name`,`type`,`specialTypes`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CreditsLimitedCategoryDB value) {
                // The id is a primitive long, so it is always bound as a number and has no NULL
                // branch.
                stmt.bindLong(1, value.getId());
                if (value.getCreditsHistoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreditsHistoryId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                // The list of special types is joined into one string column; the read path splits
                // it back with splitStrings.
                String _tmp = CreditsHistoryDao_Impl.this.__roomConverters.joinStrings(value.getSpecialTypes());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        }
;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only credits_history rows; the tag and category tables are not touched
                // by this statement.
                String _query = "DELETE FROM credits_history";
                return _query;
            }
        }
;
    }

    @Override
    protected void insert(CreditsHistoryDB credit) {
        // Room's check that this blocking call is not being made from inside a suspending
        // transaction on another thread.
        this.__db.assertNotSuspendingTransaction();
        // Even the single-row insert opens its own transaction; when it is nested in an outer one,
        // such as during insertWithDeleteAll, it joins that outer transaction.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCreditsHistoryDB.insert(credit);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; if the insert
            // threw, the work is rolled back and the exception still propagates.
            this.__db.endTransaction();
        }
    }

    @Override
    protected void insertCategories(List<CreditsLimitedCategoryDB> categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction, so one failing row rolls back
            // every category in the call; an empty list just opens and commits an empty
            // transaction.
            this.__insertionAdapterOfCreditsLimitedCategoryDB.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void insertTags(List<CreditsLimitedTagDB> tags) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same all-or-nothing rule as for categories, applied to the list of tags.
            this.__insertionAdapterOfCreditsLimitedTagDB.insert(tags);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquiring takes the shared compiled statement; it must be handed back with release once
        // this call is done.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back to the pool
            // even when the delete or the commit throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertWithDeleteAll(List<CreditsHistoryDataItem> items) {
        // Because the transaction is opened here, every write the parent logic makes on this DAO
        // becomes a nested transaction; if any of them ends without being marked successful, the
        // whole outer transaction rolls back on endTransaction.
        this.__db.beginTransaction();
        try {
            // The parent's behaviour runs between begin and commit; if it throws,
            // setTransactionSuccessful is skipped and all of its writes are discarded.
            super.insertWithDeleteAll(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flowable<List<CreditsHistory>> getAll() {
        // Takes no arguments, hence the zero count; DESC puts the most recently created entries
        // first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM credits_history\n        ORDER BY created DESC\n    ", 0);
        // The Flowable reruns the callable whenever any of the three listed tables changes, so
        // edits to tags or categories alone also produce a fresh list; the true flag runs each
        // query inside a transaction.
        return RxRoom.createFlowable(this.__db, true, new String[] {"credits_limited_tags", "credits_limited_categories", "credits_history"}, new Callable<List<CreditsHistory>>() {
            @Override
            public List<CreditsHistory> call() throws Exception {
                // Reading history rows and their related rows in one transaction keeps them
                // consistent, so a write cannot land between the main query and the relation
                // queries.
                CreditsHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(CreditsHistoryDao_Impl.this.__db, _statement, true, null);
                    try {
                        int _columnIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _columnIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _columnIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        int _columnIndexOfAmountLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "amountLeft");
                        int _columnIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _columnIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
                        int _columnIndexOfLimitedToGiftWrapping = CursorUtil.getColumnIndexOrThrow(_cursor, "limitedToGiftWrapping");
                        int _columnIndexOfOnlyForOnlineReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyForOnlineReservations");
                        int _columnIndexOfMinCartPriceConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "minCartPriceConstraint");
                        // Both maps are keyed by history id and hold one list per id, which the
                        // fetch helpers fill and the second pass reads.
                        ArrayMap<String, ArrayList<CreditsLimitedTagDB>> _collectiontags = new ArrayMap<String, ArrayList<CreditsLimitedTagDB>>();
                        ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>> _collectionlimitedCategories = new ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>>();
                        // First pass collects the keys so the related rows can be loaded in bulk
                        while (_cursor.moveToNext()) {
                            // Duplicate ids get only one list each, because the list is created
                            // only when the key is still missing.
                            String _tmpKey = _cursor.getString(_columnIndexOfId_1);
                            ArrayList<CreditsLimitedTagDB> _tmpRelation = (ArrayList)_collectiontags.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _collectiontags.put(_tmpKey, new ArrayList<CreditsLimitedTagDB>());
                            }
                            String _tmpKey_1 = _cursor.getString(_columnIndexOfId_1);
                            ArrayList<CreditsLimitedCategoryDB> _tmpRelation_1 = (ArrayList)_collectionlimitedCategories.get(_tmpKey_1);
                            if (_tmpRelation_1 == null) {
                                _collectionlimitedCategories.put(_tmpKey_1, new ArrayList<CreditsLimitedCategoryDB>());
                            }
                        }
                        // Rewinds to before the first row so that the second loop's moveToNext
                        // starts again at row one.
                        _cursor.moveToPosition(-1);
                        // Each helper runs one IN query over all collected ids and appends the
                        // matching rows to the lists already stored in the map.
                        CreditsHistoryDao_Impl.this.__fetchRelationshipcreditsLimitedTagsAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedTagDB(_collectiontags);
                        CreditsHistoryDao_Impl.this.__fetchRelationshipcreditsLimitedCategoriesAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedCategoryDB(_collectionlimitedCategories);
                        // Presized to the row count, because the second pass adds exactly one
                        // result per history row.
                        List<CreditsHistory> _result = new ArrayList<CreditsHistory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpId = _cursor.getString(_columnIndexOfId_1);
                            Long _tmp;
                            // The null check keeps a NULL created column as a null Long for
                            // toDate, instead of letting getLong turn it into 0.
                            if (_cursor.isNull(_columnIndexOfCreated)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_columnIndexOfCreated);
                            }
                            DateWrapper _tmpCreated = CreditsHistoryDao_Impl.this.__roomConverters.toDate(_tmp);
                            String _tmpType = _cursor.getString(_columnIndexOfType);
                            int _tmpAmount = _cursor.getInt(_columnIndexOfAmount);
                            int _tmpAmountLeft = _cursor.getInt(_columnIndexOfAmountLeft);
                            String _tmpName = _cursor.getString(_columnIndexOfName_1);
                            Long _tmp_2;
                            if (_cursor.isNull(_columnIndexOfExpire)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_columnIndexOfExpire);
                            }
                            DateWrapper _tmpExpire = CreditsHistoryDao_Impl.this.__roomConverters.toDate(_tmp_2);
                            // Booleans are read back from the 0 or 1 stored by the binder, and any
                            // non-zero value counts as true.
                            int _tmpLimitedToGiftWrapping = _cursor.getInt(_columnIndexOfLimitedToGiftWrapping);
                            // Starts as true and is cleared only when the stored value is 0, which
                            // gives the same result as a non-zero test.
                            boolean _tmpOnlyForOnlineReservations = true;
                            boolean _tmpLimitedToGiftWrapping_1 = (_tmpLimitedToGiftWrapping != 0);
                            if (_cursor.getInt(_columnIndexOfOnlyForOnlineReservations) == 0) {
                                _tmpOnlyForOnlineReservations = false;
                            }
                            String _tmp_4 = _cursor.getString(_columnIndexOfMinCartPriceConstraint);
                            MoneyWrapper _tmpMinCartPriceConstraint = CreditsHistoryDao_Impl.this.__roomConverters.toMoney(_tmp_4);
                            // An id missing from the map, for example a NULL id, falls back to an
                            // empty list, so each CreditsHistory gets a non-null tag list.
                            ArrayList<CreditsLimitedTagDB> _tmpTagsCollection = (ArrayList)_collectiontags.get(_cursor.getString(_columnIndexOfId_1));
                            if (_tmpTagsCollection == null) {
                                _tmpTagsCollection = new ArrayList<CreditsLimitedTagDB>();
                            }
                            ArrayList<CreditsLimitedCategoryDB> _tmpLimitedCategoriesCollection = (ArrayList)_collectionlimitedCategories.get(_cursor.getString(_columnIndexOfId_1));
                            if (_tmpLimitedCategoriesCollection == null) {
                                _tmpLimitedCategoriesCollection = new ArrayList<CreditsLimitedCategoryDB>();
                            }
                            String _tmpId_1 = _tmpId;
                            ArrayList<CreditsLimitedTagDB> _tmpTagsCollection_1 = _tmpTagsCollection;
                            ArrayList<CreditsLimitedCategoryDB> _tmpLimitedCategoriesCollection_1 = _tmpLimitedCategoriesCollection;
                            _result.add(new CreditsHistory(_tmpId_1, _tmpCreated, _tmpType, _tmpAmount, _tmpAmountLeft, _tmpName, _tmpExpire, _tmpLimitedToGiftWrapping_1, _tmpOnlyForOnlineReservations, _tmpMinCartPriceConstraint, _tmpTagsCollection_1, _tmpLimitedCategoriesCollection_1));
                        }
                        // Marked successful only after every row has been mapped; an exception
                        // while mapping skips this line and the transaction is rolled back.
                        CreditsHistoryDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    CreditsHistoryDao_Impl.this.__db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when the callable is garbage-collected, because the
                // statement has to outlive the Flowable and stay usable for every rerun.
                _statement.release();
            }
        }
);
    }

    /**
     * Fills the lists in _map in place with category rows whose creditsHistoryId matches a key; it
     * returns nothing, and callers read the results back from the same map.
     */
    private void __fetchRelationshipcreditsLimitedCategoriesAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedCategoryDB(ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>> _map) {
        Set<String> _mapKeySet = _map.keySet();
        // No ids means no query at all, which avoids building an empty IN () clause.
        if (_mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are processed in chunks of 999 bound arguments
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>>(999);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the same list objects as _map, so rows added during the
                // recursive call end up in the caller's map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipcreditsLimitedCategoriesAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedCategoryDB(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CreditsLimitedCategoryDB>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk, which holds fewer than 999 ids whenever the count is
            // not a multiple of 999.
            if (_tmpIndex > 0) {
                __fetchRelationshipcreditsLimitedCategoriesAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedCategoryDB(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`creditsHistoryId`,`name`,`type`,`specialTypes` FROM `credits_limited_categories` WHERE `creditsHistoryId` IN (");
        int _inputSize = _mapKeySet.size();
        // Appends one placeholder per key, such as "?,?,?" for three ids, so the statement's
        // argument count equals _inputSize.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet order at positions 1 to n, which matches the placeholders. A
        // null key binds NULL, and because NULL never matches in an IN comparison, it gets no
        // rows.
        for (String _item : _mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The false flag asks for a direct cursor without copying it first.
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "creditsHistoryId");
            // Without the key column, no row can be matched to a list, so the lists are left
            // empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            int _cursorIndexOfCreditsHistoryId = CursorUtil.getColumnIndex(_cursor, "creditsHistoryId");
            int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            int _cursorIndexOfSpecialTypes = CursorUtil.getColumnIndex(_cursor, "specialTypes");
            while (_cursor.moveToNext()) {
                // Rows whose key is not in the map are skipped.
                ArrayList<CreditsLimitedCategoryDB> _tmpRelation = (ArrayList)_map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation == null)
                    continue;
                long _tmpId;
                String _tmpCreditsHistoryId;
                String _tmpName;
                String _tmpType;
                List<String> _tmpSpecialTypes;
                // A missing column is read as the Java default, 0 for the id and null for the
                // strings, rather than throwing.
                if (_cursorIndexOfId == -1) {
                    _tmpId = 0;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursorIndexOfCreditsHistoryId == -1) {
                    _tmpCreditsHistoryId = null;
                } else {
                    _tmpCreditsHistoryId = _cursor.getString(_cursorIndexOfCreditsHistoryId);
                }
                if (_cursorIndexOfName == -1) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursorIndexOfType == -1) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                if (_cursorIndexOfSpecialTypes == -1) {
                    _tmpSpecialTypes = null;
                } else {
                    String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfSpecialTypes);
                    // Reverses the joinStrings encoding used when the category was written.
                    _tmpSpecialTypes = this.__roomConverters.splitStrings(_tmp);
                }
                // Appended to the shared list, so the caller sees the category under its history
                // id without any return value.
                _tmpRelation.add(new CreditsLimitedCategoryDB(_tmpId, _tmpCreditsHistoryId, _tmpName, _tmpType, _tmpSpecialTypes));
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Works like the category helper: it fills each history id's tag list in place, splitting more
     * than 999 ids into chunks and skipping rows whose key is not in the map.
     */
    private void __fetchRelationshipcreditsLimitedTagsAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedTagDB(ArrayMap<String, ArrayList<CreditsLimitedTagDB>> _map) {
        Set<String> _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are processed in chunks of 999 bound arguments
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<CreditsLimitedTagDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<CreditsLimitedTagDB>>(999);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipcreditsLimitedTagsAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedTagDB(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CreditsLimitedTagDB>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipcreditsLimitedTagsAsczZalvidorDomainDbRoomEntitiesCreditsCreditsLimitedTagDB(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects only the three stored tag columns, matched on the foreign history id in the IN
        // list.
        _stringBuilder.append("SELECT `creditsHistoryId`,`ident`,`name` FROM `credits_limited_tags` WHERE `creditsHistoryId` IN (");
        int _inputSize = _mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : _mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "creditsHistoryId");
            // Without the key column no tag can be matched, so the lists stay empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            int _cursorIndexOfCreditsHistoryId = CursorUtil.getColumnIndex(_cursor, "creditsHistoryId");
            int _cursorIndexOfIdent = CursorUtil.getColumnIndex(_cursor, "ident");
            int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            while (_cursor.moveToNext()) {
                // A row whose history id is not in this map or chunk is skipped.
                ArrayList<CreditsLimitedTagDB> _tmpRelation = (ArrayList)_map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation == null)
                    continue;
                String _tmpCreditsHistoryId;
                String _tmpName;
                String _tmpIdent;
                if (_cursorIndexOfCreditsHistoryId == -1) {
                    _tmpCreditsHistoryId = null;
                } else {
                    _tmpCreditsHistoryId = _cursor.getString(_cursorIndexOfCreditsHistoryId);
                }
                if (_cursorIndexOfIdent == -1) {
                    _tmpIdent = null;
                } else {
                    _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
                }
                if (_cursorIndexOfName == -1) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The constructor takes the history id, then ident, then name, which matches the
                // order in the insert adapter.
                _tmpRelation.add(new CreditsLimitedTagDB(_tmpCreditsHistoryId, _tmpIdent, _tmpName));
            }
        } finally {
            _cursor.close();
        }
    }
}
