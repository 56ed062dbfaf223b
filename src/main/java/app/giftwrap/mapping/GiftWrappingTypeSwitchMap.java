/*
 * Maps GiftWrappingType.BLUE_STYLE to 1 and RED_STYLE to 2 in an ordinal-indexed int table built
 * once at class initialization; any other constant reads 0.
 */
package app.giftwrap.mapping;

import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType;

// Ordinal lookup table for switch statements over GiftWrappingType.
public final class GiftWrappingTypeSwitchMap {
    /**
     * Indexed by ordinal(), so the entries follow the enum's current order of declaration.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType = new int[GiftWrappingType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType[GiftWrappingType.BLUE_STYLE.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType[GiftWrappingType.RED_STYLE.ordinal()] = 2;
    }
}
