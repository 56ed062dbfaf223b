// Stand-in for the shop server's catalogue paths (part of the ShopServer stand-in of the shop's REST API, IApi):
// product feeds filtered by category, tag, search text and the filters' query parameters and paged by offset/limit,
// categories and their filters, campaigns, flash news, product detail and questions, the map settings and deals and partners.
package server

import com.google.gson.JsonObject

fun productRoutes() = listOf(
	// feeds

	GET("products/feed") {
		val search = query("search")?.lowercase()
		val products = store.list("products").filter { p ->
			search == null || listOf("name", "description", "location").any { p.str(it).orEmpty().lowercase().contains(search) }
		}
		ok(page(products, offset, limit) { store.feedItem(it) })
	},
	GET("products/gifts") { ok(page(filtered(store.list("products").filter { "darek" in it.strings("_tags") }), offset, limit) { store.feedItem(it) }) },
	GET("products/gifts/filters") { ok("filters" to filters(store.list("categories").map { it.id })) },
	GET("categories") { ok(categories(store.list("categories"))) },
	GET("categories/travel") {
		val travel = store.list("categories").filter { "travel" in it.strings("specialTypes") }
		ok("categories" to categories(travel), "products" to obj("items" to inCategories(travel).map { store.feedItem(it) }))
	},
	GET("categories/family") {
		val family = store.list("categories").filter { "family" in it.strings("specialTypes") }
		val products = inCategories(family)
		ok(
			"sections" to emptyList<Any>(),
			"bestSellers" to products.sortedByDescending { it.num("rating") }.take(3).map { store.productCard(it) },
			"categories" to categories(family),
			"selected" to obj("products" to page(products, 0, 10) { store.feedItem(it) }, "filter" to filters(family.map { it.id }).first())
		)
	},
	GET("categories/{id}") { ok(categories(listOf(category(pathId("id"))) + store.list("categories").filter { it.get("parentId")?.takeUnless { p -> p.isJsonNull }?.asLong == pathId("id") })) },
	GET("categories/{id}/products") { ok(page(filtered(inCategories(listOf(category(pathId("id"))))), offset, limit) { store.feedItem(it) }) },
	GET("tags/{ident}/products") { ok(page(store.list("products").filter { path("ident") in it.strings("_tags") }, offset, limit) { store.feedItem(it) }) },
	GET("campaigns/{id}") {
		val campaign = store.find("campaigns", pathId("id")) ?: throw AppError("campaign-not-found", "no campaign ${path("id")}")
		val products = filtered(store.list("products").filter { p -> p.strings("_tags").any { it in campaign.strings("_tags") } })
		ok("campaign" to campaign.public().apply {
			put("modules", listOf(
				obj("type" to "header-text", "data" to obj("title" to campaign.str("name"), "subtitle" to campaign.str("subtitle"),
					"description" to campaign.str("description"), "image" to campaign.get("image"))),
				obj("type" to "product-list", "data" to page(products, 0, products.size) { store.feedItem(it) })
			))
		})
	},
	GET("flash-news") {
		val reader = userOrNull?.id
		ok("flashNews" to store.list("flashNews").firstOrNull { reader == null || reader !in it.longs("_readBy") }?.public())
	},
	POST("flash-news/{hash}/read") {
		val news = store.list("flashNews").firstOrNull { it.str("hash") == path("hash") } ?: throw AppError("not-found", "no news ${path("hash")}", status = 404)
		news.put("_readBy", (news.longs("_readBy") + userId).distinct())
		ok()
	},

	// product detail

	GET("products/{id}") {
		val product = store.product(pathId("id"))
		val premises = product.longs("_premiseIds").mapNotNull { store.premise(it)?.public() }
		val matching = queryList("matchingVariants").mapNotNull { it.toLongOrNull() }
		val variants = product.objects("variants").filter { matching.isEmpty() || it.id in matching }
		ok(
			"product" to product.public().apply {
				remove("variants")
				put("favourite", userOrNull?.longs("_favourites")?.contains(product.id) ?: false)
				put("questionsCount", product.objects("_questions").size)
				put("mainVariantId", store.mainVariant(product).id)
				put("status", store.status(product))
				put("partner", store.partner(product.get("_partnerId").asLong)?.public())
				put("reservedCount", product.objects("variants").sumOf { it.int("_sold") })
				put("images", listOf(obj("image" to product.get("mainImage"), "isMain" to true)))
			},
			"premises" to premises,
			"travelAgencies" to emptyList<Any>(),
			"pickupPremises" to emptyList<Any>(),
			"ratings" to store.ratingsSummary(listOf(product)),
			"variants" to variants.map { store.variantView(product, it) }
		)
	},
	GET("products/{id}/questions") { ok("questions" to store.product(pathId("id")).objects("_questions")) },
	POST("products/questions") {
		val product = store.product(long("productId") ?: 0)
		val questions = product.arr("_questions") ?: array(emptyList()).also { product.add("_questions", it) }
		questions.add(obj("name" to required("name"), "text" to required("text"), "created" to apiTime(), "answers" to emptyList<Any>()))
		ok()
	},

	// nearby map and partners

	GET("map/configuration") {
		// the categories the user chose (PUT map/configuration); all until the first choice
		val chosen = userOrNull?.takeIf { it.has("_mapCategories") }?.longs("_mapCategories")
		ok("configuration" to store.list("categories").filter { it.get("parentId").isJsonNull }
			.map { obj("category" to it.public(), "active" to (chosen == null || it.id in chosen)) })
	},
	PUT("map/configuration") {
		val ids = body.arr("categories")?.map { it.asLong }.orEmpty()
		if (ids.isEmpty()) throw AppError("empty-settings-not-allowed", "choose at least one category")
		ids.forEach { category(it) }
		user.put("_mapCategories", ids)
		ok()
	},
	// the deals of the nearby map (DealsWorker): the products sold at premises, with the premises and category idents
	GET("map/products") {
		val products = store.list("products").filter { it.longs("_premiseIds").isNotEmpty() }
		ok(
			"products" to products.map { p ->
				obj(
					"id" to p.id, "name" to p.str("name"), "mainImage" to p.get("mainImage"),
					"mainVariantPrice" to money(store.mainVariant(p).num("price")), "endTime" to p.get("endTime"),
					"premises" to p.longs("_premiseIds").mapNotNull { store.premise(it) }.map { premise ->
						obj("id" to premise.id, "name" to premise.str("name"), "gpsLocation" to premise.get("gpsLocation"),
							"address" to premise.get("address"), "mapUrl" to null)
					},
					"categories" to p.longs("_categoryIds").mapNotNull { store.find("categories", it)?.str("ident") }
				)
			},
			"pagination" to obj("offset" to 0, "totalCount" to products.size)
		)
	},
	GET("partners/{id}") {
		val partner = partner(pathId("id"))
		val products = partnerProducts(partner)
		ok(
			"profile" to partner.public(),
			"premises" to store.list("premises").filter { it.get("_partnerId").asLong == partner.id }.map { it.public() },
			"images" to products.map { obj("image" to it.get("mainImage"), "isMain" to false) },
			"products" to page(products, 0, 10) { store.feedItem(it) },
			"ratings" to store.ratingsSummary(products)
		)
	},
	GET("partners/{id}/products") { ok(page(partnerProducts(partner(pathId("id"))), offset, limit) { store.feedItem(it) }) },
	GET("partners/{id}/ratings") {
		val products = partnerProducts(partner(pathId("id")))
		val all = store.ratings(products)
		val chosen = all.filter { r ->
			(queryInt("productId")?.let { r.get("ratedProductId").asLong == it.toLong() } ?: true) && (queryInt("rating")?.let { r.int("rating") == it } ?: true)
		}
		ok(
			"pagination" to obj("offset" to offset, "totalCount" to chosen.size),
			"ratings" to chosen.drop(offset).take(limit),
			"statistics" to if (queryInt("statistics") == 1) (5 downTo 1).map { stars ->
				val count = all.count { it.int("rating") == stars }
				obj("rating" to stars, "percents" to if (all.isEmpty()) 0 else count * 100 / all.size, "totalCount" to count)
			} else null,
			"products" to products.map { obj("id" to it.id, "name" to it.str("name")) }
		)
	}
)

