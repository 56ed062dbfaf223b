/*
 * Shows a payment gateway page in a WebView and reports the outcome to the caller as an activity
 * result. start launches it for a result, with the gateway address in an extra that onCreate
 * loads. Without that extra, the intent is parsed as a returning redirect. The WebView client ends
 * the flow on gateway-scheme URLs, keeps http pages in the view and hands other URLs to another
 * app. Success starts SyncService finalization and returns RESULT_OK, failure returns
 * RESULT_CANCELED, and both finish the activity.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import app.res.LayoutIds
import app.res.MenuIds
import app.res.StringIds2
import app.res.ViewIds
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.services.SyncService
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.shopping.GatewayUtils
import kotlinx.android.synthetic.main.activity_payment_webview.*

class PaymentWebViewActivity : ABaseActivity() {

    override val contentLayoutResId: Int = LayoutIds.activity_payment_webview

    override fun provideUpNavigationByActivity(): Boolean = true

    // Asks the user to confirm leaving. Confirming marks the payment failed and closes the
    // activity; declining only dismisses the dialog.
    private fun finishWithAlertDialog() {
        val dialog = MaterialDialog(this)
        dialog.message(StringIds2.shopping_gateway_dialog_description)
        dialog.positiveButton(StringIds2.shopping_gateway_dialog_yes) {
            setPaymentFailed()
        }
        dialog.negativeButton(StringIds2.shopping_gateway_dialog_no, click = DialogDismissListener.DISMISSER)
        dialog.show()
    }

    private fun refresh() {
        val url = viewWebView.url
        loadUrl(url)
    }

    private fun setPaymentFailed() {
        logWarning(this@PaymentWebViewActivity, "set payment failed")
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Only ACTION_VIEW intents carry a URI to parse. Any other action is just logged, and the
    // activity stays open.
    private fun handleReturningIntent(intent: Intent) {
        log(this, "handleReturningIntent ${intent}")
        if (Intent.ACTION_VIEW == intent.getAction()) {
            parseIntentUri(intent.getData())
            log(this, "intent is action view")
        } else {
            logError(this, "missing uri")
        }
    }

    private fun loadUrl(url: String) {
        viewWebView.loadUrl(url)
    }

    // Back first steps through the WebView history. Only when there is nothing left to go back to
    // does it offer to abandon the payment.
    override fun onBackPressed() {
        if (viewWebView.canGoBack()) {
            viewWebView.goBack()
        } else {
            finishWithAlertDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("ARG_GATE_WAY_URL")) {
            checkExtras(arrayOf("ARG_GATE_WAY_URL"))

            setupWebView(viewWebView)
            loadUrl(intent.getStringExtra("ARG_GATE_WAY_URL"))
        } else {
            handleReturningIntent(getIntent())
        }
    }

    // JavaScript is enabled for the gateway page, and saving form data is turned off.
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        with(webView) {
            with(settings) {
                javaScriptEnabled = true
                saveFormData = false
            }
            webViewClient = MyWebViewClient()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_payment_web_view, menu)
        return super.onCreateOptionsMenu(menu)

    }

    // A new intent delivered to this running instance is parsed the same way as a returning intent
    // in onCreate.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        log(this, "onNewIntent: $intent")
        handleReturningIntent(intent)
    }

    // The up arrow always asks for confirmation. Unlike back, it skips the WebView history.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithAlertDialog()
                return true
            }
            ViewIds.menu_refresh -> {
                refresh()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Payment finalization for the order is started through SyncService before RESULT_OK is
    // returned to the caller.
    private fun setPaymentSuccess(orderId: Long) {
        log(this@PaymentWebViewActivity, "set payment success with orderId: $orderId")
        SyncService.startPaymentFinalize(baseContext, orderId)
        setResult(Activity.RESULT_OK)
        finish()
    }

    // A null URI is only logged. Otherwise GatewayUtils judges success from the URI string and
    // supplies the order id, and anything not judged a success counts as a failure.
    private fun parseIntentUri(uri: Uri?) {
        if (uri == null) {
            logWarning(this, "uri is null")
            return
        }
        log(this, "parseIntentUri: $uri")

        val uriStr = uri.toString()
        if (GatewayUtils.isPaymentSuccess(uriStr)) {
            setPaymentSuccess(GatewayUtils.getOrderId(uriStr))
        } else {
            setPaymentFailed()
        }
    }

    private inner class MyWebViewClient : WebViewClient() {

        /**
         * Returns true for every URL, so the WebView never navigates on its own and each branch
         * chooses what happens. The gateway prefix is tested before http, so a matching URL always
         * ends the flow even if it starts with http.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            log(this, "shouldOverrideUrlLoading ${url}")
            when {
                url.startsWith(GatewayUtils.urlStart) -> handleCustomScheme(url)
                url.startsWith("http") -> loadGatewayPage(url)
                else -> openInExternalApp(url)
            }
            return true
        }

        private fun handleCustomScheme(url: String) {
            log(this, "process redirect with custom scheme")
            // The page is replaced with a blank one before the outcome finishes the activity.
            viewWebView.loadUrl("about:blank")
            if (GatewayUtils.isPaymentSuccess(url)) {
                setPaymentSuccess(GatewayUtils.getOrderId(url))
            } else {
                setPaymentFailed()
            }
        }

        private fun loadGatewayPage(url: String) {
            log(this, "load gateway url")
            loadUrl(url)
        }

        private fun openInExternalApp(url: String) {
            log(this, "redirect to another app")
            // If the URL cannot be parsed or no app can open it, the payment is marked failed and
            // the activity closes.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                logError(this, "processDeeplink", e)
                setPaymentFailed()
            }
        }
    }

    companion object {

        private val TAG = PaymentWebViewActivity::class.java.simpleName

        fun start(activity: Activity, gateWayUrl: String) {
            val starter = Intent(activity, PaymentWebViewActivity::class.java)
            with(starter) {
                putExtra("ARG_GATE_WAY_URL", gateWayUrl)
            }
            // request code under which the payment result is delivered
            activity.startActivityForResult(starter, 7)
        }
    }

    // Shared callback for the confirmation dialog's negative button that only dismisses the
    // dialog.
    private class DialogDismissListener : Function1<MaterialDialog, Unit> {
        private fun dismissDialog(dialog: MaterialDialog) {
            dialog.dismiss()
        }

        override fun invoke(dialog: MaterialDialog) {
            dismissDialog(dialog)
        }

        companion object {
            val DISMISSER = DialogDismissListener()
        }

    }
}
