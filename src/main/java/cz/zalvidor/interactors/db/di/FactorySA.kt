/*
 * Wraps a Koin lookup of MapInteractor in a no-argument function, so the lookup runs on each
 * invoke call.
 */
package cz.zalvidor.interactors.db.di

import cz.zalvidor.interactors.user.MapInteractor
import org.koin.core.KoinComponent

class FactorySA(private val scope: KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<Any?> {

    override fun invoke(): Any? {
        val instance: MapInteractor
        // The qualifier and parameters are passed through unchanged; Koin throws if no matching
        // definition exists.
        instance = scope.getKoin().get(MapInteractor::class, qualifier,parameters)
        return instance

    }
}
