/*
 * Checks the Room databases through DatabaseProvider's DAOs under Robolectric, with DatabaseApp
 * replacing the app's Koin graph by one holding only databaseModule. Writes and one-shot calls run
 * through background, which moves them onto the io scheduler and blocks until they finish; streams
 * are read with blockingFirst. JSON fixtures are parsed by a Gson with the date adapter, stored
 * with the DAOs' replace methods and read back.
 */
package cz.zalvidor.interactors.db

import app.campaign.module.DateDeserializer
import app.di.databaseModule
import app.res.StringIds2
import com.google.gson.GsonBuilder
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.entities.debug.PushHistoryDB
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import cz.zalvidor.domain.enums.push.DebugPushType
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

// the three Room databases as databaseModule builds them (the municipality and delivery ones from their assets),
// used through their DAOs off the main thread, as the app does
@RunWith(RobolectricTestRunner::class)
@Config(application = DatabasesTest.DatabaseApp::class)
class DatabasesTest : KoinComponent {

    // the app with only its database module in Koin
    class DatabaseApp : App() {
        /**
         * Stops any running Koin first, so a Koin left by the base App or an earlier test does not
         * make startKoin fail.
         */
        override fun postLoad() {
            stopKoin()
            startKoin {
                androidContext(this@DatabaseApp)
                modules(databaseModule)
            }
        }
    }

    /**
     * Resolved from Koin on each access, so every test uses the provider of the app instance
     * Robolectric built for it.
     */
    private val db: DatabaseProvider get() = get()

    // the API's JSON as the app's Gson reads it
    private val gson = GsonBuilder().registerTypeAdapter(DateWrapper::class.java, DateDeserializer()).create()

