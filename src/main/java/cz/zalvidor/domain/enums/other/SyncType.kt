/*
 * Kinds of sync by key: payment finalizing, locality saving and removal, voucher rating images,
 * queue, and UNKNOWN.
 */
package cz.zalvidor.domain.enums.other

import cz.zalvidor.domain.enums.EnumKey

enum class SyncType(override val key: String) : EnumKey {
    QUEUE("queue"),
    PAYMENT_FINALIZE("payment-finalize"),
    SAVE_LOCALITY("save-locality"),
    REMOVE_SAVED_LOCALITY("remove-saved-locality"),
    VOUCHER_RATE_IMAGE("voucher-rate-image"),
    UNKNOWN("unknown")
}
