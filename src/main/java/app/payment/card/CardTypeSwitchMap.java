/*
 * Assigns VISA, MASTERCARD, MAESTRO, DINERS_CLUB and UNKNOWN case numbers 1 to 5 in an int table
 * indexed by CardType ordinal, built when the class first initializes.
 */
package app.payment.card;

import cz.zalvidor.domain.enums.payment.CardType;

// Ordinal lookup table for switch statements over CardType.
public final class CardTypeSwitchMap {
    /**
     * One slot per CardType constant, so any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$payment$CardType = new int[CardType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$payment$CardType[CardType.VISA.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$payment$CardType[CardType.MASTERCARD.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$payment$CardType[CardType.MAESTRO.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$payment$CardType[CardType.DINERS_CLUB.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$payment$CardType[CardType.UNKNOWN.ordinal()] = 5;
    }
}
