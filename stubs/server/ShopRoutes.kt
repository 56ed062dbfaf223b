// Stand-in for the shop server's shopping paths (part of the ShopServer stand-in of the shop's REST API, IApi):
// what a variant offers and costs, purchases (an order and its vouchers, the stock and credits they take; sold out,
// price changed and not enough credits as the app's errors), orders and their payments and receipts, and the
// voucher actions, each changing the stored voucher.
package server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Base64

fun shopRoutes() = listOf(
	// what a variant offers and costs

	GET("variants/{id}/supply") {
		val (product, variant) = store.variant(pathId("id"))
		val price = priceInfo(variant, queryInt("vouchers") ?: 1, query("startDate"), null, emptyList(), emptyList(), null, queryList("children").map { it.toInt() })
		ok(
			"variantSupplies" to listOf(obj(
				"variantId" to variant.id,
				"price" to money(variant.num("price")),
				"priceInfo" to price,
				"maxAvailableAmount" to maxAmount(variant),
				"canBeBoughtAsGift" to true,
				"holidayAllowanceAvailable" to false,
				"eetIncluded" to false,
				"paymentMethods" to listOf("card", "bank", "welvavio"),
				"giftWrapping" to obj("types" to store.list("giftWrappings").map { obj("type" to it.int("type"), "label" to it.str("name"), "price" to money(it.num("price"))) },
					"deliveries" to store.list("giftWrappingDeliveries").map(::supplyDelivery)),
				"deliveries" to variant.objects("_deliveries").map(::supplyDelivery),
				"freeChildren" to emptyList<Any>()
			)),
			"recurringCard" to userOrNull?.get("_recurringCard"),
			"recentPremises" to product.longs("_premiseIds").mapNotNull { store.premise(it)?.public() }
		)
	},
	GET("variants/{id}/terms") { ok(terms(store.variant(pathId("id")).second, 1)) },
	// the stays that have room for the asked adults and children
	GET("variants/{id}/terms/dynamic") { ok(terms(store.variant(pathId("id")).second, (queryInt("adults") ?: 1) + queryList("children").size)) },
	GET("variants/{id}/children") {
		store.variant(pathId("id"))
		ok("children" to queryList("children").map { it.toInt() }.map { age -> obj("age" to age, "withBed" to (age >= 3), "forFree" to (age < 3)) })
	},
	GET("variants/{id}/price") {
		val variant = store.variant(pathId("id")).second
		ok("priceInfo" to priceInfo(variant, queryInt("vouchers") ?: 1, query("startDate"), query("partnerDeliveryId")?.toLong(),
			queryList("giftWrappingTypes").map { it.toInt() }, queryList("giftWrappingDeliveryIds").map { it.toLong() }, queryInt("additionalNights"), queryList("children").map { it.toInt() }))
	},

	// purchases

	POST("payments/card") { ok("gateWayUrl" to gatewayUrl(purchase("card", paid = false))) },
	POST("payments/recurring-card") {
		user.get("_recurringCard") ?: throw AppError("no-recurring-card", "no card stored")
		ok("orderId" to purchase("recurring-card", paid = true).id)
	},
	POST("payments/bank-app") { ok("spayd" to spayd(purchase("bank-app", paid = false))) },
	POST("payments/credits") {
		purchase("credits", paid = true)
		ok()
	},
	POST("payments/welvavio") {
		required("transactionId")
		purchase("welvavio", paid = true)
		ok()
	},
	POST("payments/welvavio/payload") {
		val variant = store.variant(long("variantId") ?: 0).second
		val amount = body.get("amount")?.asInt ?: 1
		val price = priceInfo(variant, amount, string("termStart"), long("partnerDeliveryId"),
			body.arr("giftWrappingTypes")?.map { it.asInt }.orEmpty(), body.arr("giftWrappingDeliveryIds")?.map { it.asLong }.orEmpty(), body.get("additionalNights")?.takeUnless { it.isJsonNull }?.asInt, emptyList())
		checkPrice(price, body.get("useCredits")?.asBoolean ?: false)
		ok("payload" to Base64.getEncoder().encodeToString(gson.toJson(obj("variantId" to variant.id, "amount" to amount, "price" to body.get("price"))).toByteArray()))
	},
	POST("payments/finalize") {
		val order = order(long("orderId") ?: 0)
		if (order.get("canceled").asBoolean) throw AppError("order-canceled", "order ${order.id} is canceled")
		if (order.str("paidTime") == null) pay(order)
		ok()
	},
	POST("travel-agency/requests") {
		store.variant(long("variantId") ?: 0)
		if (apiDate(required("departure")).isBefore(LocalDate.now())) throw AppError("invalid-departure-date", "departure is past")
		if ((long("credits") ?: 0) > user.int("creditsCount")) throw AppError("not-enough-credits", "not enough credits")
		store.add("travelRequests", body.deepCopy().apply { put("id", store.nextId("travelRequests")); put("_userId", userId) })
		ok()
	},
	POST("travel-agency/drafts") {
		store.variant(long("variantId") ?: 0)
		val draft = store.add("travelDrafts", obj("id" to store.nextId("travelDrafts"), "_userId" to userId, "variantId" to long("variantId")))
		ok("token" to "draft-${draft.id}")
	},

	// orders

	GET("orders") {
		val ids = queryList("ids").map { it.toLong() }
		val since = query("timestamp")?.toLongOrNull() ?: 0
		val mine = store.list("orders").filter { it.get("_userId").asLong == userId }
		ok("orders" to (if (query["ids"] != null) mine.filter { it.id in ids } else mine.filter { it.int("_modified") > since }).map { it.public() },
			"timestamp" to store.now())
	},
	GET("orders/{id}/payment-methods") {
		unpaid(order(pathId("id")))
		// the app pays an order by card or bank only (OrderPayFragment, IApi have no Welvavio payment of an order)
		ok("availableMethods" to listOf("card", "bank"))
	},
	POST("orders/{id}/payments/card") { ok("gateWayUrl" to gatewayUrl(unpaid(order(pathId("id"))))) },
	POST("orders/{id}/payments/bank-app") { ok("spayd" to spayd(unpaid(order(pathId("id"))))) },
	GET("orders/{id}/receipts/{partnerId}") {
		val order = order(pathId("id"))
		val partner = order.objects("partners").firstOrNull { it.id == pathId("partnerId") && it.bool("receipt") }
			?: throw AppError("receipt-not-found", "no receipt of partner ${path("partnerId")}")
		if (order.str("paidTime") == null) throw AppError("receipt-not-ready", "order ${order.id} is not paid")
		pdf("Receipt of order ${order.id} from ${partner.str("name")}: ${order.get("totalPrice")} CZK")
	},
	GET("orders/{id}/payment-confirmation") {
		val id = pathId("id")
		val order = store.list("orders").firstOrNull { o -> o.get("_userId").asLong == userId && (o.id == id || o.objects("items").any { it.id == id }) }
			?: throw AppError("order-item-not-found", "no order item $id")
		if (order.str("paidTime") == null) throw AppError("receipt-not-ready", "order ${order.id} is not paid")
		pdf("Payment confirmation of order ${order.id}, paid ${order.str("paidTime")}: ${order.get("totalPrice")} CZK")
	},

	// vouchers

	GET("vouchers") {
		val since = query("timestamp")?.toLongOrNull() ?: 0
		ok("vouchers" to myVouchers().filter { it.int("_modified") > since }.map { it.public() }, "timestamp" to store.now())
	},
	GET("vouchers/detail") {
		val hashes = queryList("hashes")
		ok("vouchers" to myVouchers().filter { it.str("hash") in hashes }.map { it.public() })
	},
	GET("vouchers/refundation") {
		val hashes = queryList("hashes")
		ok("vouchers" to myVouchers().filter { it.str("hash") in hashes }.map { v ->
			val reason = notRefundable(v)
			obj("hash" to v.str("hash"), "refundablePeriod" to if (reason == null) obj("from" to v.str("purchaseTime")) else null, "notRefundableReason" to reason)
		})
	},
	POST("vouchers/refundation") {
		val voucher = voucher(required("hash"))
		notRefundable(voucher)?.let { throw AppError("voucher-not-refundable", it) }
		changed(voucher, "refundedTime" to apiTime())
		addCredits(voucher.num("_price").toInt(), "refundation", voucher.str("title"))
		ok()
	},
	POST("vouchers/apply") {
		val code = required("code")
		val voucher = myVouchers().firstOrNull { v -> code == v.str("hash") || v.child("code")?.let { code == it.str("humanReadable") || code == it.str("machineReadable") } == true }
			?: throw AppError("voucher-not-found", "no voucher $code")
		when {
			voucher.str("canceledTime") != null -> throw AppError("voucher-canceled", "voucher is canceled")
			voucher.str("refundedTime") != null -> throw AppError("voucher-refunded", "voucher is refunded")
			apiDate(voucher.str("startTime")!!).isAfter(LocalDate.now()) -> throw AppError("voucher-not-started", "voucher is not valid yet")
			apiDate(voucher.str("expirationTime")!!).isBefore(LocalDate.now()) -> throw AppError("voucher-not-valid", "voucher expired")
		}
		// at a premise the voucher's product isn't offered at, it can't be applied
		long("premiseId")?.let { premiseId ->
			if (premiseId !in store.product(voucher.get("productId").asLong).longs("_premiseIds"))
				throw AppError("voucher-not-applicable", "voucher can't be applied at premise $premiseId")
		}
		val applied = voucher.str("usedTime") == null
		// the same device: the session (access token) that applied it
		if (applied) changed(voucher, "usedTime" to apiTime(), "isRatingAllowed" to true, "_usedBy" to token)
		ok("appliedSuccessfully" to applied, "sameMethod" to true, "sameDevice" to (voucher.str("_usedBy") == token),
			"usedTime" to voucher.str("usedTime"), "currentTime" to apiTime())
	},
	POST("vouchers/deliveries/delivered") {
		val id = long("id") ?: 0
		val voucher = myVouchers().firstOrNull { it.child("delivery")?.id == id } ?: throw AppError("order-delivery-not-found", "no delivery $id")
		val delivery = voucher.child("goods3rdDelivery") ?: throw AppError("not-goods-delivery", "delivery $id carries no goods")
		val logs = delivery.objects("statusLogs")
		if (logs.any { it.str("status") == "accepted-by-customer" }) throw AppError("invalid-delivery-state", "delivery $id is accepted")
		// the customer accepts the goods: the voucher is used by it
		delivery.put("statusLogs", logs + obj("status" to "accepted-by-customer", "time" to apiTime()))
		changed(voucher, "usedTime" to apiTime())
		ok()
	},
	POST("vouchers/{hash}/hide") { voucherChange("isHidden" to true) },
	POST("vouchers/{hash}/reveal") { voucherChange("isHidden" to false) },
	POST("vouchers/{hash}/gift") { voucherChange("isGift" to true) },
	DELETE("vouchers/{hash}/gift") {
		if (voucher(path("hash")).str("usedTime") != null) throw AppError("unmarking-not-possible", "voucher is used")
		voucherChange("isGift" to false)
	},
	POST("vouchers/{hash}/rate-later") {
		if (!voucher(path("hash")).bool("isRatingAllowed")) throw AppError("voucher-rating-not-allowed", "voucher can't be rated")
		voucherChange("_rateLater" to apiTime())
	},
	POST("vouchers/{hash}/used-by-someone-else") {
		if (voucher(path("hash")).str("usedTime") != null) throw AppError("voucher-not-applicable", "voucher is used")
		voucherChange("usedTime" to apiTime(), "isRatingAllowed" to false)
	},
	// the user's rating of a used voucher: kept on the voucher and among its product's ratings
	POST("vouchers/{hash}/rating") {
		val voucher = voucher(path("hash"))
		if (voucher.get("rating")?.isJsonNull == false) throw AppError("voucher-already-rated", "voucher is rated")
		if (!voucher.bool("isRatingAllowed")) throw AppError("voucher-rating-not-allowed", "voucher can't be rated")
		val stars = body.get("rating")?.asInt?.takeIf { it in 1..5 } ?: throw AppError("required-data-missing", "rating is missing", obj("field" to "rating"))
		val product = store.product(voucher.get("productId").asLong)
		val id = (store.list("products").flatMap { it.objects("_ratings") }.maxOfOrNull { it.id } ?: 0) + 1
		product.put("_ratings", product.objects("_ratings") + obj("id" to id, "name" to user.str("firstName"), "rating" to stars, "ratingDate" to apiTime(),
			"positiveText" to string("positiveText"), "negativeText" to string("negativeText"), "recommend" to body.get("recommend")))
		voucherChange("rating" to stars, "isRatingAllowed" to false)
	},
	POST("vouchers/{id}/rating/image") {
		val rating = store.list("products").flatMap { it.objects("_ratings") }.firstOrNull { it.id == pathId("id") }
			?: throw AppError("rating-not-found", "no rating ${path("id")}")
		if (rating.has("image")) throw AppError("image-already-added", "rating has an image")
		if (!String(rawBody, Charsets.ISO_8859_1).contains("name=\"image\"")) throw AppError("required-data-missing", "no image part")
		rating.put("image", obj("url" to "https://img.shop.example/rating-${rating.id}.jpg", "width" to 0, "height" to 0))
		ok()
	}
)

