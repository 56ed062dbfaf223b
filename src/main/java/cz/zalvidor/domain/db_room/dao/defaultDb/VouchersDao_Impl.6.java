package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.converter.ValueConverter;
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

import java.util.ArrayList;
import java.util.List;

public final class VouchersDao_Impl extends VouchersDao {
  private final ValueConverter __roomConverters = new ValueConverter();
  private final RoomDatabase __db;

  @Override
  protected List<Voucher> getAllVouchers() {
    final String _sql = "SELECT * FROM vouchers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.b();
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
        final int _cursorIndexOfType_1 = CursorUtil.b(_cursor, "giftWrappingType");
        final int _cursorIndexOfDeliveryLabel = CursorUtil.b(_cursor, "giftWrappingDeliveryLabel");
        final int _cursorIndexOfDeliveryDate = CursorUtil.b(_cursor, "giftWrappingDeliveryDate");
        final int _cursorIndexOfDeliveryType = CursorUtil.b(_cursor, "giftWrappingDeliveryType");
        final int _cursorIndexOfAddressId = CursorUtil.b(_cursor, "giftWrappingDeliveryAddressId");
        final ArrayMap<String, ArrayList<Image>> _collectionImages = new ArrayMap<String, ArrayList<Image>>();
        final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new LongSparseArray<ArrayList<VoucherDeliveryStatus>>();
        final ArrayMap<String, ArrayList<Premise>> _collectionVariantPremises = new ArrayMap<String, ArrayList<Premise>>();
        final ArrayMap<String, ArrayList<Premise>> _collectionReservationPremises = new ArrayMap<String, ArrayList<Premise>>();
        final ArrayMap<String, ArrayList<Address>> _collectionDeliveryAddresses = new ArrayMap<String, ArrayList<Address>>();
        final ArrayMap<String, ArrayList<Address>> _collectionAddresses = new ArrayMap<String, ArrayList<Address>>();
        // First pass collects the relation keys so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfImageId);
          if (_collectionImages.get(_tmpKey) == null) {
            _collectionImages.put(_tmpKey, new ArrayList<Image>());
          }
          if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDeliveryId);
            if (_collectionVoucherDeliveryStatus.c(_tmpKey_1) == null) {
              _collectionVoucherDeliveryStatus.c(_tmpKey_1, new ArrayList<VoucherDeliveryStatus>());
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
        _cursor.moveToPosition(-1);
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
        __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremises);
        __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremises);
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddresses);
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionAddresses);
        final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Voucher _item;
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
          if ((_cursor.isNull(_cursorIndexOfReturnAddress) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
            _tmpDetailDb = null;
          } else {
            final VoucherGoods3rd _tmpGoods3rd;
            if (!(_cursor.isNull(_cursorIndexOfReturnAddress))) {
              final String _tmpReturnAddress;
              _tmpReturnAddress = _cursor.getString(_cursorIndexOfReturnAddress);
              _tmpGoods3rd = new VoucherGoods3rd(_tmpReturnAddress);
            }  else  {
              _tmpGoods3rd = null;
            }
            final VoucherVariant _tmpVariant;
            if ((_cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfContains) && _cursor.isNull(_cursorIndexOfContraindication) && _cursor.isNull(_cursorIndexOfRestrictionText) && _cursor.isNull(_cursorIndexOfRestrictionEndDate) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfCancellationPolicy) && _cursor.isNull(_cursorIndexOfChildrenDiscount) && _cursor.isNull(_cursorIndexOfSurcharge) && _cursor.isNull(_cursorIndexOfTransport) && _cursor.isNull(_cursorIndexOfBoardingPlaces) && _cursor.isNull(_cursorIndexOfMeal) && _cursor.isNull(_cursorIndexOfContractsAndDocuments) && _cursor.isNull(_cursorIndexOfAllergens) && _cursor.isNull(_cursorIndexOfVariantPremiseId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
              _tmpVariant = null;
            } else {
              final long _tmpProductType;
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
              _tmpRestrictionEndDate = __roomConverters.toDateWrapper(_tmp_11);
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
              _tmpAllergens = __roomConverters.toIntegers(_tmp_12);
              final String _tmpVariantPremiseId;
              _tmpVariantPremiseId = _cursor.getString(_cursorIndexOfVariantPremiseId);
              final PartnerProfile _tmpPartner;
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdent) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfUrl_1))) {
                _tmpPartner = null;
              } else {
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
                _tmpPartner = new PartnerProfile(_tmpId,_tmpIdent,_tmpName,_tmpEmail,_tmpPhone,_tmpDescription,_tmpWeb,_tmpUrl_1);
              }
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
            _tmpDetailDb = new VoucherDetail(_tmpGoods3rd,_tmpVariant);
          }
          final VoucherCode _tmpCode;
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
            _tmpStart = __roomConverters.toDateWrapper(_tmp_13);
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfEnd);
            }
            final DateWrapper _tmpEnd;
            _tmpEnd = __roomConverters.toDateWrapper(_tmp_14);
            final boolean _tmpIsWithTime;
            final int _tmp_15;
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
            _tmpExpectedDeliveryDate = __roomConverters.toDateWrapper(_tmp_18);
            final String _tmpDeliveryAddressId;
            _tmpDeliveryAddressId = _cursor.getString(_cursorIndexOfDeliveryAddressId);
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
            _tmpDeliveryDate = __roomConverters.toDateWrapper(_tmp_19);
            final String _tmpDeliveryType;
            _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            final String _tmpAddressId;
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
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
          ArrayList<Image> _tmpImagesCollection = null;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_10);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<Image>();
          }
          ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = null;
          if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_11;
            _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
            _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.c(_tmpKey_11);
          }
          if (_tmpVoucherDeliveryStatusCollection == null) {
            _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
          }
          _item = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetailDb,_tmpCode,_tmpReservation,_tmpVoucherDelivery,_tmpImageId,_tmpType,_tmpTypeIgnoreHidden,_tmpImagesCollection,_tmpVoucherDeliveryStatusCollection,_tmpSharing,_tmpGiftWrapping,_tmpIsOwner);
          _result.add(_item);
        }
        __db.n();
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.f();
    }
  }
}
