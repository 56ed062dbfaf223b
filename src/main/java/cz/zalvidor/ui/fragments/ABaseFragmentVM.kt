/*
 * Creates a lifecycle-scoped view model in onCreate and routes its error and loading streams to
 * the fragment's onError and setLoading. initViewModel wires any further view model class the same
 * way and returns it.
 */
package cz.zalvidor.ui.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import java.lang.reflect.ParameterizedType

abstract class ABaseFragmentVM<MainViewModel : ABaseViewModel> : ABaseFragment() {

  lateinit var model: MainViewModel

  // Resolves the concrete view model class from the subclass's type argument
  private fun initMainViewModel() {
    val type = javaClass.genericSuperclass
    // This cast works only when the runtime class extends ABaseFragmentVM directly with a concrete
    // type argument; an intermediate subclass between them would yield a different supertype and
    // throw.
    val persistentClass = (type as ParameterizedType).actualTypeArguments[0] as Class<MainViewModel>
    model = ViewModelProviders.of(this).get(persistentClass)
    model.errorData.observe(this,
      Observer<Throwable> { error -> onError(error) })
    // A null posted to loadingData throws here because of the non-null assertion.
    model.loadingData.observe(this, Observer<Boolean> { isLoading -> setLoading(isLoading!!) })


  }

    protected fun <ViewModel: ABaseViewModel>initViewModel(modelClass: Class<ViewModel>): ViewModel {

    val viewModel = ViewModelProviders.of(this).get(modelClass)

    viewModel.errorData.observe(this,
      Observer<Throwable> { error -> onError(error) })
    viewModel.loadingData.observe(this, Observer<Boolean> { isLoading -> setLoading(isLoading!!) })

    return viewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // model is lateinit, so reading it before this call throws.
    initMainViewModel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
