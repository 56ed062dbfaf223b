package cz.zalvidor.domain.db_room.dao.defaultDb;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.n_2;
import androidx.room.t.b;
import cz.zalvidor.domain.db_room.results.common.Address;
import cz.zalvidor.domain.db_room.results.common.premises.Premise;
import cz.zalvidor.domain.db_room.results.vouchers.Voucher;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery;
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus;

import e.e.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType", "RedundantSuppression"})
public final class VouchersDao_Impl extends VouchersDao {
  private final j_2 __db;

  @Override
  public k.d.f_2<List<VoucherDelivery>> getDeliveriesGoods3rd() {
    final String _sql = "\n"
            + "        SELECT voucher_deliveries.*\n"
            + "        FROM voucher_deliveries\n"
            + "        INNER JOIN vouchers ON voucher_deliveries.id = vouchers.deliveryId\n"
            + "        WHERE vouchers.typeIgnoreHidden = \"goods\"\n"
            + "        GROUP BY voucher_deliveries.id\n"
            + "        ORDER BY vouchers.expectedDeliveryDate ASC\n"
            + "    ";
    final m_2 _statement = m_2.b(_sql, 0);
    return n_2.a(__db, true, new String[]{"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers","voucher_deliveries"}, new Callable<List<VoucherDelivery>>() {
      @Override
      public List<VoucherDelivery> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = androidx.room.t.c.a(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = b.b(_cursor, "id");
            final int _cursorIndexOfName = b.b(_cursor, "name");
            final int _cursorIndexOfType = b.b(_cursor, "type");
            final int _cursorIndexOfBillingAddressId = b.b(_cursor, "billingAddressId");
            final int _cursorIndexOfPremiseId = b.b(_cursor, "premiseId");
            final d<ArrayList<Voucher>> _collectionVouchers = new d<ArrayList<Voucher>>();
            final e.e.a<String, ArrayList<Premise>> _collectionPremises = new e.e.a<String, ArrayList<Premise>>();
            final e.e.a<String, ArrayList<Address>> _collectionBillingAddress = new e.e.a<String, ArrayList<Address>>();
            final d<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new d<ArrayList<VoucherDeliveryStatus>>();
            // First pass: collect relation keys so the related rows can be fetched in bulk.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Voucher> _tmpVouchersCollection = _collectionVouchers.c(_tmpKey);
              if (_tmpVouchersCollection == null) {
                _tmpVouchersCollection = new ArrayList<Voucher>();
                _collectionVouchers.c(_tmpKey, _tmpVouchersCollection);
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
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusesCollection = _collectionVoucherDeliveryStatus.c(_tmpKey_3);
              if (_tmpDeliveryStatusesCollection == null) {
                _tmpDeliveryStatusesCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionVoucherDeliveryStatus.c(_tmpKey_3, _tmpDeliveryStatusesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_collectionVouchers);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionBillingAddress);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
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
              ArrayList<Voucher> _tmpVouchersCollection_1 = _collectionVouchers.c(_cursor.getLong(_cursorIndexOfId));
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
              ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.c(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVoucherDeliveryStatusCollection == null) {
                _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
              }
              _item = new VoucherDelivery(_tmpId,_tmpName,_tmpType,_tmpBillingAddressId,_tmpPremiseId,_tmpVouchersCollection_1,_tmpPremisesCollection_1,_tmpBillingAddressCollection,_tmpVoucherDeliveryStatusCollection);
              _result.add(_item);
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

  @Override
  public k.d.f_2<VoucherDelivery> getDelivery(final long deliveryId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM voucher_deliveries\n"
            + "        WHERE id = ?\n"
            + "    ";
    final m_2 _statement = m_2.b(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryId);
    return n_2.a(__db, true, new String[]{"images","voucher_delivery_status","premise_contacts","premise_equipment","premise_hours","addresses","premises","vouchers","voucher_deliveries"}, new Callable<VoucherDelivery>() {
      @Override
      public VoucherDelivery call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = androidx.room.t.c.a(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = b.b(_cursor, "id");
            final int _cursorIndexOfName = b.b(_cursor, "name");
            final int _cursorIndexOfType = b.b(_cursor, "type");
            final int _cursorIndexOfBillingAddressId = b.b(_cursor, "billingAddressId");
            final int _cursorIndexOfPremiseId = b.b(_cursor, "premiseId");
            final d<ArrayList<Voucher>> _collectionVouchers = new d<ArrayList<Voucher>>();
            final e.e.a<String, ArrayList<Premise>> _collectionPremises = new e.e.a<String, ArrayList<Premise>>();
            final e.e.a<String, ArrayList<Address>> _collectionBillingAddress = new e.e.a<String, ArrayList<Address>>();
            final d<ArrayList<VoucherDeliveryStatus>> _collectionVoucherDeliveryStatus = new d<ArrayList<VoucherDeliveryStatus>>();
            // First pass: collect relation keys so the related rows can be fetched in bulk.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<Voucher> _tmpVouchersCollection = _collectionVouchers.c(_tmpKey);
              if (_tmpVouchersCollection == null) {
                _tmpVouchersCollection = new ArrayList<Voucher>();
                _collectionVouchers.c(_tmpKey, _tmpVouchersCollection);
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
              ArrayList<VoucherDeliveryStatus> _tmpDeliveryStatusesCollection = _collectionVoucherDeliveryStatus.c(_tmpKey_3);
              if (_tmpDeliveryStatusesCollection == null) {
                _tmpDeliveryStatusesCollection = new ArrayList<VoucherDeliveryStatus>();
                _collectionVoucherDeliveryStatus.c(_tmpKey_3, _tmpDeliveryStatusesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipvouchersAsczZalvidorDomainDbRoomResultsVouchersVoucher(_collectionVouchers);
            __fetchRelationshippremisesAsczZalvidorDomainDbRoomResultsCommonPremisesPremise(_collectionPremises);
            __fetchRelationshipaddressesAsczZalvidorDomainDbRoomResultsCommonAddress(_collectionBillingAddress);
            __fetchRelationshipvoucherDeliveryStatusAsczZalvidorDomainDbRoomResultsVouchersDeliveryVoucherDeliveryStatus(_collectionVoucherDeliveryStatus);
            final VoucherDelivery _result;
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
              ArrayList<Voucher> _tmpVouchersCollection_1 = _collectionVouchers.c(_cursor.getLong(_cursorIndexOfId));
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
              ArrayList<VoucherDeliveryStatus> _tmpVoucherDeliveryStatusCollection = _collectionVoucherDeliveryStatus.c(_cursor.getLong(_cursorIndexOfId));
              if (_tmpVoucherDeliveryStatusCollection == null) {
                _tmpVoucherDeliveryStatusCollection = new ArrayList<VoucherDeliveryStatus>();
              }
              _result = new VoucherDelivery(_tmpId,_tmpName,_tmpType,_tmpBillingAddressId,_tmpPremiseId,_tmpVouchersCollection_1,_tmpPremisesCollection_1,_tmpBillingAddressCollection,_tmpVoucherDeliveryStatusCollection);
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

  @Override
  protected String getDeliveryBillingAddressId(final long deliveryId) {
    final String _sql = "\n"
            + "        SELECT billingAddressId\n"
            + "        FROM voucher_deliveries\n"
            + "        WHERE id = ?\n"
            + "    ";
    final m_2 _statement = m_2.b(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryId);
    __db.b();
    final Cursor _cursor = androidx.room.t.c.a(__db, _statement, false, null);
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
      _statement.b();
    }
  }

  @Override
  protected String getGoods3RdDeliveryAddressId(final String voucherHash) {
    final String _sql = "\n"
            + "        SELECT deliveryAddressId\n"
            + "        FROM vouchers\n"
            + "        WHERE hash = ?\n"
            + "    ";
    final m_2 _statement = m_2.b(_sql, 1);
    int _argIndex = 1;
    if (voucherHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherHash);
    }
    __db.b();
    final Cursor _cursor = androidx.room.t.c.a(__db, _statement, false, null);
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
      _statement.b();
    }
  }

}
