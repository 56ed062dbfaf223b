/*
 * Keeps the social_rights table, whose rows hold a key, its translation, a required flag and a
 * converted type. The table is exposed as a Flowable that re-reads every row whenever Room sees
 * the table change. replaceSocialRights runs the superclass logic inside one transaction, so the
 * protected deleteAll and list insert it may call commit or roll back as a single unit.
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

import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SocialRightsDao_Impl extends SocialRightsDao {
    /**
     * Maps the stored type string to and from the entity's type for both writing and reading.
     */
    private final ValueConverter __roomConverters = new ValueConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SocialRightDB> __insertionAdapterOfSocialRightDB;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SocialRightsDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSocialRightDB = new EntityInsertionAdapter<SocialRightDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SocialRightDB socialRightDB) {
                if (socialRightDB.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, socialRightDB.getKey());
                }
                if (socialRightDB.getKeyTranslation() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, socialRightDB.getKeyTranslation());
                }
                // The flag is stored as 1 or 0; the reader treats any non-zero value as true.
                statement.bindLong(3, socialRightDB.getRequired() ? 1L : 0L);
                // A type the converter turns into null is bound as SQL NULL.
                String fromSocialRightType = SocialRightsDao_Impl.this.__roomConverters.fromSocialRightType(socialRightDB.getDbType());
                if (fromSocialRightType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromSocialRightType);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT: a conflicting row throws, and inside insert's transaction that rolls
                // back the whole list, not just that one row.
                return "INSERT OR ABORT INTO `social_rights` (`key`,`keyTranslation`,`required`,`dbType`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is deleted.
                return "DELETE FROM social_rights";
            }
        };
    }

    @Override
    protected void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement has no placeholders, so nothing is bound before running it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, after endTransaction, so the shared statement is returned even
            // if the delete throws.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public io.reactivex.Flowable<List<SocialRightDB>> getSocialRights() {
        // There is no ORDER BY, so the query does not fix the order of the rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM social_rights\n    ", 0);
        // Watching social_rights makes any write to it, including a replace, trigger a new
        // emission.
        return RxRoom.createFlowable(this.__db, false, new String[]{"social_rights"}, new Callable<List<SocialRightDB>>() {
            @Override
            protected void finalize() {
                // Released only when the Callable is collected, because the Flowable re-runs the
                // same statement on every change.
                _statement.release();
            }

            @Override
            public List<SocialRightDB> call() throws Exception {
                Cursor query = DBUtil.query(SocialRightsDao_Impl.this.__db, _statement, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "keyTranslation");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "required");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "dbType");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each row maps straight into the constructor with no separate id step;
                        // the dbType string is turned back into a type by the converter.
                        arrayList.add(new SocialRightDB(query.getString(columnIndex), query.getString(columnIndex2), query.getInt(columnIndex3) != 0, SocialRightsDao_Impl.this.__roomConverters.toSocialRightType(query.getString(columnIndex4))));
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
    protected void insert(List<SocialRightDB> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts each element through the one reused statement; an empty list writes nothing
            // but still opens and commits a transaction.
            this.__insertionAdapterOfSocialRightDB.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceSocialRights(List<SocialRightDB> list) {
        this.__db.beginTransaction();
        try {
            // Whatever the superclass method deletes and inserts here commits together, or rolls
            // back entirely if any step throws.
            super.replaceSocialRights(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
