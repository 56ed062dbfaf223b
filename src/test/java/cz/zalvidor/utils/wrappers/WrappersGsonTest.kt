/*
 * Checks that the app's Gson adapters turn API JSON into DateWrapper, MoneyWrapper and
 * PhoneWrapper values, and write them back in the API's form. Each test parses a JSON string into
 * a small holder class, then asserts on the wrapper's formatted text or fields. Most tests also
 * check the toJson output. The expected texts depend on the default locale and time zone, so
 * setLocale swaps both before each test and restoreLocale puts the saved ones back.
 */
package cz.zalvidor.utils.wrappers

import android.app.Application
import app.campaign.module.DateDeserializer
import app.campaign.module.MoneyWrapperDeserializer
import app.campaign.module.PhoneWrapperDeserializer
import app.json.adapter.DateWrapperSerializer
import app.json.adapter.MoneyWrapperSerializer
import app.json.adapter.PhoneWrapperSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone

// API values reach the wrappers through the app's Gson: the adapters registered as app.di.NetworkModule registers them
// (NetworkModule itself doesn't compile yet); the sk build runs in the sk-SK locale that App sets
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WrappersGsonTest {

    /**
     * Gson fills these fields by name, so they must match the keys in json.
     */
    private class Payload(val price: MoneyWrapper, val fee: MoneyWrapper, val created: DateWrapper, val phone: PhoneWrapper)

    /**
     * Holder for the one-date JSON built inline in the date tests.
     */
    private class Dates(val day: DateWrapper)

    /**
     * The serializer and the deserializer of each type are registered in separate calls, so Gson
     * reads with one and writes with the other.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateWrapper::class.java, DateDeserializer())
        .registerTypeAdapter(DateWrapper::class.java, DateWrapperSerializer())
        .registerTypeAdapter(MoneyWrapper::class.java, MoneyWrapperDeserializer())
        .registerTypeAdapter(MoneyWrapper::class.java, MoneyWrapperSerializer())
        .registerTypeAdapter(PhoneWrapper::class.java, PhoneWrapperDeserializer())
        .registerTypeAdapter(PhoneWrapper::class.java, PhoneWrapperSerializer())
        .create()

    /**
     * Holds the machine's defaults between setLocale and restoreLocale, so later tests see them
     * unchanged.
     */
    private lateinit var locale: Locale
    private lateinit var timeZone: TimeZone

    @Before
    fun setLocale() {
        locale = Locale.getDefault()
        timeZone = TimeZone.getDefault()
        Locale.setDefault(Locale("sk", "SK"))
        // Bratislava is UTC+1 in March and December, which shifts the expected local times by one
        // hour from UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Bratislava"))
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    /**
     * Sample data shared by three tests: the price as a JSON number, the fee as a string, the
     * instant in UTC and the phone with spaces.
     */
    private val json = """{"price":1299,"fee":"4.9","created":"2020-03-12T23:30:00Z","phone":"+421 901 234 567"}"""

    @Test
    fun moneyIsShownInTheLocaleCurrencyAndGoesBackAsTheSameNumber() {
        val payload = gson.fromJson(json, Payload::class.java)

        // The whole amount 1299 shows no decimals, while 4.9 is padded to two decimals with a
        // decimal comma.
        assertEquals("1 299 €", payload.price.format())
        assertEquals("4,90 €", payload.fee.format())
        // Both amounts go out as JSON numbers, so the fee that came in as the string "4.9" goes
        // back as 4.9.
        assertTrue(gson.toJson(payload).contains(""""price":1299,"fee":4.9"""))
    }

    @Test
    fun dateKeepsItsApiOffsetAndIsShownInTheDeviceTimeZone() {
        val payload = gson.fromJson(json, Payload::class.java)

        // 23:30 UTC on 12 March is 0:30 on 13 March at UTC+1, so the shown day moves forward.
        assertEquals("13. 3. 2020", payload.created.fullDate())
        assertEquals("13. 3. 2020 0:30", payload.created.formatDateTime())
        // The instant is written back in UTC with Z, not in the device zone.
        assertTrue(gson.toJson(payload).contains(""""created":"2020-03-12T23:30:00Z""""))
    }

    @Test
    fun plainApiDateIsTheStartOfThatLocalDay() {
        val fifth = gson.fromJson("""{"day":"2020-12-05"}""", Dates::class.java).day
        val christmas = gson.fromJson("""{"day":"2020-12-25"}""", Dates::class.java).day

        // A bare date becomes local midnight of that day.
        assertEquals("5. 12. 2020 0:00", fifth.formatDateTime())
        assertTrue(fifth.isAdventPeriod())
        // By these two asserts, 5 December 2020 is inside the Advent period and Christmas Day is
        // not.
        assertFalse(christmas.isAdventPeriod())
    }

    @Test(expected = JsonParseException::class)
    fun textThatIsNoApiDateIsAParseError() {
        // The Slovak display form of a date is not accepted as input, so the deserializer must
        // throw.
        gson.fromJson("""{"day":"12. 3. 2020"}""", Dates::class.java)
    }

    @Test
    fun phoneIsSplitIntoPrefixAndNationalNumberAndGoesBackWhole() {
        val payload = gson.fromJson(json, Payload::class.java)

        assertEquals(421, payload.phone.prefix)
        // The spaces are dropped and the digits after the prefix form one number.
        assertEquals(901234567, payload.phone.number)
        // Written back as plus, prefix and number, with no spaces.
        assertTrue(gson.toJson(payload).contains(""""phone":"+421901234567""""))
        // Without a leading plus and prefix, fromString gives null.
        assertNull(PhoneWrapper.fromString("901234567"))
    }
}
