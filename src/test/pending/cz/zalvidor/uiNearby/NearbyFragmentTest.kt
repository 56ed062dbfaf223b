package cz.zalvidor.uiNearby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.time.TimerGroup
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.services.workers.DealsWorker
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

// PENDING: NearbyFragment logs its screen through MainActivity (AnalyticsUtils.logScreen casts the activity to it),
// so it runs only in MainActivity's btm_nearby tab, which can't start under Robolectric yet; this host gets as far as
// onResume (the map itself runs: SupportMapFragment shows its missing-services state). Move to src/test/java with
// MainActivity as the host once it starts.
class NearbyHostActivity : ABaseFragmentActivity() {
	override fun getContentFragment(): Fragment = NearbyFragment()
	override fun getFragmentTag() = "nearby"
}

// the nearby tab against the shop server stand-in: Jana signed in, the deals stored by DealsWorker
@RunWith(RobolectricTestRunner::class)
class NearbyFragmentTest : KoinComponent {

	private lateinit var server: ShopServer

	@Before
	fun setUp() {
		server = ShopServer.start()
		val context = RuntimeEnvironment.getApplication() as Context
		context.getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit().putString("PREF_API_ENDPOINT", server.url).commit()
		val login = get<IApiInteractor>().loginCredentials(LoginCredentialsRequest("jana@example.cz", "heslo123")).blockingFirst()
		get<IUserPreferencesInteractor>().setEmail(login.body.data.authenticationInfo!!.accessToken)
		val deals = DealsWorker(TimerGroup("test"))
		Single.fromCallable { deals.run() }.subscribeOn(Schedulers.io()).blockingGet()
	}

	@After
	fun tearDown() {
		stopKoin()
		server.stop()
	}

	private fun awaitUntil(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		while (true) {
			shadowOf(Looper.getMainLooper()).idle()
			if (done()) return
			check(System.currentTimeMillis() < end) { "timed out" }
			Thread.sleep(20)
		}
	}

	@Test
	fun nearbyTabListsTheDealsNearThePlacePickedInTheLocationSearch() {
		val activity = Robolectric.buildActivity(NearbyHostActivity::class.java).setup().get()
		shadowOf(activity).clickMenuItem(R.id.menu_location)
		val search = shadowOf(activity).nextStartedActivityForResult
		assertEquals(NearbySearchActivity::class.java.name, search.intent.component!!.className)

		val brno = Bundle().apply {
			putString(NearbySearchActivity.ARG_LOCATION_NAME, "Brno")
			putDouble(NearbySearchActivity.ARG_LATITUDE, 49.1951)
			putDouble(NearbySearchActivity.ARG_LONGITUDE, 16.6068)
		}
		shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtras(brno))
		val strip = activity.findViewById<RecyclerView>(R.id.rvProductStrip)
		awaitUntil { strip.adapter?.itemCount == 6 }
		assertEquals(View.VISIBLE, strip.visibility)
		assertEquals(View.GONE, activity.findViewById<View>(R.id.txtNearbyEmpty).visibility)
	}
}
