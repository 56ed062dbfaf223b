/*
 * Maps each CampaignLoadException.Type constant to a small case number through its ordinal, so a
 * switch can branch on LOCKED as 1, INVALID_CODE as 2 and LOCKED_ENDED as 3.
 */
package cz.zalvidor.ui.activities.contents.campaign;

import cz.zalvidor.exceptions.CampaignLoadException;

public final class CampaignLoadTypeSwitchMap {
    /**
     * Sized by values().length, so every ordinal is a valid index; any type not set below keeps 0.
     */
    public static final int[] $SwitchMap$cz$zalvidor$exceptions$CampaignLoadException$Type = new int[CampaignLoadException.Type.values().length];

    static {
        $SwitchMap$cz$zalvidor$exceptions$CampaignLoadException$Type[CampaignLoadException.Type.LOCKED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$exceptions$CampaignLoadException$Type[CampaignLoadException.Type.INVALID_CODE.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$exceptions$CampaignLoadException$Type[CampaignLoadException.Type.LOCKED_ENDED.ordinal()] = 3;
    }
}
