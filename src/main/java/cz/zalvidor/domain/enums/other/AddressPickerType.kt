package cz.zalvidor.domain.enums.other

import cz.zalvidor.domain.enums.EnumKey

/**
 * Value of the AddressPickerView "type" attribute.
 */
enum class AddressPickerType(override val key: Int) : EnumKey {
    /**
     * These ints must equal the values the view's type attribute declares.
     */
    STANDARD(0),
    BILLING(1)
}
