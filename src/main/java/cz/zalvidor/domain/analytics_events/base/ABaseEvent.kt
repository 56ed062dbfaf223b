package cz.zalvidor.domain.analytics_events.base

// An analytics event: the trackers send it under its name, with its fields as the parameters.
abstract class ABaseEvent {
    /**
     * Subclasses return a constant, except GeopushEvent and RemotePushEvent, which add their
     * state.
     */
    abstract val eventName: String
}
