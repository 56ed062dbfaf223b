/*
 * Turns the error body of an HTTP response into the server's error code and a message the user can
 * read. Each member that needs the body parses it again through convertAppErrorResponse. That
 * function reads the text with NetworkUtils and maps it with one shared Gson into
 * AppErrorResponse, and a null body makes it throw. Codes are looked up in the companion's
 * appErrorInfos table. The table gives the local string, whether the code is logged as an error or
 * as a warning, and whether the server's friendlyMessage replaces the local text. The
 * "cannot-be-transferred" code builds its text from the response's data object, with a day count
 * in the right plural form.
 */
package cz.zalvidor.utils.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.responses.errors.AppErrorResponse
import cz.zalvidor.domain.network.responses.user.phone.CannotBeTransferredDataItem
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import app.res.StringIds
import app.resources.AppStrings as Strings
import okhttp3.ResponseBody

/**
 * Only stores the body, so building the object never fails. A null body fails only when a member
 * below parses it.
 */
class AppErrorUtils(private val appErrorBody: ResponseBody?) {

    /**
     * Parses the body on every read. When the body is empty or the parsed response has no code, it
     * logs and gives an empty string, so isAppErrorCode then matches only an empty errorCode.
     */
    private val appErrorCode: String
        get() = convertAppErrorResponse(appErrorBody)?.code ?: "".also { logError(message = "getAppErrorCode: is null") }

    private val cannotBeTransferredText: String
        get() {
            // Maps the response's data object onto CannotBeTransferredDataItem. When the body has
            // no data, getAppErrorRawData passes null, Gson returns null, and the shorter message
            // below is chosen.
            val cannotBeTransferredDataItem = gson.fromJson(
                getAppErrorRawData(),
                CannotBeTransferredDataItem::class.java
            )

            return if (cannotBeTransferredDataItem != null) {
                // For example, a transferDaysExpiration of 3 picks the plural form of
                // for_days_count for 3. That phrase then fills the placeholder of the days
                // message.
                val days: Int = cannotBeTransferredDataItem.transferDaysExpiration
                val transferForDays = App.getQuantityString(StringIds.for_days_count, days)
                App.getString(Strings.error_status_code_phone_cannot_be_transferred_days, transferForDays)
            } else {
                App.getString(Strings.error_status_code_phone_cannot_be_transferred)
            }
        }

    /**
     * Compares against the parsed code, so every call reads the body again. An empty body compares
     * as the empty string.
     */
    fun isAppErrorCode(errorCode: String): Boolean {
        return appErrorCode == errorCode
    }

    /**
     * Picks the text to show from three choices in turn: the local text from
     * getAppErrorUserMessage, then the server's friendlyMessage, then the generic not-implemented
     * string. The same generic string is returned when the body is empty.
     */
    val appErrorUserMessage: String
        get() {
            return convertAppErrorResponse(appErrorBody)?.let {
                val errorCode = it.code
                val errorMessage = it.message
                // The local text is resolved before logging. For "cannot-be-transferred" this
                // parses the body's data a second time.
                val resolvedMessage = getAppErrorUserMessage(errorCode, it.friendlyMessage)
                val logMessage = "app error code has happened code \"$errorCode\", message \"$errorMessage\""
                // Codes missing from appErrorInfos count as reportable, so an unknown code is
                // logged as an error. Known codes flagged false are logged only as a warning.
                if (isReportable(errorCode)) {
                    logError(message = logMessage)
                } else {
                    logWarning(message = logMessage)
                }
                // Example: an unknown code gets an empty local text, so a non-blank
                // friendlyMessage is shown. If friendlyMessage is also blank, the code is logged
                // again and the generic text is returned.
                resolvedMessage.takeIf { it.isNotBlank() }
                    ?: it.friendlyMessage.takeIf { it.isNotBlank() }
                    ?: run {
                        logError(message = "unknown app error code $errorCode ${it.message}")
                        App.getString(Strings.error_status_not_implemented)
                    }
            } ?: App.getString(Strings.error_status_not_implemented)
        }

