package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.n_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.common.PartnerProfile;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.vouchers.Voucher;
import cz.zalvidor.domain.db_room.results.vouchers.VoucherCode;
import cz.zalvidor.domain.db_room.results.vouchers.VoucherReservation;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherGoods3rdDelivery;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherDetail;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherGoods3rd;
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherVariant;
import cz.zalvidor.domain.db_room.results.vouchers.gift_wrapping.VoucherGiftWrapping;
import cz.zalvidor.domain.enums.voucher.VoucherType;
import cz.zalvidor.utils.wrappers.DateWrapper;

import app.converter.ValueConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VouchersDao_Impl extends VouchersDao {
  private final ValueConverter __roomConverters = new ValueConverter();
  private final RoomDatabase __db;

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
    __db.b();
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
      _statement.b();
    }
  }

  @Override
  public k.d.f_2<List<VoucherSyncDB>> getVoucherSync(final int limit) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM vouchers_sync\n"
            + "        ORDER BY purchaseTime ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return n_2.a(__db, false, new String[] {"vouchers_sync"}, new Callable<List<VoucherSyncDB>>() {
      @Override
      protected void finalize() {
        _statement.b();
      }

      @Override
      public List<VoucherSyncDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.b(_cursor, "hash");
          final int _cursorIndexOfPurchaseTime = CursorUtil.b(_cursor, "purchaseTime");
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

  @Override
  public k.d.f_2<List<Voucher>> getVouchers(final SupportSQLiteQuery query) {
    return n_2.a(__db, false, new String[] {"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises"}, new Callable<List<Voucher>>() {
      @Override
      public List<Voucher> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, true, null);
        try {
          final int _cursorIndexOfHash = CursorUtil.a(_cursor, "hash");
          final int _cursorIndexOfDeliveryId = CursorUtil.a(_cursor, "deliveryId");
          final int _cursorIndexOfProductId = CursorUtil.a(_cursor, "productId");
          final int _cursorIndexOfVariantId = CursorUtil.a(_cursor, "variantId");
          final int _cursorIndexOfOrderId = CursorUtil.a(_cursor, "orderId");
          final int _cursorIndexOfTitle = CursorUtil.a(_cursor, "title");
          final int _cursorIndexOfVariantName = CursorUtil.a(_cursor, "variantName");
          final int _cursorIndexOfUrl = CursorUtil.a(_cursor, "url");
          final int _cursorIndexOfPdfUrl = CursorUtil.a(_cursor, "pdfUrl");
          final int _cursorIndexOfStartTime = CursorUtil.a(_cursor, "startTime");
          final int _cursorIndexOfExpirationTime = CursorUtil.a(_cursor, "expirationTime");
          final int _cursorIndexOfPurchaseTime = CursorUtil.a(_cursor, "purchaseTime");
          final int _cursorIndexOfUsedTime = CursorUtil.a(_cursor, "usedTime");
          final int _cursorIndexOfCanceledTime = CursorUtil.a(_cursor, "canceledTime");
          final int _cursorIndexOfRefundedTime = CursorUtil.a(_cursor, "refundedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.a(_cursor, "modifiedTime");
          final int _cursorIndexOfCustomerApply = CursorUtil.a(_cursor, "customerApply");
          final int _cursorIndexOfPartnerProfileId = CursorUtil.a(_cursor, "partnerProfileId");
          final int _cursorIndexOfIsGift = CursorUtil.a(_cursor, "isGift");
          final int _cursorIndexOfIsHidden = CursorUtil.a(_cursor, "isHidden");
          final int _cursorIndexOfRating = CursorUtil.a(_cursor, "rating");
          final int _cursorIndexOfIsRatingAllowed = CursorUtil.a(_cursor, "isRatingAllowed");
          final int _cursorIndexOfImageId = CursorUtil.a(_cursor, "imageId");
          final int _cursorIndexOfType = CursorUtil.a(_cursor, "type");
          final int _cursorIndexOfTypeIgnoreHidden = CursorUtil.a(_cursor, "typeIgnoreHidden");
          final int _cursorIndexOfIsOwner = CursorUtil.a(_cursor, "isOwner");
          final int _cursorIndexOfReturnAddress = CursorUtil.a(_cursor, "returnAddress");
          final int _cursorIndexOfProductType = CursorUtil.a(_cursor, "productType");
          final int _cursorIndexOfContains = CursorUtil.a(_cursor, "contains");
          final int _cursorIndexOfContraindication = CursorUtil.a(_cursor, "contraindication");
          final int _cursorIndexOfRestrictionText = CursorUtil.a(_cursor, "restrictionText");
          final int _cursorIndexOfRestrictionEndDate = CursorUtil.a(_cursor, "restrictionEndDate");
          final int _cursorIndexOfConditions = CursorUtil.a(_cursor, "conditions");
          final int _cursorIndexOfCancellationPolicy = CursorUtil.a(_cursor, "cancellationPolicy");
          final int _cursorIndexOfChildrenDiscount = CursorUtil.a(_cursor, "childrenDiscount");
          final int _cursorIndexOfSurcharge = CursorUtil.a(_cursor, "surcharge");
          final int _cursorIndexOfTransport = CursorUtil.a(_cursor, "transport");
          final int _cursorIndexOfBoardingPlaces = CursorUtil.a(_cursor, "boardingPlaces");
          final int _cursorIndexOfMeal = CursorUtil.a(_cursor, "meal");
          final int _cursorIndexOfContractsAndDocuments = CursorUtil.a(_cursor, "contractsAndDocuments");
          final int _cursorIndexOfAllergens = CursorUtil.a(_cursor, "allergens");
          final int _cursorIndexOfVariantPremiseId = CursorUtil.a(_cursor, "variantPremiseId");
          final int _cursorIndexOfPartnerId = CursorUtil.a(_cursor, "partner_id");
          final int _cursorIndexOfPartnerIdent = CursorUtil.a(_cursor, "partner_ident");
          final int _cursorIndexOfPartnerName = CursorUtil.a(_cursor, "partner_name");
          final int _cursorIndexOfPartnerEmail = CursorUtil.a(_cursor, "partner_email");
          final int _cursorIndexOfPartnerPhone = CursorUtil.a(_cursor, "partner_phone");
          final int _cursorIndexOfPartnerDescription = CursorUtil.a(_cursor, "partner_description");
          final int _cursorIndexOfPartnerWeb = CursorUtil.a(_cursor, "partner_web");
          final int _cursorIndexOfPartnerUrl = CursorUtil.a(_cursor, "partner_url");
          final int _cursorIndexOfHumanReadable = CursorUtil.a(_cursor, "humanReadable");
          final int _cursorIndexOfMachineReadable = CursorUtil.a(_cursor, "machineReadable");
          final int _cursorIndexOfStart = CursorUtil.a(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.a(_cursor, "end");
          final int _cursorIndexOfIsWithTime = CursorUtil.a(_cursor, "isWithTime");
          final int _cursorIndexOfIsWithChildren = CursorUtil.a(_cursor, "isWithChildren");
          final int _cursorIndexOfIsWithAnimals = CursorUtil.a(_cursor, "isWithAnimals");
          final int _cursorIndexOfNote = CursorUtil.a(_cursor, "note");
          final int _cursorIndexOfReservationPremiseId = CursorUtil.a(_cursor, "reservationPremiseId");
          final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.a(_cursor, "expectedDeliveryDate");
          final int _cursorIndexOfDeliveryAddressId = CursorUtil.a(_cursor, "deliveryAddressId");
          final int _cursorIndexOfSharedBy = CursorUtil.a(_cursor, "sharedBy");
          final int _cursorIndexOfSharedWith = CursorUtil.a(_cursor, "sharedWith");
          final int _cursorIndexOfRelation = CursorUtil.a(_cursor, "relation");
          final int _cursorIndexOfGiftWrappingType = CursorUtil.a(_cursor, "giftWrappingType");
          final int _cursorIndexOfGiftWrappingDeliveryLabel = CursorUtil.a(_cursor, "giftWrappingDeliveryLabel");
          final int _cursorIndexOfGiftWrappingDeliveryDate = CursorUtil.a(_cursor, "giftWrappingDeliveryDate");
          final int _cursorIndexOfGiftWrappingDeliveryType = CursorUtil.a(_cursor, "giftWrappingDeliveryType");
          final int _cursorIndexOfGiftWrappingDeliveryAddressId = CursorUtil.a(_cursor, "giftWrappingDeliveryAddressId");
          final ArrayMap<String, ArrayList<Image>> _collectionImage = new ArrayMap<String, ArrayList<Image>>();
          final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
          final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremise = new ArrayMap<String, ArrayList<Premise>>();
          final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremise = new ArrayMap<String, ArrayList<Premise>>();
          final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddresses = new ArrayMap<String, ArrayList<Address>>();
          final ArrayMap<String, ArrayList<Address>> _collectionGiftWrappingAddresses = new ArrayMap<String, ArrayList<Address>>();
          // Collect the keys of related rows first so they can be fetched in bulk.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
            ArrayList<Image> _tmpImagesCollection = _collectionImage.get(_tmpKey);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<Image>();
              _collectionImage.put(_tmpKey, _tmpImagesCollection);
            }
            if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection = _collectionDeliveryStatus.c(_tmpKey_1);
              if (_tmpDeliveryStatusCollection == null) {
                _tmpDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionDeliveryStatus.c(_tmpKey_1, _tmpDeliveryStatusCollection);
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
              if (_cursorIndexOfReturnAddress == -1 || _cursor.isNull(_cursorIndexOfReturnAddress)) {
                _tmpGoods3rd = null;
              }
              else {
              _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
              }
              final VoucherVariant _tmpVariant;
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
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
            _tmpImagesCollection_1 = _collectionImage.get(_tmpKey_10);
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<Image>();
            }
            ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
              final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
              _tmpDeliveryStatusCollection_1 = _collectionDeliveryStatus.c(_tmpKey_11);
            }
            if (_tmpDeliveryStatusCollection_1 == null) {
              _tmpDeliveryStatusCollection_1 = new ArrayList<VoucherDeliveryStatus>();
            }
            _item = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetail,_tmpCode,_tmpReservation,_tmpDelivery,_tmpImageId,_tmpType,_tmpTypeIgnoreHidden,_tmpImagesCollection_1,_tmpDeliveryStatusCollection_1,_tmpSharing,_tmpGiftWrapping,_tmpIsOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

}
