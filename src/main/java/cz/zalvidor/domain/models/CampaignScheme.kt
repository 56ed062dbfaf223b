package cz.zalvidor.domain.models

import androidx.annotation.ColorRes
import cz.zalvidor.R
import cz.zalvidor.domain.enums.EnumKey

/**
 * Colour scheme of a campaign (its header and feed card).
 */
enum class CampaignScheme(override val key: String, @ColorRes val color: Int) : EnumKey {
    /**
     * The only scheme; color is a colour resource id, not an ARGB value.
     */
    DEFAULT("default", R.color.primaryColor)
}