// prices

/** what [amount] vouchers of [variant] cost with the chosen term, delivery, gift wrappings (and their deliveries), nights and children */
private fun Call.priceInfo(variant: JsonObject, amount: Int, termStart: String?, deliveryId: Long?, wrappings: List<Int>, wrappingDeliveries: List<Long>,
	nights: Int?, children: List<Int>): JsonObject {
	val term = termStart?.let { term(variant, it) }
	val unit = (term?.get("price")?.asDouble ?: variant.num("price")) + (nights ?: 0) * variant.num("_nightPrice") +
		children.count { it >= 3 } * variant.num("_childPrice")
	val delivery = deliveryId?.let { id -> variant.objects("_deliveries").firstOrNull { it.get("deliveryId").asLong == id }?.num("price") ?: throw AppError("order-delivery-not-found", "no delivery $id") } ?: 0.0
	val wrapping = wrappings.sumOf { type -> store.list("giftWrappings").firstOrNull { it.int("type") == type }?.num("price") ?: throw AppError("invalid-dynamic-options", "no gift wrapping $type") } +
		wrappingDeliveries.sumOf { id -> giftWrappingDelivery(id).num("price") }
	val total = unit * amount + delivery + wrapping
	// a credit pays a crown of the order
	val credits = minOf(userOrNull?.int("creditsCount") ?: 0, total.toInt())
	return obj(
		"totalPrice" to money(total),
		"discountedTotalPrice" to money(total - credits),
		"applicableDiscount" to money(credits.toDouble()),
		"applicableCreditsAmount" to credits,
		"unusableCreditsMessage" to if (userOrNull == null) "Přihlaste se pro použití kreditů" else null,
		"isBillingRequired" to variant.bool("_billingRequired")
	)
}

