package cz.zalvidor.domain.network.responses.errors

/**
 * Body of a bad request (HTTP 400): the messages of what was wrong.
 */
class BadRequestResponse(val messages: List<String>)
