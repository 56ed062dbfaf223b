/*
 * Runs IApiInteractor, as built by networkModule, against ShopServerRule, with the Koin graph
 * holding DeliveryStore and DebugPreferencesInteractor, so the interactor reads its settings and
 * token from them. signIn stores the returned token in DeliveryStore, and that is what lets later
 * calls in the same test act as the signed-in user. Tests that never sign in, or whose sign-in
 * fails, have no stored token. Each test reads the responses through their create methods before
 * asserting.
 */
package cz.zalvidor.interactors

import android.app.Application
import android.content.Context
import app.di.networkModule
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterDataItem
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.interactors.debug.DebugPreferencesInteractor
import cz.zalvidor.interactors.debug.DeliveryStore
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.interactors.user.ToggleInteractor
import cz.zalvidor.utils.rx.RxBus
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * [IApiInteractor] as NetworkModule builds it, with the endpoint setting pointed at the shop server stand-in:
 * each answer is what the stand-in computed from its store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiInteractorShopServerTest {

	@get:Rule
	val server = ShopServerRule()

	private lateinit var koin: Koin
	private lateinit var api: IApiInteractor

	@Before
	fun setUp() {
		val context = RuntimeEnvironment.getApplication() as Context
		// Koin's graph is started for each test, with IUserPreferencesInteractor bound to
		// DeliveryStore, so the token signIn stores is where the interface's other users read it.
		koin = startKoin {
			modules(listOf(networkModule, module {
				single { BuildConfigWrapper() }
				single { TimeWrapper() }
				single { RxBus() }
				single<ToggleInteractor> { DebugPreferencesInteractor(context, get(), get()) }
				single<IUserPreferencesInteractor> { DeliveryStore(context, get(), get()) }
			}))
		}.koin
		api = koin.get()
	}

	// signs in as the app does: the access token of the answer is kept for the next calls
	private fun signIn(email: String = "jana@example.cz", password: String = "heslo123") =
		api.loginCredentials(LoginCredentialsRequest(email, password)).blockingFirst().also { response ->
			if (response.isSuccessful) koin.get<IUserPreferencesInteractor>().setAccessToken(response.body.data.authenticationInfo!!.accessToken)
		}

	@Test
	fun loginWithGoodCredentialsGivesTheUserAndATokenTheServerAccepts() {
		val login = signIn()

		assertTrue(login.isSuccessful)
		assertEquals("jana@example.cz", login.body.data.userInfo!!.email)
		val profile = api.userInfo.blockingFirst()
		assertTrue(profile.isSuccessful)
		assertEquals(login.body.data.userInfo!!.id, profile.body.data.getUserInfo().id)
	}

	@Test
	fun loginWithWrongPasswordIsTheInvalidCredentialsError() {
		val login = signIn(password = "wrong")

		assertFalse(login.isSuccessful)
		assertTrue(login.isAppError)
		assertTrue(login.isAppErrorCode("invalid-credentials"))
		// The failed login stored no token, so the profile request is refused too.
		assertFalse(api.userInfo.blockingFirst().isSuccessful)
	}

	@Test
	fun categoryFeedPageHasTheProductsOfTheChosenFilterValue() {
		// the category's locality filter as the filter screen makes it, Olomouc chosen
		val category = api.getCategoryInfo(1).blockingFirst().body.data
		// Takes the category's first filter and sets one preselected value on it, as the filter
		// screen does.
		val locality = SingleSelectFilterDataItem(category.filters.first().createFilter(1)).apply { updatePreselectedValue("500496") }

		// Only the first argument differs between the two calls; each page holds one product while
		// the total is 2, so the pages return 101 and then 105.
		val first = api.getCategoryProducts(0, 1, 1, listOf(locality)).blockingFirst().body
		val second = api.getCategoryProducts(1, 1, 1, listOf(locality)).blockingFirst().body

		assertEquals(2, first.getTotalCount())
		assertEquals(listOf(101L), first.createFeedProducts().map { it.feedProduct!!.productId })
		assertEquals(listOf(105L), second.createFeedProducts().map { it.feedProduct!!.productId })
	}

	@Test
	fun productDetailHasItsVariantsWithWhatIsLeftOfThem() {
		val detail = api.getDetailProduct(101, null).blockingFirst().body.data

		val product = detail.createProductDb()
		// Each variant is passed its index as the second argument of createVariantDb, after the
		// product id 101.
		val variants = detail.variants.mapIndexed { i, variant -> variant.createVariantDb(101, i) }
		assertEquals("Hodinová masáž zad", product.name)
		assertEquals(1011L, product.mainVariantId)
		assertEquals(listOf(1011L, 1012L), variants.map { it.id })
		// The first variant still allows 5, while the second has none left and is reported as
		// sold-out.
		assertEquals(listOf(5, 0), variants.map { it.amountMax })
		assertEquals("sold-out", variants[1].variantAvailability)
	}

	@Test
	fun purchaseCreatesAnOrderWithItsVouchers() {
		signIn()
		// The total price is taken from the server, so the payment request carries the price the
		// server will compare.
		val price = api.getPriceInfo(1011, 2, null, null, null, emptyList(), emptyList(), null, null, emptyList(), null, null)
			.blockingFirst().body.data.priceInfo.totalPrice
		val request = PaymentRequest.Builder("purchase-1", 1011, 2, 0).withRecurringCard(false, price).createPaymentRequest()

		val paid = api.payByRecurringCard(request).blockingFirst()

		assertTrue(paid.isSuccessful)
		// The order and its vouchers are looked up by the new order id, so orders from other
		// purchases don't affect the counts; the two vouchers match the amount 2.
		val orderId = paid.body.data.orderId
		val order = api.getOrders(listOf(orderId)).blockingFirst().body.data.orders.single()
		assertEquals(orderId, order.createOrderDB().id)
		val vouchers = api.getVouchers(0).blockingFirst().body.data.vouchers.map { it.createVoucherDB() }.filter { it.orderId == orderId }
		assertEquals(2, vouchers.size)
		assertEquals(setOf(1011L), vouchers.map { it.variantId }.toSet())
		// 5 a user: 1 bought before, 2 now
		val supply = api.getSupplyVariant(1011, 1, null, null, null, emptyList(), null, null, null).blockingFirst().body.data.variantSupply
		assertEquals(2, supply.maxAvailableAmount)
	}

	@Test
	fun purchaseAtAnOldPriceOrOfASoldOutVariantIsRefused() {
		signIn()
		// The first request carries a price the server won't match; the second asks for variant
		// 1012, which has nothing left.
		val oldPrice = PaymentRequest.Builder("purchase-2", 1011, 1, 0).withRecurringCard(false, MoneyWrapper(BigDecimal("500"))).createPaymentRequest()
		val soldOut = PaymentRequest.Builder("purchase-3", 1012, 1, 0).withRecurringCard(false, MoneyWrapper(BigDecimal("790"))).createPaymentRequest()

		assertTrue(api.payByRecurringCard(oldPrice).blockingFirst().isAppErrorCode("prices-not-equal"))
		assertTrue(api.payByRecurringCard(soldOut).blockingFirst().isAppErrorCode("product-variant-not-available"))
		// Neither refused request leaves an order behind.
		assertTrue(api.getOrders(mapOf("timestamp" to "1")).blockingFirst().body.data.orders.isEmpty())
	}
}
