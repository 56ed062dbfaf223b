/*
 * Shows a voucher's reservation, formatting its start and end with or without the time, and hides
 * itself when setData gets null.
 */
package cz.zalvidor.ui.views.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import cz.zalvidor.domain.db_room.results.vouchers.VoucherReservation
import cz.zalvidor.extensions.setupWithValue

/**
 * The reservation made with a voucher: its term (with the time when it has one), the premise and the note;
 * hidden when the voucher has none.
 */
class VoucherReservationView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.view_voucher_reservation, this)
    }

    fun setData(reservation: VoucherReservation?) {
        // The view hides on null and is shown again on the next reservation, so it can be reused
        // for another voucher.
        if (reservation == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val start = reservation.start
        val end = reservation.end
        // With both a start and an end, the two dates are joined as "start - end". With only one
        // of them, that date stands alone. With neither, an empty string is passed on. isWithTime
        // makes every date use formatDateTime instead of formatDate.
        val term = listOfNotNull(start, end).joinToString(" - ") { if (reservation.isWithTime) it.formatDateTime() else it.formatDate() }
        findViewById<TextView>(ViewIds.txtReservationDate).setupWithValue(term)
        findViewById<TextView>(ViewIds.txtPremiseName).setupWithValue(reservation.premise?.name)
        findViewById<TextView>(ViewIds.txtNote).setupWithValue(reservation.note)
    }
}
