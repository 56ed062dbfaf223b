/*
 * A download worker that runs only for a user with an access token who is not anonymous, and only
 * until one run succeeds. After that, processed stays true for this instance. Each run fetches the
 * profile, then stores it through the user preferences and the database.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet

/**
 * Downloads the user's profile with the user's friends (the contacts the shopping and profile screens offer)
 * and stores both.
 */
class ContactsWorker(timerSet: TimerSet) : ABaseDownloadWorker<UserProfileResponse.Data>(timerSet) {
    override val name = "contacts"

    private var processed = false

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed && !userPreferences.getUserInfo().isAnonymous

    override fun afterSuccessRunAction() {
        processed = true
    }

    override fun storeData(data: UserProfileResponse.Data) {
        data.storeUserProfile(userPreferences, db)
    }

    override fun downloadData(): UserProfileResponse.Data {
        // blockingFirst holds the worker's thread until the profile request answers, and rethrows
        // the stream's error.
        return api.userInfo
                .map { this.parseResponse(it) }
                .blockingFirst()
    }

    private fun parseResponse(response: ResponseWrapper<UserProfileResponse>): UserProfileResponse.Data {
        // An unsuccessful response is handed to onErrorResponse before the body is read.
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }

        return response.body.data
    }
}
