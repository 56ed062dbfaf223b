/*
 * Models a user profile reply and turns its raw JSON strings into app types. Keys for editable
 * attributes and gem status are matched against enum values that implement EnumKey, and any key
 * that fails to match is logged. storeUserProfile writes the converted user info and gem status to
 * preferences and replaces the stored friends in the database.
 */
package cz.zalvidor.domain.network.responses.user

import com.google.gson.annotations.SerializedName

import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.UserEditableAttributes
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.logError

class UserProfileResponse(responseType: String, data: Data) : ABaseResponse<UserProfileResponse.Data>(responseType) {

    init {
        setData(data)
    }

    data class Data(@SerializedName("userInfo") private var userInfoApi: UserInfoDataItem,
                    @SerializedName("editableAttributes") private var editableAttributesApi: List<String>,
                    val userFriends: List<UserFriendDataItem>,
                    private var currentGemStatus: String) : ABaseDataResponse() {

        fun getUserInfo(): UserInfo = userInfoApi.createUserInfo()

        /**
         * Unknown keys are logged and dropped, so the result can be shorter than the API list; an
         * empty list gives an empty result.
         */
        fun getEditableAttributes(): List<UserEditableAttributes> =
            editableAttributesApi.mapNotNull {
                // Only enum values that implement EnumKey can match, and the first whose key
                // equals the string is used.
                UserEditableAttributes.values().find { userEditableAttributes ->
                    userEditableAttributes is EnumKey && userEditableAttributes.key == it
                }  ?: run {
                    logError( it, "enum creation error for $it")
                    null }
            }

        /**
         * Recomputed on every read; a key with no exact, case-sensitive match is logged and
         * becomes GemStatus.UNKNOWN instead of throwing.
         */
        val currentGemStatusEnum: GemStatus
            get() {
                GemStatus.values().forEach {
                    if (it is EnumKey && it.key.equals(currentGemStatus)) {
                        return it
                    }
                }
                logError(currentGemStatus, "enum creation error for $currentGemStatus")
                return GemStatus.UNKNOWN
            }

        fun storeUserProfile(userPreferences: IUserPreferencesInteractor, db: IDbRoomInteractor) : UserInfo {
            // The UserInfo is built once, then both stored and returned, so the caller gets the
            // same instance that was saved.
            val userInfo : UserInfo = getUserInfo()
            userPreferences.setUserInfo(userInfo)
            userPreferences.setGemStatus(this.currentGemStatusEnum)

            // update friends
            db.userDao.replaceFriends(this.userFriends)

            return userInfo
        }

    }

}
