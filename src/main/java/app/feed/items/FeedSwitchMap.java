/*
 * Holds three int tables, one per feed enum, each indexed by a constant's ordinal and giving it a
 * case number; a switch over the enum reads its table at value.ordinal(). All three are filled in
 * one static block when the class first initializes, so none is read before it is complete.
 */
package app.feed.items;

import cz.zalvidor.domain.enums.feed.LocalityArea;
import cz.zalvidor.domain.enums.feed.ProductLabel;
import cz.zalvidor.domain.enums.feed.ProductStatus;

// Ordinal lookup tables for switch statements over the feed enums.
public final class FeedSwitchMap {
    /**
     * Length matches ProductLabel.values(), so any ordinal indexes in range; a constant not
     * assigned below keeps Java's default 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel = new int[ProductLabel.values().length];
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus;
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$feed$LocalityArea;

    static {
        // Case numbers follow the order of these lines, not the ordinals: ALERT gets 1 even if its
        // ordinal were 5.
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.ALERT.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.CUSTOM.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.NEW.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.GIFT_BESTSELLER.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.VALIDITY.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.FOOD_TAKEAWAY.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.FOOD_DELIVERY.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductLabel[ProductLabel.ONLINE_RESERVATION.ordinal()] = 8;
        // Allocated inside the static block because the final field has no initializer and must be
        // assigned exactly once here.
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus = new int[ProductStatus.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus[ProductStatus.ENDED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus[ProductStatus.SOLD_OUT.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus[ProductStatus.BOOKED.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus[ProductStatus.RUNNING.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$feed$ProductStatus[ProductStatus.UNKNOWN.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$feed$LocalityArea = new int[LocalityArea.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$feed$LocalityArea[LocalityArea.CZECH.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$feed$LocalityArea[LocalityArea.SLOVAK.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$feed$LocalityArea[LocalityArea.GLOBAL.ordinal()] = 3;
    }
}
