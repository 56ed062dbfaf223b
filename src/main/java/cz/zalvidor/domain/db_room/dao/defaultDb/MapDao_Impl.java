/*
 * Stores and queries map data in a Room database: premises, time-limited products, their category
 * tags, product–premise links, product images and a history of searched locations. The `Map*DB`
 * entities are written through per-table insertion adapters, whose conflict rules decide whether
 * duplicates are kept, dropped or replaced. Bulk clears and the distance update go through
 * reusable prepared statements. Reads join the tables against the shared `categories` table, so
 * only products in selected map categories whose end time is still in the future are returned. Two
 * reads are reactive `Flowable` streams that re-run whenever a table they read changes. Product
 * reads attach images in a second batched query keyed by `imageId`.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;

import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.map.MapJoinProductPremiseDB;
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB;
import cz.zalvidor.domain.db_room.entities.map.MapPremiseDB;
import cz.zalvidor.domain.db_room.entities.map.MapProductCategoryDB;
import cz.zalvidor.domain.db_room.entities.map.MapProductDB;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.map.MapPremise;
import cz.zalvidor.domain.db_room.results.map.MapPremiseSimple;
import cz.zalvidor.domain.db_room.results.map.MapProduct;
import cz.zalvidor.domain.network.responses.product.map.MapProductDataItem;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.MoneyWrapper;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract `MapDao`: each abstract query or write becomes a concrete method built
 * on the adapters and statements created once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class MapDao_Impl extends MapDao {
  /**
   * The single database that every adapter, statement and query in this class is bound to; all
   * transactions below are opened and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes `images` rows with `INSERT OR ABORT`, so inserting an image whose key already exists
   * throws instead of overwriting, and the surrounding transaction is rolled back.
   */
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;

  /**
   * Writes `map_premises` with `INSERT OR IGNORE`: when a row clashing on a unique key already
   * exists, the stored row is kept and the new values, including its distance, are silently
   * dropped.
   */
  private final EntityInsertionAdapter<MapPremiseDB> __insertionAdapterOfMapPremiseDB;

  /**
   * Writes `map_products` with `INSERT OR REPLACE`, so a product arriving again with the same key
   * overwrites name, price, end time and image link.
   */
  private final EntityInsertionAdapter<MapProductDB> __insertionAdapterOfMapProductDB;

  /**
   * Writes product-to-category-ident pairs with `INSERT OR IGNORE`, so repeating a pair is
   * harmless.
   */
  private final EntityInsertionAdapter<MapProductCategoryDB> __insertionAdapterOfMapProductCategoryDB;

  /**
   * Writes product-to-premise link rows with `INSERT OR IGNORE`; these links are what the premise
   * and product queries join through.
   */
  private final EntityInsertionAdapter<MapJoinProductPremiseDB> __insertionAdapterOfMapJoinProductPremiseDB;

  /**
   * Writes searched locations with `INSERT OR REPLACE`, so saving a clashing entry again replaces
   * it, for example with a newer search date that moves it to the top of the history.
   */
  private final EntityInsertionAdapter<MapLocationSearchDB> __insertionAdapterOfMapLocationSearchDB;

  /**
   * Deletes a searched location by matching its `name` column only; latitude, longitude and date
   * of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MapLocationSearchDB> __deletionAdapterOfMapLocationSearchDB;

  /**
   * Reusable statement that deletes every image of one `typeDb` value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;

  /**
   * Reusable statement that deletes images of one `typeDb` value belonging to one `parentId`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_1;

  /**
   * Reusable statements that empty one whole table each, with no filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPremises;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductsCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJoinProductPremises;

  /**
   * Reusable statement that recomputes the `distance` column for every premise from a reference
   * point and two multipliers.
   */
  private final SharedSQLiteStatement __preparedStmtOfSortPremisesByDistance;

  /**
   * Converts between domain values (image type, money, dates) and the plain strings and longs
   * stored in SQLite; the same instance serves both writing and reading so stored values
   * round-trip.
   */
  private final ValueConverter __roomConverters = new ValueConverter();

  /**
   * Builds every adapter and statement once; each `bind` must fill the `?` placeholders in exactly
   * the column order of its own `createQuery` string, so changing a column list means changing
   * both together.
   */
  public MapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns and twelve placeholders; index 1 is `id`, index 12 is `isMain`.
        return "INSERT OR ABORT INTO `images` (`id`,`parentId`,`typeDb`,`url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // A null id is bound as SQL NULL rather than a number, leaving the stored value to the
        // table's own column definition.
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
        // The image type is stored as the string produced by the converter; the `deleteImages`
        // statements compare `typeDb` against a raw string, so callers must pass that same
        // converted form.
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
        // Width, height and the four edge colours are primitives and are always bound as integers,
        // never NULL.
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
        // SQLite has no boolean type, so `isMain` is stored as 1 for true and 0 for false; the
        // image reader turns any non-zero value back into true.
        final int _tmp_1 = value.isMain() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfMapPremiseDB = new EntityInsertionAdapter<MapPremiseDB>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, with `distance` last; it may be NULL until the distance update has run.
        return "INSERT OR IGNORE INTO `map_premises` (`id`,`name`,`latitude`,`longitude`,`address`,`mapUrl`,`distance`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapPremiseDB value) {
        // The premise id is a primitive and is always bound, so every premise row gets an explicit
        // key.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getMapUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMapUrl());
        }
        // A null distance is stored as NULL, and premises with a NULL distance are excluded by
        // `getSortedPremisesByDistance` until the distance update fills them in.
        if (value.getDistance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDistance());
        }
      }
    };
    this.__insertionAdapterOfMapProductDB = new EntityInsertionAdapter<MapProductDB>(__db) {
      @Override
      public String createQuery() {
        // Five columns; `endTime` is what every product and premise read compares against the
        // current time.
        return "INSERT OR REPLACE INTO `map_products` (`id`,`name`,`mainVariantPrice`,`endTime`,`imageId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapProductDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Money is stored as the converter's string form; the reader passes that string back
        // through `toMoney`.
        final String _tmp = __roomConverters.fromMoney(value.getMainVariantPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The end time is stored as a long from `toTimestamp`; the read queries compare it with
        // `strftime('%s','now') * 1000`, that is, as milliseconds since the epoch.
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getImageId() == null) {
          stmt.bindNull(5);
        } else {
          // `imageId` is what links a product to its images: product reads match it against
          // `images.parentId`.
          stmt.bindString(5, value.getImageId());
        }
      }
    };
    this.__insertionAdapterOfMapProductCategoryDB = new EntityInsertionAdapter<MapProductCategoryDB>(__db) {
      @Override
      public String createQuery() {
        // Two columns: the product id and the category ident that `categories.ident` is joined
        // against.
        return "INSERT OR IGNORE INTO `map_product_categories` (`productId`,`ident`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapProductCategoryDB value) {
        stmt.bindLong(1, value.getProductId());
        if (value.getIdent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdent());
        }
      }
    };
    this.__insertionAdapterOfMapJoinProductPremiseDB = new EntityInsertionAdapter<MapJoinProductPremiseDB>(__db) {
      @Override
      public String createQuery() {
        // Both columns are primitive ids and are always bound.
        return "INSERT OR IGNORE INTO `map_join_products_premises` (`productId`,`premiseId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapJoinProductPremiseDB value) {
        stmt.bindLong(1, value.getProductId());
        stmt.bindLong(2, value.getPremiseId());
      }
    };
    this.__insertionAdapterOfMapLocationSearchDB = new EntityInsertionAdapter<MapLocationSearchDB>(__db) {
      @Override
      public String createQuery() {
        // Latitude and longitude are primitives and always bound; only the name and the search
        // date can be NULL.
        return "INSERT OR REPLACE INTO `map_location_search` (`name`,`lat`,`lng`,`searchDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLocationSearchDB value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        final Long _tmp = __roomConverters.toTimestamp(value.getSearchDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMapLocationSearchDB = new EntityDeletionOrUpdateAdapter<MapLocationSearchDB>(__db) {
      @Override
      public String createQuery() {
        // With a null name the statement binds NULL, and `name = NULL` is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `map_location_search` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapLocationSearchDB value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL for the type makes `typeDb = NULL`, which matches no row, so a null type
        // deletes nothing.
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
        // Both conditions must hold; a NULL for either argument matches no row.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPremises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete: it removes every premise row.
        final String _query = "DELETE FROM map_premises";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_products";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductsCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete of all product-category pairs.
        final String _query = "DELETE FROM map_product_categories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJoinProductPremises = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete of all product-to-premise links; premises and products are not touched
        // by it.
        final String _query = "DELETE FROM map_join_products_premises";
        return _query;
      }
    };
    this.__preparedStmtOfSortPremisesByDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Distance is the sum of the absolute latitude and longitude differences, each scaled by
        // its own multiplier, then rounded. Example: stored 50.00/14.00, point 50.10/14.20,
        // multipliers 1000 and 500 give 0.10·1000 + 0.20·500 = 100 + 100 = 200.
        final String _query = "\n"
                + "        UPDATE map_premises\n"
                + "        SET distance = ROUND(ABS( latitude - ?) * ? + ABS( longitude - ?) * ?)\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ImageDB imageDB) {
    // Inserts one image in its own transaction and returns the new row id; a key clash throws
    // because of the ABORT rule.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfImageDB.insertAndReturnId(imageDB);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertImages(final List<ImageDB> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction, so one clashing image aborts and rolls back the
      // entire batch; the returned ids follow the order of the input list.
      final List<Long> _result = __insertionAdapterOfImageDB.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final MapPremiseDB mapPremiseDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one premise; if a row clashing on a unique key exists, nothing changes and no
      // error is raised.
      __insertionAdapterOfMapPremiseDB.insert(mapPremiseDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final MapProductDB mapProductDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or overwrites one product row.
      __insertionAdapterOfMapProductDB.insert(mapProductDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final List<MapProductCategoryDB> mapProductCategoryDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts all category pairs in one transaction; duplicate pairs are skipped by the IGNORE
      // rule.
      __insertionAdapterOfMapProductCategoryDB.insert(mapProductCategoryDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insert(final MapJoinProductPremiseDB mapJoinProductPremisesDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one product–premise link; an existing identical link is ignored.
      __insertionAdapterOfMapJoinProductPremiseDB.insert(mapJoinProductPremisesDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void replaceMapLocationSearch(final MapLocationSearchDB locationSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Saves a searched location, replacing any clashing entry rather than failing.
      __insertionAdapterOfMapLocationSearchDB.insert(locationSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMapLocationSearch(final MapLocationSearchDB locationSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the name-matched delete; no error is raised when no row matches.
      __deletionAdapterOfMapLocationSearchDB.handle(locationSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<MapProductDataItem> items) {
    // Runs the inherited `replaceAll` inside one transaction; writes it makes on this database
    // join that transaction, so they commit together, or roll back together if it throws.
    __db.beginTransaction();
    try {
      super.replaceAll(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void sortPremisesByDistance(final LatLng location) {
    // Wraps the inherited `LatLng` variant in a transaction; any distance update it triggers
    // through the protected overload becomes part of it.
    __db.beginTransaction();
    try {
      super.sortPremisesByDistance(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImages(final String type) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back with `release` once used, which
    // the finally block does even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
    int _argIndex = 1;
    // Argument 1 is the image type.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The delete runs inside a transaction and is committed only when it returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after `endTransaction` lets the next caller reuse the compiled statement.
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  @Override
  public void deleteImages(final String type, final String parentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_1.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Argument 2 is the parent id, matched against `images.parentId`.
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

  @Override
  protected void sortPremisesByDistance(final double latitude, final double longitude,
      final int coef, final int otherCoef) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in the order the SQL uses them: latitude, its multiplier, longitude, its
    // multiplier. The multipliers are ints bound as longs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSortPremisesByDistance.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, coef);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, otherCoef);
    __db.beginTransaction();
    try {
      // Updates every premise row, including those with NULL coordinates, whose distance then
      // becomes NULL in SQL.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSortPremisesByDistance.release(_stmt);
    }
  }

  @Override
  protected void deleteAllPremises() {
    __db.assertNotSuspendingTransaction();
    // Clears every premise row in a transaction; links in the join table are left as they are.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPremises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPremises.release(_stmt);
    }
  }

  @Override
  protected void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    // Clears every product row in a transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  @Override
  protected void deleteAllProductsCategories() {
    __db.assertNotSuspendingTransaction();
    // Clears every product-category pair in a transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductsCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductsCategories.release(_stmt);
    }
  }

  @Override
  protected void deleteJoinProductPremises() {
    __db.assertNotSuspendingTransaction();
    // Clears every product–premise link in a transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJoinProductPremises.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJoinProductPremises.release(_stmt);
    }
  }

  /**
   * Returns at most `limit` premises, nearest first by the stored `distance`, that carry at least
   * one unexpired product in a selected map category; a limit of 0 returns an empty list.
   */
  @Override
  public List<MapPremise> getSortedPremisesByDistance(final int limit) {
    // Each premise can join many products and categories, so `GROUP BY map_premises.id` keeps one
    // row per premise. `categoryIdent` is not aggregated, so SQLite takes it from one of the
    // grouped rows and the result shows only one category per premise.
    final String _sql = "\n"
            + "        SELECT map_premises.*, map_product_categories.ident as categoryIdent\n"
            + "        FROM map_premises\n"
            + "        INNER JOIN map_join_products_premises ON map_premises.id = map_join_products_premises.premiseId\n"
            + "        INNER JOIN map_products ON map_join_products_premises.productId = map_products.id\n"
            + "        INNER JOIN map_product_categories ON map_products.id = map_product_categories.productId\n"
            + "        INNER JOIN categories ON map_product_categories.ident = categories.ident\n"
            + "        WHERE categories.typeDb = 'map'\n"
            + "        AND categories.selected = 1\n"
            + "        AND map_premises.latitude IS NOT NULL\n"
            + "        AND map_premises.longitude IS NOT NULL\n"
            + "        AND map_premises.distance IS NOT NULL\n"
            + "        AND strftime('%s','now') * 1000 < map_products.endTime \n"
            + "        GROUP BY map_premises.id\n"
            + "        ORDER BY map_premises.distance ASC\n"
            + "        LIMIT ?\n"
            + "        ";
    // One bind slot, for the `LIMIT` value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // A plain one-shot query with no transaction; the cursor is closed and the statement released
    // in the finally block.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCategoryIdent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIdent");
      // The list is sized from the cursor's row count, which the `LIMIT` caps.
      final List<MapPremise> _result = new ArrayList<MapPremise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapPremise _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Integer _tmpDistance;
        // `distance` is read as a nullable Integer; the WHERE clause already excludes NULLs here,
        // but the shared `MapPremise` shape allows them.
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        }
        final String _tmpCategoryIdent;
        _tmpCategoryIdent = _cursor.getString(_cursorIndexOfCategoryIdent);
        // The `mapUrl` column of `map_premises.*` is not read, so `MapPremise` carries no map URL.
        _item = new MapPremise(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpDistance,_tmpCategoryIdent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and grouping as the sorted read, but with no distance condition, no ordering and
   * no limit, and returned as a stream instead of a list.
   */
  @Override
  public io.reactivex.Flowable<List<MapPremise>> getPremises() {
    final String _sql = "\n"
            + "        SELECT map_premises.*, map_product_categories.ident as categoryIdent\n"
            + "        FROM map_premises\n"
            + "        INNER JOIN map_join_products_premises ON map_premises.id = map_join_products_premises.premiseId\n"
            + "        INNER JOIN map_products ON map_join_products_premises.productId = map_products.id\n"
            + "        INNER JOIN map_product_categories ON map_products.id = map_product_categories.productId\n"
            + "        INNER JOIN categories ON map_product_categories.ident = categories.ident\n"
            + "        WHERE categories.typeDb = 'map'\n"
            + "        AND categories.selected = 1\n"
            + "        AND map_premises.latitude IS NOT NULL\n"
            + "        AND map_premises.longitude IS NOT NULL\n"
            + "        AND strftime('%s','now') * 1000 < map_products.endTime \n"
            + "        GROUP BY map_premises.id\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The stream re-runs the query and emits a new list whenever any of these five tables changes,
    // so writes to products, links, categories or the shared `categories` table all refresh it.
    return RxRoom.createFlowable(__db, false, new String[] {"map_premises","map_join_products_premises","map_products","map_product_categories","categories"}, new Callable<List<MapPremise>>() {
      @Override
      public List<MapPremise> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCategoryIdent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIdent");
          // Each emission builds a new list from a fresh cursor; the query statement itself is
          // reused across runs.
          final List<MapPremise> _result = new ArrayList<MapPremise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapPremise _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Integer _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            }
            final String _tmpCategoryIdent;
            _tmpCategoryIdent = _cursor.getString(_cursorIndexOfCategoryIdent);
            _item = new MapPremise(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpDistance,_tmpCategoryIdent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable is garbage collected, because it
      // must stay valid for every re-run while the stream is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the unexpired products of one premise that have a selected map category, one per
   * product id, each with the images whose `parentId` equals the product's `imageId`.
   */
  @Override
  protected List<MapProduct> getProducts(final long premiseId) {
    // Grouping by product id removes the duplicates that arise when one product has several
    // category pairs.
    final String _sql = "\n"
            + "        SELECT map_products.*\n"
            + "        FROM map_products\n"
            + "        INNER JOIN map_join_products_premises ON map_products.id = map_join_products_premises.productId\n"
            + "        INNER JOIN map_product_categories ON map_products.id = map_product_categories.productId\n"
            + "        INNER JOIN map_premises ON map_join_products_premises.premiseId = map_premises.id\n"
            + "        INNER JOIN categories ON map_product_categories.ident = categories.ident\n"
            + "        WHERE map_premises.id = ?\n"
            + "        AND categories.typeDb = 'map'\n"
            + "        AND categories.selected = 1\n"
            + "        AND strftime('%s','now') * 1000 < endtime\n"
            + "        GROUP BY map_products.id\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, premiseId);
    __db.assertNotSuspendingTransaction();
    // Runs the product query and the image query in one transaction so both read the same state of
    // the database.
    __db.beginTransaction();
    try {
      // This cursor is read twice, once for keys and once for products, so it must be rewindable.
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfMainVariantPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainVariantPrice");
        final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
        // Maps each distinct `imageId` to a list that the image query fills; products sharing an
        // `imageId` share one list.
        final androidx.collection.ArrayMap<String, ArrayList<Image>> _collectionimages = new androidx.collection.ArrayMap<String, ArrayList<Image>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfImageId);
          ArrayList<Image> _tmp = _collectionimages.get(_tmpKey);
          if (_tmp == null) {
            _tmp = new ArrayList<Image>();
            _collectionimages.put(_tmpKey, _tmp);
          }
        }
        // Rewinds to before the first row so the second loop starts again at row 0 after the
        // key-collecting pass.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; once this returns, every key maps to all images whose
        // `parentId` equals it, or to an empty list.
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionimages);
        final List<MapProduct> _result = new ArrayList<MapProduct>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MapProduct _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final MoneyWrapper _tmpMainVariantPrice;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfMainVariantPrice);
          _tmpMainVariantPrice = __roomConverters.toMoney(_tmp_1);
          final DateWrapper _tmpEndTime;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
          }
          _tmpEndTime = __roomConverters.toDate(_tmp_2);
          final String _tmpImageId;
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          ArrayList<Image> _tmpImages;
          final String _tmpKey_1;
          // The key is read again to look up the filled list. A null `imageId` is a null map key,
          // and `parentId IN (NULL)` matches no row, so such products get an empty image list.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImages = _collectionimages.get(_tmpKey_1);
          // Guards the lookup; every key was put into the map in the first pass.
          if (_tmpImages == null) {
            _tmpImages = new ArrayList<Image>();
          }
          _item = new MapProduct(_tmpId,_tmpName,_tmpMainVariantPrice,_tmpImageId,_tmpEndTime,_tmpImages);
          _result.add(_item);
        }
        // Marked successful only after all rows are built; the transaction changed nothing and
        // serves only to give both reads one snapshot.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Streams the saved location searches, newest `searchDate` first, re-emitting whenever
   * `map_location_search` changes.
   */
  @Override
  public io.reactivex.Flowable<List<MapLocationSearchDB>> getMapLocationSearchList() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM map_location_search\n"
            + "        ORDER BY searchDate DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the location-search table is observed, so changes elsewhere do not re-run this query.
    return RxRoom.createFlowable(__db, false, new String[] {"map_location_search"}, new Callable<List<MapLocationSearchDB>>() {
      @Override
      public List<MapLocationSearchDB> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfSearchDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchDate");
          final List<MapLocationSearchDB> _result = new ArrayList<MapLocationSearchDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapLocationSearchDB _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final DateWrapper _tmpSearchDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSearchDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSearchDate);
            }
            // A NULL date stays null before conversion, so the converter receives null and decides
            // what date object to return.
            _tmpSearchDate = __roomConverters.toDate(_tmp);
            _item = new MapLocationSearchDB(_tmpName,_tmpLat,_tmpLng,_tmpSearchDate);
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

  /**
   * Looks up one premise by id with its map URL but without distance or category, regardless of
   * products or category selection.
   */
  @Override
  public MapPremiseSimple getPremise(final long premiseId) {
    final String _sql = "\n"
            + "        SELECT id, name, latitude, longitude, address, mapUrl\n"
            + "        FROM map_premises\n"
            + "        WHERE id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, premiseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMapUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapUrl");
      final MapPremiseSimple _result;
      // Only the first row is read; the id is the lookup key.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpMapUrl;
        _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
        _result = new MapPremiseSimple(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpMapUrl);
      } else {
        // Returns null when no premise has that id, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads images for every key of the map with `parentId IN (...)` and appends each image to the
   * list of its key; lists are filled in place and nothing is returned.
   */
  private void __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(
      final androidx.collection.ArrayMap<String, ArrayList<Image>> _map) {
    // With no keys there is nothing to look up and the query is skipped.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bound parameters, so large key sets are fetched in chunks.
    if (_map.size() > 999) {
      // Example: 2100 keys are processed as chunks of 999, 999 and 102, each through a recursive
      // call that takes the small-map path.
      androidx.collection.ArrayMap<String, ArrayList<Image>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Image>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as the outer map, so images added while
        // processing a chunk appear in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Image>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk, if the key count is not a multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // `parentId` is selected last so each image row can be routed to its list.
    _stringBuilder.append("SELECT `url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`,`parentId` FROM `images` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, with nothing else bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which the `IN` test never matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a `parentId` column rows cannot be matched to keys, so nothing is added.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns missing from the result default to null for text, 0 for numbers and false for
      // `isMain`.
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfColorLeft = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "colorLeft");
      final int _cursorIndexOfColorRight = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "colorRight");
      final int _cursorIndexOfColorTop = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "colorTop");
      final int _cursorIndexOfColorBottom = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "colorBottom");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfIsMain = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "isMain");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose `parentId` is not among the keys are skipped.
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
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
          }
          // Any non-zero stored value counts as true, matching the 1/0 written by the image insert
          // adapter.
          _tmpIsMain = _tmp != 0;
          _item_1 = new Image(_tmpUrl,_tmpWidth,_tmpHeight,_tmpColorLeft,_tmpColorRight,_tmpColorTop,_tmpColorBottom,_tmpDescription,_tmpIsMain);
          // Several images with the same `parentId` are appended in the order the cursor returns
          // them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
