package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.t.b;
import androidx.room.t.e_2;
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

import e.e.d;

import java.util.ArrayList;
import java.util.List;

public final class VouchersDao_Impl extends VouchersDao {
  private final j_2 __db;

  private final ValueConverter __roomConverters = new ValueConverter();

  // Loads the vouchers whose deliveryId is a key of the given map into that key's list,
  // together with their images, delivery statuses, premises and addresses.
  private void __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(
      final d<ArrayList<Voucher>> _map) {
    if (_map.b()) {
      return;
    }
    // Large key sets are split into batches of 999 and loaded one batch at a time.
    if (_map.c() > 999) {
      d<ArrayList<Voucher>> _tmpInnerMap = new d<ArrayList<Voucher>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.c();
      while (_mapIndex < _limit) {
        _tmpInnerMap.c(_map.a(_mapIndex), _map.c(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_tmpInnerMap);
          _tmpInnerMap = new d<ArrayList<Voucher>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("SELECT `hash`,`deliveryId`,`productId`,`variantId`,`orderId`,`title`,`variantName`,`url`,`pdfUrl`,`startTime`,`expirationTime`,`purchaseTime`,`usedTime`,`canceledTime`,`refundedTime`,`modifiedTime`,`customerApply`,`partnerProfileId`,`isGift`,`isHidden`,`rating`,`isRatingAllowed`,`imageId`,`type`,`typeIgnoreHidden`,`isOwner`,`returnAddress`,`productType`,`contains`,`contraindication`,`restrictionText`,`restrictionEndDate`,`conditions`,`cancellationPolicy`,`childrenDiscount`,`surcharge`,`transport`,`boardingPlaces`,`meal`,`contractsAndDocuments`,`allergens`,`variantPremiseId`,`partner_id`,`partner_ident`,`partner_name`,`partner_email`,`partner_phone`,`partner_description`,`partner_web`,`partner_url`,`humanReadable`,`machineReadable`,`start`,`end`,`isWithTime`,`isWithChildren`,`isWithAnimals`,`note`,`reservationPremiseId`,`expectedDeliveryDate`,`deliveryAddressId`,`sharedBy`,`sharedWith`,`relation`,`giftWrappingType`,`giftWrappingDeliveryLabel`,`giftWrappingDeliveryDate`,`giftWrappingDeliveryType`,`giftWrappingDeliveryAddressId` FROM `vouchers` WHERE `deliveryId` IN (");
    final int _inputSize = _map.c();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    final m_2 _stmt = m_2.b(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.c(); i++) {
      long _item = _map.a(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.t.c.a(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = b.a(_cursor, "deliveryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfHash = b.a(_cursor, "hash");
      final int _cursorIndexOfDeliveryId = b.a(_cursor, "deliveryId");
      final int _cursorIndexOfProductId = b.a(_cursor, "productId");
      final int _cursorIndexOfVariantId = b.a(_cursor, "variantId");
      final int _cursorIndexOfOrderId = b.a(_cursor, "orderId");
      final int _cursorIndexOfTitle = b.a(_cursor, "title");
      final int _cursorIndexOfVariantName = b.a(_cursor, "variantName");
      final int _cursorIndexOfUrl = b.a(_cursor, "url");
      final int _cursorIndexOfPdfUrl = b.a(_cursor, "pdfUrl");
      final int _cursorIndexOfStartTime = b.a(_cursor, "startTime");
      final int _cursorIndexOfExpirationTime = b.a(_cursor, "expirationTime");
      final int _cursorIndexOfPurchaseTime = b.a(_cursor, "purchaseTime");
      final int _cursorIndexOfUsedTime = b.a(_cursor, "usedTime");
      final int _cursorIndexOfCanceledTime = b.a(_cursor, "canceledTime");
      final int _cursorIndexOfRefundedTime = b.a(_cursor, "refundedTime");
      final int _cursorIndexOfModifiedTime = b.a(_cursor, "modifiedTime");
      final int _cursorIndexOfCustomerApply = b.a(_cursor, "customerApply");
      final int _cursorIndexOfPartnerProfileId = b.a(_cursor, "partnerProfileId");
      final int _cursorIndexOfIsGift = b.a(_cursor, "isGift");
      final int _cursorIndexOfIsHidden = b.a(_cursor, "isHidden");
      final int _cursorIndexOfRating = b.a(_cursor, "rating");
      final int _cursorIndexOfIsRatingAllowed = b.a(_cursor, "isRatingAllowed");
      final int _cursorIndexOfImageId = b.a(_cursor, "imageId");
      final int _cursorIndexOfType = b.a(_cursor, "type");
      final int _cursorIndexOfVoucherTypeIgnoreHidden = b.a(_cursor, "typeIgnoreHidden");
      final int _cursorIndexOfIsOwner = b.a(_cursor, "isOwner");
      final int _cursorIndexOfReturnAddress = b.a(_cursor, "returnAddress");
      final int _cursorIndexOfProductType = b.a(_cursor, "productType");
      final int _cursorIndexOfContains = b.a(_cursor, "contains");
      final int _cursorIndexOfContraindication = b.a(_cursor, "contraindication");
      final int _cursorIndexOfRestrictionText = b.a(_cursor, "restrictionText");
      final int _cursorIndexOfRestrictionEndDate = b.a(_cursor, "restrictionEndDate");
      final int _cursorIndexOfConditions = b.a(_cursor, "conditions");
      final int _cursorIndexOfCancellationPolicy = b.a(_cursor, "cancellationPolicy");
      final int _cursorIndexOfChildrenDiscount = b.a(_cursor, "childrenDiscount");
      final int _cursorIndexOfSurcharge = b.a(_cursor, "surcharge");
      final int _cursorIndexOfTransport = b.a(_cursor, "transport");
      final int _cursorIndexOfBoardingPlaces = b.a(_cursor, "boardingPlaces");
      final int _cursorIndexOfMeal = b.a(_cursor, "meal");
      final int _cursorIndexOfContractsAndDocuments = b.a(_cursor, "contractsAndDocuments");
      final int _cursorIndexOfAllergens = b.a(_cursor, "allergens");
      final int _cursorIndexOfVariantPremiseId = b.a(_cursor, "variantPremiseId");
      final int _cursorIndexOfId = b.a(_cursor, "partner_id");
      final int _cursorIndexOfIdent = b.a(_cursor, "partner_ident");
      final int _cursorIndexOfName = b.a(_cursor, "partner_name");
      final int _cursorIndexOfEmail = b.a(_cursor, "partner_email");
      final int _cursorIndexOfPhone = b.a(_cursor, "partner_phone");
      final int _cursorIndexOfDescription = b.a(_cursor, "partner_description");
      final int _cursorIndexOfWeb = b.a(_cursor, "partner_web");
      final int _cursorIndexOfUrl_1 = b.a(_cursor, "partner_url");
      final int _cursorIndexOfHumanReadable = b.a(_cursor, "humanReadable");
      final int _cursorIndexOfMachineReadable = b.a(_cursor, "machineReadable");
      final int _cursorIndexOfStart = b.a(_cursor, "start");
      final int _cursorIndexOfEnd = b.a(_cursor, "end");
      final int _cursorIndexOfIsWithTime = b.a(_cursor, "isWithTime");
      final int _cursorIndexOfIsWithChildren = b.a(_cursor, "isWithChildren");
      final int _cursorIndexOfIsWithAnimals = b.a(_cursor, "isWithAnimals");
      final int _cursorIndexOfNote = b.a(_cursor, "note");
      final int _cursorIndexOfReservationPremiseId = b.a(_cursor, "reservationPremiseId");
      final int _cursorIndexOfExpectedDeliveryDate = b.a(_cursor, "expectedDeliveryDate");
      final int _cursorIndexOfDeliveryAddressId = b.a(_cursor, "deliveryAddressId");
      final int _cursorIndexOfSharedBy = b.a(_cursor, "sharedBy");
      final int _cursorIndexOfSharedWith = b.a(_cursor, "sharedWith");
      final int _cursorIndexOfRelation = b.a(_cursor, "relation");
      final int _cursorIndexOfType_1 = b.a(_cursor, "giftWrappingType");
      final int _cursorIndexOfDeliveryLabel = b.a(_cursor, "giftWrappingDeliveryLabel");
      final int _cursorIndexOfDeliveryDate = b.a(_cursor, "giftWrappingDeliveryDate");
      final int _cursorIndexOfDeliveryType = b.a(_cursor, "giftWrappingDeliveryType");
      final int _cursorIndexOfDeliveryAddressId_1 = b.a(_cursor, "giftWrappingDeliveryAddressId");
      final e.e.a<String, ArrayList<Image>> _collectionImages = new e.e.a<String, ArrayList<Image>>();
      final d<ArrayList<VoucherDeliveryStatus>> _collectionDeliveryStatus = new d<ArrayList<VoucherDeliveryStatus>>();
      final e.e.a<String, ArrayList<Premise>> _collectionVariantPremise = new e.e.a<String, ArrayList<Premise>>();
      final e.e.a<String, ArrayList<Premise>> _collectionReservationPremise = new e.e.a<String, ArrayList<Premise>>();
      final e.e.a<String, ArrayList<Address>> _collectionDeliveryAddress = new e.e.a<String, ArrayList<Address>>();
      final e.e.a<String, ArrayList<Address>> _collectionDeliveryAddress_1 = new e.e.a<String, ArrayList<Address>>();
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_cursorIndexOfImageId);
        if (_collectionImages.get(_key) == null) {
          _collectionImages.put(_key, new ArrayList<Image>());
        }
        if (!_cursor.isNull(_cursorIndexOfDeliveryId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfDeliveryId);
          if (_collectionDeliveryStatus.c(_tmpKey) == null) {
            _collectionDeliveryStatus.c(_tmpKey, new ArrayList<VoucherDeliveryStatus>());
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
      _cursor.moveToPosition(-1);
      __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_collectionImages);
      __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionDeliveryStatus);
      __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionVariantPremise);
      __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionReservationPremise);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionDeliveryAddress_1);
      while (_cursor.moveToNext()) {
        final long _tmpKey_5 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Voucher> _tmpRelation = _map.c(_tmpKey_5);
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
          if (!((_cursorIndexOfReturnAddress == -1 || _cursor.isNull(_cursorIndexOfReturnAddress)) && (_cursorIndexOfProductType == -1 || _cursor.isNull(_cursorIndexOfProductType)) && (_cursorIndexOfContains == -1 || _cursor.isNull(_cursorIndexOfContains)) && (_cursorIndexOfContraindication == -1 || _cursor.isNull(_cursorIndexOfContraindication)) && (_cursorIndexOfRestrictionText == -1 || _cursor.isNull(_cursorIndexOfRestrictionText)) && (_cursorIndexOfRestrictionEndDate == -1 || _cursor.isNull(_cursorIndexOfRestrictionEndDate)) && (_cursorIndexOfConditions == -1 || _cursor.isNull(_cursorIndexOfConditions)) && (_cursorIndexOfCancellationPolicy == -1 || _cursor.isNull(_cursorIndexOfCancellationPolicy)) && (_cursorIndexOfChildrenDiscount == -1 || _cursor.isNull(_cursorIndexOfChildrenDiscount)) && (_cursorIndexOfSurcharge == -1 || _cursor.isNull(_cursorIndexOfSurcharge)) && (_cursorIndexOfTransport == -1 || _cursor.isNull(_cursorIndexOfTransport)) && (_cursorIndexOfBoardingPlaces == -1 || _cursor.isNull(_cursorIndexOfBoardingPlaces)) && (_cursorIndexOfMeal == -1 || _cursor.isNull(_cursorIndexOfMeal)) && (_cursorIndexOfContractsAndDocuments == -1 || _cursor.isNull(_cursorIndexOfContractsAndDocuments)) && (_cursorIndexOfAllergens == -1 || _cursor.isNull(_cursorIndexOfAllergens)) && (_cursorIndexOfVariantPremiseId == -1 || _cursor.isNull(_cursorIndexOfVariantPremiseId)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIdent == -1 || _cursor.isNull(_cursorIndexOfIdent)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfWeb == -1 || _cursor.isNull(_cursorIndexOfWeb)) && (_cursorIndexOfUrl_1 == -1 || _cursor.isNull(_cursorIndexOfUrl_1)))) {
            final VoucherGoods3rd _tmpGoods3rd;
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
            final String _tmpRelation;
            if (_cursorIndexOfRelation == -1) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
            }
            _tmpSharing = new VoucherSharingDB(_tmpSharedBy,_tmpSharedWith,_tmpRelation);
          }
          final VoucherGiftWrapping _tmpVoucherGiftWrapping;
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
          final String _tmpKey_10 = _cursor.getString(_cursorIndexOfImageId);
          _tmpImagesCollection = _collectionImages.get(_tmpKey_10);
          final ArrayList<Image> _tmpImages;
          if (_tmpImagesCollection == null) {
            _tmpImages = new ArrayList<Image>();
          } else {
            _tmpImages = _tmpImagesCollection;
          }
          final ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusCollection;
          if (! _cursor.isNull(_cursorIndexOfDeliveryId)) {
            final long _tmpKey_11 = _cursor.getLong(_cursorIndexOfDeliveryId);
            _tmpDeliveryStatusCollection = _collectionDeliveryStatus.c(_tmpKey_11);
          } else {
            _tmpDeliveryStatusCollection = null;
          }
          final ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatus;
          if (_tmpDeliveryStatusCollection == null) {
            _tmpDeliveryStatus = new ArrayList<VoucherDeliveryStatus>();
          } else {
            _tmpDeliveryStatus = _tmpDeliveryStatusCollection;
          }
          final Voucher _item_1 = new Voucher(_tmpHash,_tmpDeliveryId,_tmpProductId,_tmpVariantId,_tmpOrderId,_tmpTitle,_tmpVariantName,_tmpUrl,_tmpPdfUrl,_tmpStartTime,_tmpExpirationTime,_tmpPurchaseTime,_tmpUsedTime,_tmpCanceledTime,_tmpRefundedTime,_tmpModifiedTime,_tmpCustomerApply,_tmpPartnerProfileId,_tmpIsGift,_tmpIsHidden,_tmpRating,_tmpIsRatingAllowed,_tmpDetail,_tmpCode,_tmpReservation,_tmpGoods3rdDelivery,_tmpImageId,_tmpType,_tmpVoucherType,_tmpImages,_tmpDeliveryStatus,_tmpSharing,_tmpVoucherGiftWrapping,_tmpIsOwner);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
