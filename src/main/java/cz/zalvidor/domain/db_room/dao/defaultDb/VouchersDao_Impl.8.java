package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB;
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

import app.data.db.converters.RoomConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VouchersDao_Impl extends VouchersDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  @Override
  public k.d.f_2<Voucher> getVoucher(final String hash) {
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
    return RxRoom.a(__db, true, new String[]{"images",
        "voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers"}, new Callable<Voucher>() {
      @Override
      public Voucher call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfHash = CursorUtil.b(_cursor, "hash");
            final int _cursorIndexOfDeliveryId = CursorUtil.b(_cursor, "deliveryId");
            final int _cursorIndexOfProductId = CursorUtil.b(_cursor, "productId");
            final int _cursorIndexOfVariantId = CursorUtil.b(_cursor, "variantId");
            final int _cursorIndexOfOrderId = CursorUtil.b(_cursor, "orderId");
            final int _cursorIndexOfTitle = CursorUtil.b(_cursor, "title");
            final int _cursorIndexOfVariantName = CursorUtil.b(_cursor, "variantName");
            final int _cursorIndexOfUrl = CursorUtil.b(_cursor, "url");
            final int _cursorIndexOfPdfUrl = CursorUtil.b(_cursor, "pdfUrl");
            final int _cursorIndexOfStartTime = CursorUtil.b(_cursor, "startTime");
            final int _cursorIndexOfExpirationTime = CursorUtil.b(_cursor, "expirationTime");
            final int _cursorIndexOfPurchaseTime = CursorUtil.b(_cursor, "purchaseTime");
            final int _cursorIndexOfUsedTime = CursorUtil.b(_cursor, "usedTime");
            final int _cursorIndexOfCanceledTime = CursorUtil.b(_cursor, "canceledTime");
            final int _cursorIndexOfRefundedTime = CursorUtil.b(_cursor, "refundedTime");
            final int _cursorIndexOfModifiedTime = CursorUtil.b(_cursor, "modifiedTime");
            final int _cursorIndexOfCustomerApply = CursorUtil.b(_cursor, "customerApply");
            final int _cursorIndexOfPartnerProfileId = CursorUtil.b(_cursor, "partnerProfileId");
            final int _cursorIndexOfIsGift = CursorUtil.b(_cursor, "isGift");
            final int _cursorIndexOfIsHidden = CursorUtil.b(_cursor, "isHidden");
            final int _cursorIndexOfRating = CursorUtil.b(_cursor, "rating");
            final int _cursorIndexOfIsRatingAllowed = CursorUtil.b(_cursor, "isRatingAllowed");
            final int _cursorIndexOfImageId = CursorUtil.b(_cursor, "imageId");
            final int _cursorIndexOfType = CursorUtil.b(_cursor, "type");
            final int _cursorIndexOfTypeIgnoreHidden = CursorUtil.b(_cursor, "typeIgnoreHidden");
            final int _cursorIndexOfIsOwner = CursorUtil.b(_cursor, "isOwner");
            final int _cursorIndexOfReturnAddress = CursorUtil.b(_cursor, "returnAddress");
            final int _cursorIndexOfProductType = CursorUtil.b(_cursor, "productType");
            final int _cursorIndexOfContains = CursorUtil.b(_cursor, "contains");
            final int _cursorIndexOfContraindication = CursorUtil.b(_cursor, "contraindication");
            final int _cursorIndexOfRestrictionText = CursorUtil.b(_cursor, "restrictionText");
            final int _cursorIndexOfRestrictionEndDate = CursorUtil.b(_cursor, "restrictionEndDate");
            final int _cursorIndexOfConditions = CursorUtil.b(_cursor, "conditions");
            final int _cursorIndexOfCancellationPolicy = CursorUtil.b(_cursor, "cancellationPolicy");
            final int _cursorIndexOfChildrenDiscount = CursorUtil.b(_cursor, "childrenDiscount");
            final int _cursorIndexOfSurcharge = CursorUtil.b(_cursor, "surcharge");
            final int _cursorIndexOfTransport = CursorUtil.b(_cursor, "transport");
            final int _cursorIndexOfBoardingPlaces = CursorUtil.b(_cursor, "boardingPlaces");
            final int _cursorIndexOfMeal = CursorUtil.b(_cursor, "meal");
            final int _cursorIndexOfContractsAndDocuments = CursorUtil.b(_cursor, "contractsAndDocuments");
            final int _cursorIndexOfAllergens = CursorUtil.b(_cursor, "allergens");
            final int _cursorIndexOfVariantPremiseId = CursorUtil.b(_cursor, "variantPremiseId");
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "partner_id");
            final int _cursorIndexOfIdent = CursorUtil.b(_cursor, "partner_ident");
            final int _cursorIndexOfName = CursorUtil.b(_cursor, "partner_name");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "partner_email");
            final int _cursorIndexOfPhone = CursorUtil.b(_cursor, "partner_phone");
            final int _cursorIndexOfDescription = CursorUtil.b(_cursor, "partner_description");
            final int _cursorIndexOfWeb = CursorUtil.b(_cursor, "partner_web");
            final int _cursorIndexOfUrl_1 = CursorUtil.b(_cursor, "partner_url");
            final int _cursorIndexOfHumanReadable = CursorUtil.b(_cursor, "humanReadable");
            final int _cursorIndexOfMachineReadable = CursorUtil.b(_cursor, "machineReadable");
            final int _cursorIndexOfStart = CursorUtil.b(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.b(_cursor, "end");
            final int _cursorIndexOfIsWithTime = CursorUtil.b(_cursor, "isWithTime");
            final int _cursorIndexOfIsWithChildren = CursorUtil.b(_cursor, "isWithChildren");
            final int _cursorIndexOfIsWithAnimals = CursorUtil.b(_cursor, "isWithAnimals");
            final int _cursorIndexOfNote = CursorUtil.b(_cursor, "note");
            final int _cursorIndexOfReservationPremiseId = CursorUtil.b(_cursor, "reservationPremiseId");
            final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.b(_cursor, "expectedDeliveryDate");
            final int _cursorIndexOfDeliveryAddressId = CursorUtil.b(_cursor, "deliveryAddressId");
            final int _cursorIndexOfSharedBy = CursorUtil.b(_cursor, "sharedBy");
            final int _cursorIndexOfSharedWith = CursorUtil.b(_cursor, "sharedWith");
            final int _cursorIndexOfRelation = CursorUtil.b(_cursor, "relation");
            final int _cursorIndexOfGiftWrappingType = CursorUtil.b(_cursor, "giftWrappingType");
            final int _cursorIndexOfGiftWrappingDeliveryLabel = CursorUtil.b(_cursor, "giftWrappingDeliveryLabel");
            final int _cursorIndexOfGiftWrappingDeliveryDate = CursorUtil.b(_cursor, "giftWrappingDeliveryDate");
            final int _cursorIndexOfGiftWrappingDeliveryType = CursorUtil.b(_cursor, "giftWrappingDeliveryType");
            final int _cursorIndexOfGiftWrappingDeliveryAddressId = CursorUtil.b(_cursor, "giftWrappingDeliveryAddressId");
            final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
            final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremise = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremise = new ArrayMap<String, ArrayList<Premise>>();
            final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddress = new ArrayMap<String, ArrayList<Address>>();
            final ArrayMap<String, ArrayList<Address>> _collectionGiftWrappingDeliveryAddress = new ArrayMap<String, ArrayList<Address>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
              ArrayList<Image> _tmpImagesCollection = _collectionImages.get(_tmpKey);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<Image>();
                _collectionImages.put(_tmpKey, _tmpImagesCollection);
              }
              if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
                ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.c(_tmpKey_1);
                if (_tmpVoucherDeliveryStatusCollection == null) {
                  _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
                  _collectionVoucherDeliveryStatus.c(_tmpKey_1, _tmpVoucherDeliveryStatusCollection);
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
            _cursor.moveToPosition(-1);
            __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremise);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremise);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionGiftWrappingDeliveryAddress);
            final Voucher _result;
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
              _tmpStartTime = __roomConverters.toDateWrapper(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpirationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationTime);
              }
              final DateWrapper _tmpExpirationTime;
              _tmpExpirationTime = __roomConverters.toDateWrapper(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseTime);
              }
              final DateWrapper _tmpPurchaseTime;
              _tmpPurchaseTime = __roomConverters.toDateWrapper(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUsedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUsedTime);
              }
              final DateWrapper _tmpUsedTime;
              _tmpUsedTime = __roomConverters.toDateWrapper(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanceledTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCanceledTime);
              }
              final DateWrapper _tmpCanceledTime;
              _tmpCanceledTime = __roomConverters.toDateWrapper(_tmp_4);
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfRefundedTime)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfRefundedTime);
              }
              final DateWrapper _tmpRefundedTime;
              _tmpRefundedTime = __roomConverters.toDateWrapper(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfModifiedTime);
              }
              final DateWrapper _tmpModifiedTime;
              _tmpModifiedTime = __roomConverters.toDateWrapper(_tmp_6);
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
              if (! (_cursor.isNull(_cursorIndexOfReturnAddress) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                final VoucherGoods3rd _tmpGoods3rd;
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
                  _tmpRestrictionEndDate = __roomConverters.toDateWrapper(_tmp_13);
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
                  _tmpAllergens = __roomConverters.toIntegerList(_tmp_14);
                  final String _tmpVariantPremiseId;
                  _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
                  final PartnerProfile _tmpPartner;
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
              if (! (_cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfIsWithTime) && _cursor.isNull(_cursorIndexOfIsWithChildren) && _cursor.isNull(_cursorIndexOfIsWithAnimals) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfReservationPremiseId))) {
                final Long _tmp_15;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getLong(_cursorIndexOfStart);
                }
                final DateWrapper _tmpStart;
                _tmpStart = __roomConverters.toDateWrapper(_tmp_15);
                final Long _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getLong(_cursorIndexOfEnd);
                }
                final DateWrapper _tmpEnd;
                _tmpEnd = __roomConverters.toDateWrapper(_tmp_16);
                final boolean _tmpIsWithTime;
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
              if (! (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate) && _cursor.isNull(_cursorIndexOfDeliveryAddressId))) {
                final Long _tmp_17;
                if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
                  _tmp_17 = null;
                } else {
                  _tmp_17 = _cursor.getLong(_cursorIndexOfExpectedDeliveryDate);
                }
                final DateWrapper _tmpExpectedDeliveryDate;
                _tmpExpectedDeliveryDate = __roomConverters.toDateWrapper(_tmp_17);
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
                _tmpGiftWrappingDeliveryDate = __roomConverters.toDateWrapper(_tmp_18);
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
              ArrayList<Image> _tmpImages = _collectionImages.get(_cursor.getString(_cursorIndexOfImageId));
              if (_tmpImages == null) {
                _tmpImages = new ArrayList<Image>();
              }
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatus = null;
              if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
                _tmpDeliveryStatus = _collectionVoucherDeliveryStatus.c(_cursor.getLong(_cursorIndexOfDeliveryId));
              }
              if (_tmpDeliveryStatus == null) {
                _tmpDeliveryStatus = new ArrayList<VoucherDeliveryStatus>();
              }
              _result = new Voucher(_tmpHash, _tmpDeliveryId, _tmpProductId, _tmpVariantId, _tmpOrderId, _tmpTitle, _tmpVariantName, _tmpUrl, _tmpPdfUrl, _tmpStartTime, _tmpExpirationTime, _tmpPurchaseTime, _tmpUsedTime, _tmpCanceledTime, _tmpRefundedTime, _tmpModifiedTime, _tmpCustomerApply, _tmpPartnerProfileId, _tmpIsGift, _tmpIsHidden, _tmpRating, _tmpIsRatingAllowed, _tmpDetail, _tmpCode, _tmpReservation, _tmpDelivery, _tmpImageId, _tmpType, _tmpTypeIgnoreHidden, _tmpImages, _tmpDeliveryStatus, _tmpSharing, _tmpGiftWrapping, _tmpIsOwner);
            } else {
              _result = null;
            }
            __db.n();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.f();
        }
      }

      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }

}