    /**
     * Returns an empty string for codes the table does not hold. This lets appErrorUserMessage
     * fall back to the server's text instead of showing nothing.
     */
    fun getAppErrorUserMessage(errorCode: String, friendlyMessage: String): String {
        return when {
            // This check comes before the table lookup. The table's entry for this code therefore
            // only supplies its reportable flag, and the text always comes from
            // cannotBeTransferredText.
            errorCode == "cannot-be-transferred" -> cannotBeTransferredText
            // errors with a suppressed local message keep the server's message
            appErrorInfos[errorCode]?.suppressMessage == true -> friendlyMessage
            else -> appErrorInfos[errorCode]?.message.orEmpty()
        }
    }

    /**
     * Returns the data object of the parsed response, or null when the body is empty. The body is
     * parsed again on every call.
     */
    fun getAppErrorRawData(): JsonObject? {
        return convertAppErrorResponse(appErrorBody)?.data
    }

    // HTTP 422 marks an application error response
    fun isAppError(code: Int): Boolean {
        // Looks only at the HTTP status code and never touches the body, so it works even when the
        // body is null.
        return when (code) {
            422 -> true
            else -> false
        }
    }

    /**
     * Used only to choose the log level in appErrorUserMessage. It does not affect which message
     * is returned.
     */
    private fun isReportable(errorCode: String): Boolean {
        return appErrorInfos[errorCode]?.reportable ?: true
    }

    private fun convertAppErrorResponse(body: ResponseBody?): AppErrorResponse? {
        // A null body breaks a precondition. Every property and method that parses throws
        // IllegalArgumentException instead of falling back to the generic text.
        if (body == null) throw IllegalArgumentException("errorResponse is null")

        // The text is read again each time this function runs, because no parsed result is kept
        // between calls.
        val readResponseBody = NetworkUtils.readResponseBody(body)
        // Blank or null text skips Gson and is logged. Callers then receive null and use their own
        // fallbacks.
        return if (readResponseBody.isNullOrBlank().not()) {
            gson.fromJson(readResponseBody, AppErrorResponse::class.java)
        } else {
            logError(message = "AppErrorResponse has empty response")
            null
        }
    }

    /**
     * Describes one table entry. It holds a string resource id, whether the code is logged as an
     * error rather than a warning, and whether the server's friendlyMessage replaces the local
     * text.
     */
    private class AppError(private val messageResId: Int, val reportable: Boolean, val suppressMessage: Boolean = false) {

        /**
         * Calls App.getString on every read instead of once when the table is built. The text
         * therefore follows the resources in effect at the moment it is shown.
         */
        val message
            get() = App.getString(messageResId)
    }

