package cz.zalvidor.domain.db_room.entities.vouchers

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A voucher stored by VouchersDao.replace with addToSync.
 */
@Entity(tableName = "vouchers_sync")
data class VoucherSyncDB(
    @PrimaryKey
    val hash: String,
    val purchaseTime: DateWrapper
)
