/*
 * Declares the app's network calls as RxJava Observables, grouped by area: login and session, user
 * profile, localities and notifications, favourites, gems, product feeds and detail, supply and
 * price, payments, orders, vouchers, and the nearby map and partners. Inputs are either request
 * objects or plain ids, hashes and paging numbers. Each call answers with a ResponseWrapper around
 * its own response type, and calls that only acknowledge an action use BlankResponse. The two PDF
 * downloads are the only calls that return a BaseResponseWrapper around a raw OkHttp ResponseBody
 * instead. The interface declares no state and fixes no order between calls, and some no-argument
 * reads are properties while others are functions.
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
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.app.ApiVersionResponse
import cz.zalvidor.domain.network.responses.campaign.CampaignDetailResponse
import cz.zalvidor.domain.network.responses.categories.CategoryResponse
import cz.zalvidor.domain.network.responses.categories.family.FamilyResponse
import cz.zalvidor.domain.network.responses.categories.travel.CategoryTravelResponse
import cz.zalvidor.domain.network.responses.flash_news.FlashNewsResponse
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResponse
import cz.zalvidor.domain.network.responses.gem.CurrentGemInfoResponse
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse
import cz.zalvidor.domain.network.responses.localities.MunicipalitiesResponse
import cz.zalvidor.domain.network.responses.login.LoginResponse
import cz.zalvidor.domain.network.responses.login.RegistrationResponse
import cz.zalvidor.domain.network.responses.login.social_rights.SocialRightsResponse
import cz.zalvidor.domain.network.responses.map.MapConfigurationResponse
import cz.zalvidor.domain.network.responses.notifications.NotificationSetupResponse
import cz.zalvidor.domain.network.responses.orders.OrdersFeedResponse
import cz.zalvidor.domain.network.responses.partner.profile.PartnerProfileResponse
import cz.zalvidor.domain.network.responses.partner.ratings.PartnerRatingsResponse
import cz.zalvidor.domain.network.responses.payment.PaymentWelvavioPayloadResponse
import cz.zalvidor.domain.network.responses.payment.PriceResponse
import cz.zalvidor.domain.network.responses.payment.children.ChildrenResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByBankAppResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByCardResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByRecurringCardResponse
import cz.zalvidor.domain.network.responses.payment.orders.OrdersPaymentMethodsResponse
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyTermResponse
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantResponse
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse
import cz.zalvidor.domain.network.responses.product.feed.GiftFiltersResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.responses.product.map.MapProductListResponse
import cz.zalvidor.domain.network.responses.product.questions.QuestionsListResponse
import cz.zalvidor.domain.network.responses.travel_agency.TravelAgencyDraftResponse
import cz.zalvidor.domain.network.responses.user.UserAddressesResponse
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.responses.user.credits.UserCreditsResponse
import cz.zalvidor.domain.network.responses.user.dashboard.UserDashboardResponse
import cz.zalvidor.domain.network.responses.user.phone.SendPhoneVerificationResponse
import cz.zalvidor.domain.network.responses.vouchers.apply.VoucherApplyResponse
import cz.zalvidor.domain.network.responses.vouchers.detail.VoucherDetailResponse
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherFeedResponse
import cz.zalvidor.domain.network.responses.vouchers.rate.VoucherRateResponse
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationResponse
import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.io.File

/**
 * Every call of the shop's API the app makes (the paths are in [cz.zalvidor.domain.network.rest.IApi]).
 * Each answer comes wrapped ([ResponseWrapper]): the caller checks it and throws
 * [cz.zalvidor.exceptions.ResponseException] for an unsuccessful one. Feeds page by offset and limit.
 */
interface IApiInteractor {

	// user: login, registration, session

	fun loginCredentials(request: LoginCredentialsRequest): Observable<ResponseWrapper<LoginResponse>>

	/**
	 * Facebook, Google and anonymous login all answer with the same LoginResponse as
	 * loginCredentials, so one response path can handle every login route.
	 */
	fun loginFacebook(request: LoginFacebookRequest): Observable<ResponseWrapper<LoginResponse>>

	fun loginGoogle(request: LoginGoogleRequest): Observable<ResponseWrapper<LoginResponse>>

