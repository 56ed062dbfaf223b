/*
 * Social network a stored right belongs to, by key, with no UNKNOWN constant.
 */
package cz.zalvidor.domain.enums.db

import cz.zalvidor.domain.enums.EnumKey

enum class SocialRightTypeDb(override val key: String) : EnumKey {
    FACEBOOK("facebook"),
    GOOGLE("google")
}
