/*
 * A function object that forwards each user preferences Data it receives to the given
 * UserProfileActivity's onUserPreferences.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse

internal class UserPreferencesObserver(private val callback: UserProfileActivity)
    : (GemUserPreferencesResponse.Data) -> Unit {

    override fun invoke(response: GemUserPreferencesResponse.Data) = callback.onUserPreferences(response)
}
