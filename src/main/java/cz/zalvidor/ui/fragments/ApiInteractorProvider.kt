/*
 * Wraps a Koin lookup of IApiInteractor in a no-argument function for callers that resolve lazily.
 */
package cz.zalvidor.ui.fragments

import cz.zalvidor.interactors.IApiInteractor
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiInteractorProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<IApiInteractor> {

  /**
   * Each invocation asks the container again, so the Koin definition decides whether one instance
   * is shared.
   */
  override fun invoke(): IApiInteractor = with(koinComponent) {
    getKoin().get<IApiInteractor>(qualifier, parameters)
  }
}
