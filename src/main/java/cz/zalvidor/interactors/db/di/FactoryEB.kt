/*
 * Wraps a Koin lookup of UserInteractor in a no-argument function, so the lookup runs on each
 * invoke call.
 */
package cz.zalvidor.interactors.db.di

import cz.zalvidor.interactors.user.UserInteractor
import org.koin.core.KoinComponent

class FactoryEB(private val scope: KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<Any?> {

    override fun invoke(): Any? {
        val instance: UserInteractor
        // The qualifier and parameters are passed through unchanged; Koin throws if no matching
        // definition exists.
        instance = scope.getKoin().get(UserInteractor::class, qualifier,parameters)
        return instance

    }
}