    /**
     * blockingGet rethrows an error from the block on the test thread, so a failing DAO call fails
     * the test.
     */
    private fun <T : Any> background(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * One premise JSON, shared by the voucher and product fixtures.
     */
    private val premiseJson = """{"id": 11000, "type": "balik-na-postu", "name": "Praha 1", "active": true,
        "gpsLocation": {"latitude": 50.0838, "longitude": 14.4265}}"""

    @Test
    fun newDefaultDatabaseHoldsTheSeededSocialRights() {
        background { db.clearDebugData() }   // App.postLoad opens the databases so
        // Seeding may still be in progress, so the stream is read until it emits all 7 rows, 3
        // Facebook and 4 Google; the timeout fails the test after 10 seconds instead of letting it
        // hang.
        val rights = db.socialRightsDao().getSocialRights().filter { it.size == 7 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(
            setOf("public_profile", "email", "user_birthday"),
            rights.filter { it.dbType == SocialRightTypeDb.FACEBOOK }.map { it.key }.toSet()
        )
        assertEquals(4, rights.count { it.dbType == SocialRightTypeDb.GOOGLE })
        // The seeded rights carry their translation from the app's string resources.
        assertEquals(App.getString(StringIds2.login_rights_email), rights.first { it.key == "email" }.keyTranslation)
    }

    @Test
    fun municipalitySearchFindsShippedTownsByPrefix() {
        val dao = db.municipalitiesDao()
        // A lower-case prefix without diacritics finds the same town, so for this data the search
        // ignores case and accents.
        assertEquals(listOf("Ústí nad Labem"), dao.searchMunicipalityByName("Ústí", 10).blockingFirst().map { it.name })
        assertEquals(listOf("Ústí nad Labem"), dao.searchMunicipalityByName("usti", 10).blockingFirst().map { it.name })
        // single fails unless exactly one town matches.
        val mistek = dao.searchMunicipalityByName("Míst", 10).blockingFirst().single()
        assertEquals("Frýdek-Místek" to "Frýdek-Místek", mistek.name to mistek.district)
        assertEquals("Brno-město", dao.searchMunicipalityByName("brn", 10).blockingFirst().single().district)
    }

    @Test
    fun vouchersComeBackWithTheirImagesAndPremises() {
        val voucher = gson.fromJson("""{"hash": "a1b2", "productId": 7, "variantId": 70, "orderId": 700,
            "title": "Wellness pobyt", "startTime": "2030-01-01T00:00:00+01:00",
            "expirationTime": "2030-12-31T23:59:59+01:00", "purchaseTime": "2029-12-24T10:00:00+01:00",
            "partnerProfileId": 5, "isOwner": true,
            "image": {"url": "https://img.example/a1b2.jpg", "width": 640, "height": 480},
            "reservation": {"start": "2030-02-01T14:00:00+01:00", "premise": $premiseJson}}""", VoucherDataItem::class.java)
        // replace is called twice with the same hash; getVoucher still returns one row afterwards,
        // and getVouchers lists the hash once.
        background { db.vouchersDao().replace(listOf(voucher), false) }
        background { db.vouchersDao().replace(listOf(voucher), false) }   // stored again, not duplicated

        val stored = db.vouchersDao().getVoucher("a1b2").blockingFirst()
        assertEquals("Wellness pobyt", stored.title)
        // The image and premise come back through the voucher's relations, so both nested objects
        // were stored with it.
        assertEquals(listOf("https://img.example/a1b2.jpg"), stored.images.map { it.url })
        assertEquals(listOf("Praha 1"), stored.reservation!!.premises.map { it.name })
        assertEquals(listOf("a1b2"), db.vouchersDao().getVouchers(stored.type, VoucherFilter.NONE, VoucherSort.DEFAULT)
                .blockingFirst().map { it.hash })
    }

    @Test
    fun startClearsTheDebugHistoryOlderThanAWeek() {
        // Entries differ only in title and date; daysAgo days are subtracted from the current time
        // in millis.
        fun push(title: String, daysAgo: Long) = PushHistoryDB(DebugPushType.PUSH_SERVICE,
            DateWrapper.fromMillis(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)), title = title)
        background { db.debugDao().insertPushHistory(push("today", 0)) }
        background { db.debugDao().insertPushHistory(push("last month", 30)) }

        // The 30-day entry is removed and the 0-day one kept.
        background { db.clearDebugData() }

        assertEquals(listOf("today"), db.debugDao().getPushHistory().blockingFirst().map { it.title })
    }

    @Test
    fun vouchersStoredAgainTakeTheirNewDeliveryAndListOnlyWhatTheFilterAsks() {
        fun voucher(hash: String, deliveryName: String) = gson.fromJson("""{"hash": "$hash", "productId": 7, "variantId": 70,
            "orderId": 700, "title": "Sýrový koš", "startTime": "2030-01-01T00:00:00+01:00",
            "expirationTime": "2030-12-31T23:59:59+01:00", "purchaseTime": "2029-12-24T10:00:00+01:00",
            "partnerProfileId": 5, "isOwner": true, "delivery": {"id": 7, "name": "$deliveryName", "type": "address"}}""",
            VoucherDataItem::class.java)
        // Both vouchers name delivery id 7, so they share one delivery row.
        background { db.vouchersDao().replace(listOf(voucher("a1", "Balík do ruky"), voucher("a2", "Balík do ruky")), false) }
        // the order's two vouchers come again, now sent another way
        background { db.vouchersDao().replace(listOf(voucher("a1", "Zásilkovna"), voucher("a2", "Zásilkovna")), false) }

        // The second replace rewrote delivery 7 with the new name and kept both vouchers linked to
        // it.
        val delivery = db.vouchersDao().getDelivery(7).blockingFirst()
        assertEquals("Zásilkovna" to setOf("a1", "a2"), delivery.name to delivery.vouchers.map { it.hash }.toSet())
        // neither is shared, so a list of two types (as the vouchers widget asks for) holds no shared voucher
        val type = db.vouchersDao().getVoucher("a1").blockingFirst().type
        assertEquals(emptyList<String>(), db.vouchersDao().getVouchers(listOf(type, VoucherType.GIFTED), VoucherFilter.SHARED,
                VoucherSort.DEFAULT).blockingFirst().map { it.hash })
    }

    @Test
    fun storedProductDetailReadsBack() {
        // A product with no variants and one premise, in the JSON shape the API's detail response
        // uses.
        val detail = gson.fromJson("""{"product": {"id": 42, "name": "Vyhlídkový let", "type": 1,
            "endTime": "2030-06-30T23:59:59+02:00", "voucherStartTime": "2030-01-01T00:00:00+01:00",
            "voucherEndTime": "2030-12-31T23:59:59+01:00", "productUrl": "https://shop.example/42",
            "images": [{"image": {"url": "https://img.example/42.jpg", "width": 800, "height": 600}, "isMain": true}]},
            "variants": [], "ratings": {"averageRating": 4.5, "ratingsCount": 2, "selectedRatings": []},
            "premises": [$premiseJson]}""", DetailProductResponse.Data::class.java)
        background { db.detailProductDao().replace(detail) }

        // Read back by product id 42 through the main-screen query, with the main image among its
        // images.
        val stored = db.detailProductDao().getDetailProductMainScreenData(42).blockingFirst()
        assertEquals("Vyhlídkový let" to "https://shop.example/42", stored.name to stored.productUrl)
        assertEquals(listOf("https://img.example/42.jpg"), stored.images.map { it.url })
    }
}
