/*
 * Adapts IApi to the interactor interface and keeps no state besides the api. Each method builds
 * the request shape its endpoint takes, such as a one-entry map, a reordered argument list or a
 * multipart part, and ends in wrap or wrapBase from the companion. Nothing is cached or combined,
 * so every method call, and every read of a getter-backed property such as userInfo, creates a new
 * Observable from a new IApi call. Some methods are aliases that reuse another endpoint or
 * delegate to another method of this class, so changing one can change several entry points.
 */
package cz.zalvidor.interactors

import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.models.WelvavioPayloadWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.network.requests.gem.GemGrabRequest
import cz.zalvidor.domain.network.requests.gem.GemUserInfoRequest
import cz.zalvidor.domain.network.requests.login.AuthorizeCodeRequest
import cz.zalvidor.domain.network.requests.login.ForgottenPasswordRequest
import cz.zalvidor.domain.network.requests.login.LoginAnonymousRequest
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.domain.network.requests.login.LoginFacebookRequest
import cz.zalvidor.domain.network.requests.login.LoginGoogleRequest
import cz.zalvidor.domain.network.requests.login.RegistrationRequest
import cz.zalvidor.domain.network.requests.notifications.NotificationsSetupRequest
import cz.zalvidor.domain.network.requests.partner.PartnerRatingRequest
import cz.zalvidor.domain.network.requests.payment.PaymentFinalizeRequest
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.domain.network.requests.product.AskQuestionRequest
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyDraftRequest
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyRequest
import cz.zalvidor.domain.network.requests.user.UserCategoriesRequest
import cz.zalvidor.domain.network.requests.user.UserProfileRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherActionRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherApplyRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherRateRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherDeliveryActionRequest
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.rest.IApi
import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/**
 * [IApiInteractor] over the Retrofit [IApi]: turns the arguments of each call into its request
 * and wraps each answer ([ResponseWrapFunction], [BaseResponseWrapFunction]).
 */
class ApiInteractorImpl(private val api: IApi) : IApiInteractor {

	// user: login, registration, session

	override fun loginCredentials(request: LoginCredentialsRequest) = api.loginCredentials(request).wrap()

	/**
	 * The social logins pass their request objects straight through; they differ from
	 * loginCredentials only in the endpoint called.
	 */
	override fun loginFacebook(request: LoginFacebookRequest) = api.loginFacebook(request).wrap()

	override fun loginGoogle(request: LoginGoogleRequest) = api.loginGoogle(request).wrap()

	override fun loginAnonymous(request: LoginAnonymousRequest) = api.loginAnonymous(request).wrap()

	/**
	 * SMS and OTP authorization share the AuthorizeCodeRequest type but go to separate endpoints,
	 * so the caller picks the channel by the method it calls.
	 */
	override fun loginAuthorizeByCodeSMS(request: AuthorizeCodeRequest) = api.loginAuthorizeByCodeSMS(request).wrap()

	override fun loginAuthorizeByCodeOTP(request: AuthorizeCodeRequest) = api.loginAuthorizeByCodeOTP(request).wrap()

	override fun register(request: RegistrationRequest) = api.register(request).wrap()

	override fun forgottenPassword(request: ForgottenPasswordRequest) = api.forgottenPassword(request).wrap()

	/**
	 * The token is not sent bare: it becomes a one-entry map keyed "accessToken", the body shape
	 * the logout call takes.
	 */
	override fun logout(accessToken: String) = api.logout(mapOf("accessToken" to accessToken)).wrap()

	/**
	 * This is a getter property, not a stored field: each read calls api.getSocialRights() again
	 * and returns a new Observable, so keep the result if only one request is wanted.
	 */
	override val socialRights get() = api.getSocialRights().wrap()

	override fun getApiVersion() = api.getApiVersion().wrap()

	/**
	 * Uses the same one-entry map pattern as logout, with the key "token".
	 */
	override fun registerToken(token: String) = api.registerToken(mapOf("token" to token)).wrap()

	// user: profile, dashboard, credits, friends, interests

	override val userInfo get() = api.getUserInfo().wrap()

	override fun setUserInfo(request: UserProfileRequest) = api.setUserInfo(request).wrap()

	override val userDashboard get() = api.getUserDashboard().wrap()

	override val userCredits get() = api.getUserCredits().wrap()

	/**
	 * The whole friends list goes as the value of a single "friends" key; an empty list still
	 * sends the key.
	 */
	override fun updateUserFriends(friends: List<UserFriend>) = api.updateUserFriends(mapOf("friends" to friends)).wrap()

	override fun getGemUserPreferences() = api.getGemUserPreferences().wrap()

	override fun saveUserCategories(request: UserCategoriesRequest) = api.saveUserCategories(request).wrap()

