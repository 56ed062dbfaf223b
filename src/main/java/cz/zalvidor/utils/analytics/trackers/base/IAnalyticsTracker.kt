package cz.zalvidor.utils.analytics.trackers.base

import app.analytics.log.base.EventTracker

// A tracker AnalyticsInteractorImpl sends the events to: the EventTracker every tracker implements, under the
// name the interactor uses (so the EventTracker callbacks and senders serve both).
typealias IAnalyticsTracker = EventTracker
