/*
 * Kinds of debug push by key; PUSH_SERVICE is its single constant.
 */
package cz.zalvidor.domain.enums.push

import cz.zalvidor.domain.enums.EnumKey

enum class DebugPushType(override val key: String) : EnumKey {
    PUSH_SERVICE("push-service")
}
