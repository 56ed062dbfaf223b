/*
 * Stores and reads two debug logs, geo messages and received push notifications, in the
 * debug_geo_history and debug_push_history tables through a Room database. Each write runs inside
 * a database transaction that rolls back if it throws. The public insertGeoHistory and
 * insertPushHistory wrap the superclass logic in one outer transaction, so the protected insert
 * and delete methods it may call commit or fail together. Both readers return Flowables that
 * re-run their query whenever Room reports a change to the matching table, listing rows by
 * descending id.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.debug.GeoHistoryDB;
import cz.zalvidor.domain.db_room.entities.debug.PushHistoryDB;
import cz.zalvidor.domain.enums.push.DebugPushType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DebugDao_Impl extends DebugDao {
    /**
     * One converter instance serves both the bind and the read paths, so dates and push types are
     * written and read back through the same mapping.
     */
    private final ValueConverter __roomConverters = new ValueConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GeoHistoryDB> __insertionAdapterOfGeoHistoryDB;
    private final EntityInsertionAdapter<PushHistoryDB> __insertionAdapterOfPushHistoryDB;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldGeoHistory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldPushHistory;

    public DebugDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds a geo entry to the placeholders in column order id, timestamp, message; each null
        // value, including a date the converter turns into null, is bound as SQL NULL.
        this.__insertionAdapterOfGeoHistoryDB = new EntityInsertionAdapter<GeoHistoryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, GeoHistoryDB geoHistoryDB) {
                if (geoHistoryDB.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, geoHistoryDB.getId().longValue());
                }
                Long timestamp = DebugDao_Impl.this.__roomConverters.toTimestamp(geoHistoryDB.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, timestamp.longValue());
                }
                if (geoHistoryDB.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, geoHistoryDB.getMessage());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, and the transaction around the
                // insert then rolls it back.
                return "INSERT OR ABORT INTO `debug_geo_history` (`id`,`timestamp`,`message`) VALUES (?,?,?)";
            }
        };
        // Binds the seven push columns in the order of the INSERT below; the type goes in as the
        // converter's string and received as the converter's long.
        this.__insertionAdapterOfPushHistoryDB = new EntityInsertionAdapter<PushHistoryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PushHistoryDB pushHistoryDB) {
                if (pushHistoryDB.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, pushHistoryDB.getId().longValue());
                }
                String fromDebugPushType = DebugDao_Impl.this.__roomConverters.fromDebugPushType(pushHistoryDB.getType());
                if (fromDebugPushType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fromDebugPushType);
                }
                Long timestamp = DebugDao_Impl.this.__roomConverters.toTimestamp(pushHistoryDB.getReceived());
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
                if (pushHistoryDB.getData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pushHistoryDB.getData());
                }
                if (pushHistoryDB.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pushHistoryDB.getTitle());
                }
                if (pushHistoryDB.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, pushHistoryDB.getBody());
                }
                if (pushHistoryDB.getLink() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pushHistoryDB.getLink());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `debug_push_history` (`id`,`type`,`received`,`data`,`title`,`body`,`link`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Compiled once and reused; acquire hands the statement out and release returns it, so
        // every acquire needs a matching release.
        this.__preparedStmtOfDeleteOldGeoHistory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Strict less-than: with a cutoff of 1000, a row stamped 999 is deleted and one
                // stamped 1000 stays; a row with a NULL timestamp never matches and is kept.
                return "\n        DELETE\n        FROM debug_geo_history\n        WHERE timestamp < ?\n    ";
            }
        };
        this.__preparedStmtOfDeleteOldPushHistory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same cutoff rule as the geo delete, compared against received.
                return "\n        DELETE\n        FROM debug_push_history\n        WHERE received < ?\n    ";
            }
        };
    }

    @Override
    protected void deleteOldGeoHistory(long timestamp) {
        // Throws before any statement is taken if the thread is inside a suspending Room
        // transaction, where this blocking call is not allowed.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOldGeoHistory.acquire();
        acquire.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this flag, endTransaction in the finally block rolls the delete back, so an
            // exception leaves the table unchanged.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, in the finally block, so the shared statement returns
            // for reuse even when the delete throws.
            this.__preparedStmtOfDeleteOldGeoHistory.release(acquire);
        }
    }

    @Override
    protected void deleteOldPushHistory(long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // Same steps as deleteOldGeoHistory, applied to debug_push_history.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOldPushHistory.acquire();
        acquire.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOldPushHistory.release(acquire);
        }
    }

    @Override
    public io.reactivex.Flowable<List<GeoHistoryDB>> getGeoHistory() {
        // The query is taken once and released only when the Callable is finalized, because the
        // Flowable runs call() again on every table change and needs the statement each time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM debug_geo_history\n        ORDER BY id DESC\n    ", 0);
        // The table array is what Room watches; any write to debug_geo_history makes the Flowable
        // emit a freshly read list.
        return RxRoom.createFlowable(this.__db, false, new String[]{"debug_geo_history"}, new Callable<List<GeoHistoryDB>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<GeoHistoryDB> call() throws Exception {
                Cursor query = DBUtil.query(DebugDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are found by name, so the result does not depend on the order SELECT
                    // * returns them in; a missing column throws.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    // The row count presizes the list; an empty table yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Long id = null;
                        // A NULL timestamp stays null before conversion, so the converter decides
                        // what a missing stamp becomes.
                        Long valueOf = query.isNull(columnIndex2) ? null : Long.valueOf(query.getLong(columnIndex2));
                        GeoHistoryDB geoHistoryDB = new GeoHistoryDB(DebugDao_Impl.this.__roomConverters.toDate(valueOf), query.getString(columnIndex3));
                        // The id is not a constructor argument, so it is read separately and set
                        // afterwards; a NULL id leaves it null.
                        if (!query.isNull(columnIndex)) {
                            id = Long.valueOf(query.getLong(columnIndex));
                        }
                        geoHistoryDB.setId(id);
                        arrayList.add(geoHistoryDB);
                    }
                    return arrayList;
                }
                finally {
                    // Closed in finally so the cursor is freed even when a conversion throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public io.reactivex.Flowable<List<PushHistoryDB>> getPushHistory() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM debug_push_history\n        ORDER BY id DESC\n    ", 0);
        return RxRoom.createFlowable(this.__db, false, new String[]{"debug_push_history"}, new Callable<List<PushHistoryDB>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<PushHistoryDB> call() throws Exception {
                Cursor query = DBUtil.query(DebugDao_Impl.this.__db, _statement, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "received");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "data");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "body");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "link");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The type string is turned back into a DebugPushType by the converter
                        // before the entity is built.
                        DebugPushType debugPushType = DebugDao_Impl.this.__roomConverters.toDebugPushType(query.getString(columnIndex2));
                        Long id = null;
                        Long valueOf = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        // Constructor arguments follow the order type, received, data, title,
                        // body, link; the id is set afterwards as in the geo reader.
                        PushHistoryDB pushHistoryDB = new PushHistoryDB(debugPushType, DebugDao_Impl.this.__roomConverters.toDate(valueOf), query.getString(columnIndex4), query.getString(columnIndex5), query.getString(columnIndex6), query.getString(columnIndex7));
                        if (!query.isNull(columnIndex)) {
                            id = Long.valueOf(query.getLong(columnIndex));
                        }
                        pushHistoryDB.setId(id);
                        arrayList.add(pushHistoryDB);
                    }
                    return arrayList;
                }
                finally {
                    query.close();
                }
            }
        });
    }

    @Override
    protected void insert(GeoHistoryDB geoHistoryDB) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // When called from within insertGeoHistory's transaction, this inner transaction joins
            // the outer one, so the row commits only when the outer one succeeds.
            this.__insertionAdapterOfGeoHistoryDB.insert(geoHistoryDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertGeoHistory(String str) {
        this.__db.beginTransaction();
        try {
            // Everything the superclass method writes commits together, or, if it throws, rolls
            // back as one unit.
            super.insertGeoHistory(str);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertPushHistory(PushHistoryDB pushHistoryDB) {
        this.__db.beginTransaction();
        try {
            // Same single-transaction wrapping as insertGeoHistory, around the superclass push
            // logic.
            super.insertPushHistory(pushHistoryDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void insert(PushHistoryDB pushHistoryDB) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs in its own transaction, or joins insertPushHistory's when called from there.
            this.__insertionAdapterOfPushHistoryDB.insert(pushHistoryDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
