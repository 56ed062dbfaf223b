/*
 * Numbers AnswerSource constants by ordinal, PARTNER 1, CUSTOMER_SUPPORT 2, UNKNOWN 3, leaving 0
 * for any other; the array is built and filled when the class is first initialized.
 */
package cz.zalvidor.ui.views;

import cz.zalvidor.domain.enums.product.AnswerSource;

public final class AnswerSourceSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$product$AnswerSource = new int[AnswerSource.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$product$AnswerSource[AnswerSource.PARTNER.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$product$AnswerSource[AnswerSource.CUSTOMER_SUPPORT.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$product$AnswerSource[AnswerSource.UNKNOWN.ordinal()] = 3;
    }
}