/** a price the app sent must be the price the store computes now */
private fun Call.checkPrice(price: JsonObject, useCredits: Boolean) {
	val sent = body.get("price")?.takeUnless { it.isJsonNull }?.asBigDecimal ?: return
	val expected = price.get(if (useCredits) "discountedTotalPrice" else "totalPrice").asBigDecimal
	if (sent.compareTo(expected) != 0) throw AppError("prices-not-equal", "price is $expected, not $sent", obj("price" to expected))
}

private fun Call.giftWrappingDelivery(id: Long) = store.list("giftWrappingDeliveries").firstOrNull { it.get("deliveryId").asLong == id }
	?: throw AppError("order-delivery-not-found", "no delivery $id")

/** a delivery as the supply offers it, due in three days */
private fun supplyDelivery(delivery: JsonObject) = delivery.public().apply { put("price", money(delivery.num("price"))); put("deliveryDate", apiTime(LocalDate.now().plusDays(3))) }

private fun term(variant: JsonObject, start: String) = variant.objects("_terms").firstOrNull { it.str("start") == start.take(10) }
	?: throw AppError("term-capacity-not-available", "no term on $start")

private fun terms(variant: JsonObject, people: Int) = obj(
	"terms" to variant.objects("_terms").filter { it.int("capacity") >= people }.map {
		val day = apiDate(it.str("start")!!)
		val start = apiTime(day)
		// a local term starts at its times of the day (UTC), a stay at the start of its day
		val times = it.strings("times").map { time -> apiTime(day.atTime(LocalTime.parse(time)).atOffset(ZoneOffset.UTC)) }
		obj("startDay" to start, "endDays" to listOf(apiTime(apiDate(it.str("end")!!))), "terms" to times.ifEmpty { listOf(start) })
	},
	"publicHolidays" to emptyList<Any>()
)