    companion object {

        /**
         * One Gson instance is shared by every AppErrorUtils. It maps both the whole response and
         * its data object.
         */
        private val gson = Gson()

        /**
         * Keys are the error codes the server sends, matched exactly and case-sensitively. Entries
         * built with suppressMessage true, such as invalid-filter-data and fictional-product,
         * carry empty_string. Their user text comes only from the server's friendlyMessage, or the
         * generic string when that is blank.
         */
        private val appErrorInfos = mapOf(
            "access-token-already-exists" to AppError(Strings.error_status_code_access_token_already_exists, true),
            "email-not-found" to AppError(Strings.error_status_code_invalid_mail, false),
            "email-already-used" to AppError(Strings.error_status_code_email_already_used, false),
            "invalid-municipality-id" to AppError(Strings.error_status_code_invalid_municipality_id, false),

            "invalid-access-token" to AppError(Strings.error_status_code_invalid_access_token, false),
            "invalid-application-token" to AppError(Strings.error_status_code_invalid_application_token, false),
            "invalid-facebook-access-token" to AppError(Strings.error_status_code_invalid_facebook_access_token, false),
            "already-connected-with-facebook" to AppError(Strings.error_status_code_already_connected_with_facebook, false),
            "invalid-credentials" to AppError(Strings.error_status_code_invalid_credentials, false),
            "invalid-token" to AppError(Strings.error_status_code_2fa_invalid_token, false),
            "invalid-2fa-code" to AppError(Strings.error_status_code_2fa_invalid_code, false),
            "no-user-logged-in" to AppError(Strings.error_status_code_no_user_logged_in, false),
            "not-eman-token" to AppError(Strings.error_status_code_not_eman_token, false),
            "unable-create-user" to AppError(Strings.error_status_code_unable_create_user, true),
            "user-is-deleted" to AppError(Strings.error_status_code_invalid_mail, false),
            "invalid-otp-code" to AppError(Strings.error_status_code_invalid_otp_code, false),
            "expired-2fa-code" to AppError(Strings.error_status_code_expired_2fa_code, false),
            "municipality-already-removed" to AppError(Strings.error_status_code_municipality_already_removed, false),
            "abroad-position" to AppError(Strings.error_status_code_municipality_is_in_abroad, true),
            "municipality-not-found" to AppError(Strings.error_status_code_municipality_not_found, true),
            "voucher-not-found" to AppError(Strings.error_status_code_voucher_not_found, true),
            "customer-application-not-supported" to AppError(Strings.error_status_code_customer_application_not_supported, true),
            "premise-required" to AppError(Strings.error_status_code_premise_required, true),
            "voucher-not-started" to AppError(Strings.error_status_code_voucher_not_started, true),
            "voucher-not-paid" to AppError(Strings.error_status_code_voucher_not_paid, true),
            "voucher-canceled" to AppError(Strings.error_status_code_voucher_canceled, true),
            "voucher-refunded" to AppError(Strings.error_status_code_voucher_refunded, true),
            "voucher-not-applicable" to AppError(Strings.error_status_code_voucher_not_applicable, true),
            "voucher-not-valid" to AppError(Strings.error_status_code_voucher_not_valid, true),
            "voucher-rating-not-allowed" to AppError(Strings.error_status_code_voucher_rating_not_allowed, true),
            "voucher-already-rated" to AppError(Strings.error_status_code_voucher_already_rated, true),
            "voucher-not-refundable" to AppError(Strings.error_status_code_voucher_not_refundable, true),
            "rating-not-found" to AppError(Strings.error_status_code_rating_not_found, true),
            "image-already-added" to AppError(Strings.error_status_code_image_already_added, true),
            "unmarking-not-possible" to AppError(Strings.error_status_code_voucher_unmarking_not_possible, false),
            "order-delivery-not-found" to AppError(Strings.error_status_code_order_delivery_not_found, true),
            "not-goods-delivery" to AppError(Strings.error_status_code_not_goods_delivery, true),
            "invalid-delivery-state" to AppError(Strings.error_status_code_invalid_delivery_state, true),
            "mail-used" to AppError(Strings.error_status_code_mail_used, false),
            "offset-and-limit-exceeded" to AppError(Strings.error_status_code_offset_and_limit_exceeded, true),
            "category-not-found" to AppError(Strings.error_status_code_category_not_found, true),
            "invalid-category" to AppError(Strings.error_status_code_invalid_category, true),
            "empty-settings-not-allowed" to AppError(Strings.error_status_code_empty_settings_not_allowed, true),
            "product-not-found" to AppError(Strings.error_status_code_product_not_found, true),
            "partner-profile-not-found" to AppError(Strings.error_status_code_partner_profile_not_found, false),
            "invalid-filter-data" to AppError(Strings.empty_string, false, true),
            "user-banned" to AppError(Strings.error_status_code_user_banned, true),
            "goods-3rd-not-supported" to AppError(Strings.error_status_code_goods_3_rd_not_supported, true),
            "travel-terms-not-supported" to AppError(Strings.error_status_code_travel_terms_not_supported, true),
            "prices-not-equal" to AppError(Strings.error_status_code_prices_not_equal, false),
            "use-credits-method" to AppError(Strings.error_status_code_use_credits_method, true),
            "billing-information-forbidden" to AppError(Strings.error_status_code_billing_information_forbidden, true),
            "billing-information-required" to AppError(Strings.error_status_code_billing_information_required, true),
            "no-recurring-card" to AppError(Strings.error_status_code_no_recurring_card, true),
            "not-enough-credits" to AppError(Strings.error_status_code_not_enough_credits, true),
            "order-not-found" to AppError(Strings.error_status_code_order_not_found, true),
            "order-in-progress" to AppError(Strings.error_status_code_order_in_progress, false),
            "order-paid" to AppError(Strings.error_status_code_order_paid, false),
            "product-variant-not-available" to AppError(Strings.error_status_code_product_variant_not_available, false),
            "product-variant-not-found" to AppError(Strings.error_status_code_product_variant_not_found, true),
            "too-many-giftwrappings" to AppError(Strings.error_status_code_too_many_giftwrappings, true),
            "too-many-gifts" to AppError(Strings.error_status_code_too_many_gifts, true),
            "payment-not-successful" to AppError(Strings.error_status_code_payment_not_successful, false),
            "invalid-token" to AppError(Strings.error_status_code_invalid_token, true),
            "used-token" to AppError(Strings.error_status_code_used_token, true),
            "token-not-found" to AppError(Strings.error_status_code_token_not_found, true),
            "reservations-mismatch" to AppError(Strings.error_status_code_reservations_mismatch, true),
            "method-not-allowed" to AppError(Strings.error_status_code_method_not_allowed, true),
            "no-credits-usable" to AppError(Strings.error_status_code_no_credits_usable, true),
            "failed-gateway-response" to AppError(Strings.error_status_code_failed_gateway_response, true),
            "online-reservation-not-supported" to AppError(Strings.error_status_code_online_reservation_not_supported, true),
            "term-capacity-not-available" to AppError(Strings.error_status_code_term_capacity_not_available, false),
            "invalid-end-time" to AppError(Strings.error_status_code_invalid_end_time, true),
            "reservation-system-unavailable" to AppError(Strings.error_status_code_reservation_system_unavailable, false),

            "fictional-product" to AppError(Strings.empty_string, false, true),
            "partner-delivery-required" to AppError(Strings.error_status_code_partner_delivery_required, true),
            "delivery-required" to AppError(Strings.error_status_code_delivery_required, false),
            "delivery-address-required" to AppError(Strings.error_status_code_delivery_address_required, false),
            "delivery-premise-required" to AppError(Strings.error_status_code_delivery_premise_required, false),
            "open-voucher-not-supported" to AppError(Strings.error_status_code_open_voucher_not_supported, true),

            "invalid-dynamic-options" to AppError(Strings.error_status_code_invalid_dynamic_options, false),

            "card-gateway-maintenance" to AppError(Strings.error_status_code_card_gateway_maintenance, true),
            "order-already-paid" to AppError(Strings.error_status_code_order_already_paid, false),
            "order-canceled" to AppError(Strings.error_status_code_order_canceled, false),
            "payment-expired" to AppError(Strings.error_status_code_payment_expired, false),
            "payment-in-progress" to AppError(Strings.error_status_code_payment_in_progress, false),
            "payment-method-not-available" to AppError(Strings.error_status_code_payment_method_not_available, true),
            "order-item-not-found" to AppError(Strings.error_status_code_order_item_not_found, false),
            "receipt-not-found" to AppError(Strings.error_status_code_receipt_not_found, false),
            "receipt-not-ready" to AppError(Strings.error_status_code_receipt_not_ready, false),
            "no-attempt-left" to AppError(Strings.error_status_code_no_attempt_left, false),
            "invalid-attempt" to AppError(Strings.error_status_code_invalid_attempt, true),

            "note-required" to AppError(Strings.error_status_code_note_required, true),
            "invalid-departure-date" to AppError(Strings.error_status_code_invalid_departure_date, true),
            "campaign-not-found" to AppError(Strings.error_status_code_campaign_not_found, true),
            "campaign-locked" to AppError(Strings.error_status_code_campaign_locked, true),
            "locked-campaign-ended" to AppError(Strings.error_status_code_campaign_locked_ended, false),
            "invalid-code" to AppError(Strings.error_status_code_campaign_invalid_code, true),
            "already-verified" to AppError(Strings.error_status_code_phone_already_verified, false),
            "cannot-be-transferred" to AppError(Strings.error_status_code_phone_cannot_be_transferred, false),
            "not-gem-hunter" to AppError(Strings.error_status_code_gem_not_gem_hunter, false),
            "no-current-gem" to AppError(Strings.error_status_code_no_current_gem, false),
            "invalid-birthday" to AppError(Strings.error_gem_birthday_too_young, false),
            "not-enough-preferences" to AppError(Strings.error_status_code_not_enough_preferences, false),
            "required-data-missing" to AppError(Strings.error_status_code_required_data_missing, false),

            "unknown-error" to AppError(Strings.error_status_code_unknown_error, true)
        )
    }
}