	/**
	 * Only phone.number() is sent, under "phone"; phoneVerifyCode sends the same key together with
	 * "code" in one map.
	 */
	override fun phoneSendVerification(phone: PhoneWrapper) =
			api.phoneSendVerification(mapOf("phone" to phone.number())).wrap()

	override fun phoneVerifyCode(phone: PhoneWrapper, code: String) =
			api.phoneVerifyCode(mapOf("phone" to phone.number(), "code" to code)).wrap()

	// user: localities, addresses, notifications

	override val savedLocalities get() = api.getSavedLocalities().wrap()

	override fun setMainLocality(localityId: Long) = api.setMainLocality(localityId).wrap()

	override fun saveLocality(localityId: Long) = api.saveLocality(localityId).wrap()

	override fun removeLocality(localityId: Long) = api.removeLocality(localityId).wrap()

	override val userAddresses get() = api.getUserAddresses().wrap()

	override fun deleteUserAddress(addressId: Long) = api.deleteUserAddress(addressId).wrap()

	override val notificationSetup get() = api.getNotificationSetup().wrap()

	override fun saveNotificationSetup(request: NotificationsSetupRequest) = api.saveNotificationSetup(request).wrap()

	// favourites

	override fun getFavouriteProducts(offset: Int, limit: Int) = api.getFavouriteProducts(offset, limit).wrap()

	override fun addFavourite(productId: Long) = api.addFavourite(productId).wrap()

	override fun removeFavourite(productId: Long) = api.removeFavourite(productId).wrap()

	/**
	 * Sends exactly the addFavourite request, so saving a product and marking it favourite are the
	 * same server action through this class.
	 */
	override fun saveProduct(productId: Long) = api.addFavourite(productId).wrap()

	// gems and the fortune wheel

	override fun getCurrentGemInfo() = api.getCurrentGemInfo().wrap()

	override fun gemGrab(request: GemGrabRequest) = api.gemGrab(request).wrap()

	override fun gemSignUp() = api.gemSignUp().wrap()

	override fun saveGemUserInfo(request: GemUserInfoRequest) = api.saveGemUserInfo(request).wrap()

	override fun valvaTroSpin() = api.valvaTroSpin().wrap()

	override fun valvaTroSave(attempt: String) = api.valvaTroSave(attempt).wrap()

	// product feeds, categories, campaigns, flash news

	override fun getInspirationProducts(offset: Int, limit: Int) = api.getFeedProducts(offset, limit, null).wrap()

	/**
	 * Search and inspiration share getFeedProducts and differ only in the keyword. For example,
	 * getSearchProducts("spa", 0, 20) calls getFeedProducts(0, 20, "spa"), while inspiration
	 * passes null.
	 */
	override fun getSearchProducts(keyword: String, offset: Int, limit: Int) = api.getFeedProducts(offset, limit, keyword).wrap()

	/**
	 * toQuery flattens the filter items into one query map before the call.
	 */
	override fun getGiftProducts(offset: Int, limit: Int, filters: List<ABaseFilterDataItem>) =
			api.getGiftProducts(offset, limit, filters.toQuery()).wrap()

	override fun getGiftFilters() = api.getGiftFilters().wrap()

	override fun getCategories() = api.getCategories().wrap()

	override fun getCategoryInfo(categoryId: Long) = api.getCategoryInfo(categoryId).wrap()

	override val categoryTravel get() = api.getCategoryTravel().wrap()

	override val categoryFamily get() = api.getCategoryFamily().wrap()

	/**
	 * The argument order changes here: the interactor takes offset, limit, categoryId, but IApi
	 * takes categoryId first. So (0, 20, 7, filters) becomes getCategoryProducts(7, 0, 20, query).
	 */
	override fun getCategoryProducts(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>) =
			api.getCategoryProducts(categoryId, offset, limit, filters.toQuery()).wrap()

	/**
	 * feed and getProductFeed both delegate to getCategoryProducts with the same arguments, so all
	 * three produce the same request.
	 */
	override fun feed(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>) =
			getCategoryProducts(offset, limit, categoryId, filters)

	override fun getProductFeed(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>) =
			getCategoryProducts(offset, limit, categoryId, filters)

	/**
	 * Same reordering as the category feed: tagIdent moves to the front of the IApi arguments.
	 */
	override fun getTagProducts(offset: Int, limit: Int, tagIdent: String) = api.getTagProducts(tagIdent, offset, limit).wrap()

	/**
	 * Campaign products take no paging arguments, only the campaign id and the filter query.
	 */
	override fun getCampaignProducts(campaignId: Long, filters: List<ABaseFilterDataItem>) =
			api.getCampaignProducts(campaignId, filters.toQuery()).wrap()

	override fun getFlashNews() = api.getFlashNews().wrap()

	override fun markFlashNewsAsRead(viewHash: String) = api.markFlashNewsAsRead(viewHash).wrap()

