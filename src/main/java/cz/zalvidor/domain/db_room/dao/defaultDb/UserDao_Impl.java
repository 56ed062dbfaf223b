/*
 * Stores a user's addresses, badges and friends in three SQLite tables through Room, turning
 * entity objects into bound statement arguments and cursor rows back into result objects. Inserts
 * go through insertion adapters, deletes through shared precompiled statements that are acquired
 * and released around each call, and reads return RxJava Flowables that re-run their query
 * whenever the observed table changes. Each single write runs in its own transaction. The replace
 * methods run the superclass logic inside one outer transaction, so every write it makes through
 * this object commits or rolls back together.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.user.BadgeDB;
import cz.zalvidor.domain.db_room.entities.user.UserFriendDb;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.user.Badge;
import cz.zalvidor.domain.db_room.results.user.UserFriend;
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem;
import cz.zalvidor.domain.network.responses.user.UserFriendDataItem;
import cz.zalvidor.domain.network.responses.user.dashboard.BadgeDataItem;
import cz.zalvidor.utils.wrappers.DateWrapper;

import app.converter.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl extends UserDao {
    /**
     * Database that every adapter, statement, query and transaction in this object runs against;
     * the adapters and shared statements are bound to it in the constructor.
     */
    private final RoomDatabase db;

    /**
     * Uses INSERT OR ABORT, so a constraint conflict throws instead of overwriting, unlike the
     * badge and friend adapters, which replace.
     */
    private final EntityInsertionAdapter<AddressDB> addressInsertionAdapter;

    /**
     * Turns the address type into its stored string and a friend's DateWrapper birthday into a
     * Long timestamp and back. It is used by both adapters' bind methods and by getFriends.
     */
    private final ValueConverter converter = new ValueConverter();

    private final EntityInsertionAdapter<BadgeDB> badgeInsertionAdapter;

    private final EntityInsertionAdapter<UserFriendDb> friendInsertionAdapter;

    /**
     * Each shared statement is compiled on first acquire and reused afterwards. Every acquire must
     * be matched by a release, which the delete methods do in their finally blocks.
     */
    private final SharedSQLiteStatement deleteAddressByAddressIdStatement;

    private final SharedSQLiteStatement deleteAddressesStatement;

    private final SharedSQLiteStatement deleteAddressStatement;

    private final SharedSQLiteStatement deleteBadgesStatement;

    private final SharedSQLiteStatement deleteFriendsStatement;

    private final SharedSQLiteStatement deleteFriendStatement;

    /**
     * Builds every adapter and shared statement once, so each later call only binds arguments and
     * executes.
     */
    public UserDao_Impl(final RoomDatabase database) {
        this.db = database;
        this.addressInsertionAdapter = new EntityInsertionAdapter<AddressDB>(database) {
            @Override
            public String createQuery() {
                // Columns are listed in the same order as the bind indices 1 to 12 below; changing
                // one without the other shifts every value into the wrong column.
                return "INSERT OR ABORT INTO `addresses` (`id`,`parentId`,`typeDb`,`addressId`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AddressDB value) {
                // Every nullable field gets an explicit bindNull branch, because the platform's
                // bindString and bindLong cannot take a null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getParentId());
                }
                // A null result from the converter stores NULL in typeDb. A row stored this way is
                // never matched by the typeDb = ? deletes or by getAddresses, since SQL equality
                // with NULL is never true.
                final String _tmp = converter.fromAddressType(value.getTypeDb());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (value.getAddressId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getAddressId());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getName());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCompany());
                }
                if (value.getStreet() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStreet());
                }
                if (value.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCity());
                }
                if (value.getCityPart() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCityPart());
                }
                if (value.getZipCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getZipCode());
                }
                if (value.getCountryIso() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCountryIso());
                }
                if (value.getCountryName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCountryName());
                }
            }
        };
        this.badgeInsertionAdapter = new EntityInsertionAdapter<BadgeDB>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique key and inserts the new
                // one, so re-inserting a badge with the same id overwrites it.
                return "INSERT OR REPLACE INTO `user_badges` (`id`,`block`,`type`,`count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BadgeDB value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getBlock() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBlock());
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                // Count is a primitive, so it has no null branch and is always bound as a number.
                statement.bindLong(4, value.getCount());
            }
        };
        this.friendInsertionAdapter = new EntityInsertionAdapter<UserFriendDb>(database) {
            @Override
            public String createQuery() {
                // Also OR REPLACE: a friend whose id is already stored is overwritten, not
                // duplicated.
                return "INSERT OR REPLACE INTO `user_friends` (`id`,`firstName`,`lastName`,`birthday`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final UserFriendDb value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastName());
                }
                // A null birthday converts to a null timestamp and is stored as NULL. getFriends
                // reverses this through converter.toDate.
                final Long _tmp = converter.toTimestamp(value.getBirthday());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
            }
        };
        this.deleteAddressesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The surrounding newlines and spaces do not change how SQLite runs the statement;
                // only the single typeDb parameter is bound.
                final String _query = "\n"
                        + "        DELETE\n"
                        + "        FROM addresses\n"
                        + "        WHERE typeDb = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.deleteAddressStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "\n"
                        + "        DELETE\n"
                        + "        FROM addresses\n"
                        + "        WHERE typeDb = ?\n"
                        + "        AND parentId = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.deleteAddressByAddressIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The parameter order here is addressId first, then typeDb. deleteAddress(long,
                // String) binds in that order, which is the reverse of the (typeDb, parentId)
                // overload.
                final String _query = "\n"
                        + "       DELETE \n"
                        + "       FROM addresses\n"
                        + "       WHERE addressId = ? \n"
                        + "       AND typeDb = ?\n"
                        + "    ";
                return _query;
            }
        };
        this.deleteBadgesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole badge table.
                final String _query = "DELETE FROM user_badges";
                return _query;
            }
        };
        this.deleteFriendsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_friends";
                return _query;
            }
        };
        this.deleteFriendStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single parameter is matched against the id column of user_friends.
                final String _query = "DELETE FROM user_friends WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final AddressDB address) {
        // Throws if the call is made from inside a coroutine-based suspending transaction, where
        // this blocking path must not run.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the new row's id. On an OR ABORT conflict the call throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back.
            long _result = addressInsertionAdapter.insertAndReturnId(address);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<AddressDB> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written in one transaction, so one conflicting address rolls back
            // all of them. The ids come back in list order, and an empty list yields an empty
            // list.
            List<Long> _result = addressInsertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected List<Long> insertBadges(final List<BadgeDB> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Because of OR REPLACE, a badge that overwrites an existing row still yields the
            // rowid of the newly inserted row.
            List<Long> _result = badgeInsertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected List<Long> insertFriends(final List<UserFriendDb> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> _result = friendInsertionAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAddresses(final String typeDb) {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it returns to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = deleteAddressesStatement.acquire();
        int _argIndex = 1;
        // A null typeDb binds NULL, and typeDb = NULL matches no row, so passing null deletes
        // nothing.
        if (typeDb == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, typeDb);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAddressesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAddress(final long addressId, final String typeDb) {
        db.assertNotSuspendingTransaction();
        // Uses the addressId-and-type statement; the other overload below uses the type-and-parent
        // statement.
        final SupportSQLiteStatement _stmt = deleteAddressByAddressIdStatement.acquire();
        int _argIndex = 1;
        // Index 1 is addressId, as the statement's WHERE clause requires. The type follows at
        // index 2.
        _stmt.bindLong(_argIndex, addressId);
        _argIndex = 2;
        if (typeDb == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, typeDb);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAddressByAddressIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAddress(final String typeDb, final String parentId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAddressStatement.acquire();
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
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAddressStatement.release(_stmt);
        }
    }

    @Override
    protected void deleteBadges() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteBadgesStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteBadgesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteFriend(final String userId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFriendStatement.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteFriendStatement.release(_stmt);
        }
    }

    @Override
    protected void deleteFriends() {
        // Clears every friend row with no filter.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFriendsStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteFriendsStatement.release(_stmt);
        }
    }

    @Override
    public io.reactivex.Flowable<List<Address>> getAddresses(final String typeDb) {
        // addressId is aliased as id, so the id in each Address is the addressId column, not the
        // table's own id.
        final String _sql = "\n"
                + "        SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        // The query is taken from a shared pool and bound once here. Every re-run of the callable
        // reuses the same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (typeDb == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, typeDb);
        }
        // Room watches the addresses table and re-invokes call on each change. The false flag
        // means the query is not run inside a transaction.
        return RxRoom.createFlowable(db, false, new String[]{"addresses"}, new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                // No cancellation signal is passed. The cursor is closed in the finally block even
                // if mapping a row throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Each lookup throws if the result set lacks that column name, which would
                    // catch a rename in the SELECT list.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfCityPart = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPart");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    // The list is sized to the row count up front, so an empty table yields an
                    // empty list, not null.
                    final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpId;
                        // The isNull check is needed because getLong returns 0 for NULL. Without
                        // it, an address with no addressId would read as id 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        // getString already returns null for a NULL column, so the string fields
                        // need no isNull check.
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
                        _result.add(new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once the callable is garbage collected, not when a
            // subscriber cancels.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Flowable<List<Badge>> getBadges() {
        final String _sql = "\n"
                + "        SELECT block, type, count\n"
                + "        FROM user_badges\n"
                + "    ";
        // Takes zero bind arguments, since the query has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only user_badges, so changes to the other two tables do not re-run this query.
        return RxRoom.createFlowable(db, false, new String[]{"user_badges"}, new Callable<List<Badge>>() {
            @Override
            public List<Badge> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The id column is not selected, so each Badge carries only block, type and
                    // count.
                    final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final List<Badge> _result = new ArrayList<Badge>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpBlock;
                        _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final int _tmpCount;
                        // getInt gives 0 for a NULL count; the insert side always binds a number
                        // anyway.
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.add(new Badge(_tmpBlock,_tmpType,_tmpCount));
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
    public io.reactivex.Flowable<List<UserFriend>> getFriends() {
        // SELECT * works here because columns are looked up by name below. A column dropped from
        // the table would make getColumnIndexOrThrow throw.
        final String _sql = "SELECT * FROM user_friends";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(db, false, new String[]{"user_friends"}, new Callable<List<UserFriend>>() {
            @Override
            public List<UserFriend> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    final List<UserFriend> _result = new ArrayList<UserFriend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final Long _tmp;
                        // The birthday is read as a nullable Long first, so a NULL stays null
                        // rather than becoming timestamp 0 before conversion.
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfBirthday);
                        }
                        final DateWrapper _tmpBirthday;
                        // The converter maps the stored timestamp back to a DateWrapper; for a
                        // NULL column it receives null.
                        _tmpBirthday = converter.toDate(_tmp);
                        _result.add(new UserFriend(_tmpId,_tmpFirstName,_tmpLastName,_tmpBirthday));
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
    public void replaceAddresses(final List<AddressDataItem> list) {
        db.beginTransaction();
        try {
            super.replaceAddresses(list);
            // Reached only if the superclass call returns normally. An exception skips it, so
            // endTransaction rolls the whole replacement back.
            db.setTransactionSuccessful();
        } finally {
            // Room notifies table observers when the outermost transaction ends, so Flowables on
            // the touched tables see a single change instead of one per inner write.
            db.endTransaction();
        }
    }

    @Override
    public void replaceBadges(final List<BadgeDataItem> list) {
        db.beginTransaction();
        try {
            super.replaceBadges(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replaceFriends(final List<UserFriendDataItem> list) {
        db.beginTransaction();
        try {
            super.replaceFriends(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
