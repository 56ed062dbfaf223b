/*
 * Builds the Koin singletons for network access: a Gson configured with custom wrapper adapters,
 * an OkHttpClient with timeouts and interceptors, a Retrofit bound to both, and the API and
 * remote-config interactors built on top. Koin resolves dependencies through get(), so Retrofit
 * pulls in the Gson and OkHttpClient defined here, and the API interactor pulls in Retrofit. Each
 * single is created once, on first request, and reused afterwards.
 */
package app.di

import app.campaign.module.CampaignProductDeserializer
import app.campaign.module.DateDeserializer
import app.campaign.module.FeedItemWrapperDeserializer
import app.campaign.module.MoneyWrapperDeserializer
import app.campaign.module.PhoneWrapperDeserializer
import app.json.adapter.DateWrapperSerializer
import app.json.adapter.EnumSerializer
import app.json.adapter.MoneyWrapperSerializer
import app.json.adapter.PhoneWrapperSerializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.interceptors.DownloadProgressInterceptor
import cz.zalvidor.domain.network.interceptors.HeaderInterceptor
import cz.zalvidor.domain.network.interceptors.ResponseInterceptor
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleWrapperDataItem
import cz.zalvidor.domain.network.rest.IApi
import cz.zalvidor.interactors.ApiInteractorImpl
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.IRemoteConfigInteractor
import cz.zalvidor.interactors.RemoteConfigInteractorImpl
import cz.zalvidor.interactors.user.ToggleInteractor
import cz.zalvidor.utils.debug.DebugTools
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.rx.RxBus
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.LogWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Tag passed to log() for every line the HTTP logging interceptor prints.
 */
const val TAG = "NetworkModule"

val networkModule = module {
    // Shared by the Retrofit converter below, so API JSON is parsed and written with these
    // adapters for the date, money, phone, feed item, gender and campaign item types.
    single<Gson> {
        GsonBuilder()
            .registerTypeAdapter(DateWrapper::class.java, DateDeserializer())
            .registerTypeAdapter(DateWrapper::class.java, DateWrapperSerializer())
            .registerTypeAdapter(MoneyWrapper::class.java, MoneyWrapperDeserializer())
            .registerTypeAdapter(MoneyWrapper::class.java, MoneyWrapperSerializer())
            .registerTypeAdapter(FeedItemWrapper::class.java, FeedItemWrapperDeserializer())
            .registerTypeAdapter(Gender::class.java, EnumSerializer())
            .registerTypeAdapter(PhoneWrapper::class.java, PhoneWrapperDeserializer())
            .registerTypeAdapter(PhoneWrapper::class.java, PhoneWrapperSerializer())
            .registerTypeAdapter(
                CampaignModuleWrapperDataItem::class.java,
                CampaignProductDeserializer()
            )
            .create()
    }

    single<OkHttpClient> {
        OkHttpClient.Builder().apply {
            // Reads may take up to 60 seconds, three times the 20-second connect and write limits.
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // get() resolves the RxBus passed to the progress interceptor.
            addInterceptors(this, get())
        }.build()
    }

    single<Retrofit> {
        // The base URL is read once, when this single is first built, so later changes to the
        // toggle do not reach the existing Retrofit instance.
        val endpoint = get<ToggleInteractor>().getName()

        LogWrapper.setCustomKey("API endpoint", endpoint)

        // Calls are subscribed on the RxJava io scheduler, and bodies are converted with the Gson
        // single above.
        Retrofit.Builder()
            .baseUrl(endpoint)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .client(get())
            .build()
    }

    single<IApiInteractor> {
        val retrofit = get<Retrofit>()
        // When isPremium() is true, the service comes from DebugTools instead of the
        // Retrofit-generated IApi.
        val apiService = if (get<ToggleInteractor>().isPremium()) DebugTools.blockPremiumAccess()
        else retrofit.create(IApi::class.java)
        ApiInteractorImpl(apiService)
    }

    single<IRemoteConfigInteractor> {
        FirebaseRemoteConfig.getInstance().apply {
            // Developer mode follows the debug-build flag.
            setConfigSettings(
                FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(BuildConfigWrapper.isDebugBuild)
                    .build()
            )
        }.let {  firebaseRemoteConfig ->
            RemoteConfigInteractorImpl(
                firebaseRemoteConfig = firebaseRemoteConfig
            )
        }
    }
}

/**
 * Printed lines go to log() under TAG.
 */
private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor { message ->
        log(TAG, message)
    }
    // if disabled, only few parts of request are printed
    val level = HttpLoggingInterceptor.Level.BASIC

    // Full headers and bodies are logged in debug builds or when isEnabled() returns true;
    // otherwise only BASIC request and response lines are logged.
    interceptor.level = if (BuildConfigWrapper.isDebugBuild || BuildConfigWrapper.isEnabled()) HttpLoggingInterceptor.Level.BODY else level
    return interceptor
}

/**
 * Application interceptors run in the order they are added, so the logger sees requests after
 * HeaderInterceptor has changed them.
 */
private fun addInterceptors(okHttpBuilder: OkHttpClient.Builder, rxBus: RxBus) = with(okHttpBuilder) {
    // add headers
    addInterceptor(HeaderInterceptor())

    // log requests and responses
    addInterceptor(createLoggingInterceptor())

    // track request progress
    addInterceptor(DownloadProgressInterceptor(rxBus))

    // Network interceptors run after all application interceptors, at the point where the request
    // goes to the network.
    addNetworkInterceptor(ResponseInterceptor())

    // DebugTools receives the builder last, after the interceptors above are in place.
    DebugTools.addInterceptors(okHttpBuilder)
}
