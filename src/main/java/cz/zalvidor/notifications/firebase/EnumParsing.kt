package cz.zalvidor.notifications.firebase

import cz.zalvidor.domain.enums.EnumKey

/**
 * The enum constant a push data value names: by its [EnumKey.key], else by its name; null for none.
 */
internal inline fun <reified T : Enum<T>> String?.enumOrNull(): T? {
    // Null input never matches, even for a constant whose key or name could match.
    if (this == null) return null
    // A key match beats a name match. Names compare ignoring case.
    return enumValues<T>().firstOrNull { it is EnumKey && it.key == this }
        ?: enumValues<T>().firstOrNull { it.name.equals(this, ignoreCase = true) }
}
