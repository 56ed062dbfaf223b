package cz.zalvidor.services.firebase.indexing

import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions

import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.other.DeeplinkType

import cz.zalvidor.core.R
import app.util.DeeplinkParser

object VoucherIndexing {

    /**
     * A single metadata builder is shared by every voucher indexable and marks each entry as
     * usable offline.
     */
    private val metadata = Indexable.Metadata.Builder().apply { setWorksOffline(true) }

    fun viewAction(productName: String, variantName: String, hash: String) =
        Actions.newView(
            label(productName, variantName),
            url(hash)
        )

    /**
     * The deep link is built from the voucher hash, so two vouchers with the same hash map to one
     * URL.
     */
    fun buildIndexable(voucher: Voucher): Indexable {
        return Indexable.Builder("Voucher")
            .setName(label(voucher.title, voucher.variantName))
            .setUrl(url(voucher.hash))
            .setKeywords(
                App.getString(R.string.deep_link_voucher),
                voucher.title,
                voucher.variantName
            )
            .setMetadata(metadata)
            .build()
    }

    private fun label(productName: String, variantName: String) =
        App.getString(R.string.app_indexing_voucher_label, productName, variantName)

    /**
     * AppIndexingWorker removes inactive vouchers by this same URL form, so the two must stay in
     * agreement.
     */
    private fun url(hash: String) = DeeplinkParser.buildUrl(DeeplinkType.VOUCHER, hash)
}
