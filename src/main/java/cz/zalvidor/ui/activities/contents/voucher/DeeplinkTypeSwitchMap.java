/*
 * Gives DeeplinkType.VOUCHER_RATING_RATE_LATER case number 1 and VOUCHER_RATING_USE_SOMEONE_ELSE
 * case number 2, looked up by ordinal; every other deeplink type keeps 0.
 */
package cz.zalvidor.ui.activities.contents.voucher;

import cz.zalvidor.domain.enums.other.DeeplinkType;

public final class DeeplinkTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType = new int[DeeplinkType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER_RATING_RATE_LATER.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE.ordinal()] = 2;
    }
}
