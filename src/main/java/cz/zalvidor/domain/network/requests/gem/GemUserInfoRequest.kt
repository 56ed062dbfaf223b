/*
 * Request body carrying the user's first name, municipality, gender and birthday.
 */
package cz.zalvidor.domain.network.requests.gem

import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.utils.wrappers.DateWrapper

class GemUserInfoRequest(
    val firstName: String,
    val municipalityId: Long,
    val gender: Gender,
    val birthday: DateWrapper
)
