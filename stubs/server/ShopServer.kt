// Stand-in for the shop's server: the REST API behind cz.zalvidor.domain.network.rest.IApi, which can't be had.
// An in-process HTTP server (JDK com.sun.net.httpserver) on a free port of 127.0.0.1 that serves every IApi path
// from an in-memory store seeded from shop-data.json and computes each answer from the request. Tests and the start
// command point the app's endpoint setting (PREF_API_ENDPOINT) at [ShopServer.url]; nothing calls the real host.
// Answers: `{"responseType": "ok", "data": {...}}`; application errors HTTP 422 `{code, message, friendlyMessage, data}`;
// a call without a valid `X-Access-Token` where one is needed HTTP 401 with `x-access-denied-reason`.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class ShopServer private constructor(private val http: HttpServer, val store: ShopStore) {

	/** the API endpoint to put into the endpoint setting, ending with '/' */
	val url: String get() = "http://127.0.0.1:${http.address.port}/"

	fun stop() = http.stop(0)

	companion object {
		private val routes = userRoutes() + productRoutes() + shopRoutes()

		@JvmStatic
		fun start(): ShopServer {
			val store = ShopStore.load()
			val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
			// one dispatcher thread: the store sees one request at a time
			http.createContext("/") { exchange ->
				try {
					serve(exchange, store)
				} finally {
					exchange.close()
				}
			}
			http.start()
			return ShopServer(http, store)
		}

		private fun serve(exchange: HttpExchange, store: ShopStore) {
			val segments = exchange.requestURI.rawPath.trim('/').split('/').filter { it.isNotEmpty() }.map { decode(it) }
			val reply = try {
				val (route, params) = routes.mapNotNull { route -> route.match(exchange.requestMethod, segments)?.let { route to it } }
					.maxByOrNull { it.first.literals } ?: throw AppError("not-found", "no such path", status = 404)
				val raw = exchange.requestBody.readBytes()
				val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
				val body = if (raw.isNotEmpty() && !type.startsWith("multipart")) JsonParser.parseString(String(raw)).takeIf { it.isJsonObject }?.asJsonObject else null
				val call = Call(store, params, parseQuery(exchange.requestURI.rawQuery), body ?: JsonObject(), raw, type,
					exchange.requestHeaders.getFirst("X-Access-Token"))
				route.handle(call)
			} catch (e: AppError) {
				e.reply()
			} catch (e: RuntimeException) {
				e.printStackTrace()
				Reply(500, gson.toJson(obj("messages" to listOf(e.toString()))).toByteArray())
			}
			reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
			appUpdate(exchange, store)?.let { exchange.responseHeaders.add("x-app-update", it) }
			exchange.responseHeaders.add("Content-Type", reply.contentType)
			exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
			if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
		}

		// the update the app needs (ResponseInterceptor): required when it speaks another API version than the store's
		// `apiVersion`, optional when its version is below the store's `latestAppVersion` (none by default)
		private fun appUpdate(exchange: HttpExchange, store: ShopStore): String? {
			val apiVersion = exchange.requestHeaders.getFirst("X-Supported-Api-Version")
			val appVersion = exchange.requestHeaders.getFirst("X-App-Version")?.toIntOrNull()
			val latest = store.root.get("latestAppVersion")?.takeUnless { it.isJsonNull }?.asInt
			return when {
				apiVersion != null && apiVersion != store.root.str("apiVersion") -> "required"
				appVersion != null && latest != null && appVersion < latest -> "optional"
				else -> null
			}
		}

		private fun parseQuery(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
			.map { it.substringBefore('=').let(::decode) to decode(it.substringAfter('=', "")) }
			.groupBy({ it.first }, { it.second })

		private fun decode(value: String) = URLDecoder.decode(value, "UTF-8")
	}
}

/** One path of the API: [path] with `{name}` segments, answered by [handle]. */
class Route(private val method: String, path: String, val handle: Call.() -> Reply) {
	private val pattern = path.split('/')
	val literals = pattern.count { !it.startsWith("{") }

	fun match(method: String, segments: List<String>): Map<String, String>? {
		if (method != this.method || segments.size != pattern.size) return null
		val params = HashMap<String, String>()
		pattern.forEachIndexed { i, part ->
			if (part.startsWith("{")) params[part.trim('{', '}')] = segments[i] else if (part != segments[i]) return null
		}
		return params
	}
}

