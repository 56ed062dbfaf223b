/*
 * Keeps the on-device app index in step with the voucher table, run as a background worker. doWork
 * first submits the fortune wheel entry, then loads every voucher in an active state and pushes
 * one indexable per voucher. It then loads every voucher in an inactive state and removes their
 * deep links from the index. Both voucher steps block on the indexing task, so a failed update
 * stops the run before removal starts.
 */
package cz.zalvidor.services.firebase.indexing

import com.google.android.gms.tasks.Tasks
import com.google.firebase.appindexing.FirebaseAppIndex

import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.other.DeeplinkType
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType

import app.util.DeeplinkParser
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.services.workers.base.ABaseWorker

class AppIndexingWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {

    private val indexTitle = "app indexing"

    /**
     * Together with inactiveTypes, this decides whether a voucher is indexed or removed; a type in
     * neither list is left untouched.
     */
    private val activeTypes = listOf(
        VoucherType.UNUSED,
        VoucherType.GOODS,
        VoucherType.GIFTED,
        VoucherType.RESERVED,
        VoucherType.GIFTED_RESERVED
    )

    private val inactiveTypes = listOf(
        VoucherType.CANCELED,
        VoucherType.HIDDEN,
        VoucherType.EXPIRED,
        VoucherType.USED,
        VoucherType.USED_GOODS,
        VoucherType.REFUNDED,
        VoucherType.UNKNOWN
    )

    override val name: String
        get() = indexTitle

    override fun doWork() {
        // This call returns without waiting for its update task to finish.
        ValvaTroIndexing.indexValvaTro()
        indexActiveVouchers()
        removeInactiveVouchers()
    }

    private fun loadVouchers(types: List<VoucherType>): List<Voucher> {
        // blockingFirst(emptyList()) waits for the first emission and yields an empty list if the
        // stream completes without one.
        return db.vouchersDao().getVouchers(
            types,
            VoucherFilter.NONE,
            VoucherSort.DEFAULT
        ).blockingFirst(emptyList())
    }

    private fun indexActiveVouchers() {
        // The spread turns the mapped list into the vararg the update call takes; Tasks.await
        // throws if the task fails.
        Tasks.await(
            FirebaseAppIndex.getInstance().update(
                *loadVouchers(activeTypes).map { VoucherIndexing.buildIndexable(it) }.toTypedArray()
            )
        )
    }

    private fun removeInactiveVouchers() {
        // These URLs must match the ones VoucherIndexing builds, because removal is keyed by URL.
        val deepLinks = loadVouchers(inactiveTypes).map {
            DeeplinkParser.buildUrl(
                DeeplinkType.VOUCHER,
                it.hash
            )
        }
        Tasks.await(FirebaseAppIndex.getInstance().remove(*deepLinks.toTypedArray()))
    }
}
