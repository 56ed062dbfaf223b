// Stand-in for the shop server's database (part of the ShopServer stand-in of the shop's REST API): the records of
// shop-data.json held in memory, the sessions of the issued access tokens, and the views the answers share.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

class ShopStore private constructor(val root: JsonObject) {

	private val sessions = HashMap<String, Long>()
	private var clock = 1L

	private fun array(name: String) = root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) }

	fun list(name: String): List<JsonObject> = array(name).map { it.asJsonObject }
	fun add(name: String, record: JsonObject) = record.also { array(name).add(it) }
	fun remove(name: String, record: JsonObject) = array(name).remove(record)

	fun find(name: String, id: Long): JsonObject? = list(name).firstOrNull { it.id == id }
	fun nextId(name: String): Long = (list(name).maxOfOrNull { it.id } ?: 0L) + 1

	/** a counter that grows with every change: the `timestamp` of the feeds of changes */
	fun tick(): Long = ++clock
	fun now(): Long = clock

	// sessions

	fun newToken(user: JsonObject): String = "tok-" + UUID.randomUUID().toString().also { sessions["tok-$it"] = user.id }
	fun endSession(token: String) = sessions.remove(token)
	fun userOf(token: String): JsonObject? = sessions[token]?.let { find("users", it) }

	fun userInfo(user: JsonObject) = user.public().apply {
		if (!has("isAnonymous")) put("isAnonymous", false)
		// the user's main locality, in the shape of the app's municipalities (their ids are the shipped database's)
		user.get("_mainLocality")?.takeUnless { it.isJsonNull }?.let { find("municipalities", it.asLong) }?.let { m ->
			put("municipality", obj("id" to m.id, "ident" to m.str("ident"), "name" to m.str("name"), "district" to m.str("district"),
				"latitude" to m.child("gpsLocation")?.num("latitude"), "longitude" to m.child("gpsLocation")?.num("longitude")))
		}
	}

	// products

	fun product(id: Long): JsonObject = find("products", id) ?: throw AppError("product-not-found", "product $id not found")

	fun variant(id: Long): Pair<JsonObject, JsonObject> = list("products").firstNotNullOfOrNull { p ->
		p.objects("variants").firstOrNull { it.id == id }?.let { p to it }
	} ?: throw AppError("product-variant-not-found", "variant $id not found")

	/** what is left of a variant: its stock, less what the purchases took */
	fun stock(variant: JsonObject) = variant.int("_stock")

	/** a variant as the product detail sends it */
	fun variantView(product: JsonObject, variant: JsonObject) = variant.public().apply {
		val left = stock(variant)
		put("amountMax", minOf(left, variant.get("maxForUser")?.asInt ?: left))
		put("variantAvailability", if (left > 0) "running" else "sold-out")
		put("premises", product.longs("_premiseIds"))
		put("price", money(variant.num("price")))
		put("originalPrice", money(variant.num("originalPrice")))
		put("voucherStartTime", product.get("voucherStartTime"))
		put("voucherEndTime", product.get("voucherEndTime"))
		// its terms: how it is sold (sale types, online term type and duration, check-in and check-out) and whether it has terms
		put("term", (child("term") ?: obj()).apply { put("hasOnlineTerms", variant.has("_terms")) })
		if (variant.has("_nightPrice")) put("dynamicNights", obj("maxAdditionalNights" to 3, "unitPrice" to money(variant.num("_nightPrice"))))
		// the ways its goods are delivered, three days each (as the supply answer dates them)
		if (variant.has("_deliveries")) put("delivery", obj(
			"goodsDeliveries" to variant.objects("_deliveries").map {
				obj("name" to it.str("name"), "inVoucherPrice" to false, "price" to money(it.num("price")), "deliveryLength" to 3)
			},
			"goods3rdDeliveries" to emptyList<Any>()
		))
	}

	fun mainVariant(product: JsonObject): JsonObject = product.objects("variants").let { vs -> vs.firstOrNull { stock(it) > 0 } ?: vs.first() }

	fun status(product: JsonObject) = if (product.objects("variants").all { stock(it) <= 0 }) "sold-out" else "running"

	/** a product card of the feeds: `{"type": "product", "item": {...}}` */
	fun feedItem(product: JsonObject) = obj("type" to "product", "item" to productCard(product))

	fun productCard(product: JsonObject) = obj(
		"id" to product.id,
		"name" to product.str("name"),
		"location" to product.str("location"),
		"rating" to product.get("rating"),
		"mainImage" to product.get("mainImage"),
		"mainVariantPrice" to money(mainVariant(product).num("price")),
		"labels" to product.get("labels"),
		"status" to status(product),
		"equipments" to product.get("equipments"),
		"localityArea" to product.str("localityArea"),
		"localityName" to product.str("localityName"),
		"matchingVariants" to product.objects("variants").map { it.id }
	)

	fun premise(id: Long): JsonObject? = find("premises", id)
	fun partner(id: Long): JsonObject? = find("partners", id)

	fun ratings(products: List<JsonObject>) = products.flatMap { p ->
		p.objects("_ratings").map { r -> r.public().apply { put("ratedProductId", p.id); put("ratedProductName", p.str("name")) } }
	}

	fun ratingsSummary(products: List<JsonObject>) = ratings(products).let { all ->
		obj(
			"averageRating" to all.map { it.num("rating") }.average().takeIf { all.isNotEmpty() },
			"ratingsCount" to all.size,
			"selectedRatings" to all.take(3)
		)
	}

	companion object {
		const val DATA = "/server/shop-data.json"

		fun load(): ShopStore = ShopStore(
			ShopStore::class.java.getResourceAsStream(DATA)?.reader(Charsets.UTF_8)?.use { JsonParser.parseReader(it).asJsonObject }
				?: throw IllegalStateException("$DATA is not on the classpath")
		)
	}
}
