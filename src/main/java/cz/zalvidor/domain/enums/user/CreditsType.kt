/*
 * Sources of a credits record by key: a birthday, four celebrations, six paired grant and cancel
 * sources, and UNKNOWN.
 */
package cz.zalvidor.domain.enums.user

import cz.zalvidor.domain.enums.EnumKey

/**
 * Source of a credits record (its icon is [imageRes]).
 */
enum class CreditsType(override val key: String) : EnumKey {
    BIRTHDAY("birthday"),
    CELEBRATION_NAME_DAY("celebration-name-day"),
    CELEBRATION_BIRTHDAY_10000_DAYS("celebration-birthday-10000-days"),
    CELEBRATION_REGISTRATION_ANNIVERSARY("celebration-registration-anniversary"),
    CELEBRATION_TRAVEL_ANNIVERSARY("celebration-travel-anniversary"),
    /**
     * From here each source has a partner whose key adds -cancel, six pairs in all, so granting
     * and cancelling have separate constants.
     */
    SODEXO("sodexo"),
    SODEXO_PAPER_VOUCHER("sodexo-paper-voucher"),
    SODEXO_CANCEL("sodexo-cancel"),
    SODEXO_PAPER_VOUCHER_CANCEL("sodexo-paper-voucher-cancel"),
    BENEFITY("benefity"),
    BENEFITY_CANCEL("benefity-cancel"),
    BENEFITY_CAFE("benefity-cafe"),
    BENEFITY_CAFE_CANCEL("benefity-cafe-cancel"),
    GALLERY_BETA("gallery-beta"),
    GALLERY_BETA_CANCEL("gallery-beta-cancel"),
    BENEFIT_PLUS("benefit-plus"),
    BENEFIT_PLUS_CANCEL("benefit-plus-cancel"),
    UNKNOWN("unknown")
}
