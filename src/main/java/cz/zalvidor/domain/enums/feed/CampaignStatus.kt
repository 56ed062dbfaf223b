/*
 * States of a campaign by key: preview, running, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.domain.enums.EnumKey

enum class CampaignStatus(override val key: String) : EnumKey {
    PREVIEW("preview"),
    RUNNING("running"),
    UNKNOWN("unknown")
}
