package cz.zalvidor.interactors.preferences.interfaces

import cz.zalvidor.interactors.user.ToggleInteractor

/**
 * The developer's settings (API endpoint, mock API, fake login, geo notifications); [ToggleInteractor] names the
 * same object's members
 */
interface IDebugPreferencesInteractor : ToggleInteractor {

    /**
     * Declared without a default, unlike isDebugEnabled, which ToggleInteractor's isOnline
     * answers.
     */
    val isFakeLoginEnabled: Boolean

    // GeoService shows its debug notification while the geo debug notifications are on
    val isDebugEnabled: Boolean
        get() = isOnline()
}
