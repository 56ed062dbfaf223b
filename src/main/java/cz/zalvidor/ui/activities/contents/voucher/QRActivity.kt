/*
 * Shows a voucher code full screen. The start method puts the code in the intent and, when shared
 * views are given, runs a shared-element transition from them into this screen. The screen's two
 * text views then receive the code's machine-readable and human-readable forms.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.res.LayoutIds
import app.res.ViewIds
import cz.zalvidor.domain.db_room.results.vouchers.VoucherCode
import cz.zalvidor.ui.activities.ABaseActivity

/**
 * A voucher's code shown large (its machine-readable content and the text the user reads out), opened from the
 * voucher detail with its shared views.
 */
class QRActivity : ABaseActivity() {

    override val contentLayoutResId: Int = LayoutIds.activity_qr

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the code extra the screen closes before it touches its views.
        val code = intent.getParcelableExtra<VoucherCode>(ARG_CODE) ?: return finish()

        findViewById<TextView>(ViewIds.txtQrCode).text = code.machineReadable
        findViewById<TextView>(ViewIds.txtCode).text = code.humanReadable
    }

    companion object {
        private const val ARG_CODE = "arg-code"

        fun start(activity: Activity, code: VoucherCode, sharedViews: List<Pair<View, String>>) {
            val intent = Intent(activity, QRActivity::class.java).putExtra(ARG_CODE, code)
            // A scene transition needs at least one shared view; with none, the activity opens
            // without options.
            if (sharedViews.isNotEmpty()) {
                activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedViews.toTypedArray()).toBundle())
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
