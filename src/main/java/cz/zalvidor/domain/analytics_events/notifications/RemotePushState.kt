/*
 * Remote push states; RECEIVED yields the event name "remote_push_received".
 */
package cz.zalvidor.domain.analytics_events.notifications

enum class RemotePushState {
    RECEIVED,
}