/** how many vouchers of [variant] the user may still buy */
private fun Call.maxAmount(variant: JsonObject): Int {
	val bought = userOrNull?.let { u ->
		store.list("orders").filter { it.get("_userId").asLong == u.id }.flatMap { it.objects("items") }.filter { it.get("variantId").asLong == variant.id }.sumOf { it.int("amount") }
	} ?: 0
	return minOf(store.stock(variant), (variant.get("maxForUser")?.asInt ?: Int.MAX_VALUE) - bought).coerceAtLeast(0)
}

// purchases

private val METHOD_BITS = mapOf("credits" to 4L, "card" to 2048L, "recurring-card" to 128L, "bank-app" to 1L, "welvavio" to 512L)

/** a purchase of the request: checks stock, term, price and credits, then stores the order (and, if [paid], its vouchers) */
private fun Call.purchase(method: String, paid: Boolean): JsonObject {
	val token = required("token")
	if (store.list("orders").any { it.str("_token") == token }) throw AppError("used-token", "purchase $token is done")
	val (product, variant) = store.variant(long("variantId") ?: 0)
	val amount = body.get("amount")?.asInt ?: 0
	if (amount < 1) throw AppError("required-data-missing", "amount is missing")
	if (amount > maxAmount(variant)) throw AppError("product-variant-not-available", "only ${maxAmount(variant)} left", obj("available" to maxAmount(variant)))
	val termStart = string("termStart")
	// a term is needed unless the variant is sold as an open voucher too (sale types: 1 online term, 2 open voucher)
	if (variant.has("_terms") && termStart == null && (variant.child("term")!!.int("saleTypes") and 2) == 0) throw AppError("required-data-missing", "a term is needed")
	val term = termStart?.let { term(variant, it) }
	if (term != null && term.int("capacity") < amount) throw AppError("term-capacity-not-available", "term ${term.str("start")} is full")
	val delivery = body.child("delivery")
	if (variant.has("_deliveries") && delivery?.get("partnerDeliveryId")?.isJsonNull != false) throw AppError("partner-delivery-required", "a delivery is needed")
	if (variant.bool("_billingRequired") && body.child("billing") == null) throw AppError("billing-information-required", "billing data are needed")
	val giftWrappings = body.objects("giftWrappings")
	val wrappings = giftWrappings.map { it.int("type") }
	if (wrappings.size > (body.get("giftAmount")?.asInt ?: 0)) throw AppError("too-many-giftwrappings", "more wrappings than gifts")
	val price = priceInfo(variant, amount, termStart, delivery?.get("partnerDeliveryId")?.takeUnless { it.isJsonNull }?.asLong, wrappings,
		giftWrappings.mapNotNull { it.child("delivery")?.get("giftWrappingDeliveryId")?.takeUnless { id -> id.isJsonNull }?.asLong },
		body.get("additionalNights")?.takeUnless { it.isJsonNull }?.asInt, body.arr("children")?.map { it.asInt }.orEmpty())
	val useCredits = method == "credits" || body.get("useCredits")?.asBoolean == true
	val total = price.get("totalPrice").asDouble
	if (method == "credits" && user.int("creditsCount") < total) throw AppError("not-enough-credits", "${user.int("creditsCount")} credits for $total")
	if (method != "credits") checkPrice(price, useCredits)
	val credits = if (useCredits) price.int("applicableCreditsAmount") else 0

	// the purchase takes the stock, the term's place and the credits
	variant.put("_stock", store.stock(variant) - amount)
	variant.put("_sold", variant.int("_sold") + amount)
	term?.put("capacity", term.int("capacity") - amount)
	if (credits > 0) addCredits(-credits, "purchase", product.str("name"))
	delivery?.child("address")?.takeIf { it.get("id") == null || it.get("id").isJsonNull }?.let { address ->
		user.put("_addresses", user.objects("_addresses") + address.deepCopy().apply { put("id", (user.objects("_addresses").maxOfOrNull { it.id } ?: 0) + 1) })
	}
	val partner = store.partner(product.get("_partnerId").asLong)!!
	val orderId = store.nextId("orders")
	val order = store.add("orders", obj(
		"id" to orderId, "_userId" to userId, "_token" to token, "_giftAmount" to body.get("giftAmount"), "_term" to term?.deepCopy(), "_termStart" to termStart,
		"_delivery" to delivery?.deepCopy(), "_giftWrappings" to giftWrappings, "_billing" to body.child("billing"),
		"method" to (METHOD_BITS.getValue(method) or (if (credits > 0 && method != "credits") 4L else 0L)),
		"confirmedTime" to apiTime(), "paidTime" to null, "canceled" to false, "partiallyCanceled" to false,
		"usedCredits" to credits, "totalPrice" to money(total - credits),
		"items" to listOf(obj(
			"id" to orderId * 10 + 1, "variantId" to variant.id, "variantName" to variant.get("name"), "variantShortName" to variant.str("shortName"),
			"title" to product.str("name"), "image" to product.get("mainImage"), "price" to money(total - credits), "amount" to amount,
			"canceled" to false, "vouchers" to emptyList<String>(), "paymentConfirmation" to false
		)),
		"partners" to listOf(obj("id" to partner.id, "name" to partner.str("name"), "email" to partner.str("email"), "receipt" to true)),
		"_modified" to store.tick()
	))
	if (paid) pay(order)
	return order
}

