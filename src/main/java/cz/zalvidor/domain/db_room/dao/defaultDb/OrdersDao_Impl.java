/*
 * Stores and reads orders, their items, partners and attached images in a Room SQLite database.
 * Insertion adapters bind entity fields to INSERT statements, and shared statements run the
 * deletes; each single write opens its own transaction. replace and deleteOrders wrap the
 * superclass logic in one outer transaction, so writes made inside them are part of it. The three
 * read methods return Flowables that re-run their query whenever any of the four tables changes.
 * Each read loads the order rows, then fills per-order item and partner lists with batched IN
 * queries, and the items in turn fill image lists keyed by imageId. ValueConverter translates
 * dates, money, image types and voucher lists between column and object form.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB;
import cz.zalvidor.domain.db_room.entities.orders.OrderDB;
import cz.zalvidor.domain.db_room.entities.orders.OrderItemDB;
import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.orders.Order;
import cz.zalvidor.domain.db_room.results.orders.OrderItem;
import cz.zalvidor.domain.network.responses.orders.OrderDataItem;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.MoneyWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of OrdersDao: abstract write and read methods become SQL here, and composite
 * operations are wrapped in a transaction around the superclass code.
 */
public final class OrdersDao_Impl extends OrdersDao {
  /**
   * Database handle shared by every adapter, statement and query in this class. Every write and
   * read begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves all binds and reads. Images go through fromImageType, dates
   * through toTimestamp/toDate, money through fromMoney/toMoney and vouchers through
   * joinStrings/splitStrings.
   */
  private final ValueConverter __roomConverters = new ValueConverter();

  /**
   * Image inserts use INSERT OR ABORT, so a row whose key conflicts makes the insert throw instead
   * of overwriting the existing image.
   */
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;

  /**
   * Order inserts use INSERT OR REPLACE, so saving an order whose id already exists replaces that
   * row.
   */
  private final EntityInsertionAdapter<OrderDB> __insertionAdapterOfOrderDB;

  /**
   * Item inserts also use INSERT OR REPLACE, keyed the same way as orders.
   */
  private final EntityInsertionAdapter<OrderItemDB> __insertionAdapterOfOrderItemDB;

  /**
   * Partner inserts use INSERT OR REPLACE as well.
   */
  private final EntityInsertionAdapter<OrderPartnerDB> __insertionAdapterOfOrderPartnerDB;

