/*
 * Numbers DeliveryType constants by ordinal: PICKUP 1, ADDRESS 2, UNKNOWN 3, any other 0; it is
 * filled the same way as the shopping fragment's table but is a separate array.
 */
package cz.zalvidor.ui.views.shopping;

import cz.zalvidor.domain.enums.shopping.DeliveryType;

public final class DeliveryTypeViewSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$shopping$DeliveryType = new int[DeliveryType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$shopping$DeliveryType[DeliveryType.PICKUP.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$shopping$DeliveryType[DeliveryType.ADDRESS.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$shopping$DeliveryType[DeliveryType.UNKNOWN.ordinal()] = 3;
    }
}
