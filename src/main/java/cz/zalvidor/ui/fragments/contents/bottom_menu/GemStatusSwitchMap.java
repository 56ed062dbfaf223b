/*
 * Holds three ordinal-indexed case tables for switches. The first GemStatus table marks NOT_HUNTER
 * as 1, and the BadgeBlock table numbers eight blocks from 1 to 8. A second GemStatus table marks
 * WAITING_GEM as 1. One static block builds all three in the order shown.
 */
package cz.zalvidor.ui.fragments.contents.bottom_menu;

import cz.zalvidor.domain.enums.user.GemStatus;
import cz.zalvidor.domain.enums.user.badge.BadgeBlock;

public final class GemStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$user$GemStatus = new int[GemStatus.values().length];
    /**
     * Declared without an initializer, so the static block has to create this array before it
     * stores any entry.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock;
    /**
     * A GemStatus table apart from the first one, so each switch over GemStatus keeps its own
     * numbering; in this one only WAITING_GEM is nonzero.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$user$GemStatus$;

    static {
        $SwitchMap$cz$zalvidor$domain$enums$user$GemStatus[GemStatus.NOT_HUNTER.ordinal()] = 1;
        // Created here, just before its entries are written; the entries cannot be stored until
        // the array exists.
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock = new int[BadgeBlock.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.UNUSED_VOUCHERS.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.GIFTED_VOUCHERS.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.RESERVED_VOUCHERS.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.USED_VOUCHERS.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.GOODS_3RD_VOUCHERS.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.EXPIRED_VOUCHERS.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.ORDERS.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeBlock[BadgeBlock.NOTIFICATIONS.ordinal()] = 8;
        // Sized to GemStatus again and independent of the first table, so WAITING_GEM gets 1 here
        // while NOT_HUNTER has 1 in the other.
        $SwitchMap$cz$zalvidor$domain$enums$user$GemStatus$ = new int[GemStatus.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$user$GemStatus$[GemStatus.WAITING_GEM.ordinal()] = 1;
    }
}
