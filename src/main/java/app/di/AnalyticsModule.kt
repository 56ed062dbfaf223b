/*
 * Koin module that provides one analytics interactor, with Firebase, Facebook, Answers and
 * debug-log trackers added, under both IAnalyticsInteractor and ButtonActionListener.
 */
package app.di

import analytics.firebase.AnswersTracker
import analytics.firebase.DebugLogTracker
import analytics.firebase.FacebookTracker
import analytics.firebase.FirebaseEventLogger
import cz.zalvidor.interactors.AnalyticsInteractorImpl
import cz.zalvidor.interactors.ButtonActionListener
import cz.zalvidor.interactors.IAnalyticsInteractor
import org.koin.dsl.bind
import org.koin.dsl.module

val analyticsModule = module {
	// single builds it on first request, then hands out the same instance for both types.
	single<IAnalyticsInteractor> {
		AnalyticsInteractorImpl().apply {
			addTracker(FirebaseEventLogger())
			addTracker(FacebookTracker())
			addTracker(AnswersTracker())
			addTracker(DebugLogTracker())
		}
	} bind ButtonActionListener::class
}
