/*
 * Resolves a ButtonActionListener from Koin on demand, passing the stored qualifier and
 * parameters.
 */
package cz.zalvidor.ui.fragments

import cz.zalvidor.interactors.ButtonActionListener
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InteractorDProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<ButtonActionListener> {

  /**
   * Each call repeats the lookup; a missing definition fails here, not at construction.
   */
  override fun invoke(): ButtonActionListener = with(koinComponent) {
    getKoin().get<ButtonActionListener>(qualifier, parameters)
  }
}
