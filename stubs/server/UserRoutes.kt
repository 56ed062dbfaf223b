// Stand-in for the shop server's user paths (part of the ShopServer stand-in of the shop's REST API, IApi): sign-in,
// registration and session, profile, credits, interests, phone, localities, addresses, notifications, favourites,
// gems and the fortune wheel, each computed from the stored user of the access token.
package server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

fun userRoutes() = listOf(
	// sign-in and session

	POST("user/login") {
		val user = store.list("users").firstOrNull { it.str("email").equals(required("email"), ignoreCase = true) }
		if (user == null || user.str("_password") != string("password")) throw AppError("invalid-credentials", "wrong e-mail or password")
		signIn(user)
	},
	POST("user/login/facebook") { socialSignIn("_facebook", required("accessToken")) },
	POST("user/login/google") { socialSignIn("_google", required("idToken")) },
	POST("user/login/anonymous") { signIn(newUser(null, null, anonymous = true)) },
	POST("user/login/2fa/sms") { authorizeCode("invalid-2fa-code") },
	POST("user/login/2fa/otp") { authorizeCode("invalid-otp-code") },
	POST("user/register") {
		val email = required("email")
		if (!email.contains('@')) throw AppError("invalid-credentials", "not an e-mail: $email")
		if (store.list("users").any { it.str("email").equals(email, ignoreCase = true) }) throw AppError("email-already-used", "$email is registered")
		val user = newUser(email, required("password"), anonymous = false)
		long("municipalityId")?.let { user.put("_localities", listOf(it)); user.put("_mainLocality", it) }
		string("gender")?.let { user.put("gender", it) }
		ok("userInfo" to store.userInfo(user), "authenticationInfo" to obj("accessToken" to store.newToken(user)))
	},
	POST("user/password/forgotten") {
		store.list("users").firstOrNull { it.str("email").equals(required("email"), ignoreCase = true) }
			?: throw AppError("email-not-found", "no user with this e-mail")
		ok()
	},
	POST("user/logout") {
		store.endSession(required("accessToken"))
		ok()
	},
	GET("social-rights") { ok(store.root.child("socialRights")!!) },
	GET("version") { ok("actualVersion" to store.root.str("apiVersion")) },
	POST("user/push-token") {
		user.put("_pushToken", required("token"))
		ok()
	},

	// profile, dashboard, credits, friends, interests

	GET("user/profile") {
		ok(
			"userInfo" to store.userInfo(user),
			"editableAttributes" to listOf("email", "first-name", "last-name", "birthday", "phone", "gender"),
			"userFriends" to (user.get("_friends") ?: array(emptyList())),
			"currentGemStatus" to if (user.bool("_gemHunter")) "waiting-gem" else "not-hunter"
		)
	},
	PUT("user/profile") {
		val data = body.child("updatedData") ?: throw AppError("required-data-missing", "updatedData is missing")
		data.str("email")?.let { email ->
			if (store.list("users").any { it !== user && it.str("email").equals(email, ignoreCase = true) }) throw AppError("mail-used", "$email is used")
		}
		data.str("phone")?.let { if (it != user.str("phone")) user.put("verifiedPhone", false) }
		data.entrySet().filter { !it.value.isJsonNull }.forEach { (key, value) -> user.add(key, value) }
		ok()
	},
	GET("user/dashboard") {
		val vouchers = store.list("vouchers").filter { it.get("_userId").asLong == userId && !it.bool("isHidden") }
		ok(
			"badges" to listOf(
				obj("block" to "unused-vouchers", "type" to "info", "count" to vouchers.count(::unused)),
				obj("block" to "orders", "type" to "urgent", "count" to store.list("orders").count { it.get("_userId").asLong == userId && it.str("paidTime") == null })
			),
			"credits" to user.int("creditsCount")
		)
	},
	GET("user/credits") {
		ok("creditsCount" to user.int("creditsCount"), "creditsHistory" to (user.get("_creditsHistory") ?: array(emptyList())))
	},
	PUT("user/friends") {
		// a new friend comes without an id: the server gives it one
		user.put("_friends", body.objects("friends").onEach { if (it.str("id").isNullOrEmpty()) it.put("id", UUID.randomUUID().toString()) })
		ok()
	},
	GET("user/preferences") {
		val chosen = user.longs("_preferences")
		val categories = store.list("categories").filter { it.get("parentId").isJsonNull }
			.map { obj("category" to it.public(), "active" to (it.id in chosen)) }
		// the chosen subcategories too, as active (the app takes the active ones as the chosen); the tiles are the top ones
		val subcategories = store.list("categories").filter { !it.get("parentId").isJsonNull && it.id in chosen }.map { obj("category" to it.public(), "active" to true) }
		ok("tiles" to obj("categories" to categories), "categories" to categories + subcategories, "minimumPreferences" to 1)
	},
	PUT("user/preferences") {
		val ids = body.arr("categoryIds")?.map { it.asLong }.orEmpty()
		if (ids.isEmpty()) throw AppError("not-enough-preferences", "choose at least one category")
		ids.forEach { id -> store.find("categories", id) ?: throw AppError("invalid-category", "no category $id") }
		user.put("_preferences", ids)
		ok()
	},
	POST("user/phone/verification") {
		val phone = required("phone")
		if (user.str("phone") == phone && user.bool("verifiedPhone")) throw AppError("already-verified", "$phone is verified")
		val inUse = store.list("users").any { it !== user && it.str("phone") == phone }
		// the code the SMS would carry: the last four digits of the number reversed
		user.put("_phoneCode", phone.takeLast(4).reversed())
		user.put("_phonePending", phone)
		ok("inUse" to inUse)
	},
	POST("user/phone/verification/code") {
		if (user.str("_phonePending") != required("phone") || user.str("_phoneCode") != required("code")) throw AppError("invalid-code", "wrong code")
		store.list("users").filter { it !== user && it.str("phone") == string("phone") }.forEach { it.put("verifiedPhone", false) }
		user.put("phone", string("phone"))
		user.put("verifiedPhone", true)
		ok()
	},

	// localities, addresses, notifications

	GET("user/localities") {
		val ids = user.longs("_localities")
		ok("municipalities" to store.list("municipalities").filter { it.id in ids }, "mainMunicipalityId" to user.get("_mainLocality"))
	},
	POST("user/localities/{id}/main") {
		val id = municipality(pathId("id"))
		user.put("_localities", (user.longs("_localities") + id).distinct())
		user.put("_mainLocality", id)
		ok()
	},
	POST("user/localities/{id}") {
		user.put("_localities", (user.longs("_localities") + municipality(pathId("id"))).distinct())
		ok()
	},
	DELETE("user/localities/{id}") {
		val ids = user.longs("_localities")
		if (!ids.remove(pathId("id"))) throw AppError("municipality-already-removed", "not among the localities")
		user.put("_localities", ids)
		if (user.get("_mainLocality")?.asLong == pathId("id")) user.put("_mainLocality", ids.firstOrNull())
		ok()
	},
	GET("user/addresses") { ok("addresses" to (user.arr("_addresses") ?: array(emptyList()))) },
	DELETE("user/addresses/{id}") {
		val addresses = user.objects("_addresses")
		val address = addresses.firstOrNull { it.id == pathId("id") } ?: throw AppError("not-found", "no address ${path("id")}", status = 404)
		user.put("_addresses", addresses - address)
		ok()
	},
	GET("user/notifications") {
		val setup = user.child("_notifications") ?: obj("notificationsEnabled" to false, "notificationGroups" to emptyMap<String, Boolean>(), "nearbyCategories" to emptyList<Long>())
		val nearby = setup.longs("nearbyCategories")
		ok(
			"notificationsEnabled" to setup.bool("notificationsEnabled"),
			"notificationGroups" to setup.get("notificationGroups"),
			"nearbyCategories" to store.list("categories").filter { it.get("parentId").isJsonNull }.map { obj("category" to it.public(), "active" to (it.id in nearby)) }
		)
	},
	PUT("user/notifications") {
		user.add("_notifications", body.deepCopy())
		ok()
	},

	// favourites

	GET("user/favourites") {
		val ids = user.longs("_favourites")
		ok(page(store.list("products").filter { it.id in ids }, offset, limit) { store.feedItem(it) })
	},
	POST("user/favourites/{productId}") {
		val id = store.product(pathId("productId")).id
		user.put("_favourites", (user.longs("_favourites") + id).distinct())
		ok()
	},
	DELETE("user/favourites/{productId}") {
		user.put("_favourites", user.longs("_favourites") - pathId("productId"))
		ok()
	},

	// gems and the fortune wheel

	GET("gems/current") {
		if (!user.bool("_gemHunter")) throw AppError("not-gem-hunter", "sign up for gems first")
		// active: this user has opened (grabbed) the gem
		ok("currentGem" to currentGem().public().apply { put("active", userId in currentGem().longs("_grabbedBy")) })
	},
	POST("gems/grab") {
		if (!user.bool("_gemHunter")) throw AppError("not-gem-hunter", "sign up for gems first")
		val gem = currentGem()
		if (gem.str("id") != required("gemId")) throw AppError("no-current-gem", "gem ${string("gemId")} is not the current one")
		val grabbedBy = gem.longs("_grabbedBy")
		if (userId !in grabbedBy) {
			gem.put("_grabbedBy", grabbedBy + userId)
			addCredits(gem.int("credits"), "gem", gem.str("name"))
		}
		ok()
	},
	// a gem hunter has a verified phone, the personal info and at least one favourite category
	POST("gems/sign-up") {
		if (!user.bool("verifiedPhone")) throw AppError("user-phone-not-verified", "verify the phone first")
		if (listOf("firstName", "gender", "birthday").any { user.str(it) == null }) throw AppError("required-data-missing", "fill in the personal info")
		if (user.longs("_preferences").isEmpty()) throw AppError("not-enough-preferences", "choose at least one category")
		user.put("_gemHunter", true)
		ok()
	},
	PUT("gems/user-info") {
		val birthday = apiDate(required("birthday"))
		if (birthday.plusYears(18).isAfter(LocalDate.now())) throw AppError("invalid-birthday", "too young for gems")
		municipality(long("municipalityId") ?: 0)
		user.put("firstName", required("firstName"))
		user.put("gender", string("gender"))
		user.put("birthday", apiTime(birthday))
		ok()
	},
	// one spin a day: the spin shows the day's attempt (the same until it is saved), saving it adds the prize
	GET("valvatro/spin") {
		if (user.str("_lastSpinDay") == LocalDate.now().toString()) throw AppError("no-attempt-left", "the wheel was spun today")
		val attempt = user.child("_attempt") ?: run {
			val spins = user.int("_spins")
			val prizes = store.root.arr("valvaTroPrizes")?.map { it.asInt }.orEmpty()
			if (prizes.isEmpty()) throw AppError("no-attempt-left", "no prizes")
			val prize = prizes[spins % prizes.size]
			obj("attempt" to "attempt-$userId-$spins", "win" to (prize > 0), "prize" to prize.takeIf { it > 0 },
				"message" to obj("title" to if (prize > 0) "Vyhráli jste $prize kreditů" else "Tentokrát nic", "text" to null))
				.also { user.add("_attempt", it) }
		}
		ok("result" to attempt)
	},
	POST("valvatro/attempts/{attempt}") {
		val attempt = user.child("_attempt")
		if (attempt?.str("attempt") != path("attempt")) throw AppError("invalid-attempt", "unknown attempt ${path("attempt")}")
		addCredits(attempt.int("prize"), "valvatro", "Kolo štěstí")
		user.put("_spins", user.int("_spins") + 1)
		user.put("_lastSpinDay", LocalDate.now().toString())
		user.remove("_attempt")
		ok()
	}
)