/** the order is paid: its vouchers are issued */
private fun Call.pay(order: JsonObject) {
	val item = order.objects("items").first()
	val (product, variant) = store.variant(item.get("variantId").asLong)
	val term = order.child("_term")
	// a local term (one with times of the day) is reserved at the chosen time, for the variant's term duration
	val time = order.str("_termStart")?.takeIf { term?.has("times") == true }?.let { OffsetDateTime.parse(it).withOffsetSameInstant(ZoneOffset.UTC) }
	val delivery = order.child("_delivery")
	val amount = item.int("amount")
	// letters and digits only (the app's links take a hash of word characters); N keeps them apart from the seed's
	val hashes = (1..amount).map { "V${order.id}N$it" }
	hashes.forEachIndexed { i, hash ->
		store.add("vouchers", obj(
			"hash" to hash, "_userId" to order.get("_userId"), "_price" to item.num("price") / amount,
			"productId" to product.id, "variantId" to variant.id, "orderId" to order.id, "title" to product.str("name"),
			"variantName" to variant.child("name")?.str("title"), "url" to "https://shop.example/v/$hash", "pdfUrl" to "https://shop.example/v/$hash.pdf",
			"startTime" to (term?.let { apiTime(apiDate(it.str("start")!!)) } ?: product.str("voucherStartTime")),
			"expirationTime" to (term?.let { apiTime(apiDate(it.str("end")!!).atTime(LocalTime.MAX).atOffset(ZoneOffset.UTC)) } ?: product.str("voucherEndTime")),
			"purchaseTime" to apiTime(), "modifiedTime" to apiTime(), "customerApply" to "premise-required",
			"partnerProfileId" to product.get("_partnerId"), "isGift" to (i < (order.get("_giftAmount")?.takeUnless { it.isJsonNull }?.asInt ?: 0)),
			"isHidden" to false, "isRatingAllowed" to false, "isOwner" to true, "image" to product.get("mainImage"),
			"code" to obj("humanReadable" to "%04d-%04d".format(order.id % 10000, (hash.hashCode() and 0x7fffffff) % 10000), "machineReadable" to "$hash-${order.id}"),
			"detail" to obj("variant" to obj("productType" to product.get("type"), "contains" to variant.str("contains"), "conditions" to product.str("conditions"),
				"partner" to store.partner(product.get("_partnerId").asLong)?.public(), "premises" to product.longs("_premiseIds").mapNotNull { store.premise(it)?.public() })),
			"reservation" to term?.let { if (time != null) obj("start" to apiTime(time), "end" to apiTime(time.plusMinutes(variant.child("term")?.int("onlineTermDuration")?.toLong() ?: 0)), "isWithTime" to true)
				else obj("start" to apiTime(apiDate(it.str("start")!!)), "end" to apiTime(apiDate(it.str("end")!!)), "isWithTime" to false) },
			"giftWrapping" to order.objects("_giftWrappings").getOrNull(i)?.let { wrapping ->
				val wrappingDelivery = wrapping.child("delivery")!!
				obj("type" to wrapping.int("type"), "deliveryLabel" to wrapping.str("deliveryLabel"), "deliveryDate" to apiTime(LocalDate.now().plusDays(3)),
					"deliveryType" to giftWrappingDelivery(wrappingDelivery.get("giftWrappingDeliveryId").asLong).str("type"), "deliveryAddress" to wrappingDelivery.get("address"))
			},
			"delivery" to delivery?.get("partnerDeliveryId")?.takeUnless { it.isJsonNull }?.let { obj("id" to order.id * 10 + 1, "name" to delivery.str("name"), "type" to "address") },
			"goods3rdDelivery" to delivery?.get("partnerDeliveryId")?.takeUnless { it.isJsonNull }?.let {
				obj("expectedDeliveryDate" to apiTime(LocalDate.now().plusDays(3)), "deliveryAddress" to delivery.get("address"), "statusLogs" to listOf(obj("status" to "order-received", "time" to apiTime())))
			},
			"_modified" to store.tick()
		))
	}
	item.put("vouchers", hashes)
	item.put("paymentConfirmation", true)
	order.put("paidTime", apiTime())
	order.put("_modified", store.tick())
}