  /**
   * Deletes images of one typeDb. Each shared statement is compiled once and then borrowed with
   * acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;

  /**
   * Deletes images matching both a typeDb and a parentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_1;

  /**
   * Deletes the single order row with the bound id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderInternal;

  /**
   * Deletes the order-item images whose parentId is the imageId of any item of one order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_2;

  /**
   * Deletes every row of orders, with no condition.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrdersInternal;

  /**
   * Deletes every image of the order-item type, whatever its parent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_3;

  /**
   * Builds all adapters and statements up front against the given database. Each one keeps only
   * its SQL text here; compiling happens on first use.
   */
  public OrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions: bind() below must fill indexes 1 to 12 in
        // exactly this order.
        return "INSERT OR ABORT INTO `images` (`id`,`parentId`,`typeDb`,`url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // Nullable object fields bind SQL NULL explicitly, because bindString and bindLong take no
        // null value.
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
        // The image type is stored as the string that fromImageType returns; a null result is
        // stored as NULL.
        final String _tmp = __roomConverters.fromImageType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        // Size and the four edge colours are primitive ints, so they are bound directly with no
        // null check.
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        stmt.bindLong(7, value.getColorLeft());
        stmt.bindLong(8, value.getColorRight());
        stmt.bindLong(9, value.getColorTop());
        stmt.bindLong(10, value.getColorBottom());
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Readers treat any
        // nonzero value as true.
        final int _tmp_1 = value.isMain() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfOrderDB = new EntityInsertionAdapter<OrderDB>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 8 follow this column order.
        return "INSERT OR REPLACE INTO `orders` (`id`,`method`,`confirmedTime`,`paidTime`,`canceled`,`partiallyCanceled`,`usedCredits`,`totalPrice`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMethod());
        // Times are stored as Long timestamps from toTimestamp. An order with no paid time stores
        // NULL in paidTime, and getOrdersUnfinished selects exactly those rows.
        final Long _tmp = __roomConverters.toTimestamp(value.getConfirmedTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getPaidTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2 = value.getCanceled() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getPartiallyCanceled() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getUsedCredits());
        // Total price is stored as the string form that fromMoney produces; toMoney reverses it on
        // read.
        final String _tmp_4 = __roomConverters.fromMoney(value.getTotalPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfOrderItemDB = new EntityInsertionAdapter<OrderItemDB>(__db) {
      @Override
      public String createQuery() {
        // The embedded variant name occupies the last three columns, using the name_ prefix, at
        // bind positions 12 to 14.
        return "INSERT OR REPLACE INTO `order_items` (`id`,`orderId`,`variantId`,`variantShortName`,`title`,`price`,`amount`,`canceled`,`vouchers`,`isPaymentConfirmation`,`imageId`,`name_variantNamePolicy`,`name_title`,`name_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getVariantId());
        if (value.getVariantShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantShortName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        final String _tmp = __roomConverters.fromMoney(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getAmount());
        final int _tmp_1 = value.getCanceled() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The voucher list is flattened into a single string column by joinStrings. Reads rebuild
        // the list with splitStrings.
        final String _tmp_2 = __roomConverters.joinStrings(value.getVouchers());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final int _tmp_3 = value.isPaymentConfirmation() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getImageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageId());
        }
        // With no variant name, all three name_ columns become NULL. On read, a VariantNameDB is
        // rebuilt only if at least one of them is non-null, so a name whose three fields are all
        // null reads back as null.
        final VariantNameDB _tmpName = value.getVariantName();
        if (_tmpName != null) {
          if (_tmpName.getVariantNamePolicy() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpName.getVariantNamePolicy());
          }
          if (_tmpName.getTitle() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpName.getTitle());
          }
          if (_tmpName.getSubtitle() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpName.getSubtitle());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfOrderPartnerDB = new EntityInsertionAdapter<OrderPartnerDB>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 5 follow this column order.
        return "INSERT OR REPLACE INTO `order_partners` (`id`,`orderId`,`name`,`email`,`isReceipt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPartnerDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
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
        final int _tmp = value.isReceipt() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound typeDb selects which image rows to remove.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match: images of the given type that belong to the given parent.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The order is removed by id only. Its items, partners and images are not touched by this
        // statement.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM orders\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery turns the bound orderId into that order's item imageIds. Images are matched
        // on those parentIds and restricted to the order-item type, so images of other types that
        // share a parentId survive.
        final String _query = "\n"
                + "        DELETE FROM images\n"
                + "        WHERE parentId IN\n"
                + "        (\n"
                + "           SELECT imageId\n"
                + "           FROM order_items\n"
                + "           WHERE orderId = ?\n"
                + "        )\n"
                + "        AND typeDb = \"order-item\"\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrdersInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every order row is removed.
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages_3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all order-item images in one statement, independent of any order.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = \"order-item\"\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Inserts one image and returns the row id SQLite assigned.
   */
  @Override
  public long insert(final ImageDB entity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back.
      final long _result = __insertionAdapterOfImageDB.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list of images and returns their row ids.
   */
  @Override
  public List<Long> insertImages(final List<ImageDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All images are inserted in one transaction, so one failure rolls back the whole list. The
      // ids come back in the order of the input list.
      List<Long> _result = __insertionAdapterOfImageDB.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass replace inside one transaction, so its combined effect commits or rolls
   * back together.
   */
  @Override
  public void replace(final List<OrderDataItem> items) {
    // Unlike the single-statement methods, this one makes no suspending-transaction check before
    // opening the transaction.
    __db.beginTransaction();
    try {
      super.replace(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one order row.
   */
  @Override
  protected void insert(final OrderDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is not returned; with OR REPLACE, an existing id is overwritten instead of
      // failing.
      __insertionAdapterOfOrderDB.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one item row.
   */
  @Override
  protected void insert(final OrderItemDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemDB.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one partner row.
   */
  @Override
  protected void insert(final OrderPartnerDB entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderPartnerDB.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all images of one typeDb.
   */
  @Override
  public void deleteImages(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and returned in finally after the transaction ends, so
    // the compiled statement can be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
    int _argIndex = 1;
    // A null typeDb binds NULL. In SQL, `typeDb = NULL` is never true, so a null argument deletes
    // nothing.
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
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  /**
   * Deletes the images of one type under one parent.
   */
  @Override
  public void deleteImages(final String typeDb, final String parentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_1.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    // The second placeholder takes parentId. A null value here also matches no rows.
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
      __preparedStmtOfDeleteImages_1.release(_stmt);
    }
  }

  /**
   * Deletes one order row, inside its own transaction.
   */
  @Override
  protected void deleteOrderInternal(final long orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderInternal.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderInternal.release(_stmt);
    }
  }

  /**
   * Runs the superclass deleteOrders inside one transaction, so all of its steps commit together
   * or roll back together.
   */
  @Override
  public void deleteOrders() {
    __db.beginTransaction();
    try {
      super.deleteOrders();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one order's item images.
   */
  @Override
  protected void deleteImages(final long orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_2.acquire();
    int _argIndex = 1;
    // The order id fills the subquery's only placeholder.
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImages_2.release(_stmt);
    }
  }

  /**
   * Deletes all orders inside its own transaction.
   */
  @Override
  protected void deleteOrdersInternal() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrdersInternal.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrdersInternal.release(_stmt);
    }
  }

  /**
   * Deletes all order-item images inside its own transaction.
   */
  @Override
  protected void deleteImages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_3.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImages_3.release(_stmt);
    }
  }

  /**
   * Observes one order with its items, partners and item images.
   */
  @Override
  public io.reactivex.Flowable<Order> getOrder(final long orderId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM orders\n"
            + "        WHERE id = ?\n"
            + "    ";
    // Borrows a pooled query with room for one argument. It is released only in the callable's
    // finalize, because the Flowable may run this query again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The query runs in a transaction and watches all four tables. A change to images also
    // re-emits, since item images are part of the result.
    return RxRoom.createFlowable(__db, true, new String[]{"images","order_items","order_partners","orders"}, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        // One transaction covers the order query and the relation queries, so the parent rows and
        // child rows come from a single consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Unlike the relation readers, missing columns here make the read throw instead of
            // falling back to defaults.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfConfirmedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedTime");
            final int _cursorIndexOfPaidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "paidTime");
            final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
            final int _cursorIndexOfPartiallyCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "partiallyCanceled");
            final int _cursorIndexOfUsedCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "usedCredits");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            // First pass: each order id gets an empty list in both maps. The fetchers read the
            // keys to know which orders to query, and they fill these same list objects in place.
            final LongSparseArray<ArrayList<OrderItem>> _collectionItems = new LongSparseArray<ArrayList<OrderItem>>();
            final LongSparseArray<ArrayList<OrderPartnerDB>> _collectionPartners = new LongSparseArray<ArrayList<OrderPartnerDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<OrderItem>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              // The same id is read again as the key for the partners map.
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderPartnerDB> _tmpPartnersCollection = _collectionPartners.get(_tmpKey_1);
              if (_tmpPartnersCollection == null) {
                _tmpPartnersCollection = new ArrayList<OrderPartnerDB>();
                _collectionPartners.put(_tmpKey_1, _tmpPartnersCollection);
              }
            }
            // Rewinds to before the first row, so the second pass can start from the beginning
            // after the relation queries.
            _cursor.moveToPosition(-1);
            // Both fetchers add to the lists created above, so the values of the maps are complete
            // when the rows are built.
            __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(_collectionItems);
            __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(_collectionPartners);
            final Order _result;
            // Only the first row is turned into an Order. If no row matched the id, the callable
            // returns null.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpMethod;
              _tmpMethod = _cursor.getLong(_cursorIndexOfMethod);
              final Long _tmpConfirmedTime;
              // A NULL confirmedTime is kept as a null Long before conversion, so a missing time
              // is not read as a number.
              if (_cursor.isNull(_cursorIndexOfConfirmedTime)) {
                _tmpConfirmedTime = null;
              } else {
                _tmpConfirmedTime = _cursor.getLong(_cursorIndexOfConfirmedTime);
              }
              final DateWrapper _tmpConfirmedTime_1 = __roomConverters.toDate(_tmpConfirmedTime);
              final Long _tmpPaidTime;
              if (_cursor.isNull(_cursorIndexOfPaidTime)) {
                _tmpPaidTime = null;
              } else {
                _tmpPaidTime = _cursor.getLong(_cursorIndexOfPaidTime);
              }
              final DateWrapper _tmpPaidTime_1 = __roomConverters.toDate(_tmpPaidTime);
              final boolean _tmpCanceled;
              final int _tmp;
              // Any nonzero stored value means true; for example 1 gives true and 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfCanceled);
              _tmpCanceled = _tmp != 0;
              final boolean _tmpPartiallyCanceled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPartiallyCanceled);
              _tmpPartiallyCanceled = _tmp_1 != 0;
              final int _tmpUsedCredits;
              _tmpUsedCredits = _cursor.getInt(_cursorIndexOfUsedCredits);
              final MoneyWrapper _tmpTotalPrice;
              final String _tmp_2;
              // Price text is turned back into a MoneyWrapper by toMoney.
              _tmp_2 = _cursor.getString(_cursorIndexOfTotalPrice);
              _tmpTotalPrice = __roomConverters.toMoney(_tmp_2);
              ArrayList<OrderItem> _tmpItemsCollection_1;
              // Takes the list filled by the fetcher. The fallback to a new empty list means the
              // Order never receives a null items list.
              _tmpItemsCollection_1 = _collectionItems.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<OrderItem>();
              }
              ArrayList<OrderPartnerDB> _tmpPartnersCollection_1;
              // Same lookup for partners, again with an empty-list fallback.
              _tmpPartnersCollection_1 = _collectionPartners.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpPartnersCollection_1 == null) {
                _tmpPartnersCollection_1 = new ArrayList<OrderPartnerDB>();
              }
              _result = new Order(_tmpId,_tmpMethod,_tmpConfirmedTime_1,_tmpPaidTime_1,_tmpCanceled,_tmpPartiallyCanceled,_tmpUsedCredits,_tmpTotalPrice,_tmpItemsCollection_1,_tmpPartnersCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query once the callable is garbage collected, which is why the query
      // could stay borrowed across re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes orders that have no paid time, with their relations.
   */
  @Override
  protected io.reactivex.Flowable<List<Order>> getOrdersUnfinished() {
    // With ORDER BY DESC, the most recently confirmed orders come first. SQLite sorts NULL below
    // any value, so orders with no confirmedTime come last.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM orders\n"
            + "        WHERE paidTime IS NULL\n"
            + "        ORDER BY confirmedTime DESC\n"
            + "    ";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on any change to the four tables, exactly like getOrder.
    return RxRoom.createFlowable(__db, true, new String[]{"images","order_items","order_partners","orders"}, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfConfirmedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedTime");
            final int _cursorIndexOfPaidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "paidTime");
            final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
            final int _cursorIndexOfPartiallyCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "partiallyCanceled");
            final int _cursorIndexOfUsedCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "usedCredits");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final LongSparseArray<ArrayList<OrderItem>> _collectionItems = new LongSparseArray<ArrayList<OrderItem>>();
            final LongSparseArray<ArrayList<OrderPartnerDB>> _collectionPartners = new LongSparseArray<ArrayList<OrderPartnerDB>>();
            // First pass registers one empty items list and one empty partners list per order id.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<OrderItem>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderPartnerDB> _tmpPartnersCollection = _collectionPartners.get(_tmpKey_1);
              if (_tmpPartnersCollection == null) {
                _tmpPartnersCollection = new ArrayList<OrderPartnerDB>();
                _collectionPartners.put(_tmpKey_1, _tmpPartnersCollection);
              }
            }
            // Rewinds so the building pass below starts again at the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(_collectionItems);
            __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(_collectionPartners);
            // The list is sized to the row count, since each row yields exactly one Order.
            final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
            // Second pass builds one Order per row in cursor order, so the result keeps the
            // confirmedTime DESC ordering.
            while (_cursor.moveToNext()) {
              final Order _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpMethod;
              _tmpMethod = _cursor.getLong(_cursorIndexOfMethod);
              final Long _tmpConfirmedTime;
              if (_cursor.isNull(_cursorIndexOfConfirmedTime)) {
                _tmpConfirmedTime = null;
              } else {
                _tmpConfirmedTime = _cursor.getLong(_cursorIndexOfConfirmedTime);
              }
              final DateWrapper _tmpConfirmedTime_1 = __roomConverters.toDate(_tmpConfirmedTime);
              final Long _tmpPaidTime;
              if (_cursor.isNull(_cursorIndexOfPaidTime)) {
                _tmpPaidTime = null;
              } else {
                _tmpPaidTime = _cursor.getLong(_cursorIndexOfPaidTime);
              }
              final DateWrapper _tmpPaidTime_1 = __roomConverters.toDate(_tmpPaidTime);
              final boolean _tmpCanceled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanceled);
              _tmpCanceled = _tmp != 0;
              final boolean _tmpPartiallyCanceled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPartiallyCanceled);
              _tmpPartiallyCanceled = _tmp_1 != 0;
              final int _tmpUsedCredits;
              _tmpUsedCredits = _cursor.getInt(_cursorIndexOfUsedCredits);
              final MoneyWrapper _tmpTotalPrice;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfTotalPrice);
              _tmpTotalPrice = __roomConverters.toMoney(_tmp_2);
              ArrayList<OrderItem> _tmpItemsCollection_1;
              // Each order takes its own filled lists by id; an empty list is used if the lookup
              // finds none.
              _tmpItemsCollection_1 = _collectionItems.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<OrderItem>();
              }
              ArrayList<OrderPartnerDB> _tmpPartnersCollection_1;
              _tmpPartnersCollection_1 = _collectionPartners.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpPartnersCollection_1 == null) {
                _tmpPartnersCollection_1 = new ArrayList<OrderPartnerDB>();
              }
              _item = new Order(_tmpId,_tmpMethod,_tmpConfirmedTime_1,_tmpPaidTime_1,_tmpCanceled,_tmpPartiallyCanceled,_tmpUsedCredits,_tmpTotalPrice,_tmpItemsCollection_1,_tmpPartnersCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes orders that have a paid time; it is the complement of getOrdersUnfinished over the
   * paidTime column.
   */
  @Override
  protected io.reactivex.Flowable<List<Order>> getOrdersFinished() {
    // Same ordering as the unfinished list: newest confirmation first, NULL confirmation times
    // last.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM orders\n"
            + "        WHERE paidTime IS NOT NULL\n"
            + "        ORDER BY confirmedTime DESC\n"
            + "    ";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"images","order_items","order_partners","orders"}, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfConfirmedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedTime");
            final int _cursorIndexOfPaidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "paidTime");
            final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
            final int _cursorIndexOfPartiallyCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "partiallyCanceled");
            final int _cursorIndexOfUsedCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "usedCredits");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final LongSparseArray<ArrayList<OrderItem>> _collectionItems = new LongSparseArray<ArrayList<OrderItem>>();
            final LongSparseArray<ArrayList<OrderPartnerDB>> _collectionPartners = new LongSparseArray<ArrayList<OrderPartnerDB>>();
            // First pass registers an empty list per order id in both maps.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderItem> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<OrderItem>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OrderPartnerDB> _tmpPartnersCollection = _collectionPartners.get(_tmpKey_1);
              if (_tmpPartnersCollection == null) {
                _tmpPartnersCollection = new ArrayList<OrderPartnerDB>();
                _collectionPartners.put(_tmpKey_1, _tmpPartnersCollection);
              }
            }
            // Rewinds, then the fetchers fill the lists before any Order is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(_collectionItems);
            __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(_collectionPartners);
            // The list is sized to the row count, one Order per row.
            final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Order _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpMethod;
              _tmpMethod = _cursor.getLong(_cursorIndexOfMethod);
              final Long _tmpConfirmedTime;
              if (_cursor.isNull(_cursorIndexOfConfirmedTime)) {
                _tmpConfirmedTime = null;
              } else {
                _tmpConfirmedTime = _cursor.getLong(_cursorIndexOfConfirmedTime);
              }
              final DateWrapper _tmpConfirmedTime_1 = __roomConverters.toDate(_tmpConfirmedTime);
              final Long _tmpPaidTime;
              if (_cursor.isNull(_cursorIndexOfPaidTime)) {
                _tmpPaidTime = null;
              } else {
                _tmpPaidTime = _cursor.getLong(_cursorIndexOfPaidTime);
              }
              final DateWrapper _tmpPaidTime_1 = __roomConverters.toDate(_tmpPaidTime);
              final boolean _tmpCanceled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanceled);
              _tmpCanceled = _tmp != 0;
              final boolean _tmpPartiallyCanceled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPartiallyCanceled);
              _tmpPartiallyCanceled = _tmp_1 != 0;
              final int _tmpUsedCredits;
              _tmpUsedCredits = _cursor.getInt(_cursorIndexOfUsedCredits);
              final MoneyWrapper _tmpTotalPrice;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfTotalPrice);
              _tmpTotalPrice = __roomConverters.toMoney(_tmp_2);
              ArrayList<OrderItem> _tmpItemsCollection_1;
              // Looks up this order's items list, falling back to an empty list.
              _tmpItemsCollection_1 = _collectionItems.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<OrderItem>();
              }
              ArrayList<OrderPartnerDB> _tmpPartnersCollection_1;
              _tmpPartnersCollection_1 = _collectionPartners.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpPartnersCollection_1 == null) {
                _tmpPartnersCollection_1 = new ArrayList<OrderPartnerDB>();
              }
              _item = new Order(_tmpId,_tmpMethod,_tmpConfirmedTime_1,_tmpPaidTime_1,_tmpCanceled,_tmpPartiallyCanceled,_tmpUsedCredits,_tmpTotalPrice,_tmpItemsCollection_1,_tmpPartnersCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills image lists keyed by parentId string. The keys are the imageId values of order items,
   * and each matching image row is appended to the caller's list for its parentId.
   */
  private void __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // The inner maps hold the same list objects as _map, so each batch fills the caller's lists
      // directly. For example, 2500 keys run as batches of 999, 999 and 502, and each batch goes
      // down the direct path below.
      ArrayMap<String, ArrayList<Image>> _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch, for example the last 502.
      if (_tmpIndex > 0) {
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
      }
      return;
    }
    // Builds the query text at runtime, because the number of placeholders depends on how many
    // keys there are.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentId is selected so each row can be matched back to its list. The query does not filter
    // by typeDb, so any image whose parentId matches is attached.
    _stringBuilder.append("SELECT `url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`,`parentId` FROM `images` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key; for example, 3 keys give `(?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order. A null key binds NULL, which `IN` never matches, so that
    // key's list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This relation query is not wrapped in a transaction here; it relies on the caller's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. Without parentId the
      // rows cannot be matched, so the method returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any other missing column falls back to a default: null for text, 0 for numbers and false
      // for flags.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndex(_cursor, "colorLeft");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndex(_cursor, "colorRight");
      final int _cursorIndexOfColorTop = CursorUtil.getColumnIndex(_cursor, "colorTop");
      final int _cursorIndexOfColorBottom = CursorUtil.getColumnIndex(_cursor, "colorBottom");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndex(_cursor, "isMain");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row is used only if its parentId is a key the caller registered.
        final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Image _item_1;
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final int _tmpWidth;
          if (_cursorIndexOfWidth == -1) {
            _tmpWidth = 0;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          final int _tmpHeight;
          if (_cursorIndexOfHeight == -1) {
            _tmpHeight = 0;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final int _tmpColorLeft;
          if (_cursorIndexOfColorLeft == -1) {
            _tmpColorLeft = 0;
          } else {
            _tmpColorLeft = _cursor.getInt(_cursorIndexOfColorLeft);
          }
          final int _tmpColorRight;
          if (_cursorIndexOfColorRight == -1) {
            _tmpColorRight = 0;
          } else {
            _tmpColorRight = _cursor.getInt(_cursorIndexOfColorRight);
          }
          final int _tmpColorTop;
          if (_cursorIndexOfColorTop == -1) {
            _tmpColorTop = 0;
          } else {
            _tmpColorTop = _cursor.getInt(_cursorIndexOfColorTop);
          }
          final int _tmpColorBottom;
          if (_cursorIndexOfColorBottom == -1) {
            _tmpColorBottom = 0;
          } else {
            _tmpColorBottom = _cursor.getInt(_cursorIndexOfColorBottom);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpIsMain;
          final int _tmp;
          if (_cursorIndexOfIsMain == -1) {
            _tmpIsMain = false;
          } else {
            // A nonzero stored value means this is the main image.
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
          }
          // The image id and type are not read into Image; only the display fields and isMain are
          // kept.
          _item_1 = new Image(_tmpUrl,_tmpWidth,_tmpHeight,_tmpColorLeft,_tmpColorRight,_tmpColorTop,_tmpColorBottom,_tmpDescription,_tmpIsMain);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills item lists keyed by order id, and loads each item's images before building the items.
   */
  private void __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(
      final LongSparseArray<ArrayList<OrderItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // Same batching as the image fetcher: batches of up to 999 keys, sharing the caller's list
      // objects so results land in place.
      LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OrderItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiporderItemsAsczZalvidorDomainDbRoomResultsOrdersOrderItem(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN query over order ids, with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`orderId`,`variantId`,`variantShortName`,`title`,`price`,`amount`,`canceled`,`vouchers`,`isPaymentConfirmation`,`imageId`,`name_variantNamePolicy`,`name_title`,`name_subtitle` FROM `order_items` WHERE `orderId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in index order of the sparse array. Every key is a primitive long, so there
    // is no null case.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs the items query; as with the image fetcher, it relies on the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without the orderId column, rows cannot be matched to orders, so the method returns and
      // every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
      final int _cursorIndexOfVariantShortName = CursorUtil.getColumnIndex(_cursor, "variantShortName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndex(_cursor, "canceled");
      final int _cursorIndexOfVouchers = CursorUtil.getColumnIndex(_cursor, "vouchers");
      final int _cursorIndexOfIsPaymentConfirmation = CursorUtil.getColumnIndex(_cursor, "isPaymentConfirmation");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
      final int _cursorIndexOfVariantNamePolicy = CursorUtil.getColumnIndex(_cursor, "name_variantNamePolicy");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndex(_cursor, "name_title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "name_subtitle");
      // Nested relation: collects the distinct imageId values of these items. Items sharing an
      // imageId receive the same list object.
      final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
        ArrayList<Image> _tmpImagesCollection = _collectionImages.get(_tmpKey);
        if (_tmpImagesCollection == null) {
          _tmpImagesCollection = new ArrayList<Image>();
          _collectionImages.put(_tmpKey, _tmpImagesCollection);
        }
      }
      // Rewinds, so the building pass can start after the images have been loaded.
      _cursor.moveToPosition(-1);
      // Fills every image list before any OrderItem is built, so items are constructed with their
      // images complete.
      __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
      while (_cursor.moveToNext()) {
        // Finds the caller's list for this row's order; rows for any other order are skipped.
        final ArrayList<OrderItem> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final OrderItem _item_1;
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpOrderId;
          if (_cursorIndexOfOrderId == -1) {
            _tmpOrderId = 0;
          } else {
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
          }
          final long _tmpVariantId;
          if (_cursorIndexOfVariantId == -1) {
            _tmpVariantId = 0;
          } else {
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          }
          final String _tmpVariantShortName;
          if (_cursorIndexOfVariantShortName == -1) {
            _tmpVariantShortName = null;
          } else {
            _tmpVariantShortName = _cursor.getString(_cursorIndexOfVariantShortName);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final MoneyWrapper _tmpPrice;
          final String _tmp;
          // A missing price column gives a null price; otherwise toMoney converts the stored text.
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.toMoney(_tmp);
          }
          final int _tmpAmount;
          if (_cursorIndexOfAmount == -1) {
            _tmpAmount = 0;
          } else {
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
          }
          final boolean _tmpCanceled;
          final int _tmp_1;
          if (_cursorIndexOfCanceled == -1) {
            _tmpCanceled = false;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanceled);
            _tmpCanceled = _tmp_1 != 0;
          }
          final List<String> _tmpVouchers;
          final String _tmp_2;
          // A missing vouchers column gives a null list; otherwise splitStrings turns the stored
          // text into a list.
          if (_cursorIndexOfVouchers == -1) {
            _tmpVouchers = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfVouchers);
            _tmpVouchers = __roomConverters.splitStrings(_tmp_2);
          }
          final boolean _tmpIsPaymentConfirmation;
          final int _tmp_3;
          if (_cursorIndexOfIsPaymentConfirmation == -1) {
            _tmpIsPaymentConfirmation = false;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaymentConfirmation);
            _tmpIsPaymentConfirmation = _tmp_3 != 0;
          }
          final String _tmpImageId;
          if (_cursorIndexOfImageId == -1) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final VariantNameDB _tmpVariantName;
          // Builds a VariantNameDB only if at least one of the three name_ columns exists and is
          // non-null. For example, NULL, a title, NULL gives a name with null policy and subtitle;
          // three NULLs give a null name.
          if (! (_cursorIndexOfVariantNamePolicy == -1 || _cursor.isNull(_cursorIndexOfVariantNamePolicy))
              || ! (_cursorIndexOfTitle_1 == -1 || _cursor.isNull(_cursorIndexOfTitle_1))
              || ! (_cursorIndexOfSubtitle == -1 || _cursor.isNull(_cursorIndexOfSubtitle))) {
            final String _tmpVariantNamePolicy;
            if (_cursorIndexOfVariantNamePolicy == -1) {
              _tmpVariantNamePolicy = null;
            } else {
              _tmpVariantNamePolicy = _cursor.getString(_cursorIndexOfVariantNamePolicy);
            }
            final String _tmpTitle_1;
            if (_cursorIndexOfTitle_1 == -1) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            }
            final String _tmpSubtitle;
            if (_cursorIndexOfSubtitle == -1) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _tmpVariantName = new VariantNameDB(_tmpVariantNamePolicy,_tmpTitle_1,_tmpSubtitle);
          } else {
            _tmpVariantName = null;
          }
          // Takes the image list for this item's imageId, with an empty list as the fallback.
          ArrayList<Image> _tmpImagesCollection_1;
          _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfImageId));
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<Image>();
          }
          // The item carries both the raw imageId and the images loaded for it.
          _item_1 = new OrderItem(_tmpId,_tmpOrderId,_tmpVariantId,_tmpVariantShortName,_tmpTitle,_tmpPrice,_tmpAmount,_tmpCanceled,_tmpVouchers,_tmpIsPaymentConfirmation,_tmpVariantName,_tmpImageId,_tmpImagesCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills partner lists keyed by order id. Unlike items, partners have no nested relation to load.
   */
  private void __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(
      final LongSparseArray<ArrayList<OrderPartnerDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // Batches of up to 999 order ids, filling the caller's lists directly.
      LongSparseArray<ArrayList<OrderPartnerDB>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderPartnerDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OrderPartnerDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiporderPartnersAsczZalvidorDomainDbRoomEntitiesOrdersOrderPartnerDB(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN query over order ids, with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`orderId`,`name`,`email`,`isReceipt` FROM `order_partners` WHERE `orderId` IN (");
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
    // Runs the partners query; it relies on the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing orderId column makes the method return, so every partner list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfIsReceipt = CursorUtil.getColumnIndex(_cursor, "isReceipt");
      // Each row is appended to the list of its order; rows for unregistered ids are skipped.
      while (_cursor.moveToNext()) {
        final ArrayList<OrderPartnerDB> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final OrderPartnerDB _item_1;
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpOrderId;
          if (_cursorIndexOfOrderId == -1) {
            _tmpOrderId = 0;
          } else {
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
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
          final boolean _tmpIsReceipt;
          final int _tmp;
          // A missing isReceipt column reads as false, and a stored nonzero value reads as true.
          if (_cursorIndexOfIsReceipt == -1) {
            _tmpIsReceipt = false;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsReceipt);
            _tmpIsReceipt = _tmp != 0;
          }
          // Partner rows are returned as OrderPartnerDB entities directly, with no separate read
          // model.
          _item_1 = new OrderPartnerDB(_tmpId,_tmpOrderId,_tmpName,_tmpEmail,_tmpIsReceipt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