fun GET(path: String, handle: Call.() -> Reply) = Route("GET", path, handle)
fun POST(path: String, handle: Call.() -> Reply) = Route("POST", path, handle)
fun PUT(path: String, handle: Call.() -> Reply) = Route("PUT", path, handle)
fun DELETE(path: String, handle: Call.() -> Reply) = Route("DELETE", path, handle)

/** A request as the handlers read it. */
class Call(
	val store: ShopStore,
	private val params: Map<String, String>,
	val query: Map<String, List<String>>,
	val body: JsonObject,
	val rawBody: ByteArray,
	val contentType: String,
	val token: String?
) {
	fun path(name: String): String = params.getValue(name)
	fun pathId(name: String): Long = path(name).toLongOrNull() ?: throw AppError("not-found", "bad id ${path(name)}", status = 404)
	fun query(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
	fun queryInt(name: String): Int? = query(name)?.toIntOrNull()
	fun queryList(name: String): List<String> = query[name].orEmpty().filter { it.isNotEmpty() }
	val offset get() = queryInt("offset") ?: 0
	val limit get() = queryInt("limit") ?: 20

	fun string(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
	fun long(name: String): Long? = body.get(name)?.takeUnless { it.isJsonNull }?.asLong
	fun required(name: String): String = string(name)?.takeIf { it.isNotBlank() }
		?: throw AppError("required-data-missing", "$name is missing", obj("field" to name))

	/** the signed-in user of the `X-Access-Token`, or 401 */
	val user: JsonObject
		get() = userOrNull ?: throw AppError("invalid-access-token", "no valid access token", status = 401,
			headers = mapOf("x-access-denied-reason" to "invalid-access-token"))
	val userOrNull: JsonObject? get() = token?.let { store.userOf(it) }
	val userId: Long get() = user.id
}

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=UTF-8", val headers: Map<String, String> = emptyMap())

/** an application error; HTTP 422 unless [status] says otherwise */
class AppError(
	val code: String,
	message: String,
	private val data: JsonObject? = null,
	private val status: Int = 422,
	private val headers: Map<String, String> = emptyMap()
) : RuntimeException(message) {
	fun reply() = Reply(status, gson.toJson(obj("code" to code, "message" to message, "friendlyMessage" to message, "data" to data)).toByteArray(), headers = headers)
}

val gson = Gson()

fun ok(data: JsonObject = JsonObject(), responseType: String = "ok") =
	Reply(200, gson.toJson(obj("responseType" to responseType, "data" to data)).toByteArray())

fun ok(vararg data: Pair<String, Any?>) = ok(obj(*data))

// JSON building and reading

fun json(value: Any?): JsonElement = when (value) {
	null -> JsonNull.INSTANCE
	is JsonElement -> value
	is String -> JsonPrimitive(value)
	is Number -> JsonPrimitive(value)
	is Boolean -> JsonPrimitive(value)
	is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), json(v)) } }
	is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
	else -> throw IllegalArgumentException("not JSON: $value")
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, json(v)) } }

fun array(items: Iterable<Any?>): JsonArray = json(items) as JsonArray

val JsonObject.id: Long get() = get("id").asLong
fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.num(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.arr(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
fun JsonObject.child(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.objects(name: String): List<JsonObject> = arr(name)?.map { it.asJsonObject }.orEmpty()
fun JsonObject.strings(name: String): List<String> = arr(name)?.map { it.asString }.orEmpty()
fun JsonObject.longs(name: String): MutableList<Long> = arr(name)?.map { it.asLong }.orEmpty().toMutableList()
fun JsonObject.put(name: String, value: Any?) = add(name, json(value))

/** the record as the API sends it: without the store's own keys (`_...`) */
fun JsonObject.public(): JsonObject = JsonObject().also { copy ->
	entrySet().forEach { (k, v) -> if (!k.startsWith("_")) copy.add(k, if (v.isJsonObject) v.asJsonObject.public() else v.deepCopy()) }
}

fun money(value: Double): JsonPrimitive = JsonPrimitive(java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP))

/** a page of [items] and its pagination, as the feeds send it */
fun <T> page(items: List<T>, offset: Int, limit: Int, render: (T) -> JsonElement) = obj(
	"items" to items.drop(offset).take(limit).map(render),
	"pagination" to obj("offset" to offset, "totalCount" to items.size)
)

// time in the API's format (ISO date-time without millis)
fun apiTime(time: OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)): String =
	time.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun apiTime(date: LocalDate): String = apiTime(date.atStartOfDay().atOffset(ZoneOffset.UTC))

/** the date part of an API date or date-time */
fun apiDate(value: String): LocalDate = LocalDate.parse(value.take(10))