private fun Call.signIn(user: JsonObject): Reply {
	if (user.str("_twoFactorCode") != null) {
		val temporary = "tmp-${user.id}-${store.tick()}"
		user.put("_temporaryToken", temporary)
		return ok(obj("2fa" to obj("temporaryToken" to temporary, "phoneEnd" to user.str("phone").orEmpty().takeLast(3), "otpEnabled" to false)), responseType = "2fa")
	}
	return ok("userInfo" to store.userInfo(user), "authenticationInfo" to obj("accessToken" to store.newToken(user)))
}

// a wrong code is the error of its channel (SMS or OTP app)
private fun Call.authorizeCode(wrongCodeError: String): Reply {
	val user = store.list("users").firstOrNull { it.str("_temporaryToken") == required("temporaryToken") }
		?: throw AppError("invalid-token", "unknown temporary token")
	if (user.str("_twoFactorCode") != required("code")) throw AppError(wrongCodeError, "wrong code")
	user.remove("_temporaryToken")
	return ok("userInfo" to store.userInfo(user), "authenticationInfo" to obj("accessToken" to store.newToken(user)))
}

private fun Call.socialSignIn(key: String, token: String): Reply =
	signIn(store.list("users").firstOrNull { it.str(key) == token } ?: newUser(null, null, anonymous = false).apply { put(key, token) })