private fun Call.category(id: Long) = store.find("categories", id) ?: throw AppError("category-not-found", "no category $id")

private fun Call.partner(id: Long) = store.partner(id) ?: throw AppError("partner-profile-not-found", "no partner $id")

private fun Call.partnerProducts(partner: JsonObject) = store.list("products").filter { it.get("_partnerId").asLong == partner.id }

/** the products of [categories] and of their subcategories */
private fun Call.inCategories(categories: List<JsonObject>): List<JsonObject> {
	val ids = categories.map { it.id }.toSet()
	val all = ids + store.list("categories").filter { c -> c.get("parentId")?.takeUnless { it.isJsonNull }?.asLong?.let { it in ids } == true }.map { it.id }
	return store.list("products").filter { p -> p.longs("_categoryIds").any { it in all } }
}

private fun Call.categories(categories: List<JsonObject>) = obj(
	"items" to categories.map { it.public() },
	"filters" to filters(categories.map { it.id })
)

/** the store's filters, offered for [categoryIds], with the values the products have */
private fun Call.filters(categoryIds: List<Long>) = store.list("filters").map { filter ->
	filter.public().apply {
		put("categoryIds", categoryIds)
		if (filter.str("_values") == "municipalities") put("availableValues", store.list("municipalities").map { m ->
			obj("value" to m.id.toString(), "label" to m.str("name"),
				"productsCount" to store.list("products").count { m.id.toString() in (it.child("_filters")?.strings("locality") ?: emptyList()) })
		})
	}
}

/**
 * The products that pass the filters of the query: `name=value` and `name[i]=value` pick the products that have one
 * of the values, `name[from]`/`name[to]` bound a number (`price`: the price of the main variant). A filter the store
 * doesn't know is an "invalid-filter-data" error.
 */
private fun Call.filtered(products: List<JsonObject>): List<JsonObject> {
	val known = store.list("filters").mapNotNull { it.str("name") }
	val conditions = query.filterKeys { it !in setOf("offset", "limit", "search") }.entries.groupBy { it.key.substringBefore('[') }
	return conditions.entries.fold(products) { left, (name, entries) ->
		if (name !in known) throw AppError("invalid-filter-data", "unknown filter $name", obj("type" to "unknown", "filter" to name))
		val from = entries.firstOrNull { it.key.endsWith("[from]") }?.value?.firstOrNull()?.toDoubleOrNull()
		val to = entries.firstOrNull { it.key.endsWith("[to]") }?.value?.firstOrNull()?.toDoubleOrNull()
		val values = entries.filter { !it.key.endsWith("[from]") && !it.key.endsWith("[to]") }.flatMap { it.value }.filter { it.isNotEmpty() }
		left.filter { p ->
			val number = if (name == "price") store.mainVariant(p).num("price") else null
			val has = p.child("_filters")?.strings(name).orEmpty()
			(from == null || (number ?: Double.NaN) >= from) && (to == null || (number ?: Double.NaN) <= to) &&
				(values.isEmpty() || values.any { it in has })
		}
	}
}
