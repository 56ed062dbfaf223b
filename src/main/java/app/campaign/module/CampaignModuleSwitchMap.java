/*
 * Gives four CampaignModuleType constants a fixed case number from 1 to 4, indexed by ordinal; the
 * array length follows values(), so any other constant reads as 0.
 */
package app.campaign.module;

import cz.zalvidor.domain.enums.campaign.CampaignModuleType;

public final class CampaignModuleSwitchMap {
    public static final int[] campaignModuleType;

    static {
        campaignModuleType = new int[CampaignModuleType.values().length];
        
        campaignModuleType[CampaignModuleType.PRODUCT_LIST.ordinal()] = 1;
        
        campaignModuleType[CampaignModuleType.HEADER_TEXT.ordinal()] = 2;
        
        campaignModuleType[CampaignModuleType.VIDEO.ordinal()] = 3;
        
        campaignModuleType[CampaignModuleType.LINK.ordinal()] = 4;
    }
}
