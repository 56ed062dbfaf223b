/*
 * Gives activities a main view model whose class is the first type argument of the concrete
 * subclass, and connects its error and loading streams to onError and setLoading. onCreate runs
 * super.onCreate first and then initMainViewModel, so model is set only from that point on.
 * initViewModel connects any further view model in the same way.
 */
package cz.zalvidor.ui.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import java.lang.reflect.ParameterizedType

abstract class ABaseActivityVM<MainViewModel : ABaseViewModel> : ABaseActivity() {

  lateinit var model: MainViewModel

  private fun initMainViewModel() {
    // The main view model class is the first type argument given by the concrete subclass.
    val persistentClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        as Class<MainViewModel>
    // The provider is scoped to this activity, so the same instance comes back across
    // configuration changes.
    model = ViewModelProviders.of(this).get(persistentClass)
    model.error().observe(this, ObserverAdapter { onError(it) })
    model.loading().observe(this, ObserverAdapter { setLoading(it) })
  }

  protected fun <ViewModel : ABaseViewModel> initViewModel(modelClass: Class<ViewModel>): ViewModel {
    val viewModel = ViewModelProviders.of(this).get(modelClass)
    viewModel.error().observe(this, ObserverAdapter { onError(it) })
    viewModel.loading().observe(this, ObserverAdapter { setLoading(it) })
    return viewModel
  }

  /**
   * Delegates to initViewModel, so each call also registers new error and loading observers.
   */
  protected fun <ViewModel : ABaseViewModel> getViewModel(modelClass: Class<ViewModel>): ViewModel = initViewModel(modelClass)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initMainViewModel()
  }
}
