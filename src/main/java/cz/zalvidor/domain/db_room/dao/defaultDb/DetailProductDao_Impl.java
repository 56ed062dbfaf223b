/*
 * Stores and reads cached product-detail data in SQLite through Room. Insertion adapters flatten
 * products, variants, ratings, labels, images, addresses and premises into rows, with embedded
 * objects spread over prefixed columns. Shared prepared statements delete rows by image or address
 * type, parent id or product id. Each read loads the parent product row, gathers every related key
 * into maps of empty lists, rewinds the cursor and fills those lists with one IN query per
 * relation, split into batches of at most 999 keys. It then walks the cursor again to build the
 * screen model. Every write runs in its own transaction, and replace and deleteOldProducts wrap
 * the parent class's logic in one outer transaction so that its nested writes commit or roll back
 * together.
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

import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB;
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB;
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB;
import cz.zalvidor.domain.db_room.entities.detail_product.ProductDB;
import cz.zalvidor.domain.db_room.entities.detail_product.ProductLabelDB;
import cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB;
import cz.zalvidor.domain.db_room.entities.detail_product.children_age.ChildrenAgeDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicNightsDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantGoodsDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantTravelDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDB;
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment;
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductData;
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductDescriptionData;
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductLabel;
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductRatingData;
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData;
import cz.zalvidor.domain.db_room.results.detail_product.ProductRating;
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant;
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariantTerm;
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.MoneyWrapper;

import app.converter.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Binds every adapter and shared statement to the single RoomDatabase given to the constructor and
 * reuses them across calls. Reads come back as RxJava Flowables that rerun when any of their
 * listed tables change.
 */
public final class DetailProductDao_Impl extends DetailProductDao {
  /**
   * One converter instance shared by every adapter and reader. It turns image, address and premise
   * type values, money, dates and joined lists into column values and back, so each write and its
   * matching read must use the paired converter methods to round-trip.
   */
  private final ValueConverter __roomConverters = new ValueConverter();

  /**
   * Database every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  /**
   * The image, address, premise and premise-child adapters use INSERT OR ABORT, so a primary-key
   * clash throws and the surrounding transaction ends without being marked successful. The
   * product-side adapters from ProductDB onward use INSERT OR REPLACE instead.
   */
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;

  private final EntityInsertionAdapter<AddressDB> __insertionAdapterOfAddressDB;

  /**
   * Writes premise rows. Hours, equipment and contacts are stored by their own adapters and are
   * linked back by the premise's row id, not by its premiseId column.
   */
  private final EntityInsertionAdapter<PremiseDB> __insertionAdapterOfPremiseDB;

  private final EntityInsertionAdapter<PremiseHoursDB> __insertionAdapterOfPremiseHoursDB;

  private final EntityInsertionAdapter<PremiseEquipmentDB> __insertionAdapterOfPremiseEquipmentDB;

  private final EntityInsertionAdapter<PremiseContactDB> __insertionAdapterOfPremiseContactDB;

  /**
   * INSERT OR REPLACE lets a product with an existing id be rewritten without first deleting its
   * row; SQLite removes the old row and stores the new one.
   */
  private final EntityInsertionAdapter<ProductDB> __insertionAdapterOfProductDB;

  private final EntityInsertionAdapter<ProductRatingDB> __insertionAdapterOfProductRatingDB;

  /**
   * Variant rows carry goods, name, travel, term and dynamic-pricing data flattened into extra
   * columns, so one adapter writes the whole variant.
   */
  private final EntityInsertionAdapter<ProductVariantDB> __insertionAdapterOfProductVariantDB;

  private final EntityInsertionAdapter<ProductLabelDB> __insertionAdapterOfProductLabelDB;

  /**
   * Term durations, goods deliveries and third-party deliveries are child rows of a variant, keyed
   * by variantId, and are read back through the variants fetch helper.
   */
  private final EntityInsertionAdapter<ProductVariantTermDurationDB> __insertionAdapterOfProductVariantTermDurationDB;

  private final EntityInsertionAdapter<ProductVariantGoodsDeliveryDB> __insertionAdapterOfProductVariantGoodsDeliveryDB;

  private final EntityInsertionAdapter<ProductVariantGoods3rdDeliveryDB> __insertionAdapterOfProductVariantGoods3rdDeliveryDB;

