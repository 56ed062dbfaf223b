/*
 * Genders whose keys equal their Gson SerializedName values, so JSON and the key use the same
 * string.
 */
package cz.zalvidor.domain.enums.user

import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.enums.EnumKey

enum class Gender(override val key: String) : EnumKey {
    @SerializedName("male")
    MALE("male"),
    @SerializedName("female")
    FEMALE("female"),
    @SerializedName("none")
    NONE("none"),
    @SerializedName("unknown")
    UNKNOWN("unknown")
}
