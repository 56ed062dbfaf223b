package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.t.b;
import androidx.room.t.e_2;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.Image;
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment;

import e.e.d;

import java.util.ArrayList;
import java.util.Set;

public final class VouchersDao_Impl extends VouchersDao {
  private final j_2 __db;

  private void __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(
      final e.e.a<String, ArrayList<Address>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      e.e.a<String, ArrayList<Address>> _tmpInnerMap = new e.e.a<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.b(_mapIndex), _map.d(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
          _tmpInnerMap = new e.e.a<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("SELECT `id`,`name`,`company`,`street`,`city`,`cityPart`,`zipCode`,`countryIso`,`countryName`,`parentId` FROM `addresses` WHERE `parentId` IN (");
    final int _inputSize = _keySet.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _stmt = m_2.b(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.t.c.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b.a(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = b.a(_cursor, "id");
      final int _cursorIndexOfName = b.a(_cursor, "name");
      final int _cursorIndexOfCompany = b.a(_cursor, "company");
      final int _cursorIndexOfStreet = b.a(_cursor, "street");
      final int _cursorIndexOfCity = b.a(_cursor, "city");
      final int _cursorIndexOfCityPart = b.a(_cursor, "cityPart");
      final int _cursorIndexOfZipCode = b.a(_cursor, "zipCode");
      final int _cursorIndexOfCountryIso = b.a(_cursor, "countryIso");
      final int _cursorIndexOfCountryName = b.a(_cursor, "countryName");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Address> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Address _item_1;
          final Long _tmpId;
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
          _item_1 = new Address(_tmpId,_tmpName,_tmpCompany,_tmpStreet,_tmpCity,_tmpCityPart,_tmpZipCode,_tmpCountryIso,_tmpCountryName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(
      final e.e.a<String, ArrayList<Image>> _map) {
    final Set<String> _keySet = _map.keySet();
    if (_keySet.isEmpty()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.size() > 999) {
      e.e.a<String, ArrayList<Image>> _tmpInnerMap = new e.e.a<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.b(_mapIndex), _map.d(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
          _tmpInnerMap = new e.e.a<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipimagesAsczZalvidorDomainDbRoomResultsCommonImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("SELECT `url`,`width`,`height`,`colorLeft`,`colorRight`,`colorTop`,`colorBottom`,`description`,`isMain`,`parentId` FROM `images` WHERE `parentId` IN (");
    final int _inputSize = _keySet.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _stmt = m_2.b(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.t.c.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b.a(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUrl = b.a(_cursor, "url");
      final int _cursorIndexOfWidth = b.a(_cursor, "width");
      final int _cursorIndexOfHeight = b.a(_cursor, "height");
      final int _cursorIndexOfColorLeft = b.a(_cursor, "colorLeft");
      final int _cursorIndexOfColorRight = b.a(_cursor, "colorRight");
      final int _cursorIndexOfColorTop = b.a(_cursor, "colorTop");
      final int _cursorIndexOfColorBottom = b.a(_cursor, "colorBottom");
      final int _cursorIndexOfDescription = b.a(_cursor, "description");
      final int _cursorIndexOfIsMain = b.a(_cursor, "isMain");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
          if (_cursorIndexOfIsMain == -1) {
            _tmpIsMain = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
          }
          _item_1 = new Image(_tmpUrl,_tmpWidth,_tmpHeight,_tmpColorLeft,_tmpColorRight,_tmpColorTop,_tmpColorBottom,_tmpDescription,_tmpIsMain);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(
      final d<ArrayList<PremiseContact>> _map) {
    if (_map.b()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.c() > 999) {
      d<ArrayList<PremiseContact>> _tmpInnerMap = new d<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.c();
      while (_mapIndex < _limit) {
        _tmpInnerMap.c(_map.a(_mapIndex), _map.c(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
          _tmpInnerMap = new d<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseContactsAsczZalvidorDomainDbRoomEntitiesCommonPremisesPremiseContact(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("SELECT `premiseId`,`name`,`email`,`web`,`phone` FROM `premise_contacts` WHERE `premiseId` IN (");
    final int _inputSize = _map.c();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _stmt = m_2.b(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.c(); i++) {
      final long _item = _map.a(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.t.c.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b.a(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = b.a(_cursor, "premiseId");
      final int _cursorIndexOfName = b.a(_cursor, "name");
      final int _cursorIndexOfEmail = b.a(_cursor, "email");
      final int _cursorIndexOfWeb = b.a(_cursor, "web");
      final int _cursorIndexOfPhone = b.a(_cursor, "phone");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseContact> _tmpRelation = _map.c(_tmpKey);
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
            if (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getLong(_cursorIndexOfPhone);
            }
            _item_1 = new PremiseContact(_tmpPremiseId,_tmpName,_tmpEmail,_tmpWeb,_tmpPhone);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(
      final d<ArrayList<PremiseEquipment>> _map) {
    if (_map.b()) {
      return;
    }
    // SQLite allows at most 999 bind parameters, so larger maps are fetched in batches.
    if (_map.c() > 999) {
      d<ArrayList<PremiseEquipment>> _tmpInnerMap = new d<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.c();
      while (_mapIndex < _limit) {
        _tmpInnerMap.c(_map.a(_mapIndex), _map.c(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
          _tmpInnerMap = new d<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippremiseEquipmentAsczZalvidorDomainDbRoomResultsCommonPremisesPremiseEquipment(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("SELECT `premiseId`,`type`,`label` FROM `premise_equipment` WHERE `premiseId` IN (");
    final int _inputSize = _map.c();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final m_2 _stmt = m_2.b(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.c(); i++) {
      final long _item = _map.a(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.t.c.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b.a(_cursor, "premiseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPremiseId = b.a(_cursor, "premiseId");
      final int _cursorIndexOfType = b.a(_cursor, "type");
      final int _cursorIndexOfLabel = b.a(_cursor, "label");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PremiseEquipment> _tmpRelation = _map.c(_tmpKey);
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
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