  /**
   * Shared statements are compiled once and handed out by acquire(). Each method that uses one
   * releases it in a finally block so the next caller can bind fresh arguments to the same
   * compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;

  /**
   * Narrows the images delete to one parent as well as one type; deleteImages(typeDb, parentId)
   * uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_1;

  /**
   * Removes every address row of one type regardless of parent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddresses;

  /**
   * Removes the addresses of one type that belong to one parent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  /**
   * Removes an address by its remote addressId within one type, leaving other parents' copies of
   * other addresses alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress_1;

  /**
   * Three premise deletes share this prefix: this one matches type, the type column and premiseId;
   * _1 matches type only; _2 matches type and parent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePremise;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_1;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_2;

  /**
   * Deletes only the products row. Variants, ratings, labels and images are left for the other
   * deletes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductDb;

  /**
   * The three image deletes find images through the product's own imageId, its variants' imageIds
   * and its ratings' imageIds. They read the products row to do so, so they must run before
   * deleteProductDb removes it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesVariants;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesRatings;

  /**
   * Builds every adapter and statement up front. Their SQL is only compiled when a statement is
   * first acquired, so building them costs no database work.
   */
  public DetailProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes ImageDB rows. A detail image is stored with a parentId equal to the owning product's,
    // variant's or rating's imageId, which is how the fetch helpers find it again.
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices below: id is 1, isMain is 12. A new column must
        // be added to both the SQL and the bind method at the same position.
        return "INSERT OR ABORT INTO `images` (`id`,`parentId`,`typeDb`,`url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // A null id is bound as SQL NULL. If id is the table's integer primary key, SQLite then
        // assigns the value that insertAndReturnId reports.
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
        // The stored typeDb text comes from the converter. The delete statements compare typeDb
        // with literals such as detail-product, so the converter's output must keep those
        // spellings or the product image deletes will miss rows.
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
        // width through colorBottom are primitive ints and are bound without a null branch. The
        // image reader falls back to 0 for them only when a column is missing from the result.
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
        // Booleans are stored as 1 or 0. The reader turns any nonzero value back into true.
        final int _tmp_1 = value.isMain() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    // Writes AddressDB rows. The id column is the local row key, while addressId holds the
    // address's own identifier.
    this.__insertionAdapterOfAddressDB = new EntityInsertionAdapter<AddressDB>(__db) {
      @Override
      public String createQuery() {
        // Same twelve-slot shape as the images insert: id, parentId and typeDb first, then the
        // address fields.
        return "INSERT OR ABORT INTO `addresses` (`id`,`parentId`,`typeDb`,`addressId`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressDB value) {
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
        // Address type goes through its own converter. deleteAddresses and getAddresses match on
        // that text, so the same conversion must be applied to their typeDb argument.
        final String _tmp = __roomConverters.fromAddressType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // addressId is nullable. getAddresses returns it under the name id, while the relation
        // fetch returns the row id instead.
        if (value.getAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAddressId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCityPart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCityPart());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZipCode());
        }
        if (value.getCountryIso() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountryIso());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
      }
    };
    // Writes PremiseDB rows. parentId ties a premise to a product's premiseId, travelAgencyId or
    // pickupPremiseId through the premises fetch.
    this.__insertionAdapterOfPremiseDB = new EntityInsertionAdapter<PremiseDB>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns; the last three hold the embedded accommodation check-in and check-out
        // values.
        return "INSERT OR ABORT INTO `premises` (`id`,`parentId`,`typeDb`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseDB value) {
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
        // Premise type text is what the three premise deletes compare typeDb against.
        final String _tmp = __roomConverters.fromPremiseType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // premiseId is a primitive long and always bound. Premise hours, equipment and contacts
        // are looked up by the premise row id column instead.
        stmt.bindLong(4, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // Coordinates are primitive doubles, so a missing position is stored as whatever the
        // entity holds, typically 0.0, not NULL.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getOpeningHoursDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpeningHoursDescription());
        }
        // active is stored as 1 or 0 and read back with any nonzero value meaning true.
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // distance is an Integer and may be NULL. The reader keeps it null rather than defaulting
        // it to 0.
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDistance());
        }
        // addressId links to addresses.parentId: the premises fetch collects these values and
        // loads addresses whose parentId matches.
        if (value.getAddressId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressId());
        }
        // The embedded accommodation is flattened into three nullable columns. The reader rebuilds
        // it only if at least one of them is non-null, so an accommodation whose three fields are
        // all null is read back as null.
        final AccomodationDB _tmpAccomodation = value.getAccomodation();
        if (_tmpAccomodation != null) {
          if (_tmpAccomodation.getCheckinSince() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAccomodation.getCheckinSince());
          }
          if (_tmpAccomodation.getCheckinUntil() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAccomodation.getCheckinUntil());
          }
          if (_tmpAccomodation.getCheckout() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAccomodation.getCheckout());
          }
        } else {
          // No accommodation writes NULL into all three columns, which the reader maps back to a
          // null accommodation.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Writes opening-hours rows for one premise per call.
    this.__insertionAdapterOfPremiseHoursDB = new EntityInsertionAdapter<PremiseHoursDB>(__db) {
      @Override
      public String createQuery() {
        // Seven columns: an optional id, the owning premise, the day and two time ranges.
        return "INSERT OR ABORT INTO `premise_hours` (`id`,`premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseHoursDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // premiseId must hold the premises row id (premises.id), because the premises fetch looks
        // hours up by that id, not by the premiseId column.
        stmt.bindLong(2, value.getPremiseId());
        // dayNumber is stored as given. No range check is made here.
        stmt.bindLong(3, value.getDayNumber());
        // Each of the four time values is optional text and becomes NULL when absent.
        if (value.getMorningFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMorningFrom());
        }
        if (value.getMorningTill() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMorningTill());
        }
        if (value.getEveningFrom() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEveningFrom());
        }
        if (value.getEveningTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEveningTill());
        }
      }
    };
    // Writes equipment rows. Like hours and contacts, they hang off the premise row id.
    this.__insertionAdapterOfPremiseEquipmentDB = new EntityInsertionAdapter<PremiseEquipmentDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premise_equipment` (`id`,`premiseId`,`type`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseEquipmentDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Link to premises.id; a row with the wrong id will not appear in any premise's equipment
        // list.
        stmt.bindLong(2, value.getPremiseId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
      }
    };
    // Writes contact rows for a premise. name, email, web and phone may each be absent.
    this.__insertionAdapterOfPremiseContactDB = new EntityInsertionAdapter<PremiseContactDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `premise_contacts` (`id`,`premiseId`,`name`,`email`,`web`,`phone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseContactDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Link to premises.id, matched by the contacts fetch.
        stmt.bindLong(2, value.getPremiseId());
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
        if (value.getWeb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeb());
        }
        // phone is stored as an integer and read back as a nullable Long.
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPhone());
        }
      }
    };
    // Writes the products row, flattening the partner profile and the children-age range into
    // prefixed columns.
    this.__insertionAdapterOfProductDB = new EntityInsertionAdapter<ProductDB>(__db) {
      @Override
      public String createQuery() {
        // Thirty-nine columns: product fields through serviceInformation, then partner_* in slots
        // 30-37 and children_age* in 38-39.
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`type`,`category`,`reservedCount`,`specialType`,`joke`,`description`,`conditions`,`cancellationPolicy`,`capacity`,`childrenDiscount`,`surcharge`,`highlights`,`endTime`,`voucherStartTime`,`voucherEndTime`,`questionsCount`,`favourite`,`averageRating`,`ratingsCount`,`showVoucherValidity`,`productUrl`,`mainVariantId`,`imageId`,`premiseId`,`travelAgencyId`,`pickupPremiseId`,`serviceInformation`,`partner_id`,`partner_ident`,`partner_name`,`partner_email`,`partner_phone`,`partner_description`,`partner_web`,`partner_url`,`children_agesince`,`children_ageuntil`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDB value) {
        // The product id is always bound. Variants, ratings and labels use it as their productId
        // to link back.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // type is a primitive bound as an integer; the screen queries read it back as a long.
        stmt.bindLong(3, value.getType());
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        stmt.bindLong(5, value.getReservedCount());
        stmt.bindLong(6, value.getSpecialType());
        if (value.getJoke() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJoke());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getConditions() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConditions());
        }
        if (value.getCancellationPolicy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCancellationPolicy());
        }
        if (value.getCapacity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCapacity());
        }
        if (value.getChildrenDiscount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChildrenDiscount());
        }
        if (value.getSurcharge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSurcharge());
        }
        // Highlights are joined into one text value. getDescriptionsScreenData splits it again
        // with splitStrings.
        final String _tmp = __roomConverters.joinStrings(value.getHighlights());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // Date fields go through toTimestamp, and a null result is stored as NULL so the readers
        // can tell "no date" from a real value.
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Long _tmp_2 = __roomConverters.toTimestamp(value.getVoucherStartTime());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // voucherEndTime is the column getOldProducts compares against its time argument. A
        // product with NULL here never matches, because NULL < x is not true in SQL.
        final Long _tmp_3 = __roomConverters.toTimestamp(value.getVoucherEndTime());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        stmt.bindLong(18, value.getQuestionsCount());
        // favourite and showVoucherValidity are stored as 1 or 0.
        final int _tmp_4 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // averageRating is stored as a REAL and read back with getDouble.
        stmt.bindDouble(20, value.getAverageRating());
        stmt.bindLong(21, value.getRatingsCount());
        final int _tmp_5 = value.getShowVoucherValidity() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        if (value.getProductUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductUrl());
        }
        // mainVariantId is nullable and is returned as a nullable Long by getVariantsScreenData.
        if (value.getMainVariantId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getMainVariantId());
        }
        // imageId is the parentId of this product's main images. deleteImagesProduct joins through
        // it with typeDb detail-product.
        if (value.getImageId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImageId());
        }
        // premiseId, travelAgencyId and pickupPremiseId are text keys matched against
        // premises.parentId by the variants and description screens.
        if (value.getPremiseId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPremiseId());
        }
        if (value.getTravelAgencyId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTravelAgencyId());
        }
        if (value.getPickupPremiseId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPickupPremiseId());
        }
        if (value.getServiceInformation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getServiceInformation());
        }
        // The partner profile is spread over the partner_* columns. The screen queries read
        // partner_id and partner_name back under the aliases partnerId and partnerName.
        final PartnerProfileDB _tmpPartner = value.getPartner();
        if (_tmpPartner != null) {
          // The partner's id is a primitive, so whenever a partner is present partner_id is
          // non-null. A NULL partnerId on read therefore means no partner was stored.
          stmt.bindLong(30, _tmpPartner.getId());
          if (_tmpPartner.getIdent() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPartner.getIdent());
          }
          if (_tmpPartner.getName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPartner.getName());
          }
          if (_tmpPartner.getEmail() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPartner.getEmail());
          }
          if (_tmpPartner.getPhone() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPartner.getPhone());
          }
          if (_tmpPartner.getDescription() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpPartner.getDescription());
          }
          if (_tmpPartner.getWeb() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpPartner.getWeb());
          }
          if (_tmpPartner.getUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpPartner.getUrl());
          }
        } else {
          // A missing partner sets all eight partner columns to NULL.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // Children age is two primitives. When present, both columns are non-null, and the reader
        // builds ChildrenAgeDB whenever either column is non-null.
        final ChildrenAgeDB _tmpChildrenAge = value.getChildrenAge();
        if (_tmpChildrenAge != null) {
          stmt.bindLong(38, _tmpChildrenAge.getSince());
          stmt.bindLong(39, _tmpChildrenAge.getUntil());
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    // Writes rating rows, replacing any existing rating with the same id.
    this.__insertionAdapterOfProductRatingDB = new EntityInsertionAdapter<ProductRatingDB>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns mirroring the two rating fetch helpers' SELECT list, in the same order.
        return "INSERT OR REPLACE INTO `products_ratings` (`id`,`productId`,`name`,`rating`,`ratingDate`,`positiveText`,`negativeText`,`ratedProductId`,`ratedProductName`,`partnerName`,`partnerResponseTime`,`partnerResponse`,`adminResponseTime`,`adminResponse`,`imageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRatingDB value) {
        // Both id and productId are primitive. productId is the products.id these ratings are
        // fetched under.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getRating());
        // ratingDate and both response times go through toTimestamp, and toDate restores them on
        // read.
        final Long _tmp = __roomConverters.toTimestamp(value.getRatingDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getPositiveText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPositiveText());
        }
        if (value.getNegativeText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNegativeText());
        }
        // ratedProductId is stored separately from productId and is read back unchanged.
        stmt.bindLong(8, value.getRatedProductId());
        if (value.getRatedProductName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRatedProductName());
        }
        if (value.getPartnerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartnerName());
        }
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getPartnerResponseTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getPartnerResponse() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPartnerResponse());
        }
        final Long _tmp_2 = __roomConverters.toTimestamp(value.getAdminResponseTime());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getAdminResponse() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAdminResponse());
        }
        // imageId becomes the parentId of the rating's images. deleteImagesRatings deletes them
        // with typeDb detail-product-rating.
        if (value.getImageId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageId());
        }
      }
    };
    // Writes a variant with all of its embedded groups flattened into one row.
    this.__insertionAdapterOfProductVariantDB = new EntityInsertionAdapter<ProductVariantDB>(__db) {
      @Override
      public String createQuery() {
        // Fifty-one columns. Slots 27-51 belong to the embedded goods, name, travel, term,
        // dynamic-nights and dynamic-people groups in that order.
        return "INSERT OR REPLACE INTO `product_variants` (`id`,`productId`,`price`,`originalPrice`,`showOriginalPrice`,`contains`,`people`,`amountMax`,`maxForUser`,`transport`,`boardingPlaces`,`meal`,`restrictionText`,`restrictionEndDate`,`contraindication`,`contractsAndDocuments`,`position`,`variantAvailability`,`travelRequestStart`,`voucherStartTime`,`voucherEndTime`,`allergens`,`premises`,`imageId`,`dynamicRoomTypesEnabled`,`surcharge`,`type`,`typeValue`,`typeComment`,`color`,`variantNamePolicy`,`title`,`subtitle`,`days`,`nights`,`eventStartTime`,`termDurationFrom`,`termDurationTo`,`automaticReservationText`,`hasOnlineTerms`,`saleTypes`,`onlineTermType`,`onlineTermDuration`,`checkIn`,`checkOut`,`dynamic_nights_maxAdditionalNights`,`dynamic_nights_unitPrice`,`dynamic_people_beds`,`dynamic_people_extraBeds`,`dynamic_people_suitableForChildren`,`dynamic_people_maxChildrenWithoutBed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariantDB value) {
        // The variant id keys term durations, goods deliveries and third-party deliveries in the
        // variants fetch.
        stmt.bindLong(1, value.getId());
        // productId links the variant to products.id; variants are fetched with productId IN
        // (...).
        stmt.bindLong(2, value.getProductId());
        // Prices are stored as the converter's text form and rebuilt with toMoney on read.
        final String _tmp = __roomConverters.fromMoney(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __roomConverters.fromMoney(value.getOriginalPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // showOriginalPrice is stored as 1 or 0.
        final int _tmp_2 = value.getShowOriginalPrice() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getContains() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContains());
        }
        // people and maxForUser are nullable Integers, while amountMax below is a primitive and
        // always has a value.
        if (value.getPeople() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPeople());
        }
        stmt.bindLong(8, value.getAmountMax());
        if (value.getMaxForUser() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMaxForUser());
        }
        if (value.getTransport() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransport());
        }
        if (value.getBoardingPlaces() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBoardingPlaces());
        }
        if (value.getMeal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeal());
        }
        if (value.getRestrictionText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRestrictionText());
        }
        // restrictionEndDate, travelRequestStart and the voucher times all go through toTimestamp
        // and may be NULL.
        final Long _tmp_3 = __roomConverters.toTimestamp(value.getRestrictionEndDate());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        if (value.getContraindication() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContraindication());
        }
        if (value.getContractsAndDocuments() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContractsAndDocuments());
        }
        // position is a primitive and always bound. The variant fetch does not sort by it, so any
        // ordering is left to the caller.
        stmt.bindLong(17, value.getPosition());
        if (value.getVariantAvailability() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVariantAvailability());
        }
        final Long _tmp_4 = __roomConverters.toTimestamp(value.getTravelRequestStart());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        final Long _tmp_5 = __roomConverters.toTimestamp(value.getVoucherStartTime());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        final Long _tmp_6 = __roomConverters.toTimestamp(value.getVoucherEndTime());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        // Allergens are joined into one text value and split back with splitIntegers. Premise ids
        // use joinLongs and splitLongs.
        final String _tmp_7 = __roomConverters.joinIntegers(value.getAllergens());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.joinLongs(value.getPremises());
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_8);
        }
        // imageId is the parentId of the variant's images, which deleteImagesVariants removes with
        // typeDb detail-product-variant.
        if (value.getImageId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImageId());
        }
        // dynamicRoomTypesEnabled is stored as 1 or 0.
        final int _tmp_9 = value.getDynamicRoomTypesEnabled() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        if (value.getSurcharge() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSurcharge());
        }
        // The four goods fields are all text. A goods object whose fields are all null is stored
        // as four NULLs and is read back as null, not as an empty goods object.
        final ProductVariantGoodsDB _tmpGoods = value.getGoods();
        if (_tmpGoods != null) {
          if (_tmpGoods.getType() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpGoods.getType());
          }
          if (_tmpGoods.getTypeValue() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpGoods.getTypeValue());
          }
          if (_tmpGoods.getTypeComment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpGoods.getTypeComment());
          }
          if (_tmpGoods.getColor() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpGoods.getColor());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // Variant name group: policy, title and subtitle. It has the same round-trip rule as
        // goods: all-null fields read back as a null name.
        final VariantNameDB _tmpName = value.getName();
        if (_tmpName != null) {
          if (_tmpName.getVariantNamePolicy() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpName.getVariantNamePolicy());
          }
          if (_tmpName.getTitle() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpName.getTitle());
          }
          if (_tmpName.getSubtitle() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpName.getSubtitle());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Travel days and nights are primitives, so any non-null travel object reads back
        // non-null, even with zero days and nights.
        final ProductVariantTravelDB _tmpTravel = value.getTravel();
        if (_tmpTravel != null) {
          stmt.bindLong(34, _tmpTravel.getDays());
          stmt.bindLong(35, _tmpTravel.getNights());
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Term: the two booleans are always bound as 0 or 1 when a term exists, so a stored term
        // is always rebuilt on read even if every other term field is null.
        final ProductVariantTermDB _tmpTerm = value.getTerm();
        if (_tmpTerm != null) {
          final Long _tmp_10 = __roomConverters.toTimestamp(_tmpTerm.getEventStartTime());
          if (_tmp_10 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_10);
          }
          final Long _tmp_11 = __roomConverters.toTimestamp(_tmpTerm.getTermDurationFrom());
          if (_tmp_11 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_11);
          }
          final Long _tmp_12 = __roomConverters.toTimestamp(_tmpTerm.getTermDurationTo());
          if (_tmp_12 == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmp_12);
          }
          // automaticReservationText and hasOnlineTerms are stored as 1 or 0.
          final int _tmp_13 = _tmpTerm.getAutomaticReservationText() ? 1 : 0;
          stmt.bindLong(39, _tmp_13);
          final int _tmp_14 = _tmpTerm.getHasOnlineTerms() ? 1 : 0;
          stmt.bindLong(40, _tmp_14);
          // saleTypes and onlineTermDuration are nullable numbers and are read back as nullable
          // Long and Integer.
          if (_tmpTerm.getSaleTypes() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmpTerm.getSaleTypes());
          }
          if (_tmpTerm.getOnlineTermType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpTerm.getOnlineTermType());
          }
          if (_tmpTerm.getOnlineTermDuration() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmpTerm.getOnlineTermDuration());
          }
          if (_tmpTerm.getCheckIn() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpTerm.getCheckIn());
          }
          if (_tmpTerm.getCheckOut() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpTerm.getCheckOut());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
        }
        // Dynamic nights: maxAdditionalNights is a primitive, so a present object always reads
        // back non-null. The unit price goes through fromMoney.
        final DynamicNightsDB _tmpDynamicNights = value.getDynamicNights();
        if (_tmpDynamicNights != null) {
          stmt.bindLong(46, _tmpDynamicNights.getMaxAdditionalNights());
          final String _tmp_15 = __roomConverters.fromMoney(_tmpDynamicNights.getUnitPrice());
          if (_tmp_15 == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmp_15);
          }
        } else {
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // Dynamic people: beds, extra beds and max children are primitives and the flag is 1 or 0,
        // so a present object always reads back non-null.
        final DynamicPeopleDB _tmpDynamicPeople = value.getDynamicPeople();
        if (_tmpDynamicPeople != null) {
          stmt.bindLong(48, _tmpDynamicPeople.getBeds());
          stmt.bindLong(49, _tmpDynamicPeople.getExtraBeds());
          final int _tmp_16 = _tmpDynamicPeople.getSuitableForChildren() ? 1 : 0;
          stmt.bindLong(50, _tmp_16);
          stmt.bindLong(51, _tmpDynamicPeople.getMaxChildrenWithoutBed());
        } else {
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
        }
      }
    };
    // Writes product labels. They are linked to the product through a text productId.
    this.__insertionAdapterOfProductLabelDB = new EntityInsertionAdapter<ProductLabelDB>(__db) {
      @Override
      public String createQuery() {
        // Label rows replace earlier ones with the same id.
        return "INSERT OR REPLACE INTO `product_labels` (`id`,`productId`,`type`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductLabelDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // productId is stored as text. The variants screen looks labels up with the product id
        // read as a string.
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
      }
    };
    // Writes the term-duration rows of one variant.
    this.__insertionAdapterOfProductVariantTermDurationDB = new EntityInsertionAdapter<ProductVariantTermDurationDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_variant_term_durations` (`id`,`variantId`,`durationFrom`,`durationTo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariantTermDurationDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // variantId is the product_variants.id these durations are fetched under.
        stmt.bindLong(2, value.getVariantId());
        // Both ends of the duration go through toTimestamp and are NULL when the converter returns
        // null.
        final Long _tmp = __roomConverters.toTimestamp(value.getDurationFrom());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getDurationTo());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    // Writes goods delivery options for a variant.
    this.__insertionAdapterOfProductVariantGoodsDeliveryDB = new EntityInsertionAdapter<ProductVariantGoodsDeliveryDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_variant_goods_deliveries` (`id`,`variantId`,`name`,`inVoucherPrice`,`price`,`deliveryLength`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariantGoodsDeliveryDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // variantId links the row to its variant for the deliveries fetch.
        stmt.bindLong(2, value.getVariantId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // inVoucherPrice is stored as 1 or 0.
        final int _tmp = value.getInVoucherPrice() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Delivery price is stored as converter text and rebuilt with toMoney on read.
        final String _tmp_1 = __roomConverters.fromMoney(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getDeliveryLength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeliveryLength());
        }
      }
    };
    // Writes third-party delivery options for a variant.
    this.__insertionAdapterOfProductVariantGoods3rdDeliveryDB = new EntityInsertionAdapter<ProductVariantGoods3rdDeliveryDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_variant_goods_3rd_deliveries` (`id`,`variantId`,`name`,`premiseCount`,`price`,`deliveryLength`,`deliveryDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariantGoods3rdDeliveryDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getVariantId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // premiseCount is a primitive and always bound.
        stmt.bindLong(4, value.getPremiseCount());
        final String _tmp = __roomConverters.fromMoney(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getDeliveryLength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeliveryLength());
        }
        // deliveryDate is nullable and goes through toTimestamp.
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getDeliveryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // Deletes every image of one type; deleteImages(typeDb) binds the type as its only argument.
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The surrounding newlines and spaces in the SQL text are whitespace only and do not
        // change the statement.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes the images of one type under one parent; the type is argument 1, the parent argument
    // 2.
    this.__preparedStmtOfDeleteImages_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM images\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes every address of one type.
    this.__preparedStmtOfDeleteAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes the addresses of one type under one parent, bound in that order.
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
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
    // Argument order here is addressId first, then typeDb, which the long-and-string deleteAddress
    // overload follows.
    this.__preparedStmtOfDeleteAddress_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "       DELETE \n"
                + "       FROM addresses\n"
                + "       WHERE addressId = ? \n"
                + "       AND typeDb = ?\n"
                + "    ";
        return _query;
      }
    };
    // Arguments are typeDb, the premise's type text and premiseId, in that order.
    this.__preparedStmtOfDeletePremise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        AND type = ?\n"
                + "        AND premiseId = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes every premise of one type.
    this.__preparedStmtOfDeletePremise_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes the premises of one type under one parent.
    this.__preparedStmtOfDeletePremise_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes the products row by id; the rows that reference it are not touched here.
    this.__preparedStmtOfDeleteProductDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE id = ?";
        return _query;
      }
    };
    // Deletes a product's own images through the product's imageId.
    this.__preparedStmtOfDeleteImagesProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The typeDb literal must match the text the image converter writes for product images.
        // The subquery returns nothing once the products row is gone.
        final String _query = "\n"
                + "        DELETE FROM images\n"
                + "        WHERE parentId IN\n"
                + "        (\n"
                + "           SELECT imageId\n"
                + "           FROM products\n"
                + "           WHERE id = ?\n"
                + "        )\n"
                + "        AND typeDb = \"detail-product\"\n"
                + "    ";
        return _query;
      }
    };
    // Deletes the images of every variant of a product.
    this.__preparedStmtOfDeleteImagesVariants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner join needs both the products row and its variant rows to exist, so this must
        // run before either is deleted. The typeDb literal must match the converter's variant
        // image text.
        final String _query = "\n"
                + "        DELETE FROM images\n"
                + "        WHERE parentId IN\n"
                + "        (\n"
                + "           SELECT product_variants.imageId\n"
                + "           FROM products\n"
                + "           INNER JOIN product_variants ON products.id = product_variants.productId\n"
                + "           WHERE products.id = ?\n"
                + "        )\n"
                + "        AND typeDb = \"detail-product-variant\"\n"
                + "    ";
        return _query;
      }
    };
    // Deletes the images attached to a product's ratings.
    this.__preparedStmtOfDeleteImagesRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The join needs both the products row and its rating rows to exist. The typeDb literal
        // must match the converter's rating image text.
        final String _query = "\n"
                + "        DELETE FROM images\n"
                + "        WHERE parentId IN\n"
                + "        (\n"
                + "           SELECT products_ratings.imageId\n"
                + "           FROM products\n"
                + "           INNER JOIN products_ratings ON products.id = products_ratings.productId\n"
                + "           WHERE products.id = ?\n"
                + "        )\n"
                + "        AND typeDb = \"detail-product-rating\"\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Fills the caller's address lists, keyed by parentId text, from the addresses table. Results
   * are added to the lists already in the map and nothing is returned.
   */
  private void __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(
      final ArrayMap<String, ArrayList<Address>> _map) {
    // An empty key set means there is nothing to look up, and the query would otherwise be IN ().
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, 999 in its long-standing default. Larger maps
    // are split so each recursive call binds at most 999 keys.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      ArrayMap<String, ArrayList<Address>> _tmpInnerMap = new ArrayMap<String, ArrayList<Address>>(999);
      // _tmpIndex counts keys in the current batch, and _mapIndex walks the whole map.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so rows added during a batch land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is fetched at once and replaced. For example, 2500 keys run as batches of
        // 999, 999 and finally 502.
        if (_tmpIndex == 999) {
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Address>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch. With exactly 1998 keys the counter is 0 here and nothing
      // extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
      }
      // The batches have already done the work, so the single-query path below is skipped.
      return;
    }
    // Builds SELECT ... WHERE parentId IN (?,?,...) with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentId is selected last so it can be read as the grouping key. It is not passed to
    // Address.
    _stringBuilder.append("SELECT `id`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`,`parentId` FROM `addresses` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others, so the count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. Placeholder order does not matter for IN.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. parentId IN (NULL) matches no row, so that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the query on this DAO's database; the cursor is closed in the finally block whatever
    // happens.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the grouping column is absent from the result, nothing can be matched, so every list is
      // left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column positions are looked up once. A position of -1 means the column is absent and the
      // field falls back to null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(_cursor, "company");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfCityPart = CursorUtil.getColumnIndex(_cursor, "cityPart");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(_cursor, "zipCode");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndex(_cursor, "countryIso");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndex(_cursor, "countryName");
      while (_cursor.moveToNext()) {
        // Each row's parentId selects the list it belongs to.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Address> _tmpRelation = _map.get(_tmpKey);
        // Rows whose parentId is not a requested key are skipped.
        if (_tmpRelation != null) {
          final Long _tmpId;
          // id is the only column read as a nullable number. Text columns come back null by
          // themselves when NULL.
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCompany;
          if (_cursorIndexOfCompany == -1) {
            _tmpCompany = null;
          } else {
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
          }
          final String _tmpStreet;
          if (_cursorIndexOfStreet == -1) {
            _tmpStreet = null;
          } else {
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
          }
          final String _tmpCity;
          if (_cursorIndexOfCity == -1) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCityPart;
          if (_cursorIndexOfCityPart == -1) {
            _tmpCityPart = null;
          } else {
            _tmpCityPart = _cursor.getString(_cursorIndexOfCityPart);
          }
          final String _tmpZipCode;
          if (_cursorIndexOfZipCode == -1) {
            _tmpZipCode = null;
          } else {
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
          }
          final String _tmpCountryIso;
          if (_cursorIndexOfCountryIso == -1) {
            _tmpCountryIso = null;
          } else {
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
          }
          final String _tmpCountryName;
          if (_cursorIndexOfCountryName == -1) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          // Address is built without parentId or typeDb; the list it is added to already carries
          // that grouping.
          final Address _item_1 = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when a read throws.
      _cursor.close();
    }
  }

  /**
   * Fills the caller's image lists, keyed by parentId text, from the images table, in the same way
   * as the address fetch.
   */
  private void __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits more than 999 keys into batches; each batch map shares list objects with _map.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      ArrayMap<String, ArrayList<Image>> _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch of 999 keys is fetched, then a fresh batch map starts.
        if (_tmpIndex == 999) {
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining keys after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // id, typeDb and parentId are not part of Image. parentId is selected only to group rows.
    _stringBuilder.append("SELECT `url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`,`parentId` FROM `images` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null parent key binds NULL and matches nothing, leaving that key's list empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a parentId column there is nothing to group by, so the method returns with every
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfColorLeft = CursorUtil.getColumnIndex(_cursor, "colorLeft");
      final int _cursorIndexOfColorRight = CursorUtil.getColumnIndex(_cursor, "colorRight");
      final int _cursorIndexOfColorTop = CursorUtil.getColumnIndex(_cursor, "colorTop");
      final int _cursorIndexOfColorBottom = CursorUtil.getColumnIndex(_cursor, "colorBottom");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndex(_cursor, "isMain");
      // Each returned image row is appended to the list of its parent key; unknown keys are
      // skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Image> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          // Size and edge-colour columns are primitives and fall back to 0 only when the column is
          // absent from the result.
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
          // isMain falls back to false when absent; otherwise any nonzero value is true.
          final boolean _tmpMain;
          if (_cursorIndexOfIsMain == -1) {
            _tmpMain = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpMain = _tmp != 0;
          }
          // Images are appended in cursor order. The query has no ORDER BY, so the order is
          // whatever SQLite returns.
          final Image _item_1 = new Image(_tmpUrl,_tmpWidth,_tmpHeight,_tmpColorLeft,_tmpColorRight,_tmpColorTop,_tmpColorBottom,_tmpDescription,_tmpMain);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills contact lists for premises keyed by premise row id (premises.id), using a long-keyed
   * sparse array.
   */
  private void __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(
      final LongSparseArray<ArrayList<PremiseContact>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 premise ids are fetched in batches that share lists with _map.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<PremiseContact>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch of 999 ids is queried before a new batch map starts.
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseContact>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover ids after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // premiseId is both a field of PremiseContact and the grouping key.
    _stringBuilder.append("SELECT `premiseId`,`name`,`email`,`web`,`phone` FROM `premise_contacts` WHERE `premiseId` IN (");
    // The sparse array's size gives one placeholder per premise id.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Keys are read by position from the sparse array and bound as integers.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the premiseId column no row can be grouped, so the method returns with every list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      while (_cursor.moveToNext()) {
        // Rows with a NULL premiseId cannot belong to any premise and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseContact> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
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
            final String _tmpWeb;
            if (_cursorIndexOfWeb == -1) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            }
            final Long _tmpPhone;
            // phone is read as a nullable Long, matching how the contact adapter stored it.
            if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
            }
            // Contacts are built from the row alone; the local id is not selected and is not set.
            final PremiseContact _item_1 = new PremiseContact(_tmpPremiseId,_tmpName,_tmpEmail,_tmpWeb,_tmpPhone);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills equipment lists for premises keyed by premise row id.
   */
  private void __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(
      final LongSparseArray<ArrayList<PremiseEquipment>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 ids are split into batches, the same as in the contacts fetch.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<PremiseEquipment>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseEquipment>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the grouping key, type and label are selected; equipment ids are not read.
    _stringBuilder.append("SELECT `premiseId`,`type`,`label` FROM `premise_equipment` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Each premise id is bound as an integer placeholder.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      while (_cursor.moveToNext()) {
        // Rows with NULL premiseId are skipped, as no premise owns them.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseEquipment> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpLabel;
            if (_cursorIndexOfLabel == -1) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            // Each equipment item joins its premise's list in cursor order.
            final PremiseEquipment _item_1 = new PremiseEquipment(_tmpPremiseId,_tmpType,_tmpLabel);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills opening-hours lists for premises keyed by premise row id.
   */
  private void __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(
      final LongSparseArray<ArrayList<PremiseHours>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits more than 999 ids into batches sharing lists with _map.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<PremiseHours>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PremiseHours>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Hours are selected without their own id; dayNumber and the four time strings make up
    // PremiseHours.
    _stringBuilder.append("SELECT `premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill` FROM `premise_hours` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Premise ids are bound as integers in sparse-array order.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndex(_cursor, "dayNumber");
      final int _cursorIndexOfMorningFrom = CursorUtil.getColumnIndex(_cursor, "morningFrom");
      final int _cursorIndexOfMorningTill = CursorUtil.getColumnIndex(_cursor, "morningTill");
      final int _cursorIndexOfEveningFrom = CursorUtil.getColumnIndex(_cursor, "eveningFrom");
      final int _cursorIndexOfEveningTill = CursorUtil.getColumnIndex(_cursor, "eveningTill");
      while (_cursor.moveToNext()) {
        // Rows with NULL premiseId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseHours> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            // dayNumber falls back to 0 only if the column is absent.
            final int _tmpDayNumber;
            if (_cursorIndexOfDayNumber == -1) {
              _tmpDayNumber = 0;
            } else {
              _tmpDayNumber = _cursor.getInt(_cursorIndexOfDayNumber);
            }
            final String _tmpMorningFrom;
            if (_cursorIndexOfMorningFrom == -1) {
              _tmpMorningFrom = null;
            } else {
              _tmpMorningFrom = _cursor.getString(_cursorIndexOfMorningFrom);
            }
            final String _tmpMorningTill;
            if (_cursorIndexOfMorningTill == -1) {
              _tmpMorningTill = null;
            } else {
              _tmpMorningTill = _cursor.getString(_cursorIndexOfMorningTill);
            }
            final String _tmpEveningFrom;
            if (_cursorIndexOfEveningFrom == -1) {
              _tmpEveningFrom = null;
            } else {
              _tmpEveningFrom = _cursor.getString(_cursorIndexOfEveningFrom);
            }
            final String _tmpEveningTill;
            if (_cursorIndexOfEveningTill == -1) {
              _tmpEveningTill = null;
            } else {
              _tmpEveningTill = _cursor.getString(_cursorIndexOfEveningTill);
            }
            // Hours are appended in cursor order. The query has no ORDER BY, so days are not
            // sorted here.
            final PremiseHours _item_1 = new PremiseHours(_tmpPremiseId,_tmpDayNumber,_tmpMorningFrom,_tmpMorningTill,_tmpEveningFrom,_tmpEveningTill);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills premise lists keyed by parentId text. Each premise's contacts, equipment, hours and
   * address are loaded in the same call before it is built.
   */
  private void __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(
      final ArrayMap<String, ArrayList<Premise>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 parent keys are split into batches; each recursive call also loads the
    // children of its own premises.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      ArrayMap<String, ArrayList<Premise>> _tmpInnerMap = new ArrayMap<String, ArrayList<Premise>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Premise>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT skips typeDb, so premises of every type under a requested parentId are returned.
    _stringBuilder.append("SELECT `id`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`,`parentId` FROM `premises` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null parent key is bound as NULL and matches no premise.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without parentId nothing can be grouped, so the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column positions for the premise and its embedded accommodation are looked up once for
      // both cursor passes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfOpeningHoursDescription = CursorUtil.getColumnIndex(_cursor, "openingHoursDescription");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndex(_cursor, "addressId");
      final int _cursorIndexOfCheckinSince = CursorUtil.getColumnIndex(_cursor, "accomodation_checkinSince");
      final int _cursorIndexOfCheckinUntil = CursorUtil.getColumnIndex(_cursor, "accomodation_checkinUntil");
      final int _cursorIndexOfCheckout = CursorUtil.getColumnIndex(_cursor, "accomodation_checkout");
      // Four child maps are filled with empty lists in the first pass: three keyed by premise row
      // id and addresses keyed by the premise's addressId text.
      final LongSparseArray<ArrayList<PremiseContact>> _collectionPremiseContacts = new LongSparseArray<ArrayList<PremiseContact>>();
      final LongSparseArray<ArrayList<PremiseEquipment>> _collectionPremiseEquipment = new LongSparseArray<ArrayList<PremiseEquipment>>();
      final LongSparseArray<ArrayList<PremiseHours>> _collectionPremiseHours = new LongSparseArray<ArrayList<PremiseHours>>();
      final ArrayMap<String, ArrayList<Address>> _collectionAddresses = new ArrayMap<String, ArrayList<Address>>();
      // First pass: only gathers child keys. No Premise is built yet.
      while (_cursor.moveToNext()) {
        // A premise with a NULL row id can own no contacts, equipment or hours, so it is not
        // registered for them.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseContact> _tmpRelation = _collectionPremiseContacts.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<PremiseContact>();
            _collectionPremiseContacts.put(_tmpKey, _tmpRelation);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseEquipment> _tmpRelation_1 = _collectionPremiseEquipment.get(_tmpKey_1);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList<PremiseEquipment>();
            _collectionPremiseEquipment.put(_tmpKey_1, _tmpRelation_1);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseHours> _tmpRelation_2 = _collectionPremiseHours.get(_tmpKey_2);
          if (_tmpRelation_2 == null) {
            _tmpRelation_2 = new ArrayList<PremiseHours>();
            _collectionPremiseHours.put(_tmpKey_2, _tmpRelation_2);
          }
        }
        // addressId may be NULL. The null key is still registered and then binds NULL, so such a
        // premise gets an empty address list.
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfAddressId);
        ArrayList<Address> _tmpRelation_3 = _collectionAddresses.get(_tmpKey_3);
        if (_tmpRelation_3 == null) {
          _tmpRelation_3 = new ArrayList<Address>();
          _collectionAddresses.put(_tmpKey_3, _tmpRelation_3);
        }
      }
      // Rewinds to before the first row so the second moveToNext loop starts again at row one.
      _cursor.moveToPosition(-1);
      // Child lists are filled before the second pass so each Premise can be built with its final
      // collections.
      __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_collectionPremiseContacts);
      __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_collectionPremiseEquipment);
      __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_collectionPremiseHours);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionAddresses);
      // Second pass: builds each Premise and appends it to the list of its parentId.
      while (_cursor.moveToNext()) {
        final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
        final ArrayList<Premise> _tmpRelation_4 = _map.get(_tmpKey_4);
        if (_tmpRelation_4 != null) {
          // Row id is nullable; it is also the key for the three child collections below.
          final Long _tmpId;
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          // premiseId falls back to 0 only when the column is absent.
          final long _tmpPremiseId;
          if (_cursorIndexOfPremiseId == -1) {
            _tmpPremiseId = 0;
          } else {
            _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
          }
          final String _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // Coordinates default to 0 only when the columns are absent.
          final double _tmpLatitude;
          if (_cursorIndexOfLatitude == -1) {
            _tmpLatitude = 0;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final double _tmpLongitude;
          if (_cursorIndexOfLongitude == -1) {
            _tmpLongitude = 0;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpOpeningHoursDescription;
          if (_cursorIndexOfOpeningHoursDescription == -1) {
            _tmpOpeningHoursDescription = null;
          } else {
            _tmpOpeningHoursDescription = _cursor.getString(_cursorIndexOfOpeningHoursDescription);
          }
          final boolean _tmpActive;
          if (_cursorIndexOfActive == -1) {
            _tmpActive = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
          }
          // distance stays null when the column is NULL, rather than becoming 0.
          final Integer _tmpDistance;
          if (_cursorIndexOfDistance == -1 || _cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          }
          final String _tmpAddressId;
          if (_cursorIndexOfAddressId == -1) {
            _tmpAddressId = null;
          } else {
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
          }
          final AccomodationDB _tmpAccomodation;
          // Accommodation is rebuilt only when at least one of its three columns is present and
          // non-null. For example, checkinSince "14:00" with the other two NULL gives an
          // AccomodationDB with two null fields.
          if (!((_cursorIndexOfCheckinSince == -1 || _cursor.isNull(_cursorIndexOfCheckinSince))
              && (_cursorIndexOfCheckinUntil == -1 || _cursor.isNull(_cursorIndexOfCheckinUntil))
              && (_cursorIndexOfCheckout == -1 || _cursor.isNull(_cursorIndexOfCheckout)))) {
            final String _tmpCheckinSince;
            if (_cursorIndexOfCheckinSince == -1) {
              _tmpCheckinSince = null;
            } else {
              _tmpCheckinSince = _cursor.getString(_cursorIndexOfCheckinSince);
            }
            final String _tmpCheckinUntil;
            if (_cursorIndexOfCheckinUntil == -1) {
              _tmpCheckinUntil = null;
            } else {
              _tmpCheckinUntil = _cursor.getString(_cursorIndexOfCheckinUntil);
            }
            final String _tmpCheckout;
            if (_cursorIndexOfCheckout == -1) {
              _tmpCheckout = null;
            } else {
              _tmpCheckout = _cursor.getString(_cursorIndexOfCheckout);
            }
            _tmpAccomodation = new AccomodationDB(_tmpCheckinSince,_tmpCheckinUntil,_tmpCheckout);
          }  else {
            _tmpAccomodation = null;
          }
          // A premise with a NULL row id gets a fresh empty contacts list instead of a shared one.
          ArrayList<PremiseContact> _tmpPremiseContactsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpPremiseContactsCollection = _collectionPremiseContacts.get(_tmpKey_5);
          }
          if (_tmpPremiseContactsCollection == null) {
            _tmpPremiseContactsCollection = new ArrayList<PremiseContact>();
          }
          ArrayList<PremiseEquipment> _tmpEquipmentCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpEquipmentCollection = _collectionPremiseEquipment.get(_tmpKey_6);
          }
          if (_tmpEquipmentCollection == null) {
            _tmpEquipmentCollection = new ArrayList<PremiseEquipment>();
          }
          ArrayList<PremiseHours> _tmpHoursCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpHoursCollection = _collectionPremiseHours.get(_tmpKey_7);
          }
          if (_tmpHoursCollection == null) {
            _tmpHoursCollection = new ArrayList<PremiseHours>();
          }
          // The address list is found by the same addressId key used in the first pass; an empty
          // list is used if none was registered.
          ArrayList<Address> _tmpAddressesCollection = null;
          final String _tmpKey_8 = _cursor.getString(_cursorIndexOfAddressId);
          _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_8);
          if (_tmpAddressesCollection == null) {
            _tmpAddressesCollection = new ArrayList<Address>();
          }
          // Premise receives its child lists directly, so later changes to those lists are seen
          // through the Premise.
          final Premise _item_1 = new Premise(_tmpId,_tmpPremiseId,_tmpType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpOpeningHoursDescription,_tmpActive,_tmpDistance,_tmpAddressId,_tmpAccomodation,_tmpPremiseContactsCollection,_tmpEquipmentCollection,_tmpHoursCollection,_tmpAddressesCollection);
          _tmpRelation_4.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills label lists keyed by productId text from product_labels.
   */
  private void __fetchRelationshipproductLabelsAsczZalvidorDomainDbRoomResultsDetailProductDetailProductLabel(
      final ArrayMap<String, ArrayList<DetailProductLabel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split into batches that share lists with _map.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      ArrayMap<String, ArrayList<DetailProductLabel>> _tmpInnerMap = new ArrayMap<String, ArrayList<DetailProductLabel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductLabelsAsczZalvidorDomainDbRoomResultsDetailProductDetailProductLabel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DetailProductLabel>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductLabelsAsczZalvidorDomainDbRoomResultsDetailProductDetailProductLabel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Labels are grouped by their text productId. Callers must key the map with the product id in
    // the same text form.
    _stringBuilder.append("SELECT `id`,`productId`,`type`,`label` FROM `product_labels` WHERE `productId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key binds NULL and matches no label.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without productId the labels cannot be grouped, so the method returns with every list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DetailProductLabel> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // A label's own id is nullable and is kept as null when NULL.
          final Long _tmpId;
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpProductId;
          if (_cursorIndexOfProductId == -1) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final String _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpLabel;
          if (_cursorIndexOfLabel == -1) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          // Each label is appended to its product's list in cursor order.
          final DetailProductLabel _item_1 = new DetailProductLabel(_tmpId,_tmpProductId,_tmpType,_tmpLabel);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills third-party delivery lists keyed by variant id.
   */
  private void __fetchRelationshipproductVariantGoods3rdDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoods3rdDeliveryDB(
      final LongSparseArray<ArrayList<ProductVariantGoods3rdDeliveryDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 variant ids are fetched in batches sharing lists with _map.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantGoods3rdDeliveryDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductVariantGoods3rdDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoods3rdDeliveryDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantGoods3rdDeliveryDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductVariantGoods3rdDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoods3rdDeliveryDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the delivery's id so it can be set on the entity after construction.
    _stringBuilder.append("SELECT `id`,`variantId`,`name`,`premiseCount`,`price`,`deliveryLength`,`deliveryDate` FROM `product_variant_goods_3rd_deliveries` WHERE `variantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Variant ids are bound as integers in sparse-array order.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without variantId no delivery can be matched, so the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "variantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPremiseCount = CursorUtil.getColumnIndex(_cursor, "premiseCount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfDeliveryLength = CursorUtil.getColumnIndex(_cursor, "deliveryLength");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndex(_cursor, "deliveryDate");
      while (_cursor.moveToNext()) {
        // Each row is routed by variantId to its variant's list; ids not requested are skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductVariantGoods3rdDeliveryDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpVariantId;
          if (_cursorIndexOfVariantId == -1) {
            _tmpVariantId = 0;
          } else {
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpPremiseCount;
          if (_cursorIndexOfPremiseCount == -1) {
            _tmpPremiseCount = 0;
          } else {
            _tmpPremiseCount = _cursor.getInt(_cursorIndexOfPremiseCount);
          }
          // Price text is rebuilt with toMoney; it is null only when the column is absent.
          final MoneyWrapper _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.toMoney(_tmp);
          }
          final Integer _tmpDeliveryLength;
          if (_cursorIndexOfDeliveryLength == -1 || _cursor.isNull(_cursorIndexOfDeliveryLength)) {
            _tmpDeliveryLength = null;
          } else {
            _tmpDeliveryLength = _cursor.getInt(_cursorIndexOfDeliveryLength);
          }
          // deliveryDate is read as a nullable long and passed through toDate, so a NULL date
          // reaches the converter as null.
          final DateWrapper _tmpDeliveryDate;
          if (_cursorIndexOfDeliveryDate == -1) {
            _tmpDeliveryDate = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDeliveryDate);
            }
            _tmpDeliveryDate = __roomConverters.toDate(_tmp_1);
          }
          // The constructor takes no id, so the row id is set afterwards through setId when the
          // column is present.
          final ProductVariantGoods3rdDeliveryDB _item_1 = new ProductVariantGoods3rdDeliveryDB(_tmpVariantId,_tmpName,_tmpPremiseCount,_tmpPrice,_tmpDeliveryLength,_tmpDeliveryDate);
          if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills goods delivery lists keyed by variant id.
   */
  private void __fetchRelationshipproductVariantGoodsDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoodsDeliveryDB(
      final LongSparseArray<ArrayList<ProductVariantGoodsDeliveryDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 variant ids are split into batches of at most 999.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantGoodsDeliveryDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductVariantGoodsDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoodsDeliveryDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantGoodsDeliveryDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductVariantGoodsDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoodsDeliveryDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the columns the goods delivery adapter writes, including id.
    _stringBuilder.append("SELECT `id`,`variantId`,`name`,`inVoucherPrice`,`price`,`deliveryLength` FROM `product_variant_goods_deliveries` WHERE `variantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Variant ids are bound as integers.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without variantId the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "variantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfInVoucherPrice = CursorUtil.getColumnIndex(_cursor, "inVoucherPrice");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfDeliveryLength = CursorUtil.getColumnIndex(_cursor, "deliveryLength");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductVariantGoodsDeliveryDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpVariantId;
          if (_cursorIndexOfVariantId == -1) {
            _tmpVariantId = 0;
          } else {
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // inVoucherPrice defaults to false only if the column is absent; otherwise nonzero means
          // true.
          final boolean _tmpInVoucherPrice;
          if (_cursorIndexOfInVoucherPrice == -1) {
            _tmpInVoucherPrice = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInVoucherPrice);
            _tmpInVoucherPrice = _tmp != 0;
          }
          final MoneyWrapper _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.toMoney(_tmp_1);
          }
          final Integer _tmpDeliveryLength;
          if (_cursorIndexOfDeliveryLength == -1 || _cursor.isNull(_cursorIndexOfDeliveryLength)) {
            _tmpDeliveryLength = null;
          } else {
            _tmpDeliveryLength = _cursor.getInt(_cursorIndexOfDeliveryLength);
          }
          // The id is applied through setId after construction, as for third-party deliveries.
          final ProductVariantGoodsDeliveryDB _item_1 = new ProductVariantGoodsDeliveryDB(_tmpVariantId,_tmpName,_tmpInVoucherPrice,_tmpPrice,_tmpDeliveryLength);
          if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills term-duration lists keyed by variant id.
   */
  private void __fetchRelationshipproductVariantTermDurationsAsczZalvidorDomainDbRoomEntitiesDetailProductVariantTermProductVariantTermDurationDB(
      final LongSparseArray<ArrayList<ProductVariantTermDurationDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 variant ids are queried in batches.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantTermDurationDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductVariantTermDurationsAsczZalvidorDomainDbRoomEntitiesDetailProductVariantTermProductVariantTermDurationDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariantTermDurationDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductVariantTermDurationsAsczZalvidorDomainDbRoomEntitiesDetailProductVariantTermProductVariantTermDurationDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects id, the variant link and both duration ends.
    _stringBuilder.append("SELECT `id`,`variantId`,`durationFrom`,`durationTo` FROM `product_variant_term_durations` WHERE `variantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Variant ids are bound as integer placeholders.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without variantId the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "variantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
      final int _cursorIndexOfDurationFrom = CursorUtil.getColumnIndex(_cursor, "durationFrom");
      final int _cursorIndexOfDurationTo = CursorUtil.getColumnIndex(_cursor, "durationTo");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductVariantTermDurationDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpVariantId;
          if (_cursorIndexOfVariantId == -1) {
            _tmpVariantId = 0;
          } else {
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          }
          // Each duration end is read as a nullable long and converted with toDate. An absent
          // column gives null without calling the converter.
          final DateWrapper _tmpDurationFrom;
          if (_cursorIndexOfDurationFrom == -1) {
            _tmpDurationFrom = null;
          } else {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDurationFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDurationFrom);
            }
            _tmpDurationFrom = __roomConverters.toDate(_tmp);
          }
          final DateWrapper _tmpDurationTo;
          if (_cursorIndexOfDurationTo == -1) {
            _tmpDurationTo = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDurationTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDurationTo);
            }
            _tmpDurationTo = __roomConverters.toDate(_tmp_1);
          }
          // Built from variantId and the two dates; the id is set afterwards when the column is
          // present.
          final ProductVariantTermDurationDB _item_1 = new ProductVariantTermDurationDB(_tmpVariantId,_tmpDurationFrom,_tmpDurationTo);
          if (_cursorIndexOfId != -1) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills variant lists keyed by product id. For the returned variants it also loads term
   * durations, images, goods deliveries and third-party deliveries before building each
   * ProductVariant.
   */
  private void __fetchRelationshipproductVariantsAsczZalvidorDomainDbRoomResultsDetailProductProductVariant(
      final LongSparseArray<ArrayList<ProductVariant>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 product ids are split into batches; each batch also loads its own variants'
    // children.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariant>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductVariantsAsczZalvidorDomainDbRoomResultsDetailProductProductVariant(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductVariant>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductVariantsAsczZalvidorDomainDbRoomResultsDetailProductProductVariant(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT list mirrors the variant adapter's 51 columns so every embedded group can be
    // rebuilt.
    _stringBuilder.append("SELECT `id`,`productId`,`price`,`originalPrice`,`showOriginalPrice`,`contains`,`people`,`amountMax`,`maxForUser`,`transport`,`boardingPlaces`,`meal`,`restrictionText`,`restrictionEndDate`,`contraindication`,`contractsAndDocuments`,`position`,`variantAvailability`,`travelRequestStart`,`voucherStartTime`,`voucherEndTime`,`allergens`,`premises`,`imageId`,`dynamicRoomTypesEnabled`,`surcharge`,`type`,`typeValue`,`typeComment`,`color`,`variantNamePolicy`,`title`,`subtitle`,`days`,`nights`,`eventStartTime`,`termDurationFrom`,`termDurationTo`,`automaticReservationText`,`hasOnlineTerms`,`saleTypes`,`onlineTermType`,`onlineTermDuration`,`checkIn`,`checkOut`,`dynamic_nights_maxAdditionalNights`,`dynamic_nights_unitPrice`,`dynamic_people_beds`,`dynamic_people_extraBeds`,`dynamic_people_suitableForChildren`,`dynamic_people_maxChildrenWithoutBed` FROM `product_variants` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Product ids are bound as integers in sparse-array order.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without productId no variant can be grouped, so the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndex(_cursor, "originalPrice");
      final int _cursorIndexOfShowOriginalPrice = CursorUtil.getColumnIndex(_cursor, "showOriginalPrice");
      final int _cursorIndexOfContains = CursorUtil.getColumnIndex(_cursor, "contains");
      final int _cursorIndexOfPeople = CursorUtil.getColumnIndex(_cursor, "people");
      final int _cursorIndexOfAmountMax = CursorUtil.getColumnIndex(_cursor, "amountMax");
      final int _cursorIndexOfMaxForUser = CursorUtil.getColumnIndex(_cursor, "maxForUser");
      final int _cursorIndexOfTransport = CursorUtil.getColumnIndex(_cursor, "transport");
      final int _cursorIndexOfBoardingPlaces = CursorUtil.getColumnIndex(_cursor, "boardingPlaces");
      final int _cursorIndexOfMeal = CursorUtil.getColumnIndex(_cursor, "meal");
      final int _cursorIndexOfRestrictionText = CursorUtil.getColumnIndex(_cursor, "restrictionText");
      final int _cursorIndexOfRestrictionEndDate = CursorUtil.getColumnIndex(_cursor, "restrictionEndDate");
      final int _cursorIndexOfContraindication = CursorUtil.getColumnIndex(_cursor, "contraindication");
      final int _cursorIndexOfContractsAndDocuments = CursorUtil.getColumnIndex(_cursor, "contractsAndDocuments");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfVariantAvailability = CursorUtil.getColumnIndex(_cursor, "variantAvailability");
      final int _cursorIndexOfTravelRequestStart = CursorUtil.getColumnIndex(_cursor, "travelRequestStart");
      final int _cursorIndexOfVoucherStartTime = CursorUtil.getColumnIndex(_cursor, "voucherStartTime");
      final int _cursorIndexOfVoucherEndTime = CursorUtil.getColumnIndex(_cursor, "voucherEndTime");
      final int _cursorIndexOfAllergens = CursorUtil.getColumnIndex(_cursor, "allergens");
      final int _cursorIndexOfPremises = CursorUtil.getColumnIndex(_cursor, "premises");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
      final int _cursorIndexOfDynamicRoomTypesEnabled = CursorUtil.getColumnIndex(_cursor, "dynamicRoomTypesEnabled");
      final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndex(_cursor, "surcharge");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndex(_cursor, "typeValue");
      final int _cursorIndexOfTypeComment = CursorUtil.getColumnIndex(_cursor, "typeComment");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      // The variant-name group is located through its first column, variantNamePolicy.
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "variantNamePolicy");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndex(_cursor, "days");
      final int _cursorIndexOfNights = CursorUtil.getColumnIndex(_cursor, "nights");
      final int _cursorIndexOfEventStartTime = CursorUtil.getColumnIndex(_cursor, "eventStartTime");
      final int _cursorIndexOfTermDurationFrom = CursorUtil.getColumnIndex(_cursor, "termDurationFrom");
      final int _cursorIndexOfTermDurationTo = CursorUtil.getColumnIndex(_cursor, "termDurationTo");
      final int _cursorIndexOfAutomaticReservationText = CursorUtil.getColumnIndex(_cursor, "automaticReservationText");
      final int _cursorIndexOfHasOnlineTerms = CursorUtil.getColumnIndex(_cursor, "hasOnlineTerms");
      final int _cursorIndexOfSaleTypes = CursorUtil.getColumnIndex(_cursor, "saleTypes");
      final int _cursorIndexOfOnlineTermType = CursorUtil.getColumnIndex(_cursor, "onlineTermType");
      final int _cursorIndexOfOnlineTermDuration = CursorUtil.getColumnIndex(_cursor, "onlineTermDuration");
      final int _cursorIndexOfCheckIn = CursorUtil.getColumnIndex(_cursor, "checkIn");
      final int _cursorIndexOfCheckOut = CursorUtil.getColumnIndex(_cursor, "checkOut");
      final int _cursorIndexOfMaxAdditionalNights = CursorUtil.getColumnIndex(_cursor, "dynamic_nights_maxAdditionalNights");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "dynamic_nights_unitPrice");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndex(_cursor, "dynamic_people_beds");
      final int _cursorIndexOfExtraBeds = CursorUtil.getColumnIndex(_cursor, "dynamic_people_extraBeds");
      final int _cursorIndexOfSuitableForChildren = CursorUtil.getColumnIndex(_cursor, "dynamic_people_suitableForChildren");
      final int _cursorIndexOfMaxChildrenWithoutBed = CursorUtil.getColumnIndex(_cursor, "dynamic_people_maxChildrenWithoutBed");
      // Four child maps gathered in the first pass: three keyed by variant id and images keyed by
      // the variant's imageId text.
      final LongSparseArray<ArrayList<ProductVariantTermDurationDB>> _collectionTermDurations = new LongSparseArray<ArrayList<ProductVariantTermDurationDB>>();
      final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
      final LongSparseArray<ArrayList<ProductVariantGoodsDeliveryDB>> _collectionGoodsDeliveries = new LongSparseArray<ArrayList<ProductVariantGoodsDeliveryDB>>();
      final LongSparseArray<ArrayList<ProductVariantGoods3rdDeliveryDB>> _collectionGoods3rdDeliveries = new LongSparseArray<ArrayList<ProductVariantGoods3rdDeliveryDB>>();
      // First pass: registers an empty list per variant id and per imageId without building
      // variants.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ProductVariantTermDurationDB> _tmpRelation = _collectionTermDurations.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ProductVariantTermDurationDB>();
          _collectionTermDurations.put(_tmpKey, _tmpRelation);
        }
        // A NULL imageId registers a null key. It later binds NULL and matches no image, so the
        // variant gets an empty image list.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImageId);
        ArrayList<Image> _tmpRelation_1 = _collectionImages.get(_tmpKey_1);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<Image>();
          _collectionImages.put(_tmpKey_1, _tmpRelation_1);
        }
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ProductVariantGoodsDeliveryDB> _tmpRelation_2 = _collectionGoodsDeliveries.get(_tmpKey_2);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<ProductVariantGoodsDeliveryDB>();
          _collectionGoodsDeliveries.put(_tmpKey_2, _tmpRelation_2);
        }
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ProductVariantGoods3rdDeliveryDB> _tmpRelation_3 = _collectionGoods3rdDeliveries.get(_tmpKey_3);
        if (_tmpRelation_3 == null) {
          _tmpRelation_3 = new ArrayList<ProductVariantGoods3rdDeliveryDB>();
          _collectionGoods3rdDeliveries.put(_tmpKey_3, _tmpRelation_3);
        }
      }
      // Rewinds so the second pass sees every row again from the start.
      _cursor.moveToPosition(-1);
      // Children are loaded before the second pass so each variant is built with completed lists.
      __fetchRelationshipproductVariantTermDurationsAsczZalvidorDomainDbRoomEntitiesDetailProductVariantTermProductVariantTermDurationDB(_collectionTermDurations);
      __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
      __fetchRelationshipproductVariantGoodsDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoodsDeliveryDB(_collectionGoodsDeliveries);
      __fetchRelationshipproductVariantGoods3rdDeliveriesAsczZalvidorDomainDbRoomEntitiesDetailProductVariantDeliveryProductVariantGoods3rdDeliveryDB(_collectionGoods3rdDeliveries);
      // Second pass: builds each variant and appends it to its product's list.
      while (_cursor.moveToNext()) {
        final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductVariant> _tmpRelation_4 = _map.get(_tmpKey_4);
        if (_tmpRelation_4 != null) {
          // id and productId are primitives here and default to 0 only when the column is absent.
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpProductId;
          if (_cursorIndexOfProductId == -1) {
            _tmpProductId = 0;
          } else {
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          }
          // Both prices are rebuilt from text with toMoney.
          final MoneyWrapper _tmpPrice;
          if (_cursorIndexOfPrice == -1) {
            _tmpPrice = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.toMoney(_tmp);
          }
          final MoneyWrapper _tmpOriginalPrice;
          if (_cursorIndexOfOriginalPrice == -1) {
            _tmpOriginalPrice = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOriginalPrice);
            _tmpOriginalPrice = __roomConverters.toMoney(_tmp_1);
          }
          final boolean _tmpShowOriginalPrice;
          if (_cursorIndexOfShowOriginalPrice == -1) {
            _tmpShowOriginalPrice = false;
          } else {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowOriginalPrice);
            _tmpShowOriginalPrice = _tmp_2 != 0;
          }
          final String _tmpContains;
          if (_cursorIndexOfContains == -1) {
            _tmpContains = null;
          } else {
            _tmpContains = _cursor.getString(_cursorIndexOfContains);
          }
          // people and maxForUser keep NULL as null instead of 0.
          final Integer _tmpPeople;
          if (_cursorIndexOfPeople == -1 || _cursor.isNull(_cursorIndexOfPeople)) {
            _tmpPeople = null;
          } else {
            _tmpPeople = _cursor.getInt(_cursorIndexOfPeople);
          }
          final int _tmpAmountMax;
          if (_cursorIndexOfAmountMax == -1) {
            _tmpAmountMax = 0;
          } else {
            _tmpAmountMax = _cursor.getInt(_cursorIndexOfAmountMax);
          }
          final Integer _tmpMaxForUser;
          if (_cursorIndexOfMaxForUser == -1 || _cursor.isNull(_cursorIndexOfMaxForUser)) {
            _tmpMaxForUser = null;
          } else {
            _tmpMaxForUser = _cursor.getInt(_cursorIndexOfMaxForUser);
          }
          final String _tmpTransport;
          if (_cursorIndexOfTransport == -1) {
            _tmpTransport = null;
          } else {
            _tmpTransport = _cursor.getString(_cursorIndexOfTransport);
          }
          final String _tmpBoardingPlaces;
          if (_cursorIndexOfBoardingPlaces == -1) {
            _tmpBoardingPlaces = null;
          } else {
            _tmpBoardingPlaces = _cursor.getString(_cursorIndexOfBoardingPlaces);
          }
          final String _tmpMeal;
          if (_cursorIndexOfMeal == -1) {
            _tmpMeal = null;
          } else {
            _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
          }
          final String _tmpRestrictionText;
          if (_cursorIndexOfRestrictionText == -1) {
            _tmpRestrictionText = null;
          } else {
            _tmpRestrictionText = _cursor.getString(_cursorIndexOfRestrictionText);
          }
          // Each date is read as a nullable long, then toDate is applied. An absent column skips
          // the converter and gives null.
          final DateWrapper _tmpRestrictionEndDate;
          if (_cursorIndexOfRestrictionEndDate == -1) {
            _tmpRestrictionEndDate = null;
          } else {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRestrictionEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRestrictionEndDate);
            }
            _tmpRestrictionEndDate = __roomConverters.toDate(_tmp_3);
          }
          final String _tmpContraindication;
          if (_cursorIndexOfContraindication == -1) {
            _tmpContraindication = null;
          } else {
            _tmpContraindication = _cursor.getString(_cursorIndexOfContraindication);
          }
          final String _tmpContractsAndDocuments;
          if (_cursorIndexOfContractsAndDocuments == -1) {
            _tmpContractsAndDocuments = null;
          } else {
            _tmpContractsAndDocuments = _cursor.getString(_cursorIndexOfContractsAndDocuments);
          }
          final int _tmpPosition;
          if (_cursorIndexOfPosition == -1) {
            _tmpPosition = 0;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final String _tmpVariantAvailability;
          if (_cursorIndexOfVariantAvailability == -1) {
            _tmpVariantAvailability = null;
          } else {
            _tmpVariantAvailability = _cursor.getString(_cursorIndexOfVariantAvailability);
          }
          final DateWrapper _tmpTravelRequestStart;
          if (_cursorIndexOfTravelRequestStart == -1) {
            _tmpTravelRequestStart = null;
          } else {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTravelRequestStart)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTravelRequestStart);
            }
            _tmpTravelRequestStart = __roomConverters.toDate(_tmp_4);
          }
          final DateWrapper _tmpVoucherStartTime;
          if (_cursorIndexOfVoucherStartTime == -1) {
            _tmpVoucherStartTime = null;
          } else {
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVoucherStartTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfVoucherStartTime);
            }
            _tmpVoucherStartTime = __roomConverters.toDate(_tmp_5);
          }
          final DateWrapper _tmpVoucherEndTime;
          if (_cursorIndexOfVoucherEndTime == -1) {
            _tmpVoucherEndTime = null;
          } else {
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVoucherEndTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfVoucherEndTime);
            }
            _tmpVoucherEndTime = __roomConverters.toDate(_tmp_6);
          }
          // Allergens and premise ids are split back from the joined text written by the adapter.
          final List<Integer> _tmpAllergens;
          if (_cursorIndexOfAllergens == -1) {
            _tmpAllergens = null;
          } else {
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfAllergens);
            _tmpAllergens = __roomConverters.splitIntegers(_tmp_7);
          }
          final List<Long> _tmpPremises;
          if (_cursorIndexOfPremises == -1) {
            _tmpPremises = null;
          } else {
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPremises);
            _tmpPremises = __roomConverters.splitLongs(_tmp_8);
          }
          final String _tmpImageId;
          if (_cursorIndexOfImageId == -1) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final boolean _tmpDynamicRoomTypesEnabled;
          if (_cursorIndexOfDynamicRoomTypesEnabled == -1) {
            _tmpDynamicRoomTypesEnabled = false;
          } else {
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDynamicRoomTypesEnabled);
            _tmpDynamicRoomTypesEnabled = _tmp_9 != 0;
          }
          final String _tmpSurcharge;
          if (_cursorIndexOfSurcharge == -1) {
            _tmpSurcharge = null;
          } else {
            _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
          }
          // Goods are rebuilt only if at least one of its four columns is non-null; four NULLs
          // give a null goods group.
          final ProductVariantGoodsDB _tmpGoods;
          if (!((_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType))
              && (_cursorIndexOfTypeValue == -1 || _cursor.isNull(_cursorIndexOfTypeValue))
              && (_cursorIndexOfTypeComment == -1 || _cursor.isNull(_cursorIndexOfTypeComment))
              && (_cursorIndexOfColor == -1 || _cursor.isNull(_cursorIndexOfColor)))) {
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTypeValue;
            if (_cursorIndexOfTypeValue == -1) {
              _tmpTypeValue = null;
            } else {
              _tmpTypeValue = _cursor.getString(_cursorIndexOfTypeValue);
            }
            final String _tmpTypeComment;
            if (_cursorIndexOfTypeComment == -1) {
              _tmpTypeComment = null;
            } else {
              _tmpTypeComment = _cursor.getString(_cursorIndexOfTypeComment);
            }
            final String _tmpColor;
            if (_cursorIndexOfColor == -1) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            _tmpGoods = new ProductVariantGoodsDB(_tmpType,_tmpTypeValue,_tmpTypeComment,_tmpColor);
          }  else {
            _tmpGoods = null;
          }
          // The name group is null when policy, title and subtitle are all NULL.
          final VariantNameDB _tmpName;
          if (!((_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName))
              && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle))
              && (_cursorIndexOfSubtitle == -1 || _cursor.isNull(_cursorIndexOfSubtitle)))) {
            final String _tmpVariantNamePolicy;
            if (_cursorIndexOfName == -1) {
              _tmpVariantNamePolicy = null;
            } else {
              _tmpVariantNamePolicy = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursorIndexOfSubtitle == -1) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _tmpName = new VariantNameDB(_tmpVariantNamePolicy,_tmpTitle,_tmpSubtitle);
          }  else {
            _tmpName = null;
          }
          // Travel is rebuilt when days or nights is non-null; a NULL partner column then reads as
          // 0 through getInt.
          final ProductVariantTravelDB _tmpTravel;
          if (!((_cursorIndexOfDays == -1 || _cursor.isNull(_cursorIndexOfDays))
              && (_cursorIndexOfNights == -1 || _cursor.isNull(_cursorIndexOfNights)))) {
            final int _tmpDays;
            if (_cursorIndexOfDays == -1) {
              _tmpDays = 0;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            final int _tmpNights;
            if (_cursorIndexOfNights == -1) {
              _tmpNights = 0;
            } else {
              _tmpNights = _cursor.getInt(_cursorIndexOfNights);
            }
            _tmpTravel = new ProductVariantTravelDB(_tmpDays,_tmpNights);
          }  else {
            _tmpTravel = null;
          }
          // Term is null only when all ten term columns are NULL. Because the adapter binds both
          // booleans whenever a term exists, a stored term always comes back.
          final ProductVariantTerm _tmpTerm;
          if (!((_cursorIndexOfEventStartTime == -1 || _cursor.isNull(_cursorIndexOfEventStartTime))
              && (_cursorIndexOfTermDurationFrom == -1 || _cursor.isNull(_cursorIndexOfTermDurationFrom))
              && (_cursorIndexOfTermDurationTo == -1 || _cursor.isNull(_cursorIndexOfTermDurationTo))
              && (_cursorIndexOfAutomaticReservationText == -1 || _cursor.isNull(_cursorIndexOfAutomaticReservationText))
              && (_cursorIndexOfHasOnlineTerms == -1 || _cursor.isNull(_cursorIndexOfHasOnlineTerms))
              && (_cursorIndexOfSaleTypes == -1 || _cursor.isNull(_cursorIndexOfSaleTypes))
              && (_cursorIndexOfOnlineTermType == -1 || _cursor.isNull(_cursorIndexOfOnlineTermType))
              && (_cursorIndexOfOnlineTermDuration == -1 || _cursor.isNull(_cursorIndexOfOnlineTermDuration))
              && (_cursorIndexOfCheckIn == -1 || _cursor.isNull(_cursorIndexOfCheckIn))
              && (_cursorIndexOfCheckOut == -1 || _cursor.isNull(_cursorIndexOfCheckOut)))) {
            final DateWrapper _tmpEventStartTime;
            if (_cursorIndexOfEventStartTime == -1) {
              _tmpEventStartTime = null;
            } else {
              final Long _tmp_10;
              if (_cursor.isNull(_cursorIndexOfEventStartTime)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getLong(_cursorIndexOfEventStartTime);
              }
              _tmpEventStartTime = __roomConverters.toDate(_tmp_10);
            }
            final DateWrapper _tmpTermDurationFrom;
            if (_cursorIndexOfTermDurationFrom == -1) {
              _tmpTermDurationFrom = null;
            } else {
              final Long _tmp_11;
              if (_cursor.isNull(_cursorIndexOfTermDurationFrom)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getLong(_cursorIndexOfTermDurationFrom);
              }
              _tmpTermDurationFrom = __roomConverters.toDate(_tmp_11);
            }
            final DateWrapper _tmpTermDurationTo;
            if (_cursorIndexOfTermDurationTo == -1) {
              _tmpTermDurationTo = null;
            } else {
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfTermDurationTo)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfTermDurationTo);
              }
              _tmpTermDurationTo = __roomConverters.toDate(_tmp_12);
            }
            final boolean _tmpAutomaticReservationText;
            if (_cursorIndexOfAutomaticReservationText == -1) {
              _tmpAutomaticReservationText = false;
            } else {
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfAutomaticReservationText);
              _tmpAutomaticReservationText = _tmp_13 != 0;
            }
            final boolean _tmpHasOnlineTerms;
            if (_cursorIndexOfHasOnlineTerms == -1) {
              _tmpHasOnlineTerms = false;
            } else {
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasOnlineTerms);
              _tmpHasOnlineTerms = _tmp_14 != 0;
            }
            // saleTypes and onlineTermDuration keep NULL as null.
            final Long _tmpSaleTypes;
            if (_cursorIndexOfSaleTypes == -1 || _cursor.isNull(_cursorIndexOfSaleTypes)) {
              _tmpSaleTypes = null;
            } else {
              _tmpSaleTypes = _cursor.getLong(_cursorIndexOfSaleTypes);
            }
            final String _tmpOnlineTermType;
            if (_cursorIndexOfOnlineTermType == -1) {
              _tmpOnlineTermType = null;
            } else {
              _tmpOnlineTermType = _cursor.getString(_cursorIndexOfOnlineTermType);
            }
            final Integer _tmpOnlineTermDuration;
            if (_cursorIndexOfOnlineTermDuration == -1 || _cursor.isNull(_cursorIndexOfOnlineTermDuration)) {
              _tmpOnlineTermDuration = null;
            } else {
              _tmpOnlineTermDuration = _cursor.getInt(_cursorIndexOfOnlineTermDuration);
            }
            final String _tmpCheckIn;
            if (_cursorIndexOfCheckIn == -1) {
              _tmpCheckIn = null;
            } else {
              _tmpCheckIn = _cursor.getString(_cursorIndexOfCheckIn);
            }
            final String _tmpCheckOut;
            if (_cursorIndexOfCheckOut == -1) {
              _tmpCheckOut = null;
            } else {
              _tmpCheckOut = _cursor.getString(_cursorIndexOfCheckOut);
            }
            _tmpTerm = new ProductVariantTerm(_tmpEventStartTime,_tmpTermDurationFrom,_tmpTermDurationTo,_tmpAutomaticReservationText,_tmpHasOnlineTerms,_tmpSaleTypes,_tmpOnlineTermType,_tmpOnlineTermDuration,_tmpCheckIn,_tmpCheckOut);
          }  else {
            _tmpTerm = null;
          }
          // Dynamic nights is rebuilt when either of its columns is non-null.
          final DynamicNightsDB _tmpDynamicNights;
          if (!((_cursorIndexOfMaxAdditionalNights == -1 || _cursor.isNull(_cursorIndexOfMaxAdditionalNights))
              && (_cursorIndexOfUnitPrice == -1 || _cursor.isNull(_cursorIndexOfUnitPrice)))) {
            final int _tmpMaxAdditionalNights;
            if (_cursorIndexOfMaxAdditionalNights == -1) {
              _tmpMaxAdditionalNights = 0;
            } else {
              _tmpMaxAdditionalNights = _cursor.getInt(_cursorIndexOfMaxAdditionalNights);
            }
            final MoneyWrapper _tmpUnitPrice;
            if (_cursorIndexOfUnitPrice == -1) {
              _tmpUnitPrice = null;
            } else {
              final String _tmp_15;
              _tmp_15 = _cursor.getString(_cursorIndexOfUnitPrice);
              _tmpUnitPrice = __roomConverters.toMoney(_tmp_15);
            }
            _tmpDynamicNights = new DynamicNightsDB(_tmpMaxAdditionalNights,_tmpUnitPrice);
          }  else {
            _tmpDynamicNights = null;
          }
          // Dynamic people is rebuilt when any of its four columns is non-null; NULL siblings then
          // read as 0 or false.
          final DynamicPeopleDB _tmpDynamicPeople;
          if (!((_cursorIndexOfBeds == -1 || _cursor.isNull(_cursorIndexOfBeds))
              && (_cursorIndexOfExtraBeds == -1 || _cursor.isNull(_cursorIndexOfExtraBeds))
              && (_cursorIndexOfSuitableForChildren == -1 || _cursor.isNull(_cursorIndexOfSuitableForChildren))
              && (_cursorIndexOfMaxChildrenWithoutBed == -1 || _cursor.isNull(_cursorIndexOfMaxChildrenWithoutBed)))) {
            final int _tmpBeds;
            if (_cursorIndexOfBeds == -1) {
              _tmpBeds = 0;
            } else {
              _tmpBeds = _cursor.getInt(_cursorIndexOfBeds);
            }
            final int _tmpExtraBeds;
            if (_cursorIndexOfExtraBeds == -1) {
              _tmpExtraBeds = 0;
            } else {
              _tmpExtraBeds = _cursor.getInt(_cursorIndexOfExtraBeds);
            }
            final boolean _tmpSuitableForChildren;
            if (_cursorIndexOfSuitableForChildren == -1) {
              _tmpSuitableForChildren = false;
            } else {
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfSuitableForChildren);
              _tmpSuitableForChildren = _tmp_16 != 0;
            }
            final int _tmpMaxChildrenWithoutBed;
            if (_cursorIndexOfMaxChildrenWithoutBed == -1) {
              _tmpMaxChildrenWithoutBed = 0;
            } else {
              _tmpMaxChildrenWithoutBed = _cursor.getInt(_cursorIndexOfMaxChildrenWithoutBed);
            }
            _tmpDynamicPeople = new DynamicPeopleDB(_tmpBeds,_tmpExtraBeds,_tmpSuitableForChildren,_tmpMaxChildrenWithoutBed);
          }  else {
            _tmpDynamicPeople = null;
          }
          // Attaches the child lists registered in the first pass, or fresh empty lists when a key
          // has none.
          ArrayList<ProductVariantTermDurationDB> _tmpTermDurationsCollection = null;
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          _tmpTermDurationsCollection = _collectionTermDurations.get(_tmpKey_5);
          if (_tmpTermDurationsCollection == null) {
            _tmpTermDurationsCollection = new ArrayList<ProductVariantTermDurationDB>();
          }
          ArrayList<Image> _tmpImagesCollection = null;
          // Images are found by this variant's imageId, the same key the first pass used.
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_6);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<Image>();
          }
          ArrayList<ProductVariantGoodsDeliveryDB> _tmpGoodsDeliveriesCollection = null;
          final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          _tmpGoodsDeliveriesCollection = _collectionGoodsDeliveries.get(_tmpKey_7);
          if (_tmpGoodsDeliveriesCollection == null) {
            _tmpGoodsDeliveriesCollection = new ArrayList<ProductVariantGoodsDeliveryDB>();
          }
          ArrayList<ProductVariantGoods3rdDeliveryDB> _tmpGoods3rdDeliveriesCollection = null;
          final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
          _tmpGoods3rdDeliveriesCollection = _collectionGoods3rdDeliveries.get(_tmpKey_8);
          if (_tmpGoods3rdDeliveriesCollection == null) {
            _tmpGoods3rdDeliveriesCollection = new ArrayList<ProductVariantGoods3rdDeliveryDB>();
          }
          // All values and child lists go into the constructor, and the variant is appended to its
          // product's list.
          final ProductVariant _item_1 = new ProductVariant(_tmpId,_tmpProductId,_tmpPrice,_tmpOriginalPrice,_tmpShowOriginalPrice,_tmpContains,_tmpPeople,_tmpAmountMax,_tmpMaxForUser,_tmpTransport,_tmpBoardingPlaces,_tmpMeal,_tmpRestrictionText,_tmpRestrictionEndDate,_tmpContraindication,_tmpContractsAndDocuments,_tmpPosition,_tmpVariantAvailability,_tmpTravelRequestStart,_tmpVoucherStartTime,_tmpVoucherEndTime,_tmpAllergens,_tmpPremises,_tmpImageId,_tmpDynamicRoomTypesEnabled,_tmpSurcharge,_tmpGoods,_tmpName,_tmpTravel,_tmpTerm,_tmpDynamicNights,_tmpDynamicPeople,_tmpTermDurationsCollection,_tmpImagesCollection,_tmpGoodsDeliveriesCollection,_tmpGoods3rdDeliveriesCollection);
          _tmpRelation_4.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills plain ProductRatingDB lists keyed by product id, without loading rating images; the
   * variants screen uses this form.
   */
  private void __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomEntitiesDetailProductProductRatingDB(
      final LongSparseArray<ArrayList<ProductRatingDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 product ids are fetched in batches.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductRatingDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomEntitiesDetailProductProductRatingDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductRatingDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomEntitiesDetailProductProductRatingDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same column list the rating adapter writes, so the entity is rebuilt field for field.
    _stringBuilder.append("SELECT `id`,`productId`,`name`,`rating`,`ratingDate`,`positiveText`,`negativeText`,`ratedProductId`,`ratedProductName`,`partnerName`,`partnerResponseTime`,`partnerResponse`,`adminResponseTime`,`adminResponse`,`imageId` FROM `products_ratings` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Product ids are bound as integers.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without productId the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRatingDate = CursorUtil.getColumnIndex(_cursor, "ratingDate");
      final int _cursorIndexOfPositiveText = CursorUtil.getColumnIndex(_cursor, "positiveText");
      final int _cursorIndexOfNegativeText = CursorUtil.getColumnIndex(_cursor, "negativeText");
      final int _cursorIndexOfRatedProductId = CursorUtil.getColumnIndex(_cursor, "ratedProductId");
      final int _cursorIndexOfRatedProductName = CursorUtil.getColumnIndex(_cursor, "ratedProductName");
      final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndex(_cursor, "partnerName");
      final int _cursorIndexOfPartnerResponseTime = CursorUtil.getColumnIndex(_cursor, "partnerResponseTime");
      final int _cursorIndexOfPartnerResponse = CursorUtil.getColumnIndex(_cursor, "partnerResponse");
      final int _cursorIndexOfAdminResponseTime = CursorUtil.getColumnIndex(_cursor, "adminResponseTime");
      final int _cursorIndexOfAdminResponse = CursorUtil.getColumnIndex(_cursor, "adminResponse");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
      while (_cursor.moveToNext()) {
        // Each rating row is routed to its product's list by productId.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductRatingDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpProductId;
          if (_cursorIndexOfProductId == -1) {
            _tmpProductId = 0;
          } else {
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = 0;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          // Rating and response dates are read as nullable longs and converted with toDate.
          final DateWrapper _tmpRatingDate;
          if (_cursorIndexOfRatingDate == -1) {
            _tmpRatingDate = null;
          } else {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRatingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRatingDate);
            }
            _tmpRatingDate = __roomConverters.toDate(_tmp);
          }
          final String _tmpPositiveText;
          if (_cursorIndexOfPositiveText == -1) {
            _tmpPositiveText = null;
          } else {
            _tmpPositiveText = _cursor.getString(_cursorIndexOfPositiveText);
          }
          final String _tmpNegativeText;
          if (_cursorIndexOfNegativeText == -1) {
            _tmpNegativeText = null;
          } else {
            _tmpNegativeText = _cursor.getString(_cursorIndexOfNegativeText);
          }
          final long _tmpRatedProductId;
          if (_cursorIndexOfRatedProductId == -1) {
            _tmpRatedProductId = 0;
          } else {
            _tmpRatedProductId = _cursor.getLong(_cursorIndexOfRatedProductId);
          }
          final String _tmpRatedProductName;
          if (_cursorIndexOfRatedProductName == -1) {
            _tmpRatedProductName = null;
          } else {
            _tmpRatedProductName = _cursor.getString(_cursorIndexOfRatedProductName);
          }
          final String _tmpPartnerName;
          if (_cursorIndexOfPartnerName == -1) {
            _tmpPartnerName = null;
          } else {
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
          }
          final DateWrapper _tmpPartnerResponseTime;
          if (_cursorIndexOfPartnerResponseTime == -1) {
            _tmpPartnerResponseTime = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPartnerResponseTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPartnerResponseTime);
            }
            _tmpPartnerResponseTime = __roomConverters.toDate(_tmp_1);
          }
          final String _tmpPartnerResponse;
          if (_cursorIndexOfPartnerResponse == -1) {
            _tmpPartnerResponse = null;
          } else {
            _tmpPartnerResponse = _cursor.getString(_cursorIndexOfPartnerResponse);
          }
          final DateWrapper _tmpAdminResponseTime;
          if (_cursorIndexOfAdminResponseTime == -1) {
            _tmpAdminResponseTime = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdminResponseTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAdminResponseTime);
            }
            _tmpAdminResponseTime = __roomConverters.toDate(_tmp_2);
          }
          final String _tmpAdminResponse;
          if (_cursorIndexOfAdminResponse == -1) {
            _tmpAdminResponse = null;
          } else {
            _tmpAdminResponse = _cursor.getString(_cursorIndexOfAdminResponse);
          }
          final String _tmpImageId;
          if (_cursorIndexOfImageId == -1) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          // The rating is built directly from the row; no related images are attached.
          final ProductRatingDB _item_1 = new ProductRatingDB(_tmpId,_tmpProductId,_tmpName,_tmpRating,_tmpRatingDate,_tmpPositiveText,_tmpNegativeText,_tmpRatedProductId,_tmpRatedProductName,_tmpPartnerName,_tmpPartnerResponseTime,_tmpPartnerResponse,_tmpAdminResponseTime,_tmpAdminResponse,_tmpImageId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills ProductRating lists keyed by product id and attaches each rating's images, found through
   * its imageId.
   */
  private void __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomResultsDetailProductProductRating(
      final LongSparseArray<ArrayList<ProductRating>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 product ids are split into batches; each batch also loads its ratings' images.
    if (_map.size() > 999) {
      // Fetch in batches of at most 999 keys
      LongSparseArray _tmpInnerMap = new LongSparseArray<ArrayList<ProductRating>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomResultsDetailProductProductRating(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProductRating>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomResultsDetailProductProductRating(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same columns as the entity fetch above; imageId is also the key for the image lookup.
    _stringBuilder.append("SELECT `id`,`productId`,`name`,`rating`,`ratingDate`,`positiveText`,`negativeText`,`ratedProductId`,`ratedProductName`,`partnerName`,`partnerResponseTime`,`partnerResponse`,`adminResponseTime`,`adminResponse`,`imageId` FROM `products_ratings` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _limit = _map.size();
    // Product ids are bound as integers.
    for (int i = 0; i < _limit; i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without productId the method returns with every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRatingDate = CursorUtil.getColumnIndex(_cursor, "ratingDate");
      final int _cursorIndexOfPositiveText = CursorUtil.getColumnIndex(_cursor, "positiveText");
      final int _cursorIndexOfNegativeText = CursorUtil.getColumnIndex(_cursor, "negativeText");
      final int _cursorIndexOfRatedProductId = CursorUtil.getColumnIndex(_cursor, "ratedProductId");
      final int _cursorIndexOfRatedProductName = CursorUtil.getColumnIndex(_cursor, "ratedProductName");
      final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndex(_cursor, "partnerName");
      final int _cursorIndexOfPartnerResponseTime = CursorUtil.getColumnIndex(_cursor, "partnerResponseTime");
      final int _cursorIndexOfPartnerResponse = CursorUtil.getColumnIndex(_cursor, "partnerResponse");
      final int _cursorIndexOfAdminResponseTime = CursorUtil.getColumnIndex(_cursor, "adminResponseTime");
      final int _cursorIndexOfAdminResponse = CursorUtil.getColumnIndex(_cursor, "adminResponse");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
      // Image lists keyed by rating imageId text, filled in the first pass.
      final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
      while (_cursor.moveToNext()) {
        // Ratings with a NULL imageId are not registered and later receive a fresh empty image
        // list.
        if (!_cursor.isNull(_cursorIndexOfImageId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
          ArrayList<Image> _tmpRelation = _collectionImages.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<Image>();
            _collectionImages.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds so the second pass builds ratings from the first row.
      _cursor.moveToPosition(-1);
      // Loads all registered ratings' images in one call before any rating is built.
      __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
      // Second pass: builds each ProductRating and appends it to its product's list.
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ProductRating> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final long _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final long _tmpProductId;
          if (_cursorIndexOfProductId == -1) {
            _tmpProductId = 0;
          } else {
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpRating;
          if (_cursorIndexOfRating == -1) {
            _tmpRating = 0;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final DateWrapper _tmpRatingDate;
          if (_cursorIndexOfRatingDate == -1) {
            _tmpRatingDate = null;
          } else {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfRatingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfRatingDate);
            }
            _tmpRatingDate = __roomConverters.toDate(_tmp);
          }
          final String _tmpPositiveText;
          if (_cursorIndexOfPositiveText == -1) {
            _tmpPositiveText = null;
          } else {
            _tmpPositiveText = _cursor.getString(_cursorIndexOfPositiveText);
          }
          final String _tmpNegativeText;
          if (_cursorIndexOfNegativeText == -1) {
            _tmpNegativeText = null;
          } else {
            _tmpNegativeText = _cursor.getString(_cursorIndexOfNegativeText);
          }
          final long _tmpRatedProductId;
          if (_cursorIndexOfRatedProductId == -1) {
            _tmpRatedProductId = 0;
          } else {
            _tmpRatedProductId = _cursor.getLong(_cursorIndexOfRatedProductId);
          }
          final String _tmpRatedProductName;
          if (_cursorIndexOfRatedProductName == -1) {
            _tmpRatedProductName = null;
          } else {
            _tmpRatedProductName = _cursor.getString(_cursorIndexOfRatedProductName);
          }
          final String _tmpPartnerName;
          if (_cursorIndexOfPartnerName == -1) {
            _tmpPartnerName = null;
          } else {
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
          }
          final DateWrapper _tmpPartnerResponseTime;
          if (_cursorIndexOfPartnerResponseTime == -1) {
            _tmpPartnerResponseTime = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPartnerResponseTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPartnerResponseTime);
            }
            _tmpPartnerResponseTime = __roomConverters.toDate(_tmp_1);
          }
          final String _tmpPartnerResponse;
          if (_cursorIndexOfPartnerResponse == -1) {
            _tmpPartnerResponse = null;
          } else {
            _tmpPartnerResponse = _cursor.getString(_cursorIndexOfPartnerResponse);
          }
          final DateWrapper _tmpAdminResponseTime;
          if (_cursorIndexOfAdminResponseTime == -1) {
            _tmpAdminResponseTime = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdminResponseTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAdminResponseTime);
            }
            _tmpAdminResponseTime = __roomConverters.toDate(_tmp_2);
          }
          final String _tmpAdminResponse;
          if (_cursorIndexOfAdminResponse == -1) {
            _tmpAdminResponse = null;
          } else {
            _tmpAdminResponse = _cursor.getString(_cursorIndexOfAdminResponse);
          }
          final String _tmpImageId;
          if (_cursorIndexOfImageId == -1) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          // Looks up images only for a non-null imageId, otherwise falling back to an empty list.
          ArrayList<Image> _tmpImagesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfImageId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfImageId);
            _tmpImagesCollection = _collectionImages.get(_tmpKey_2);
          }
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<Image>();
          }
          // The rating receives its image list directly.
          final ProductRating _item_1 = new ProductRating(_tmpId,_tmpProductId,_tmpName,_tmpRating,_tmpRatingDate,_tmpPositiveText,_tmpNegativeText,_tmpRatedProductId,_tmpRatedProductName,_tmpPartnerName,_tmpPartnerResponseTime,_tmpPartnerResponse,_tmpAdminResponseTime,_tmpAdminResponse,_tmpImageId,_tmpImagesCollection);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts one image and returns the row id SQLite reports. A key clash throws because of INSERT
   * OR ABORT.
   */
  @Override
  public long insert(final ImageDB image) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. When called inside an outer transaction it nests,
    // and a failure marks the whole outer transaction for rollback.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfImageDB.insertAndReturnId(image);
      // Only reached when the insert did not throw. Without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a variant's third-party delivery rows in one transaction, replacing rows with the same
   * id.
   */
  @Override
  protected void insertGoods3rdDelivery(final List<ProductVariantGoods3rdDeliveryDB> deliveries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside the one transaction, so a failure part way leaves none of
      // it.
      __insertionAdapterOfProductVariantGoods3rdDeliveryDB.insert(deliveries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts goods delivery rows in one transaction with replace-on-conflict.
   */
  @Override
  protected void insertGoodsDelivery(final List<ProductVariantGoodsDeliveryDB> deliveries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductVariantGoodsDeliveryDB.insert(deliveries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts images in one transaction and returns their row ids in list order.
   */
  @Override
  public List<Long> insertImages(final List<ImageDB> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any key clash throws and rolls back the whole list, since the image insert uses OR ABORT.
      List<Long> _result = __insertionAdapterOfImageDB.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts product labels, replacing earlier labels with the same id.
   */
  @Override
  protected void insertLabels(final List<ProductLabelDB> labels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductLabelDB.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts term-duration rows for variants in one transaction.
   */
  @Override
  protected void insertTermDurations(final List<ProductVariantTermDurationDB> durations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductVariantTermDurationDB.insert(durations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent class's replace logic inside one transaction so every write it makes through
   * this DAO nests and commits together.
   */
  @Override
  public void replace(final DetailProductResponse.Data product) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back all
      // nested writes.
      super.replace(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one address and returns its row id; a key clash throws.
   */
  @Override
  public long insert(final AddressDB address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAddressDB.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes images of one type under one parent.
   */
  @Override
  public void deleteImages(final String typeDb, final String parentId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and returned in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_1.acquire();
    int _argIndex = 1;
    // A null type binds NULL. typeDb = NULL matches no row, so a null argument deletes nothing.
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    // The same NULL rule applies to parentId: a null parent deletes nothing.
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    // The delete runs in its own transaction, nested when an outer one is open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement can be reused even when the delete threw.
      __preparedStmtOfDeleteImages_1.release(_stmt);
    }
  }

  /**
   * Inserts addresses and returns their row ids in input order; any clash throws and the whole
   * list is rolled back.
   */
  @Override
  public List<Long> insert(final List<AddressDB> addresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAddressDB.insertAndReturnIdsList(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes addresses of one type under one parent; a null argument matches nothing.
   */
  @Override
  public void deleteAddress(final String typeDb, final String parentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its shared holder for the next call.
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  /**
   * Deletes every address of the given type; a null type deletes nothing.
   */
  @Override
  public void deleteAddresses(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddresses.acquire();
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
      __preparedStmtOfDeleteAddresses.release(_stmt);
    }
  }

  /**
   * Deletes an address by its remote addressId within one type.
   */
  @Override
  public void deleteAddress(final long addressId, final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress_1.acquire();
    int _argIndex = 1;
    // addressId is a primitive and always bound, so it can match any stored address id including
    // 0.
    _stmt.bindLong(_argIndex, addressId);
    _argIndex = 2;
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
      __preparedStmtOfDeleteAddress_1.release(_stmt);
    }
  }

  /**
   * Deletes premises of one type under one parent.
   */
  @Override
  public void deletePremise(final String typeDb, final String parentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise_2.acquire();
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise_2.release(_stmt);
    }
  }

  /**
   * Inserts one premise and returns its row id. That id is what hours, equipment and contacts must
   * store as their premiseId.
   */
  @Override
  public long insert(final PremiseDB premise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPremiseDB.insertAndReturnId(premise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one opening-hours row and returns its id; a key clash throws.
   */
  @Override
  public long insert(final PremiseHoursDB hours) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPremiseHoursDB.insertAndReturnId(hours);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all premises of one type; a null type deletes nothing.
   */
  @Override
  public void deletePremise(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise_1.acquire();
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
      __preparedStmtOfDeletePremise_1.release(_stmt);
    }
  }

  /**
   * Inserts one equipment row and returns its id.
   */
  @Override
  public long insert(final PremiseEquipmentDB equipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPremiseEquipmentDB.insertAndReturnId(equipment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one contact row and returns its id.
   */
  @Override
  public long insert(final PremiseContactDB contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPremiseContactDB.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the products row in its own transaction.
   */
  @Override
  protected void insert(final ProductDB product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDB.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one rating.
   */
  @Override
  protected void insert(final ProductRatingDB rating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductRatingDB.insert(rating);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one variant row with all of its embedded groups.
   */
  @Override
  protected void insert(final ProductVariantDB variant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductVariantDB.insert(variant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes only the products row with this id.
   */
  @Override
  protected void deleteProductDb(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductDb.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; the statement is released in finally.
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductDb.release(_stmt);
    }
  }

  /**
   * Deletes the product's main images. It must run while the products row still exists, or the
   * subquery finds no imageId.
   */
  @Override
  protected void deleteImagesProduct(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesProduct.release(_stmt);
    }
  }

  /**
   * Deletes all variant images of the product. It needs the products row and its variant rows to
   * still exist.
   */
  @Override
  protected void deleteImagesVariants(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesVariants.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesVariants.release(_stmt);
    }
  }

  /**
   * Deletes all rating images of the product. It needs the products row and its rating rows to
   * still exist.
   */
  @Override
  protected void deleteImagesRatings(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesRatings.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesRatings.release(_stmt);
    }
  }

  /**
   * Wraps the parent class's clean-up in one transaction so its nested deletes commit or roll back
   * together.
   */
  @Override
  public void deleteOldProducts() {
    __db.beginTransaction();
    try {
      super.deleteOldProducts();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every image of one type; a null type deletes nothing.
   */
  @Override
  public void deleteImages(final String typeDb) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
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
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  /**
   * Deletes the premises matching type, the type column and premiseId together.
   */
  @Override
  public void deletePremise(final String typeDb, final String type, final long premiseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // premiseId is compared with the premises.premiseId column, not with the row id.
    _stmt.bindLong(_argIndex, premiseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise.release(_stmt);
    }
  }

  /**
   * Streams the main-screen model for one product, with its main images and fully loaded variants.
   * It reruns whenever any listed table changes.
   */
  @Override
  public io.reactivex.Flowable<DetailProductData> getDetailProductMainScreenData(final long productId) {
    final String _sql = "\n"
            + "        SELECT id, name, imageId, productUrl, endTime, type\n"
            + "        FROM products\n"
            + "        WHERE id = ?\n"
            + "    ";
    // The query object is created once and bound to productId. Every rerun reuses it until
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // The table list is the invalidation set: a write to any of these tables triggers a new
    // emission. The second argument runs the callable inside a transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"images",
        "product_variant_term_durations",
        "product_variant_goods_deliveries",
        "product_variant_goods_3rd_deliveries",
        "product_variants",
        "products"}, new Callable<DetailProductData>() {
      @Override
      public DetailProductData call() throws Exception {
        // The product row and all relation queries are read inside one transaction, so they see
        // one consistent state.
        __db.beginTransaction();
        try {
          // The cursor holds at most the one products row for this id.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfProductUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productUrl");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Images are keyed by the product's imageId text and variants by the product id.
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final LongSparseArray<ArrayList<ProductVariant>> _collectionVariants = new LongSparseArray<ArrayList<ProductVariant>>();
            // First pass only registers keys. With no matching product the maps stay empty and the
            // fetches return immediately.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
              ArrayList<Image> _tmpRelation = _collectionImages.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Image>();
                _collectionImages.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ProductVariant> _tmpRelation_1 = _collectionVariants.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<ProductVariant>();
                _collectionVariants.put(_tmpKey_1, _tmpRelation_1);
              }
            }
            // Rewinds before loading relations; moveToFirst below reads the single row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
            // Loading variants also loads their term durations, images and deliveries.
            __fetchRelationshipproductVariantsAsczZalvidorDomainDbRoomResultsDetailProductProductVariant(_collectionVariants);
            final DetailProductData _result;
            // An empty cursor gives a null result. RxRoom does not emit for a null result, so
            // subscribers see nothing until the product exists.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              final String _tmpProductUrl;
              _tmpProductUrl = _cursor.getString(_cursorIndexOfProductUrl);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              // endTime is read as a nullable long and passed to toDate, so a NULL end time
              // reaches the converter as null.
              final DateWrapper _tmpEndTime_1;
              _tmpEndTime_1 = __roomConverters.toDate(_tmpEndTime);
              final long _tmpType;
              _tmpType = _cursor.getLong(_cursorIndexOfType);
              final ArrayList<Image> _tmpImagesCollection;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfImageId);
              _tmpImagesCollection = _collectionImages.get(_tmpKey_2);
              final ArrayList<Image> _tmpImagesCollection_1;
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection_1 = new ArrayList<Image>();
              } else {
                _tmpImagesCollection_1 = _tmpImagesCollection;
              }
              final ArrayList<ProductVariant> _tmpVariantsCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpVariantsCollection = _collectionVariants.get(_tmpKey_3);
              final ArrayList<ProductVariant> _tmpVariantsCollection_1;
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection_1 = new ArrayList<ProductVariant>();
              } else {
                _tmpVariantsCollection_1 = _tmpVariantsCollection;
              }
              // Lists found by the same keys registered in the first pass, or empty lists when
              // missing.
              _result = new DetailProductData(_tmpId,_tmpName,_tmpImageId,_tmpProductUrl,_tmpEndTime_1,_tmpType,_tmpImagesCollection_1,_tmpVariantsCollection_1);
            } else {
              _result = null;
            }
            // Marks the read transaction successful before returning; the finally blocks close the
            // cursor, then end the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is shared by every rerun, so it is only released when the callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the ids of products whose voucherEndTime is earlier than time; time must use the same
   * scale that toTimestamp writes.
   */
  @Override
  protected List<Long> getOldProducts(final long time) {
    final String _sql = "\n"
            + "        SELECT id\n"
            + "        FROM products\n"
            + "        WHERE voucherEndTime < ?\n"
            + "    ";
    // Created and released within this call, unlike the Flowable queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // A plain blocking read with no transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count so the list does not grow while filling.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column, id. A NULL id would be added to the list as null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams the variants-screen model: product fields plus variants, images, labels, three premise
   * groups and plain ratings.
   */
  @Override
  public io.reactivex.Flowable<DetailProductVariantsData> getVariantsScreenData(final long productId) {
    // partner_id and partner_name are aliased to partnerId and partnerName, the names the cursor
    // lookups below expect.
    final String _sql = "\n"
            + "        SELECT id, name, type, category, partner_id as partnerId, partner_name as partnerName, reservedCount, specialType, conditions,\n"
            + "               cancellationPolicy, childrenDiscount, endTime, questionsCount, favourite, averageRating, ratingsCount,\n"
            + "               productUrl, mainVariantId, imageId, premiseId, travelAgencyId, pickupPremiseId, children_agesince, children_ageuntil, serviceInformation\n"
            + "        FROM products\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // Any change to the thirteen listed tables, including premise children and addresses, reruns
    // this query.
    return RxRoom.createFlowable(__db, true, new String[] {"product_variant_term_durations",
        "images",
        "product_variant_goods_deliveries",
        "product_variant_goods_3rd_deliveries",
        "product_variants",
        "product_labels",
        "premise_contacts",
        "premise_equipment",
        "premise_hours",
        "addresses",
        "premises",
        "products_ratings",
        "products"}, new Callable<DetailProductVariantsData>() {
      @Override
      public DetailProductVariantsData call() throws Exception {
        // All relation loads share this one read transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails fast if the SELECT and these names ever drift apart.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
            final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
            final int _cursorIndexOfReservedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedCount");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "specialType");
            final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
            final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
            final int _cursorIndexOfChildrenDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenDiscount");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRating");
            final int _cursorIndexOfRatingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingsCount");
            final int _cursorIndexOfProductUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productUrl");
            final int _cursorIndexOfMainVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainVariantId");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
            final int _cursorIndexOfTravelAgencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelAgencyId");
            final int _cursorIndexOfPickupPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPremiseId");
            final int _cursorIndexOfSince = CursorUtil.getColumnIndexOrThrow(_cursor, "children_agesince");
            final int _cursorIndexOfUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "children_ageuntil");
            final int _cursorIndexOfServiceInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceInformation");
            // Seven relation maps: variants and ratings by product id, images by imageId, labels
            // by the id read as text, and three premise maps by the product's three premise keys.
            final LongSparseArray<ArrayList<ProductVariant>> _collectionVariants = new LongSparseArray<ArrayList<ProductVariant>>();
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, ArrayList<DetailProductLabel>> _collectionLabels = new ArrayMap<String, ArrayList<DetailProductLabel>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionPremises = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionTravelAgencyPremises = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionPickupPremises = new ArrayMap<String, ArrayList<Premise>>();
            final LongSparseArray<ArrayList<ProductRatingDB>> _collectionRatings = new LongSparseArray<ArrayList<ProductRatingDB>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ProductVariant> _tmpRelation = _collectionVariants.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ProductVariant>();
                _collectionVariants.put(_tmpKey, _tmpRelation);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfImageId);
              ArrayList<Image> _tmpRelation_1 = _collectionImages.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<Image>();
                _collectionImages.put(_tmpKey_1, _tmpRelation_1);
              }
              // Labels are keyed by the product id read as a string, matching the text productId
              // written by the label adapter.
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<DetailProductLabel> _tmpRelation_2 = _collectionLabels.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<DetailProductLabel>();
                _collectionLabels.put(_tmpKey_2, _tmpRelation_2);
              }
              // Product premises, travel-agency premises and pickup premises each get their own
              // map, though all three are loaded from premises.parentId.
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPremiseId);
              ArrayList<Premise> _tmpRelation_3 = _collectionPremises.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<Premise>();
                _collectionPremises.put(_tmpKey_3, _tmpRelation_3);
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfTravelAgencyId);
              ArrayList<Premise> _tmpRelation_4 = _collectionTravelAgencyPremises.get(_tmpKey_4);
              if (_tmpRelation_4 == null) {
                _tmpRelation_4 = new ArrayList<Premise>();
                _collectionTravelAgencyPremises.put(_tmpKey_4, _tmpRelation_4);
              }
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPickupPremiseId);
              ArrayList<Premise> _tmpRelation_5 = _collectionPickupPremises.get(_tmpKey_5);
              if (_tmpRelation_5 == null) {
                _tmpRelation_5 = new ArrayList<Premise>();
                _collectionPickupPremises.put(_tmpKey_5, _tmpRelation_5);
              }
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ProductRatingDB> _tmpRelation_6 = _collectionRatings.get(_tmpKey_6);
              if (_tmpRelation_6 == null) {
                _tmpRelation_6 = new ArrayList<ProductRatingDB>();
                _collectionRatings.put(_tmpKey_6, _tmpRelation_6);
              }
            }
            // Rewinds so moveToFirst below rereads the single product row.
            _cursor.moveToPosition(-1);
            // Relations load in this order before the row is read. Each premise fetch also loads
            // that premise's contacts, equipment, hours and address.
            __fetchRelationshipproductVariantsAsczZalvidorDomainDbRoomResultsDetailProductProductVariant(_collectionVariants);
            __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
            __fetchRelationshipproductLabelsAsczZalvidorDomainDbRoomResultsDetailProductDetailProductLabel(_collectionLabels);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionTravelAgencyPremises);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPickupPremises);
            __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomEntitiesDetailProductProductRatingDB(_collectionRatings);
            final DetailProductVariantsData _result;
            // No products row for this id gives null, which the Flowable does not emit.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final long _tmpType;
              _tmpType = _cursor.getLong(_cursorIndexOfType);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              // A NULL partner id means no partner was stored for this product.
              final Long _tmpPartnerId;
              if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
              }
              final String _tmpPartnerName;
              _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
              final int _tmpReservedCount;
              _tmpReservedCount = _cursor.getInt(_cursorIndexOfReservedCount);
              final int _tmpSpecialType;
              _tmpSpecialType = _cursor.getInt(_cursorIndexOfSpecialType);
              final String _tmpConditions;
              _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
              final String _tmpCancellationPolicy;
              _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
              final String _tmpChildrenDiscount;
              _tmpChildrenDiscount = _cursor.getString(_cursorIndexOfChildrenDiscount);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final DateWrapper _tmpEndTime_1;
              _tmpEndTime_1 = __roomConverters.toDate(_tmpEndTime);
              final int _tmpQuestionsCount;
              _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
              final boolean _tmpFavourite;
              // favourite is read as an int; any nonzero value is true.
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFavourite);
              _tmpFavourite = _tmp != 0;
              final double _tmpAverageRating;
              _tmpAverageRating = _cursor.getDouble(_cursorIndexOfAverageRating);
              final int _tmpRatingsCount;
              _tmpRatingsCount = _cursor.getInt(_cursorIndexOfRatingsCount);
              final String _tmpProductUrl;
              _tmpProductUrl = _cursor.getString(_cursorIndexOfProductUrl);
              final Long _tmpMainVariantId;
              if (_cursor.isNull(_cursorIndexOfMainVariantId)) {
                _tmpMainVariantId = null;
              } else {
                _tmpMainVariantId = _cursor.getLong(_cursorIndexOfMainVariantId);
              }
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              final String _tmpPremiseId;
              _tmpPremiseId = _cursor.getString(_cursorIndexOfPremiseId);
              final String _tmpTravelAgencyId;
              _tmpTravelAgencyId = _cursor.getString(_cursorIndexOfTravelAgencyId);
              final String _tmpServiceInformation;
              _tmpServiceInformation = _cursor.getString(_cursorIndexOfServiceInformation);
              final String _tmpPickupPremiseId;
              _tmpPickupPremiseId = _cursor.getString(_cursorIndexOfPickupPremiseId);
              final ChildrenAgeDB _tmpChildrenAge;
              // Children age is built when either column is non-null. For example, since 3 with
              // until NULL gives since 3, until 0.
              if (_cursor.isNull(_cursorIndexOfSince) && _cursor.isNull(_cursorIndexOfUntil)) {
                _tmpChildrenAge = null;
              } else {
                final int _tmpSince;
                _tmpSince = _cursor.getInt(_cursorIndexOfSince);
                final int _tmpUntil;
                _tmpUntil = _cursor.getInt(_cursorIndexOfUntil);
                _tmpChildrenAge = new ChildrenAgeDB(_tmpSince,_tmpUntil);
              }
              // Each collection falls back to a fresh empty list when its key was not registered
              // or produced nothing.
              final ArrayList<ProductVariant> _tmpVariantsCollection;
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpVariantsCollection = _collectionVariants.get(_tmpKey_7);
              final ArrayList<ProductVariant> _tmpVariantsCollection_1;
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection_1 = new ArrayList<ProductVariant>();
              } else {
                _tmpVariantsCollection_1 = _tmpVariantsCollection;
              }
              final ArrayList<Image> _tmpImagesCollection;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfImageId);
              _tmpImagesCollection = _collectionImages.get(_tmpKey_8);
              final ArrayList<Image> _tmpImagesCollection_1;
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection_1 = new ArrayList<Image>();
              } else {
                _tmpImagesCollection_1 = _tmpImagesCollection;
              }
              final ArrayList<DetailProductLabel> _tmpLabelsCollection;
              final String _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              _tmpLabelsCollection = _collectionLabels.get(_tmpKey_9);
              final ArrayList<DetailProductLabel> _tmpLabelsCollection_1;
              if (_tmpLabelsCollection == null) {
                _tmpLabelsCollection_1 = new ArrayList<DetailProductLabel>();
              } else {
                _tmpLabelsCollection_1 = _tmpLabelsCollection;
              }
              final ArrayList<Premise> _tmpPremisesCollection;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfPremiseId);
              _tmpPremisesCollection = _collectionPremises.get(_tmpKey_10);
              final ArrayList<Premise> _tmpPremisesCollection_1;
              if (_tmpPremisesCollection == null) {
                _tmpPremisesCollection_1 = new ArrayList<Premise>();
              } else {
                _tmpPremisesCollection_1 = _tmpPremisesCollection;
              }
              final ArrayList<Premise> _tmpTravelAgencyPremisesCollection;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfTravelAgencyId);
              _tmpTravelAgencyPremisesCollection = _collectionTravelAgencyPremises.get(_tmpKey_11);
              final ArrayList<Premise> _tmpTravelAgencyPremisesCollection_1;
              if (_tmpTravelAgencyPremisesCollection == null) {
                _tmpTravelAgencyPremisesCollection_1 = new ArrayList<Premise>();
              } else {
                _tmpTravelAgencyPremisesCollection_1 = _tmpTravelAgencyPremisesCollection;
              }
              final ArrayList<Premise> _tmpPickupPremisesCollection;
              final String _tmpKey_12 = _cursor.getString(_cursorIndexOfPickupPremiseId);
              _tmpPickupPremisesCollection = _collectionPickupPremises.get(_tmpKey_12);
              final ArrayList<Premise> _tmpPickupPremisesCollection_1;
              if (_tmpPickupPremisesCollection == null) {
                _tmpPickupPremisesCollection_1 = new ArrayList<Premise>();
              } else {
                _tmpPickupPremisesCollection_1 = _tmpPickupPremisesCollection;
              }
              final ArrayList<ProductRatingDB> _tmpRatingsCollection;
              final long _tmpKey_13 = _cursor.getLong(_cursorIndexOfId);
              _tmpRatingsCollection = _collectionRatings.get(_tmpKey_13);
              final ArrayList<ProductRatingDB> _tmpRatingsCollection_1;
              if (_tmpRatingsCollection == null) {
                _tmpRatingsCollection_1 = new ArrayList<ProductRatingDB>();
              } else {
                _tmpRatingsCollection_1 = _tmpRatingsCollection;
              }
              // Constructor arguments follow the model's own order, which differs from the SELECT
              // order: serviceInformation comes before pickupPremiseId, and children age comes
              // last.
              _result = new DetailProductVariantsData(_tmpId,_tmpName,_tmpType,_tmpCategory,_tmpPartnerId,_tmpPartnerName,_tmpReservedCount,_tmpSpecialType,_tmpConditions,_tmpCancellationPolicy,_tmpChildrenDiscount,_tmpEndTime_1,_tmpQuestionsCount,_tmpFavourite,_tmpAverageRating,_tmpRatingsCount,_tmpProductUrl,_tmpMainVariantId,_tmpImageId,_tmpPremiseId,_tmpTravelAgencyId,_tmpServiceInformation,_tmpPickupPremiseId,_tmpVariantsCollection_1,_tmpImagesCollection_1,_tmpLabelsCollection_1,_tmpPremisesCollection_1,_tmpTravelAgencyPremisesCollection_1,_tmpPickupPremisesCollection_1,_tmpRatingsCollection_1,_tmpChildrenAge);
            } else {
              _result = null;
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query only when the callable is collected, since reruns reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the description-screen model: text fields, highlights, main images and the product's
   * premises.
   */
  @Override
  public io.reactivex.Flowable<DetailProductDescriptionData> getDescriptionsScreenData(final long productId) {
    final String _sql = "\n"
            + "        SELECT id, name, type, joke, description, imageId, premiseId, highlights, specialType\n"
            + "        FROM products\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // Reruns when images, premises, any premise child table, addresses or products change.
    return RxRoom.createFlowable(__db, true, new String[] {"images",
        "premise_contacts",
        "premise_equipment",
        "premise_hours",
        "addresses",
        "premises",
        "products"}, new Callable<DetailProductDescriptionData>() {
      @Override
      public DetailProductDescriptionData call() throws Exception {
        __db.beginTransaction();
        try {
          // One product row read inside the read transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfJoke = CursorUtil.getColumnIndexOrThrow(_cursor, "joke");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
            final int _cursorIndexOfHighlights = CursorUtil.getColumnIndexOrThrow(_cursor, "highlights");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "specialType");
            // Images are keyed by imageId and premises by the product's premiseId text.
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionPremises = new ArrayMap<String, ArrayList<Premise>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
              ArrayList<Image> _tmpRelation = _collectionImages.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Image>();
                _collectionImages.put(_tmpKey, _tmpRelation);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPremiseId);
              ArrayList<Premise> _tmpRelation_1 = _collectionPremises.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<Premise>();
                _collectionPremises.put(_tmpKey_1, _tmpRelation_1);
              }
            }
            // Rewinds after key gathering; moveToFirst reads the row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
            // Loading premises also loads their contacts, equipment, hours and addresses.
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            final DetailProductDescriptionData _result;
            // A missing product gives null, which is not emitted.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final long _tmpType;
              _tmpType = _cursor.getLong(_cursorIndexOfType);
              final String _tmpJoke;
              _tmpJoke = _cursor.getString(_cursorIndexOfJoke);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              final String _tmpPremiseId;
              _tmpPremiseId = _cursor.getString(_cursorIndexOfPremiseId);
              final String _tmpHighlights;
              _tmpHighlights = _cursor.getString(_cursorIndexOfHighlights);
              final List<String> _tmpHighlights_1;
              // The joined highlights text is split back into a list with the converter paired
              // with joinStrings.
              _tmpHighlights_1 = __roomConverters.splitStrings(_tmpHighlights);
              final int _tmpSpecialType;
              _tmpSpecialType = _cursor.getInt(_cursorIndexOfSpecialType);
              final ArrayList<Image> _tmpImagesCollection;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfImageId);
              _tmpImagesCollection = _collectionImages.get(_tmpKey_2);
              final ArrayList<Image> _tmpImagesCollection_1;
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection_1 = new ArrayList<Image>();
              } else {
                _tmpImagesCollection_1 = _tmpImagesCollection;
              }
              final ArrayList<Premise> _tmpPremisesCollection;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPremiseId);
              _tmpPremisesCollection = _collectionPremises.get(_tmpKey_3);
              final ArrayList<Premise> _tmpPremisesCollection_1;
              if (_tmpPremisesCollection == null) {
                _tmpPremisesCollection_1 = new ArrayList<Premise>();
              } else {
                _tmpPremisesCollection_1 = _tmpPremisesCollection;
              }
              // specialType is passed before the highlights list, which differs from the SELECT
              // order.
              _result = new DetailProductDescriptionData(_tmpId,_tmpName,_tmpType,_tmpJoke,_tmpDescription,_tmpImageId,_tmpSpecialType,_tmpHighlights_1,_tmpPremiseId,_tmpImagesCollection_1,_tmpPremisesCollection_1);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the rating-screen model: partner, average, count and every rating with its images.
   */
  @Override
  public io.reactivex.Flowable<DetailProductRatingData> getRatingScreenData(final long productId) {
    // partner columns are aliased so the cursor lookups find partnerId and partnerName.
    final String _sql = "\n"
            + "        SELECT id, partner_id AS partnerId, partner_name AS partnerName, averageRating, ratingsCount\n"
            + "        FROM products\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // Reruns when images, ratings or products change.
    return RxRoom.createFlowable(__db, true, new String[] {"images",
        "products_ratings",
        "products"}, new Callable<DetailProductRatingData>() {
      @Override
      public DetailProductRatingData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
            final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
            final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRating");
            final int _cursorIndexOfRatingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingsCount");
            // Ratings are keyed by product id; this is the image-loading rating fetch, not the
            // plain one.
            final LongSparseArray<ArrayList<ProductRating>> _collectionRatings = new LongSparseArray<ArrayList<ProductRating>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ProductRating> _tmpRelation = _collectionRatings.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ProductRating>();
                _collectionRatings.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds after registering the single product id.
            _cursor.moveToPosition(-1);
            // Loads every rating of the product along with the images attached through each
            // rating's imageId.
            __fetchRelationshipproductsRatingsAsczZalvidorDomainDbRoomResultsDetailProductProductRating(_collectionRatings);
            final DetailProductRatingData _result;
            // A missing product gives null, which is not emitted.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpPartnerId;
              if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = _cursor.getLong(_cursorIndexOfPartnerId);
              }
              final String _tmpPartnerName;
              _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
              final double _tmpAverageRating;
              _tmpAverageRating = _cursor.getDouble(_cursorIndexOfAverageRating);
              final int _tmpRatingsCount;
              _tmpRatingsCount = _cursor.getInt(_cursorIndexOfRatingsCount);
              final ArrayList<ProductRating> _tmpRatingsCollection;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpRatingsCollection = _collectionRatings.get(_tmpKey_1);
              final ArrayList<ProductRating> _tmpRatingsCollection_1;
              if (_tmpRatingsCollection == null) {
                _tmpRatingsCollection_1 = new ArrayList<ProductRating>();
              } else {
                _tmpRatingsCollection_1 = _tmpRatingsCollection;
              }
              // An empty list is used when the product has no ratings.
              _result = new DetailProductRatingData(_tmpId,_tmpPartnerId,_tmpPartnerName,_tmpAverageRating,_tmpRatingsCount,_tmpRatingsCollection_1);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every address of one type. The remote addressId is returned as the Address id, unlike
   * the relation fetch, which uses the row id.
   */
  @Override
  public io.reactivex.Flowable<List<Address>> getAddresses(final String typeDb) {
    final String _sql = "\n"
            + "        SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName\n"
            + "        FROM addresses\n"
            + "        WHERE typeDb = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and typeDb = NULL matches nothing, so the list is empty.
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    // No transaction is needed for a single-table read; only address changes trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[] {"addresses"}, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityPart = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPart");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          // Pre-sized to the row count; an empty result gives an empty list rather than null.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final Long _tmpId;
            // id here is the aliased addressId, which may be NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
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
            _item = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query object is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
