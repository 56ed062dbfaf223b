/*
 * Opens DetailProductActivity for a stored deep-link URI; the id is parsed only when invoked, so
 * any parse failure shows up then, and DEEPLINK_DETAIL_PRODUCT is passed as the source screen.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.net.Uri
import app.util.DeeplinkParser
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity

internal class OpenProductDetailAction(private val activity: Activity, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        DetailProductActivity.start(
            activity,
            DeeplinkParser.parseProductDetailId(uri), true, SourceScreen.DEEPLINK_DETAIL_PRODUCT
        )
    }
}
