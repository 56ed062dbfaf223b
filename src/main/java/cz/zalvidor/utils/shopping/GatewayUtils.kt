package cz.zalvidor.utils.shopping

import android.net.Uri
import app.resources.AppStrings as StringRes
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.utils.debug.logError

object GatewayUtils {

    private const val RESULT_CODE_SUCCESS = "0"

    private val HOST = App.getString(StringRes.scheme)

    private val SCHEME = App.getString(StringRes.host)

    val urlStart: String
        get() = "$HOST://$SCHEME"

    fun isPaymentSuccess(url: String): Boolean {
        val uri = Uri.parse(url)
        val resultCode = uri.getQueryParameter(PARAM_RESULT_CODE)
        // A missing or blank resultCode fails quietly, without logging.
        if (resultCode.isNullOrBlank()) return false

        // Only the exact string "0" counts as success. Any other code is logged with the
        // resultMessage appended.
        if (uri.getQueryParameter(PARAM_RESULT_CODE) != RESULT_CODE_SUCCESS) {
            logError("payment failed" + getPaymentResultMessage(url))
            return false
        }

        val paymentStatus = uri.getQueryParameter(PARAM_PAYMENT_STATUS)
        if (paymentStatus.isNullOrBlank()) return false

        val paymentState = uri.getQueryParameter(PARAM_PAYMENT_STATUS)
        // Looks the status up by its key; an unknown key falls back to UNKNOWN.
        val paymentStateEnum = TransactionLifeCycle::class.java.enumConstants
            ?.firstOrNull { it.key == paymentState }
            ?: run {
                paymentState?.logError("enum creation error for $paymentState")
                null
            }
        // UNKNOWN never passes isSuccessPaymentStatus, so a status key that matches no entry
        // always fails.
        if (!isSuccessPaymentStatus(paymentStateEnum ?: TransactionLifeCycle.UNKNOWN)) {
            logError("paymentStatus $paymentState")
            return false
        }

        return true
    }

    private fun isSuccessPaymentStatus(paymentState: TransactionLifeCycle): Boolean {
        return when (paymentState) {
            // Pending asynchronous approval (7) is accepted along with confirmed (4) and charged
            // (8). Every other state fails.
            TransactionLifeCycle.CONFIRM, TransactionLifeCycle.WAITING_FOR_CHARGE, TransactionLifeCycle.CHARGED -> true
            else -> false
        }
    }

    /**
     * When resultMessage is absent or blank, this returns a placeholder text, so the log line
     * still says why.
     */
    fun getPaymentResultMessage(url: String): String? {
        val uri = Uri.parse(url)
        val resultMessage = uri.getQueryParameter(PARAM_RESULT_MESSAGE)
        return if (resultMessage.isNullOrBlank()) "query param $PARAM_RESULT_MESSAGE not found" else uri.getQueryParameter(PARAM_RESULT_MESSAGE)
    }

    /**
     * For ".../orders/1234" this returns 1234. A missing or non-numeric last segment gives 0.
     */
    fun getOrderId(url: String): Long {
        val uri = Uri.parse(url)
        return uri.lastPathSegment?.toLongOrNull() ?: 0
    }

    /**
     * Keys are compared as exact strings with the paymentStatus query value, so "07" or " 7" match
     * nothing.
     */
    enum class TransactionLifeCycle(override val key: String) : EnumKey {
        CREATED("1"), //Transakce připravena; nastavení proběhlo úspěšně a transakce je připravena ke spuštění platby.
        RUNNING("2"), //Transakce probíhá; proces platby pro tuto transakci právě běží.
        CANCELED("3"), //Transakce stornována; transakce byla stornována (např. kliknutí na tlačítko „zrušit platbu“) dříve než byla zahájena platba.
        CONFIRM("4"), //Transakce potvrzena; platební proces proběhl úspěšně a finální stav transakce je úspěch. Platba byla validně potvrzena zákazníkem/platební bránou.
        REVOKED("5"), //Transakce odvolána; proces autentizace objednávky (= potvrzení) byl úspěšně proveden, ale finální stav je odvolán. Prodejce musí zákazníkovi vrátit platbu.
        REJECTED("6"), //Transakce zamítnuta; nastala chyba, která způsobila zamítnutí platby.
        WAITING_FOR_CHARGE("7"), //Čeká na potvrzení; platba začala proces asynchronního schvalování. Po úspěšném potvrzení bude převedena do stavu CHARGED.
        CHARGED("8"), //Zaúčtováno; platba byla asynchronně ověřena a úspěšně zaúčtována. Platba je nyní kompletní a připsaná na účet prodejce.
        PROCESSING_RETURNING("9"), //Vrácení probíhá; platba byla vrácena zákazníkovi.
        RETURNED("10"), //Vráceno; platba byla vrácena zákazníkovi.
        /**
         * UNKNOWN is the fallback for unmatched keys in isPaymentSuccess.
         */
        UNKNOWN("UNKNOWN");

    }

    private const val PARAM_RESULT_CODE = "resultCode"
    private const val PARAM_RESULT_MESSAGE = "resultMessage"
    private const val PARAM_PAYMENT_STATUS = "paymentStatus"
}
