/*
 * Registers the app-wide singletons in Koin: build and time wrappers, routing and account helpers,
 * an event bus, the main-thread scheduler and three preference stores. Each `single` is built on
 * its first `get` and then shared, so construction order follows requests, not the order of these
 * blocks. Each preference store is registered under one type and bound to a second interface, so
 * both types return the same object.
 */
package app.di

import app.util.AccountUtils
import cz.zalvidor.utils.rx.RxBus
import cz.zalvidor.app.App
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.debug.AppPreferences
import cz.zalvidor.interactors.debug.DebugPreferencesInteractor
import cz.zalvidor.interactors.debug.DeliveryStore
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IDebugPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.interactors.user.ToggleInteractor
import cz.zalvidor.interactors.user.UserInteractor
import cz.zalvidor.utils.ui.RouterUtils
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
	single {
		BuildConfigWrapper()
	}

	single {
		TimeWrapper()
	}

	single {
		// The two preference interfaces it needs come from the `bind` clauses below, so it gets
		// the same objects as `MapInteractor` and `UserInteractor` lookups.
		RouterUtils(
			get<IAppPreferencesInteractor>(),
			get<IUserPreferencesInteractor>(),
			get<IAnalyticsInteractor>(),
			get<BuildConfigWrapper>()
		)
	}

	single {
		RxBus()
	}

	// Any `get<Scheduler>()` in the graph receives the Android main-thread scheduler.
	single<Scheduler> {
		AndroidSchedulers.mainThread()
	}

	single {
		AccountUtils(
			get<IUserPreferencesInteractor>(),
			get<IAppPreferencesInteractor>(),
			get<IDbRoomInteractor>(),
			get<IAnalyticsInteractor>()
		)
	}

	// Stored as `MapInteractor` and also bound to `IAppPreferencesInteractor`; both lookups return
	// this one `AppPreferences` instance.
	single<MapInteractor> {
		AppPreferences(
			App.getAppContext(),
			get<BuildConfigWrapper>(),
			get<TimeWrapper>()
		)
	} bind IAppPreferencesInteractor::class

	single<UserInteractor> {
		DeliveryStore(
			App.getAppContext(),
			get<BuildConfigWrapper>(),
			get<TimeWrapper>()
		)
	} bind IUserPreferencesInteractor::class

	single<ToggleInteractor> {
		DebugPreferencesInteractor(
			App.getAppContext(),
			get<BuildConfigWrapper>(),
			get<TimeWrapper>()
		)
	} bind IDebugPreferencesInteractor::class
}
