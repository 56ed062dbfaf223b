/*
 * Supplies the rows of a home-screen collection widget, one RemoteViews per stored voucher.
 * onCreate reads two per-widget preference values that decide whether gifted and reserved vouchers
 * join the always-queried unused ones, then loads the list synchronously. onDataSetChanged reloads
 * the list with the same flags. getCount and getViewAt read that shared list, and onDestroy clears
 * it with the context, so getCount then reports zero.
 */
package cz.zalvidor.ui.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import org.koin.core.KoinComponent

class VouchersListWidgetAdapter(private var context: Context?, private val mAppWidgetId: Int) : RemoteViewsService.RemoteViewsFactory, KoinComponent {
    private var dataset: List<Voucher>? = null

    private var showGifted = false
    private var showReservations = false

    /**
     * Looked up from Koin on first access, with no locking around the lazy initialization.
     */
    val dbInteractor: IDbRoomInteractor by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<IDbRoomInteractor>()
    }

    val appPreferences: IAppPreferencesInteractor by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<IAppPreferencesInteractor>()
    }

    private fun handleImage(views: RemoteViews, voucher: Voucher) {
        // The thumbnail is fetched synchronously; a null bitmap hides the image view.
        val b = ImageLoader.fromImage(voucher.mainImage).thumbnailBlocking(context)

        if (b == null) {
            views.setViewVisibility(ViewIds.img_main_image, View.GONE)
        } else {
            views.setViewVisibility(ViewIds.img_main_image, View.VISIBLE)
            views.setImageViewBitmap(ViewIds.img_main_image, b)
        }
    }

    private fun loadDataset() {
        // UNUSED is always queried; with both flags true the list becomes [UNUSED, GIFTED,
        // RESERVED].
        var typesToQuery = emptyList<VoucherType>() + VoucherType.UNUSED
        if (showGifted) {
            typesToQuery = typesToQuery + VoucherType.GIFTED
        }
        if (showReservations) {
            typesToQuery = typesToQuery + VoucherType.RESERVED
        }
        // blockingFirst holds the calling thread until the query stream emits its first result,
        // sorted by USAGE with no filter.
        dataset = dbInteractor.vouchersDao.getVouchers(typesToQuery, VoucherFilter.NONE, VoucherSort.USAGE).blockingFirst()
    }

    override fun getViewAt(i: Int): RemoteViews {
        val rv = RemoteViews(context?.packageName, LayoutIds.widget_item_voucher)
        // A null dataset gives a null voucher, so the row is built with empty fields.
        val voucher = dataset?.get(i)
        voucher?.run { handleImage(rv, voucher) }
        // Click
        val fillInIntent = Intent()
        // Merged into the widget's click template, carrying the voucher hash under ARG_VOUCHER.
        fillInIntent.putExtra("ARG_VOUCHER", voucher?.hash)
        rv.setOnClickFillInIntent(ViewIds.list_item, fillInIntent)
        // Fields
        val expDateText = if (voucher?.type == VoucherType.RESERVED) {
            val reservationEvent = voucher.reservation
            val date = reservationEvent?.start
            val dateString = if (reservationEvent?.isWithTime == true) date?.formatDateTime() else date?.formatDate()
            context?.getString(StringIds2.voucher_detail_reservation_event_title, dateString) ?: ""
        } else {
            context?.getString(StringIds2.widget_voucher_expiry_date, voucher?.expirationTime?.formatDate()) ?: ""
        }
        rv.setTextViewText(ViewIds.txt_expiration_date, expDateText)
        rv.setTextViewText(ViewIds.txt_product_name, voucher?.title)
        // Hides the variant line when variantName is null or empty.
        if (TextUtils.isEmpty(voucher?.variantName)) {
            rv.setViewVisibility(ViewIds.txt_variant_name, View.GONE)
        } else {
            rv.setTextViewText(ViewIds.txt_variant_name, voucher?.variantName)
            rv.setViewVisibility(ViewIds.txt_variant_name, View.VISIBLE)
        }
        return rv
    }

    override fun getCount(): Int {
        return if (dataset == null) 0 else dataset!!.size
    }

    override fun onCreate() {
        // The flags must be set before loadDataset runs; onDataSetChanged does not re-read them.
        showGifted = appPreferences.isIndexSelected(mAppWidgetId)
        showReservations = appPreferences.hasFlag(mAppWidgetId)
        loadDataset()
    }

    override fun onDataSetChanged() {
        loadDataset()
    }

    override fun onDestroy() {
        context = null
        dataset = null
    }

    /**
     * Positions serve as IDs even though hasStableIds reports true.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }
}