	fun loginAnonymous(request: LoginAnonymousRequest): Observable<ResponseWrapper<LoginResponse>>

	/**
	 * The SMS and OTP code variants take the same AuthorizeCodeRequest and return the same
	 * LoginResponse, so the types alone do not tell the two routes apart.
	 */
	fun loginAuthorizeByCodeSMS(request: AuthorizeCodeRequest): Observable<ResponseWrapper<LoginResponse>>

	fun loginAuthorizeByCodeOTP(request: AuthorizeCodeRequest): Observable<ResponseWrapper<LoginResponse>>

	/**
	 * Registration answers with its own RegistrationResponse, not with the LoginResponse that the
	 * login calls return.
	 */
	fun register(request: RegistrationRequest): Observable<ResponseWrapper<RegistrationResponse>>

	fun forgottenPassword(request: ForgottenPasswordRequest): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * logout is the only call here that takes an access token as an argument, and it answers only
	 * with BlankResponse.
	 */
	fun logout(accessToken: String): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * A Kotlin val in an interface is an abstract getter, so Java code calls getSocialRights().
	 * Each read of the property goes through the implementation's getter, which decides whether a
	 * fresh Observable is built.
	 */
	val socialRights: Observable<ResponseWrapper<SocialRightsResponse>>

	fun getApiVersion(): Observable<ResponseWrapper<ApiVersionResponse>>

	/**
	 * The token is passed as a plain String, and the answer is only an acknowledgement.
	 */
	fun registerToken(token: String): Observable<ResponseWrapper<BlankResponse>>

	// user: profile, dashboard, credits, friends, interests

	val userInfo: Observable<ResponseWrapper<UserProfileResponse>>

	/**
	 * The profile is written through a UserProfileRequest, while it is read back through the
	 * userInfo property as a UserProfileResponse.
	 */
	fun setUserInfo(request: UserProfileRequest): Observable<ResponseWrapper<BlankResponse>>

	val userDashboard: Observable<ResponseWrapper<UserDashboardResponse>>

	val userCredits: Observable<ResponseWrapper<UserCreditsResponse>>

	/**
	 * The friends are sent in a single call as UserFriend objects from the local Room results
	 * package. The parameter is not nullable, so an empty list is the way to send no friends.
	 */
	fun updateUserFriends(friends: List<UserFriend>): Observable<ResponseWrapper<BlankResponse>>

	fun getGemUserPreferences(): Observable<ResponseWrapper<GemUserPreferencesResponse>>

	fun saveUserCategories(request: UserCategoriesRequest): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * Both phone calls take the same PhoneWrapper, and phoneVerifyCode adds the code as a String
	 * and answers with BlankResponse only.
	 */
	fun phoneSendVerification(phone: PhoneWrapper): Observable<ResponseWrapper<SendPhoneVerificationResponse>>

	fun phoneVerifyCode(phone: PhoneWrapper, code: String): Observable<ResponseWrapper<BlankResponse>>

	// user: localities, addresses, notifications

	val savedLocalities: Observable<ResponseWrapper<MunicipalitiesResponse>>

	/**
	 * The three locality calls take only the numeric locality id, and the saved list itself is
	 * read through savedLocalities as a MunicipalitiesResponse.
	 */
	fun setMainLocality(localityId: Long): Observable<ResponseWrapper<BlankResponse>>

	fun saveLocality(localityId: Long): Observable<ResponseWrapper<BlankResponse>>

	fun removeLocality(localityId: Long): Observable<ResponseWrapper<BlankResponse>>

	val userAddresses: Observable<ResponseWrapper<UserAddressesResponse>>

	/**
	 * Addresses are deleted by their numeric id, and the list they come from is the userAddresses
	 * property.
	 */
	fun deleteUserAddress(addressId: Long): Observable<ResponseWrapper<BlankResponse>>

	val notificationSetup: Observable<ResponseWrapper<NotificationSetupResponse>>

	/**
	 * The notification setup is read through the notificationSetup property and written back as a
	 * whole NotificationsSetupRequest.
	 */
	fun saveNotificationSetup(request: NotificationsSetupRequest): Observable<ResponseWrapper<BlankResponse>>

	// favourites

	fun getFavouriteProducts(offset: Int, limit: Int): Observable<ResponseWrapper<ProductFeedResponse>>

