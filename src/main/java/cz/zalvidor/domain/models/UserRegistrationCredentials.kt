package cz.zalvidor.domain.models

import cz.zalvidor.domain.enums.user.Gender

/**
 * Data of the registration form.
 */
data class UserRegistrationCredentials(
    val email: String,
    val password: String,
    val municipalityId: Long?,
    val gender: Gender?
)
