/*
 * Gives each of five VariantStatus constants a case number from 1 to 5 in an ordinal-indexed int
 * table, built once at class initialization.
 */
package app.product.mapping;

import cz.zalvidor.domain.enums.product.VariantStatus;

// Ordinal lookup table for switch statements over VariantStatus.
public final class VariantStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus = new int[VariantStatus.values().length];

    static {
        // Numbers follow line order, not ordinals: SOLD_OUT is 1 and BOOKED, listed last after
        // UNKNOWN, is 5.
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.SOLD_OUT.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.ENDED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.RUNNING.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.UNKNOWN.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.BOOKED.ordinal()] = 5;
    }
}