	/**
	 * Favourites are added and removed by product id, with BlankResponse as the answer, and the
	 * list itself is paged by getFavouriteProducts.
	 */
	fun addFavourite(productId: Long): Observable<ResponseWrapper<BlankResponse>>

	fun removeFavourite(productId: Long): Observable<ResponseWrapper<BlankResponse>>

	/** the "save" action of a nearby-product notification: adds the product to the favourites */
	fun saveProduct(productId: Long): Observable<ResponseWrapper<BlankResponse>>

	// gems and the fortune wheel

	fun getCurrentGemInfo(): Observable<ResponseWrapper<CurrentGemInfoResponse>>

	/**
	 * gemGrab carries its data in a GemGrabRequest, while gemSignUp takes no arguments at all.
	 */
	fun gemGrab(request: GemGrabRequest): Observable<ResponseWrapper<BlankResponse>>

	fun gemSignUp(): Observable<ResponseWrapper<BlankResponse>>

	fun saveGemUserInfo(request: GemUserInfoRequest): Observable<ResponseWrapper<BlankResponse>>

	fun valvaTroSpin(): Observable<ResponseWrapper<ValvaTroResponse>>

	/**
	 * valvaTroSpin answers with a ValvaTroResponse, whereas valvaTroSave takes only an attempt
	 * String and returns BlankResponse.
	 */
	fun valvaTroSave(attempt: String): Observable<ResponseWrapper<BlankResponse>>

	// product feeds, categories, campaigns, flash news

	fun getInspirationProducts(offset: Int, limit: Int): Observable<ResponseWrapper<ProductFeedResponse>>

	/**
	 * The search keyword comes before offset and limit, whereas the gift and category feeds put
	 * offset and limit first.
	 */
	fun getSearchProducts(keyword: String, offset: Int, limit: Int): Observable<ResponseWrapper<ProductFeedResponse>>

	/**
	 * Gift and category feeds take the selected filters as ABaseFilterDataItem objects. The list
	 * type is not nullable, so "no filters" is an empty list.
	 */
	fun getGiftProducts(offset: Int, limit: Int, filters: List<ABaseFilterDataItem>): Observable<ResponseWrapper<ProductFeedResponse>>

	fun getGiftFilters(): Observable<ResponseWrapper<GiftFiltersResponse>>

	fun getCategories(): Observable<ResponseWrapper<CategoryResponse>>

	/**
	 * getCategoryInfo answers with the same CategoryResponse type as getCategories, but it is
	 * asked for one category id.
	 */
	fun getCategoryInfo(categoryId: Long): Observable<ResponseWrapper<CategoryResponse>>

	val categoryTravel: Observable<ResponseWrapper<CategoryTravelResponse>>

	val categoryFamily: Observable<ResponseWrapper<FamilyResponse>>

	/**
	 * The argument order is offset, limit, categoryId and filters. Swapping the two Int arguments
	 * still compiles, so callers must keep this order themselves.
	 */
	fun getCategoryProducts(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>): Observable<ResponseWrapper<ProductFeedResponse>>

	/** the category feed, as [getCategoryProducts] */
	fun feed(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>): Observable<ResponseWrapper<ProductFeedResponse>>

	/** the category feed, as [getCategoryProducts] */
	fun getProductFeed(offset: Int, limit: Int, categoryId: Long, filters: List<ABaseFilterDataItem>): Observable<ResponseWrapper<ProductFeedResponse>>

	/**
	 * Tag feeds are keyed by a String ident rather than a numeric id.
	 */
	fun getTagProducts(offset: Int, limit: Int, tagIdent: String): Observable<ResponseWrapper<ProductFeedResponse>>

	/**
	 * Campaign products have no offset or limit, and the answer is a CampaignDetailResponse rather
	 * than a ProductFeedResponse.
	 */
	fun getCampaignProducts(campaignId: Long, filters: List<ABaseFilterDataItem>): Observable<ResponseWrapper<CampaignDetailResponse>>

	fun getFlashNews(): Observable<ResponseWrapper<FlashNewsResponse>>

	/**
	 * Flash news is marked as read by a view hash String, not by a numeric id.
	 */
	fun markFlashNewsAsRead(viewHash: String): Observable<ResponseWrapper<BlankResponse>>