private fun Call.newUser(email: String?, password: String?, anonymous: Boolean) = store.add("users", obj(
	"id" to store.nextId("users"), "isAnonymous" to anonymous, "email" to email, "_password" to password,
	"verifiedPhone" to false, "creditsCount" to 0, "userLevel" to "bronze"
))

// a voucher of the app's unused list (Voucher.getActualType: not canceled, refunded, used, expired, reserved or a gift, no
// goods on their way; the list's own or shared)
private fun unused(voucher: JsonObject) = listOf("canceledTime", "refundedTime", "usedTime").all { voucher.str(it) == null } &&
	listOf("goods3rdDelivery", "reservation").all { voucher.child(it) == null } && !voucher.bool("isGift") &&
	OffsetDateTime.parse(voucher.str("expirationTime")).isAfter(OffsetDateTime.now()) && (voucher.bool("isOwner") || !voucher.str("relation").isNullOrEmpty())

private fun Call.municipality(id: Long) = store.find("municipalities", id)?.id ?: throw AppError("municipality-not-found", "no municipality $id")

// no current gem: the next one comes with the next month
private fun Call.currentGem() = store.list("gems").firstOrNull { it.bool("active") }
	?: throw AppError("no-current-gem", "no gem now", obj("nextGeneration" to apiTime(LocalDate.now().withDayOfMonth(1).plusMonths(1))))

internal fun Call.addCredits(amount: Int, type: String, name: String?) {
	if (amount == 0) return
	user.put("creditsCount", user.int("creditsCount") + amount)
	val history = user.arr("_creditsHistory") ?: array(emptyList()).also { user.add("_creditsHistory", it) }
	history.add(obj("created" to apiTime(), "type" to type, "amount" to amount, "amountLeft" to user.int("creditsCount"), "name" to name.orEmpty()))
}
