/*
 * Stores and reads vouchers in a Room-managed SQLite database, along with their deliveries,
 * delivery statuses, sync markers, images, addresses and premises. It rebuilds rows into nested
 * result objects. Writes use insertion, update and shared delete statements built once in the
 * constructor, and each write runs in its own transaction. The base-class methods replace,
 * setVouchersType and deleteVouchers run inside one outer transaction, so all of their writes
 * commit or roll back together. Reads make a first cursor pass to collect relation keys, bulk-load
 * the related rows through the private fetch helpers, then build each object in a second pass.
 * Flowable reads run again whenever a listed table changes.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ValueConverter;

import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB;
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherCodeDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherGiftWrappingDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherReservationDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherGoods3rdDeliveryDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherDetailDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherGoods3rdDB;
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherVariantDB;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.common.PartnerProfile;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment;
import cz.zalvidor.domain.db_room.results.vouchers.Voucher;
import cz.zalvidor.domain.db_room.results.vouchers.VoucherCode;
import cz.zalvidor.domain.db_room.results.vouchers.VoucherReservation;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherGoods3rdDelivery;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherDetail;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherGoods3rd;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherVariant;
import cz.zalvidor.domain.db_room.results.vouchers.gift_wrapping.VoucherGiftWrapping;
import cz.zalvidor.domain.enums.voucher.VoucherType;
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem;
import cz.zalvidor.utils.wrappers.DateWrapper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO bound to the one RoomDatabase passed to its constructor. Every adapter and shared
 * statement below is created once there and reused for the life of the instance, so an instance
 * works only against that database. Several overridden methods are protected, so they are called
 * from the base class rather than from outside. Their single-statement transactions then nest
 * inside the outer transaction that replace, setVouchersType or deleteVouchers opens around the
 * base-class logic.
 */
