/*
 * Request body naming the gem to grab by its identifier.
 */
package cz.zalvidor.domain.network.requests.gem

class GemGrabRequest(val gemId: String)