private fun Call.order(id: Long) = store.list("orders").firstOrNull { it.id == id && it.get("_userId").asLong == userId }
	?: throw AppError("order-not-found", "no order $id")

private fun unpaid(order: JsonObject) = order.also {
	if (it.bool("canceled")) throw AppError("order-canceled", "order ${it.id} is canceled")
	if (it.str("paidTime") != null) throw AppError("order-already-paid", "order ${it.id} is paid")
}

private fun gatewayUrl(order: JsonObject) = "https://gateway.shop.example/pay?order=${order.id}&amount=${order.get("totalPrice").asString}"

private fun spayd(order: JsonObject) = "SPD*1.0*ACC:CZ6508000000192000145399*AM:${order.get("totalPrice").asString}*CC:CZK*X-VS:${order.id}*MSG:Objednavka ${order.id}"

private fun pdf(text: String): Reply {
	val content = "BT /F1 12 Tf 50 750 Td (${text.replace("(", "[").replace(")", "]")}) Tj ET"
	val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
		"3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R>>endobj\n" +
		"4 0 obj<</Length ${content.length}>>stream\n$content\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
	return Reply(200, pdf.toByteArray(Charsets.ISO_8859_1), "application/pdf")
}

// vouchers

private fun Call.myVouchers() = store.list("vouchers").filter { it.get("_userId").asLong == userId }

private fun Call.voucher(hash: String) = myVouchers().firstOrNull { it.str("hash") == hash } ?: throw AppError("voucher-not-found", "no voucher $hash")

private fun Call.changed(voucher: JsonObject, vararg changes: Pair<String, Any?>) {
	changes.forEach { (key, value) -> voucher.put(key, value) }
	voucher.put("modifiedTime", apiTime())
	voucher.put("_modified", store.tick())
}

private fun Call.voucherChange(vararg changes: Pair<String, Any?>): Reply {
	changed(voucher(path("hash")), *changes)
	return ok()
}

private fun notRefundable(voucher: JsonObject): String? = when {
	voucher.str("usedTime") != null -> "Voucher je použitý."
	voucher.str("refundedTime") != null -> "Voucher je vrácený."
	voucher.str("canceledTime") != null -> "Voucher je zrušený."
	voucher.has("reservation") && !voucher.get("reservation").isJsonNull -> "Rezervace nelze vrátit."
	else -> null
}
