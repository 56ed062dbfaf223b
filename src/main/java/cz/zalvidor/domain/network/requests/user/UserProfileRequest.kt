/*
 * Sends profile changes wrapped in Data, where each field is null unless it changed; isNotEmpty is
 * true as soon as any one field is non-null, e.g. only phone set gives true.
 */
package cz.zalvidor.domain.network.requests.user

import cz.zalvidor.domain.enums.user.Gender

class UserProfileRequest(val updatedData: Data) {

    // only the changed attributes are set
    data class Data(
        var email: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null,
        var birthday: String? = null,
        var gender: Gender? = null
    ) {
        // something was changed
        fun isNotEmpty() = listOf(email, firstName, lastName, phone, birthday, gender).any { it != null }
    }
}
