/*
 * Maps DeeplinkType ordinals to case numbers 1 to 16, one per listed link kind, from product
 * detail through the shortcuts to UNKNOWN; a DeeplinkType constant not listed here reads as 0.
 */
package app.util;

import cz.zalvidor.domain.enums.other.DeeplinkType;

public final class DeeplinkTypeSwitchMap {
    public static final int[] deeplinkType;

    static {
        // Sizing by values().length keeps every DeeplinkType ordinal within the array's bounds.
        deeplinkType = new int[DeeplinkType.values().length];

        deeplinkType[DeeplinkType.PRODUCT_DETAIL.ordinal()] = 1;

        deeplinkType[DeeplinkType.PRODUCT_QUESTIONS.ordinal()] = 2;

        deeplinkType[DeeplinkType.PARTNER_PROFILE.ordinal()] = 3;

        deeplinkType[DeeplinkType.VOUCHER_RATING.ordinal()] = 4;

        deeplinkType[DeeplinkType.VOUCHER_RATING_RATE_LATER.ordinal()] = 5;

        deeplinkType[DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE.ordinal()] = 6;

        deeplinkType[DeeplinkType.VOUCHER.ordinal()] = 7;

        deeplinkType[DeeplinkType.FORTUNE_WHEEL.ordinal()] = 8;

        deeplinkType[DeeplinkType.ADVENT_CALENDAR.ordinal()] = 9;

        deeplinkType[DeeplinkType.CAMPAIGN.ordinal()] = 10;

        deeplinkType[DeeplinkType.TAG.ordinal()] = 11;

        deeplinkType[DeeplinkType.GIFTS_FEED.ordinal()] = 12;

        deeplinkType[DeeplinkType.GEM.ordinal()] = 13;

        deeplinkType[DeeplinkType.SHORTCUT_UNUSED_VOUCHERS.ordinal()] = 14;

        deeplinkType[DeeplinkType.SHORTCUT_FORTUNE_WHEEL.ordinal()] = 15;

        // UNKNOWN gets the last case, 16, so it stays distinct from an unlisted constant's 0.
        deeplinkType[DeeplinkType.UNKNOWN.ordinal()] = 16;
    }
}
