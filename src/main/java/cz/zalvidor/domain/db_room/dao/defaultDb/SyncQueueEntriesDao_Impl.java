/*
 * Keeps a queue of pending sync jobs in sync_queue_entries, each with a type, an optional long and
 * string payload, and a sync date. A caller takes the entry with the earliest syncDate through
 * getFirstEntry, which returns null when the queue is empty, and later removes it by id with
 * delete. insert writes an entry. All methods run blocking on the calling thread; none returns a
 * stream.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.other.SyncQueueEntryDB;
import cz.zalvidor.domain.enums.other.SyncType;

public final class SyncQueueEntriesDao_Impl extends SyncQueueEntriesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SyncQueueEntryDB> __insertionAdapterOfSyncQueueEntryDB;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * Converts sync types and dates to stored strings and longs and back.
     */
    private final ValueConverter __roomConverters = new ValueConverter();

    public SyncQueueEntriesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSyncQueueEntryDB = new EntityInsertionAdapter<SyncQueueEntryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SyncQueueEntryDB syncQueueEntryDB) {
                // A null id is bound as SQL NULL rather than as 0.
                if (syncQueueEntryDB.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, syncQueueEntryDB.getId().longValue());
                }
                String fromSyncType = SyncQueueEntriesDao_Impl.this.__roomConverters.fromSyncType(syncQueueEntryDB.getSyncType());
                if (fromSyncType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fromSyncType);
                }
                if (syncQueueEntryDB.getDataLong() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, syncQueueEntryDB.getDataLong().longValue());
                }
                if (syncQueueEntryDB.getDataString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, syncQueueEntryDB.getDataString());
                }
                // A date the converter turns into null is stored as NULL, which affects where
                // getFirstEntry sorts it.
                Long timestamp = SyncQueueEntriesDao_Impl.this.__roomConverters.toTimestamp(syncQueueEntryDB.getSyncDate());
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts with a stored one on a unique or primary key
                // replaces it instead of throwing.
                return "INSERT OR REPLACE INTO `sync_queue_entries` (`id`,`syncType`,`dataLong`,`dataString`,`syncDate`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // An id that is not in the table deletes nothing and does not throw.
                return "\n        DELETE\n        FROM sync_queue_entries\n        WHERE id = ?\n    ";
            }
        };
    }

    @Override
    public void delete(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        // Bound before the transaction starts; the finally block both ends the transaction and
        // returns the statement.
        acquire.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    @Override
    public SyncQueueEntryDB getFirstEntry() {
        // ASC with LIMIT 1 picks the oldest syncDate; SQLite sorts NULLs first, so an entry with
        // no date comes out before any dated one.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM sync_queue_entries\n        ORDER BY syncDate ASC\n        LIMIT 1\n    ", 0);
        // Starts as null and stays null when the syncDate column is NULL.
        Long syncDate = null;
        this.__db.assertNotSuspendingTransaction();
        SyncQueueEntryDB syncQueueEntryDB = null;
        Cursor query = DBUtil.query(this.__db, _statement, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "syncType");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "dataLong");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "dataString");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "syncDate");
            // moveToFirst is false on an empty table, so the method returns null.
            if (query.moveToFirst()) {
                SyncType syncType = this.__roomConverters.toSyncType(query.getString(columnIndex2));
                Long valueOf = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                String string = query.getString(columnIndex4);
                if (!query.isNull(columnIndex5)) {
                    syncDate = Long.valueOf(query.getLong(columnIndex5));
                }
                syncQueueEntryDB = new SyncQueueEntryDB(syncType, valueOf, string, this.__roomConverters.toDate(syncDate));
                // The id is set after construction; a NULL id stays null.
                syncQueueEntryDB.setId(query.isNull(columnIndex) ? null : Long.valueOf(query.getLong(columnIndex)));
            }
            return syncQueueEntryDB;
        }
        finally {
            query.close();
            // Unlike the Flowable readers, this one-shot query releases its statement as soon as
            // the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public void insert(SyncQueueEntryDB syncQueueEntryDB) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A single insert still gets its own transaction, so an exception here leaves the
            // queue unchanged.
            this.__insertionAdapterOfSyncQueueEntryDB.insert(syncQueueEntryDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
