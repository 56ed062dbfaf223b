/*
 * Holds the Room database class behind DefaultDatabase. It declares a 35-table SQLite schema,
 * checks an existing file against that schema, and hands out one lazily built DAO per area. When
 * the database is set up, Room calls createOpenHelper, which wraps a RoomOpenHelper whose delegate
 * does four jobs: it creates the tables on a fresh file, drops them during a destructive
 * migration, validates them after migrations, and switches on foreign keys each time a connection
 * opens. createInvalidationTracker registers the same table names, so observers learn when writes
 * touch those tables. clearAllTables empties every table in one transaction and then checkpoints
 * and vacuums the file. The DAO getters build each DAO on first use under the instance lock.
 */
package cz.zalvidor.interactors.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.zalvidor.domain.db_room.dao.defaultDb.CategoriesDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.CategoriesDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.CommonDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.CommonDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.CreditsHistoryDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.CreditsHistoryDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.DebugDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.DebugDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.DetailProductDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.DetailProductDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.MapDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.MapDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.OrdersDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.OrdersDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.SocialRightsDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.SocialRightsDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.SyncQueueEntriesDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.SyncQueueEntriesDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.UserDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.UserDao_Impl;
import cz.zalvidor.domain.db_room.dao.defaultDb.VouchersDao;
import cz.zalvidor.domain.db_room.dao.defaultDb.VouchersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database over DefaultDatabase, with unchecked and deprecation warnings suppressed for
 * the whole class. Its only own state is the eleven DAO caches below. The open helper, the
 * transaction methods, mDatabase and mCallbacks all come from the superclass. The schema text in
 * createAllTables, the expected descriptions in onValidateSchema, the table list in
 * createInvalidationTracker and the DELETE list in clearAllTables all name the same tables, so any
 * table change has to be made in all four places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDatabase_Impl extends DefaultDatabase {
  // Cache for categoriesDao(). It is null until the first call stores a CategoriesDao_Impl, and
  // volatile so that other threads see the finished object without taking the lock.
  private volatile CategoriesDao _categoriesDao;

  // Cache for commonDao(). It stays null until that getter first runs, and after that the same
  // CommonDao_Impl is returned on every call.
  private volatile CommonDao _commonDao;

  // Holds the single CreditsHistoryDao_Impl once creditsHistoryDao() has built it. It is written
  // only inside the synchronized block of that getter.
  private volatile CreditsHistoryDao _creditsHistoryDao;

  // Lazily filled by debugDao(). Like the other caches, it is never reset, so one instance lives
  // as long as this database object.
  private volatile DebugDao _debugDao;

  // Cache for detailProductDao(). The volatile write there publishes the fully constructed
  // DetailProductDao_Impl to the lock-free read path.
  private volatile DetailProductDao _detailProductDao;

  // Filled on the first call to mapDao(). It is null before that call.
  private volatile MapDao _mapDao;

  // Filled on the first call to ordersDao(). That getter and the other getters share one lock, the
  // database object itself.
  private volatile OrdersDao _ordersDao;

  // Cache for socialRightsDao(). It is written once under the instance lock.
  private volatile SocialRightsDao _socialRightsDao;

  // Cache for syncQueueEntriesDao(). It is written once under the instance lock.
  private volatile SyncQueueEntriesDao _syncQueueEntriesDao;

  // Cache for userDao(). It is written once under the instance lock and read without a lock
  // afterwards.
  private volatile UserDao _userDao;

  // Cache for vouchersDao(). It is written once under the instance lock and read without a lock
  // afterwards.
  private volatile VouchersDao _vouchersDao;

  // Room calls this to get the helper that opens the file. It builds a RoomOpenHelper that carries
  // the whole schema logic, puts it into a SupportSQLiteOpenHelper configuration together with the
  // context and file name, and lets the factory from the DatabaseConfiguration create the real
  // helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 50 goes to the delegate. The open helper compares it with the version stored
    // in the file to decide whether to create, migrate or simply open. The two strings passed
    // after the delegate are identity hashes: on open, the hash stored in room_master_table must
    // equal one of them, and the first one is the same literal that createAllTables writes. If a
    // table below changes, createAllTables, onValidateSchema and these values must be changed
    // together, or existing files and the declared schema will disagree.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(50) {
      // Runs on a brand-new file before onCreate, and again right after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so a table or index that
      // already exists is left alone with its rows, and no error is raised.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, so inserting NULL or leaving
        // it out lets SQLite assign an id larger than any this table has used before. addressId is
        // the only other nullable column; every other column must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `addressId` INTEGER, `name` TEXT NOT NULL, `company` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `cityPart` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `countryIso` TEXT NOT NULL, `countryName` TEXT NOT NULL)");
        // A non-unique index, so several addresses may share one parentId, and queries that filter
        // on parentId do not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_addresses_parentId` ON `addresses` (`parentId`)");
        // Has no foreign keys and no indexes. Rows are told apart only by the autoincrement id, so
        // the schema does not stop two rows from having the same block and type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_badges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `block` TEXT NOT NULL, `type` TEXT NOT NULL, `count` INTEGER NOT NULL)");
        // The composite key (id, typeDb) lets the same numeric id appear once for each typeDb
        // value. For example, rows (5, 'a') and (5, 'b') can both exist, but inserting (5, 'a') a
        // second time breaks the primary key. parentId and selected are the nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `parentId` INTEGER, `name` TEXT NOT NULL, `ident` TEXT, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `specialTypes` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `selected` INTEGER, PRIMARY KEY(`id`, `typeDb`))");
        // parentId is not part of the key, so this separate index is what serves filters on it.
        // Rows whose parentId is NULL are indexed too.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_parentId` ON `categories` (`parentId`)");
        // Keyed by a TEXT id that the caller supplies rather than one SQLite generates. expire is
        // the only nullable column. This is the parent table of credits_limited_tags and
        // credits_limited_categories.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credits_history` (`id` TEXT NOT NULL, `created` INTEGER NOT NULL, `type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amountLeft` INTEGER NOT NULL, `name` TEXT NOT NULL, `expire` INTEGER, `limitedToGiftWrapping` INTEGER NOT NULL, `onlyForOnlineReservations` INTEGER NOT NULL, `minCartPriceConstraint` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key (creditsHistoryId, ident) allows one tag per ident for each credits_history row.
        // On connections with foreign keys enabled, which onOpen arranges, deleting a history row
        // deletes its tags, and inserting a tag whose creditsHistoryId has no parent row is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credits_limited_tags` (`creditsHistoryId` TEXT NOT NULL, `ident` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`creditsHistoryId`, `ident`), FOREIGN KEY(`creditsHistoryId`) REFERENCES `credits_history`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // id is declared first, but the PRIMARY KEY clause lists creditsHistoryId first, and the
        // clause order sets the key order. onValidateSchema mirrors this by giving
        // creditsHistoryId position 1 and id position 2. Rows cascade away with their
        // credits_history parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credits_limited_categories` (`id` INTEGER NOT NULL, `creditsHistoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `specialTypes` TEXT NOT NULL, PRIMARY KEY(`creditsHistoryId`, `id`), FOREIGN KEY(`creditsHistoryId`) REFERENCES `credits_history`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has only the autoincrement id plus a required timestamp and message. There is no index,
        // so any query ordered or filtered by timestamp reads the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `debug_geo_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        // Uses the same parentId and typeDb columns as addresses, both required TEXT, with an
        // index on parentId alone. Every other column is NOT NULL, so each insert must supply the
        // size, the four colour integers, the description and isMain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `colorLeft` INTEGER NOT NULL, `colorRight` INTEGER NOT NULL, `colorTop` INTEGER NOT NULL, `colorBottom` INTEGER NOT NULL, `description` TEXT NOT NULL, `isMain` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_parentId` ON `images` (`parentId`)");
        // Keyed by a supplied id, not an autoincrement one. latitude, longitude and distance may
        // be NULL. This is one of the two parents of map_join_products_premises.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_premises` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `address` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `distance` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_products` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mainVariantPrice` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // UNIQUE index. A second map_products row with an imageId that is already stored fails on
        // a plain insert, and with INSERT OR REPLACE it deletes the earlier row instead.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_map_products_imageId` ON `map_products` (`imageId`)");
        // Links map_products and map_premises many to many. The key (productId, premiseId) rejects
        // duplicate pairs, and because productId comes first, the key index also serves lookups by
        // productId. Deleting a row from either parent removes its links through the two CASCADE
        // clauses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_join_products_premises` (`productId` INTEGER NOT NULL, `premiseId` INTEGER NOT NULL, PRIMARY KEY(`productId`, `premiseId`), FOREIGN KEY(`productId`) REFERENCES `map_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premiseId`) REFERENCES `map_premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // premiseId is the second key column, so the primary key index cannot serve filters on
        // premiseId alone. This index covers that direction, including the cascade from
        // map_premises.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_map_join_products_premises_premiseId` ON `map_join_products_premises` (`premiseId`)");
        // Holds one row per (productId, ident) pair, and rows disappear with their map_products
        // parent. No extra index on productId is needed because it leads the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_product_categories` (`productId` INTEGER NOT NULL, `ident` TEXT NOT NULL, PRIMARY KEY(`productId`, `ident`), FOREIGN KEY(`productId`) REFERENCES `map_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by name, so storing a name that is already present conflicts with the existing row
        // instead of adding a second one. lat, lng and searchDate are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_location_search` (`name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `searchDate` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Parent of order_items and order_partners. id is supplied rather than generated, and
        // paidTime is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `method` INTEGER NOT NULL, `confirmedTime` INTEGER NOT NULL, `paidTime` INTEGER, `canceled` INTEGER NOT NULL, `partiallyCanceled` INTEGER NOT NULL, `usedCredits` INTEGER NOT NULL, `totalPrice` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key (id, orderId) lets the same item id appear under different orders. The three
        // name_ columns are the only nullable ones. Deleting an orders row cascades to its items.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `variantShortName` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `amount` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `vouchers` TEXT NOT NULL, `isPaymentConfirmation` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `name_variantNamePolicy` TEXT, `name_title` TEXT, `name_subtitle` TEXT, PRIMARY KEY(`id`, `orderId`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // orderId is the second key column, so this index is what makes orderId filters fast and
        // keeps the cascade from orders from scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_orderId` ON `order_items` (`orderId`)");
        // Same shape as order_items: a composite key (id, orderId), a cascade from the parent
        // order, and every column required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_partners` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `isReceipt` INTEGER NOT NULL, PRIMARY KEY(`id`, `orderId`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the second key column. Without it, deleting an order would scan order_partners
        // to find the rows to cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_partners_orderId` ON `order_partners` (`orderId`)");
        // The autoincrement id is the column that child tables reference. premiseId is just a
        // required INTEGER, and the schema does not tie it to that key. distance and the three
        // accomodation_ columns are the only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `openingHoursDescription` TEXT NOT NULL, `active` INTEGER NOT NULL, `distance` INTEGER, `addressId` TEXT NOT NULL, `accomodation_checkinSince` TEXT, `accomodation_checkinUntil` TEXT, `accomodation_checkout` TEXT)");
        // Composite index (parentId, addressId). It serves filters on parentId alone or on both
        // columns, but not on addressId alone. WHERE parentId = ? AND addressId = ? uses both
        // columns, while WHERE addressId = ? cannot use the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premises_parentId_addressId` ON `premises` (`parentId`, `addressId`)");
        // premiseId here references premises.id, the autoincrement row id, not premises.premiseId.
        // A contact must point at an existing premises row and is deleted when that row is
        // deleted. phone is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `web` TEXT NOT NULL, `phone` INTEGER, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Child-side index for the foreign key. Without it, each delete from premises would scan
        // premise_contacts to find the rows to cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_contacts_premiseId` ON `premise_contacts` (`premiseId`)");
        // Linked to premises.id in the same way as premise_contacts, and deleted with the parent
        // row. type and label are both required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_equipment_premiseId` ON `premise_equipment` (`premiseId`)");
        // Each row links to premises.id. Nothing in the schema makes dayNumber unique per premise,
        // so two rows for the same day can coexist. All four time fields are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premise_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `dayNumber` INTEGER NOT NULL, `morningFrom` TEXT NOT NULL, `morningTill` TEXT NOT NULL, `eveningFrom` TEXT NOT NULL, `eveningTill` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_hours_premiseId` ON `premise_hours` (`premiseId`)");
        // Parent of product_labels, products_ratings and product_variants, keyed by a supplied id.
        // Of its 39 columns, only mainVariantId and the partner_ and children_ groups are
        // nullable, so an insert must supply every other field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `category` TEXT NOT NULL, `reservedCount` INTEGER NOT NULL, `specialType` INTEGER NOT NULL, `joke` TEXT NOT NULL, `description` TEXT NOT NULL, `conditions` TEXT NOT NULL, `cancellationPolicy` TEXT NOT NULL, `capacity` TEXT NOT NULL, `childrenDiscount` TEXT NOT NULL, `surcharge` TEXT NOT NULL, `highlights` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `voucherStartTime` INTEGER NOT NULL, `voucherEndTime` INTEGER NOT NULL, `questionsCount` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `ratingsCount` INTEGER NOT NULL, `showVoucherValidity` INTEGER NOT NULL, `productUrl` TEXT NOT NULL, `mainVariantId` INTEGER, `imageId` TEXT NOT NULL, `premiseId` TEXT NOT NULL, `travelAgencyId` TEXT NOT NULL, `pickupPremiseId` TEXT NOT NULL, `serviceInformation` TEXT NOT NULL, `partner_id` INTEGER, `partner_ident` TEXT, `partner_name` TEXT, `partner_email` TEXT, `partner_phone` INTEGER, `partner_description` TEXT, `partner_web` TEXT, `partner_url` TEXT, `children_agesince` INTEGER, `children_ageuntil` INTEGER, PRIMARY KEY(`id`))");
        // Each label belongs to a products row through productId and is deleted when that product
        // is deleted. The index below serves that cascade and lookups by product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_labels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_labels_productId` ON `product_labels` (`productId`)");
        // The composite key (id, productId) makes a rating id unique only within its product.
        // partnerResponseTime, adminResponseTime and imageId are the nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products_ratings` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingDate` INTEGER NOT NULL, `positiveText` TEXT NOT NULL, `negativeText` TEXT NOT NULL, `ratedProductId` INTEGER NOT NULL, `ratedProductName` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `partnerResponseTime` INTEGER, `partnerResponse` TEXT NOT NULL, `adminResponseTime` INTEGER, `adminResponse` TEXT NOT NULL, `imageId` TEXT, PRIMARY KEY(`id`, `productId`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_ratings_productId` ON `products_ratings` (`productId`)");
        // Variants are keyed by id alone, so a variant id is unique across all products, unlike
        // rating ids. Deleting a product cascades here, and each deleted variant cascades again
        // into the three tables that reference product_variants. For example, removing product 7
        // with variants 70 and 71 also removes every row in those three tables whose variantId is
        // 70 or 71.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `price` TEXT NOT NULL, `originalPrice` TEXT NOT NULL, `showOriginalPrice` INTEGER NOT NULL, `contains` TEXT NOT NULL, `people` INTEGER, `amountMax` INTEGER NOT NULL, `maxForUser` INTEGER, `transport` TEXT NOT NULL, `boardingPlaces` TEXT NOT NULL, `meal` TEXT NOT NULL, `restrictionText` TEXT NOT NULL, `restrictionEndDate` INTEGER, `contraindication` TEXT NOT NULL, `contractsAndDocuments` TEXT NOT NULL, `position` INTEGER NOT NULL, `variantAvailability` TEXT NOT NULL, `travelRequestStart` INTEGER, `voucherStartTime` INTEGER NOT NULL, `voucherEndTime` INTEGER NOT NULL, `allergens` TEXT NOT NULL, `premises` TEXT NOT NULL, `imageId` TEXT NOT NULL, `dynamicRoomTypesEnabled` INTEGER NOT NULL, `surcharge` TEXT NOT NULL, `type` TEXT, `typeValue` TEXT, `typeComment` TEXT, `color` TEXT, `variantNamePolicy` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `days` INTEGER, `nights` INTEGER, `eventStartTime` INTEGER, `termDurationFrom` INTEGER, `termDurationTo` INTEGER, `automaticReservationText` INTEGER NOT NULL, `hasOnlineTerms` INTEGER NOT NULL, `saleTypes` INTEGER, `onlineTermType` TEXT NOT NULL, `onlineTermDuration` INTEGER, `checkIn` TEXT NOT NULL, `checkOut` TEXT NOT NULL, `dynamic_nights_maxAdditionalNights` INTEGER, `dynamic_nights_unitPrice` TEXT, `dynamic_people_beds` INTEGER, `dynamic_people_extraBeds` INTEGER, `dynamic_people_suitableForChildren` INTEGER, `dynamic_people_maxChildrenWithoutBed` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // productId is not in the key, so this index is what lets the cascade from products and
        // per-product lookups avoid scanning every variant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variants_productId` ON `product_variants` (`productId`)");
        // Child of product_variants through variantId, with cascade. price, deliveryLength and
        // deliveryDate may be NULL, while name and premiseCount are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_3rd_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `premiseCount` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, `deliveryDate` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variant_goods_3rd_deliveries_variantId` ON `product_variant_goods_3rd_deliveries` (`variantId`)");
        // Same link to product_variants as the table above, but it has a required inVoucherPrice
        // and no deliveryDate column. Rows cascade away with their variant.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inVoucherPrice` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variant_goods_deliveries_variantId` ON `product_variant_goods_deliveries` (`variantId`)");
        // Stores durationFrom and durationTo pairs for each variant. The schema does not check
        // that durationFrom is not greater than durationTo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_term_durations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `durationFrom` INTEGER NOT NULL, `durationTo` INTEGER NOT NULL, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variant_term_durations_variantId` ON `product_variant_term_durations` (`variantId`)");
        // Stands alone with no key other than the autoincrement id. Every other column is NOT
        // NULL, so each insert must give all six of them non-NULL values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `debug_push_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `received` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `link` TEXT NOT NULL)");
        // The composite key (key, dbType) allows one row per key within each dbType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `social_rights` (`key` TEXT NOT NULL, `keyTranslation` TEXT NOT NULL, `required` INTEGER NOT NULL, `dbType` TEXT NOT NULL, PRIMARY KEY(`key`, `dbType`))");
        // dbType is the second key column, so filters on dbType alone need this separate index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_rights_dbType` ON `social_rights` (`dbType`)");
        // Thanks to AUTOINCREMENT, ids of deleted entries are not handed out again, so a higher id
        // means a later insert. dataLong and dataString are both nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `syncType` TEXT NOT NULL, `dataLong` INTEGER, `dataString` TEXT, `syncDate` INTEGER NOT NULL)");
        // Keyed by a TEXT id, and all four columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_friends` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthday` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the TEXT hash. deliveryId is the only foreign key, and it is nullable. A NULL
        // deliveryId passes the foreign key check without any voucher_deliveries row, while a
        // non-NULL value must match an existing delivery, and deleting that delivery deletes the
        // voucher too. productId, variantId, orderId and the premise and address id columns carry
        // no foreign key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`hash` TEXT NOT NULL, `deliveryId` INTEGER, `productId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `title` TEXT NOT NULL, `variantName` TEXT NOT NULL, `url` TEXT NOT NULL, `pdfUrl` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `usedTime` INTEGER, `canceledTime` INTEGER, `refundedTime` INTEGER, `modifiedTime` INTEGER NOT NULL, `customerApply` TEXT NOT NULL, `partnerProfileId` INTEGER NOT NULL, `isGift` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `rating` INTEGER, `isRatingAllowed` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `type` TEXT NOT NULL, `typeIgnoreHidden` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `returnAddress` TEXT, `productType` INTEGER, `contains` TEXT, `contraindication` TEXT, `restrictionText` TEXT, `restrictionEndDate` INTEGER, `conditions` TEXT, `cancellationPolicy` TEXT, `childrenDiscount` TEXT, `surcharge` TEXT, `transport` TEXT, `boardingPlaces` TEXT, `meal` TEXT, `contractsAndDocuments` TEXT, `allergens` TEXT, `variantPremiseId` TEXT, `partner_id` INTEGER, `partner_ident` TEXT, `partner_name` TEXT, `partner_email` TEXT, `partner_phone` INTEGER, `partner_description` TEXT, `partner_web` TEXT, `partner_url` TEXT, `humanReadable` TEXT, `machineReadable` TEXT, `start` INTEGER, `end` INTEGER, `isWithTime` INTEGER, `isWithChildren` INTEGER, `isWithAnimals` INTEGER, `note` TEXT, `reservationPremiseId` TEXT, `expectedDeliveryDate` INTEGER, `deliveryAddressId` TEXT, `sharedBy` TEXT, `sharedWith` TEXT, `relation` TEXT, `giftWrappingType` INTEGER, `giftWrappingDeliveryLabel` TEXT, `giftWrappingDeliveryDate` INTEGER, `giftWrappingDeliveryType` TEXT, `giftWrappingDeliveryAddressId` TEXT, PRIMARY KEY(`hash`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign key column, so the cascade from voucher_deliveries and lookups by
        // deliveryId do not scan vouchers.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vouchers_deliveryId` ON `vouchers` (`deliveryId`)");
        // This index and the three after it cover imageId, reservationPremiseId, variantPremiseId
        // and deliveryAddressId. Each must also appear in the expected index set in
        // onValidateSchema, or validation after a migration reports a mismatch.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vouchers_imageId` ON `vouchers` (`imageId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vouchers_reservationPremiseId` ON `vouchers` (`reservationPremiseId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vouchers_variantPremiseId` ON `vouchers` (`variantPremiseId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vouchers_deliveryAddressId` ON `vouchers` (`deliveryAddressId`)");
        // Created after vouchers, which already references it. SQLite checks a foreign key's
        // parent table only when rows are written, so declaration order does not matter here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_deliveries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `billingAddressId` TEXT, `premiseId` TEXT, PRIMARY KEY(`id`))");
        // This and the next index serve filters on the two nullable id columns. Neither is a
        // foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_deliveries_billingAddressId` ON `voucher_deliveries` (`billingAddressId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_deliveries_premiseId` ON `voucher_deliveries` (`premiseId`)");
        // The key (deliveryId, status) stores at most one time per status for each delivery, so
        // recording the same status again for that delivery conflicts with the stored row. Rows
        // cascade away with their voucher_deliveries parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_delivery_status` (`deliveryId` INTEGER NOT NULL, `status` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`deliveryId`, `status`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // status is the second key column, so filters on status alone cannot use the key index and
        // need this one.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_delivery_status_status` ON `voucher_delivery_status` (`status`)");
        // Keyed by hash with one required purchaseTime. No foreign key ties it to vouchers, so a
        // row here can exist without a matching voucher.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vouchers_sync` (`hash` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`hash`))");
        // Bookkeeping table kept outside the entity set: dropAllTables does not drop it,
        // clearAllTables does not empty it, and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id and overwrites any earlier hash. The
        // stored hash is the same literal passed to RoomOpenHelper, and they are compared on open
        // to catch a file written for a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afaeb65219166f33a64786509ea4f210')");
      }

      // Called during a destructive migration. It drops every entity table and then tells each
      // registered callback through onDestructiveMigration. room_master_table is kept and gets
      // overwritten when createAllTables runs next. Parents such as credits_history are dropped
      // before their children; since every foreign key here is ON DELETE CASCADE, the implicit
      // delete in DROP TABLE empties child rows instead of failing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `user_badges`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `credits_history`");
        _db.execSQL("DROP TABLE IF EXISTS `credits_limited_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `credits_limited_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `debug_geo_history`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `map_premises`");
        _db.execSQL("DROP TABLE IF EXISTS `map_products`");
        _db.execSQL("DROP TABLE IF EXISTS `map_join_products_premises`");
        _db.execSQL("DROP TABLE IF EXISTS `map_product_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `map_location_search`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `order_items`");
        _db.execSQL("DROP TABLE IF EXISTS `order_partners`");
        _db.execSQL("DROP TABLE IF EXISTS `premises`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `premise_hours`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `product_labels`");
        _db.execSQL("DROP TABLE IF EXISTS `products_ratings`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variants`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variant_goods_3rd_deliveries`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variant_goods_deliveries`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variant_term_durations`");
        _db.execSQL("DROP TABLE IF EXISTS `debug_push_history`");
        _db.execSQL("DROP TABLE IF EXISTS `social_rights`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_queue_entries`");
        _db.execSQL("DROP TABLE IF EXISTS `user_friends`");
        _db.execSQL("DROP TABLE IF EXISTS `vouchers`");
        _db.execSQL("DROP TABLE IF EXISTS `voucher_deliveries`");
        _db.execSQL("DROP TABLE IF EXISTS `voucher_delivery_status`");
        _db.execSQL("DROP TABLE IF EXISTS `vouchers_sync`");
        // mCallbacks is null when no callbacks were registered. The size is read once, and the
        // callbacks run in list order only after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a brand-new file, after createAllTables has built the schema, so callbacks
      // can insert seed rows into tables that already exist. It does not run on later opens or
      // after migrations.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and list-order loop as in dropAllTables. A callback that throws stops
        // the callbacks after it from running.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters. mDatabase is stored first, so the superclass holds the connection
      // before anything else runs. Foreign keys are switched on next because SQLite leaves them
      // off on each new connection; without this, no ON DELETE CASCADE clause acts and orphan rows
      // are accepted. Only then is the invalidation tracker set up and the callbacks told.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes any full-text-search sync triggers so that
      // migrations can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no table in this schema is a full-text table, so there are no sync
      // triggers to rebuild after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each table, in creation order, it builds the expected TableInfo
      // from columns, foreign keys and indexes, and compares it with what TableInfo.read finds in
      // the live file. The first difference returns a failed result that names the table and its
      // entity class and prints both descriptions; later tables are not checked. It returns
      // success only when all 35 tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are the name, the declared type, the NOT NULL flag and the primary
        // key position, where 0 means the column is not in the key. id gets NOT NULL false with
        // position 1 because the DDL never writes NOT NULL on the autoincrement key, and the live
        // table reports what the DDL declared. The HashMap capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(12);
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAddresses.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 0, null, 1));
        _columnsAddresses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("cityPart", new TableInfo.Column("cityPart", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("countryIso", new TableInfo.Column("countryIso", "TEXT", true, 0, null, 1));
        _columnsAddresses.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
        // An empty set here means the table must also have no foreign keys in the file. A file
        // that had gained one would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag and the ordered column list. The name
        // must match the CREATE INDEX statement exactly.
        _indicesAddresses.add(new TableInfo.Index("index_addresses_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        // Reads the table as it exists in the opened file. A missing table yields a description
        // with no columns, which cannot equal the expected one.
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        if (! _infoAddresses.equals(_existingAddresses)) {
          // The message gives the table and its entity class, then the expected and found
          // descriptions on separate lines. Returning here skips validation of every later table.
          return new RoomOpenHelper.ValidationResult(false, "addresses(cz.zalvidor.domain.db_room.entities.common.AddressDB).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        // Four columns with only id in the key. The empty foreign key and index sets are compared
        // too, so an index added to user_badges in the file alone would show up as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsUserBadges = new HashMap<String, TableInfo.Column>(4);
        _columnsUserBadges.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserBadges.put("block", new TableInfo.Column("block", "TEXT", true, 0, null, 1));
        _columnsUserBadges.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsUserBadges.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBadges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBadges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBadges = new TableInfo("user_badges", _columnsUserBadges, _foreignKeysUserBadges, _indicesUserBadges);
        final TableInfo _existingUserBadges = TableInfo.read(_db, "user_badges");
        if (! _infoUserBadges.equals(_existingUserBadges)) {
          return new RoomOpenHelper.ValidationResult(false, "user_badges(cz.zalvidor.domain.db_room.entities.user.BadgeDB).\n"
                  + " Expected:\n" + _infoUserBadges + "\n"
                  + " Found:\n" + _existingUserBadges);
        }
        // id has key position 1 and typeDb position 2, matching PRIMARY KEY(id, typeDb). Swapping
        // the positions would describe a different key and fail against a file built by
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategories.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("ident", new TableInfo.Column("ident", "TEXT", false, 0, null, 1));
        _columnsCategories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCategories.put("specialTypes", new TableInfo.Column("specialTypes", "TEXT", true, 0, null, 1));
        _columnsCategories.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 2, null, 1));
        _columnsCategories.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("index_categories_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(cz.zalvidor.domain.db_room.entities.categories.CategoryDB).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The only expected key column is the TEXT id at position 1, and expire is the single
        // column expected to be nullable. This table has no foreign keys itself; its children
        // declare them.
        final HashMap<String, TableInfo.Column> _columnsCreditsHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsCreditsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCreditsHistory.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsCreditsHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCreditsHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsCreditsHistory.put("amountLeft", new TableInfo.Column("amountLeft", "INTEGER", true, 0, null, 1));
        _columnsCreditsHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCreditsHistory.put("expire", new TableInfo.Column("expire", "INTEGER", false, 0, null, 1));
        _columnsCreditsHistory.put("limitedToGiftWrapping", new TableInfo.Column("limitedToGiftWrapping", "INTEGER", true, 0, null, 1));
        _columnsCreditsHistory.put("onlyForOnlineReservations", new TableInfo.Column("onlyForOnlineReservations", "INTEGER", true, 0, null, 1));
        _columnsCreditsHistory.put("minCartPriceConstraint", new TableInfo.Column("minCartPriceConstraint", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditsHistory = new TableInfo("credits_history", _columnsCreditsHistory, _foreignKeysCreditsHistory, _indicesCreditsHistory);
        final TableInfo _existingCreditsHistory = TableInfo.read(_db, "credits_history");
        if (! _infoCreditsHistory.equals(_existingCreditsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "credits_history(cz.zalvidor.domain.db_room.entities.credits.CreditsHistoryDB).\n"
                  + " Expected:\n" + _infoCreditsHistory + "\n"
                  + " Found:\n" + _existingCreditsHistory);
        }
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. So the DDL's ON UPDATE NO ACTION ON
        // DELETE CASCADE appears here as CASCADE followed by NO ACTION, the reverse of the SQL
        // text.
        final HashMap<String, TableInfo.Column> _columnsCreditsLimitedTags = new HashMap<String, TableInfo.Column>(3);
        _columnsCreditsLimitedTags.put("creditsHistoryId", new TableInfo.Column("creditsHistoryId", "TEXT", true, 1, null, 1));
        _columnsCreditsLimitedTags.put("ident", new TableInfo.Column("ident", "TEXT", true, 2, null, 1));
        _columnsCreditsLimitedTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditsLimitedTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCreditsLimitedTags.add(new TableInfo.ForeignKey("credits_history", "CASCADE", "NO ACTION",Arrays.asList("creditsHistoryId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCreditsLimitedTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditsLimitedTags = new TableInfo("credits_limited_tags", _columnsCreditsLimitedTags, _foreignKeysCreditsLimitedTags, _indicesCreditsLimitedTags);
        final TableInfo _existingCreditsLimitedTags = TableInfo.read(_db, "credits_limited_tags");
        if (! _infoCreditsLimitedTags.equals(_existingCreditsLimitedTags)) {
          return new RoomOpenHelper.ValidationResult(false, "credits_limited_tags(cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedTagDB).\n"
                  + " Expected:\n" + _infoCreditsLimitedTags + "\n"
                  + " Found:\n" + _existingCreditsLimitedTags);
        }
        // id is put first but has key position 2, while creditsHistoryId has position 1. The map
        // keeps no order, so only the positions decide the expected key.
        final HashMap<String, TableInfo.Column> _columnsCreditsLimitedCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsCreditsLimitedCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        _columnsCreditsLimitedCategories.put("creditsHistoryId", new TableInfo.Column("creditsHistoryId", "TEXT", true, 1, null, 1));
        _columnsCreditsLimitedCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCreditsLimitedCategories.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCreditsLimitedCategories.put("specialTypes", new TableInfo.Column("specialTypes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditsLimitedCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCreditsLimitedCategories.add(new TableInfo.ForeignKey("credits_history", "CASCADE", "NO ACTION",Arrays.asList("creditsHistoryId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCreditsLimitedCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditsLimitedCategories = new TableInfo("credits_limited_categories", _columnsCreditsLimitedCategories, _foreignKeysCreditsLimitedCategories, _indicesCreditsLimitedCategories);
        final TableInfo _existingCreditsLimitedCategories = TableInfo.read(_db, "credits_limited_categories");
        if (! _infoCreditsLimitedCategories.equals(_existingCreditsLimitedCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "credits_limited_categories(cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB).\n"
                  + " Expected:\n" + _infoCreditsLimitedCategories + "\n"
                  + " Found:\n" + _existingCreditsLimitedCategories);
        }
        // Three columns with the autoincrement id at position 1 and no constraints or indexes to
        // compare.
        final HashMap<String, TableInfo.Column> _columnsDebugGeoHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsDebugGeoHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDebugGeoHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDebugGeoHistory.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugGeoHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugGeoHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugGeoHistory = new TableInfo("debug_geo_history", _columnsDebugGeoHistory, _foreignKeysDebugGeoHistory, _indicesDebugGeoHistory);
        final TableInfo _existingDebugGeoHistory = TableInfo.read(_db, "debug_geo_history");
        if (! _infoDebugGeoHistory.equals(_existingDebugGeoHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "debug_geo_history(cz.zalvidor.domain.db_room.entities.debug.GeoHistoryDB).\n"
                  + " Expected:\n" + _infoDebugGeoHistory + "\n"
                  + " Found:\n" + _existingDebugGeoHistory);
        }
        // Twelve columns, one non-unique index on parentId and no foreign keys. Every column
        // except the key is expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(12);
        _columnsImages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsImages.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsImages.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 0, null, 1));
        _columnsImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsImages.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsImages.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsImages.put("colorLeft", new TableInfo.Column("colorLeft", "INTEGER", true, 0, null, 1));
        _columnsImages.put("colorRight", new TableInfo.Column("colorRight", "INTEGER", true, 0, null, 1));
        _columnsImages.put("colorTop", new TableInfo.Column("colorTop", "INTEGER", true, 0, null, 1));
        _columnsImages.put("colorBottom", new TableInfo.Column("colorBottom", "INTEGER", true, 0, null, 1));
        _columnsImages.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsImages.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(1);
        _indicesImages.add(new TableInfo.Index("index_images_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(cz.zalvidor.domain.db_room.entities.common.ImageDB).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // Unlike addresses, the key id here is expected NOT NULL because the DDL says so.
        // latitude, longitude and distance are the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsMapPremises = new HashMap<String, TableInfo.Column>(7);
        _columnsMapPremises.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMapPremises.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMapPremises.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsMapPremises.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsMapPremises.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsMapPremises.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsMapPremises.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapPremises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapPremises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapPremises = new TableInfo("map_premises", _columnsMapPremises, _foreignKeysMapPremises, _indicesMapPremises);
        final TableInfo _existingMapPremises = TableInfo.read(_db, "map_premises");
        if (! _infoMapPremises.equals(_existingMapPremises)) {
          return new RoomOpenHelper.ValidationResult(false, "map_premises(cz.zalvidor.domain.db_room.entities.map.MapPremiseDB).\n"
                  + " Expected:\n" + _infoMapPremises + "\n"
                  + " Found:\n" + _existingMapPremises);
        }
        // The imageId index is expected with the unique flag set to true, so a non-unique index
        // with the same name in the file would not match.
        final HashMap<String, TableInfo.Column> _columnsMapProducts = new HashMap<String, TableInfo.Column>(5);
        _columnsMapProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMapProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMapProducts.put("mainVariantPrice", new TableInfo.Column("mainVariantPrice", "TEXT", true, 0, null, 1));
        _columnsMapProducts.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsMapProducts.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapProducts = new HashSet<TableInfo.Index>(1);
        _indicesMapProducts.add(new TableInfo.Index("index_map_products_imageId", true, Arrays.asList("imageId")));
        final TableInfo _infoMapProducts = new TableInfo("map_products", _columnsMapProducts, _foreignKeysMapProducts, _indicesMapProducts);
        final TableInfo _existingMapProducts = TableInfo.read(_db, "map_products");
        if (! _infoMapProducts.equals(_existingMapProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "map_products(cz.zalvidor.domain.db_room.entities.map.MapProductDB).\n"
                  + " Expected:\n" + _infoMapProducts + "\n"
                  + " Found:\n" + _existingMapProducts);
        }
        // Two foreign keys are expected, one for each parent. The set has no order, so the order
        // they are added in does not matter, but each action pair must be CASCADE then NO ACTION.
        final HashMap<String, TableInfo.Column> _columnsMapJoinProductsPremises = new HashMap<String, TableInfo.Column>(2);
        _columnsMapJoinProductsPremises.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, 1));
        _columnsMapJoinProductsPremises.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapJoinProductsPremises = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMapJoinProductsPremises.add(new TableInfo.ForeignKey("map_products", "CASCADE", "NO ACTION",Arrays.asList("productId"),Arrays.asList("id")));
        _foreignKeysMapJoinProductsPremises.add(new TableInfo.ForeignKey("map_premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMapJoinProductsPremises = new HashSet<TableInfo.Index>(1);
        _indicesMapJoinProductsPremises.add(new TableInfo.Index("index_map_join_products_premises_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoMapJoinProductsPremises = new TableInfo("map_join_products_premises", _columnsMapJoinProductsPremises, _foreignKeysMapJoinProductsPremises, _indicesMapJoinProductsPremises);
        final TableInfo _existingMapJoinProductsPremises = TableInfo.read(_db, "map_join_products_premises");
        if (! _infoMapJoinProductsPremises.equals(_existingMapJoinProductsPremises)) {
          return new RoomOpenHelper.ValidationResult(false, "map_join_products_premises(cz.zalvidor.domain.db_room.entities.map.MapJoinProductPremiseDB).\n"
                  + " Expected:\n" + _infoMapJoinProductsPremises + "\n"
                  + " Found:\n" + _existingMapJoinProductsPremises);
        }
        // Both key columns are required, at positions 1 and 2. One CASCADE foreign key to
        // map_products is expected and no indexes.
        final HashMap<String, TableInfo.Column> _columnsMapProductCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsMapProductCategories.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1, null, 1));
        _columnsMapProductCategories.put("ident", new TableInfo.Column("ident", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapProductCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMapProductCategories.add(new TableInfo.ForeignKey("map_products", "CASCADE", "NO ACTION",Arrays.asList("productId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMapProductCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapProductCategories = new TableInfo("map_product_categories", _columnsMapProductCategories, _foreignKeysMapProductCategories, _indicesMapProductCategories);
        final TableInfo _existingMapProductCategories = TableInfo.read(_db, "map_product_categories");
        if (! _infoMapProductCategories.equals(_existingMapProductCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "map_product_categories(cz.zalvidor.domain.db_room.entities.map.MapProductCategoryDB).\n"
                  + " Expected:\n" + _infoMapProductCategories + "\n"
                  + " Found:\n" + _existingMapProductCategories);
        }
        // name alone is the key, at position 1. lat and lng are expected as REAL NOT NULL, unlike
        // the nullable coordinates in map_premises.
        final HashMap<String, TableInfo.Column> _columnsMapLocationSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsMapLocationSearch.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsMapLocationSearch.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsMapLocationSearch.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsMapLocationSearch.put("searchDate", new TableInfo.Column("searchDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapLocationSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapLocationSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapLocationSearch = new TableInfo("map_location_search", _columnsMapLocationSearch, _foreignKeysMapLocationSearch, _indicesMapLocationSearch);
        final TableInfo _existingMapLocationSearch = TableInfo.read(_db, "map_location_search");
        if (! _infoMapLocationSearch.equals(_existingMapLocationSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "map_location_search(cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB).\n"
                  + " Expected:\n" + _infoMapLocationSearch + "\n"
                  + " Found:\n" + _existingMapLocationSearch);
        }
        // Eight columns with id as the only key column. paidTime is expected nullable, and this
        // parent table has no foreign keys or indexes of its own.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(8);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrders.put("method", new TableInfo.Column("method", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("confirmedTime", new TableInfo.Column("confirmedTime", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("paidTime", new TableInfo.Column("paidTime", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("partiallyCanceled", new TableInfo.Column("partiallyCanceled", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("usedCredits", new TableInfo.Column("usedCredits", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(cz.zalvidor.domain.db_room.entities.orders.OrderDB).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Fourteen columns with the key id at position 1 and orderId at position 2. The three
        // name_ columns are expected nullable, matching the DDL, which leaves NOT NULL off them.
        final HashMap<String, TableInfo.Column> _columnsOrderItems = new HashMap<String, TableInfo.Column>(14);
        _columnsOrderItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrderItems.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 2, null, 1));
        _columnsOrderItems.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("variantShortName", new TableInfo.Column("variantShortName", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("canceled", new TableInfo.Column("canceled", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("vouchers", new TableInfo.Column("vouchers", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("isPaymentConfirmation", new TableInfo.Column("isPaymentConfirmation", "INTEGER", true, 0, null, 1));
        _columnsOrderItems.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        _columnsOrderItems.put("name_variantNamePolicy", new TableInfo.Column("name_variantNamePolicy", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("name_title", new TableInfo.Column("name_title", "TEXT", false, 0, null, 1));
        _columnsOrderItems.put("name_subtitle", new TableInfo.Column("name_subtitle", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderItems.add(new TableInfo.ForeignKey("orders", "CASCADE", "NO ACTION",Arrays.asList("orderId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrderItems = new HashSet<TableInfo.Index>(1);
        _indicesOrderItems.add(new TableInfo.Index("index_order_items_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoOrderItems = new TableInfo("order_items", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
        final TableInfo _existingOrderItems = TableInfo.read(_db, "order_items");
        if (! _infoOrderItems.equals(_existingOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "order_items(cz.zalvidor.domain.db_room.entities.orders.OrderItemDB).\n"
                  + " Expected:\n" + _infoOrderItems + "\n"
                  + " Found:\n" + _existingOrderItems);
        }
        // Mirrors order_items: a composite key, one CASCADE foreign key to orders, and an index on
        // orderId.
        final HashMap<String, TableInfo.Column> _columnsOrderPartners = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderPartners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrderPartners.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 2, null, 1));
        _columnsOrderPartners.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOrderPartners.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsOrderPartners.put("isReceipt", new TableInfo.Column("isReceipt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPartners = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderPartners.add(new TableInfo.ForeignKey("orders", "CASCADE", "NO ACTION",Arrays.asList("orderId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrderPartners = new HashSet<TableInfo.Index>(1);
        _indicesOrderPartners.add(new TableInfo.Index("index_order_partners_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoOrderPartners = new TableInfo("order_partners", _columnsOrderPartners, _foreignKeysOrderPartners, _indicesOrderPartners);
        final TableInfo _existingOrderPartners = TableInfo.read(_db, "order_partners");
        if (! _infoOrderPartners.equals(_existingOrderPartners)) {
          return new RoomOpenHelper.ValidationResult(false, "order_partners(cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB).\n"
                  + " Expected:\n" + _infoOrderPartners + "\n"
                  + " Found:\n" + _existingOrderPartners);
        }
        // The expected composite index lists parentId before addressId. Column order is part of
        // the comparison, so an index on (addressId, parentId) would not match.
        final HashMap<String, TableInfo.Column> _columnsPremises = new HashMap<String, TableInfo.Column>(15);
        _columnsPremises.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremises.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsPremises.put("typeDb", new TableInfo.Column("typeDb", "TEXT", true, 0, null, 1));
        _columnsPremises.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremises.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPremises.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPremises.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPremises.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPremises.put("openingHoursDescription", new TableInfo.Column("openingHoursDescription", "TEXT", true, 0, null, 1));
        _columnsPremises.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsPremises.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
        _columnsPremises.put("addressId", new TableInfo.Column("addressId", "TEXT", true, 0, null, 1));
        _columnsPremises.put("accomodation_checkinSince", new TableInfo.Column("accomodation_checkinSince", "TEXT", false, 0, null, 1));
        _columnsPremises.put("accomodation_checkinUntil", new TableInfo.Column("accomodation_checkinUntil", "TEXT", false, 0, null, 1));
        _columnsPremises.put("accomodation_checkout", new TableInfo.Column("accomodation_checkout", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremises = new HashSet<TableInfo.Index>(1);
        _indicesPremises.add(new TableInfo.Index("index_premises_parentId_addressId", false, Arrays.asList("parentId","addressId")));
        final TableInfo _infoPremises = new TableInfo("premises", _columnsPremises, _foreignKeysPremises, _indicesPremises);
        final TableInfo _existingPremises = TableInfo.read(_db, "premises");
        if (! _infoPremises.equals(_existingPremises)) {
          return new RoomOpenHelper.ValidationResult(false, "premises(cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB).\n"
                  + " Expected:\n" + _infoPremises + "\n"
                  + " Found:\n" + _existingPremises);
        }
        // The expected foreign key points at premises(id), and phone is expected as a nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPremiseContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsPremiseContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseContacts.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("web", new TableInfo.Column("web", "TEXT", true, 0, null, 1));
        _columnsPremiseContacts.put("phone", new TableInfo.Column("phone", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseContacts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPremiseContacts.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseContacts = new HashSet<TableInfo.Index>(1);
        _indicesPremiseContacts.add(new TableInfo.Index("index_premise_contacts_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseContacts = new TableInfo("premise_contacts", _columnsPremiseContacts, _foreignKeysPremiseContacts, _indicesPremiseContacts);
        final TableInfo _existingPremiseContacts = TableInfo.read(_db, "premise_contacts");
        if (! _infoPremiseContacts.equals(_existingPremiseContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_contacts(cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB).\n"
                  + " Expected:\n" + _infoPremiseContacts + "\n"
                  + " Found:\n" + _existingPremiseContacts);
        }
        // Four columns, with a foreign key and an index on premiseId, the same pair as
        // premise_contacts.
        final HashMap<String, TableInfo.Column> _columnsPremiseEquipment = new HashMap<String, TableInfo.Column>(4);
        _columnsPremiseEquipment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseEquipment.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseEquipment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPremiseEquipment.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseEquipment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPremiseEquipment.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseEquipment = new HashSet<TableInfo.Index>(1);
        _indicesPremiseEquipment.add(new TableInfo.Index("index_premise_equipment_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseEquipment = new TableInfo("premise_equipment", _columnsPremiseEquipment, _foreignKeysPremiseEquipment, _indicesPremiseEquipment);
        final TableInfo _existingPremiseEquipment = TableInfo.read(_db, "premise_equipment");
        if (! _infoPremiseEquipment.equals(_existingPremiseEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_equipment(cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB).\n"
                  + " Expected:\n" + _infoPremiseEquipment + "\n"
                  + " Found:\n" + _existingPremiseEquipment);
        }
        // Seven columns, all required except the autoincrement key, plus the usual foreign key and
        // index on premiseId.
        final HashMap<String, TableInfo.Column> _columnsPremiseHours = new HashMap<String, TableInfo.Column>(7);
        _columnsPremiseHours.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPremiseHours.put("premiseId", new TableInfo.Column("premiseId", "INTEGER", true, 0, null, 1));
        _columnsPremiseHours.put("dayNumber", new TableInfo.Column("dayNumber", "INTEGER", true, 0, null, 1));
        _columnsPremiseHours.put("morningFrom", new TableInfo.Column("morningFrom", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("morningTill", new TableInfo.Column("morningTill", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("eveningFrom", new TableInfo.Column("eveningFrom", "TEXT", true, 0, null, 1));
        _columnsPremiseHours.put("eveningTill", new TableInfo.Column("eveningTill", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiseHours = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPremiseHours.add(new TableInfo.ForeignKey("premises", "CASCADE", "NO ACTION",Arrays.asList("premiseId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPremiseHours = new HashSet<TableInfo.Index>(1);
        _indicesPremiseHours.add(new TableInfo.Index("index_premise_hours_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoPremiseHours = new TableInfo("premise_hours", _columnsPremiseHours, _foreignKeysPremiseHours, _indicesPremiseHours);
        final TableInfo _existingPremiseHours = TableInfo.read(_db, "premise_hours");
        if (! _infoPremiseHours.equals(_existingPremiseHours)) {
          return new RoomOpenHelper.ValidationResult(false, "premise_hours(cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB).\n"
                  + " Expected:\n" + _infoPremiseHours + "\n"
                  + " Found:\n" + _existingPremiseHours);
        }
        // 39 columns are expected, matching the DDL. A column added to the DDL but not here, or
        // the other way round, makes the comparison fail after a migration. No foreign keys or
        // indexes are expected on this parent table.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(39);
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProducts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsProducts.put("reservedCount", new TableInfo.Column("reservedCount", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("specialType", new TableInfo.Column("specialType", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("joke", new TableInfo.Column("joke", "TEXT", true, 0, null, 1));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProducts.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, 1));
        _columnsProducts.put("cancellationPolicy", new TableInfo.Column("cancellationPolicy", "TEXT", true, 0, null, 1));
        _columnsProducts.put("capacity", new TableInfo.Column("capacity", "TEXT", true, 0, null, 1));
        _columnsProducts.put("childrenDiscount", new TableInfo.Column("childrenDiscount", "TEXT", true, 0, null, 1));
        _columnsProducts.put("surcharge", new TableInfo.Column("surcharge", "TEXT", true, 0, null, 1));
        _columnsProducts.put("highlights", new TableInfo.Column("highlights", "TEXT", true, 0, null, 1));
        _columnsProducts.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("voucherStartTime", new TableInfo.Column("voucherStartTime", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("voucherEndTime", new TableInfo.Column("voucherEndTime", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("questionsCount", new TableInfo.Column("questionsCount", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0, null, 1));
        _columnsProducts.put("ratingsCount", new TableInfo.Column("ratingsCount", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("showVoucherValidity", new TableInfo.Column("showVoucherValidity", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("productUrl", new TableInfo.Column("productUrl", "TEXT", true, 0, null, 1));
        _columnsProducts.put("mainVariantId", new TableInfo.Column("mainVariantId", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("premiseId", new TableInfo.Column("premiseId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("travelAgencyId", new TableInfo.Column("travelAgencyId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("pickupPremiseId", new TableInfo.Column("pickupPremiseId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("serviceInformation", new TableInfo.Column("serviceInformation", "TEXT", true, 0, null, 1));
        _columnsProducts.put("partner_id", new TableInfo.Column("partner_id", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("partner_ident", new TableInfo.Column("partner_ident", "TEXT", false, 0, null, 1));
        _columnsProducts.put("partner_name", new TableInfo.Column("partner_name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("partner_email", new TableInfo.Column("partner_email", "TEXT", false, 0, null, 1));
        _columnsProducts.put("partner_phone", new TableInfo.Column("partner_phone", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("partner_description", new TableInfo.Column("partner_description", "TEXT", false, 0, null, 1));
        _columnsProducts.put("partner_web", new TableInfo.Column("partner_web", "TEXT", false, 0, null, 1));
        _columnsProducts.put("partner_url", new TableInfo.Column("partner_url", "TEXT", false, 0, null, 1));
        _columnsProducts.put("children_agesince", new TableInfo.Column("children_agesince", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("children_ageuntil", new TableInfo.Column("children_ageuntil", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(cz.zalvidor.domain.db_room.entities.detail_product.ProductDB).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // One CASCADE foreign key to products and its matching index on productId are expected.
        final HashMap<String, TableInfo.Column> _columnsProductLabels = new HashMap<String, TableInfo.Column>(4);
        _columnsProductLabels.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductLabels.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsProductLabels.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProductLabels.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductLabels = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductLabels.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION",Arrays.asList("productId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductLabels = new HashSet<TableInfo.Index>(1);
        _indicesProductLabels.add(new TableInfo.Index("index_product_labels_productId", false, Arrays.asList("productId")));
        final TableInfo _infoProductLabels = new TableInfo("product_labels", _columnsProductLabels, _foreignKeysProductLabels, _indicesProductLabels);
        final TableInfo _existingProductLabels = TableInfo.read(_db, "product_labels");
        if (! _infoProductLabels.equals(_existingProductLabels)) {
          return new RoomOpenHelper.ValidationResult(false, "product_labels(cz.zalvidor.domain.db_room.entities.detail_product.ProductLabelDB).\n"
                  + " Expected:\n" + _infoProductLabels + "\n"
                  + " Found:\n" + _existingProductLabels);
        }
        // Fifteen columns, with id at key position 1 and productId at position 2, plus an index on
        // productId for filters that leave out the rating id.
        final HashMap<String, TableInfo.Column> _columnsProductsRatings = new HashMap<String, TableInfo.Column>(15);
        _columnsProductsRatings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductsRatings.put("productId", new TableInfo.Column("productId", "INTEGER", true, 2, null, 1));
        _columnsProductsRatings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsProductsRatings.put("ratingDate", new TableInfo.Column("ratingDate", "INTEGER", true, 0, null, 1));
        _columnsProductsRatings.put("positiveText", new TableInfo.Column("positiveText", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("negativeText", new TableInfo.Column("negativeText", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("ratedProductId", new TableInfo.Column("ratedProductId", "INTEGER", true, 0, null, 1));
        _columnsProductsRatings.put("ratedProductName", new TableInfo.Column("ratedProductName", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("partnerResponseTime", new TableInfo.Column("partnerResponseTime", "INTEGER", false, 0, null, 1));
        _columnsProductsRatings.put("partnerResponse", new TableInfo.Column("partnerResponse", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("adminResponseTime", new TableInfo.Column("adminResponseTime", "INTEGER", false, 0, null, 1));
        _columnsProductsRatings.put("adminResponse", new TableInfo.Column("adminResponse", "TEXT", true, 0, null, 1));
        _columnsProductsRatings.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsRatings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductsRatings.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION",Arrays.asList("productId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductsRatings = new HashSet<TableInfo.Index>(1);
        _indicesProductsRatings.add(new TableInfo.Index("index_products_ratings_productId", false, Arrays.asList("productId")));
        final TableInfo _infoProductsRatings = new TableInfo("products_ratings", _columnsProductsRatings, _foreignKeysProductsRatings, _indicesProductsRatings);
        final TableInfo _existingProductsRatings = TableInfo.read(_db, "products_ratings");
        if (! _infoProductsRatings.equals(_existingProductsRatings)) {
          return new RoomOpenHelper.ValidationResult(false, "products_ratings(cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB).\n"
                  + " Expected:\n" + _infoProductsRatings + "\n"
                  + " Found:\n" + _existingProductsRatings);
        }
        // 51 columns with id alone as the key. productId has position 0 here because in this table
        // it is only a foreign key, unlike in products_ratings, where it is part of the key.
        final HashMap<String, TableInfo.Column> _columnsProductVariants = new HashMap<String, TableInfo.Column>(51);
        _columnsProductVariants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductVariants.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("originalPrice", new TableInfo.Column("originalPrice", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("showOriginalPrice", new TableInfo.Column("showOriginalPrice", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("contains", new TableInfo.Column("contains", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("people", new TableInfo.Column("people", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("amountMax", new TableInfo.Column("amountMax", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("maxForUser", new TableInfo.Column("maxForUser", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("transport", new TableInfo.Column("transport", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("boardingPlaces", new TableInfo.Column("boardingPlaces", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("meal", new TableInfo.Column("meal", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("restrictionText", new TableInfo.Column("restrictionText", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("restrictionEndDate", new TableInfo.Column("restrictionEndDate", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("contraindication", new TableInfo.Column("contraindication", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("contractsAndDocuments", new TableInfo.Column("contractsAndDocuments", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("variantAvailability", new TableInfo.Column("variantAvailability", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("travelRequestStart", new TableInfo.Column("travelRequestStart", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("voucherStartTime", new TableInfo.Column("voucherStartTime", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("voucherEndTime", new TableInfo.Column("voucherEndTime", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("allergens", new TableInfo.Column("allergens", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("premises", new TableInfo.Column("premises", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("dynamicRoomTypesEnabled", new TableInfo.Column("dynamicRoomTypesEnabled", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("surcharge", new TableInfo.Column("surcharge", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("typeValue", new TableInfo.Column("typeValue", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("typeComment", new TableInfo.Column("typeComment", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("variantNamePolicy", new TableInfo.Column("variantNamePolicy", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("days", new TableInfo.Column("days", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("nights", new TableInfo.Column("nights", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("eventStartTime", new TableInfo.Column("eventStartTime", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("termDurationFrom", new TableInfo.Column("termDurationFrom", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("termDurationTo", new TableInfo.Column("termDurationTo", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("automaticReservationText", new TableInfo.Column("automaticReservationText", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("hasOnlineTerms", new TableInfo.Column("hasOnlineTerms", "INTEGER", true, 0, null, 1));
        _columnsProductVariants.put("saleTypes", new TableInfo.Column("saleTypes", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("onlineTermType", new TableInfo.Column("onlineTermType", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("onlineTermDuration", new TableInfo.Column("onlineTermDuration", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("checkIn", new TableInfo.Column("checkIn", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("checkOut", new TableInfo.Column("checkOut", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("dynamic_nights_maxAdditionalNights", new TableInfo.Column("dynamic_nights_maxAdditionalNights", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("dynamic_nights_unitPrice", new TableInfo.Column("dynamic_nights_unitPrice", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("dynamic_people_beds", new TableInfo.Column("dynamic_people_beds", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("dynamic_people_extraBeds", new TableInfo.Column("dynamic_people_extraBeds", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("dynamic_people_suitableForChildren", new TableInfo.Column("dynamic_people_suitableForChildren", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("dynamic_people_maxChildrenWithoutBed", new TableInfo.Column("dynamic_people_maxChildrenWithoutBed", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariants = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductVariants.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION",Arrays.asList("productId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariants = new HashSet<TableInfo.Index>(1);
        _indicesProductVariants.add(new TableInfo.Index("index_product_variants_productId", false, Arrays.asList("productId")));
        final TableInfo _infoProductVariants = new TableInfo("product_variants", _columnsProductVariants, _foreignKeysProductVariants, _indicesProductVariants);
        final TableInfo _existingProductVariants = TableInfo.read(_db, "product_variants");
        if (! _infoProductVariants.equals(_existingProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variants(cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB).\n"
                  + " Expected:\n" + _infoProductVariants + "\n"
                  + " Found:\n" + _existingProductVariants);
        }
        // Seven columns. price, deliveryLength and deliveryDate are expected nullable, with a
        // foreign key and index on variantId.
        final HashMap<String, TableInfo.Column> _columnsProductVariantGoods3rdDeliveries = new HashMap<String, TableInfo.Column>(7);
        _columnsProductVariantGoods3rdDeliveries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("premiseCount", new TableInfo.Column("premiseCount", "INTEGER", true, 0, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("deliveryLength", new TableInfo.Column("deliveryLength", "INTEGER", false, 0, null, 1));
        _columnsProductVariantGoods3rdDeliveries.put("deliveryDate", new TableInfo.Column("deliveryDate", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariantGoods3rdDeliveries = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductVariantGoods3rdDeliveries.add(new TableInfo.ForeignKey("product_variants", "CASCADE", "NO ACTION",Arrays.asList("variantId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariantGoods3rdDeliveries = new HashSet<TableInfo.Index>(1);
        _indicesProductVariantGoods3rdDeliveries.add(new TableInfo.Index("index_product_variant_goods_3rd_deliveries_variantId", false, Arrays.asList("variantId")));
        final TableInfo _infoProductVariantGoods3rdDeliveries = new TableInfo("product_variant_goods_3rd_deliveries", _columnsProductVariantGoods3rdDeliveries, _foreignKeysProductVariantGoods3rdDeliveries, _indicesProductVariantGoods3rdDeliveries);
        final TableInfo _existingProductVariantGoods3rdDeliveries = TableInfo.read(_db, "product_variant_goods_3rd_deliveries");
        if (! _infoProductVariantGoods3rdDeliveries.equals(_existingProductVariantGoods3rdDeliveries)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variant_goods_3rd_deliveries(cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB).\n"
                  + " Expected:\n" + _infoProductVariantGoods3rdDeliveries + "\n"
                  + " Found:\n" + _existingProductVariantGoods3rdDeliveries);
        }
        // Six columns with the same variantId foreign key and index. inVoucherPrice is expected
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProductVariantGoodsDeliveries = new HashMap<String, TableInfo.Column>(6);
        _columnsProductVariantGoodsDeliveries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductVariantGoodsDeliveries.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0, null, 1));
        _columnsProductVariantGoodsDeliveries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProductVariantGoodsDeliveries.put("inVoucherPrice", new TableInfo.Column("inVoucherPrice", "INTEGER", true, 0, null, 1));
        _columnsProductVariantGoodsDeliveries.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsProductVariantGoodsDeliveries.put("deliveryLength", new TableInfo.Column("deliveryLength", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariantGoodsDeliveries = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductVariantGoodsDeliveries.add(new TableInfo.ForeignKey("product_variants", "CASCADE", "NO ACTION",Arrays.asList("variantId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariantGoodsDeliveries = new HashSet<TableInfo.Index>(1);
        _indicesProductVariantGoodsDeliveries.add(new TableInfo.Index("index_product_variant_goods_deliveries_variantId", false, Arrays.asList("variantId")));
        final TableInfo _infoProductVariantGoodsDeliveries = new TableInfo("product_variant_goods_deliveries", _columnsProductVariantGoodsDeliveries, _foreignKeysProductVariantGoodsDeliveries, _indicesProductVariantGoodsDeliveries);
        final TableInfo _existingProductVariantGoodsDeliveries = TableInfo.read(_db, "product_variant_goods_deliveries");
        if (! _infoProductVariantGoodsDeliveries.equals(_existingProductVariantGoodsDeliveries)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variant_goods_deliveries(cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB).\n"
                  + " Expected:\n" + _infoProductVariantGoodsDeliveries + "\n"
                  + " Found:\n" + _existingProductVariantGoodsDeliveries);
        }
        // Four required columns, with the foreign key to product_variants and its index.
        final HashMap<String, TableInfo.Column> _columnsProductVariantTermDurations = new HashMap<String, TableInfo.Column>(4);
        _columnsProductVariantTermDurations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsProductVariantTermDurations.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0, null, 1));
        _columnsProductVariantTermDurations.put("durationFrom", new TableInfo.Column("durationFrom", "INTEGER", true, 0, null, 1));
        _columnsProductVariantTermDurations.put("durationTo", new TableInfo.Column("durationTo", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariantTermDurations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductVariantTermDurations.add(new TableInfo.ForeignKey("product_variants", "CASCADE", "NO ACTION",Arrays.asList("variantId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariantTermDurations = new HashSet<TableInfo.Index>(1);
        _indicesProductVariantTermDurations.add(new TableInfo.Index("index_product_variant_term_durations_variantId", false, Arrays.asList("variantId")));
        final TableInfo _infoProductVariantTermDurations = new TableInfo("product_variant_term_durations", _columnsProductVariantTermDurations, _foreignKeysProductVariantTermDurations, _indicesProductVariantTermDurations);
        final TableInfo _existingProductVariantTermDurations = TableInfo.read(_db, "product_variant_term_durations");
        if (! _infoProductVariantTermDurations.equals(_existingProductVariantTermDurations)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variant_term_durations(cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB).\n"
                  + " Expected:\n" + _infoProductVariantTermDurations + "\n"
                  + " Found:\n" + _existingProductVariantTermDurations);
        }
        // Seven columns and no foreign keys or indexes; every column except the autoincrement key
        // is expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDebugPushHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsDebugPushHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDebugPushHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDebugPushHistory.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, 1));
        _columnsDebugPushHistory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsDebugPushHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDebugPushHistory.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsDebugPushHistory.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugPushHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugPushHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugPushHistory = new TableInfo("debug_push_history", _columnsDebugPushHistory, _foreignKeysDebugPushHistory, _indicesDebugPushHistory);
        final TableInfo _existingDebugPushHistory = TableInfo.read(_db, "debug_push_history");
        if (! _infoDebugPushHistory.equals(_existingDebugPushHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "debug_push_history(cz.zalvidor.domain.db_room.entities.debug.PushHistoryDB).\n"
                  + " Expected:\n" + _infoDebugPushHistory + "\n"
                  + " Found:\n" + _existingDebugPushHistory);
        }
        // key has position 1 and dbType position 2, and the separate dbType index is expected as
        // well.
        final HashMap<String, TableInfo.Column> _columnsSocialRights = new HashMap<String, TableInfo.Column>(4);
        _columnsSocialRights.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsSocialRights.put("keyTranslation", new TableInfo.Column("keyTranslation", "TEXT", true, 0, null, 1));
        _columnsSocialRights.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        _columnsSocialRights.put("dbType", new TableInfo.Column("dbType", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialRights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialRights = new HashSet<TableInfo.Index>(1);
        _indicesSocialRights.add(new TableInfo.Index("index_social_rights_dbType", false, Arrays.asList("dbType")));
        final TableInfo _infoSocialRights = new TableInfo("social_rights", _columnsSocialRights, _foreignKeysSocialRights, _indicesSocialRights);
        final TableInfo _existingSocialRights = TableInfo.read(_db, "social_rights");
        if (! _infoSocialRights.equals(_existingSocialRights)) {
          return new RoomOpenHelper.ValidationResult(false, "social_rights(cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB).\n"
                  + " Expected:\n" + _infoSocialRights + "\n"
                  + " Found:\n" + _existingSocialRights);
        }
        // Five columns with no foreign keys or indexes. dataLong and dataString are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsSyncQueueEntries = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncQueueEntries.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSyncQueueEntries.put("syncType", new TableInfo.Column("syncType", "TEXT", true, 0, null, 1));
        _columnsSyncQueueEntries.put("dataLong", new TableInfo.Column("dataLong", "INTEGER", false, 0, null, 1));
        _columnsSyncQueueEntries.put("dataString", new TableInfo.Column("dataString", "TEXT", false, 0, null, 1));
        _columnsSyncQueueEntries.put("syncDate", new TableInfo.Column("syncDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncQueueEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncQueueEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncQueueEntries = new TableInfo("sync_queue_entries", _columnsSyncQueueEntries, _foreignKeysSyncQueueEntries, _indicesSyncQueueEntries);
        final TableInfo _existingSyncQueueEntries = TableInfo.read(_db, "sync_queue_entries");
        if (! _infoSyncQueueEntries.equals(_existingSyncQueueEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_queue_entries(cz.zalvidor.domain.db_room.entities.other.SyncQueueEntryDB).\n"
                  + " Expected:\n" + _infoSyncQueueEntries + "\n"
                  + " Found:\n" + _existingSyncQueueEntries);
        }
        // Keyed by a TEXT id, and birthday is expected as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserFriends = new HashMap<String, TableInfo.Column>(4);
        _columnsUserFriends.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserFriends.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUserFriends.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUserFriends.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFriends = new TableInfo("user_friends", _columnsUserFriends, _foreignKeysUserFriends, _indicesUserFriends);
        final TableInfo _existingUserFriends = TableInfo.read(_db, "user_friends");
        if (! _infoUserFriends.equals(_existingUserFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "user_friends(cz.zalvidor.domain.db_room.entities.user.UserFriendDb).\n"
                  + " Expected:\n" + _infoUserFriends + "\n"
                  + " Found:\n" + _existingUserFriends);
        }
        // 69 columns, one nullable foreign key to voucher_deliveries and five non-unique indexes,
        // one for each CREATE INDEX on vouchers. Only the key and the core columns up to isOwner
        // are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVouchers = new HashMap<String, TableInfo.Column>(69);
        _columnsVouchers.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, 1));
        _columnsVouchers.put("deliveryId", new TableInfo.Column("deliveryId", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("variantId", new TableInfo.Column("variantId", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("variantName", new TableInfo.Column("variantName", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("pdfUrl", new TableInfo.Column("pdfUrl", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("expirationTime", new TableInfo.Column("expirationTime", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("usedTime", new TableInfo.Column("usedTime", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("canceledTime", new TableInfo.Column("canceledTime", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("refundedTime", new TableInfo.Column("refundedTime", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("customerApply", new TableInfo.Column("customerApply", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("partnerProfileId", new TableInfo.Column("partnerProfileId", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("isGift", new TableInfo.Column("isGift", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("isRatingAllowed", new TableInfo.Column("isRatingAllowed", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("typeIgnoreHidden", new TableInfo.Column("typeIgnoreHidden", "TEXT", true, 0, null, 1));
        _columnsVouchers.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
        _columnsVouchers.put("returnAddress", new TableInfo.Column("returnAddress", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("contains", new TableInfo.Column("contains", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("contraindication", new TableInfo.Column("contraindication", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("restrictionText", new TableInfo.Column("restrictionText", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("restrictionEndDate", new TableInfo.Column("restrictionEndDate", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("cancellationPolicy", new TableInfo.Column("cancellationPolicy", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("childrenDiscount", new TableInfo.Column("childrenDiscount", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("surcharge", new TableInfo.Column("surcharge", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("transport", new TableInfo.Column("transport", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("boardingPlaces", new TableInfo.Column("boardingPlaces", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("meal", new TableInfo.Column("meal", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("contractsAndDocuments", new TableInfo.Column("contractsAndDocuments", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("allergens", new TableInfo.Column("allergens", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("variantPremiseId", new TableInfo.Column("variantPremiseId", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_id", new TableInfo.Column("partner_id", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("partner_ident", new TableInfo.Column("partner_ident", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_name", new TableInfo.Column("partner_name", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_email", new TableInfo.Column("partner_email", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_phone", new TableInfo.Column("partner_phone", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("partner_description", new TableInfo.Column("partner_description", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_web", new TableInfo.Column("partner_web", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("partner_url", new TableInfo.Column("partner_url", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("humanReadable", new TableInfo.Column("humanReadable", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("machineReadable", new TableInfo.Column("machineReadable", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("isWithTime", new TableInfo.Column("isWithTime", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("isWithChildren", new TableInfo.Column("isWithChildren", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("isWithAnimals", new TableInfo.Column("isWithAnimals", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("reservationPremiseId", new TableInfo.Column("reservationPremiseId", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("expectedDeliveryDate", new TableInfo.Column("expectedDeliveryDate", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("deliveryAddressId", new TableInfo.Column("deliveryAddressId", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("sharedWith", new TableInfo.Column("sharedWith", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("giftWrappingType", new TableInfo.Column("giftWrappingType", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("giftWrappingDeliveryLabel", new TableInfo.Column("giftWrappingDeliveryLabel", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("giftWrappingDeliveryDate", new TableInfo.Column("giftWrappingDeliveryDate", "INTEGER", false, 0, null, 1));
        _columnsVouchers.put("giftWrappingDeliveryType", new TableInfo.Column("giftWrappingDeliveryType", "TEXT", false, 0, null, 1));
        _columnsVouchers.put("giftWrappingDeliveryAddressId", new TableInfo.Column("giftWrappingDeliveryAddressId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVouchers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVouchers.add(new TableInfo.ForeignKey("voucher_deliveries", "CASCADE", "NO ACTION",Arrays.asList("deliveryId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVouchers = new HashSet<TableInfo.Index>(5);
        _indicesVouchers.add(new TableInfo.Index("index_vouchers_deliveryId", false, Arrays.asList("deliveryId")));
        _indicesVouchers.add(new TableInfo.Index("index_vouchers_imageId", false, Arrays.asList("imageId")));
        _indicesVouchers.add(new TableInfo.Index("index_vouchers_reservationPremiseId", false, Arrays.asList("reservationPremiseId")));
        _indicesVouchers.add(new TableInfo.Index("index_vouchers_variantPremiseId", false, Arrays.asList("variantPremiseId")));
        _indicesVouchers.add(new TableInfo.Index("index_vouchers_deliveryAddressId", false, Arrays.asList("deliveryAddressId")));
        final TableInfo _infoVouchers = new TableInfo("vouchers", _columnsVouchers, _foreignKeysVouchers, _indicesVouchers);
        final TableInfo _existingVouchers = TableInfo.read(_db, "vouchers");
        if (! _infoVouchers.equals(_existingVouchers)) {
          return new RoomOpenHelper.ValidationResult(false, "vouchers(cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB).\n"
                  + " Expected:\n" + _infoVouchers + "\n"
                  + " Found:\n" + _existingVouchers);
        }
        // Two nullable, indexed TEXT columns and no foreign keys of its own, even though vouchers
        // and voucher_delivery_status both reference this table.
        final HashMap<String, TableInfo.Column> _columnsVoucherDeliveries = new HashMap<String, TableInfo.Column>(5);
        _columnsVoucherDeliveries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVoucherDeliveries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVoucherDeliveries.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsVoucherDeliveries.put("billingAddressId", new TableInfo.Column("billingAddressId", "TEXT", false, 0, null, 1));
        _columnsVoucherDeliveries.put("premiseId", new TableInfo.Column("premiseId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherDeliveries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherDeliveries = new HashSet<TableInfo.Index>(2);
        _indicesVoucherDeliveries.add(new TableInfo.Index("index_voucher_deliveries_billingAddressId", false, Arrays.asList("billingAddressId")));
        _indicesVoucherDeliveries.add(new TableInfo.Index("index_voucher_deliveries_premiseId", false, Arrays.asList("premiseId")));
        final TableInfo _infoVoucherDeliveries = new TableInfo("voucher_deliveries", _columnsVoucherDeliveries, _foreignKeysVoucherDeliveries, _indicesVoucherDeliveries);
        final TableInfo _existingVoucherDeliveries = TableInfo.read(_db, "voucher_deliveries");
        if (! _infoVoucherDeliveries.equals(_existingVoucherDeliveries)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_deliveries(cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB).\n"
                  + " Expected:\n" + _infoVoucherDeliveries + "\n"
                  + " Found:\n" + _existingVoucherDeliveries);
        }
        // deliveryId has key position 1 and status position 2. The expected index is on status
        // alone, and the foreign key goes back to voucher_deliveries.
        final HashMap<String, TableInfo.Column> _columnsVoucherDeliveryStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsVoucherDeliveryStatus.put("deliveryId", new TableInfo.Column("deliveryId", "INTEGER", true, 1, null, 1));
        _columnsVoucherDeliveryStatus.put("status", new TableInfo.Column("status", "TEXT", true, 2, null, 1));
        _columnsVoucherDeliveryStatus.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherDeliveryStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVoucherDeliveryStatus.add(new TableInfo.ForeignKey("voucher_deliveries", "CASCADE", "NO ACTION",Arrays.asList("deliveryId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVoucherDeliveryStatus = new HashSet<TableInfo.Index>(1);
        _indicesVoucherDeliveryStatus.add(new TableInfo.Index("index_voucher_delivery_status_status", false, Arrays.asList("status")));
        final TableInfo _infoVoucherDeliveryStatus = new TableInfo("voucher_delivery_status", _columnsVoucherDeliveryStatus, _foreignKeysVoucherDeliveryStatus, _indicesVoucherDeliveryStatus);
        final TableInfo _existingVoucherDeliveryStatus = TableInfo.read(_db, "voucher_delivery_status");
        if (! _infoVoucherDeliveryStatus.equals(_existingVoucherDeliveryStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_delivery_status(cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB).\n"
                  + " Expected:\n" + _infoVoucherDeliveryStatus + "\n"
                  + " Found:\n" + _existingVoucherDeliveryStatus);
        }
        // The last table checked: two columns with hash as the key.
        final HashMap<String, TableInfo.Column> _columnsVouchersSync = new HashMap<String, TableInfo.Column>(2);
        _columnsVouchersSync.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, 1));
        _columnsVouchersSync.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVouchersSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVouchersSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVouchersSync = new TableInfo("vouchers_sync", _columnsVouchersSync, _foreignKeysVouchersSync, _indicesVouchersSync);
        final TableInfo _existingVouchersSync = TableInfo.read(_db, "vouchers_sync");
        if (! _infoVouchersSync.equals(_existingVouchersSync)) {
          return new RoomOpenHelper.ValidationResult(false, "vouchers_sync(cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB).\n"
                  + " Expected:\n" + _infoVouchersSync + "\n"
                  + " Found:\n" + _existingVouchersSync);
        }
        // Reached only when every table matched. A successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "afaeb65219166f33a64786509ea4f210", "51010588b3b1a52d25b9c7b091346239");
    // Builds the plain SQLite open configuration: the context and file name come from the
    // DatabaseConfiguration, and the callback is the RoomOpenHelper built above, so every create,
    // upgrade and open event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The concrete SupportSQLiteOpenHelper comes from the factory that the configuration carries.
    // This class supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers every entity table name, in creation order, so that observers of those tables are
  // notified after writes. A table added to the schema but left out of this list would send no
  // notifications to queries that observe it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "addresses","user_badges","categories","credits_history","credits_limited_tags","credits_limited_categories","debug_geo_history","images","map_premises","map_products","map_join_products_premises","map_product_categories","map_location_search","orders","order_items","order_partners","premises","premise_contacts","premise_equipment","premise_hours","products","product_labels","products_ratings","product_variants","product_variant_goods_3rd_deliveries","product_variant_goods_deliveries","product_variant_term_durations","debug_push_history","social_rights","sync_queue_entries","user_friends","vouchers","voucher_deliveries","voucher_delivery_status","vouchers_sync");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign key checks are deferred inside the transaction instead of being switched off.
    final boolean _oldDisableForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // With deferred checks, violations are counted only at commit, so the deletes below can run
      // in any order. Because every table is emptied, nothing is left in violation when the
      // transaction commits.
      if (_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes run in creation order. Where foreign keys are active, deleting parents such as
      // credits_history first also cascades into their child tables, so the later child DELETEs
      // may find them already empty.
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `user_badges`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `credits_history`");
      _db.execSQL("DELETE FROM `credits_limited_tags`");
      _db.execSQL("DELETE FROM `credits_limited_categories`");
      _db.execSQL("DELETE FROM `debug_geo_history`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `map_premises`");
      _db.execSQL("DELETE FROM `map_products`");
      _db.execSQL("DELETE FROM `map_join_products_premises`");
      _db.execSQL("DELETE FROM `map_product_categories`");
      _db.execSQL("DELETE FROM `map_location_search`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `order_items`");
      _db.execSQL("DELETE FROM `order_partners`");
      _db.execSQL("DELETE FROM `premises`");
      _db.execSQL("DELETE FROM `premise_contacts`");
      _db.execSQL("DELETE FROM `premise_equipment`");
      _db.execSQL("DELETE FROM `premise_hours`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `product_labels`");
      _db.execSQL("DELETE FROM `products_ratings`");
      _db.execSQL("DELETE FROM `product_variants`");
      _db.execSQL("DELETE FROM `product_variant_goods_3rd_deliveries`");
      _db.execSQL("DELETE FROM `product_variant_goods_deliveries`");
      _db.execSQL("DELETE FROM `product_variant_term_durations`");
      _db.execSQL("DELETE FROM `debug_push_history`");
      _db.execSQL("DELETE FROM `social_rights`");
      _db.execSQL("DELETE FROM `sync_queue_entries`");
      _db.execSQL("DELETE FROM `user_friends`");
      _db.execSQL("DELETE FROM `vouchers`");
      _db.execSQL("DELETE FROM `voucher_deliveries`");
      _db.execSQL("DELETE FROM `voucher_delivery_status`");
      _db.execSQL("DELETE FROM `vouchers_sync`");
      // Marks success only after all DELETEs have run. If any statement throws, this is skipped
      // and endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure, so on the pre-Lollipop path foreign keys
      // are switched back on even if a DELETE threw.
      super.endTransaction();
      if (!_oldDisableForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // the endTransaction above did not finish it, so the vacuum is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the DAO lazily with double-checked locking. The volatile field is read without a lock
  // in the common case. When it is null, the instance lock is taken and the field checked again,
  // so two threads racing on the first call create only one CategoriesDao_Impl and both get it
  // back.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        // Second check under the lock: another thread may have finished building the DAO between
        // the unlocked read and this thread getting the lock.
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // Same pattern as categoriesDao(). The lock is this database object, which every DAO getter
  // shares, so first-time construction of different DAOs happens one at a time.
  @Override
  public CommonDao commonDao() {
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }

  // The unlocked read returns the cached CreditsHistoryDao_Impl once it exists, and the volatile
  // write inside the lock makes a fully built object visible to that read.
  @Override
  public CreditsHistoryDao creditsHistoryDao() {
    if (_creditsHistoryDao != null) {
      return _creditsHistoryDao;
    } else {
      synchronized(this) {
        if(_creditsHistoryDao == null) {
          _creditsHistoryDao = new CreditsHistoryDao_Impl(this);
        }
        return _creditsHistoryDao;
      }
    }
  }

  // Returns the one DebugDao_Impl for this database. Each DAO is constructed with this database as
  // its argument.
  @Override
  public DebugDao debugDao() {
    if (_debugDao != null) {
      return _debugDao;
    } else {
      synchronized(this) {
        if(_debugDao == null) {
          _debugDao = new DebugDao_Impl(this);
        }
        return _debugDao;
      }
    }
  }

  // Lazily creates and caches the DetailProductDao_Impl. Later calls skip the lock entirely
  // because the field is no longer null.
  @Override
  public DetailProductDao detailProductDao() {
    if (_detailProductDao != null) {
      return _detailProductDao;
    } else {
      synchronized(this) {
        if(_detailProductDao == null) {
          _detailProductDao = new DetailProductDao_Impl(this);
        }
        return _detailProductDao;
      }
    }
  }

  // Same lazy, locked construction for MapDao_Impl. The cache is never cleared, so clearAllTables
  // leaves the DAO instance in place.
  @Override
  public MapDao mapDao() {
    if (_mapDao != null) {
      return _mapDao;
    } else {
      synchronized(this) {
        if(_mapDao == null) {
          _mapDao = new MapDao_Impl(this);
        }
        return _mapDao;
      }
    }
  }

  // Returns the cached OrdersDao_Impl, building it under the instance lock on the first call only.
  @Override
  public OrdersDao ordersDao() {
    if (_ordersDao != null) {
      return _ordersDao;
    } else {
      synchronized(this) {
        if(_ordersDao == null) {
          _ordersDao = new OrdersDao_Impl(this);
        }
        return _ordersDao;
      }
    }
  }

  // Lazily builds SocialRightsDao_Impl. Competing first calls wait on the shared instance lock and
  // then reuse the instance stored by whichever thread got there first.
  @Override
  public SocialRightsDao socialRightsDao() {
    if (_socialRightsDao != null) {
      return _socialRightsDao;
    } else {
      synchronized(this) {
        if(_socialRightsDao == null) {
          _socialRightsDao = new SocialRightsDao_Impl(this);
        }
        return _socialRightsDao;
      }
    }
  }

  // Same double-checked pattern for SyncQueueEntriesDao_Impl. The value returned from inside the
  // lock is the field, never a second new instance.
  @Override
  public SyncQueueEntriesDao syncQueueEntriesDao() {
    if (_syncQueueEntriesDao != null) {
      return _syncQueueEntriesDao;
    } else {
      synchronized(this) {
        if(_syncQueueEntriesDao == null) {
          _syncQueueEntriesDao = new SyncQueueEntriesDao_Impl(this);
        }
        return _syncQueueEntriesDao;
      }
    }
  }

  // Returns the shared UserDao_Impl. It is constructed the first time this method runs and reused
  // for the life of the database object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The last lazy getter, for VouchersDao_Impl. Like the others, it reads the volatile field once
  // outside the lock before falling back to the synchronized check.
  @Override
  public VouchersDao vouchersDao() {
    if (_vouchersDao != null) {
      return _vouchersDao;
    } else {
      synchronized(this) {
        if(_vouchersDao == null) {
          _vouchersDao = new VouchersDao_Impl(this);
        }
        return _vouchersDao;
      }
    }
  }
}