	// product detail

	override fun getDetailProduct(productId: Long, matchingVariants: LongArray?) =
			api.getDetailProduct(productId, matchingVariants?.toList()).wrap()

	override fun getQuestionsList(productId: Long) = api.getQuestionsList(productId).wrap()

	override fun askQuestion(request: AskQuestionRequest) = api.askQuestion(request).wrap()

	// shopping: variant supply, terms, price

	override fun getSupplyVariant(
		supplyVariantId: Long,
		vouchers: Int?,
		startDate: String?,
		endDate: String?,
		adults: Int?,
		children: List<Int>,
		roomTypeId: Long?,
		infants: Int?,
		sessionId: String?
	) = api.getSupplyVariant(supplyVariantId, vouchers, startDate, endDate, adults, children, roomTypeId, infants, sessionId).wrap()

	override fun getSupplyTerms(variantId: Long) = api.getSupplyTerms(variantId).wrap()

	/**
	 * adults may be null, but children is always a list, possibly empty; both reach IApi as given.
	 */
	override fun getSupplyTerm(supplyVariantId: Long, adults: Int?, children: List<Int>) =
			api.getSupplyTerm(supplyVariantId, adults, children).wrap()

	/**
	 * Unlike getSupplyTerm, adults is required here.
	 */
	override fun getPaymentChildren(variantId: Long, adults: Int, children: List<Int>) =
			api.getPaymentChildren(variantId, adults, children).wrap()

	/**
	 * All twelve arguments reach IApi in the same order. vouchers is non-null here although
	 * getSupplyVariant accepts null, and the two gift wrapping lists are passed even when empty.
	 */
	override fun getPriceInfo(
		supplyVariantId: Long,
		vouchers: Int,
		startDate: String?,
		endDate: String?,
		partnerDeliveryId: Long?,
		giftWrappingDeliveryIds: List<Long>,
		giftWrappingTypes: List<Long>,
		additionalNights: Int?,
		adults: Int?,
		children: List<Int>,
		roomTypeId: Long?,
		infants: Int?
	) = api.getPriceInfo(
			supplyVariantId, vouchers, startDate, endDate, partnerDeliveryId, giftWrappingDeliveryIds,
			giftWrappingTypes, additionalNights, adults, children, roomTypeId, infants
	).wrap()

	// payments and travel agency

	override fun payByCard(request: PaymentRequest) = api.payByCard(request).wrap()

	/**
	 * Each payment method sends the same PaymentRequest type; which method is called is the only
	 * thing that decides which payment endpoint receives it.
	 */
	override fun payByRecurringCard(request: PaymentRequest) = api.payByRecurringCard(request).wrap()

	override fun payByAppBank(request: PaymentRequest) = api.payByAppBank(request).wrap()

	override fun payWithCredits(request: PaymentRequest) = api.payWithCredits(request).wrap()

	override fun payByWelvavio(request: PaymentRequest) = api.payByWelvavio(request).wrap()

	override fun getPaymentWelvavioPayload(payload: WelvavioPayloadWrapper) = api.getPaymentWelvavioPayload(payload).wrap()

	override fun paymentFinalize(request: PaymentFinalizeRequest) = api.paymentFinalize(request).wrap()

	override fun travelAgencyRequest(request: TravelAgencyRequest) = api.travelAgencyRequest(request).wrap()

	override fun travelAgencyDraftRequest(request: TravelAgencyDraftRequest) = api.travelAgencyDraftRequest(request).wrap()

	// orders

	override fun getOrders(orderIds: List<Long>) = api.getOrders(orderIds, emptyMap()).wrap()

	/**
	 * The two getOrders overloads share one endpoint: by ids they send an empty parameter map, and
	 * by feed parameters they send null ids.
	 */
	override fun getOrders(feedParams: Map<String, String>) = api.getOrders(null, feedParams).wrap()

	override fun getOrderPaymentMethods(orderId: Long) = api.getOrderPaymentMethods(orderId).wrap()

	override fun payOrderByCard(orderId: Long) = api.payOrderByCard(orderId).wrap()

	override fun payOrderWithBankApp(orderId: Long) = api.payOrderWithBankApp(orderId).wrap()

	/**
	 * The PDF downloads use wrapBase because their body type is not bound to ABaseResponse;
	 * callers get a BaseResponseWrapper, not a ResponseWrapper.
	 */
	override fun downloadOrderReceiptPdf(filename: String, orderId: Long, partnerId: Long) =
			api.downloadOrderReceiptPdf(filename, orderId, partnerId).wrapBase()

	override fun downloadOrderItemPaymentConfirmationPdf(filename: String, orderId: Long) =
			api.downloadOrderItemPaymentConfirmationPdf(filename, orderId).wrapBase()

	// vouchers

