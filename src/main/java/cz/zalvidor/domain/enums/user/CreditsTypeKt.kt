/*
 * Maps each credit type to the drawable resource id of its icon: a provider's grant and its
 * cancellation share one icon, and the birthday and anniversary celebrations share the birthday
 * icon.
 */
package cz.zalvidor.domain.enums.user

import app.res.Drawables

/**
 * A result of 0 names no drawable, so a caller has to test for it before loading an image.
 */
val CreditsType.imageRes: Int
    get() = when (this) {
        CreditsType.BIRTHDAY, CreditsType.CELEBRATION_NAME_DAY, CreditsType.CELEBRATION_BIRTHDAY_10000_DAYS,
        CreditsType.CELEBRATION_REGISTRATION_ANNIVERSARY, CreditsType.CELEBRATION_TRAVEL_ANNIVERSARY -> Drawables.ic_birthday
        CreditsType.SODEXO, CreditsType.SODEXO_PAPER_VOUCHER, CreditsType.SODEXO_CANCEL, CreditsType.SODEXO_PAPER_VOUCHER_CANCEL -> Drawables.ic_sodexo
        CreditsType.BENEFITY, CreditsType.BENEFITY_CANCEL -> Drawables.ic_benefity
        CreditsType.BENEFITY_CAFE, CreditsType.BENEFITY_CAFE_CANCEL -> Drawables.ic_benefity_cafe
        CreditsType.GALLERY_BETA, CreditsType.GALLERY_BETA_CANCEL -> Drawables.ic_gallery_beta
        CreditsType.BENEFIT_PLUS, CreditsType.BENEFIT_PLUS_CANCEL -> Drawables.ic_benefit_plus

        // no icon for the remaining credit types
        else -> 0
    }
