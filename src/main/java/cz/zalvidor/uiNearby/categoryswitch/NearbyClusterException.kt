/*
 * Declares a RuntimeException subtype that carries no message or cause.
 */
package cz.zalvidor.uiNearby.categoryswitch

class NearbyClusterException : RuntimeException()
