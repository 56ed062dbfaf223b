package cz.zalvidor.domain.db_room.dao.defaultDb;

import androidx.room.c;
import androidx.room.j_2;
import androidx.room.q;

import cz.zalvidor.domain.db_room.entities.common.AddressDB;
import cz.zalvidor.domain.db_room.entities.common.ImageDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB;
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB;
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB;
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB;
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem;
import e.t.a.f_2;
import java.util.List;

public final class VouchersDao_Impl extends VouchersDao {
  private final j_2 __db;

  private final c<ImageDB> __insertionAdapterOfImageDB;

  private final c<AddressDB> __insertionAdapterOfAddressDB;

  private final c<PremiseDB> __insertionAdapterOfPremiseDB;

  private final c<PremiseHoursDB> __insertionAdapterOfPremiseHoursDB;

  private final c<PremiseEquipmentDB> __insertionAdapterOfPremiseEquipmentDB;

  private final c<PremiseContactDB> __insertionAdapterOfPremiseContactDB;

  private final c<VoucherDB> __insertionAdapterOfVoucherDB;

  private final c<VoucherSyncDB> __insertionAdapterOfVoucherSyncDB;

  private final c<VoucherDeliveryDB> __insertionAdapterOfVoucherDeliveryDB;

  private final c<VoucherDeliveryStatusDB> __insertionAdapterOfVoucherDeliveryStatusDB;

  private final q __preparedStmtOfDeleteImages_1;

  private final q __preparedStmtOfDeleteAddress_1;

  private final q __preparedStmtOfDeletePremise_1;

  private final q __preparedStmtOfUpdateVoucherType;

  @Override
  public long insert(final ImageDB image) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfImageDB.insertAndReturnId(image);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  protected void insertDeliveryStatus(final List<VoucherDeliveryStatusDB> vouchersStatus) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVoucherDeliveryStatusDB.insert(vouchersStatus);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public List<Long> insertImages(final List<ImageDB> image) {
    __db.b();
    __db.c();
    try {
      List<Long> _result = __insertionAdapterOfImageDB.insertAndReturnIdsList(image);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void replace(List<VoucherDataItem> vouchers, boolean replace) {
    __db.c();
    try {
      super.replace(vouchers, replace);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public void setVouchersType() {
    __db.c();
    try {
      super.setVouchersType();
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  protected void updateVoucherType(String voucherIdent, String oldType, String newType) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfUpdateVoucherType.acquire();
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
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfUpdateVoucherType.release(_stmt);
    }
  }

  @Override
  public long insert(final AddressDB address) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfAddressDB.insertAndReturnId(address);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteImages(String voucherId, String customId) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteImages_1.acquire();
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
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteImages_1.release(_stmt);
    }
  }

  @Override
  public List<Long> insert(final List<AddressDB> addresses) {
    __db.b();
    __db.c();
    try {
      List<Long> _result = __insertionAdapterOfAddressDB.insertAndReturnIdsList(addresses);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteAddress(long addressId, String voucherId) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAddress_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, addressId);
    _argIndex = 2;
    if (voucherId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voucherId);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteAddress_1.release(_stmt);
    }
  }

  @Override
  public void deletePremise(String voucherId, String code) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteImages_1.acquire();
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
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeleteImages_1.release(_stmt);
    }
  }

  @Override
  public long insert(final PremiseDB premise) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfPremiseDB.insertAndReturnId(premise);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public long insert(final PremiseHoursDB premiseHour) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfPremiseHoursDB.insertAndReturnId(premiseHour);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void deletePremise(String code) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeletePremise_1.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.n();
    } finally {
      __db.f();
      __preparedStmtOfDeletePremise_1.release(_stmt);
    }
  }

  @Override
  public long insert(final PremiseEquipmentDB premiseEquipment) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfPremiseEquipmentDB.insertAndReturnId(premiseEquipment);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public long insert(final PremiseContactDB tmpPremiseContact) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfPremiseContactDB.insertAndReturnId(tmpPremiseContact);
      __db.n();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  protected void insert(VoucherDB vouchers) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVoucherDB.insert(vouchers);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  protected void insert(VoucherSyncDB vouchers) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVoucherSyncDB.insert(vouchers);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  protected void insert(VoucherDeliveryDB vouchers) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVoucherDeliveryDB.insert(vouchers);
      __db.n();
    } finally {
      __db.f();
    }
  }

  // Rethrows any throwable unchecked, bypassing checked-exception declarations.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
