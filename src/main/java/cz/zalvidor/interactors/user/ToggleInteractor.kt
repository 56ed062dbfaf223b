/*
 * Declares three read-only queries: a name, a premium flag and an online flag.
 */
package cz.zalvidor.interactors.user

interface ToggleInteractor {
    fun getName(): String

    fun isPremium(): Boolean

    fun isOnline(): Boolean
}
