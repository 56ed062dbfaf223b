/*
 * Supplies a ToggleInteractor from Koin whenever invoked, with the given qualifier and parameters.
 */
package cz.zalvidor.ui.fragments

import cz.zalvidor.interactors.user.ToggleInteractor
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InteractorGProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ToggleInteractor> {

  /**
   * The lookup runs on every call; nothing is cached inside this provider.
   */
  override fun invoke(): ToggleInteractor = with(koinComponent) {
    getKoin().get<ToggleInteractor>(qualifier, parameters)
  }
}
