/*
 * Profile fields the user can edit, each known by its hyphenated key, e.g. first-name.
 */
package cz.zalvidor.domain.enums.user

import cz.zalvidor.domain.enums.EnumKey

enum class UserEditableAttributes(override val key: String) : EnumKey {
    EMAIL("email"),
    FIRST_NAME("first-name"),
    LAST_NAME("last-name"),
    BIRTHDAY("birthday"),
    PHONE("phone"),
    GENDER("gender")
}
