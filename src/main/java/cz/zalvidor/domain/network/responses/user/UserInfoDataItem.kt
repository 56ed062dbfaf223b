/*
 * Copies the API profile into the app's UserInfo model, passing every field through unchanged,
 * nulls included.
 */
package cz.zalvidor.domain.network.responses.user

import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.enums.user.UserLevel
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * The user's profile as the API sends it.
 */
data class UserInfoDataItem(
    private val id: Long,
    private val isAnonymous: Boolean,
    private val email: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val gender: Gender?,
    private val birthday: DateWrapper?,
    private val phone: PhoneWrapper?,
    private val verifiedPhone: Boolean,
    private val creditsCount: Int,
    private val userLevel: UserLevel?,
    private val municipality: Municipality?
) {

    /**
     * The arguments are positional, so their order must match UserInfo's constructor; a mismatch
     * between same-typed neighbours such as firstName and lastName would swap them without any
     * error.
     */
    fun createUserInfo(): UserInfo =
        UserInfo(id, isAnonymous, email, firstName, lastName, gender, birthday, phone, verifiedPhone, creditsCount, userLevel, municipality)
}
