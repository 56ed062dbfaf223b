package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.converter.ValueConverter;
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus;
import cz.zalvidor.utils.wrappers.DateWrapper;

import java.util.ArrayList;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VouchersDao_Impl extends VouchersDao {

  private final ValueConverter __roomConverters = new ValueConverter();

  private final RoomDatabase __db;

  private void __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(
      final LongSparseArray<ArrayList<PremiseHours>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(
      final ArrayMap<String, ArrayList<Premise>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
    _stringBuilder.append("SELECT `id`,`premiseId`,`type`,`name`,`latitude`,`longitude`,`openingHoursDescription`,`active`,`distance`,`addressId`,`accomodation_checkinSince`,`accomodation_checkinUntil`,`accomodation_checkout`,`parentId` FROM `premises` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      final LongSparseArray<ArrayList<PremiseContact>> _collectionpremiseContacts = new LongSparseArray<>();
      final LongSparseArray<ArrayList<PremiseEquipment>> _collectionpremiseEquipment = new LongSparseArray<>();
      final LongSparseArray<ArrayList<PremiseHours>> _collectionpremiseHours = new LongSparseArray<>();
      final ArrayMap<String, ArrayList<Address>> _collectionaddresses = new ArrayMap<>();
      while (_cursor.moveToNext()) {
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
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfAddressId);
        if (_collectionaddresses.get(_tmpKey_3) == null) {
          _collectionaddresses.put(_tmpKey_3, new ArrayList<Address>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_collectionpremiseContacts);
      __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_collectionpremiseEquipment);
      __fetchRelationshippremiseHoursAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseHours(_collectionpremiseHours);
      __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionaddresses);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_4 = _cursor.getString(_itemKeyIndex);
          final ArrayList<Premise> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final Premise _item_1;
            final Long _tmpId;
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
              _tmpActive = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
            }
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
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfAddressId);
            _tmpAddressesCollection = _collectionaddresses.get(_tmpKey_8);
            final ArrayList<Address> _tmpAddresses;
            if (_tmpAddressesCollection == null) {
              _tmpAddresses = new ArrayList<Address>();
            } else {
              _tmpAddresses = _tmpAddressesCollection;
            }
            _item_1 = new Premise(_tmpId,_tmpPremiseId_1,_tmpType,_tmpName,_tmpLatitude,_tmpLongitude,_tmpOpeningHoursDescription,_tmpActive,_tmpDistance,_tmpAddressId,_tmpAccomodation,_tmpContacts,_tmpEquipment,_tmpHours,_tmpAddresses);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(
      final LongSparseArray<ArrayList<VoucherDeliveryStatus>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so split in chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