	// product detail

	fun getDetailProduct(productId: Long, matchingVariants: LongArray?): Observable<ResponseWrapper<DetailProductResponse>>

	/**
	 * Questions are listed per product id, while asking one goes through an AskQuestionRequest and
	 * returns only BlankResponse.
	 */
	fun getQuestionsList(productId: Long): Observable<ResponseWrapper<QuestionsListResponse>>

	fun askQuestion(request: AskQuestionRequest): Observable<ResponseWrapper<BlankResponse>>

	// shopping: variant supply, terms, price

	fun getSupplyVariant(
		supplyVariantId: Long,
		vouchers: Int? = null,
		startDate: String? = null,
		endDate: String? = null,
		adults: Int? = null,
		children: List<Int> = emptyList(),
		roomTypeId: Long? = null,
		infants: Int? = null,
		sessionId: String? = null
	): Observable<ResponseWrapper<SupplyVariantResponse>>

	/**
	 * getSupplyTerms takes a variant id only, while getSupplyTerm also takes adults, which may be
	 * null, and a non-null children list.
	 */
	fun getSupplyTerms(variantId: Long): Observable<ResponseWrapper<SupplyTermResponse>>

	fun getSupplyTerm(supplyVariantId: Long, adults: Int?, children: List<Int>): Observable<ResponseWrapper<SupplyTermResponse>>

	/**
	 * Here adults is a non-null Int, unlike getSupplyTerm and getSupplyVariant, where adults may
	 * be null.
	 */
	fun getPaymentChildren(variantId: Long, adults: Int, children: List<Int>): Observable<ResponseWrapper<ChildrenResponse>>

	/**
	 * Defaults declared in the interface apply to every implementation, and Kotlin forbids an
	 * override from declaring its own, so any change to them belongs here. startDate and endDate
	 * are nullable but have no default, so every call must pass them, even as null, while vouchers
	 * must always be a real Int.
	 */
	fun getPriceInfo(
		supplyVariantId: Long,
		vouchers: Int,
		startDate: String?,
		endDate: String?,
		partnerDeliveryId: Long? = null,
		giftWrappingDeliveryIds: List<Long> = emptyList(),
		giftWrappingTypes: List<Long> = emptyList(),
		additionalNights: Int? = null,
		adults: Int? = null,
		children: List<Int> = emptyList(),
		roomTypeId: Long? = null,
		infants: Int? = null
	): Observable<ResponseWrapper<PriceResponse>>

	// payments and travel agency

	fun payByCard(request: PaymentRequest): Observable<ResponseWrapper<PaymentByCardResponse>>

	/**
	 * The five PaymentRequest calls share one request type and differ in endpoint and answer.
	 * Card, recurring card and bank app return a payment response, while credits and Welvavio
	 * return only BlankResponse.
	 */
	fun payByRecurringCard(request: PaymentRequest): Observable<ResponseWrapper<PaymentByRecurringCardResponse>>

	fun payByAppBank(request: PaymentRequest): Observable<ResponseWrapper<PaymentByBankAppResponse>>

	fun payWithCredits(request: PaymentRequest): Observable<ResponseWrapper<BlankResponse>>

	fun payByWelvavio(request: PaymentRequest): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * This call takes a WelvavioPayloadWrapper rather than a PaymentRequest and answers with a
	 * PaymentWelvavioPayloadResponse.
	 */
	fun getPaymentWelvavioPayload(payload: WelvavioPayloadWrapper): Observable<ResponseWrapper<PaymentWelvavioPayloadResponse>>

	fun paymentFinalize(request: PaymentFinalizeRequest): Observable<ResponseWrapper<BlankResponse>>

	fun travelAgencyRequest(request: TravelAgencyRequest): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * A travel agency draft returns a TravelAgencyDraftResponse, while the full travel agency
	 * request above is only acknowledged.
	 */
	fun travelAgencyDraftRequest(request: TravelAgencyDraftRequest): Observable<ResponseWrapper<TravelAgencyDraftResponse>>

	// orders

	fun getOrders(orderIds: List<Long>): Observable<ResponseWrapper<OrdersFeedResponse>>