	override fun getVouchers(timeStamp: Long) = api.getVouchers(timeStamp).wrap()

	override fun getVouchersDetail(hashes: List<String>) = api.getVouchersDetail(hashes).wrap()

	override fun getVouchersRefundation(hashes: List<String>) = api.getVouchersRefundation(hashes).wrap()

	override fun voucherRefundation(request: VoucherActionRequest) = api.voucherRefundation(request).wrap()

	override fun voucherApply(request: VoucherApplyRequest) = api.voucherApply(request).wrap()

	/**
	 * Only the delivery id comes in; the VoucherDeliveryActionRequest body is built here.
	 */
	override fun voucherMarkAsDelivered(deliveryId: Long) = api.voucherMarkAsDelivered(VoucherDeliveryActionRequest(deliveryId)).wrap()

	/**
	 * This and the voucher actions below take just the hash and pass it through unchanged.
	 */
	override fun voucherHide(hash: String) = api.voucherHide(hash).wrap()

	override fun voucherReveal(hash: String) = api.voucherReveal(hash).wrap()

	override fun voucherMarkAsGift(hash: String) = api.voucherMarkAsGift(hash).wrap()

	override fun voucherUnmarkAsGift(hash: String) = api.voucherUnmarkAsGift(hash).wrap()

	override fun voucherRateLater(hash: String) = api.voucherRateLater(hash).wrap()

	override fun voucherUseSomeoneElse(hash: String) = api.voucherUseSomeoneElse(hash).wrap()

	override fun voucherRate(hash: String, request: VoucherRateRequest) = api.voucherRate(hash, request).wrap()

	/**
	 * Builds a multipart part named "image" with the file's own name and an image/jpeg body.
	 * OkHttp reads the file when the request body is written, so the file must still exist until
	 * the upload runs.
	 */
	override fun voucherRateImage(voucherId: Long, image: File) = api.voucherRateImage(
			voucherId,
			MultipartBody.Part.createFormData("image", image.name, image.asRequestBody(IMAGE_MEDIA_TYPE.toMediaType()))
	).wrap()

	// nearby map and partners

	override val mapConfiguration get() = api.getMapConfiguration().wrap()

	/**
	 * A getter property like userInfo: each read gives a new Observable.
	 */
	override val mapProducts get() = api.getMapProducts().wrap()

	/**
	 * The selected category ids are sent as one list under a single "categories" key.
	 */
	override fun saveMapSettings(categoryIds: List<Long>) = api.saveMapSettings(mapOf("categories" to categoryIds)).wrap()

	override fun getPartnerProfile(partnerId: Long) = api.getPartnerProfile(partnerId).wrap()

	override fun getPartnerProfileProductList(partnerId: Long, offset: Int, limit: Int) =
			api.getPartnerProfileProductList(partnerId, offset, limit).wrap()

	/**
	 * with(request) unpacks the request's fields into the separate arguments IApi takes, in the
	 * order shown.
	 */
	override fun getPartnerRatings(request: PartnerRatingRequest) = with(request) {
		api.getPartnerRatings(partnerProfileId, offset, limit, productId, rating, statistics).wrap()
	}

	/**
	 * Holds the private helpers shared by every method. toQuery folds the filter maps left to
	 * right with Map plus, so a later filter's key replaces an earlier one: {"a": "1"} then {"a":
	 * "2"} gives {"a": "2"}. An empty filter list gives an empty map.
	 */
	companion object {
		/**
		 * This type is declared for every rating image, whatever the file's actual format.
		 */
		private const val IMAGE_MEDIA_TYPE = "image/jpeg"

		// the query parameters of the filters (an inactive filter adds none)
		private fun List<ABaseFilterDataItem>.toQuery(): Map<String, String> =
				fold(emptyMap()) { query, filter -> query + filter.getApiMap() }

		/**
		 * ResponseWrapFunction.instance is one shared object. Generic type arguments are erased at
		 * runtime, so the unchecked cast lets that single instance map responses of any body type
		 * T without creating a function per call. The ABaseResponse bound on T separates this
		 * helper from wrapBase.
		 */
		@Suppress("UNCHECKED_CAST")
		private fun <T : ABaseResponse<*>> Observable<Response<T>>.wrap(): Observable<ResponseWrapper<T>> =
				map(ResponseWrapFunction.instance as ResponseWrapFunction<T, Any>)

		/**
		 * Same cast pattern, but with no bound on T, for bodies that are not ABaseResponse; it
		 * yields BaseResponseWrapper<T>.
		 */
		@Suppress("UNCHECKED_CAST")
		private fun <T> Observable<Response<T>>.wrapBase(): Observable<BaseResponseWrapper<T>> =
				map(BaseResponseWrapFunction.instance as BaseResponseWrapFunction<T, Any>)
	}
}
