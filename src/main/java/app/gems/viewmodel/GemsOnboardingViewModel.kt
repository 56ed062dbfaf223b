/*
 * Signs the user up for gems and records the outcome as an analytics event. Success is exposed
 * through a new LiveData per call, and failures go to onError from the base view model.
 * phoneVerified reads the session each time it is accessed.
 */
package app.gems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.gems.GemRegisterEvent
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class GemsOnboardingViewModel : ABaseViewModel() {

    val phoneVerified: Boolean
        get() = userSession.userInfo.verifiedPhone

    /**
     * Error handling managed through [ABaseViewModel]
     *
     * @return LiveData<Unit>
     */
    fun signUpGems(): LiveData<Unit> {
        val signUpData = MutableLiveData<Unit>()
        // observeOn comes before map here, so handleSignUpGems runs on the main thread scheduler.
        subscribeTo(
            getApiWithLoading(api.gemSignUp())
                .observeOn(mainThreadScheduler)
                .map(::handleSignUpGems),
            success = { signUpData.value = it },
            failure = ::onError
        )

        return signUpData
    }

    /**
     * Every outcome is tracked. A failure records false with the user message, then throws so
     * signUpData is never set.
     */
    private fun handleSignUpGems(response: ResponseWrapper<BlankResponse>) {
        when {
            response.isSuccessful -> analytics.track(GemRegisterEvent(true))
            else -> {
                analytics.track(GemRegisterEvent(false, response.userMessage))
                throw ResponseException(response)
            }
        }
    }
}
