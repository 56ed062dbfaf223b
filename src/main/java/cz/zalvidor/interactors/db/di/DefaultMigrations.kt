/*
 * Upgrades the app's Room database from schema version 3 up to 50, one step at a time. Each step
 * is a Migration object whose migrate method runs fixed SQL against the database. Some steps also
 * reset stored map or user settings through interactors looked up from Koin, before any SQL runs.
 * getMigrations hands every step to the Room builder as one array, and Room chains the steps from
 * the installed version to the target version. Many steps drop and recreate tables, which throws
 * away any rows cached in them; the ALTER TABLE steps keep existing rows and fill the new columns
 * with defaults.
 */
package cz.zalvidor.interactors.db.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.interactors.user.UserInteractor
import cz.zalvidor.utils.wrappers.DateWrapper
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A singleton holding every migration step as a property. It implements KoinComponent so that the
 * `by inject()` delegates inside the migrate bodies can reach the Koin container. That container
 * must already be started before Room opens and upgrades the database, or the first use of an
 * injected interactor fails.
 */
object DefaultMigrations : KoinComponent {

    /**
     * Step from version 3 to 4: resets the stored map-deal update date, recreates `images` and
     * creates the four `map_*` tables. Any image rows from version 3 are lost because the table is
     * dropped first.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The `by inject()` delegate is lazy, so the Koin lookup happens on the next line at
            // first use, not here.
            val mapInteractor: MapInteractor by inject()
            //reset last map deal update
            mapInteractor.saveDate("PREF_LAST_MAP_DEAL_UPDATE", DateWrapper.fromTimestamp(0L))
            // `apply` runs the block with db as receiver, so each bare execSQL call below goes to
            // this database, in the order written.
            db.apply {
                // Dropping first makes the CREATE below produce exactly this column list, whatever
                // shape an older `images` table had; IF EXISTS keeps the step from failing when
                // there is no such table.
                execSQL("DROP TABLE IF EXISTS `images`")
                // The foreign key names `map_products`, which is only created further down; SQLite
                // accepts a reference to a table that does not exist yet and checks it only when
                // rows are written. With ON DELETE CASCADE, deleting a map product removes the
                // image whose parentId equals that product's imageId.
                execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `colorLeft` INTEGER NOT NULL, `colorRight` INTEGER NOT NULL, `colorTop` INTEGER NOT NULL, `colorBottom` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `map_products`(`imageId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Unique on parentId, so in this version each parent key can own at most one image
                // row.
                execSQL("CREATE UNIQUE INDEX `index_images_parentId` ON `images` (`parentId`)")
                // latitude, longitude and distance are nullable, so a premise can be stored
                // without a position or distance.
                execSQL("CREATE TABLE IF NOT EXISTS `map_premises` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `address` TEXT NOT NULL, `distance` INTEGER, PRIMARY KEY(`id`))")
                execSQL("CREATE TABLE IF NOT EXISTS `map_products` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mainVariantPrice` TEXT NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The unique index on imageId is also what lets `images` use it as a foreign key
                // target, since SQLite requires a referenced parent column to be a primary key or
                // to have a unique index.
                execSQL("CREATE UNIQUE INDEX `index_map_products_imageId` ON `map_products` (`imageId`)")
                // Join table for the many-to-many link between map products and premises. The
                // composite key stops the same product–premise pair from appearing twice, and
                // either side being deleted removes the link rows.
                execSQL("CREATE TABLE IF NOT EXISTS `map_join_products_premises` (`productId` INTEGER NOT NULL, `premiseId` INTEGER NOT NULL, PRIMARY KEY(`productId`, `premiseId`), FOREIGN KEY(`productId`) REFERENCES `map_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premiseId`) REFERENCES `map_premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The composite primary key already serves lookups by productId; this separate
                // index covers lookups by premiseId, the second key column.
                execSQL("CREATE  INDEX `index_map_join_products_premises_premiseId` ON `map_join_products_premises` (`premiseId`)")
                // Each product can hold many category idents, but each (productId, ident) pair
                // only once.
                execSQL("CREATE TABLE IF NOT EXISTS `map_product_categories` (`productId` INTEGER NOT NULL, `ident` TEXT NOT NULL, PRIMARY KEY(`productId`, `ident`), FOREIGN KEY(`productId`) REFERENCES `map_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
        }
    }

    /**
     * Step from version 4 to 5: resets the map-deal date again, rebuilds `images` without its
     * foreign key and adds the feed product tables. Existing image rows are discarded.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val mapInteractor: MapInteractor by inject()
            //reset last map deal update
            mapInteractor.saveDate("PREF_LAST_MAP_DEAL_UPDATE", DateWrapper.fromTimestamp(0L))
            // Dropping the table also removes its indexes in SQLite, so the DROP INDEX after it
            // finds nothing; IF EXISTS keeps that from being an error.
            db.apply {
                execSQL("DROP TABLE IF EXISTS `images`")
                execSQL("DROP INDEX IF EXISTS `index_images_parentId`")

                // This version adds typeDb and has no foreign key, so image rows are no longer
                // deleted by cascade when a map product goes away.
                execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `colorLeft` INTEGER NOT NULL, `colorRight` INTEGER NOT NULL, `colorTop` INTEGER NOT NULL, `colorBottom` INTEGER NOT NULL)")
                // The index is no longer unique, so from here on one parentId can have several
                // image rows, for example two rows sharing parentId but with different typeDb
                // values.
                execSQL("CREATE  INDEX `index_images_parentId` ON `images` (`parentId`)")
                // Feed products use a TEXT id as primary key, separate from the INTEGER productId
                // column; rating and favourite are nullable.
                execSQL("CREATE TABLE IF NOT EXISTS `feed_products` (`id` TEXT NOT NULL, `productId` INTEGER NOT NULL, `typeDb` TEXT NOT NULL, `name` TEXT NOT NULL, `mainVariantPrice` TEXT NOT NULL, `rating` REAL, `location` TEXT NOT NULL, `status` TEXT NOT NULL, `equipments` TEXT NOT NULL, `favourite` INTEGER, `position` INTEGER NOT NULL, `imageId` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Unique for now; the 5 to 6 step replaces it with a non-unique index.
                execSQL("CREATE UNIQUE INDEX `index_feed_products_imageId` ON `feed_products` (`imageId`)")
                // Labels hang off a feed product's TEXT id and are removed along with it by the
                // cascade.
                execSQL("CREATE TABLE IF NOT EXISTS `feed_product_labels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`productId`) REFERENCES `feed_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_feed_product_labels_productId` ON `feed_product_labels` (`productId`)")
            }
        }
    }

    /**
     * Step from version 5 to 6: swaps the unique imageId index on `feed_products` for a plain one
     * and keeps all rows.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // The old index has to go first, because an index with the same name cannot be
                // created while it still exists.
                execSQL("DROP INDEX IF EXISTS `index_feed_products_imageId`")
                // Without UNIQUE, two feed products may now share one imageId; with the old index
                // that insert would have failed.
                execSQL("CREATE INDEX `index_feed_products_imageId` ON `feed_products` (`imageId`)")
            }
        }
    }

    /**
     * Step from version 6 to 7: adds one table keyed by `key`. The 18 to 19 step later drops it
     * and replaces it with `social_rights`.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `facebook_rights` (`key` TEXT NOT NULL, `keyTranslation` TEXT NOT NULL, `required` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        }
    }

    /**
     * Step from version 7 to 8: adds a queue table whose rows carry a type, an optional long and
     * an optional string payload, and a required syncDate.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes SQLite never reuse an id, even after the row with the highest id
            // has been deleted.
            db.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `syncType` TEXT NOT NULL, `dataLong` INTEGER, `dataString` TEXT, `syncDate` INTEGER NOT NULL)")
        }
    }

    /**
     * Step from version 8 to 9: adds a shared `addresses` table that other rows point to through
     * parentId and typeDb.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `name` TEXT NOT NULL, `company` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `cityPart` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `countryIso` TEXT NOT NULL, `countryName` TEXT NOT NULL)")
            // There is no foreign key, so nothing cascades; rows are looked up through this index
            // on parentId.
            db.execSQL("CREATE  INDEX `index_addresses_parentId` ON `addresses` (`parentId`)")
        }
    }

    /**
     * Step from version 9 to 10: extends `images` and creates the premise and full product tables,
     * including their child tables.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite only accepts ADD COLUMN ... NOT NULL when a non-null DEFAULT is given; every
            // existing image row gets that default, and isMain gets 0 on the next line.
            db.execSQL("ALTER TABLE images ADD description TEXT NOT NULL DEFAULT \"\"")
            db.execSQL("ALTER TABLE images ADD isMain INTEGER NOT NULL DEFAULT 0")

            // Unlike `map_premises`, here latitude and longitude are NOT NULL, and addressId links
            // to an `addresses` row only by value, with no foreign key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `premises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT NOT NULL, `typeDb` TEXT NOT NULL, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `openingHoursDescription` TEXT NOT NULL, `active` INTEGER NOT NULL, `distance` INTEGER, `addressId` TEXT NOT NULL)")
            // One index over (parentId, addressId) serves lookups on parentId alone and on both
            // columns together, but not on addressId alone.
            db.execSQL("CREATE  INDEX `index_premises_parentId_addressId` ON `premises` (`parentId`, `addressId`)")
            // The contacts, equipment and hours tables below all reference the AUTOINCREMENT id of
            // `premises`, not its premiseId column, and are removed by cascade with their premise.
            db.execSQL("CREATE TABLE IF NOT EXISTS `premise_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `web` TEXT NOT NULL, `phone` INTEGER, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_premise_contacts_premiseId` ON `premise_contacts` (`premiseId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `premise_equipment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_premise_equipment_premiseId` ON `premise_equipment` (`premiseId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `premise_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `premiseId` INTEGER NOT NULL, `dayNumber` INTEGER NOT NULL, `morningFrom` TEXT NOT NULL, `morningTill` TEXT NOT NULL, `eveningFrom` TEXT NOT NULL, `eveningTill` TEXT NOT NULL, FOREIGN KEY(`premiseId`) REFERENCES `premises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_premise_hours_premiseId` ON `premise_hours` (`premiseId`)")

            // Product ids come from the data itself (no AUTOINCREMENT). mainVariantId is nullable,
            // while imageId, premiseId and travelAgencyId are required TEXT keys with no foreign
            // key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `category` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `reservedCount` INTEGER NOT NULL, `specialType` INTEGER NOT NULL, `joke` TEXT NOT NULL, `description` TEXT NOT NULL, `conditions` TEXT NOT NULL, `cancellationPolicy` TEXT NOT NULL, `capacity` TEXT NOT NULL, `childrenDiscount` TEXT NOT NULL, `surcharge` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `voucherStartTime` INTEGER NOT NULL, `voucherEndTime` INTEGER NOT NULL, `questionsCount` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `ratingsCount` INTEGER NOT NULL, `showVoucherValidity` INTEGER NOT NULL, `productUrl` TEXT NOT NULL, `mainVariantId` INTEGER, `imageId` TEXT NOT NULL, `premiseId` TEXT NOT NULL, `travelAgencyId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // Primary key is id alone here; the 10 to 11 step rebuilds this table with a composite
            // key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `products_ratings` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingDate` INTEGER NOT NULL, `positiveText` TEXT NOT NULL, `negativeText` TEXT NOT NULL, `ratedProductId` INTEGER NOT NULL, `ratedProductName` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `partnerResponseTime` INTEGER, `partnerResponse` TEXT NOT NULL, `adminResponseTime` INTEGER, `adminResponse` TEXT NOT NULL, `imageId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_products_ratings_productId` ON `products_ratings` (`productId`)")
            // Variants cascade away with their product. The columns listed here are what the ALTER
            // steps 19 to 21 and 24 to 25 add to, until 25 to 26 rebuilds the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `price` TEXT NOT NULL, `originalPrice` TEXT NOT NULL, `showOriginalPrice` INTEGER NOT NULL, `contains` TEXT NOT NULL, `people` INTEGER, `amountMax` INTEGER NOT NULL, `maxForUser` INTEGER, `transport` TEXT NOT NULL, `boardingPlaces` TEXT NOT NULL, `meal` TEXT NOT NULL, `restrictionText` TEXT NOT NULL, `restrictionEndDate` INTEGER, `contraindication` TEXT NOT NULL, `contractsAndDocuments` TEXT NOT NULL, `position` INTEGER NOT NULL, `variantAvailability` TEXT NOT NULL, `imageId` TEXT NOT NULL, `size` TEXT, `sizeComment` TEXT, `color` TEXT, `variantNamePolicy` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `days` INTEGER, `nights` INTEGER, `eventStartTime` INTEGER, `termDurationFrom` INTEGER, `termDurationTo` INTEGER, `automaticReservationText` INTEGER NOT NULL, `hasOnlineTerms` INTEGER NOT NULL, `saleTypes` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_product_variants_productId` ON `product_variants` (`productId`)")

            // The three variant child tables below each cascade from `product_variants`, so
            // deleting one product removes its variants and, through them, these rows as well.
            db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_term_durations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `durationFrom` INTEGER NOT NULL, `durationTo` INTEGER NOT NULL, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_product_variant_term_durations_variantId` ON `product_variant_term_durations` (`variantId`)")

            // price and deliveryLength are nullable, while inVoucherPrice is required.
            db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inVoucherPrice` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_product_variant_goods_deliveries_variantId` ON `product_variant_goods_deliveries` (`variantId`)")

            // Same shape as the table above plus premiseCount and a nullable deliveryDate.
            db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_3rd_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `premiseCount` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, `deliveryDate` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_product_variant_goods_3rd_deliveries_variantId` ON `product_variant_goods_3rd_deliveries` (`variantId`)")
        }
    }

    /**
     * Step from version 10 to 11: rebuilds `products_ratings` with a composite primary key. All
     * stored ratings are discarded.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The index is dropped by name before the table, so that the CREATE INDEX below, which
            // has no IF NOT EXISTS, does not collide with a leftover index.
            db.execSQL("DROP INDEX IF EXISTS `index_products_ratings_productId`")
            db.execSQL("DROP TABLE IF EXISTS `products_ratings`")
            // The key is now (id, productId): rating id 7 can be stored once under product 1 and
            // once under product 2, which the old single-column key rejected.
            db.execSQL("CREATE TABLE IF NOT EXISTS `products_ratings` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingDate` INTEGER NOT NULL, `positiveText` TEXT NOT NULL, `negativeText` TEXT NOT NULL, `ratedProductId` INTEGER NOT NULL, `ratedProductName` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `partnerResponseTime` INTEGER, `partnerResponse` TEXT NOT NULL, `adminResponseTime` INTEGER, `adminResponse` TEXT NOT NULL, `imageId` TEXT, PRIMARY KEY(`id`, `productId`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE  INDEX `index_products_ratings_productId` ON `products_ratings` (`productId`)")
        }
    }

    /**
     * Step from version 11 to 12: adds six independent tables with no foreign keys; no existing
     * table is touched.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `user_badges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `block` TEXT NOT NULL, `type` TEXT NOT NULL, `count` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `user_notifications` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `targetUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `feedPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // One row per product, keyed by productId, so a second insert for the same product
            // conflicts instead of adding a row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `product_impressions` (`productId` INTEGER NOT NULL, `userClicked` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
            // Keyed by name, so each place name is stored once, together with its coordinates and
            // the time it was searched.
            db.execSQL("CREATE TABLE IF NOT EXISTS `map_location_search` (`name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `searchDate` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            // This table and the next store free-form history rows with AUTOINCREMENT ids.
            db.execSQL("CREATE TABLE IF NOT EXISTS `debug_geo_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `debug_push_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `received` INTEGER NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `link` TEXT NOT NULL)")
        }
    }

    /**
     * Step from version 12 to 13: resets a user setting and the map animation flag, then creates
     * the order tables.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val mapInteractor: MapInteractor by inject()
            val userInteractor: UserInteractor by inject()

            // The injected interactors are only used for these two calls; both run before any SQL
            // below.
            userInteractor.setMunicipalityId(0)
            //reset map animation flag
            mapInteractor.saveAnimatedMapFlag(false)

            db.apply {
                // Orders use their own ids as primary key; paidTime is the only nullable column,
                // so an order can be stored before it is paid.
                execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `method` INTEGER NOT NULL, `confirmedTime` INTEGER NOT NULL, `paidTime` INTEGER, `canceled` INTEGER NOT NULL, `partiallyCanceled` INTEGER NOT NULL, `usedCredits` INTEGER NOT NULL, `totalPrice` TEXT NOT NULL, PRIMARY KEY(`id`))")

                // Items are keyed by (id, orderId), so the same item id may appear under different
                // orders, and deleting an order cascades to its items. The name_ columns are
                // nullable as a group.
                execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `variantShortName` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `amount` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `vouchers` TEXT NOT NULL, `isPaymentConfirmation` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `name_variantNamePolicy` TEXT, `name_title` TEXT, `name_subtitle` TEXT, PRIMARY KEY(`id`, `orderId`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_order_items_orderId` ON `order_items` (`orderId`)")

                // Partners follow the same pattern as items: composite key with orderId, cascade
                // on order delete, plus an index for lookups by orderId.
                execSQL("CREATE TABLE IF NOT EXISTS `order_partners` (`id` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `isReceipt` INTEGER NOT NULL, PRIMARY KEY(`id`, `orderId`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_order_partners_orderId` ON `order_partners` (`orderId`)")
            }
        }
    }

    /**
     * Step from version 13 to 14: creates a four-level filter hierarchy. Filters own ranges and
     * available values, and available values own group values, each level cascading from its
     * parent.
     */
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // categoryId has no foreign key, so filters are tied to a category only by this
                // value and the index on the next line.
                execSQL("CREATE TABLE IF NOT EXISTS `category_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, `prompt` TEXT NOT NULL, `resetLabel` TEXT NOT NULL, `description` TEXT NOT NULL, `step` REAL, `minimum` REAL, `maximum` REAL)")
                execSQL("CREATE  INDEX `index_category_filters_categoryId` ON `category_filters` (`categoryId`)")