@SuppressWarnings({"unchecked", "deprecation", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class VouchersDao_Impl extends VouchersDao {
  // Converter shared by every bind and every read. It maps DateWrapper values to and from Long
  // timestamps, the voucher, image, address and premise types to and from text, and the allergen
  // list to and from one text column. The same instance serves both directions, so any change to
  // one of its mappings also changes how rows already stored are read back.
  private final ValueConverter __roomConverters = new ValueConverter();
  // The database every statement runs against. It also provides the transaction calls that each
  // method pairs around its work: beginTransaction, setTransactionSuccessful, endTransaction. It
  // also provides the table invalidation tracking that makes the Flowable queries run again after
  // writes.
  private final RoomDatabase __db;
  // Inserts ImageDB rows into images with INSERT OR ABORT. A row that breaks a table constraint
  // makes the statement throw. The calling method then reaches endTransaction without
  // setTransactionSuccessful, and its whole transaction is rolled back.
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;
  // Inserts AddressDB rows into addresses with INSERT OR ABORT. A conflicting row throws instead
  // of being skipped, which rolls back the caller's transaction, including any earlier rows of the
  // same list insert.
  private final EntityInsertionAdapter<AddressDB> __insertionAdapterOfAddressDB;
  // Inserts PremiseDB rows into premises, flattening the nested accommodation object into three
  // accomodation_ columns. It uses INSERT OR ABORT, so a conflict throws and rolls back the
  // calling transaction.
  private final EntityInsertionAdapter<PremiseDB> __insertionAdapterOfPremiseDB;
  // Inserts PremiseHoursDB rows into premise_hours. premiseId is the column that the hours
  // relation loader later matches against a premise's id.
  private final EntityInsertionAdapter<PremiseHoursDB> __insertionAdapterOfPremiseHoursDB;
  // Inserts PremiseEquipmentDB rows into premise_equipment. As with hours, the premiseId column is
  // the key that links equipment back to a loaded premise's id.
  private final EntityInsertionAdapter<PremiseEquipmentDB> __insertionAdapterOfPremiseEquipmentDB;
  // Inserts PremiseContactDB rows into premise_contacts. The contact relation loader matches
  // premiseId against premise ids, and the phone is stored as an integer.
  private final EntityInsertionAdapter<PremiseContactDB> __insertionAdapterOfPremiseContactDB;
  // Inserts VoucherDB rows into vouchers with INSERT OR IGNORE. A row that would break a table
  // constraint is dropped silently: the existing row stays unchanged and no exception reaches the
  // caller. Writing new values over an existing voucher therefore needs a delete or an update
  // first.
  private final EntityInsertionAdapter<VoucherDB> __insertionAdapterOfVoucherDB;
  // Inserts VoucherSyncDB rows into vouchers_sync with INSERT OR IGNORE, so a row that breaks a
  // constraint is skipped without an error and the stored purchaseTime stays as it was.
  private final EntityInsertionAdapter<VoucherSyncDB> __insertionAdapterOfVoucherSyncDB;
  // Inserts VoucherDeliveryDB rows into voucher_deliveries with INSERT OR IGNORE. Changing a
  // delivery that is already stored needs the update adapter, because a conflicting insert leaves
  // the old row in place.
  private final EntityInsertionAdapter<VoucherDeliveryDB> __insertionAdapterOfVoucherDeliveryDB;
  // Inserts VoucherDeliveryStatusDB rows with INSERT OR REPLACE. On a constraint conflict SQLite
  // deletes the conflicting row and inserts the new one, so repeated inserts overwrite instead of
  // failing or being ignored.
  private final EntityInsertionAdapter<VoucherDeliveryStatusDB> __insertionAdapterOfVoucherDeliveryStatusDB;
  // Updates a voucher_deliveries row chosen by id, writing every column from the given object.
  // Fields that are null on the object become NULL in the row; they are not left untouched.
  private final EntityDeletionOrUpdateAdapter<VoucherDeliveryDB> __updateAdapterOfVoucherDeliveryDB;
  // Shared statement deleting every images row whose typeDb equals the bound value; used by
  // deleteImages(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;
  // Shared statement whose SQL deletes premises rows matching both typeDb and parentId.
  // deletePremise(String, String) acquires and releases it, and deleteImages(String, String) also
  // releases into it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteImages_1;
  // Shared statement deleting every addresses row with the given typeDb; used by deleteAddresses.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddresses;
  // Shared statement deleting addresses rows that match both typeDb and parentId; used by
  // deleteAddress(String, String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;
  // Shared statement deleting addresses rows that match both an integer addressId and a typeDb;
  // used by deleteAddress(long, String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress_1;
  // Shared statement deleting premises rows that match typeDb, type and premiseId together; used
  // by the three-argument deletePremise.
  private final SharedSQLiteStatement __preparedStmtOfDeletePremise;
  // Shared statement deleting every premises row with the given typeDb; used by
  // deletePremise(String).
  private final SharedSQLiteStatement __preparedStmtOfDeletePremise_1;
  // Shared statement deleting the vouchers row whose hash equals the bound value; used by
  // deleteVoucherDB.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoucherDB;
  // Shared statement that empties the vouchers table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVouchers;
  // Shared statement that empties voucher_delivery_status; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatus;
  // Shared statement that empties voucher_deliveries; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeliveries;
  // Shared statement writing both type and typeIgnoreHidden of the voucher chosen by hash; used by
  // updateVoucherType.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVoucherType;
  // Creates every adapter and shared statement against the given database. No SQL is compiled
  // here: each object supplies its text through createQuery, and the statement is compiled on
  // first use and then cached for reuse. A shared statement that is already acquired when another
  // call asks for it is compiled again as a separate statement for that call.
  public VouchersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in the same order as the column list. bind must fill indices 1 to 12
        // in exactly this order, so inserting a column in the middle shifts every index after it
        // in both places.
        return "INSERT OR ABORT INTO `images` (`id`,`parentId`,`typeDb`,`url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // A null id is bound as NULL, not skipped; every parameter index must be given a value
        // before the statement runs.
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
        // The image type goes through the converter before binding. If the result is null the
        // column holds NULL, and a later typeDb = ? delete can never match that row, because SQL
        // equality with NULL is never true.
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
        // Width, height and the four edge colours are primitives and are always bound as integers;
        // a missing value on the object would already be 0.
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
        // The boolean is stored as 1 or 0; readers turn any non-zero integer back into true.
        final int _tmp_1 = value.isMain() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__insertionAdapterOfAddressDB = new EntityInsertionAdapter<AddressDB>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns for addresses. parentId (index 2) is the column that the address relation
        // loader matches against delivery, gift-wrapping and premise address ids.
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
        // The address type passes through the converter. A null result stores NULL, which a
        // typeDb-based delete or the getAddresses filter can never match.
        final String _tmp = __roomConverters.fromAddressType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // addressId is a nullable Long bound as an integer. Separately, getAddresses returns it
        // under the alias id.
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
    this.__insertionAdapterOfPremiseDB = new EntityInsertionAdapter<PremiseDB>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns. The last three hold the flattened accommodation object, and parentId
        // (index 2) is what premise relation lookups match.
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
        // The premise type passes through its own converter; a null result is stored as NULL.
        final String _tmp = __roomConverters.fromPremiseType(value.getTypeDb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // premiseId is a primitive long, so it is always bound; a premise built without one is
        // stored as 0.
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
        // Latitude and longitude are bound as doubles with no null handling, because their getters
        // return primitives.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getOpeningHoursDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpeningHoursDescription());
        }
        // Stored as 1 for an active premise and 0 otherwise.
        final int _tmp_1 = value.getActive() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Distance may be null and is then stored as NULL, which the premise loader reads back as
        // a null Integer.
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDistance());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressId());
        }
        // The accommodation object is flattened into columns 13 to 15. When it is null all three
        // are bound NULL. The loader rebuilds it as null only when all three are NULL, so an
        // object with a single non-null field, say checkout, is read back as an object whose other
        // two fields are null.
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
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfPremiseHoursDB = new EntityInsertionAdapter<PremiseHoursDB>(__db) {
      @Override
      public String createQuery() {
        // Seven columns. premiseId links each row to a premise and dayNumber separates the days of
        // one premise.
        return "INSERT OR ABORT INTO `premise_hours` (`id`,`premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseHoursDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // premiseId and dayNumber are primitives and always bound; a missing premise link would be
        // stored as 0.
        stmt.bindLong(2, value.getPremiseId());
        stmt.bindLong(3, value.getDayNumber());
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
    this.__insertionAdapterOfPremiseEquipmentDB = new EntityInsertionAdapter<PremiseEquipmentDB>(__db) {
      @Override
      public String createQuery() {
        // Four columns. premiseId ties each equipment row to the premise whose id the loader
        // supplies.
        return "INSERT OR ABORT INTO `premise_equipment` (`id`,`premiseId`,`type`,`label`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseEquipmentDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Always bound because premiseId is primitive; a value of 0 links to no loaded premise
        // unless one has id 0.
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
    this.__insertionAdapterOfPremiseContactDB = new EntityInsertionAdapter<PremiseContactDB>(__db) {
      @Override
      public String createQuery() {
        // Six columns for a premise contact. Only the phone is numeric; the others are text.
        return "INSERT OR ABORT INTO `premise_contacts` (`id`,`premiseId`,`name`,`email`,`web`,`phone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiseContactDB value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The premise link is primitive and always present; only the text fields and the phone can
        // be NULL.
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
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          // The phone is stored as an integer, so only its numeric value survives a write and read
          // round trip.
          stmt.bindLong(6, value.getPhone());
        }
      }
    };
    this.__insertionAdapterOfVoucherDB = new EntityInsertionAdapter<VoucherDB>(__db) {
      @Override
      public String createQuery() {
        // Sixty-nine columns. Indices 1 to 26 are the voucher's own fields. Then come the
        // flattened groups: detail at 27 to 50 (goods return address 27, variant 28 to 42, variant
        // partner 43 to 50), code 51 to 52, reservation 53 to 59, goods delivery 60 to 61, sharing
        // 62 to 64 and gift wrapping 65 to 69.
        return "INSERT OR IGNORE INTO `vouchers` (`hash`,`deliveryId`,`productId`,`variantId`,`orderId`,`title`,`variantName`,`url`,`pdfUrl`,`startTime`,`expirationTime`,`purchaseTime`,`usedTime`,`canceledTime`,`refundedTime`,`modifiedTime`,`customerApply`,`partnerProfileId`,`isGift`,`isHidden`,`rating`,`isRatingAllowed`,`imageId`,`type`,`typeIgnoreHidden`,`isOwner`,`returnAddress`,`productType`,`contains`,`contraindication`,`restrictionText`,`restrictionEndDate`,`conditions`,`cancellationPolicy`,`childrenDiscount`,`surcharge`,`transport`,`boardingPlaces`,`meal`,`contractsAndDocuments`,`allergens`,`variantPremiseId`,`partner_id`,`partner_ident`,`partner_name`,`partner_email`,`partner_phone`,`partner_description`,`partner_web`,`partner_url`,`humanReadable`,`machineReadable`,`start`,`end`,`isWithTime`,`isWithChildren`,`isWithAnimals`,`note`,`reservationPremiseId`,`expectedDeliveryDate`,`deliveryAddressId`,`sharedBy`,`sharedWith`,`relation`,`giftWrappingType`,`giftWrappingDeliveryLabel`,`giftWrappingDeliveryDate`,`giftWrappingDeliveryType`,`giftWrappingDeliveryAddressId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDB value) {
        // A null hash is bound as NULL. Lookups by hash = ? can never find such a row.
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        // deliveryId is nullable. When it is present, it links the voucher to a voucher_deliveries
        // row and to its statuses.
        if (value.getDeliveryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeliveryId());
        }
        // Product, variant and order ids are primitives and always bound, as 0 when unset.
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getVariantId());
        stmt.bindLong(5, value.getOrderId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getVariantName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariantName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getPdfUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPdfUrl());
        }
        // Each timestamp passes through toTimestamp. A null result is stored as NULL, and on read
        // the loaders pass NULL back through toDate as a null Long.
        final Long _tmp = __roomConverters.toTimestamp(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1 = __roomConverters.toTimestamp(value.getExpirationTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Long _tmp_2 = __roomConverters.toTimestamp(value.getPurchaseTime());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3 = __roomConverters.toTimestamp(value.getUsedTime());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Long _tmp_4 = __roomConverters.toTimestamp(value.getCanceledTime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final Long _tmp_5 = __roomConverters.toTimestamp(value.getRefundedTime());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        final Long _tmp_6 = __roomConverters.toTimestamp(value.getModifiedTime());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getCustomerApply() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerApply());
        }
        // partnerProfileId is primitive and always bound; this is separate from the embedded
        // partner columns 43 to 50.
        stmt.bindLong(18, value.getPartnerProfileId());
        // The three flags are stored as 1 or 0. Readers treat any non-zero value as true and a
        // NULL as false.
        final int _tmp_7 = value.isGift() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        // Rating is an optional Integer; NULL means no rating and is read back as null.
        if (value.getRating() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getRating());
        }
        final int _tmp_9 = value.isRatingAllowed() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        // imageId is the key that image loading matches against images.parentId.
        if (value.getImageId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageId());
        }
        // Both voucher types use the same converter. The goods-delivery query compares the stored
        // typeIgnoreHidden text, so a change to that mapping changes which deliveries the query
        // returns.
        final String _tmp_10 = __roomConverters.fromVoucherType(value.getType());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        // typeIgnoreHidden gets its own column so that it can be filtered independently of type;
        // updateVoucherType rewrites both together.
        final String _tmp_11 = __roomConverters.fromVoucherType(value.getTypeIgnoreHidden());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        final int _tmp_12 = value.isOwner() ? 1 : 0;
        stmt.bindLong(26, _tmp_12);
        // The nested detail object fills columns 27 to 50. At each level a null object binds NULL
        // to all of its own columns and to those of everything nested in it, so every index is
        // always given a value.
        final VoucherDetailDB _tmpDetail = value.getDetail();
        if (_tmpDetail != null) {
          // The goods sub-object contributes only the return address at index 27; when it is
          // absent, that column is NULL.
          final VoucherGoods3rdDB _tmpGoods3rd = _tmpDetail.getGoods3rd();
          if (_tmpGoods3rd != null) {
            if (_tmpGoods3rd.getReturnAddress() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpGoods3rd.getReturnAddress());
            }
          } else {
            stmt.bindNull(27);
          }
          // The variant covers indices 28 to 42 plus its partner at 43 to 50. A null variant
          // writes NULL over all 23 of them.
          final VoucherVariantDB _tmpVariant = _tmpDetail.getVariant();
          if (_tmpVariant != null) {
            // productType is primitive and always bound when a variant exists. A variant whose
            // other fields are all empty still writes its productType, so it reads back as a
            // variant rather than null.
            stmt.bindLong(28, _tmpVariant.getProductType());
            if (_tmpVariant.getContains() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpVariant.getContains());
            }
            if (_tmpVariant.getContraindication() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpVariant.getContraindication());
            }
            if (_tmpVariant.getRestrictionText() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpVariant.getRestrictionText());
            }
            // The restriction end date passes through toTimestamp like the voucher's own times.
            final Long _tmp_13 = __roomConverters.toTimestamp(_tmpVariant.getRestrictionEndDate());
            if (_tmp_13 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindLong(32, _tmp_13);
            }
            if (_tmpVariant.getConditions() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpVariant.getConditions());
            }
            if (_tmpVariant.getCancellationPolicy() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpVariant.getCancellationPolicy());
            }
            if (_tmpVariant.getChildrenDiscount() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpVariant.getChildrenDiscount());
            }
            if (_tmpVariant.getSurcharge() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpVariant.getSurcharge());
            }
            if (_tmpVariant.getTransport() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpVariant.getTransport());
            }
            if (_tmpVariant.getBoardingPlaces() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpVariant.getBoardingPlaces());
            }
            if (_tmpVariant.getMeal() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpVariant.getMeal());
            }
            if (_tmpVariant.getContractsAndDocuments() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpVariant.getContractsAndDocuments());
            }
            // The allergen list is turned into one text value by the converter; splitIntegers
            // reverses this on read. A null result is stored as NULL.
            final String _tmp_14 = __roomConverters.joinStrings(_tmpVariant.getAllergens());
            if (_tmp_14 == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmp_14);
            }
            // variantPremiseId is the key the premise loader matches against premises.parentId to
            // attach the variant's premises.
            if (_tmpVariant.getVariantPremiseId() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpVariant.getVariantPremiseId());
            }
            // The partner flattens into the partner_-prefixed columns 43 to 50. Its id is
            // primitive, so any non-null partner stores a number, possibly 0.
            final PartnerProfileDB _tmpPartner = _tmpVariant.getPartner();
            if (_tmpPartner != null) {
              stmt.bindLong(43, _tmpPartner.getId());
              if (_tmpPartner.getIdent() == null) {
                stmt.bindNull(44);
              } else {
                stmt.bindString(44, _tmpPartner.getIdent());
              }
              if (_tmpPartner.getName() == null) {
                stmt.bindNull(45);
              } else {
                stmt.bindString(45, _tmpPartner.getName());
              }
              if (_tmpPartner.getEmail() == null) {
                stmt.bindNull(46);
              } else {
                stmt.bindString(46, _tmpPartner.getEmail());
              }
              // The partner phone is stored as an integer, like premise contact phones.
              if (_tmpPartner.getPhone() == null) {
                stmt.bindNull(47);
              } else {
                stmt.bindLong(47, _tmpPartner.getPhone());
              }
              if (_tmpPartner.getDescription() == null) {
                stmt.bindNull(48);
              } else {
                stmt.bindString(48, _tmpPartner.getDescription());
              }
              if (_tmpPartner.getWeb() == null) {
                stmt.bindNull(49);
              } else {
                stmt.bindString(49, _tmpPartner.getWeb());
              }
              if (_tmpPartner.getUrl() == null) {
                stmt.bindNull(50);
              } else {
                stmt.bindString(50, _tmpPartner.getUrl());
              }
            } else {
              // No partner: all eight partner columns are NULL, which the readers turn back into a
              // null PartnerProfile.
              stmt.bindNull(43);
              stmt.bindNull(44);
              stmt.bindNull(45);
              stmt.bindNull(46);
              stmt.bindNull(47);
              stmt.bindNull(48);
              stmt.bindNull(49);
              stmt.bindNull(50);
            }
          } else {
            // No variant: NULL covers the variant and partner columns 28 to 50, while the goods
            // return address at 27 was already bound above.
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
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
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
          }
        } else {
          // No detail at all: every column from 27 to 50 is NULL, and on read the detail becomes
          // null only because all 24 are NULL.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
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
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        // The code group is columns 51 and 52. A code whose two strings are both null is stored
        // exactly like a missing code and reads back as null.
        final VoucherCodeDB _tmpCode = value.getCode();
        if (_tmpCode != null) {
          if (_tmpCode.getHumanReadable() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpCode.getHumanReadable());
          }
          if (_tmpCode.getMachineReadable() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpCode.getMachineReadable());
          }
        } else {
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // The reservation covers columns 53 to 59. Its three booleans are primitives, so a present
        // reservation always stores 0 or 1 in them.
        final VoucherReservationDB _tmpReservation = value.getReservation();
        if (_tmpReservation != null) {
          final Long _tmp_15 = __roomConverters.toTimestamp(_tmpReservation.getStart());
          if (_tmp_15 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindLong(53, _tmp_15);
          }
          final Long _tmp_16 = __roomConverters.toTimestamp(_tmpReservation.getEnd());
          if (_tmp_16 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindLong(54, _tmp_16);
          }
          // Since these flags are always written as integers, a present reservation never has all
          // seven columns NULL, so it reads back as a non-null reservation.
          final int _tmp_17 = _tmpReservation.isWithTime() ? 1 : 0;
          stmt.bindLong(55, _tmp_17);
          final int _tmp_18 = _tmpReservation.isWithChildren() ? 1 : 0;
          stmt.bindLong(56, _tmp_18);
          final int _tmp_19 = _tmpReservation.isWithAnimals() ? 1 : 0;
          stmt.bindLong(57, _tmp_19);
          if (_tmpReservation.getNote() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpReservation.getNote());
          }
          // reservationPremiseId is the key premise loading uses for reservation premises.
          if (_tmpReservation.getReservationPremiseId() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpReservation.getReservationPremiseId());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        // The goods delivery group is columns 60 and 61. deliveryAddressId links to
        // addresses.parentId for the delivery address list.
        final VoucherGoods3rdDeliveryDB _tmpGoods3rdDelivery = value.getGoods3rdDelivery();
        if (_tmpGoods3rdDelivery != null) {
          final Long _tmp_20 = __roomConverters.toTimestamp(_tmpGoods3rdDelivery.getExpectedDeliveryDate());
          if (_tmp_20 == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmp_20);
          }
          if (_tmpGoods3rdDelivery.getDeliveryAddressId() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpGoods3rdDelivery.getDeliveryAddressId());
          }
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
        }
        // The sharing group is three text columns, 62 to 64. When all three are null it is stored
        // like a missing sharing object.
        final VoucherSharingDB _tmpSharing = value.getSharing();
        if (_tmpSharing != null) {
          if (_tmpSharing.getSharedBy() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpSharing.getSharedBy());
          }
          if (_tmpSharing.getSharedWith() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpSharing.getSharedWith());
          }
          if (_tmpSharing.getRelation() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpSharing.getRelation());
          }
        } else {
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
        // Gift wrapping covers columns 65 to 69. Its type is a primitive int, so any present gift
        // wrapping stores a non-NULL type and reads back as non-null.
        final VoucherGiftWrappingDB _tmpGiftWrapping = value.getGiftWrapping();
        if (_tmpGiftWrapping != null) {
          stmt.bindLong(65, _tmpGiftWrapping.getGiftWrappingType());
          if (_tmpGiftWrapping.getGiftWrappingDeliveryLabel() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmpGiftWrapping.getGiftWrappingDeliveryLabel());
          }
          final Long _tmp_21 = __roomConverters.toTimestamp(_tmpGiftWrapping.getGiftWrappingDeliveryDate());
          if (_tmp_21 == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindLong(67, _tmp_21);
          }
          if (_tmpGiftWrapping.getGiftWrappingDeliveryType() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpGiftWrapping.getGiftWrappingDeliveryType());
          }
          // giftWrappingDeliveryAddressId is the key used to attach the gift-wrapping delivery
          // address list on read.
          if (_tmpGiftWrapping.getGiftWrappingDeliveryAddressId() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpGiftWrapping.getGiftWrappingDeliveryAddressId());
          }
        } else {
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
      }
    };
    this.__insertionAdapterOfVoucherSyncDB = new EntityInsertionAdapter<VoucherSyncDB>(__db) {
      @Override
      public String createQuery() {
        // Two columns. The sync list is later read in ascending purchaseTime order and deleted by
        // hash.
        return "INSERT OR IGNORE INTO `vouchers_sync` (`hash`,`purchaseTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherSyncDB value) {
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        // A null purchase time is stored as NULL; SQLite sorts NULL before any value in ascending
        // order.
        final Long _tmp = __roomConverters.toTimestamp(value.getPurchaseTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfVoucherDeliveryDB = new EntityInsertionAdapter<VoucherDeliveryDB>(__db) {
      @Override
      public String createQuery() {
        // Five columns. billingAddressId and premiseId are text keys later matched against
        // addresses.parentId and premises.parentId.
        return "INSERT OR IGNORE INTO `voucher_deliveries` (`id`,`name`,`type`,`billingAddressId`,`premiseId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDeliveryDB value) {
        // The delivery id is primitive, so it is always bound; it is also the key that links
        // vouchers and statuses to this delivery.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getBillingAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillingAddressId());
        }
        if (value.getPremiseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremiseId());
        }
      }
    };
    this.__updateAdapterOfVoucherDeliveryDB = new EntityDeletionOrUpdateAdapter<VoucherDeliveryDB>(__db) {
      @Override
      public String createQuery() {
        // SET id = ? together with WHERE id = ? lets one statement write every column. The adapter
        // returns the number of rows changed, which update discards.
        return "UPDATE OR ABORT `voucher_deliveries` SET `id` = ?,`name` = ?,`type` = ?,`billingAddressId` = ?,`premiseId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDeliveryDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getBillingAddressId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillingAddressId());
        }
        if (value.getPremiseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremiseId());
        }
        // The WHERE placeholder (index 6) takes the same getId value as the SET id placeholder
        // (index 1), so the row keeps its id. A delivery with no stored match changes nothing and
        // raises no error.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__insertionAdapterOfVoucherDeliveryStatusDB = new EntityInsertionAdapter<VoucherDeliveryStatusDB>(__db) {
      @Override
      public String createQuery() {
        // Three columns. On a conflict the old row is deleted and replaced, so re-sending a status
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `voucher_delivery_status` (`deliveryId`,`status`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherDeliveryStatusDB value) {
        // deliveryId is primitive and always bound; it is the key the status loader matches
        // against vouchers' or deliveries' ids.
        stmt.bindLong(1, value.getDeliveryId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        // A null time is stored as NULL and read back through toDate as a null Long.
        final Long _tmp = __roomConverters.toTimestamp(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading and trailing newlines and spaces are only formatting; SQLite ignores
        // whitespace. One placeholder: the typeDb to delete.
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
        // Two placeholders, bound in order: typeDb first, parentId second.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for typeDb; every address stored with that type is removed.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders in order: typeDb, then parentId.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM addresses\n"
                + "        WHERE typeDb = ?\n"
                + "        AND parentId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders in order: the integer addressId, then typeDb.
        final String _query = "\n"
                + "       DELETE \n"
                + "       FROM addresses\n"
                + "       WHERE addressId = ? \n"
                + "       AND typeDb = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: typeDb, type, premiseId. All three must match for a row to
        // go.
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
    this.__preparedStmtOfDeletePremise_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder; every premise stored with that typeDb is removed.
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM premises\n"
                + "        WHERE typeDb = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVoucherDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the hash of the voucher to remove.
        final String _query = "DELETE FROM vouchers WHERE hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVouchers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders; removes every voucher row. Related image, address, premise and status
        // rows are separate tables and stay unless deleted elsewhere.
        final String _query = "DELETE FROM vouchers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every status row for every delivery.
        final String _query = "DELETE FROM voucher_delivery_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDeliveries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every delivery row. Vouchers keep their deliveryId values, which then match no
        // delivery.
        final String _query = "DELETE FROM voucher_deliveries";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVoucherType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: the value for type, the value for typeIgnoreHidden, and the
        // hash of the voucher.
        final String _query = "\n"
                + "        UPDATE\n"
                + "        vouchers\n"
                + "        SET\n"
                + "        type = ?,\n"
                + "        typeIgnoreHidden = ?\n"
                + "        WHERE\n"
                + "        hash = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts one image and returns the new row's rowid. A constraint conflict throws out of the
  // adapter, so the transaction is rolled back and no id is returned.
  @Override
  public long insert(final ImageDB image) {
    // Room check that throws if this blocking call runs inside a coroutine-based transaction,
    // where it could deadlock the transaction thread.
    __db.assertNotSuspendingTransaction();
    // The transaction ends in finally. If setTransactionSuccessful was not reached because an
    // exception was thrown, endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImageDB.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces every status in the list in one transaction. An empty list commits
  // nothing, and a failure part way rolls back the statuses already written in this call.
  @Override
  protected void insertDeliveryStatus(final List<VoucherDeliveryStatusDB> vouchersStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucherDeliveryStatusDB.insert(vouchersStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the images one by one and returns their rowids in list order; for an empty list, an
  // empty list. If any row conflicts, the exception rolls back every row of this call, so nothing
  // is left partly inserted.
  @Override
  public List<Long> insertImages(final List<ImageDB> image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfImageDB.insertAndReturnIdsList(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's replace inside one transaction. The single-statement transactions of the
  // writes it makes nest inside this one. If any of them, or the base logic, throws, the outer
  // transaction is marked failed and every change made during replace is rolled back.
  @Override
  public void replace(List<VoucherDataItem> vouchers, boolean replace) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if super.replace returns normally; an exception
      // skips it so endTransaction rolls back.
      super.replace(vouchers, replace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's setVouchersType in one transaction, so each updateVoucherType call it
  // makes commits only if the whole pass completes.
  @Override
  public void setVouchersType() {
    __db.beginTransaction();
    try {
      super.setVouchersType();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds by position rather than by parameter name: oldType goes to type, newType goes to
  // typeIgnoreHidden, voucherIdent goes to hash. For example, arguments ("h1", "A", "B") set type
  // to A and typeIgnoreHidden to B on the row whose hash is h1. A null voucherIdent matches no
  // row.
  @Override
  protected void updateVoucherType(String voucherIdent, String oldType, String newType) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a fresh one if the cached one is in use.
    // It must be released in finally so the cached one can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVoucherType.acquire();
    int _argIndex = 1;
    if (oldType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldType);
    }
    _argIndex = 2;
    if (newType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newType);
    }
    _argIndex = 3;
    if (voucherIdent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voucherIdent);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so calling this for an unknown hash is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so that the statement is returned whether the update
      // succeeded or threw.
      __preparedStmtOfUpdateVoucherType.release(_stmt);
    }
  }

  // Inserts one address and returns its rowid. A conflict throws and rolls back this single-row
  // transaction.
  @Override
  public long insert(final AddressDB address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAddressDB.insertAndReturnId(address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds voucherId to typeDb and customId to parentId, so it removes images of that type
  // belonging to that parent. The statement is compiled fresh for each call.
  @Override
  public void deleteImages(String voucherId, String customId) {
    __db.assertNotSuspendingTransaction();
    // A null argument is bound as NULL. Because = NULL never holds in SQL, the delete then removes
    // nothing.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM images WHERE typeDb = ? AND parentId = ?");
    int _argIndex = 1;
    if (voucherId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voucherId);
    }
    _argIndex = 2;
    if (customId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customId);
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

  // Inserts all addresses in one transaction and returns their rowids in list order. One
  // conflicting address throws and rolls back every earlier address of the same call.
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

  // Binds addressId as an integer to the addressId column and voucherId to typeDb, removing only
  // addresses that match both.
  @Override
  public void deleteAddress(long addressId, String voucherId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, addressId);
    _argIndex = 2;
    if (voucherId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voucherId);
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

  // Uses the premises statement, binding voucherId to typeDb and code to parentId, so premises of
  // that type for that parent are removed.
  @Override
  public void deletePremise(String voucherId, String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages_1.acquire();
    int _argIndex = 1;
    if (voucherId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voucherId);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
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

  // Inserts one premise with its flattened accommodation and returns the rowid. Its hours,
  // equipment and contacts are inserted separately, through the methods below.
  @Override
  public long insert(final PremiseDB premise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseDB.insertAndReturnId(premise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one opening-hours row and returns its rowid; the row's premiseId must hold the premise
  // id for the loader to attach it.
  @Override
  public long insert(final PremiseHoursDB premiseHour) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseHoursDB.insertAndReturnId(premiseHour);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every premise whose typeDb equals code. Hours, equipment and contacts are stored in
  // separate tables and are not touched.
  @Override
  public void deletePremise(String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise_1.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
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

  // Inserts one equipment row and returns its rowid. Its premiseId decides which premise it is
  // attached to on read.
  @Override
  public long insert(final PremiseEquipmentDB premiseEquipment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseEquipmentDB.insertAndReturnId(premiseEquipment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one premise contact and returns its rowid.
  @Override
  public long insert(final PremiseContactDB tmpPremiseContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPremiseContactDB.insertAndReturnId(tmpPremiseContact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns nothing. Because the insert uses OR IGNORE, the caller cannot tell whether the voucher
  // was stored or skipped as a conflict.
  @Override
  protected void insert(VoucherDB vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucherDB.insert(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a sync marker. A conflicting marker is skipped and the stored one keeps its purchase
  // time.
  @Override
  protected void insert(VoucherSyncDB vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucherSyncDB.insert(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a delivery, silently skipping a conflicting one; update is the path that changes a
  // stored delivery.
  @Override
  protected void insert(VoucherDeliveryDB vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucherDeliveryDB.insert(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored delivery that has the same id. The adapter's changed-row count is
  // discarded, so a missing delivery goes unnoticed.
  @Override
  protected void update(VoucherDeliveryDB delivery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoucherDeliveryDB.handle(delivery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all images with the given typeDb. A null typeDb deletes nothing, because equality with
  // NULL never holds.
  @Override
  public void deleteImages(final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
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

  // Deletes all addresses with the given typeDb, whatever their parentId.
  @Override
  public void deleteAddresses(final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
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

  // Binds in argument order: addressId to the first placeholder, which compares typeDb, and typeDb
  // to the second, which compares parentId.
  @Override
  public void deleteAddress(final String addressId, final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    int _argIndex = 1;
    if (addressId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addressId);
    }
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
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  // Binds in argument order to the three placeholders. premiseId goes to the typeDb comparison,
  // typeDb to the type comparison, and recipientId, as an integer, to the premiseId comparison.
  @Override
  public void deletePremise(final String premiseId, final String typeDb, final long recipientId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremise.acquire();
    int _argIndex = 1;
    if (premiseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, premiseId);
    }
    _argIndex = 2;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, recipientId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremise.release(_stmt);
    }
  }

  // Deletes the voucher whose hash equals the argument. That voucher's images, addresses, premises
  // and statuses live in other tables and remain.
  @Override
  protected void deleteVoucherDB(final String typeDb) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoucherDB.acquire();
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
      __preparedStmtOfDeleteVoucherDB.release(_stmt);
    }
  }

  // Empties vouchers inside its own transaction, which nests when called from deleteVouchers.
  @Override
  protected void deleteAllVouchers() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVouchers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVouchers.release(_stmt);
    }
  }

  // Empties voucher_delivery_status for every delivery.
  @Override
  protected void deleteAllStatus() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatus.release(_stmt);
    }
  }

  // Empties voucher_deliveries. Any vouchers left keep deliveryId values that point to no row.
  @Override
  protected void deleteAllDeliveries() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeliveries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDeliveries.release(_stmt);
    }
  }

  // Runs the base class's deleteVouchers in one transaction, so the separate delete-all calls it
  // makes either all take effect or all roll back.
  @Override
  public void deleteVouchers() {
    __db.beginTransaction();
    try {
      super.deleteVouchers();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every sync marker whose hash is in the list, in one statement. The placeholders are
  // built per call, so the number of hashes must stay within SQLite's bind-parameter limit; this
  // method does not batch. An empty list gives IN(), which SQLite accepts and which matches
  // nothing.
  @Override
  public void deleteVouchersSync(final List<String> hashes) {
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM vouchers_sync");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE hash IN(");
    // appends one bind placeholder per hash
    StringUtil.appendPlaceholders(_stringBuilder, hashes.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a shared statement, because the placeholder count
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Hashes are bound in list order from index 1. A null entry becomes NULL and removes nothing,
    // while duplicates simply match the same row twice.
    for (String _item : hashes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits all addresses with the given typeDb and emits again whenever the addresses table
  // changes. addressId is returned under the alias id, so the Address id is the external address
  // id, not the row id.
  @Override
  public Flowable<List<Address>> getAddresses(final String typeDb) {
    final String _sql = "\n"
            + "        SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName\n"
            + "        FROM addresses\n"
            + "        WHERE typeDb = ?\n"
            + "        ";
    // The query object is bound once here and reused for every re-run of the Flowable, so it is
    // released only in finalize and not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    // false because call() opens no transaction. Only the addresses table is watched, so writes to
    // other tables do not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"addresses"}, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // No cursor copy is needed, because the rows are read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow is used because the query projects a fixed set of columns; a
          // missing one would be a schema mismatch, and it throws instead of reading defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCityPart = CursorUtil.getColumnIndexOrThrow(_cursor, "cityPart");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          // The list is sized from the row count to avoid regrowth; no matching rows gives an
          // empty list, which is still emitted.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final Long _tmpId;
            // The aliased addressId may be NULL and is then kept as a null Long instead of 0.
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
            // Strings are read directly; getString returns null for NULL columns, so empty fields
            // remain null.
            _item = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Flowable's callable is garbage-collected, because later
      // re-runs still need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every voucher with its images, delivery statuses, variant and reservation premises,
  // goods delivery addresses and gift-wrapping addresses. It runs inside a transaction so that the
  // main query and all relation queries see the same database state.
  @Override
  protected List<Voucher> getAllVouchers() {
    final String _sql = "SELECT * FROM vouchers";
    // Zero arguments; the statement is released in the inner finally once the list is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets Room copy a windowed cursor into memory when it does not fit one window. The
      // cursor is walked twice, once for keys and once for objects.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved once by name before the loops; a column missing from
        // SELECT * would throw here.
        final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
        final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
        final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
        final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
        final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usedTime");
        final int _cursorIndexOfCanceledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledTime");
        final int _cursorIndexOfRefundedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
        final int _cursorIndexOfCustomerApply = CursorUtil.getColumnIndexOrThrow(_cursor, "customerApply");
        final int _cursorIndexOfPartnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerProfileId");
        final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfIsRatingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingAllowed");
        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfTypeIgnoreHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIgnoreHidden");
        final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
        final int _cursorIndexOfReturnAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAddress");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
        final int _cursorIndexOfContains = CursorUtil.getColumnIndexOrThrow(_cursor, "contains");
        final int _cursorIndexOfContraindication = CursorUtil.getColumnIndexOrThrow(_cursor, "contraindication");
        final int _cursorIndexOfRestrictionText = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionText");
        final int _cursorIndexOfRestrictionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionEndDate");
        final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
        final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
        final int _cursorIndexOfChildrenDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenDiscount");
        final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
        final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
        final int _cursorIndexOfBoardingPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPlaces");
        final int _cursorIndexOfMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "meal");
        final int _cursorIndexOfContractsAndDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "contractsAndDocuments");
        final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
        final int _cursorIndexOfVariantPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantPremiseId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_id");
        final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_ident");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_name");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_phone");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_description");
        final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_web");
        final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_url");
        final int _cursorIndexOfHumanReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadable");
        final int _cursorIndexOfMachineReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "machineReadable");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
        final int _cursorIndexOfIsWithTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithTime");
        final int _cursorIndexOfIsWithChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithChildren");
        final int _cursorIndexOfIsWithAnimals = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithAnimals");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfReservationPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationPremiseId");
        final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryDate");
        final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
        final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
        final int _cursorIndexOfSharedWith = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedWith");
        final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingType");
        final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryLabel");
        final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryDate");
        final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryType");
        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryAddressId");
        // One map per relation, from key to the list that will be filled. The same list object is
        // later handed to each voucher that shares the key, so vouchers with an equal imageId
        // share one images list.
        final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
        final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
        final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremises = new ArrayMap<String, ArrayList<Premise>>();
        final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremises = new ArrayMap<String, ArrayList<Premise>>();
        final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddresses = new ArrayMap<String, ArrayList<Address>>();
        final ArrayMap<String, ArrayList<Address>> _collectionAddresses = new ArrayMap<String, ArrayList<Address>>();
        // First pass collects the relation keys so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          // imageId is read without a NULL check, so a NULL imageId becomes a null key. ArrayMap
          // accepts it, and it is bound as NULL in the IN list, which matches no images row, so
          // such vouchers get an empty list.
          final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
          if (_collectionImages.get(_tmpKey) == null) {
            _collectionImages.put(_tmpKey, new ArrayList<Image>());
          }
          // Status keys are added only for non-NULL deliveryId; vouchers without a delivery get a
          // fresh empty status list in the second pass.
          if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
            if (_collectionVoucherDeliveryStatus.get(_tmpKey_1) == null) {
              _collectionVoucherDeliveryStatus.put(_tmpKey_1, new ArrayList<VoucherDeliveryStatus>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVariantPremiseId);
            if (_collectionVariantPremises.get(_tmpKey_2) == null) {
              _collectionVariantPremises.put(_tmpKey_2, new ArrayList<Premise>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfReservationPremiseId);
            if (_collectionReservationPremises.get(_tmpKey_3) == null) {
              _collectionReservationPremises.put(_tmpKey_3, new ArrayList<Premise>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
            if (_collectionDeliveryAddresses.get(_tmpKey_4) == null) {
              _collectionDeliveryAddresses.put(_tmpKey_4, new ArrayList<Address>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfAddressId)) {
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfAddressId);
            if (_collectionAddresses.get(_tmpKey_5) == null) {
              _collectionAddresses.put(_tmpKey_5, new ArrayList<Address>());
            }
          }
        }
        // Rewinds to before the first row so that the second moveToNext loop starts again at row
        // one.
        _cursor.moveToPosition(-1);
        // Each fetch fills the lists already stored in its map in place, so after these calls
        // every list holds its related rows and the second pass only looks them up.
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
        __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
        // Variant and reservation premises have separate maps although both query premises by
        // parentId. A key used in both is loaded twice, once into each map's list.
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremises);
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremises);
        // Goods-delivery addresses and gift-wrapping addresses both match addresses.parentId but
        // are kept in separate lists.
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddresses);
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionAddresses);
        // Sized from the row count; an empty vouchers table returns an empty list.
        final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Voucher _item;
          final String _tmpHash;
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
          // deliveryId stays null for NULL rather than becoming 0, so callers can tell a voucher
          // with no delivery from delivery id 0.
          final Long _tmpDeliveryId;
          if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
            _tmpDeliveryId = null;
          } else {
            _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId);
          }
          final long _tmpProductId;
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          final long _tmpVariantId;
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          final long _tmpOrderId;
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpVariantName;
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpPdfUrl;
          _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
          // Each timestamp is read as a nullable Long and passed to toDate, so NULL reaches the
          // converter as null.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartTime);
          }
          final DateWrapper _tmpStartTime;
          _tmpStartTime = __roomConverters.toDate(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationTime);
          }
          final DateWrapper _tmpExpirationTime;
          _tmpExpirationTime = __roomConverters.toDate(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseTime);
          }
          final DateWrapper _tmpPurchaseTime;
          _tmpPurchaseTime = __roomConverters.toDate(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUsedTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfUsedTime);
          }
          final DateWrapper _tmpUsedTime;
          _tmpUsedTime = __roomConverters.toDate(_tmp_3);
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfCanceledTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfCanceledTime);
          }
          final DateWrapper _tmpCanceledTime;
          _tmpCanceledTime = __roomConverters.toDate(_tmp_4);
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfRefundedTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfRefundedTime);
          }
          final DateWrapper _tmpRefundedTime;
          _tmpRefundedTime = __roomConverters.toDate(_tmp_5);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfModifiedTime);
          }
          final DateWrapper _tmpModifiedTime;
          _tmpModifiedTime = __roomConverters.toDate(_tmp_6);
          final String _tmpCustomerApply;
          _tmpCustomerApply = _cursor.getString(_cursorIndexOfCustomerApply);
          final long _tmpPartnerProfileId;
          _tmpPartnerProfileId = _cursor.getLong(_cursorIndexOfPartnerProfileId);
          final boolean _tmpIsGift;
          // Flags are read with getInt, which returns 0 for NULL, so a NULL flag becomes false.
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsGift);
          _tmpIsGift = _tmp_7 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_8 != 0;
          // Rating keeps null for NULL instead of 0, matching how it was written.
          final Integer _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final boolean _tmpIsRatingAllowed;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsRatingAllowed);
          _tmpIsRatingAllowed = _tmp_9 != 0;
          final String _tmpImageId;
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          // Both type columns pass back through toVoucherType; the text stored by fromVoucherType
          // must map back for the value to survive.
          final VoucherType _tmpType;
          final String __tmp;
          __tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __roomConverters.toVoucherType(__tmp);
          final VoucherType _tmpTypeIgnoreHidden;
          final String __tmp_1;
          __tmp_1 = _cursor.getString(_cursorIndexOfTypeIgnoreHidden);
          _tmpTypeIgnoreHidden = __roomConverters.toVoucherType(__tmp_1);
          final boolean _tmpIsOwner;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsOwner);
          _tmpIsOwner = _tmp_10 != 0;
          final VoucherDetail _tmpDetailDb;
          // The detail becomes null only when all 24 of its columns (27 to 50) are NULL. Any
          // single value, even a lone partner name, creates a detail.
          if ((_cursor.isNull(_cursorIndexOfReturnAddress) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
            _tmpDetailDb = null;
          } else {
            final VoucherGoods3rd _tmpGoods3rd;
            // The goods part exists only when returnAddress is non-NULL, independently of the
            // variant.
            if (!(_cursor.isNull(_cursorIndexOfReturnAddress))) {
              final String _tmpReturnAddress;
              _tmpReturnAddress = _cursor.getString(_cursorIndexOfReturnAddress);
              _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
            }  else  {
              _tmpGoods3rd = null;
            }
            final VoucherVariant _tmpVariant;
            // The variant is null only when its 15 own columns and the 8 partner columns are all
            // NULL.
            if ((_cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
              _tmpVariant = null;
            } else {
              final long _tmpProductType;
              // productType is read with getLong, so a NULL value in an otherwise present variant
              // becomes 0.
              _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
              final String _tmpContains;
              _tmpContains = _cursor.getString(_cursorIndexOfContains);
              final String _tmpContraindication;
              _tmpContraindication = _cursor.getString(_cursorIndexOfContraindication);
              final String _tmpRestrictionText;
              _tmpRestrictionText = _cursor.getString(_cursorIndexOfRestrictionText);
              final Long _tmp_11;
              if (_cursor.isNull(_cursorIndexOfRestrictionEndDate)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getLong(_cursorIndexOfRestrictionEndDate);
              }
              final DateWrapper _tmpRestrictionEndDate;
              _tmpRestrictionEndDate = __roomConverters.toDate(_tmp_11);
              final String _tmpConditions;
              _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
              final String _tmpCancellationPolicy;
              _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
              final String _tmpChildrenDiscount;
              _tmpChildrenDiscount = _cursor.getString(_cursorIndexOfChildrenDiscount);
              final String _tmpSurcharge;
              _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
              final String _tmpTransport;
              _tmpTransport = _cursor.getString(_cursorIndexOfTransport);
              final String _tmpBoardingPlaces;
              _tmpBoardingPlaces = _cursor.getString(_cursorIndexOfBoardingPlaces);
              final String _tmpMeal;
              _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
              final String _tmpContractsAndDocuments;
              _tmpContractsAndDocuments = _cursor.getString(_cursorIndexOfContractsAndDocuments);
              final List<Integer> _tmpAllergens;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfAllergens);
              // The allergen text is split back into integers by the converter; what it returns
              // for NULL is up to the converter.
              _tmpAllergens = __roomConverters.splitIntegers(_tmp_12);
              final String _tmpVariantPremiseId;
              _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
              final PartnerProfile _tmpPartner;
              // The partner is null only when all eight partner_ columns are NULL.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                _tmpPartner = null;
              } else {
                final long _tmpId;
                // A NULL partner_id alongside other partner values becomes id 0 because the field
                // is primitive.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpIdent;
                _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final Long _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
                }
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWeb;
                _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                final String _tmpUrl_1;
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                _tmpPartner = new PartnerProfile(_tmpId,_tmpIdent,_tmpName,_tmpEmail,_tmpPhone,_tmpDescription,_tmpWeb,_tmpUrl_1);
              }
              // Takes the list filled by the premise fetch for this variantPremiseId, or a new
              // empty list when the key is NULL or nothing was loaded.
              ArrayList<Premise> _tmpVariantPremisesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
                final String _tmpKey_6;
                _tmpKey_6 = _cursor.getString(_cursorIndexOfVariantPremiseId);
                _tmpVariantPremisesCollection = _collectionVariantPremises.get(_tmpKey_6);
              }
              if (_tmpVariantPremisesCollection == null) {
                _tmpVariantPremisesCollection = new ArrayList<Premise>();
              }
              _tmpVariant = new VoucherVariant(_tmpProductType,_tmpContains,_tmpContraindication,_tmpRestrictionText,_tmpRestrictionEndDate,_tmpConditions,_tmpCancellationPolicy,_tmpChildrenDiscount,_tmpSurcharge,_tmpTransport,_tmpBoardingPlaces,_tmpMeal,_tmpContractsAndDocuments,_tmpPartner,_tmpAllergens,_tmpVariantPremiseId,_tmpVariantPremisesCollection);
            }
            // The detail may hold a null goods part and a null variant at once only if it was
            // created because of columns checked here. In practice one of them is set whenever
            // this branch runs.
            _tmpDetailDb = new VoucherDetail(_tmpGoods3rd,_tmpVariant);
          }
          final VoucherCode _tmpCode;
          // The code is null only when both code columns are NULL; one present string is enough to
          // create it.
          if ((_cursor.isNull(_cursorIndexOfHumanReadable) && _cursor.isNull(_cursorIndexOfMachineReadable))) {
            _tmpCode = null;
          } else {
            final String _tmpHumanReadable;
            _tmpHumanReadable = _cursor.getString(_cursorIndexOfHumanReadable);
            final String _tmpMachineReadable;
            _tmpMachineReadable = _cursor.getString(_cursorIndexOfMachineReadable);
            _tmpCode = new VoucherCode(_tmpHumanReadable,_tmpMachineReadable);
          }
          final VoucherReservation _tmpReservation;
          // The reservation is null only when all seven of its columns are NULL. As written, a
          // present reservation always has its three flags stored as integers.
          if ((_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfIsWithTime) && _cursor.isNull(_cursorIndexOfIsWithChildren) && _cursor.isNull(_cursorIndexOfIsWithAnimals) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfReservationPremiseId))) {
            _tmpReservation = null;
          } else {
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfStart);
            }
            final DateWrapper _tmpStart;
            _tmpStart = __roomConverters.toDate(_tmp_13);
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfEnd);
            }
            final DateWrapper _tmpEnd;
            _tmpEnd = __roomConverters.toDate(_tmp_14);
            final boolean _tmpIsWithTime;
            final int _tmp_15;
            // NULL flags read as 0 become false, like the voucher's own flags.
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsWithTime);
            _tmpIsWithTime = _tmp_15 != 0;
            final boolean _tmpIsWithChildren;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsWithChildren);
            _tmpIsWithChildren = _tmp_16 != 0;
            final boolean _tmpIsWithAnimals;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsWithAnimals);
            _tmpIsWithAnimals = _tmp_17 != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpReservationPremiseId;
            _tmpReservationPremiseId = _cursor.getString(_cursorIndexOfReservationPremiseId);
            // The reservation's premises come from the reservation map, not the variant map, even
            // when the two ids are equal.
            ArrayList<Premise> _tmpReservationPremisesCollection = null;
            if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfReservationPremiseId);
              _tmpReservationPremisesCollection = _collectionReservationPremises.get(_tmpKey_7);
            }
            if (_tmpReservationPremisesCollection == null) {
              _tmpReservationPremisesCollection = new ArrayList<Premise>();
            }
            _tmpReservation = new VoucherReservation(_tmpStart,_tmpEnd,_tmpIsWithTime,_tmpIsWithChildren,_tmpIsWithAnimals,_tmpNote,_tmpReservationPremiseId,_tmpReservationPremisesCollection);
          }
          final VoucherGoods3rdDelivery _tmpVoucherDelivery;
          // The goods delivery is null only when both the expected date and the address id are
          // NULL.
          if ((_cursor.isNull(_cursorIndexOfExpectedDeliveryDate) && _cursor.isNull(_cursorIndexOfDeliveryAddressId))) {
            _tmpVoucherDelivery = null;
          } else {
            final Long _tmp_18;
            if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getLong(_cursorIndexOfExpectedDeliveryDate);
            }
            final DateWrapper _tmpExpectedDeliveryDate;
            _tmpExpectedDeliveryDate = __roomConverters.toDate(_tmp_18);
            final String _tmpDeliveryAddressId;
            _tmpDeliveryAddressId = _cursor.getString(_cursorIndexOfDeliveryAddressId);
            // The delivery address list is looked up by deliveryAddressId. A NULL or unmatched id
            // gives a new empty list.
            ArrayList<Address> _tmpDeliveryAddressesCollection = null;
            if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
              _tmpDeliveryAddressesCollection = _collectionDeliveryAddresses.get(_tmpKey_8);
            }
            if (_tmpDeliveryAddressesCollection == null) {
              _tmpDeliveryAddressesCollection = new ArrayList<Address>();
            }
            _tmpVoucherDelivery = new VoucherGoods3rdDelivery(_tmpExpectedDeliveryDate,_tmpDeliveryAddressId,_tmpDeliveryAddressesCollection);
          }
          final VoucherSharingDB _tmpSharing;
          // The sharing entity type itself is used in the result; it is null only when all three
          // sharing columns are NULL.
          if ((_cursor.isNull(_cursorIndexOfSharedBy) && _cursor.isNull(_cursorIndexOfSharedWith) && _cursor.isNull(_cursorIndexOfRelation))) {
            _tmpSharing = null;
          } else {
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            final String _tmpSharedWith;
            _tmpSharedWith = _cursor.getString(_cursorIndexOfSharedWith);
            final String _tmpRelation;
            _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
            _tmpSharing = new VoucherSharingDB(_tmpSharedBy,_tmpSharedWith,_tmpRelation);
          }
          final VoucherGiftWrapping _tmpGiftWrapping;
          // Gift wrapping is null only when all five of its columns are NULL. Its type is read
          // with getInt, so a NULL type with other values present becomes 0.
          if ((_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfDeliveryLabel) && _cursor.isNull(_cursorIndexOfDeliveryDate) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfAddressId))) {
            _tmpGiftWrapping = null;
          } else {
            final int _tmpType_1;
            _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
            final String _tmpDeliveryLabel;
            _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
            final Long _tmp_19;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getLong(_cursorIndexOfDeliveryDate);
            }
            final DateWrapper _tmpDeliveryDate;
            _tmpDeliveryDate = __roomConverters.toDate(_tmp_19);
            final String _tmpDeliveryType;
            _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            // Addresses come from the gift-wrapping map keyed by giftWrappingDeliveryAddressId.
            ArrayList<Address> _tmpAddressesCollection = null;
            if (!_cursor.isNull(_cursorIndexOfAddressId)) {
              final String _tmpKey_9;
              _tmpKey_9 = _cursor.getString(_cursorIndexOfAddressId);
              _tmpAddressesCollection = _collectionAddresses.get(_tmpKey_9);
            }
            if (_tmpAddressesCollection == null) {
              _tmpAddressesCollection = new ArrayList<Address>();
            }
            _tmpGiftWrapping = new VoucherGiftWrapping(_tmpType_1,_tmpDeliveryLabel,_tmpDeliveryDate,_tmpDeliveryType,_tmpAddressId,_tmpAddressesCollection);
          }
          // Image lists are always looked up, even for a NULL imageId, whose key holds an empty
          // list filled by nothing.
          ArrayList<Image> _tmpImagesCollection = null;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_10);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<Image>();
          }
          // Statuses are attached only when deliveryId is non-NULL; otherwise the voucher gets a
          // new empty list.
          ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = null;
          if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_11;
            _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
            _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.get(_tmpKey_11);
          }
          if (_tmpVoucherDeliveryStatusCollection == null) {
            _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
          }
          // The constructor arguments are positional and must stay in this order: the relation
          // lists sit between the types and the sharing object, and isOwner is last.
          _item = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetailDb,_tmpCode,_tmpReservation,_tmpVoucherDelivery,_tmpImageId,_tmpType,_tmpTypeIgnoreHidden,_tmpImagesCollection,_tmpVoucherDeliveryStatusCollection,_tmpSharing,_tmpGiftWrapping,_tmpIsOwner);
          _result.add(_item);
        }
        // Nothing was written, but marking success lets endTransaction commit instead of rolling
        // back; a failure while building skips this and the read transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Closed and released here because this query is not reused by a Flowable.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Emits deliveries linked to at least one voucher whose typeIgnoreHidden is goods, each with its
  // vouchers, premises, billing addresses and statuses. It emits again when any table it reads,
  // directly or through nested relations, changes.
  @Override
  public Flowable<List<VoucherDelivery>> getDeliveriesGoods3rd() {
    // The inner join keeps only deliveries that have a matching goods voucher, and GROUP BY
    // returns each delivery once. With no aggregate, SQLite takes the expectedDeliveryDate used
    // for ordering from one of the group's voucher rows.
    final String _sql = "\n"
            + "        SELECT voucher_deliveries.*\n"
            + "        FROM voucher_deliveries\n"
            + "        INNER JOIN vouchers ON voucher_deliveries.id = vouchers.deliveryId\n"
            + "        WHERE vouchers.typeIgnoreHidden = \"goods\"\n"
            + "        GROUP BY voucher_deliveries.id\n"
            + "        ORDER BY vouchers.expectedDeliveryDate ASC\n"
            + "    ";
    // No arguments; the query is reused on every re-run and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true because call() opens its own transaction. The premise_ tables are listed because
    // premises nested under deliveries and vouchers carry contacts, equipment and hours.
    return RxRoom.createFlowable(__db, true, new String[]{"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers","voucher_deliveries"}, new Callable<List<VoucherDelivery>>() {
      @Override
      public List<VoucherDelivery> call() throws Exception {
        // The whole load, with its relation queries, runs in one transaction so that every level
        // reflects the same state.
        __db.beginTransaction();
        try {
          // Copying is allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBillingAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressId");
            final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
            final LongSparseArray<ArrayList<Voucher>> _collectionVouchers = new LongSparseArray<ArrayList<Voucher>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionPremises = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Address>> _collectionBillingAddress = new ArrayMap<String, ArrayList<Address>>();
            final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
            // First pass: collect relation keys so the related rows can be fetched in bulk.
            while (_cursor.moveToNext()) {
              // Vouchers are keyed by the delivery's own id, so the fetcher loads every voucher
              // with that deliveryId, including vouchers that are not goods.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Voucher> _tmpVouchersCollection = _collectionVouchers.get(_tmpKey);
              if (_tmpVouchersCollection == null) {
                _tmpVouchersCollection = new ArrayList<Voucher>();
                _collectionVouchers.put(_tmpKey, _tmpVouchersCollection);
              }
              // Premises are keyed by the delivery's premiseId text and matched against
              // premises.parentId; NULL ids are skipped.
              if (!_cursor.isNull(_cursorIndexOfPremiseId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPremiseId);
                ArrayList<Premise> _tmpPremisesCollection = _collectionPremises.get(_tmpKey_1);
                if (_tmpPremisesCollection == null) {
                  _tmpPremisesCollection = new ArrayList<Premise>();
                  _collectionPremises.put(_tmpKey_1, _tmpPremisesCollection);
                }
              }
              // Billing addresses are keyed by billingAddressId and matched against
              // addresses.parentId.
              if (!_cursor.isNull(_cursorIndexOfBillingAddressId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfBillingAddressId);
                ArrayList<Address> _tmpAddressesCollection = _collectionBillingAddress.get(_tmpKey_2);
                if (_tmpAddressesCollection == null) {
                  _tmpAddressesCollection = new ArrayList<Address>();
                  _collectionBillingAddress.put(_tmpKey_2, _tmpAddressesCollection);
                }
              }
              // Statuses use the same delivery id as the vouchers, in a separate map.
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusesCollection = _collectionVoucherDeliveryStatus.get(_tmpKey_3);
              if (_tmpDeliveryStatusesCollection == null) {
                _tmpDeliveryStatusesCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionVoucherDeliveryStatus.put(_tmpKey_3, _tmpDeliveryStatusesCollection);
              }
            }
            // Rewinds so that the second loop reads from the first row again.
            _cursor.moveToPosition(-1);
            // Loads vouchers first; that fetch loads each voucher's own images, statuses, premises
            // and addresses in turn.
            __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_collectionVouchers);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionBillingAddress);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
            // Sized from the row count; no goods deliveries gives an empty list, which is still
            // emitted.
            final List<VoucherDelivery> _result = new ArrayList<VoucherDelivery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VoucherDelivery _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpBillingAddressId;
              _tmpBillingAddressId = _cursor.getString(_cursorIndexOfBillingAddressId);
              final String _tmpPremiseId;
              _tmpPremiseId = _cursor.getString(_cursorIndexOfPremiseId);
              // The list filled by the voucher fetch for this delivery id; a new empty list if
              // none was registered.
              ArrayList<Voucher> _tmpVouchersCollection_1 = _collectionVouchers.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVouchersCollection_1 == null) {
                _tmpVouchersCollection_1 = new ArrayList<Voucher>();
              }
              // Premises stay an empty list when premiseId is NULL or no premise row has that
              // parentId.
              ArrayList<Premise> _tmpPremisesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfPremiseId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPremiseId);
                _tmpPremisesCollection_1 = _collectionPremises.get(_tmpKey_4);
              }
              if (_tmpPremisesCollection_1 == null) {
                _tmpPremisesCollection_1 = new ArrayList<Premise>();
              }
              ArrayList<Address> _tmpBillingAddressCollection = null;
              if (!_cursor.isNull(_cursorIndexOfBillingAddressId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfBillingAddressId);
                _tmpBillingAddressCollection = _collectionBillingAddress.get(_tmpKey_5);
              }
              if (_tmpBillingAddressCollection == null) {
                _tmpBillingAddressCollection = new ArrayList<Address>();
              }
              // Statuses are looked up by delivery id and fall back to an empty list.
              ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVoucherDeliveryStatusCollection == null) {
                _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
              }
              // Positional constructor: scalars first, then vouchers, premises, billing addresses
              // and statuses.
              _item = new VoucherDelivery(_tmpId,_tmpName,_tmpType,_tmpBillingAddressId,_tmpPremiseId,_tmpVouchersCollection_1,_tmpPremisesCollection_1,_tmpBillingAddressCollection,_tmpVoucherDeliveryStatusCollection);
              _result.add(_item);
            }
            // Marks the read transaction successful so that endTransaction commits rather than
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the Flowable's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the delivery with the given id and its related rows, and emits again when any watched
  // table changes. No matching row means no emission, as explained below.
  @Override
  public Flowable<VoucherDelivery> getDelivery(final long deliveryId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM voucher_deliveries\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and reused by every re-run.
    _statement.bindLong(_argIndex, deliveryId);
    // Watches the same tables as the goods-delivery list, because the same relations are loaded.
    return RxRoom.createFlowable(__db, true, new String[]{"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers","voucher_deliveries"}, new Callable<VoucherDelivery>() {
      @Override
      public VoucherDelivery call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBillingAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddressId");
            final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseId");
            final LongSparseArray<ArrayList<Voucher>> _collectionVouchers = new LongSparseArray<ArrayList<Voucher>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionPremises = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Address>> _collectionBillingAddress = new ArrayMap<String, ArrayList<Address>>();
            final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
            // First pass: collect relation keys so the related rows can be fetched in bulk.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Voucher> _tmpVouchersCollection = _collectionVouchers.get(_tmpKey);
              if (_tmpVouchersCollection == null) {
                _tmpVouchersCollection = new ArrayList<Voucher>();
                _collectionVouchers.put(_tmpKey, _tmpVouchersCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfPremiseId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPremiseId);
                ArrayList<Premise> _tmpPremisesCollection = _collectionPremises.get(_tmpKey_1);
                if (_tmpPremisesCollection == null) {
                  _tmpPremisesCollection = new ArrayList<Premise>();
                  _collectionPremises.put(_tmpKey_1, _tmpPremisesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfBillingAddressId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfBillingAddressId);
                ArrayList<Address> _tmpAddressesCollection = _collectionBillingAddress.get(_tmpKey_2);
                if (_tmpAddressesCollection == null) {
                  _tmpAddressesCollection = new ArrayList<Address>();
                  _collectionBillingAddress.put(_tmpKey_2, _tmpAddressesCollection);
                }
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusesCollection = _collectionVoucherDeliveryStatus.get(_tmpKey_3);
              if (_tmpDeliveryStatusesCollection == null) {
                _tmpDeliveryStatusesCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionVoucherDeliveryStatus.put(_tmpKey_3, _tmpDeliveryStatusesCollection);
              }
            }
            // Rewinds before the result is read.
            _cursor.moveToPosition(-1);
            __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_collectionVouchers);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionBillingAddress);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
            final VoucherDelivery _result;
            // Only the first row becomes the result; moveToFirst returns false when no delivery
            // has this id.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpBillingAddressId;
              _tmpBillingAddressId = _cursor.getString(_cursorIndexOfBillingAddressId);
              final String _tmpPremiseId;
              _tmpPremiseId = _cursor.getString(_cursorIndexOfPremiseId);
              ArrayList<Voucher> _tmpVouchersCollection_1 = _collectionVouchers.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVouchersCollection_1 == null) {
                _tmpVouchersCollection_1 = new ArrayList<Voucher>();
              }
              ArrayList<Premise> _tmpPremisesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfPremiseId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPremiseId);
                _tmpPremisesCollection_1 = _collectionPremises.get(_tmpKey_4);
              }
              if (_tmpPremisesCollection_1 == null) {
                _tmpPremisesCollection_1 = new ArrayList<Premise>();
              }
              ArrayList<Address> _tmpBillingAddressCollection = null;
              if (!_cursor.isNull(_cursorIndexOfBillingAddressId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfBillingAddressId);
                _tmpBillingAddressCollection = _collectionBillingAddress.get(_tmpKey_5);
              }
              if (_tmpBillingAddressCollection == null) {
                _tmpBillingAddressCollection = new ArrayList<Address>();
              }
              ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVoucherDeliveryStatusCollection == null) {
                _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
              }
              _result = new VoucherDelivery(_tmpId,_tmpName,_tmpType,_tmpBillingAddressId,_tmpPremiseId,_tmpVouchersCollection_1,_tmpPremisesCollection_1,_tmpBillingAddressCollection,_tmpVoucherDeliveryStatusCollection);
            } else {
              // A null result is not emitted: Room's Flowable skips it, so subscribers see nothing
              // until a matching delivery exists.
              _result = null;
            }
            // Commits the read-only transaction, whether or not a row was found.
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

  // Returns the billing address id of a delivery synchronously, outside any Flowable. It returns
  // null both when the delivery is missing and when the column is NULL, so callers cannot tell
  // these apart.
  @Override
  protected String getDeliveryBillingAddressId(final long deliveryId) {
    final String _sql = "\n"
            + "        SELECT billingAddressId\n"
            + "        FROM voucher_deliveries\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryId);
    __db.assertNotSuspendingTransaction();
    // A single column of the first row is read, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only projected column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a voucher's goods delivery address id, or null when the voucher is missing or the
  // column is NULL. A null hash matches no row.
  @Override
  protected String getGoods3RdDeliveryAddressId(final String voucherHash) {
    final String _sql = "\n"
            + "        SELECT deliveryAddressId\n"
            + "        FROM vouchers\n"
            + "        WHERE hash = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the voucher with the given hash, fully loaded, and emits again on changes to the watched
  // tables. A missing voucher produces no emission.
  @Override
  public Flowable<Voucher> getVoucher(final String hash) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM vouchers\n"
            + "        WHERE hash = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    // Watches vouchers and the tables of its relations, but not voucher_deliveries, which this
    // load does not read.
    return RxRoom.createFlowable(__db, true, new String[]{"images",
        "voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers"}, new Callable<Voucher>() {
      @Override
      public Voucher call() throws Exception {
        // The voucher and its relations are read in one transaction.
        __db.beginTransaction();
        try {
          // Copying is allowed because the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
            final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
            final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usedTime");
            final int _cursorIndexOfCanceledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledTime");
            final int _cursorIndexOfRefundedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refundedTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfCustomerApply = CursorUtil.getColumnIndexOrThrow(_cursor, "customerApply");
            final int _cursorIndexOfPartnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerProfileId");
            final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfIsRatingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingAllowed");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeIgnoreHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "typeIgnoreHidden");
            final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
            final int _cursorIndexOfReturnAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAddress");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfContains = CursorUtil.getColumnIndexOrThrow(_cursor, "contains");
            final int _cursorIndexOfContraindication = CursorUtil.getColumnIndexOrThrow(_cursor, "contraindication");
            final int _cursorIndexOfRestrictionText = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionText");
            final int _cursorIndexOfRestrictionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictionEndDate");
            final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
            final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
            final int _cursorIndexOfChildrenDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenDiscount");
            final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
            final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
            final int _cursorIndexOfBoardingPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPlaces");
            final int _cursorIndexOfMeal = CursorUtil.getColumnIndexOrThrow(_cursor, "meal");
            final int _cursorIndexOfContractsAndDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "contractsAndDocuments");
            final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
            final int _cursorIndexOfVariantPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantPremiseId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_id");
            final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_ident");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_phone");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_description");
            final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_web");
            final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_url");
            final int _cursorIndexOfHumanReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadable");
            final int _cursorIndexOfMachineReadable = CursorUtil.getColumnIndexOrThrow(_cursor, "machineReadable");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfIsWithTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithTime");
            final int _cursorIndexOfIsWithChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithChildren");
            final int _cursorIndexOfIsWithAnimals = CursorUtil.getColumnIndexOrThrow(_cursor, "isWithAnimals");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfReservationPremiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationPremiseId");
            final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryDate");
            final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
            final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
            final int _cursorIndexOfSharedWith = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedWith");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfGiftWrappingType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingType");
            final int _cursorIndexOfGiftWrappingDeliveryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryLabel");
            final int _cursorIndexOfGiftWrappingDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryDate");
            final int _cursorIndexOfGiftWrappingDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryType");
            final int _cursorIndexOfGiftWrappingDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftWrappingDeliveryAddressId");
            // One map per relation, as in the full voucher list; the lists are filled in place by
            // the fetch calls.
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremise = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremise = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddress = new ArrayMap<String, ArrayList<Address>>();
            final ArrayMap<String, ArrayList<Address>> _collectionGiftWrappingDeliveryAddress = new ArrayMap<String, ArrayList<Address>>();
            // The key pass covers every returned row. Only the first is built, but extra rows
            // would still add keys.
            while (_cursor.moveToNext()) {
              // imageId may be NULL, and a null key then loads no images.
              final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
              ArrayList<Image> _tmpImagesCollection = _collectionImages.get(_tmpKey);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<Image>();
                _collectionImages.put(_tmpKey, _tmpImagesCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
                ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.get(_tmpKey_1);
                if (_tmpVoucherDeliveryStatusCollection == null) {
                  _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
                  _collectionVoucherDeliveryStatus.put(_tmpKey_1, _tmpVoucherDeliveryStatusCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVariantPremiseId);
                ArrayList<Premise> _tmpVariantPremiseCollection = _collectionVariantPremise.get(_tmpKey_2);
                if (_tmpVariantPremiseCollection == null) {
                  _tmpVariantPremiseCollection = new ArrayList<Premise>();
                  _collectionVariantPremise.put(_tmpKey_2, _tmpVariantPremiseCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfReservationPremiseId);
                ArrayList<Premise> _tmpReservationPremiseCollection = _collectionReservationPremise.get(_tmpKey_3);
                if (_tmpReservationPremiseCollection == null) {
                  _tmpReservationPremiseCollection = new ArrayList<Premise>();
                  _collectionReservationPremise.put(_tmpKey_3, _tmpReservationPremiseCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
                ArrayList<Address> _tmpDeliveryAddressCollection = _collectionDeliveryAddress.get(_tmpKey_4);
                if (_tmpDeliveryAddressCollection == null) {
                  _tmpDeliveryAddressCollection = new ArrayList<Address>();
                  _collectionDeliveryAddress.put(_tmpKey_4, _tmpDeliveryAddressCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId);
                ArrayList<Address> _tmpGiftWrappingDeliveryAddressCollection = _collectionGiftWrappingDeliveryAddress.get(_tmpKey_5);
                if (_tmpGiftWrappingDeliveryAddressCollection == null) {
                  _tmpGiftWrappingDeliveryAddressCollection = new ArrayList<Address>();
                  _collectionGiftWrappingDeliveryAddress.put(_tmpKey_5, _tmpGiftWrappingDeliveryAddressCollection);
                }
              }
            }
            // Rewinds before moveToFirst reads the result row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremise);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremise);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionGiftWrappingDeliveryAddress);
            final Voucher _result;
            // Only the first row is turned into a Voucher; later rows with the same hash are not
            // returned.
            if(_cursor.moveToFirst()) {
              final String _tmpHash;
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
              final Long _tmpDeliveryId;
              if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
                _tmpDeliveryId = null;
              } else {
                _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId);
              }
              final long _tmpProductId;
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
              final long _tmpVariantId;
              _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
              final long _tmpOrderId;
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpVariantName;
              _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpPdfUrl;
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfStartTime);
              }
              final DateWrapper _tmpStartTime;
              _tmpStartTime = __roomConverters.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationTime);
              }
              final DateWrapper _tmpExpirationTime;
              _tmpExpirationTime = __roomConverters.toDate(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseTime);
              }
              final DateWrapper _tmpPurchaseTime;
              _tmpPurchaseTime = __roomConverters.toDate(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUsedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUsedTime);
              }
              final DateWrapper _tmpUsedTime;
              _tmpUsedTime = __roomConverters.toDate(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanceledTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCanceledTime);
              }
              final DateWrapper _tmpCanceledTime;
              _tmpCanceledTime = __roomConverters.toDate(_tmp_4);
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfRefundedTime)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfRefundedTime);
              }
              final DateWrapper _tmpRefundedTime;
              _tmpRefundedTime = __roomConverters.toDate(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfModifiedTime);
              }
              final DateWrapper _tmpModifiedTime;
              _tmpModifiedTime = __roomConverters.toDate(_tmp_6);
              final String _tmpCustomerApply;
              _tmpCustomerApply = _cursor.getString(_cursorIndexOfCustomerApply);
              final long _tmpPartnerProfileId;
              _tmpPartnerProfileId = _cursor.getLong(_cursorIndexOfPartnerProfileId);
              final boolean _tmpIsGift;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsGift);
              _tmpIsGift = _tmp_7 != 0;
              final boolean _tmpIsHidden;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
              _tmpIsHidden = _tmp_8 != 0;
              final Integer _tmpRating;
              if (_cursor.isNull(_cursorIndexOfRating)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
              }
              final boolean _tmpIsRatingAllowed;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsRatingAllowed);
              _tmpIsRatingAllowed = _tmp_9 != 0;
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
              final VoucherType _tmpType;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfType);
              _tmpType = __roomConverters.toVoucherType(_tmp_10);
              final VoucherType _tmpTypeIgnoreHidden;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfTypeIgnoreHidden);
              _tmpTypeIgnoreHidden = __roomConverters.toVoucherType(_tmp_11);
              final boolean _tmpIsOwner;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_12 != 0;
              final VoucherDetail _tmpDetail;
              // Negated all-NULL test: the detail exists if any of its 24 columns holds a value,
              // exactly as in getAllVouchers.
              if (! (_cursor.isNull(_cursorIndexOfReturnAddress) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                final VoucherGoods3rd _tmpGoods3rd;
                // The goods part depends only on returnAddress.
                if (! (_cursor.isNull(_cursorIndexOfReturnAddress))) {
                  final String _tmpReturnAddress;
                  _tmpReturnAddress = _cursor.getString(_cursorIndexOfReturnAddress);
                  _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
                } else {
                  _tmpGoods3rd = null;
                }
                final VoucherVariant _tmpVariant;
                if (! (_cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                  final long _tmpProductType;
                  // A NULL productType in a present variant becomes 0.
                  _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
                  final String _tmpContains;
                  _tmpContains = _cursor.getString(_cursorIndexOfContains);
                  final String _tmpContraindication;
                  _tmpContraindication = _cursor.getString(_cursorIndexOfContraindication);
                  final String _tmpRestrictionText;
                  _tmpRestrictionText = _cursor.getString(_cursorIndexOfRestrictionText);
                  final Long _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfRestrictionEndDate)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfRestrictionEndDate);
                  }
                  final DateWrapper _tmpRestrictionEndDate;
                  _tmpRestrictionEndDate = __roomConverters.toDate(_tmp_13);
                  final String _tmpConditions;
                  _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
                  final String _tmpCancellationPolicy;
                  _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
                  final String _tmpChildrenDiscount;
                  _tmpChildrenDiscount = _cursor.getString(_cursorIndexOfChildrenDiscount);
                  final String _tmpSurcharge;
                  _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
                  final String _tmpTransport;
                  _tmpTransport = _cursor.getString(_cursorIndexOfTransport);
                  final String _tmpBoardingPlaces;
                  _tmpBoardingPlaces = _cursor.getString(_cursorIndexOfBoardingPlaces);
                  final String _tmpMeal;
                  _tmpMeal = _cursor.getString(_cursorIndexOfMeal);
                  final String _tmpContractsAndDocuments;
                  _tmpContractsAndDocuments = _cursor.getString(_cursorIndexOfContractsAndDocuments);
                  final List<Integer> _tmpAllergens;
                  final String _tmp_14;
                  _tmp_14 = _cursor.getString(_cursorIndexOfAllergens);
                  _tmpAllergens = __roomConverters.splitIntegers(_tmp_14);
                  final String _tmpVariantPremiseId;
                  _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
                  final PartnerProfile _tmpPartner;
                  // The partner exists when any of its eight columns holds a value; a NULL id then
                  // becomes 0.
                  if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpIdent;
                    _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpEmail;
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    final Long _tmpPhone;
                    if (_cursor.isNull(_cursorIndexOfPhone)) {
                      _tmpPhone = null;
                    } else {
                      _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
                    }
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final String _tmpWeb;
                    _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                    final String _tmpUrl_1;
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                    _tmpPartner = new PartnerProfile(_tmpId, _tmpIdent, _tmpName, _tmpEmail, _tmpPhone, _tmpDescription, _tmpWeb, _tmpUrl_1);
                  } else {
                    _tmpPartner = null;
                  }
                  ArrayList<Premise> _tmpVariantPremisesCollection = null;
                  if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
                    // Premises for the variant come from the variant map; an absent key leaves an
                    // empty list.
                    _tmpVariantPremisesCollection = _collectionVariantPremise.get(_cursor.getString(_cursorIndexOfVariantPremiseId));
                  }
                  if (_tmpVariantPremisesCollection == null) {
                    _tmpVariantPremisesCollection = new ArrayList<Premise>();
                  }
                  _tmpVariant = new VoucherVariant(_tmpProductType, _tmpContains, _tmpContraindication, _tmpRestrictionText, _tmpRestrictionEndDate, _tmpConditions, _tmpCancellationPolicy, _tmpChildrenDiscount, _tmpSurcharge, _tmpTransport, _tmpBoardingPlaces, _tmpMeal, _tmpContractsAndDocuments, _tmpPartner, _tmpAllergens, _tmpVariantPremiseId, _tmpVariantPremisesCollection);
                } else {
                  _tmpVariant = null;
                }
                _tmpDetail = new VoucherDetail(_tmpGoods3rd, _tmpVariant);
              } else {
                _tmpDetail = null;
              }
              final VoucherCode _tmpCode;
              // One non-NULL code string is enough to build the code.
              if (! (_cursor.isNull(_cursorIndexOfHumanReadable) && _cursor.isNull(_cursorIndexOfMachineReadable))) {
                final String _tmpHumanReadable;
                _tmpHumanReadable = _cursor.getString(_cursorIndexOfHumanReadable);
                final String _tmpMachineReadable;
                _tmpMachineReadable = _cursor.getString(_cursorIndexOfMachineReadable);
                _tmpCode = new VoucherCode(_tmpHumanReadable, _tmpMachineReadable);
              } else {
                _tmpCode = null;
              }
              final VoucherReservation _tmpReservation;
              // Any non-NULL reservation column creates the reservation; NULL flags read as false.
              if (! (_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfIsWithTime) && _cursor.isNull(_cursorIndexOfIsWithChildren) && _cursor.isNull(_cursorIndexOfIsWithAnimals) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfReservationPremiseId))) {
                final Long _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getLong(_cursorIndexOfStart);
                }
                final DateWrapper _tmpStart;
                _tmpStart = __roomConverters.toDate(_tmp_15);
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getLong(_cursorIndexOfEnd);
                }
                final DateWrapper _tmpEnd;
                _tmpEnd = __roomConverters.toDate(_tmp_16);
                final boolean _tmpIsWithTime;
                // getInt returns 0 for NULL, so these flags read false when unset.
                _tmpIsWithTime = _cursor.getInt(_cursorIndexOfIsWithTime) != 0;
                final boolean _tmpIsWithChildren;
                _tmpIsWithChildren = _cursor.getInt(_cursorIndexOfIsWithChildren) != 0;
                final boolean _tmpIsWithAnimals;
                _tmpIsWithAnimals = _cursor.getInt(_cursorIndexOfIsWithAnimals) != 0;
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final String _tmpReservationPremiseId;
                _tmpReservationPremiseId = _cursor.getString(_cursorIndexOfReservationPremiseId);
                ArrayList<Premise> _tmpReservationPremisesCollection = null;
                if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
                  // The reservation premise list falls back to empty when its key is NULL or
                  // unloaded.
                  _tmpReservationPremisesCollection = _collectionReservationPremise.get(_cursor.getString(_cursorIndexOfReservationPremiseId));
                }
                if (_tmpReservationPremisesCollection == null) {
                  _tmpReservationPremisesCollection = new ArrayList<Premise>();
                }
                _tmpReservation = new VoucherReservation(_tmpStart, _tmpEnd, _tmpIsWithTime, _tmpIsWithChildren, _tmpIsWithAnimals, _tmpNote, _tmpReservationPremiseId, _tmpReservationPremisesCollection);
              } else {
                _tmpReservation = null;
              }
              final VoucherGoods3rdDelivery _tmpDelivery;
              // The goods delivery exists when either its date or its address id is set.
              if (! (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate) && _cursor.isNull(_cursorIndexOfDeliveryAddressId))) {
                final Long _tmp_17;
                if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getLong(_cursorIndexOfExpectedDeliveryDate);
                }
                final DateWrapper _tmpExpectedDeliveryDate;
                _tmpExpectedDeliveryDate = __roomConverters.toDate(_tmp_17);
                final String _tmpDeliveryAddressId;
                _tmpDeliveryAddressId = _cursor.getString(_cursorIndexOfDeliveryAddressId);
                ArrayList<Address> _tmpDeliveryAddressesCollection = null;
                if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
                  _tmpDeliveryAddressesCollection = _collectionDeliveryAddress.get(_cursor.getString(_cursorIndexOfDeliveryAddressId));
                }
                if (_tmpDeliveryAddressesCollection == null) {
                  _tmpDeliveryAddressesCollection = new ArrayList<Address>();
                }
                _tmpDelivery = new VoucherGoods3rdDelivery(_tmpExpectedDeliveryDate, _tmpDeliveryAddressId, _tmpDeliveryAddressesCollection);
              } else {
                _tmpDelivery = null;
              }
              final VoucherSharingDB _tmpSharing;
              // The sharing entity is built whenever any of its three columns is set.
              if (! (_cursor.isNull(_cursorIndexOfSharedBy) && _cursor.isNull(_cursorIndexOfSharedWith) && _cursor.isNull(_cursorIndexOfRelation))) {
                final String _tmpSharedBy;
                _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                final String _tmpSharedWith;
                _tmpSharedWith = _cursor.getString(_cursorIndexOfSharedWith);
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _tmpSharing = new VoucherSharingDB(_tmpSharedBy, _tmpSharedWith, _tmpRelation);
              } else {
                _tmpSharing = null;
              }
              final VoucherGiftWrapping _tmpGiftWrapping;
              // Gift wrapping is null only when all five columns are NULL; the parentheses around
              // each test do not change the logic.
              if ((_cursor.isNull(_cursorIndexOfGiftWrappingType)) && (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryLabel)) && (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryDate)) && (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryType)) && (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId))) {
                _tmpGiftWrapping = null;
              } else {
                final int _tmpGiftWrappingType;
                _tmpGiftWrappingType = _cursor.getInt(_cursorIndexOfGiftWrappingType);
                final String _tmpGiftWrappingDeliveryLabel;
                _tmpGiftWrappingDeliveryLabel = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryLabel);
                final Long _tmp_18;
                if (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryDate)) {
                  _tmp_18 = null;
                } else {
                  _tmp_18 = _cursor.getLong(_cursorIndexOfGiftWrappingDeliveryDate);
                }
                final DateWrapper _tmpGiftWrappingDeliveryDate;
                _tmpGiftWrappingDeliveryDate = __roomConverters.toDate(_tmp_18);
                final String _tmpGiftWrappingDeliveryType;
                _tmpGiftWrappingDeliveryType = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryType);
                final String _tmpGiftWrappingDeliveryAddressId;
                _tmpGiftWrappingDeliveryAddressId = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId);
                ArrayList<Address> _tmpGiftWrappingAddresses = null;
                if (!_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId)) {
                  _tmpGiftWrappingAddresses = _collectionGiftWrappingDeliveryAddress.get(_cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId));
                }
                if (_tmpGiftWrappingAddresses == null) {
                  _tmpGiftWrappingAddresses = new ArrayList<Address>();
                }
                _tmpGiftWrapping = new VoucherGiftWrapping(_tmpGiftWrappingType, _tmpGiftWrappingDeliveryLabel, _tmpGiftWrappingDeliveryDate, _tmpGiftWrappingDeliveryType, _tmpGiftWrappingDeliveryAddressId, _tmpGiftWrappingAddresses);
              }
              // Image list by imageId, or an empty list when nothing was loaded.
              ArrayList<Image> _tmpImages = _collectionImages.get(_cursor.getString(_cursorIndexOfImageId));
              if (_tmpImages == null) {
                _tmpImages = new ArrayList<Image>();
              }
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatus = null;
              if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
                // Status list only when deliveryId is set; otherwise empty.
                _tmpDeliveryStatus = _collectionVoucherDeliveryStatus.get(_cursor.getLong(_cursorIndexOfDeliveryId));
              }
              if (_tmpDeliveryStatus == null) {
                _tmpDeliveryStatus = new ArrayList<VoucherDeliveryStatus>();
              }
              _result = new Voucher(_tmpHash, _tmpDeliveryId, _tmpProductId, _tmpVariantId, _tmpOrderId, _tmpTitle, _tmpVariantName, _tmpUrl, _tmpPdfUrl, _tmpStartTime, _tmpExpirationTime, _tmpPurchaseTime, _tmpUsedTime, _tmpCanceledTime, _tmpRefundedTime, _tmpModifiedTime, _tmpCustomerApply, _tmpPartnerProfileId, _tmpIsGift, _tmpIsHidden, _tmpRating, _tmpIsRatingAllowed, _tmpDetail, _tmpCode, _tmpReservation, _tmpDelivery, _tmpImageId, _tmpType, _tmpTypeIgnoreHidden, _tmpImages, _tmpDeliveryStatus, _tmpSharing, _tmpGiftWrapping, _tmpIsOwner);
            } else {
              // No row: null is returned and not emitted.
              _result = null;
            }
            // Commits the read transaction in both the found and not-found cases.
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

  // Returns a voucher's imageId synchronously. getString returns null for a NULL column, so null
  // means either no voucher or no image id.
  @Override
  protected String getVoucherImageId(final String hash) {
    final String _sql = "\n"
            + "        SELECT imageId\n"
            + "        FROM vouchers\n"
            + "        WHERE hash = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits up to limit sync markers, oldest purchaseTime first, and emits again when vouchers_sync
  // changes. Following SQLite rules, a limit of 0 gives an empty list and a negative limit removes
  // the cap.
  @Override
  public Flowable<List<VoucherSyncDB>> getVoucherSync(final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM vouchers_sync\n"
            + "        ORDER BY purchaseTime ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Only vouchers_sync is watched; false because no transaction is opened.
    return RxRoom.createFlowable(__db, false, new String[] {"vouchers_sync"}, new Callable<List<VoucherSyncDB>>() {
      // Placed before call, but the order of the two overrides has no effect: finalize runs only
      // at garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<VoucherSyncDB> call() throws Exception {
        // A single pass over the rows, so no copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
          final List<VoucherSyncDB> _result = new ArrayList<VoucherSyncDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VoucherSyncDB _item;
            final String _tmpHash;
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPurchaseTime);
            }
            final DateWrapper _tmpPurchaseTime;
            _tmpPurchaseTime = __roomConverters.toDate(_tmp);
            // The entity type is returned directly, with hash and converted purchase time.
            _item = new VoucherSyncDB(_tmpHash,_tmpPurchaseTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Runs a caller-built query against vouchers and loads the same relations as getAllVouchers.
  // Columns are found by name and may be missing. The query object belongs to the caller and is
  // not released here.
  @Override
  public Flowable<List<Voucher>> getVouchers(final SupportSQLiteQuery query) {
    // Re-runs only on changes to the listed tables. A caller query that also reads other tables
    // will not re-emit when those change. false because call() opens no transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers"}, new Callable<List<Voucher>>() {
      @Override
      public List<Voucher> call() throws Exception {
        // Copying is allowed because the cursor is walked twice.
        final Cursor _cursor = DBUtil.query(__db, query, true, null);
        try {
          // getColumnIndex returns -1 for an absent column instead of throwing, because a raw
          // query may project only some columns.
          final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndex(_cursor, "deliveryId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOfVariantName = CursorUtil.getColumnIndex(_cursor, "variantName");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
          final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndex(_cursor, "pdfUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
          final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndex(_cursor, "expirationTime");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndex(_cursor, "purchaseTime");
          final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndex(_cursor, "usedTime");
          final int _cursorIndexOfCanceledTime = CursorUtil.getColumnIndex(_cursor, "canceledTime");
          final int _cursorIndexOfRefundedTime = CursorUtil.getColumnIndex(_cursor, "refundedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndex(_cursor, "modifiedTime");
          final int _cursorIndexOfCustomerApply = CursorUtil.getColumnIndex(_cursor, "customerApply");
          final int _cursorIndexOfPartnerProfileId = CursorUtil.getColumnIndex(_cursor, "partnerProfileId");
          final int _cursorIndexOfIsGift = CursorUtil.getColumnIndex(_cursor, "isGift");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(_cursor, "isHidden");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
          final int _cursorIndexOfIsRatingAllowed = CursorUtil.getColumnIndex(_cursor, "isRatingAllowed");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfTypeIgnoreHidden = CursorUtil.getColumnIndex(_cursor, "typeIgnoreHidden");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndex(_cursor, "isOwner");
          final int _cursorIndexOfReturnAddress = CursorUtil.getColumnIndex(_cursor, "returnAddress");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndex(_cursor, "productType");
          final int _cursorIndexOfContains = CursorUtil.getColumnIndex(_cursor, "contains");
          final int _cursorIndexOfContraindication = CursorUtil.getColumnIndex(_cursor, "contraindication");
          final int _cursorIndexOfRestrictionText = CursorUtil.getColumnIndex(_cursor, "restrictionText");
          final int _cursorIndexOfRestrictionEndDate = CursorUtil.getColumnIndex(_cursor, "restrictionEndDate");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndex(_cursor, "conditions");
          final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndex(_cursor, "cancellationPolicy");
          final int _cursorIndexOfChildrenDiscount = CursorUtil.getColumnIndex(_cursor, "childrenDiscount");
          final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndex(_cursor, "surcharge");
          final int _cursorIndexOfTransport = CursorUtil.getColumnIndex(_cursor, "transport");
          final int _cursorIndexOfBoardingPlaces = CursorUtil.getColumnIndex(_cursor, "boardingPlaces");
          final int _cursorIndexOfMeal = CursorUtil.getColumnIndex(_cursor, "meal");
          final int _cursorIndexOfContractsAndDocuments = CursorUtil.getColumnIndex(_cursor, "contractsAndDocuments");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndex(_cursor, "allergens");
          final int _cursorIndexOfVariantPremiseId = CursorUtil.getColumnIndex(_cursor, "variantPremiseId");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndex(_cursor, "partner_id");
          final int _cursorIndexOfPartnerIdent = CursorUtil.getColumnIndex(_cursor, "partner_ident");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndex(_cursor, "partner_name");
          final int _cursorIndexOfPartnerEmail = CursorUtil.getColumnIndex(_cursor, "partner_email");
          final int _cursorIndexOfPartnerPhone = CursorUtil.getColumnIndex(_cursor, "partner_phone");
          final int _cursorIndexOfPartnerDescription = CursorUtil.getColumnIndex(_cursor, "partner_description");
          final int _cursorIndexOfPartnerWeb = CursorUtil.getColumnIndex(_cursor, "partner_web");
          final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndex(_cursor, "partner_url");
          final int _cursorIndexOfHumanReadable = CursorUtil.getColumnIndex(_cursor, "humanReadable");
          final int _cursorIndexOfMachineReadable = CursorUtil.getColumnIndex(_cursor, "machineReadable");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(_cursor, "end");
          final int _cursorIndexOfIsWithTime = CursorUtil.getColumnIndex(_cursor, "isWithTime");
          final int _cursorIndexOfIsWithChildren = CursorUtil.getColumnIndex(_cursor, "isWithChildren");
          final int _cursorIndexOfIsWithAnimals = CursorUtil.getColumnIndex(_cursor, "isWithAnimals");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
          final int _cursorIndexOfReservationPremiseId = CursorUtil.getColumnIndex(_cursor, "reservationPremiseId");
          final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndex(_cursor, "expectedDeliveryDate");
          final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndex(_cursor, "deliveryAddressId");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndex(_cursor, "sharedBy");
          final int _cursorIndexOfSharedWith = CursorUtil.getColumnIndex(_cursor, "sharedWith");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndex(_cursor, "relation");
          final int _cursorIndexOfGiftWrappingType = CursorUtil.getColumnIndex(_cursor, "giftWrappingType");
          final int _cursorIndexOfGiftWrappingDeliveryLabel = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryLabel");
          final int _cursorIndexOfGiftWrappingDeliveryDate = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryDate");
          final int _cursorIndexOfGiftWrappingDeliveryType = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryType");
          final int _cursorIndexOfGiftWrappingDeliveryAddressId = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryAddressId");
          final ArrayMap<String, ArrayList<Image>> _collectionImage = new ArrayMap<String, ArrayList<Image>>();
          final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
          final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremise = new ArrayMap<String, ArrayList<Premise>>();
          final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremise = new ArrayMap<String, ArrayList<Premise>>();
          final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddresses = new ArrayMap<String, ArrayList<Address>>();
          final ArrayMap<String, ArrayList<Address>> _collectionGiftWrappingAddresses = new ArrayMap<String, ArrayList<Address>>();
          // Collect the keys of related rows first so they can be fetched in bulk.
          while (_cursor.moveToNext()) {
            // Read without a -1 check: the key pass assumes imageId is projected. A NULL value
            // becomes a null key that loads no images.
            final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
            ArrayList<Image> _tmpImagesCollection = _collectionImage.get(_tmpKey);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<Image>();
              _collectionImage.put(_tmpKey, _tmpImagesCollection);
            }
            // Status keys come only from non-NULL deliveryId values.
            if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection = _collectionDeliveryStatus.get(_tmpKey_1);
              if (_tmpDeliveryStatusCollection == null) {
                _tmpDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionDeliveryStatus.put(_tmpKey_1, _tmpDeliveryStatusCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVariantPremiseId);
              ArrayList<Premise> _tmpPremisesCollection = _collectionVariantPremise.get(_tmpKey_2);
              if (_tmpPremisesCollection == null) {
                _tmpPremisesCollection = new ArrayList<Premise>();
                _collectionVariantPremise.put(_tmpKey_2, _tmpPremisesCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfReservationPremiseId);
              ArrayList<Premise> _tmpPremisesCollection_1 = _collectionReservationPremise.get(_tmpKey_3);
              if (_tmpPremisesCollection_1 == null) {
                _tmpPremisesCollection_1 = new ArrayList<Premise>();
                _collectionReservationPremise.put(_tmpKey_3, _tmpPremisesCollection_1);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
              ArrayList<Address> _tmpAddress2Collection = _collectionDeliveryAddresses.get(_tmpKey_4);
              if (_tmpAddress2Collection == null) {
                _tmpAddress2Collection = new ArrayList<Address>();
                _collectionDeliveryAddresses.put(_tmpKey_4, _tmpAddress2Collection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId)) {
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId);
              ArrayList<Address> _tmpAddress3Collection = _collectionGiftWrappingAddresses.get(_tmpKey_5);
              if (_tmpAddress3Collection == null) {
                _tmpAddress3Collection = new ArrayList<Address>();
                _collectionGiftWrappingAddresses.put(_tmpKey_5, _tmpAddress3Collection);
              }
            }
          }
          // Rewinds to the start for the build pass.
          _cursor.moveToPosition(-1);
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImage);
          __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionDeliveryStatus);
          __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremise);
          __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremise);
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddresses);
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionGiftWrappingAddresses);
          final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Voucher _item;
            final String _tmpHash;
            // A column missing from the projection gives a default: null for objects, 0 for
            // numbers, false for flags.
            if (_cursorIndexOfHash == -1) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final Long _tmpDeliveryId;
            // A missing or NULL deliveryId gives null, so such vouchers get no statuses.
            if (_cursorIndexOfDeliveryId == -1 || _cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId);
            }
            final long _tmpProductId;
            // Absent primitive ids default to 0, which callers cannot tell from a stored 0.
            if (_cursorIndexOfProductId == -1) {
              _tmpProductId = 0;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            final long _tmpVariantId;
            if (_cursorIndexOfVariantId == -1) {
              _tmpVariantId = 0;
            } else {
              _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
            }
            final long _tmpOrderId;
            if (_cursorIndexOfOrderId == -1) {
              _tmpOrderId = 0;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpVariantName;
            if (_cursorIndexOfVariantName == -1) {
              _tmpVariantName = null;
            } else {
              _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
            }
            final String _tmpUrl;
            if (_cursorIndexOfUrl == -1) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPdfUrl;
            if (_cursorIndexOfPdfUrl == -1) {
              _tmpPdfUrl = null;
            } else {
              _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
            }
            // An absent timestamp column skips the converter and gives null directly; a present
            // NULL goes through toDate.
            final DateWrapper _tmpStartTime;
            if (_cursorIndexOfStartTime == -1) {
              _tmpStartTime = null;
            } else {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfStartTime);
              }
              _tmpStartTime = __roomConverters.toDate(_tmp);
            }
            final DateWrapper _tmpExpirationTime;
            if (_cursorIndexOfExpirationTime == -1) {
              _tmpExpirationTime = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationTime);
              }
              _tmpExpirationTime = __roomConverters.toDate(_tmp_1);
            }
            final DateWrapper _tmpPurchaseTime;
            if (_cursorIndexOfPurchaseTime == -1) {
              _tmpPurchaseTime = null;
            } else {
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseTime);
              }
              _tmpPurchaseTime = __roomConverters.toDate(_tmp_2);
            }
            final DateWrapper _tmpUsedTime;
            if (_cursorIndexOfUsedTime == -1) {
              _tmpUsedTime = null;
            } else {
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUsedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUsedTime);
              }
              _tmpUsedTime = __roomConverters.toDate(_tmp_3);
            }
            final DateWrapper _tmpCanceledTime;
            if (_cursorIndexOfCanceledTime == -1) {
              _tmpCanceledTime = null;
            } else {
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanceledTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCanceledTime);
              }
              _tmpCanceledTime = __roomConverters.toDate(_tmp_4);
            }
            final DateWrapper _tmpRefundedTime;
            if (_cursorIndexOfRefundedTime == -1) {
              _tmpRefundedTime = null;
            } else {
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfRefundedTime)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfRefundedTime);
              }
              _tmpRefundedTime = __roomConverters.toDate(_tmp_5);
            }
            final DateWrapper _tmpModifiedTime;
            if (_cursorIndexOfModifiedTime == -1) {
              _tmpModifiedTime = null;
            } else {
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfModifiedTime);
              }
              _tmpModifiedTime = __roomConverters.toDate(_tmp_6);
            }
            final String _tmpCustomerApply;
            if (_cursorIndexOfCustomerApply == -1) {
              _tmpCustomerApply = null;
            } else {
              _tmpCustomerApply = _cursor.getString(_cursorIndexOfCustomerApply);
            }
            final long _tmpPartnerProfileId;
            if (_cursorIndexOfPartnerProfileId == -1) {
              _tmpPartnerProfileId = 0;
            } else {
              _tmpPartnerProfileId = _cursor.getLong(_cursorIndexOfPartnerProfileId);
            }
            final boolean _tmpIsGift;
            final int _tmp_7;
            // Absent flag columns become 0, so false; present NULLs also read as 0 through getInt.
            if (_cursorIndexOfIsGift == -1) {
              _tmp_7 = 0;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsGift);
            }
            _tmpIsGift = _tmp_7 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_8;
            if (_cursorIndexOfIsHidden == -1) {
              _tmp_8 = 0;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            _tmpIsHidden = _tmp_8 != 0;
            final Integer _tmpRating;
            if (_cursorIndexOfRating == -1) {
              _tmpRating = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfRating)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
              }
            }
            final boolean _tmpIsRatingAllowed;
            final int _tmp_9;
            if (_cursorIndexOfIsRatingAllowed == -1) {
              _tmp_9 = 0;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsRatingAllowed);
            }
            _tmpIsRatingAllowed = _tmp_9 != 0;
            final String _tmpImageId;
            if (_cursorIndexOfImageId == -1) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final VoucherType _tmpType;
            // An absent type column gives null without calling the converter.
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfType);
              _tmpType = __roomConverters.toVoucherType(_tmp_10);
            }
            final VoucherType _tmpTypeIgnoreHidden;
            if (_cursorIndexOfTypeIgnoreHidden == -1) {
              _tmpTypeIgnoreHidden = null;
            } else {
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfTypeIgnoreHidden);
              _tmpTypeIgnoreHidden = __roomConverters.toVoucherType(_tmp_11);
            }
            final boolean _tmpIsOwner;
            final int _tmp_12;
            if (_cursorIndexOfIsOwner == -1) {
              _tmp_12 = 0;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsOwner);
            }
            _tmpIsOwner = _tmp_12 != 0;
            final VoucherDetail _tmpDetail;
            // The detail is built when at least one of its 24 columns is both projected and
            // non-NULL; otherwise it is null.
            if ((_cursorIndexOfReturnAddress != -1 && !_cursor.isNull(_cursorIndexOfReturnAddress))
                || (_cursorIndexOfProductType != -1 && !_cursor.isNull(_cursorIndexOfProductType))
                || (_cursorIndexOfContains != -1 && !_cursor.isNull(_cursorIndexOfContains))
                || (_cursorIndexOfContraindication != -1 && !_cursor.isNull(_cursorIndexOfContraindication))
                || (_cursorIndexOfRestrictionText != -1 && !_cursor.isNull(_cursorIndexOfRestrictionText))
                || (_cursorIndexOfRestrictionEndDate != -1 && !_cursor.isNull(_cursorIndexOfRestrictionEndDate))
                || (_cursorIndexOfConditions != -1 && !_cursor.isNull(_cursorIndexOfConditions))
                || (_cursorIndexOfCancellationPolicy != -1 && !_cursor.isNull(_cursorIndexOfCancellationPolicy))
                || (_cursorIndexOfChildrenDiscount != -1 && !_cursor.isNull(_cursorIndexOfChildrenDiscount))
                || (_cursorIndexOfSurcharge != -1 && !_cursor.isNull(_cursorIndexOfSurcharge))
                || (_cursorIndexOfTransport != -1 && !_cursor.isNull(_cursorIndexOfTransport))
                || (_cursorIndexOfBoardingPlaces != -1 && !_cursor.isNull(_cursorIndexOfBoardingPlaces))
                || (_cursorIndexOfMeal != -1 && !_cursor.isNull(_cursorIndexOfMeal))
                || (_cursorIndexOfContractsAndDocuments != -1 && !_cursor.isNull(_cursorIndexOfContractsAndDocuments))
                || (_cursorIndexOfAllergens != -1 && !_cursor.isNull(_cursorIndexOfAllergens))
                || (_cursorIndexOfVariantPremiseId != -1 && !_cursor.isNull(_cursorIndexOfVariantPremiseId))
                || (_cursorIndexOfPartnerId != -1 && !_cursor.isNull(_cursorIndexOfPartnerId))
                || (_cursorIndexOfPartnerIdent != -1 && !_cursor.isNull(_cursorIndexOfPartnerIdent))
                || (_cursorIndexOfPartnerName != -1 && !_cursor.isNull(_cursorIndexOfPartnerName))
                || (_cursorIndexOfPartnerEmail != -1 && !_cursor.isNull(_cursorIndexOfPartnerEmail))
                || (_cursorIndexOfPartnerPhone != -1 && !_cursor.isNull(_cursorIndexOfPartnerPhone))
                || (_cursorIndexOfPartnerDescription != -1 && !_cursor.isNull(_cursorIndexOfPartnerDescription))
                || (_cursorIndexOfPartnerWeb != -1 && !_cursor.isNull(_cursorIndexOfPartnerWeb))
                || (_cursorIndexOfPartnerUrl != -1 && !_cursor.isNull(_cursorIndexOfPartnerUrl))) {
              final VoucherGoods3rd _tmpGoods3rd;
              final String _tmpReturnAddress;
              if (_cursorIndexOfReturnAddress == -1) {
                _tmpReturnAddress = null;
              } else {
                _tmpReturnAddress = _cursor.getString(_cursorIndexOfReturnAddress);
              }
              // The goods part is built only when returnAddress is projected and non-NULL.
              if (_cursorIndexOfReturnAddress == -1 || _cursor.isNull(_cursorIndexOfReturnAddress)) {
                _tmpGoods3rd = null;
              }
              else {
              _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
              }
              final VoucherVariant _tmpVariant;
              // The variant is null when each of its 23 columns is either absent or NULL.
              if ((_cursorIndexOfProductType == -1 || _cursor.isNull(_cursorIndexOfProductType))
                  && (_cursorIndexOfContains == -1 || _cursor.isNull(_cursorIndexOfContains))
                  && (_cursorIndexOfContraindication == -1 || _cursor.isNull(_cursorIndexOfContraindication))
                  && (_cursorIndexOfRestrictionText == -1 || _cursor.isNull(_cursorIndexOfRestrictionText))
                  && (_cursorIndexOfRestrictionEndDate == -1 || _cursor.isNull(_cursorIndexOfRestrictionEndDate))
                  && (_cursorIndexOfConditions == -1 || _cursor.isNull(_cursorIndexOfConditions))
                  && (_cursorIndexOfCancellationPolicy == -1 || _cursor.isNull(_cursorIndexOfCancellationPolicy))
                  && (_cursorIndexOfChildrenDiscount == -1 || _cursor.isNull(_cursorIndexOfChildrenDiscount))
                  && (_cursorIndexOfSurcharge == -1 || _cursor.isNull(_cursorIndexOfSurcharge))
                  && (_cursorIndexOfTransport == -1 || _cursor.isNull(_cursorIndexOfTransport))
                  && (_cursorIndexOfBoardingPlaces == -1 || _cursor.isNull(_cursorIndexOfBoardingPlaces))
                  && (_cursorIndexOfMeal == -1 || _cursor.isNull(_cursorIndexOfMeal))
                  && (_cursorIndexOfContractsAndDocuments == -1 || _cursor.isNull(_cursorIndexOfContractsAndDocuments))
                  && (_cursorIndexOfAllergens == -1 || _cursor.isNull(_cursorIndexOfAllergens))
                  && (_cursorIndexOfVariantPremiseId == -1 || _cursor.isNull(_cursorIndexOfVariantPremiseId))
                  && (_cursorIndexOfPartnerId == -1 || _cursor.isNull(_cursorIndexOfPartnerId))
                  && (_cursorIndexOfPartnerIdent == -1 || _cursor.isNull(_cursorIndexOfPartnerIdent))
                  && (_cursorIndexOfPartnerName == -1 || _cursor.isNull(_cursorIndexOfPartnerName))
                  && (_cursorIndexOfPartnerEmail == -1 || _cursor.isNull(_cursorIndexOfPartnerEmail))
                  && (_cursorIndexOfPartnerPhone == -1 || _cursor.isNull(_cursorIndexOfPartnerPhone))
                  && (_cursorIndexOfPartnerDescription == -1 || _cursor.isNull(_cursorIndexOfPartnerDescription))
                  && (_cursorIndexOfPartnerWeb == -1 || _cursor.isNull(_cursorIndexOfPartnerWeb))
                  && (_cursorIndexOfPartnerUrl == -1 || _cursor.isNull(_cursorIndexOfPartnerUrl))) {
                _tmpVariant = null;
              }
              else {
              final long _tmpProductType;
              if (_cursorIndexOfProductType == -1) {
                // An absent productType defaults to 0; a present NULL also becomes 0 through
                // getLong.
                _tmpProductType = 0;
              } else {
                _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
              }
              final String _tmpContains;
              if (_cursorIndexOfContains == -1) {
                _tmpContains = null;
              } else {
                _tmpContains = _cursor.getString(_cursorIndexOfContains);
              }
              final String _tmpContraindication;
              if (_cursorIndexOfContraindication == -1) {
                _tmpContraindication = null;
              } else {
                _tmpContraindication = _cursor.getString(_cursorIndexOfContraindication);
              }
              final String _tmpRestrictionText;
              if (_cursorIndexOfRestrictionText == -1) {
                _tmpRestrictionText = null;
              } else {
                _tmpRestrictionText = _cursor.getString(_cursorIndexOfRestrictionText);
              }
              final DateWrapper _tmpRestrictionEndDate;
              if (_cursorIndexOfRestrictionEndDate == -1) {
                _tmpRestrictionEndDate = null;
              } else {
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfRestrictionEndDate)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getLong(_cursorIndexOfRestrictionEndDate);
                }
                _tmpRestrictionEndDate = __roomConverters.toDate(_tmp_13);
              }
              final String _tmpConditions;
              if (_cursorIndexOfConditions == -1) {
                _tmpConditions = null;
              } else {
                _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
              }
              final String _tmpCancellationPolicy;
              if (_cursorIndexOfCancellationPolicy == -1) {
                _tmpCancellationPolicy = null;
              } else {
                _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
              }
              final String _tmpChildrenDiscount;
              if (_cursorIndexOfChildrenDiscount == -1) {
                _tmpChildrenDiscount = null;
              } else {
                _tmpChildrenDiscount = _cursor.getString(_cursorIndexOfChildrenDiscount);
              }
              final String _tmpSurcharge;
              if (_cursorIndexOfSurcharge == -1) {
                _tmpSurcharge = null;
              } else {
                _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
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
              final String _tmpContractsAndDocuments;
              if (_cursorIndexOfContractsAndDocuments == -1) {
                _tmpContractsAndDocuments = null;
              } else {
                _tmpContractsAndDocuments = _cursor.getString(_cursorIndexOfContractsAndDocuments);
              }
              final List<Integer> _tmpAllergens;
              if (_cursorIndexOfAllergens == -1) {
                // An absent allergen column gives null without calling the converter; a present
                // one is always passed to splitIntegers.
                _tmpAllergens = null;
              } else {
                final String _tmp_14;
                _tmp_14 = _cursor.getString(_cursorIndexOfAllergens);
                _tmpAllergens = __roomConverters.splitIntegers(_tmp_14);
              }
              final String _tmpVariantPremiseId;
              if (_cursorIndexOfVariantPremiseId == -1) {
                _tmpVariantPremiseId = null;
              } else {
                _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
              }
              final PartnerProfile _tmpPartner;
              // The partner is null when each partner column is absent or NULL.
              if ((_cursorIndexOfPartnerId == -1 || _cursor.isNull(_cursorIndexOfPartnerId))
                  && (_cursorIndexOfPartnerIdent == -1 || _cursor.isNull(_cursorIndexOfPartnerIdent))
                  && (_cursorIndexOfPartnerName == -1 || _cursor.isNull(_cursorIndexOfPartnerName))
                  && (_cursorIndexOfPartnerEmail == -1 || _cursor.isNull(_cursorIndexOfPartnerEmail))
                  && (_cursorIndexOfPartnerPhone == -1 || _cursor.isNull(_cursorIndexOfPartnerPhone))
                  && (_cursorIndexOfPartnerDescription == -1 || _cursor.isNull(_cursorIndexOfPartnerDescription))
                  && (_cursorIndexOfPartnerWeb == -1 || _cursor.isNull(_cursorIndexOfPartnerWeb))
                  && (_cursorIndexOfPartnerUrl == -1 || _cursor.isNull(_cursorIndexOfPartnerUrl))) {
                _tmpPartner = null;
              }
              else {
              final long _tmpId;
              // A present partner with no projected id column gets id 0.
              if (_cursorIndexOfPartnerId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfPartnerId);
              }
              final String _tmpIdent;
              if (_cursorIndexOfPartnerIdent == -1) {
                _tmpIdent = null;
              } else {
                _tmpIdent = _cursor.getString(_cursorIndexOfPartnerIdent);
              }
              final String _tmpName;
              if (_cursorIndexOfPartnerName == -1) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfPartnerName);
              }
              final String _tmpEmail;
              if (_cursorIndexOfPartnerEmail == -1) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfPartnerEmail);
              }
              final Long _tmpPhone;
              if (_cursorIndexOfPartnerPhone == -1 || _cursor.isNull(_cursorIndexOfPartnerPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getLong(_cursorIndexOfPartnerPhone);
              }
              final String _tmpDescription;
              if (_cursorIndexOfPartnerDescription == -1) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfPartnerDescription);
              }
              final String _tmpWeb;
              if (_cursorIndexOfPartnerWeb == -1) {
                _tmpWeb = null;
              } else {
                _tmpWeb = _cursor.getString(_cursorIndexOfPartnerWeb);
              }
              final String _tmpUrl_1;
              if (_cursorIndexOfPartnerUrl == -1) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfPartnerUrl);
              }
              _tmpPartner = new PartnerProfile(_tmpId,_tmpIdent,_tmpName,_tmpEmail,_tmpPhone,_tmpDescription,_tmpWeb,_tmpUrl_1);
              }
              ArrayList<Premise> _tmpPremisesCollection_2 = null;
              // Premise lookup by variantPremiseId; an empty list when the key is NULL or
              // unloaded.
              if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfVariantPremiseId);
                _tmpPremisesCollection_2 = _collectionVariantPremise.get(_tmpKey_6);
              }
              if (_tmpPremisesCollection_2 == null) {
                _tmpPremisesCollection_2 = new ArrayList<Premise>();
              }
              _tmpVariant = new VoucherVariant(_tmpProductType,_tmpContains,_tmpContraindication,_tmpRestrictionText,_tmpRestrictionEndDate,_tmpConditions,_tmpCancellationPolicy,_tmpChildrenDiscount,_tmpSurcharge,_tmpTransport,_tmpBoardingPlaces,_tmpMeal,_tmpContractsAndDocuments,_tmpPartner,_tmpAllergens,_tmpVariantPremiseId,_tmpPremisesCollection_2);
              }
              _tmpDetail = new VoucherDetail(_tmpGoods3rd,_tmpVariant);
            }
            else  {
              _tmpDetail = null;
            }
            final VoucherCode _tmpCode;
            // The code is built when either code column is projected and non-NULL.
            if ((_cursorIndexOfHumanReadable != -1 && !_cursor.isNull(_cursorIndexOfHumanReadable))
                || (_cursorIndexOfMachineReadable != -1 && !_cursor.isNull(_cursorIndexOfMachineReadable))) {
              final String _tmpHumanReadable;
              if (_cursorIndexOfHumanReadable == -1) {
                _tmpHumanReadable = null;
              } else {
                _tmpHumanReadable = _cursor.getString(_cursorIndexOfHumanReadable);
              }
              final String _tmpMachineReadable;
              if (_cursorIndexOfMachineReadable == -1) {
                _tmpMachineReadable = null;
              } else {
                _tmpMachineReadable = _cursor.getString(_cursorIndexOfMachineReadable);
              }
              _tmpCode = new VoucherCode(_tmpHumanReadable,_tmpMachineReadable);
            }
            else  {
              _tmpCode = null;
            }
            final VoucherReservation _tmpReservation;
            // Any projected, non-NULL reservation column creates the reservation.
            if ((_cursorIndexOfStart != -1 && !_cursor.isNull(_cursorIndexOfStart))
                || (_cursorIndexOfEnd != -1 && !_cursor.isNull(_cursorIndexOfEnd))
                || (_cursorIndexOfIsWithTime != -1 && !_cursor.isNull(_cursorIndexOfIsWithTime))
                || (_cursorIndexOfIsWithChildren != -1 && !_cursor.isNull(_cursorIndexOfIsWithChildren))
                || (_cursorIndexOfIsWithAnimals != -1 && !_cursor.isNull(_cursorIndexOfIsWithAnimals))
                || (_cursorIndexOfNote != -1 && !_cursor.isNull(_cursorIndexOfNote))
                || (_cursorIndexOfReservationPremiseId != -1 && !_cursor.isNull(_cursorIndexOfReservationPremiseId))) {
              final DateWrapper _tmpStart;
              if (_cursorIndexOfStart == -1) {
                _tmpStart = null;
              } else {
                final Long _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getLong(_cursorIndexOfStart);
                }
                _tmpStart = __roomConverters.toDate(_tmp_15);
              }
              final DateWrapper _tmpEnd;
              if (_cursorIndexOfEnd == -1) {
                _tmpEnd = null;
              } else {
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getLong(_cursorIndexOfEnd);
                }
                _tmpEnd = __roomConverters.toDate(_tmp_16);
              }
              final boolean _tmpIsWithTime;
              final int _tmp_17;
              // Unprojected flags default to false like NULL ones.
              if (_cursorIndexOfIsWithTime == -1) {
                _tmp_17 = 0;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsWithTime);
              }
              _tmpIsWithTime = _tmp_17 != 0;
              final boolean _tmpIsWithChildren;
              final int _tmp_18;
              if (_cursorIndexOfIsWithChildren == -1) {
                _tmp_18 = 0;
              } else {
                _tmp_18 = _cursor.getInt(_cursorIndexOfIsWithChildren);
              }
              _tmpIsWithChildren = _tmp_18 != 0;
              final boolean _tmpIsWithAnimals;
              final int _tmp_19;
              if (_cursorIndexOfIsWithAnimals == -1) {
                _tmp_19 = 0;
              } else {
                _tmp_19 = _cursor.getInt(_cursorIndexOfIsWithAnimals);
              }
              _tmpIsWithAnimals = _tmp_19 != 0;
              final String _tmpNote;
              if (_cursorIndexOfNote == -1) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final String _tmpReservationPremiseId;
              if (_cursorIndexOfReservationPremiseId == -1) {
                _tmpReservationPremiseId = null;
              } else {
                _tmpReservationPremiseId = _cursor.getString(_cursorIndexOfReservationPremiseId);
              }
              ArrayList<Premise> _tmpPremisesCollection_3 = null;
              // The reservation premise list falls back to empty.
              if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfReservationPremiseId);
                _tmpPremisesCollection_3 = _collectionReservationPremise.get(_tmpKey_7);
              }
              if (_tmpPremisesCollection_3 == null) {
                _tmpPremisesCollection_3 = new ArrayList<Premise>();
              }
              _tmpReservation = new VoucherReservation(_tmpStart,_tmpEnd,_tmpIsWithTime,_tmpIsWithChildren,_tmpIsWithAnimals,_tmpNote,_tmpReservationPremiseId,_tmpPremisesCollection_3);
            }
            else  {
              _tmpReservation = null;
            }
            final VoucherGoods3rdDelivery _tmpDelivery;
            // The goods delivery is built when its date or its address id is projected and set.
            if ((_cursorIndexOfExpectedDeliveryDate != -1 && !_cursor.isNull(_cursorIndexOfExpectedDeliveryDate))
                || (_cursorIndexOfDeliveryAddressId != -1 && !_cursor.isNull(_cursorIndexOfDeliveryAddressId))) {
              final DateWrapper _tmpExpectedDeliveryDate;
              if (_cursorIndexOfExpectedDeliveryDate == -1) {
                _tmpExpectedDeliveryDate = null;
              } else {
                final Long _tmp_20;
                if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getLong(_cursorIndexOfExpectedDeliveryDate);
                }
                _tmpExpectedDeliveryDate = __roomConverters.toDate(_tmp_20);
              }
              final String _tmpDeliveryAddressId;
              if (_cursorIndexOfDeliveryAddressId == -1) {
                _tmpDeliveryAddressId = null;
              } else {
                _tmpDeliveryAddressId = _cursor.getString(_cursorIndexOfDeliveryAddressId);
              }
              ArrayList<Address> _tmpAddress2Collection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
                _tmpAddress2Collection_1 = _collectionDeliveryAddresses.get(_tmpKey_8);
              }
              if (_tmpAddress2Collection_1 == null) {
                _tmpAddress2Collection_1 = new ArrayList<Address>();
              }
              _tmpDelivery = new VoucherGoods3rdDelivery(_tmpExpectedDeliveryDate,_tmpDeliveryAddressId,_tmpAddress2Collection_1);
            }
            else  {
              _tmpDelivery = null;
            }
            final VoucherSharingDB _tmpSharing;
            // Sharing is built when any of its three columns is projected and set.
            if ((_cursorIndexOfSharedBy != -1 && !_cursor.isNull(_cursorIndexOfSharedBy))
                || (_cursorIndexOfSharedWith != -1 && !_cursor.isNull(_cursorIndexOfSharedWith))
                || (_cursorIndexOfRelation != -1 && !_cursor.isNull(_cursorIndexOfRelation))) {
              final String _tmpSharedBy;
              if (_cursorIndexOfSharedBy == -1) {
                _tmpSharedBy = null;
              } else {
                _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
              }
              final String _tmpSharedWith;
              if (_cursorIndexOfSharedWith == -1) {
                _tmpSharedWith = null;
              } else {
                _tmpSharedWith = _cursor.getString(_cursorIndexOfSharedWith);
              }
              final String _tmpRelation;
              if (_cursorIndexOfRelation == -1) {
                _tmpRelation = null;
              } else {
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
              }
              _tmpSharing = new VoucherSharingDB(_tmpSharedBy,_tmpSharedWith,_tmpRelation);
            }
            else  {
              _tmpSharing = null;
            }
            final VoucherGiftWrapping _tmpGiftWrapping;
            // Gift wrapping is built when any of its five columns is projected and set; an absent
            // type column then gives type 0.
            if ((_cursorIndexOfGiftWrappingType != -1 && !_cursor.isNull(_cursorIndexOfGiftWrappingType))
                || (_cursorIndexOfGiftWrappingDeliveryLabel != -1 && !_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryLabel))
                || (_cursorIndexOfGiftWrappingDeliveryDate != -1 && !_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryDate))
                || (_cursorIndexOfGiftWrappingDeliveryType != -1 && !_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryType))
                || (_cursorIndexOfGiftWrappingDeliveryAddressId != -1 && !_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId))) {
              final int _tmpType_1;
              if (_cursorIndexOfGiftWrappingType == -1) {
                _tmpType_1 = 0;
              } else {
                _tmpType_1 = _cursor.getInt(_cursorIndexOfGiftWrappingType);
              }
              final String _tmpDeliveryLabel;
              if (_cursorIndexOfGiftWrappingDeliveryLabel == -1) {
                _tmpDeliveryLabel = null;
              } else {
                _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryLabel);
              }
              final DateWrapper _tmpDeliveryDate;
              if (_cursorIndexOfGiftWrappingDeliveryDate == -1) {
                _tmpDeliveryDate = null;
              } else {
                final Long _tmp_21;
                if (_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryDate)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getLong(_cursorIndexOfGiftWrappingDeliveryDate);
                }
                _tmpDeliveryDate = __roomConverters.toDate(_tmp_21);
              }
              final String _tmpDeliveryType;
              if (_cursorIndexOfGiftWrappingDeliveryType == -1) {
                _tmpDeliveryType = null;
              } else {
                _tmpDeliveryType = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryType);
              }
              final String _tmpDeliveryAddressId_1;
              if (_cursorIndexOfGiftWrappingDeliveryAddressId == -1) {
                _tmpDeliveryAddressId_1 = null;
              } else {
                _tmpDeliveryAddressId_1 = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId);
              }
              ArrayList<Address> _tmpAddress3Collection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfGiftWrappingDeliveryAddressId)) {
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfGiftWrappingDeliveryAddressId);
                _tmpAddress3Collection_1 = _collectionGiftWrappingAddresses.get(_tmpKey_9);
              }
              if (_tmpAddress3Collection_1 == null) {
                _tmpAddress3Collection_1 = new ArrayList<Address>();
              }
              _tmpGiftWrapping = new VoucherGiftWrapping(_tmpType_1,_tmpDeliveryLabel,_tmpDeliveryDate,_tmpDeliveryType,_tmpDeliveryAddressId_1,_tmpAddress3Collection_1);
            }
            else  {
              _tmpGiftWrapping = null;
            }
            ArrayList<Image> _tmpImagesCollection_1 = null;
            // The image list is looked up by imageId and falls back to empty.
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
            _tmpImagesCollection_1 = _collectionImage.get(_tmpKey_10);
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<Image>();
            }
            ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection_1 = null;
            // The status list is used only for a non-NULL deliveryId.
            if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
              _tmpDeliveryStatusCollection_1 = _collectionDeliveryStatus.get(_tmpKey_11);
            }
            if (_tmpDeliveryStatusCollection_1 == null) {
              _tmpDeliveryStatusCollection_1 = new ArrayList<VoucherDeliveryStatus>();
            }
            // Same positional constructor as the other voucher loaders; defaults fill any columns
            // the query left out.
            _item = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetail,_tmpCode,_tmpReservation,_tmpDelivery,_tmpImageId,_tmpType,_tmpTypeIgnoreHidden,_tmpImagesCollection_1,_tmpDeliveryStatusCollection_1,_tmpSharing,_tmpGiftWrapping,_tmpIsOwner);
            _result.add(_item);
          }
          // Returned outside any transaction, because this callable opens none.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Fills each list in the map with the addresses whose parentId equals that list's key. Rows are
  // added to the lists already in the map, so every caller holding one of those lists sees them.
  // Keys with no matching rows keep their empty list.
  private void __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(
      final ArrayMap<String, ArrayList<Address>> _map) {
    // The key set of an ArrayMap; an empty map needs no query and returns at once.
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      // Splits the keys into batches of 999 and recurses on each. For 2500 keys that is three
      // queries with 999, 999 and 502 keys; the remainder is handled after the loop.
      ArrayMap<String, ArrayList<Address>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The original lists are copied into the batch map by reference, so filling a batch fills
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // parentId is selected last so that each row can be sent to its key's list; the Address itself
    // does not hold it.
    _stringBuilder.append("SELECT `id`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`,`parentId` FROM `addresses` WHERE `parentId` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. A null key is bound as NULL and matches nothing, since
    // parentId IN (NULL) is never true.
    for (String _item : _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One pass over the rows, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Stops silently if the key column is missing, leaving every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(_cursor, "company");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(_cursor, "street");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfCityPart = CursorUtil.getColumnIndex(_cursor, "cityPart");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(_cursor, "zipCode");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndex(_cursor, "countryIso");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndex(_cursor, "countryName");
      while(_cursor.moveToNext()) {
        // Rows whose parentId is not a key in this map are skipped. Several keys can each gain
        // several addresses.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Address> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Address _item_1;
          final Long _tmpId;
          // The Address id is the row's own id here, unlike getAddresses, which returns addressId
          // as id.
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
          // Appended in cursor order; the query has no ORDER BY, so the order is whatever SQLite
          // returns.
          _item_1 = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with images whose parentId equals its key, for the image keys
  // collected by the voucher loaders.
  private void __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(
      final ArrayMap<String, ArrayList<Image>> _map) {
    final Set<String> _keySet = _map.keySet();
    // An empty key set means no query.
    if (_keySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      // Batches of 999 keys, recursing per batch; 1000 keys make two queries, of 999 and 1.
      ArrayMap<String, ArrayList<Image>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the image fields plus parentId for routing; the image's own id and typeDb are not
    // loaded.
    _stringBuilder.append("SELECT `url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`,`parentId` FROM `images` WHERE `parentId` IN (");
    final int _inputSize = _keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys are bound as NULL and load nothing.
    for (String _item : _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // Returns silently if parentId is not in the result, leaving the lists empty.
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
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose parentId is a requested key are kept.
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
          // Absent numeric columns default to 0.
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
          // isMain defaults to false when absent and otherwise is true for any non-zero value.
          if (_cursorIndexOfIsMain == -1) {
            _tmpIsMain = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
          }
          _item_1 = new Image(_tmpUrl,_tmpWidth,_tmpHeight,_tmpColorLeft,_tmpColorRight,_tmpColorTop,_tmpColorBottom,_tmpDescription,_tmpIsMain);
          // Images are appended in result order with no sorting, so a caller that needs the main
          // image first must look at isMain.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by premise id with that premise's contacts. The keys are long premise row
  // ids collected by the premise loader.
  private void __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(
      final LongSparseArray<ArrayList<PremiseContact>> _map) {
    // An empty map means no query.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      // Batches of 999 keys, recursing per batch and sharing lists by reference.
      LongSparseArray<ArrayList<PremiseContact>> _tmpInnerMap = new LongSparseArray<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // premiseId is both the routing key and a field of PremiseContact.
    _stringBuilder.append("SELECT `premiseId`,`name`,`email`,`web`,`phone` FROM `premise_contacts` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending key order.
    for (int i = 0; i < _map.size(); i++) {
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "web");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      while(_cursor.moveToNext()) {
        // Rows with a NULL premiseId are skipped, since they cannot belong to any key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseContact> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseContact _item_1;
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
            // The phone becomes null when absent or NULL, not 0.
            if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
            }
            _item_1 = new PremiseContact(_tmpPremiseId,_tmpName,_tmpEmail,_tmpWeb,_tmpPhone);
            // Appended in result order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by premise id with that premise's equipment rows.
  private void __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(
      final LongSparseArray<ArrayList<PremiseEquipment>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      // Batches of 999 keys, as for contacts.
      LongSparseArray<ArrayList<PremiseEquipment>> _tmpInnerMap = new LongSparseArray<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only premiseId, type and label; row ids are not loaded.
    _stringBuilder.append("SELECT `premiseId`,`type`,`label` FROM `premise_equipment` WHERE `premiseId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = CursorUtil.getColumnIndex(_cursor, "premiseId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      while(_cursor.moveToNext()) {
        // NULL premiseId rows are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseEquipment> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseEquipment _item_1;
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
            _item_1 = new PremiseEquipment(_tmpPremiseId,_tmpType,_tmpLabel);
            // Appended to the shared list in result order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by premise id with that premise's opening-hours rows.
  private void __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(
      final LongSparseArray<ArrayList<PremiseHours>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // MAX_BIND_PARAMETER_CNT is Room's constant for the same 999 limit written as a literal in
      // the other fetchers.
      LongSparseArray<ArrayList<PremiseHours>> _tmpInnerMap = new LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the day and the four time strings; the hours row id is not loaded.
    _stringBuilder.append("SELECT `premiseId`,`dayNumber`,`morningFrom`,`morningTill`,`eveningFrom`,`eveningTill` FROM `premise_hours` WHERE `premiseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < _map.size(); i_1++) {
      long _item = _map.keyAt(i_1);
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
        // Rows with a NULL premiseId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseHours> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PremiseHours _item_1;
            final long _tmpPremiseId;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId = 0;
            } else {
              _tmpPremiseId = _cursor.getLong(_cursorIndexOfPremiseId);
            }
            final int _tmpDayNumber;
            if (_cursorIndexOfDayNumber == -1) {
              _tmpDayNumber = 0;
            } else {
              // An absent dayNumber defaults to 0.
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
            _item_1 = new PremiseHours(_tmpPremiseId,_tmpDayNumber,_tmpMorningFrom,_tmpMorningTill,_tmpEveningFrom,_tmpEveningTill);
            // Hours are appended in result order, not sorted by dayNumber.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with premises whose parentId equals its key. Before building them
  // it bulk-loads their contacts, equipment, hours and addresses, so each Premise arrives
  // complete.
  private void __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(
      final ArrayMap<String, ArrayList<Premise>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches of at most MAX_BIND_PARAMETER_CNT keys, each loading its own nested relations.
      ArrayMap<String, ArrayList<Premise>> _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The row id is selected because contacts, equipment and hours are keyed by it; parentId is
    // selected for routing.
    _stringBuilder.append("SELECT `id`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`,`parentId` FROM `premises` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys are bound as NULL and match no premise.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Copying is allowed because this cursor is walked twice, once for nested keys and once for
    // building.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Returns before any nested loading if parentId is not in the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Nested maps: contacts, equipment and hours keyed by the premise row id, and addresses
      // keyed by the premise's addressId text.
      final LongSparseArray<ArrayList<PremiseContact>> _collectionpremiseContacts = new LongSparseArray<>();
      final LongSparseArray<ArrayList<PremiseEquipment>> _collectionpremiseEquipment = new LongSparseArray<>();
      final LongSparseArray<ArrayList<PremiseHours>> _collectionpremiseHours = new LongSparseArray<>();
      final ArrayMap<String, ArrayList<Address>> _collectionaddresses = new ArrayMap<>();
      while (_cursor.moveToNext()) {
        // Premises with a NULL id register no nested keys and later get empty contact, equipment
        // and hours lists.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseContact> _tmpPremiseContactsCollection = _collectionpremiseContacts.get(_tmpKey);
          if (_tmpPremiseContactsCollection == null) {
            _tmpPremiseContactsCollection = new ArrayList<PremiseContact>();
            _collectionpremiseContacts.put(_tmpKey, _tmpPremiseContactsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseEquipment> _tmpPremiseEquipmentCollection = _collectionpremiseEquipment.get(_tmpKey_1);
          if (_tmpPremiseEquipmentCollection == null) {
            _tmpPremiseEquipmentCollection = new ArrayList<PremiseEquipment>();
            _collectionpremiseEquipment.put(_tmpKey_1, _tmpPremiseEquipmentCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PremiseHours> _tmpPremiseHoursCollection = _collectionpremiseHours.get(_tmpKey_2);
          if (_tmpPremiseHoursCollection == null) {
            _tmpPremiseHoursCollection = new ArrayList<PremiseHours>();
            _collectionpremiseHours.put(_tmpKey_2, _tmpPremiseHoursCollection);
          }
        }
        // addressId is read without a NULL check, so a NULL becomes a null key that loads no
        // addresses.
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfAddressId);
        if (_collectionaddresses.get(_tmpKey_3) == null) {
          _collectionaddresses.put(_tmpKey_3, new ArrayList<Address>());
        }
      }
      // Rewinds for the build pass.
      _cursor.moveToPosition(-1);
      // Each nested fetch fills its lists in place before the Premise objects are built.
      __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_collectionpremiseContacts);
      __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_collectionpremiseEquipment);
      __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_collectionpremiseHours);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionaddresses);
      while (_cursor.moveToNext()) {
        // Rows with a NULL parentId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
          final ArrayList<Premise> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final Premise _item_1;
            final Long _tmpId;
            // id stays a nullable Long here, unlike the primitive premiseId below.
            if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpPremiseId_1;
            if (_cursorIndexOfPremiseId == -1) {
              _tmpPremiseId_1 = 0;
            } else {
              _tmpPremiseId_1 = _cursor.getLong(_cursorIndexOfPremiseId);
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
            final double _tmpLatitude;
            if (_cursorIndexOfLatitude == -1) {
              // Absent coordinates default to 0.0.
              _tmpLatitude = 0.0;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final double _tmpLongitude;
            if (_cursorIndexOfLongitude == -1) {
              _tmpLongitude = 0.0;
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
              // active defaults to false when absent and is true for any non-zero value.
              _tmpActive = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
            }
            final Integer _tmpDistance;
            // Distance is null when absent or NULL.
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
            // Accommodation is null when all three accomodation_ columns are absent or NULL;
            // otherwise it is built with nulls for the missing ones.
            if ((_cursorIndexOfCheckinSince == -1 || _cursor.isNull(_cursorIndexOfCheckinSince)) && (_cursorIndexOfCheckinUntil == -1 || _cursor.isNull(_cursorIndexOfCheckinUntil)) && (_cursorIndexOfCheckout == -1 || _cursor.isNull(_cursorIndexOfCheckout))) {
              _tmpAccomodation = null;
            } else {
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
            }
            // Contacts are looked up by premise id and fall back to an empty list, as are
            // equipment and hours below.
            final ArrayList<PremiseContact> _tmpContactsCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpContactsCollection = _collectionpremiseContacts.get(_tmpKey_5);
            } else {
              _tmpContactsCollection = null;
            }
            final ArrayList<PremiseContact> _tmpContacts;
            if (_tmpContactsCollection == null) {
              _tmpContacts = new ArrayList<PremiseContact>();
            } else {
              _tmpContacts = _tmpContactsCollection;
            }
            final ArrayList<PremiseEquipment> _tmpEquipmentCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpEquipmentCollection = _collectionpremiseEquipment.get(_tmpKey_6);
            } else {
              _tmpEquipmentCollection = null;
            }
            final ArrayList<PremiseEquipment> _tmpEquipment;
            if (_tmpEquipmentCollection == null) {
              _tmpEquipment = new ArrayList<PremiseEquipment>();
            } else {
              _tmpEquipment = _tmpEquipmentCollection;
            }
            final ArrayList<PremiseHours> _tmpHoursCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpHoursCollection = _collectionpremiseHours.get(_tmpKey_7);
            } else {
              _tmpHoursCollection = null;
            }
            final ArrayList<PremiseHours> _tmpHours;
            if (_tmpHoursCollection == null) {
              _tmpHours = new ArrayList<PremiseHours>();
            } else {
              _tmpHours = _tmpHoursCollection;
            }
            final ArrayList<Address> _tmpAddressesCollection;
            // Addresses are looked up by addressId, including a null key, which holds an empty
            // list.
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfAddressId);
            _tmpAddressesCollection = _collectionaddresses.get(_tmpKey_8);
            final ArrayList<Address> _tmpAddresses;
            if (_tmpAddressesCollection == null) {
              _tmpAddresses = new ArrayList<Address>();
            } else {
              _tmpAddresses = _tmpAddressesCollection;
            }
            // Positional constructor: scalars, accommodation, then contacts, equipment, hours and
            // addresses.
            _item_1 = new Premise(_tmpId,_tmpPremiseId_1,_tmpType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpOpeningHoursDescription,_tmpActive,_tmpDistance,_tmpAddressId,_tmpAccomodation,_tmpContacts,_tmpEquipment,_tmpHours,_tmpAddresses);
            // Appended to the caller's list, so two vouchers sharing a premise key share these
            // Premise objects.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by delivery id with that delivery's status rows.
  private void __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(
      final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches of at most MAX_BIND_PARAMETER_CNT delivery ids.
      LongSparseArray<ArrayList<VoucherDeliveryStatus>> _tmpInnerMap = new LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No ORDER BY, so statuses arrive in SQLite's result order, not by time.
    _stringBuilder.append("SELECT `deliveryId`,`status`,`time` FROM `voucher_delivery_status` WHERE `deliveryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i_1 = 0; i_1 < _map.size(); i_1++) {
      long _item = _map.keyAt(i_1);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deliveryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndex(_cursor, "deliveryId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      while (_cursor.moveToNext()) {
        // NULL deliveryId rows are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<VoucherDeliveryStatus> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final VoucherDeliveryStatus _item_1;
            final long _tmpDeliveryId;
            if (_cursorIndexOfDeliveryId == -1) {
              _tmpDeliveryId = 0;
            } else {
              _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId);
            }
            final String _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // An absent time column gives null; a present NULL passes through toDate.
            final DateWrapper _tmpTime;
            if (_cursorIndexOfTime == -1) {
              _tmpTime = null;
            } else {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfTime);
              }
              _tmpTime = __roomConverters.toDate(_tmp);
            }
            _item_1 = new VoucherDeliveryStatus(_tmpDeliveryId,_tmpStatus,_tmpTime);
            // Appended to the list shared with the voucher or delivery that owns the key.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the vouchers whose deliveryId is a key of the given map into that key's list,
  // together with their images, delivery statuses, premises and addresses.
  private void __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(
      final LongSparseArray<ArrayList<Voucher>> _map) {
    // An empty map means no query.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.size() > 999) {
      // Each batch recurses and loads its own nested relations.
      LongSparseArray<ArrayList<Voucher>> _tmpInnerMap = new LongSparseArray<ArrayList<Voucher>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Voucher>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list matching the 69 insert columns.
    _stringBuilder.append("SELECT `hash`,`deliveryId`,`productId`,`variantId`,`orderId`,`title`,`variantName`,`url`,`pdfUrl`,`startTime`,`expirationTime`,`purchaseTime`,`usedTime`,`canceledTime`,`refundedTime`,`modifiedTime`,`customerApply`,`partnerProfileId`,`isGift`,`isHidden`,`rating`,`isRatingAllowed`,`imageId`,`type`,`typeIgnoreHidden`,`isOwner`,`returnAddress`,`productType`,`contains`,`contraindication`,`restrictionText`,`restrictionEndDate`,`conditions`,`cancellationPolicy`,`childrenDiscount`,`surcharge`,`transport`,`boardingPlaces`,`meal`,`contractsAndDocuments`,`allergens`,`variantPremiseId`,`partner_id`,`partner_ident`,`partner_name`,`partner_email`,`partner_phone`,`partner_description`,`partner_web`,`partner_url`,`humanReadable`,`machineReadable`,`start`,`end`,`isWithTime`,`isWithChildren`,`isWithAnimals`,`note`,`reservationPremiseId`,`expectedDeliveryDate`,`deliveryAddressId`,`sharedBy`,`sharedWith`,`relation`,`giftWrappingType`,`giftWrappingDeliveryLabel`,`giftWrappingDeliveryDate`,`giftWrappingDeliveryType`,`giftWrappingDeliveryAddressId` FROM `vouchers` WHERE `deliveryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Delivery ids are bound in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Copying is allowed because this cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Returns silently if deliveryId is not in the result, leaving every delivery's voucher list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deliveryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "hash");
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndex(_cursor, "deliveryId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "productId");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndex(_cursor, "variantName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndex(_cursor, "pdfUrl");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "startTime");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndex(_cursor, "expirationTime");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndex(_cursor, "purchaseTime");
      final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndex(_cursor, "usedTime");
      final int _cursorIndexOfCanceledTime = CursorUtil.getColumnIndex(_cursor, "canceledTime");
      final int _cursorIndexOfRefundedTime = CursorUtil.getColumnIndex(_cursor, "refundedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndex(_cursor, "modifiedTime");
      final int _cursorIndexOfCustomerApply = CursorUtil.getColumnIndex(_cursor, "customerApply");
      final int _cursorIndexOfPartnerProfileId = CursorUtil.getColumnIndex(_cursor, "partnerProfileId");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndex(_cursor, "isGift");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(_cursor, "isHidden");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfIsRatingAllowed = CursorUtil.getColumnIndex(_cursor, "isRatingAllowed");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfVoucherTypeIgnoreHidden = CursorUtil.getColumnIndex(_cursor, "typeIgnoreHidden");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndex(_cursor, "isOwner");
      final int _cursorIndexOfReturnAddress = CursorUtil.getColumnIndex(_cursor, "returnAddress");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndex(_cursor, "productType");
      final int _cursorIndexOfContains = CursorUtil.getColumnIndex(_cursor, "contains");
      final int _cursorIndexOfContraindication = CursorUtil.getColumnIndex(_cursor, "contraindication");
      final int _cursorIndexOfRestrictionText = CursorUtil.getColumnIndex(_cursor, "restrictionText");
      final int _cursorIndexOfRestrictionEndDate = CursorUtil.getColumnIndex(_cursor, "restrictionEndDate");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndex(_cursor, "conditions");
      final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndex(_cursor, "cancellationPolicy");
      final int _cursorIndexOfChildrenDiscount = CursorUtil.getColumnIndex(_cursor, "childrenDiscount");
      final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndex(_cursor, "surcharge");
      final int _cursorIndexOfTransport = CursorUtil.getColumnIndex(_cursor, "transport");
      final int _cursorIndexOfBoardingPlaces = CursorUtil.getColumnIndex(_cursor, "boardingPlaces");
      final int _cursorIndexOfMeal = CursorUtil.getColumnIndex(_cursor, "meal");
      final int _cursorIndexOfContractsAndDocuments = CursorUtil.getColumnIndex(_cursor, "contractsAndDocuments");
      final int _cursorIndexOfAllergens = CursorUtil.getColumnIndex(_cursor, "allergens");
      final int _cursorIndexOfVariantPremiseId = CursorUtil.getColumnIndex(_cursor, "variantPremiseId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "partner_id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndex(_cursor, "partner_ident");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "partner_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "partner_email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "partner_phone");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "partner_description");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndex(_cursor, "partner_web");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndex(_cursor, "partner_url");
      final int _cursorIndexOfHumanReadable = CursorUtil.getColumnIndex(_cursor, "humanReadable");
      final int _cursorIndexOfMachineReadable = CursorUtil.getColumnIndex(_cursor, "machineReadable");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(_cursor, "end");
      final int _cursorIndexOfIsWithTime = CursorUtil.getColumnIndex(_cursor, "isWithTime");
      final int _cursorIndexOfIsWithChildren = CursorUtil.getColumnIndex(_cursor, "isWithChildren");
      final int _cursorIndexOfIsWithAnimals = CursorUtil.getColumnIndex(_cursor, "isWithAnimals");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfReservationPremiseId = CursorUtil.getColumnIndex(_cursor, "reservationPremiseId");
      final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndex(_cursor, "expectedDeliveryDate");
      final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndex(_cursor, "deliveryAddressId");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndex(_cursor, "sharedBy");
      final int _cursorIndexOfSharedWith = CursorUtil.getColumnIndex(_cursor, "sharedWith");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndex(_cursor, "relation");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndex(_cursor, "giftWrappingType");
      final int _cursorIndexOfDeliveryLabel = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryLabel");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryDate");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryType");
      final int _cursorIndexOfDeliveryAddressId_1 = CursorUtil.getColumnIndex(_cursor, "giftWrappingDeliveryAddressId");
      final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
      final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
      final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremise = new ArrayMap<String, ArrayList<Premise>>();
      final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremise = new ArrayMap<String, ArrayList<Premise>>();
      final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddress = new ArrayMap<String, ArrayList<Address>>();
      final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddress_1 = new ArrayMap<String, ArrayList<Address>>();
      // Collects nested keys for every returned voucher before any Voucher is built.
      while (_cursor.moveToNext()) {
        // A NULL imageId becomes a null key that loads no images.
        final String _key = _cursor.getString(_cursorIndexOfImageId);
        if (_collectionImages.get(_key) == null) {
          _collectionImages.put(_key, new ArrayList<Image>());
        }
        // Status keys are taken from each voucher's deliveryId, which equals one of the requested
        // delivery ids.
        if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfDeliveryId);
          if (_collectionDeliveryStatus.get(_tmpKey) == null) {
            _collectionDeliveryStatus.put(_tmpKey, new ArrayList<VoucherDeliveryStatus>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfVariantPremiseId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVariantPremiseId);
          if (_collectionVariantPremise.get(_tmpKey_1) == null) {
            _collectionVariantPremise.put(_tmpKey_1, new ArrayList<Premise>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfReservationPremiseId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfReservationPremiseId);
          if (_collectionReservationPremise.get(_tmpKey_2) == null) {
            _collectionReservationPremise.put(_tmpKey_2, new ArrayList<Premise>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
          if (_collectionDeliveryAddress.get(_tmpKey_3) == null) {
            _collectionDeliveryAddress.put(_tmpKey_3, new ArrayList<Address>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDeliveryAddressId_1)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDeliveryAddressId_1);
          if (_collectionDeliveryAddress_1.get(_tmpKey_4) == null) {
            _collectionDeliveryAddress_1.put(_tmpKey_4, new ArrayList<Address>());
          }
        }
      }
      // Rewinds for the build pass.
      _cursor.moveToPosition(-1);
      // Nested relations are loaded in the same order as in getAllVouchers.
      __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
      __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionDeliveryStatus);
      __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremise);
      __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremise);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress_1);
      while (_cursor.moveToNext()) {
        // The routing key is read with getLong; because every returned row matched a requested id,
        // it is never NULL here.
        final long _tmpKey_5 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Voucher> _tmpRelation = _map.get(_tmpKey_5);
        if (_tmpRelation != null) {
          final String _tmpHash;
          if (_cursorIndexOfHash == -1) {
            _tmpHash = null;
          } else {
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
          }
          final Long _tmpDeliveryId;
          if (_cursorIndexOfDeliveryId == -1 || _cursor.isNull(_cursorIndexOfDeliveryId)) {
            _tmpDeliveryId = null;
          } else {
            _tmpDeliveryId = _cursor.getLong(_cursorIndexOfDeliveryId);
          }
          final long _tmpProductId;
          if (_cursorIndexOfProductId == -1) {
            _tmpProductId = 0L;
          } else {
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          }
          final long _tmpVariantId;
          if (_cursorIndexOfVariantId == -1) {
            _tmpVariantId = 0L;
          } else {
            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
          }
          final long _tmpOrderId;
          if (_cursorIndexOfOrderId == -1) {
            _tmpOrderId = 0L;
          } else {
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpVariantName;
          if (_cursorIndexOfVariantName == -1) {
            _tmpVariantName = null;
          } else {
            _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpPdfUrl;
          if (_cursorIndexOfPdfUrl == -1) {
            _tmpPdfUrl = null;
          } else {
            _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
          }
          final DateWrapper _tmpStartTime;
          if (_cursorIndexOfStartTime == -1) {
            _tmpStartTime = null;
          } else {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __roomConverters.toDate(_tmp);
          }
          final DateWrapper _tmpExpirationTime;
          if (_cursorIndexOfExpirationTime == -1) {
            _tmpExpirationTime = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationTime);
            }
            _tmpExpirationTime = __roomConverters.toDate(_tmp_1);
          }
          final DateWrapper _tmpPurchaseTime;
          if (_cursorIndexOfPurchaseTime == -1) {
            _tmpPurchaseTime = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseTime);
            }
            _tmpPurchaseTime = __roomConverters.toDate(_tmp_2);
          }
          final DateWrapper _tmpUsedTime;
          if (_cursorIndexOfUsedTime == -1) {
            _tmpUsedTime = null;
          } else {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsedTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUsedTime);
            }
            _tmpUsedTime = __roomConverters.toDate(_tmp_3);
          }
          final DateWrapper _tmpCanceledTime;
          if (_cursorIndexOfCanceledTime == -1) {
            _tmpCanceledTime = null;
          } else {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCanceledTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCanceledTime);
            }
            _tmpCanceledTime = __roomConverters.toDate(_tmp_4);
          }
          final DateWrapper _tmpRefundedTime;
          if (_cursorIndexOfRefundedTime == -1) {
            _tmpRefundedTime = null;
          } else {
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRefundedTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfRefundedTime);
            }
            _tmpRefundedTime = __roomConverters.toDate(_tmp_5);
          }
          final DateWrapper _tmpModifiedTime;
          if (_cursorIndexOfModifiedTime == -1) {
            _tmpModifiedTime = null;
          } else {
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfModifiedTime);
            }
            _tmpModifiedTime = __roomConverters.toDate(_tmp_6);
          }
          final String _tmpCustomerApply;
          if (_cursorIndexOfCustomerApply == -1) {
            _tmpCustomerApply = null;
          } else {
            _tmpCustomerApply = _cursor.getString(_cursorIndexOfCustomerApply);
          }
          final long _tmpPartnerProfileId;
          if (_cursorIndexOfPartnerProfileId == -1) {
            _tmpPartnerProfileId = 0L;
          } else {
            _tmpPartnerProfileId = _cursor.getLong(_cursorIndexOfPartnerProfileId);
          }
          final boolean _tmpIsGift;
          final int _tmp_7;
          if (_cursorIndexOfIsGift == -1) {
            _tmp_7 = 0;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsGift);
          }
          _tmpIsGift = _tmp_7 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_8;
          if (_cursorIndexOfIsHidden == -1) {
            _tmp_8 = 0;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
          }
          _tmpIsHidden = _tmp_8 != 0;
          final Integer _tmpRating;
          if (_cursorIndexOfRating == -1 || _cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final boolean _tmpIsRatingAllowed;
          final int _tmp_9;
          if (_cursorIndexOfIsRatingAllowed == -1) {
            _tmp_9 = 0;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRatingAllowed);
          }
          _tmpIsRatingAllowed = _tmp_9 != 0;
          final String _tmpImageId;
          if (_cursorIndexOfImageId == -1) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final VoucherType _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          } else {
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __roomConverters.toVoucherType(_tmp_10);
          }
          final VoucherType _tmpVoucherType;
          if (_cursorIndexOfVoucherTypeIgnoreHidden == -1) {
            _tmpVoucherType = null;
          } else {
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfVoucherTypeIgnoreHidden);
            _tmpVoucherType = __roomConverters.toVoucherType(_tmp_11);
          }
          final boolean _tmpIsOwner;
          final int _tmp_12;
          if (_cursorIndexOfIsOwner == -1) {
            _tmp_12 = 0;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsOwner);
          }
          _tmpIsOwner = _tmp_12 != 0;
          final VoucherDetail _tmpDetail;
          // The detail is created when any of its 24 columns is present and non-NULL.
          if (!((_cursorIndexOfReturnAddress == -1 || _cursor.isNull(_cursorIndexOfReturnAddress)) && (_cursorIndexOfProductType == -1 || _cursor.isNull(_cursorIndexOfProductType)) && (_cursorIndexOfContains == -1 || _cursor.isNull(_cursorIndexOfContains)) && (_cursorIndexOfContraindication == -1 || _cursor.isNull(_cursorIndexOfContraindication)) && (_cursorIndexOfRestrictionText == -1 || _cursor.isNull(_cursorIndexOfRestrictionText)) && (_cursorIndexOfRestrictionEndDate == -1 || _cursor.isNull(_cursorIndexOfRestrictionEndDate)) && (_cursorIndexOfConditions == -1 || _cursor.isNull(_cursorIndexOfConditions)) && (_cursorIndexOfCancellationPolicy == -1 || _cursor.isNull(_cursorIndexOfCancellationPolicy)) && (_cursorIndexOfChildrenDiscount == -1 || _cursor.isNull(_cursorIndexOfChildrenDiscount)) && (_cursorIndexOfSurcharge == -1 || _cursor.isNull(_cursorIndexOfSurcharge)) && (_cursorIndexOfTransport == -1 || _cursor.isNull(_cursorIndexOfTransport)) && (_cursorIndexOfBoardingPlaces == -1 || _cursor.isNull(_cursorIndexOfBoardingPlaces)) && (_cursorIndexOfMeal == -1 || _cursor.isNull(_cursorIndexOfMeal)) && (_cursorIndexOfContractsAndDocuments == -1 || _cursor.isNull(_cursorIndexOfContractsAndDocuments)) && (_cursorIndexOfAllergens == -1 || _cursor.isNull(_cursorIndexOfAllergens)) && (_cursorIndexOfVariantPremiseId == -1 || _cursor.isNull(_cursorIndexOfVariantPremiseId)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIdent == -1 || _cursor.isNull(_cursorIndexOfIdent)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfWeb == -1 || _cursor.isNull(_cursorIndexOfWeb)) && (_cursorIndexOfUrl_1 == -1 || _cursor.isNull(_cursorIndexOfUrl_1)))) {
            final VoucherGoods3rd _tmpGoods3rd;
            // The goods part is built only from a present, non-NULL returnAddress.
            if (_cursorIndexOfReturnAddress == -1 || _cursor.isNull(_cursorIndexOfReturnAddress)) {
              _tmpGoods3rd = null;
            } else {
              final String _tmpReturnAddress;
              if (_cursorIndexOfReturnAddress == -1) {
                _tmpReturnAddress = null;
              } else {
                _tmpReturnAddress = _cursor.getString(_cursorIndexOfReturnAddress);
              }
              _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
            }
            final VoucherVariant _tmpVariant;
            // The variant is null when all 23 variant and partner columns are absent or NULL.
            if ((_cursorIndexOfProductType == -1 || _cursor.isNull(_cursorIndexOfProductType)) && (_cursorIndexOfContains == -1 || _cursor.isNull(_cursorIndexOfContains)) && (_cursorIndexOfContraindication == -1 || _cursor.isNull(_cursorIndexOfContraindication)) && (_cursorIndexOfRestrictionText == -1 || _cursor.isNull(_cursorIndexOfRestrictionText)) && (_cursorIndexOfRestrictionEndDate == -1 || _cursor.isNull(_cursorIndexOfRestrictionEndDate)) && (_cursorIndexOfConditions == -1 || _cursor.isNull(_cursorIndexOfConditions)) && (_cursorIndexOfCancellationPolicy == -1 || _cursor.isNull(_cursorIndexOfCancellationPolicy)) && (_cursorIndexOfChildrenDiscount == -1 || _cursor.isNull(_cursorIndexOfChildrenDiscount)) && (_cursorIndexOfSurcharge == -1 || _cursor.isNull(_cursorIndexOfSurcharge)) && (_cursorIndexOfTransport == -1 || _cursor.isNull(_cursorIndexOfTransport)) && (_cursorIndexOfBoardingPlaces == -1 || _cursor.isNull(_cursorIndexOfBoardingPlaces)) && (_cursorIndexOfMeal == -1 || _cursor.isNull(_cursorIndexOfMeal)) && (_cursorIndexOfContractsAndDocuments == -1 || _cursor.isNull(_cursorIndexOfContractsAndDocuments)) && (_cursorIndexOfAllergens == -1 || _cursor.isNull(_cursorIndexOfAllergens)) && (_cursorIndexOfVariantPremiseId == -1 || _cursor.isNull(_cursorIndexOfVariantPremiseId)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIdent == -1 || _cursor.isNull(_cursorIndexOfIdent)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfWeb == -1 || _cursor.isNull(_cursorIndexOfWeb)) && (_cursorIndexOfUrl_1 == -1 || _cursor.isNull(_cursorIndexOfUrl_1))) {
              _tmpVariant = null;
            } else {
              final long _tmpProductType;
              if (_cursorIndexOfProductType == -1) {
                _tmpProductType = 0L;
              } else {
                _tmpProductType = _cursor.getLong(_cursorIndexOfProductType);
              }
              final String _tmpContains;
              if (_cursorIndexOfContains == -1) {
                _tmpContains = null;
              } else {
                _tmpContains = _cursor.getString(_cursorIndexOfContains);
              }
              final String _tmpContraindication;
              if (_cursorIndexOfContraindication == -1) {
                _tmpContraindication = null;
              } else {
                _tmpContraindication = _cursor.getString(_cursorIndexOfContraindication);
              }
              final String _tmpRestrictionText;
              if (_cursorIndexOfRestrictionText == -1) {
                _tmpRestrictionText = null;
              } else {
                _tmpRestrictionText = _cursor.getString(_cursorIndexOfRestrictionText);
              }
              final DateWrapper _tmpRestrictionEndDate;
              if (_cursorIndexOfRestrictionEndDate == -1) {
                _tmpRestrictionEndDate = null;
              } else {
                final Long _tmp_13;
                if (_cursor.isNull(_cursorIndexOfRestrictionEndDate)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getLong(_cursorIndexOfRestrictionEndDate);
                }
                _tmpRestrictionEndDate = __roomConverters.toDate(_tmp_13);
              }
              final String _tmpConditions;
              if (_cursorIndexOfConditions == -1) {
                _tmpConditions = null;
              } else {
                _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
              }
              final String _tmpCancellationPolicy;
              if (_cursorIndexOfCancellationPolicy == -1) {
                _tmpCancellationPolicy = null;
              } else {
                _tmpCancellationPolicy = _cursor.getString(_cursorIndexOfCancellationPolicy);
              }
              final String _tmpChildrenDiscount;
              if (_cursorIndexOfChildrenDiscount == -1) {
                _tmpChildrenDiscount = null;
              } else {
                _tmpChildrenDiscount = _cursor.getString(_cursorIndexOfChildrenDiscount);
              }
              final String _tmpSurcharge;
              if (_cursorIndexOfSurcharge == -1) {
                _tmpSurcharge = null;
              } else {
                _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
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
              final String _tmpContractsAndDocuments;
              if (_cursorIndexOfContractsAndDocuments == -1) {
                _tmpContractsAndDocuments = null;
              } else {
                _tmpContractsAndDocuments = _cursor.getString(_cursorIndexOfContractsAndDocuments);
              }
              final List<Integer> _tmpAllergens;
              if (_cursorIndexOfAllergens == -1) {
                _tmpAllergens = null;
              } else {
                final String _tmp_14;
                _tmp_14 = _cursor.getString(_cursorIndexOfAllergens);
                _tmpAllergens = __roomConverters.splitIntegers(_tmp_14);
              }
              final String _tmpVariantPremiseId;
              if (_cursorIndexOfVariantPremiseId == -1) {
                _tmpVariantPremiseId = null;
              } else {
                _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
              }
              final PartnerProfile _tmpPartnerProfile;
              // The partner is null when all eight partner columns are absent or NULL.
              if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIdent == -1 || _cursor.isNull(_cursorIndexOfIdent)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfWeb == -1 || _cursor.isNull(_cursorIndexOfWeb)) && (_cursorIndexOfUrl_1 == -1 || _cursor.isNull(_cursorIndexOfUrl_1))) {
                _tmpPartnerProfile = null;
              } else {
                final long _tmpId;
                if (_cursorIndexOfId == -1) {
                  _tmpId = 0L;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpIdent;
                if (_cursorIndexOfIdent == -1) {
                  _tmpIdent = null;
                } else {
                  _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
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
                final Long _tmpPhone;
                if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
                  _tmpPhone = null;
                } else {
                  _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
                }
                final String _tmpDescription;
                if (_cursorIndexOfDescription == -1) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpWeb;
                if (_cursorIndexOfWeb == -1) {
                  _tmpWeb = null;
                } else {
                  _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                }
                final String _tmpUrl_1;
                if (_cursorIndexOfUrl_1 == -1) {
                  _tmpUrl_1 = null;
                } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
                }
                _tmpPartnerProfile = new PartnerProfile(_tmpId,_tmpIdent,_tmpName,_tmpEmail,_tmpPhone,_tmpDescription,_tmpWeb,_tmpUrl_1);
              }
              final ArrayList<Premise> _tmpVariantPremisesCollection;
              // The variant's premise list falls back to empty when its key is NULL or unloaded.
              if (! _cursor.isNull(_cursorIndexOfVariantPremiseId)) {
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfVariantPremiseId);
                _tmpVariantPremisesCollection = _collectionVariantPremise.get(_tmpKey_6);
              } else {
                _tmpVariantPremisesCollection = null;
              }
              final ArrayList<Premise> _tmpVariantPremises;
              if (_tmpVariantPremisesCollection == null) {
                _tmpVariantPremises = new ArrayList<Premise>();
              } else {
                _tmpVariantPremises = _tmpVariantPremisesCollection;
              }
              _tmpVariant = new VoucherVariant(_tmpProductType,_tmpContains,_tmpContraindication,_tmpRestrictionText,_tmpRestrictionEndDate,_tmpConditions,_tmpCancellationPolicy,_tmpChildrenDiscount,_tmpSurcharge,_tmpTransport,_tmpBoardingPlaces,_tmpMeal,_tmpContractsAndDocuments,_tmpPartnerProfile,_tmpAllergens,_tmpVariantPremiseId,_tmpVariantPremises);
            }
            _tmpDetail = new VoucherDetail(_tmpGoods3rd,_tmpVariant);
          } else {
            _tmpDetail = null;
          }
          final VoucherCode _tmpCode;
          // The code is null only when both code columns are absent or NULL.
          if ((_cursorIndexOfHumanReadable == -1 || _cursor.isNull(_cursorIndexOfHumanReadable)) && (_cursorIndexOfMachineReadable == -1 || _cursor.isNull(_cursorIndexOfMachineReadable))) {
            _tmpCode = null;
          } else {
            final String _tmpHumanReadable;
            if (_cursorIndexOfHumanReadable == -1) {
              _tmpHumanReadable = null;
            } else {
              _tmpHumanReadable = _cursor.getString(_cursorIndexOfHumanReadable);
            }
            final String _tmpMachineReadable;
            if (_cursorIndexOfMachineReadable == -1) {
              _tmpMachineReadable = null;
            } else {
              _tmpMachineReadable = _cursor.getString(_cursorIndexOfMachineReadable);
            }
            _tmpCode = new VoucherCode(_tmpHumanReadable,_tmpMachineReadable);
          }
          final VoucherReservation _tmpReservation;
          // Any present reservation column creates the reservation.
          if (!((_cursorIndexOfStart == -1 || _cursor.isNull(_cursorIndexOfStart)) && (_cursorIndexOfEnd == -1 || _cursor.isNull(_cursorIndexOfEnd)) && (_cursorIndexOfIsWithTime == -1 || _cursor.isNull(_cursorIndexOfIsWithTime)) && (_cursorIndexOfIsWithChildren == -1 || _cursor.isNull(_cursorIndexOfIsWithChildren)) && (_cursorIndexOfIsWithAnimals == -1 || _cursor.isNull(_cursorIndexOfIsWithAnimals)) && (_cursorIndexOfNote == -1 || _cursor.isNull(_cursorIndexOfNote)) && (_cursorIndexOfReservationPremiseId == -1 || _cursor.isNull(_cursorIndexOfReservationPremiseId)))) {
            final DateWrapper _tmpStart;
            if (_cursorIndexOfStart == -1) {
              _tmpStart = null;
            } else {
              final Long _tmp_15;
              if (_cursor.isNull(_cursorIndexOfStart)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getLong(_cursorIndexOfStart);
              }
              _tmpStart = __roomConverters.toDate(_tmp_15);
            }
            final DateWrapper _tmpEnd;
            if (_cursorIndexOfEnd == -1) {
              _tmpEnd = null;
            } else {
              final Long _tmp_16;
              if (_cursor.isNull(_cursorIndexOfEnd)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getLong(_cursorIndexOfEnd);
              }
              _tmpEnd = __roomConverters.toDate(_tmp_16);
            }
            final boolean _tmpIsWithTime;
            final int _tmp_17;
            if (_cursorIndexOfIsWithTime == -1) {
              _tmp_17 = 0;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsWithTime);
            }
            _tmpIsWithTime = _tmp_17 != 0;
            final boolean _tmpIsWithChildren;
            final int _tmp_18;
            if (_cursorIndexOfIsWithChildren == -1) {
              _tmp_18 = 0;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsWithChildren);
            }
            _tmpIsWithChildren = _tmp_18 != 0;
            final boolean _tmpIsWithAnimals;
            final int _tmp_19;
            if (_cursorIndexOfIsWithAnimals == -1) {
              _tmp_19 = 0;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsWithAnimals);
            }
            _tmpIsWithAnimals = _tmp_19 != 0;
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpReservationPremiseId;
            if (_cursorIndexOfReservationPremiseId == -1) {
              _tmpReservationPremiseId = null;
            } else {
              _tmpReservationPremiseId = _cursor.getString(_cursorIndexOfReservationPremiseId);
            }
            final ArrayList<Premise> _tmpReservationPremisesCollection;
            if (! _cursor.isNull(_cursorIndexOfReservationPremiseId)) {
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfReservationPremiseId);
              _tmpReservationPremisesCollection = _collectionReservationPremise.get(_tmpKey_7);
            } else {
              _tmpReservationPremisesCollection = null;
            }
            final ArrayList<Premise> _tmpReservationPremises;
            if (_tmpReservationPremisesCollection == null) {
              _tmpReservationPremises = new ArrayList<Premise>();
            } else {
              _tmpReservationPremises = _tmpReservationPremisesCollection;
            }
            _tmpReservation = new VoucherReservation(_tmpStart,_tmpEnd,_tmpIsWithTime,_tmpIsWithChildren,_tmpIsWithAnimals,_tmpNote,_tmpReservationPremiseId,_tmpReservationPremises);
          } else {
            _tmpReservation = null;
          }
          final VoucherGoods3rdDelivery _tmpGoods3rdDelivery;
          // The goods delivery is created when either its date or its address id is set.
          if (!((_cursorIndexOfExpectedDeliveryDate == -1 || _cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) && (_cursorIndexOfDeliveryAddressId == -1 || _cursor.isNull(_cursorIndexOfDeliveryAddressId)))) {
            final DateWrapper _tmpExpectedDeliveryDate;
            if (_cursorIndexOfExpectedDeliveryDate == -1) {
              _tmpExpectedDeliveryDate = null;
            } else {
              final Long _tmp_20;
              if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getLong(_cursorIndexOfExpectedDeliveryDate);
              }
              _tmpExpectedDeliveryDate = __roomConverters.toDate(_tmp_20);
            }
            final String _tmpDeliveryAddressId;
            if (_cursorIndexOfDeliveryAddressId == -1) {
              _tmpDeliveryAddressId = null;
            } else {
              _tmpDeliveryAddressId = _cursor.getString(_cursorIndexOfDeliveryAddressId);
            }
            final ArrayList<Address> _tmpDeliveryAddressCollection;
            if (! _cursor.isNull(_cursorIndexOfDeliveryAddressId)) {
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfDeliveryAddressId);
              _tmpDeliveryAddressCollection = _collectionDeliveryAddress.get(_tmpKey_8);
            } else {
              _tmpDeliveryAddressCollection = null;
            }
            final ArrayList<Address> _tmpDeliveryAddress;
            if (_tmpDeliveryAddressCollection == null) {
              _tmpDeliveryAddress = new ArrayList<Address>();
            } else {
              _tmpDeliveryAddress = _tmpDeliveryAddressCollection;
            }
            _tmpGoods3rdDelivery = new VoucherGoods3rdDelivery(_tmpExpectedDeliveryDate,_tmpDeliveryAddressId,_tmpDeliveryAddress);
          } else {
            _tmpGoods3rdDelivery = null;
          }
          final VoucherSharingDB _tmpSharing;
          // Sharing is null when all three columns are absent or NULL.
          if ((_cursorIndexOfSharedBy == -1 || _cursor.isNull(_cursorIndexOfSharedBy)) && (_cursorIndexOfSharedWith == -1 || _cursor.isNull(_cursorIndexOfSharedWith)) && (_cursorIndexOfRelation == -1 || _cursor.isNull(_cursorIndexOfRelation))) {
            _tmpSharing = null;
          } else {
            final String _tmpSharedBy;
            if (_cursorIndexOfSharedBy == -1) {
              _tmpSharedBy = null;
            } else {
              _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            }
            final String _tmpSharedWith;
            if (_cursorIndexOfSharedWith == -1) {
              _tmpSharedWith = null;
            } else {
              _tmpSharedWith = _cursor.getString(_cursorIndexOfSharedWith);
            }
            final String _tmpRelation_1;
            if (_cursorIndexOfRelation == -1) {
              _tmpRelation_1 = null;
            } else {
              _tmpRelation_1 = _cursor.getString(_cursorIndexOfRelation);
            }
            _tmpSharing = new VoucherSharingDB(_tmpSharedBy,_tmpSharedWith,_tmpRelation_1);
          }
          final VoucherGiftWrapping _tmpVoucherGiftWrapping;
          // Gift wrapping is created when any of its five columns is set; its addresses come from
          // the second address map.
          if (!((_cursorIndexOfType_1 == -1 || _cursor.isNull(_cursorIndexOfType_1)) && (_cursorIndexOfDeliveryLabel == -1 || _cursor.isNull(_cursorIndexOfDeliveryLabel)) && (_cursorIndexOfDeliveryDate == -1 || _cursor.isNull(_cursorIndexOfDeliveryDate)) && (_cursorIndexOfDeliveryType == -1 || _cursor.isNull(_cursorIndexOfDeliveryType)) && (_cursorIndexOfDeliveryAddressId_1 == -1 || _cursor.isNull(_cursorIndexOfDeliveryAddressId_1)))) {
            final int _tmpType_1;
            if (_cursorIndexOfType_1 == -1) {
              _tmpType_1 = 0;
            } else {
              _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
            }
            final String _tmpDeliveryLabel;
            if (_cursorIndexOfDeliveryLabel == -1) {
              _tmpDeliveryLabel = null;
            } else {
              _tmpDeliveryLabel = _cursor.getString(_cursorIndexOfDeliveryLabel);
            }
            final DateWrapper _tmpDeliveryDate;
            if (_cursorIndexOfDeliveryDate == -1) {
              _tmpDeliveryDate = null;
            } else {
              final Long _tmp_21;
              if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getLong(_cursorIndexOfDeliveryDate);
              }
              _tmpDeliveryDate = __roomConverters.toDate(_tmp_21);
            }
            final String _tmpDeliveryType;
            if (_cursorIndexOfDeliveryType == -1) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            final String _tmpDeliveryAddressId_1;
            if (_cursorIndexOfDeliveryAddressId_1 == -1) {
              _tmpDeliveryAddressId_1 = null;
            } else {
              _tmpDeliveryAddressId_1 = _cursor.getString(_cursorIndexOfDeliveryAddressId_1);
            }
            final ArrayList<Address> _tmpDeliveryAddressCollection_1;
            if (! _cursor.isNull(_cursorIndexOfDeliveryAddressId_1)) {
              final String _tmpKey_9 = _cursor.getString(_cursorIndexOfDeliveryAddressId_1);
              _tmpDeliveryAddressCollection_1 = _collectionDeliveryAddress_1.get(_tmpKey_9);
            } else {
              _tmpDeliveryAddressCollection_1 = null;
            }
            final ArrayList<Address> _tmpDeliveryAddress_1;
            if (_tmpDeliveryAddressCollection_1 == null) {
              _tmpDeliveryAddress_1 = new ArrayList<Address>();
            } else {
              _tmpDeliveryAddress_1 = _tmpDeliveryAddressCollection_1;
            }
            _tmpVoucherGiftWrapping = new VoucherGiftWrapping(_tmpType_1,_tmpDeliveryLabel,_tmpDeliveryDate,_tmpDeliveryType,_tmpDeliveryAddressId_1,_tmpDeliveryAddress_1);
          } else {
            _tmpVoucherGiftWrapping = null;
          }
          final ArrayList<Image> _tmpImagesCollection;
          // Image list by imageId, falling back to empty.
          final String _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_10);
          final ArrayList<Image> _tmpImages;
          if (_tmpImagesCollection == null) {
            _tmpImages = new ArrayList<Image>();
          } else {
            _tmpImages = _tmpImagesCollection;
          }
          final ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection;
          // Status list only for a non-NULL deliveryId.
          if (! _cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
            _tmpDeliveryStatusCollection = _collectionDeliveryStatus.get(_tmpKey_11);
          } else {
            _tmpDeliveryStatusCollection = null;
          }
          final ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatus;
          if (_tmpDeliveryStatusCollection == null) {
            _tmpDeliveryStatus = new ArrayList<VoucherDeliveryStatus>();
          } else {
            _tmpDeliveryStatus = _tmpDeliveryStatusCollection;
          }
          // Built with the same positional order as the other voucher loaders, then added to the
          // requesting delivery's list.
          final Voucher _item_1 = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetail,_tmpCode,_tmpReservation,_tmpGoods3rdDelivery,_tmpImageId,_tmpType,_tmpVoucherType,_tmpImages,_tmpDeliveryStatus,_tmpSharing,_tmpVoucherGiftWrapping,_tmpIsOwner);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Rethrows any throwable unchecked, bypassing checked-exception declarations.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is unchecked and erased at runtime, so the original throwable object itself is
    // thrown, whatever T is bound to.
    throw (T) thrown;
  }
}