	/** the orders feed asked for by [feedParams] (query parameters, e.g. `timestamp`) */
	fun getOrders(feedParams: Map<String, String>): Observable<ResponseWrapper<OrdersFeedResponse>>

	/**
	 * The order-level calls take only the order id. Paying an order by card or bank app returns
	 * the same response types as payByCard and payByAppBank.
	 */
	fun getOrderPaymentMethods(orderId: Long): Observable<ResponseWrapper<OrdersPaymentMethodsResponse>>

	fun payOrderByCard(orderId: Long): Observable<ResponseWrapper<PaymentByCardResponse>>

	fun payOrderWithBankApp(orderId: Long): Observable<ResponseWrapper<PaymentByBankAppResponse>>

	/**
	 * Both PDF downloads hand back the raw OkHttp ResponseBody inside a BaseResponseWrapper.
	 * OkHttp requires a ResponseBody to be closed once it has been read, so that is the consumer's
	 * job.
	 */
	fun downloadOrderReceiptPdf(filename: String, orderId: Long, partnerId: Long): Observable<BaseResponseWrapper<ResponseBody>>

	fun downloadOrderItemPaymentConfirmationPdf(filename: String, orderId: Long): Observable<BaseResponseWrapper<ResponseBody>>

	// vouchers

	fun getVouchers(timeStamp: Long): Observable<ResponseWrapper<VoucherFeedResponse>>

	/**
	 * Detail and refundation take a list of voucher hashes, so several vouchers are handled in one
	 * call.
	 */
	fun getVouchersDetail(hashes: List<String>): Observable<ResponseWrapper<VoucherDetailResponse>>

	fun getVouchersRefundation(hashes: List<String>): Observable<ResponseWrapper<VoucherRefundationResponse>>

	fun voucherRefundation(request: VoucherActionRequest): Observable<ResponseWrapper<BlankResponse>>

	fun voucherApply(request: VoucherApplyRequest): Observable<ResponseWrapper<VoucherApplyResponse>>

	/**
	 * Delivery is marked by a numeric deliveryId, while the single-voucher actions below take the
	 * voucher's hash String.
	 */
	fun voucherMarkAsDelivered(deliveryId: Long): Observable<ResponseWrapper<BlankResponse>>

	fun voucherHide(hash: String): Observable<ResponseWrapper<BlankResponse>>

	fun voucherReveal(hash: String): Observable<ResponseWrapper<BlankResponse>>

	fun voucherMarkAsGift(hash: String): Observable<ResponseWrapper<BlankResponse>>

	fun voucherUnmarkAsGift(hash: String): Observable<ResponseWrapper<BlankResponse>>

	fun voucherRateLater(hash: String): Observable<ResponseWrapper<BlankResponse>>

	fun voucherUseSomeoneElse(hash: String): Observable<ResponseWrapper<BlankResponse>>

	/**
	 * voucherRate takes the hash and a VoucherRateRequest, whereas voucherRateImage identifies the
	 * voucher by numeric id and uploads a File. Both answer with a VoucherRateResponse.
	 */
	fun voucherRate(hash: String, request: VoucherRateRequest): Observable<ResponseWrapper<VoucherRateResponse>>

	fun voucherRateImage(voucherId: Long, image: File): Observable<ResponseWrapper<VoucherRateResponse>>

	// nearby map and partners

	val mapConfiguration: Observable<ResponseWrapper<MapConfigurationResponse>>

	/**
	 * mapProducts takes no arguments, while saveMapSettings below sends the chosen category ids as
	 * a list.
	 */
	val mapProducts: Observable<ResponseWrapper<MapProductListResponse>>

	fun saveMapSettings(categoryIds: List<Long>): Observable<ResponseWrapper<BlankResponse>>

	fun getPartnerProfile(partnerId: Long): Observable<ResponseWrapper<PartnerProfileResponse>>

	/**
	 * Partner products are paged by offset and limit, while ratings are asked for through a
	 * PartnerRatingRequest.
	 */
	fun getPartnerProfileProductList(partnerId: Long, offset: Int, limit: Int): Observable<ResponseWrapper<ProductFeedResponse>>

	fun getPartnerRatings(request: PartnerRatingRequest): Observable<ResponseWrapper<PartnerRatingsResponse>>
}
