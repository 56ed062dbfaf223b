/*
 * Numbers FeedType constants by ordinal: CATEGORY gives 1, GIFTS 2, CAMPAIGN 3, and any other
 * constant the default 0; sizing from FeedType.values() keeps every ordinal in range.
 */
package cz.zalvidor.ui.view_models.contents.feed;

import cz.zalvidor.domain.enums.feed.FeedType;

public final class FeedTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$feed$FeedType = new int[FeedType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$feed$FeedType[FeedType.CATEGORY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$feed$FeedType[FeedType.GIFTS.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$feed$FeedType[FeedType.CAMPAIGN.ordinal()] = 3;
    }
}
