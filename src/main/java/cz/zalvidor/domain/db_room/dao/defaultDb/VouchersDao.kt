/*
 * Room DAO that stores vouchers from the network feed together with their deliveries, delivery
 * status logs, addresses, images, premises and a sync queue, and reads them back as Flowable
 * streams. replace() removes each incoming voucher's stored rows, reinserts them from
 * VoucherDataItem and then recomputes the stored type columns, all in one transaction. The
 * getVouchers overloads build a raw query that filters on those type columns, so the type update
 * has to run after the inserts. Deletion of related images, premises and addresses goes through
 * the ImageMethods and PremiseMethods helpers.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import cz.zalvidor.domain.db_room.dao.base.ImageMethods
import cz.zalvidor.domain.db_room.dao.base.PremiseMethods
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSyncDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem
import cz.zalvidor.utils.debug.log
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Flowable

@Dao
abstract class VouchersDao : ImageMethods, PremiseMethods {

    /**
     * With IGNORE, an existing row with the same key is kept and the new one is silently dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(voucher: VoucherDB)

    /**
     * Paired with update() in replaceInternal, this acts as an upsert: a new delivery is inserted,
     * and an existing one is overwritten by the update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(delivery: VoucherDeliveryDB)

    @Update
    protected abstract fun update(delivery: VoucherDeliveryDB)

    /**
     * Status log entries that collide with existing rows are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertDeliveryStatus(status: List<VoucherDeliveryStatusDB>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(sync: VoucherSyncDB)

    /**
     * Addresses are matched by voucher hash as parentId, and LIMIT 1 returns a single row even
     * when several addresses match.
     */
    @Query(
        "SELECT delivery.*, voucher.hash as voucherHash, addressV.* " +
            "FROM delivery " +
            "LEFT JOIN voucher ON delivery.id == voucher.deliveryId " +
            "LEFT JOIN addressV ON voucherHash == addressV.parentId " +
            "WHERE delivery.id == :deliveryId " +
            "LIMIT 1"
    )
    abstract fun getDelivery(deliveryId: Long): Flowable<VoucherDelivery>

    /**
     * Here the address parentId is compared with the delivery id, not a voucher hash; null when no
     * row matches.
     */
    @Query(
        "SELECT addressV.id " +
            "FROM addressV " +
            "WHERE addressV.parentId == :deliveryId " +
            "LIMIT 1"
    )
    protected abstract fun getDeliveryBillingAddressId(deliveryId: Long): String?

    @Query("SELECT * from vouchers WHERE hash == :hash")
    abstract fun getVoucher(hash: String): Flowable<Voucher>

    /**
     * Only VoucherDB is observed, so the stream re-emits on changes to the vouchers table but not
     * on changes to joined tables.
     */
    @RawQuery(observedEntities = [VoucherDB::class])
    abstract fun getVouchers(query: SupportSQLiteQuery): Flowable<List<Voucher>>

    /**
     * The voucherHash column is returned under the name hash so the rows map onto VoucherSyncDB.
     */
    @Query("SELECT voucherHash as hash, purchaseTime FROM voucherSync LIMIT :limit")
    abstract fun getVoucherSync(limit: Int): Flowable<List<VoucherSyncDB>>

    /**
     * Null when the voucher is absent or has no image.
     */
    @Query("SELECT imageId FROM vouchers WHERE hash == :hash")
    protected abstract fun getVoucherImageId(hash: String): String?

    @Query("SELECT delivery.*, voucher.hash as voucherHash, addressV.*, delivered, dispatched " +
        "FROM delivery " +
        "INNER JOIN voucher ON delivery.id = voucher.deliveryId " +
        "LEFT JOIN addressV ON voucherHash == addressV.parentId AND addressV.type == 'Goods3rdDelivery' " +
        "LEFT JOIN vouchers ON vouchers.hash = voucher.hash " +
        "ORDER BY dispatched DESC, delivered DESC")
    /**
     * The INNER JOIN keeps only deliveries linked to a voucher, and only 'Goods3rdDelivery'
     * addresses are attached. In SQLite, NULL dispatched or delivered values sort last under DESC.
     */
    abstract fun getDeliveriesGoods3rd(): Flowable<List<VoucherDelivery>>

    @Query("SELECT * FROM vouchers")
    protected abstract fun getAllVouchers(): List<Voucher>

    /**
     * Path: voucher hash, then voucher.deliveryId, then the address whose parentId is that
     * delivery id.
     */
    @Query("SELECT addressV.id FROM addressV " +
        "INNER JOIN voucher ON addressV.parentId == voucher.deliveryId " +
        "LEFT JOIN vouchers ON vouchers.hash = voucher.hash " +
        "WHERE vouchers.hash == :hash AND addressV.type == 'Goods3rdDelivery'")
    protected abstract fun getGoods3RdDeliveryAddressId(hash: String): String?

    @Query("UPDATE vouchers SET type = :type, typeIgnoreHidden = :typeIgnoreHidden WHERE hash == :hash")
    protected abstract fun updateVoucherType(hash: String, type: String, typeIgnoreHidden: String)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM voucherSync WHERE voucherHash in (:hashes)")
    abstract fun deleteVouchersSync(hashes: List<String>)

    @Query("DELETE FROM vouchers WHERE hash == :hash")
    protected abstract fun deleteVoucherDB(hash: String)

    @Query("DELETE FROM vouchers")
    protected abstract fun deleteAllVouchers()

    @Query("DELETE FROM delivery")
    protected abstract fun deleteAllDeliveries()

    @Query("DELETE FROM deliveryGoods3rd")
    protected abstract fun deleteAllStatus()

    /**
     * The image and address ids are read through the vouchers row, so they must be looked up
     * before deleteVoucherDB removes it. Otherwise the lookups return null and those rows stay
     * behind.
     */
    private fun deleteVoucher(hash: String) {
        getVoucherImageId(hash)?.let { id -> deleteImages(ImageTypeDb.VOUCHER, id) }
        getGoods3RdDeliveryAddressId(hash)?.let { id -> deleteAddress(AddressTypeDb.VOUCHER_GOODS_3RD_DELIVERY, id) }
        deletePremise(PremiseTypeDb.VOUCHER_VARIANT, hash)
        deletePremise(PremiseTypeDb.VOUCHER_RESERVATION, hash)
        deleteVoucherDB(hash)
    }

    open fun getVouchers(type: VoucherType, filter: VoucherFilter, sort: VoucherSort): Flowable<List<Voucher>> =
        getVouchers(
            listOf(type),
            filter = filter,
            sort = sort,
            includeHidden = when (type) {
                // Used and expired vouchers are matched on typeIgnoreHidden; every other type is
                // matched on type.
                VoucherType.USED, VoucherType.EXPIRED -> true
                else -> false
            },
        )

    // Builds the raw query: one "type = ?" condition per requested type, then the filter and the ordering
    open fun getVouchers(
        types: List<VoucherType>,
        filter: VoucherFilter,
        sort: VoucherSort,
        includeHidden: Boolean = false,
    ): Flowable<List<Voucher>> {
        // Example: types [A, B] without includeHidden fold to "WHERE ( type = ? OR type = ? ) ".
        // Each filter branch begins with AND, so it extends that WHERE. Since relation != '' is
        // false for NULL, NONE keeps owned vouchers and those with a non-empty relation.
        val query = "" +
            "\n                SELECT *" +
            "\n                FROM vouchers" +
            "\n                ${types.foldIndexed("") { index, where, _ ->
                val connection = if (index != 0) "OR" else "WHERE ("
                val checkField = when (includeHidden) {
                    false -> "type"
                    true -> "typeIgnoreHidden"
                }
                "$where$connection $checkField = ? " + if (index == types.lastIndex) ") " else ""
            }}" +
            "\n                ${when (filter) {
                VoucherFilter.NONE -> "" +
                    "\n                AND (isOwner = 1 OR relation != '')" +
                    "\n                "
                VoucherFilter.SHARED -> "" +
                    "\n                AND relation IS NOT NULL" +
                    "\n            "
                VoucherFilter.WITHOUT_RATING -> "" +
                    "\n                AND rating IS NULL" +
                    "\n                AND isRatingAllowed = 1" +
                    "\n                AND (isOwner = 1 OR relation != '')" +
                    "\n            "
            }}" +
            "\n                ${when (sort) {
                VoucherSort.DEFAULT, VoucherSort.PURCHASE -> "ORDER BY purchaseTime DESC"
                VoucherSort.USAGE -> "ORDER BY expirationTime ASC, purchaseTime DESC, hash ASC"
            }}" +
            "\n            "
        // Bind arguments follow the placeholder order, one type key per "?".
        val rawQuery = SimpleSQLiteQuery(query, types.map { it.key }.toTypedArray())
        log("getVouchers query ${rawQuery.sql}")
        // When USED is requested, every emission is re-sorted in memory by usedTime, which
        // replaces the SQL ORDER BY.
        return if (types.contains(VoucherType.USED)) {
            getVouchers(rawQuery).map(this::sortUsedVouchers)
        } else {
            getVouchers(rawQuery)
        }
    }

    /**
     * Runs as one transaction, so observers never see vouchers cleared while their images,
     * premises or addresses remain.
     */
    @Transaction
    open fun deleteVouchers() {
        deleteAllVouchers()
        deleteAllDeliveries()
        deleteAllStatus()
        deletePremise(PremiseTypeDb.VOUCHER_VARIANT)
        deletePremise(PremiseTypeDb.VOUCHER_RESERVATION)
        deletePremise(PremiseTypeDb.VOUCHER_DELIVERY)
        deleteImages(ImageTypeDb.VOUCHER)
        deleteAddresses(AddressTypeDb.VOUCHER_GOODS_3RD_DELIVERY)
        deleteAddresses(AddressTypeDb.VOUCHER_DELIVERY_BILLING)
    }

    /**
     * Types are recomputed inside the same transaction as the inserts, so queries on the type
     * columns never see freshly inserted rows with stale types.
     */
    @Transaction
    open fun replace(vouchers: List<VoucherDataItem>, addToSync: Boolean) {
        replaceInternal(vouchers, addToSync = addToSync)
        setVouchersTypeInternal()
    }

    protected open fun replaceInternal(vouchers: List<VoucherDataItem>, addToSync: Boolean) {
        vouchers.forEach { voucher ->
            val voucherHash = voucher.hash
            log("insert voucher $voucherHash")
            // Clears the old voucher row and its image, variant and reservation premises, and
            // 3rd-party address. Because inserts use IGNORE, the fresh rows below would otherwise
            // be skipped on conflict.
            deleteVoucher(voucherHash)
            voucher.delivery?.let { delivery ->
                delivery.createDeliveryDB().let { insert(it); update(it) }
                // Delivery premises are keyed by delivery id; variant and reservation premises
                // below are keyed by voucher hash.
                delivery.premises?.let { premises ->
                    insertPremises(PremiseTypeDb.VOUCHER_DELIVERY, premises, delivery.id)
                }
                delivery.createBillingAddressDB()?.let(::insert)
                // Status logs are keyed by delivery id and only exist for 3rd-party deliveries.
                voucher.goods3rdDelivery?.let {
                    it.createStatusLogsDB(delivery.id)?.let(::insertDeliveryStatus)
                }
                voucher.goods3rdDelivery?.let {
                    it.createDeliveryAddressDB(voucherHash)?.let(::insert)
                }
            }
            voucher.giftWrapping?.let {
                it.createAddressDB(voucherHash)?.let(::insert)
            }
            // Inserted after deleteVoucher, so no stale row blocks it under IGNORE.
            insert(voucher.createVoucherDB())
            voucher.createImageDB()?.let(::insert)
            voucher.detailVariantPremises?.let {
                insertPremises(PremiseTypeDb.VOUCHER_VARIANT, it, voucherHash)
            }
            voucher.reservationPremises?.let {
                insertPremises(PremiseTypeDb.VOUCHER_RESERVATION, it, voucherHash)
            }
            // Queued in voucherSync with its purchase time; getVoucherSync reads these back.
            if (addToSync) {
                insert(VoucherSyncDB(voucherHash, voucher.purchaseTime))
            }
        }
    }

    @Transaction
    open fun setVouchersType() {
        setVouchersTypeInternal()
    }

    // Stores the computed type of every voucher, both with and without hidden ones taken into account
    private fun setVouchersTypeInternal() {
        // Loads the whole table and updates rows one at a time. The false and true arguments of
        // getActualType fill type and typeIgnoreHidden respectively.
        val vouchers = getAllVouchers()
        vouchers.forEach { voucher ->
            updateVoucherType(
                voucher.hash,
                voucher.getActualType(false).key,
                voucher.getActualType(true).key,
            )
        }
    }

    /**
     * sortedByDescending is stable, so vouchers with equal usedTime keep their SQL order.
     */
    private fun sortUsedVouchers(vouchers: List<Voucher>): List<Voucher> = vouchers.sortedByDescending { it.usedTime }
}
