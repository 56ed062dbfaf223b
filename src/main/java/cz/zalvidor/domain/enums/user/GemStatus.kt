/*
 * A user's gem state by key: not a hunter, waiting for a gem, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.user

import cz.zalvidor.domain.enums.EnumKey

enum class GemStatus(override val key: String) : EnumKey {
    NOT_HUNTER("not-hunter"),
    WAITING_GEM("waiting-gem"),
    UNKNOWN("unknown")
}
