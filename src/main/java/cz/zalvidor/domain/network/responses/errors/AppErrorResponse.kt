package cz.zalvidor.domain.network.responses.errors

import com.google.gson.JsonObject

/**
 * Body of an application error (HTTP 422): its [code], a [message] for the log, a [friendlyMessage] for the user
 * and the [data] some errors carry.
 */
class AppErrorResponse(
    val code: String,
    val message: String,
    val friendlyMessage: String,
    val data: JsonObject?
)
