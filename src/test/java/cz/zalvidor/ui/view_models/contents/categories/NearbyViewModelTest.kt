package cz.zalvidor.ui.view_models.contents.categories

import android.os.Bundle
import app.time.TimerGroup
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.services.workers.DealsWorker
import cz.zalvidor.uiNearby.NearbySearchActivity
import cz.zalvidor.uiNearby.search.NearbyFilterViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.RobolectricTestRunner

// the nearby map of the App against the shop server stand-in: Jana signed in, the deals stored by DealsWorker; the
// view models as NearbyFragment and NearbyFilterActivity drive them
@RunWith(RobolectricTestRunner::class)
class NearbyViewModelTest : KoinComponent {

	@get:Rule
	val server = ShopServerRule()

	@Before
	fun setUp() {
		val login = get<IApiInteractor>().loginCredentials(LoginCredentialsRequest("jana@example.cz", "heslo123")).blockingFirst()
		get<IUserPreferencesInteractor>().setAccessToken(login.body.data.authenticationInfo!!.accessToken)
		val deals = DealsWorker(TimerGroup("test"))
		assertFalse(Single.fromCallable { deals.run(); deals.failed }.subscribeOn(Schedulers.io()).blockingGet())
	}

	// runs the main looper until [done] (the answers come from the io threads)
	private fun awaitUntil(state: () -> Any? = { null }, done: () -> Boolean) = AndroidHost.waitUntil({ "timed out: ${state()}" }, 200, done)

	// the place picked in NearbySearchActivity, as its result extras
	private fun brno() = Bundle().apply {
		putString(NearbySearchActivity.ARG_LOCATION_NAME, "Brno")
		putDouble(NearbySearchActivity.ARG_LATITUDE, 49.1951)
		putDouble(NearbySearchActivity.ARG_LONGITUDE, 16.6068)
	}

	@Test
	fun mapShowsThePremisesAndTheDealsNearestToThePickedPlaceFirst() {
		val model = NearbyViewModel()
		awaitUntil({ model.mapPremisesLiveData.value to model.errorData.value }) { model.mapPremisesLiveData.value?.size == 3 }

		model.setExtras(brno())
		awaitUntil({ model.errorData.value }) { model.productStripLiveData.value != null && model.filterCountLiveData.value != null }

		val strip = model.productStripLiveData.value!!
		assertEquals(listOf(22L, 22L, 23L, 23L, 21L, 21L), strip.map { it.premise.id })
		assertEquals(setOf(103L, 104L), strip.take(2).map { it.product.id }.toSet())
		assertEquals("Brno", model.addressTitleLiveData.value)
		assertEquals(-2, model.filterCountLiveData.value)
	}

	@Test
	fun categoryFilterNarrowsTheMapAndTheSavedSettingsComeBack() {
		// the model's own download of the map configuration stored, and the deals sorted, before the choice
		val model = NearbyViewModel()
		awaitUntil { model.mapPremisesLiveData.value?.size == 3 && model.filterCountLiveData.value != null }
		model.setExtras(brno())
		awaitUntil { model.productStripLiveData.value != null }

		val filter = NearbyFilterViewModel()
		val categories = filter.getData()
		awaitUntil { filter.loadingData.value == false && categories.value?.size == 4 }
		val chosen = categories.value!!.onEach { it.selected = it.name in setOf("Cestování", "Pro rodiny") }
		val saved = filter.saveSelectedCategories(chosen)
		awaitUntil { saved.value != null }

		model.onFilterResult()
		awaitUntil { model.productStripLiveData.value?.all { it.premise.id == 22L } == true && model.filterCountLiveData.value == 2 }
		assertEquals(listOf(22L), model.mapPremisesLiveData.value!!.map { it.id })

		// the server keeps the settings: the map configuration comes back with them
		val active = get<IApiInteractor>().mapConfiguration.blockingFirst().body.data.configuration.filter { it.active }
		assertEquals(setOf(3L, 4L), active.map { it.category.id }.toSet())
	}
}
