package cz.zalvidor.ui.views.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cz.zalvidor.R

/**
 * The voucher's picture in VoucherApplyFragment with its code beside it ([qRContainer]); while the voucher is
 * applied ([showUsedState]) the code goes and a loader shows over the picture ([usedImageContainer]), then the
 * result: applied, applied before, or failed.
 */
class VoucherImageView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        inflate(context, R.layout.view_voucher_image, this)
    }

    val mainImageView: ImageView
        get() = findViewById(R.id.imgMainImage)

    val qRContainer: View
        get() = findViewById(R.id.containerQrCode)

    val usedImageContainer: View
        get() = findViewById(R.id.containerUsedImage)

    fun setQRCode(code: String) {
        findViewById<TextView>(R.id.txtQrCode).text = code
    }

    /**
     * Shows the loader with no icon; this also clears a result shown earlier.
     */
    fun showUsedState() {
        qRContainer.visibility = View.GONE
        usedImageContainer.visibility = View.VISIBLE
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.imgUsedState).visibility = View.GONE
    }

    fun showApplied() = showResult(R.drawable.ic_check_circle_full)

    fun showAlreadyApplied() = showResult(R.drawable.ic_check)

    fun showError() = showResult(R.drawable.ic_alert)

    private fun showResult(iconRes: Int) {
        // Starts from the used state, so the code is hidden and the container shown even when
        // showUsedState was not called first.
        showUsedState()
        // The loader then makes way for the result icon.
        findViewById<View>(R.id.progressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.imgUsedState).apply {
            setImageResource(iconRes)
            visibility = View.VISIBLE
        }
    }
}
