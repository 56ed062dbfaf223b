/*
 * Maps CampaignStatus ordinals to case numbers, with PREVIEW as 1 and UNKNOWN as 2; every other
 * status reads as the array default 0.
 */
package app.campaign;

import cz.zalvidor.domain.enums.feed.CampaignStatus;

public final class CampaignStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$feed$CampaignStatus;

    static {
        $SwitchMap$cz$zalvidor$domain$enums$feed$CampaignStatus = new int[CampaignStatus.values().length];
        
        $SwitchMap$cz$zalvidor$domain$enums$feed$CampaignStatus[CampaignStatus.PREVIEW.ordinal()] = 1;
        
        $SwitchMap$cz$zalvidor$domain$enums$feed$CampaignStatus[CampaignStatus.UNKNOWN.ordinal()] = 2;
    }
}
