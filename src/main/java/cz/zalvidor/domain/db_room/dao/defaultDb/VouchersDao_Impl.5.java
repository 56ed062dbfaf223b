package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.n_2;
import androidx.room.q;
import androidx.room.t.b;
import androidx.room.t.e_2;
import cz.zalvidor.domain.db_room.results.common.Address;

import e.t.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VouchersDao_Impl extends VouchersDao {
  private final j_2 __db;

  private final q __preparedStmtOfDeleteImages;

  private final q __preparedStmtOfDeleteAddresses;

  private final q __preparedStmtOfDeleteAddress;

  private final q __preparedStmtOfDeletePremise;

  private final q __preparedStmtOfDeleteVoucherDB;

  private final q __preparedStmtOfDeleteAllVouchers;

  private final q __preparedStmtOfDeleteAllStatus;

  private final q __preparedStmtOfDeleteAllDeliveries;

  @Override
  public void deleteImages(final String typeDb) {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteImages.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  @Override
  public void deleteAddresses(final String typeDb) {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAddresses.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAddresses.release(_stmt);
    }
  }

  @Override
  public void deleteAddress(final String addressId, final String typeDb) {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAddress.acquire();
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
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  @Override
  public void deletePremise(final String premiseId, final String typeDb, final long recipientId) {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeletePremise.acquire();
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
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeletePremise.release(_stmt);
    }
  }

  @Override
  protected void deleteVoucherDB(final String typeDb) {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteVoucherDB.acquire();
    int _argIndex = 1;
    if (typeDb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeDb);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteVoucherDB.release(_stmt);
    }
  }

  @Override
  protected void deleteAllVouchers() {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAllVouchers.acquire();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAllVouchers.release(_stmt);
    }
  }

  @Override
  protected void deleteAllStatus() {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAllStatus.acquire();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAllStatus.release(_stmt);
    }
  }

  @Override
  protected void deleteAllDeliveries() {
    this.__db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAllDeliveries.acquire();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAllDeliveries.release(_stmt);
    }
  }

  @Override
  public void deleteVouchers() {
    __db.c();
    try {
      super.deleteVouchers();
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteVouchersSync(final List<String> hashes) {
    this.__db.b();
    final StringBuilder _stringBuilder = e_2.a();
    _stringBuilder.append("\n");
    _stringBuilder.append("        DELETE");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM vouchers_sync");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE hash IN(");
    // appends one bind placeholder per hash
    e_2.a(_stringBuilder, hashes.size());
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.a(_sql);
    int _argIndex = 1;
    for (String _item : hashes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public k.d.f_2<List<Address>> getAddresses(final String typeDb) {
    final String _sql = "\n"
            + "        SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName\n"
            + "        FROM addresses\n"
            + "        WHERE typeDb = ?\n"
            + "        ";
    final m_2 _statement = m_2.b(_sql, 1);
    int _argIndex = 1;
    if (typeDb == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeDb);
    }
    return n_2.a(__db, false, new String[]{"addresses"}, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        final Cursor _cursor = androidx.room.t.c.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfCompany = b.b(_cursor, "company");
          final int _cursorIndexOfStreet = b.b(_cursor, "street");
          final int _cursorIndexOfCity = b.b(_cursor, "city");
          final int _cursorIndexOfCityPart = b.b(_cursor, "cityPart");
          final int _cursorIndexOfZipCode = b.b(_cursor, "zipCode");
          final int _cursorIndexOfCountryIso = b.b(_cursor, "countryIso");
          final int _cursorIndexOfCountryName = b.b(_cursor, "countryName");
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            final Long _tmpId;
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

      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }
}
