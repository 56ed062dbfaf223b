/*
 * Gson reads the level from JSON through each SerializedName, which equals the key;
 * UserInfo.getUserLevel treats a missing level as BRONZE.
 */
package cz.zalvidor.domain.enums.user

import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.enums.EnumKey

/**
 * Loyalty level of the user (texts user_level_bronze ... user_level_platinum).
 */
enum class UserLevel(override val key: String) : EnumKey {
    @SerializedName("bronze")
    BRONZE("bronze"),
    @SerializedName("silver")
    SILVER("silver"),
    @SerializedName("gold")
    GOLD("gold"),
    @SerializedName("platinum")
    PLATINUM("platinum")
}