                // rangeFrom and rangeTo are both nullable, so a range can be open at either end.
                execSQL("CREATE TABLE IF NOT EXISTS `category_filter_ranges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterId` INTEGER NOT NULL, `rangeFrom` REAL, `rangeTo` REAL, `label` TEXT NOT NULL, FOREIGN KEY(`filterId`) REFERENCES `category_filters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_category_filter_ranges_filterId` ON `category_filter_ranges` (`filterId`)")

                execSQL("CREATE TABLE IF NOT EXISTS `category_available_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterId` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, FOREIGN KEY(`filterId`) REFERENCES `category_filters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_category_available_values_filterId` ON `category_available_values` (`filterId`)")

                // This level references `category_available_values`, so deleting a filter removes
                // its values and then, through them, their group values.
                execSQL("CREATE TABLE IF NOT EXISTS `category_group_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `availableValueId` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, FOREIGN KEY(`availableValueId`) REFERENCES `category_available_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_category_group_values_availableValueId` ON `category_group_values` (`availableValueId`)")
            }
        }
    }

    /**
     * Step from version 14 to 15: sets groupId to 0, resets the map animation flag and creates the
     * voucher tables.
     */
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val mapInteractor: MapInteractor by inject()
            val userInteractor: UserInteractor by inject()

            // groupId is a settable property on the interactor; the 39 to 40 step reads it back as
            // nullable.
            userInteractor.groupId = 0
            mapInteractor.saveAnimatedMapFlag(false)

            db.apply {
                // `vouchers` is keyed by hash. Its optional deliveryId references
                // `voucher_deliveries`, created a few lines down; SQLite accepts this order
                // because it only checks the parent when rows are written. A NULL deliveryId is
                // not checked at all.
                execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`hash` TEXT NOT NULL, `deliveryId` INTEGER, `productId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `title` TEXT NOT NULL, `variantName` TEXT NOT NULL, `url` TEXT NOT NULL, `pdfUrl` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `usedTime` INTEGER, `canceledTime` INTEGER, `refundedTime` INTEGER, `modifiedTime` INTEGER NOT NULL, `customerApply` TEXT NOT NULL, `partnerProfileId` INTEGER NOT NULL, `isGift` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `rating` INTEGER, `isRatingAllowed` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `type` TEXT NOT NULL, `typeIgnoreHidden` TEXT NOT NULL, `returnAddress` TEXT, `contains` TEXT, `contraindication` TEXT, `restrictionText` TEXT, `restrictionEndDate` INTEGER, `conditions` TEXT, `cancellationPolicy` TEXT, `childrenDiscount` TEXT, `surcharge` TEXT, `transport` TEXT, `boardingPlaces` TEXT, `meal` TEXT, `contractsAndDocuments` TEXT, `variantPremiseId` TEXT, `ident` TEXT, `name` TEXT, `email` TEXT, `phone` INTEGER, `description` TEXT, `web` TEXT, `humanReadable` TEXT, `machineReadable` TEXT, `start` INTEGER, `end` INTEGER, `isWithTime` INTEGER, `isWithChildren` INTEGER, `isWithAnimals` INTEGER, `note` TEXT, `reservationPremiseId` TEXT, `expectedDeliveryDate` INTEGER, `deliveryAddressId` TEXT, PRIMARY KEY(`hash`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_vouchers_deliveryId` ON `vouchers` (`deliveryId`)")
                execSQL("CREATE  INDEX `index_vouchers_imageId` ON `vouchers` (`imageId`)")
                execSQL("CREATE  INDEX `index_vouchers_reservationPremiseId` ON `vouchers` (`reservationPremiseId`)")
                execSQL("CREATE  INDEX `index_vouchers_variantPremiseId` ON `vouchers` (`variantPremiseId`)")
                execSQL("CREATE  INDEX `index_vouchers_deliveryAddressId` ON `vouchers` (`deliveryAddressId`)")

                // The address and premise columns here are nullable TEXT with indexes but no
                // foreign keys.
                execSQL("CREATE TABLE IF NOT EXISTS `voucher_deliveries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `billingAddressId` TEXT, `premiseId` TEXT, PRIMARY KEY(`id`))")
                execSQL("CREATE  INDEX `index_voucher_deliveries_billingAddressId` ON `voucher_deliveries` (`billingAddressId`)")
                execSQL("CREATE  INDEX `index_voucher_deliveries_premiseId` ON `voucher_deliveries` (`premiseId`)")

                // Keyed by (deliveryId, status), so each delivery records each status once with
                // the time it was reached.
                execSQL("CREATE TABLE IF NOT EXISTS `voucher_delivery_status` (`deliveryId` INTEGER NOT NULL, `status` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`deliveryId`, `status`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_voucher_delivery_status_status` ON `voucher_delivery_status` (`status`)")

                // A separate hash and purchaseTime table with no foreign key to `vouchers`.
                execSQL("CREATE TABLE IF NOT EXISTS `vouchers_sync` (`hash` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`hash`))")
            }
        }
    }

    /**
     * Step from version 15 to 16: adds two required label columns to `category_filters`, keeping
     * all rows.
     */
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // Existing filter rows get the given default for fromLabel and, on the next line,
                // for toLabel.
                execSQL("ALTER TABLE category_filters ADD fromLabel TEXT NOT NULL DEFAULT \"\"")
                execSQL("ALTER TABLE category_filters ADD toLabel TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 16 to 17: repeats the groupId and map flag reset, then drops and rebuilds
     * the voucher and product tables with their new columns. All cached vouchers, products,
     * variants and ratings are discarded.
     */
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val mapInteractor: MapInteractor by inject()
            val userInteractor: UserInteractor by inject()

            // Same values as the 14 to 15 step, so a user passing through both steps ends with
            // groupId 0 either way.
            userInteractor.groupId = 0
            mapInteractor.saveAnimatedMapFlag(false)

            db.apply {
                //drop old tables and indices, then recreate them
                execSQL("DROP TABLE IF EXISTS `vouchers`")
                // Dropping a table also drops its indexes in SQLite, so the DROP INDEX lines below
                // only act on indexes that somehow survived; IF EXISTS keeps each of them from
                // failing.
                execSQL("DROP TABLE IF EXISTS `voucher_deliveries`")
                execSQL("DROP TABLE IF EXISTS `voucher_delivery_status`")
                execSQL("DROP INDEX IF EXISTS `index_vouchers_deliveryId`")
                execSQL("DROP INDEX IF EXISTS `index_vouchers_imageId`")
                execSQL("DROP INDEX IF EXISTS `index_vouchers_reservationPremiseId`")
                execSQL("DROP INDEX IF EXISTS `index_vouchers_deliveryAddressId`")
                execSQL("DROP INDEX IF EXISTS `index_voucher_deliveries_billingAddressId`")
                execSQL("DROP INDEX IF EXISTS `index_voucher_deliveries_premiseId`")
                execSQL("DROP INDEX IF EXISTS `index_voucher_delivery_status_status`")


                // The product family is dropped in full, including the three variant child tables
                // and their indexes.
                execSQL("DROP TABLE IF EXISTS `products`")
                execSQL("DROP TABLE IF EXISTS `products_ratings`")
                execSQL("DROP TABLE IF EXISTS `product_variants`")
                execSQL("DROP TABLE IF EXISTS `product_variant_term_durations`")
                execSQL("DROP TABLE IF EXISTS `product_variant_goods_deliveries`")
                execSQL("DROP TABLE IF EXISTS `product_variant_goods_3rd_deliveries`")
                execSQL("DROP INDEX IF EXISTS `index_products_ratings_productId`")
                execSQL("DROP INDEX IF EXISTS `index_product_variants_productId`")
                execSQL("DROP INDEX IF EXISTS `index_product_variant_term_durations_variantId`")
                execSQL("DROP INDEX IF EXISTS `index_product_variant_goods_3rd_deliveries_variantId`")

                // Compared with version 10, partnerName is gone and the partner_ columns take its
                // place; all partner_ columns are nullable.
                execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `category` TEXT NOT NULL, `reservedCount` INTEGER NOT NULL, `specialType` INTEGER NOT NULL, `joke` TEXT NOT NULL, `description` TEXT NOT NULL, `conditions` TEXT NOT NULL, `cancellationPolicy` TEXT NOT NULL, `capacity` TEXT NOT NULL, `childrenDiscount` TEXT NOT NULL, `surcharge` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `voucherStartTime` INTEGER NOT NULL, `voucherEndTime` INTEGER NOT NULL, `questionsCount` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `ratingsCount` INTEGER NOT NULL, `showVoucherValidity` INTEGER NOT NULL, `productUrl` TEXT NOT NULL, `mainVariantId` INTEGER, `imageId` TEXT NOT NULL, `premiseId` TEXT NOT NULL, `travelAgencyId` TEXT NOT NULL, `partner_id` INTEGER, `partner_ident` TEXT, `partner_name` TEXT, `partner_email` TEXT, `partner_phone` INTEGER, `partner_description` TEXT, `partner_web` TEXT, `partner_url` TEXT, PRIMARY KEY(`id`))")
                // Recreated with the composite key introduced in the 10 to 11 step, so that shape
                // is kept.
                execSQL("CREATE TABLE IF NOT EXISTS `products_ratings` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `ratingDate` INTEGER NOT NULL, `positiveText` TEXT NOT NULL, `negativeText` TEXT NOT NULL, `ratedProductId` INTEGER NOT NULL, `ratedProductName` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `partnerResponseTime` INTEGER, `partnerResponse` TEXT NOT NULL, `adminResponseTime` INTEGER, `adminResponse` TEXT NOT NULL, `imageId` TEXT, PRIMARY KEY(`id`, `productId`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_products_ratings_productId` ON `products_ratings` (`productId`)")
                // Adds the required allergens column; any later change to this table needs either
                // an ALTER with a default or another rebuild.
                execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `price` TEXT NOT NULL, `originalPrice` TEXT NOT NULL, `showOriginalPrice` INTEGER NOT NULL, `contains` TEXT NOT NULL, `people` INTEGER, `amountMax` INTEGER NOT NULL, `maxForUser` INTEGER, `transport` TEXT NOT NULL, `boardingPlaces` TEXT NOT NULL, `meal` TEXT NOT NULL, `restrictionText` TEXT NOT NULL, `restrictionEndDate` INTEGER, `contraindication` TEXT NOT NULL, `contractsAndDocuments` TEXT NOT NULL, `position` INTEGER NOT NULL, `variantAvailability` TEXT NOT NULL, `allergens` TEXT NOT NULL, `imageId` TEXT NOT NULL, `size` TEXT, `sizeComment` TEXT, `color` TEXT, `variantNamePolicy` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `days` INTEGER, `nights` INTEGER, `eventStartTime` INTEGER, `termDurationFrom` INTEGER, `termDurationTo` INTEGER, `automaticReservationText` INTEGER NOT NULL, `hasOnlineTerms` INTEGER NOT NULL, `saleTypes` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_product_variants_productId` ON `product_variants` (`productId`)")
                execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_3rd_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `premiseCount` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, `deliveryDate` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_product_variant_goods_3rd_deliveries_variantId` ON `product_variant_goods_3rd_deliveries` (`variantId`)")
                execSQL("CREATE TABLE IF NOT EXISTS `product_variant_goods_deliveries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `name` TEXT NOT NULL, `inVoucherPrice` INTEGER NOT NULL, `price` TEXT, `deliveryLength` INTEGER, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_product_variant_goods_deliveries_variantId` ON `product_variant_goods_deliveries` (`variantId`)")
                execSQL("CREATE TABLE IF NOT EXISTS `product_variant_term_durations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `variantId` INTEGER NOT NULL, `durationFrom` INTEGER NOT NULL, `durationTo` INTEGER NOT NULL, FOREIGN KEY(`variantId`) REFERENCES `product_variants`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_product_variant_term_durations_variantId` ON `product_variant_term_durations` (`variantId`)")


                // Adds allergens and the partner_ columns, and no longer has the ident, name,
                // email, phone, description and web columns of the version 15 table.
                execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`hash` TEXT NOT NULL, `deliveryId` INTEGER, `productId` INTEGER NOT NULL, `variantId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `title` TEXT NOT NULL, `variantName` TEXT NOT NULL, `url` TEXT NOT NULL, `pdfUrl` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `usedTime` INTEGER, `canceledTime` INTEGER, `refundedTime` INTEGER, `modifiedTime` INTEGER NOT NULL, `customerApply` TEXT NOT NULL, `partnerProfileId` INTEGER NOT NULL, `isGift` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `rating` INTEGER, `isRatingAllowed` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `type` TEXT NOT NULL, `typeIgnoreHidden` TEXT NOT NULL, `returnAddress` TEXT, `contains` TEXT, `contraindication` TEXT, `restrictionText` TEXT, `restrictionEndDate` INTEGER, `conditions` TEXT, `cancellationPolicy` TEXT, `childrenDiscount` TEXT, `surcharge` TEXT, `transport` TEXT, `boardingPlaces` TEXT, `meal` TEXT, `contractsAndDocuments` TEXT, `allergens` TEXT, `variantPremiseId` TEXT, `partner_id` INTEGER, `partner_ident` TEXT, `partner_name` TEXT, `partner_email` TEXT, `partner_phone` INTEGER, `partner_description` TEXT, `partner_web` TEXT, `partner_url` TEXT, `humanReadable` TEXT, `machineReadable` TEXT, `start` INTEGER, `end` INTEGER, `isWithTime` INTEGER, `isWithChildren` INTEGER, `isWithAnimals` INTEGER, `note` TEXT, `reservationPremiseId` TEXT, `expectedDeliveryDate` INTEGER, `deliveryAddressId` TEXT, PRIMARY KEY(`hash`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_vouchers_deliveryId` ON `vouchers` (`deliveryId`)")
                execSQL("CREATE  INDEX `index_vouchers_imageId` ON `vouchers` (`imageId`)")
                execSQL("CREATE  INDEX `index_vouchers_reservationPremiseId` ON `vouchers` (`reservationPremiseId`)")
                execSQL("CREATE  INDEX `index_vouchers_variantPremiseId` ON `vouchers` (`variantPremiseId`)")
                execSQL("CREATE  INDEX `index_vouchers_deliveryAddressId` ON `vouchers` (`deliveryAddressId`)")


                // Recreated unchanged from version 15, after `vouchers`, which references it.
                execSQL("CREATE TABLE IF NOT EXISTS `voucher_deliveries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `billingAddressId` TEXT, `premiseId` TEXT, PRIMARY KEY(`id`))")
                execSQL("CREATE  INDEX `index_voucher_deliveries_billingAddressId` ON `voucher_deliveries` (`billingAddressId`)")
                execSQL("CREATE  INDEX `index_voucher_deliveries_premiseId` ON `voucher_deliveries` (`premiseId`)")

                execSQL("CREATE TABLE IF NOT EXISTS `voucher_delivery_status` (`deliveryId` INTEGER NOT NULL, `status` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`deliveryId`, `status`), FOREIGN KEY(`deliveryId`) REFERENCES `voucher_deliveries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_voucher_delivery_status_status` ON `voucher_delivery_status` (`status`)")

            }
        }
    }

    /**
     * Step from version 17 to 18: adds three columns and an index to `category_available_values`,
     * keeping its rows.
     */
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // Existing rows get productsCount 0 and the given defaults for imageId and
                // selectLabel.
                execSQL("ALTER TABLE category_available_values ADD productsCount INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE category_available_values ADD imageId TEXT NOT NULL DEFAULT \"\"")
                execSQL("ALTER TABLE category_available_values ADD selectLabel TEXT NOT NULL DEFAULT \"\"")
                // No IF NOT EXISTS here, so this step relies on the index not existing yet at
                // version 17.
                execSQL("CREATE  INDEX `index_category_available_values_imageId` ON `category_available_values` (`imageId`)")
            }
        }
    }

    /**
     * Step from version 18 to 19: replaces `facebook_rights` with `social_rights` and does not
     * copy the old rows across.
     */
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("DROP TABLE IF EXISTS `facebook_rights`")
                // The key is (key, dbType), so one key may appear once for each dbType; the extra
                // index on dbType serves lookups by type alone.
                execSQL("CREATE TABLE IF NOT EXISTS `social_rights` (`key` TEXT NOT NULL, `keyTranslation` TEXT NOT NULL, `required` INTEGER NOT NULL, `dbType` TEXT NOT NULL, PRIMARY KEY(`key`, `dbType`))")
                execSQL("CREATE  INDEX `index_social_rights_dbType` ON `social_rights` (`dbType`)")
            }
        }
    }

    /**
     * Step from version 19 to 20: adds two columns to `product_variants`.
     */
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // Required, so it needs the default; existing variants get it.
                execSQL("ALTER TABLE product_variants ADD onlineTermType TEXT NOT NULL DEFAULT \"\"")
                // Nullable with no default, so existing variants get NULL.
                execSQL("ALTER TABLE product_variants ADD onlineTermDuration INTEGER")
            }
        }
    }

    /**
     * Step from version 20 to 21: adds a nullable travelRequestStart and two required times to
     * `product_variants`.
     */
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD travelRequestStart INTEGER")
                // Existing variants get 0 for voucherStartTime here and for voucherEndTime on the
                // next line.
                execSQL("ALTER TABLE product_variants ADD voucherStartTime INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE product_variants ADD voucherEndTime INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    /**
     * Step from version 21 to 22: adds one column to `credits_history`. No step in this list
     * creates that table, so it has to exist already in any database at version 21, or the ALTER
     * fails.
     */
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // The default is the text "0", because the column is TEXT; existing rows receive
                // that string.
                execSQL("ALTER TABLE credits_history ADD minCartPriceConstraint TEXT NOT NULL DEFAULT \"0\"")
            }
        }
    }

    /**
     * Step from version 22 to 23: adds two required locality columns to `feed_products`, filled
     * with the default for existing rows.
     */
    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE feed_products ADD localityArea TEXT NOT NULL DEFAULT \"\"")
                execSQL("ALTER TABLE feed_products ADD localityName TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 23 to 24: removes all four category filter tables, together with their
     * indexes.
     */
    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // These DROPs have no IF EXISTS, so each table must exist at version 23 or this
                // step throws.
                execSQL("DROP TABLE category_filters")
                execSQL("DROP TABLE category_available_values")
                execSQL("DROP TABLE category_group_values")
                execSQL("DROP TABLE category_filter_ranges")
            }
        }
    }

    /**
     * Step from version 24 to 25: adds two nullable dynamic_nights_ columns to `product_variants`;
     * existing rows get NULL.
     */
    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {

                execSQL("ALTER TABLE product_variants ADD dynamic_nights_maxAdditionalNights INTEGER")
                execSQL("ALTER TABLE product_variants ADD dynamic_nights_unitPrice TEXT")
            }
        }
    }

    /**
     * Step from version 25 to 26: rebuilds `product_variants`, discarding all stored variants.
     */
    val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {

                // The index is dropped before the table so that the plain CREATE INDEX below
                // cannot collide with it.
                execSQL("DROP INDEX IF EXISTS `index_product_variants_productId`")
                execSQL("DROP TABLE IF EXISTS `product_variants`")

                // Keeps every column added by the earlier ALTER steps and replaces size and
                // sizeComment with type, typeValue and typeComment. ALTER TABLE as used in this
                // file only adds columns, so removing columns here takes a full rebuild.
                execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `price` TEXT NOT NULL, `originalPrice` TEXT NOT NULL, `showOriginalPrice` INTEGER NOT NULL, `contains` TEXT NOT NULL, `people` INTEGER, `amountMax` INTEGER NOT NULL, `maxForUser` INTEGER, `transport` TEXT NOT NULL, `boardingPlaces` TEXT NOT NULL, `meal` TEXT NOT NULL, `restrictionText` TEXT NOT NULL, `restrictionEndDate` INTEGER, `contraindication` TEXT NOT NULL, `contractsAndDocuments` TEXT NOT NULL, `position` INTEGER NOT NULL, `variantAvailability` TEXT NOT NULL, `travelRequestStart` INTEGER, `voucherStartTime` INTEGER NOT NULL, `voucherEndTime` INTEGER NOT NULL, `allergens` TEXT NOT NULL, `imageId` TEXT NOT NULL, `type` TEXT, `typeValue` TEXT, `typeComment` TEXT, `color` TEXT, `variantNamePolicy` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `days` INTEGER, `nights` INTEGER, `eventStartTime` INTEGER, `termDurationFrom` INTEGER, `termDurationTo` INTEGER, `automaticReservationText` INTEGER NOT NULL, `hasOnlineTerms` INTEGER NOT NULL, `saleTypes` INTEGER, `onlineTermType` TEXT NOT NULL, `onlineTermDuration` INTEGER, `dynamic_nights_maxAdditionalNights` INTEGER, `dynamic_nights_unitPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE  INDEX `index_product_variants_productId` ON `product_variants` (`productId`)")
            }
        }
    }

    /**
     * Step from version 26 to 27: adds a required pickupPremiseId to `products`, using the default
     * for existing rows.
     */
    val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {

                execSQL("ALTER TABLE products ADD pickupPremiseId TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 27 to 28: adds isOwner to `vouchers`.
     */
    val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {

                // Existing voucher rows get 1, while the many other defaults in this file are 0 or
                // text.
                execSQL("ALTER TABLE vouchers ADD isOwner INTEGER NOT NULL DEFAULT 1")
            }
        }
    }

    /**
     * Step from version 28 to 29 with no SQL at all. Room still records version 29 once it
     * returns.
     */
    val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val mapInteractor: MapInteractor by inject()
            val userInteractor: UserInteractor by inject()

            // Sets groupId to 1, unlike the resets to 0 in the 14 to 15 and 16 to 17 steps, and
            // resets the map animation flag once more.
            userInteractor.groupId = 1
            mapInteractor.saveAnimatedMapFlag(false)
        }
    }

    /**
     * Step from version 29 to 30: adds a required highlights column to `products`, using the
     * default for existing rows.
     */
    val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE products ADD highlights TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 30 to 31: adds a flag to `credits_history`; existing rows get 0.
     */
    val MIGRATION_30_31 = object : Migration(30, 31) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE credits_history ADD onlyForOnlineReservations INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    /**
     * Step from version 31 to 32: adds a friends table keyed by a TEXT id with a required INTEGER
     * birthday.
     */
    val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("CREATE TABLE IF NOT EXISTS `user_friends` (`id` TEXT NOT NULL PRIMARY KEY, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthday` INTEGER NOT NULL)")
            }
        }
    }

    /**
     * Step from version 32 to 33: removes the feed product tables created in the 4 to 5 step.
     */
    val MIGRATION_32_33 = object : Migration(32, 33) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // The labels table still references `feed_products`, which is dropped first; both
                // use IF EXISTS, and the index drops after them find nothing left, since dropping
                // a table removes its indexes.
                execSQL("DROP TABLE IF EXISTS `feed_products`")
                execSQL("DROP TABLE IF EXISTS `feed_product_labels`")
                execSQL("DROP INDEX IF EXISTS `index_feed_products_imageId`")
                execSQL("DROP INDEX IF EXISTS `index_feed_product_labels_productId`")
            }
        }
    }

    /**
     * Step from version 33 to 34: drops `user_notifications`, created in the 11 to 12 step, if it
     * is present.
     */
    val MIGRATION_33_34 = object : Migration(33, 34) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("DROP TABLE IF EXISTS `user_notifications`")
            }
        }
    }

    /**
     * Step from version 34 to 35: adds four nullable dynamic_people_ columns to
     * `product_variants`; existing rows get NULL in each.
     */
    val MIGRATION_34_35 = object : Migration(34, 35) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD `dynamic_people_beds` INTEGER")
                execSQL("ALTER TABLE product_variants ADD `dynamic_people_extraBeds` INTEGER")
                execSQL("ALTER TABLE product_variants ADD `dynamic_people_suitableForChildren` INTEGER")
                execSQL("ALTER TABLE product_variants ADD `dynamic_people_maxChildrenWithoutBed` INTEGER")
            }
        }
    }

    /**
     * Step from version 35 to 36: adds a required flag to `product_variants`; existing variants
     * get 0.
     */
    val MIGRATION_35_36 = object : Migration(35, 36) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD `dynamicRoomTypesEnabled` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    /**
     * Step from version 36 to 37: adds three nullable accomodation_ text columns to `premises`.
     */
    val MIGRATION_36_37 = object : Migration(36, 37) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE premises ADD `accomodation_checkinSince` TEXT")
                execSQL("ALTER TABLE premises ADD `accomodation_checkinUntil` TEXT")
                execSQL("ALTER TABLE premises ADD `accomodation_checkout` TEXT")
            }
        }
    }

    /**
     * Step from version 37 to 38: adds a nullable productType to `vouchers`.
     */
    val MIGRATION_37_38 = object : Migration(37, 38) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE vouchers ADD `productType` INTEGER")
            }
        }
    }

    /**
     * Step from version 38 to 39: adds a required endTime to `map_products`.
     */
    val MIGRATION_38_39 = object : Migration(38, 39) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // The default is the largest signed 64-bit value (Long.MAX_VALUE), so existing
                // rows get an endTime that sorts after every other INTEGER value.
                execSQL("ALTER TABLE map_products ADD `endTime` INTEGER NOT NULL DEFAULT 9223372036854775807")
            }
        }
    }

    /**
     * Step from version 39 to 40: may lower the stored groupId, then adds three sharing columns to
     * `vouchers`.
     */
    val MIGRATION_39_40 = object : Migration(39, 40) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A null groupId is treated as 0 in the check below, so it fails the comparison and is
            // left null.
            val userInteractor: UserInteractor by inject()

            //cap the stored value at 1571965200
            if ((userInteractor.groupId ?: 0) > 1571965200) {
                // Example: a stored value of 1571965300 is above the limit and is written back as
                // 1571965200, while 1571965100 stays as it is.
                userInteractor.groupId = 1571965200
            }

            // The three new columns are nullable TEXT, so existing vouchers get NULL.
            db.apply {
                execSQL("ALTER TABLE vouchers ADD `sharedBy` TEXT")
                execSQL("ALTER TABLE vouchers ADD `sharedWith` TEXT")
                execSQL("ALTER TABLE vouchers ADD `relation` TEXT")
            }
        }
    }

    /**
     * Step from version 40 to 41: adds two nullable children_ age columns to `products`.
     */
    val MIGRATION_40_41 = object : Migration(40, 41) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE products ADD `children_agesince` INTEGER")
                execSQL("ALTER TABLE products ADD `children_ageuntil` INTEGER")
            }
        }
    }

    /**
     * Step from version 41 to 42: adds required checkIn and checkOut text to `product_variants`,
     * using the defaults for existing rows.
     */
    val MIGRATION_41_42 = object : Migration(41, 42) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD `checkIn` TEXT NOT NULL DEFAULT \"\"")
                execSQL("ALTER TABLE product_variants ADD `checkOut` TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 42 to 43: adds a required mapUrl to `map_premises`, using the default for
     * existing rows.
     */
    val MIGRATION_42_43 = object : Migration(42, 43) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE map_premises ADD `mapUrl` TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 43 to 44: adds a required premises text column to `product_variants`,
     * filled with the default for existing rows.
     */
    val MIGRATION_43_44 = object : Migration(43, 44) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD `premises` TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 44 to 45: adds a nullable INTEGER addressId to `addresses`; existing
     * addresses get NULL.
     */
    val MIGRATION_44_45 = object : Migration(44, 45) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE addresses ADD `addressId` INTEGER")
            }
        }
    }

    /**
     * Step from version 45 to 46: adds five nullable giftWrapping columns to `vouchers`.
     */
    val MIGRATION_45_46 = object : Migration(45, 46) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE vouchers ADD `giftWrappingType` INTEGER")
                execSQL("ALTER TABLE vouchers ADD `giftWrappingDeliveryLabel` TEXT")
                execSQL("ALTER TABLE vouchers ADD `giftWrappingDeliveryDate` INTEGER")
                execSQL("ALTER TABLE vouchers ADD `giftWrappingDeliveryType` TEXT")
                execSQL("ALTER TABLE vouchers ADD `giftWrappingDeliveryAddressId` TEXT")
            }
        }
    }

    /**
     * Step from version 46 to 47: removes `product_impressions`, created in the 11 to 12 step.
     */
    val MIGRATION_46_47 = object : Migration(46, 47) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // No IF EXISTS, so the table must be present at version 46 or this step throws.
                execSQL("DROP TABLE product_impressions")
            }
        }
    }

    /**
     * Step from version 47 to 48: adds product labels that cascade away with their product.
     */
    val MIGRATION_47_48 = object : Migration(47, 48) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                // Labels are removed with their product through ON DELETE CASCADE, and they are
                // looked up by productId through the index on the next line.
                execSQL("CREATE TABLE IF NOT EXISTS `product_labels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE INDEX `index_product_labels_productId` ON `product_labels` (`productId`)")
            }
        }
    }

    /**
     * Step from version 48 to 49: adds a required surcharge to `product_variants`, using the
     * default for existing rows.
     */
    val MIGRATION_48_49 = object : Migration(48, 49) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE product_variants ADD `surcharge` TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Step from version 49 to 50: adds a required serviceInformation to `products`, using the
     * default for existing rows.
     */
    val MIGRATION_49_50 = object : Migration(49, 50) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.apply {
                execSQL("ALTER TABLE products ADD `serviceInformation` TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }

    /**
     * Returns every step for the Room builder. Room looks up steps by their start and end
     * versions, so the array order does not matter. The chain has no gap from 3 to 50, so a
     * database at any version from 3 to 49 can reach 50; a new step must be declared as a property
     * and also listed here.
     */
    fun getMigrations(): Array<Migration> {
        // A new array is built on each call, but it holds the same migration objects, since the
        // properties are created once with the singleton.
        return arrayOf(
            MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
            MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
            MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
            MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23,
            MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28,
            MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32, MIGRATION_32_33,
            MIGRATION_33_34, MIGRATION_34_35, MIGRATION_35_36, MIGRATION_36_37, MIGRATION_37_38,
            MIGRATION_38_39, MIGRATION_39_40, MIGRATION_40_41, MIGRATION_41_42, MIGRATION_42_43,
            MIGRATION_43_44, MIGRATION_44_45, MIGRATION_45_46, MIGRATION_46_47, MIGRATION_47_48,
            MIGRATION_48_49, MIGRATION_49_50
        )
    }
}
