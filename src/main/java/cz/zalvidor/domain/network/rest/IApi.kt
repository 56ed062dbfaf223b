/*
 * Declares every HTTP call the app makes as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Each method returns an RxJava Observable of a Retrofit Response, and
 * the request is sent when the Observable is subscribed. HTTP error statuses such as 422 arrive as
 * an unsuccessful Response, not as an error, so callers must check the status and parse the error
 * body themselves; only transport and conversion failures reach onError. Ids go into the URL path,
 * paging and filters into query parameters, and request objects and maps into the body.
 * @JvmSuppressWildcards keeps Kotlin from adding wildcards to generic parameters such as
 * Map<String, List<UserFriend>>, which Retrofit refuses.
 */
package cz.zalvidor.domain.network.rest

import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.models.WelvavioPayloadWrapper
import cz.zalvidor.domain.network.interceptors.DownloadProgressInterceptor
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
import cz.zalvidor.domain.network.requests.payment.PaymentFinalizeRequest
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.domain.network.requests.product.AskQuestionRequest
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyDraftRequest
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyRequest
import cz.zalvidor.domain.network.requests.user.UserCategoriesRequest
import cz.zalvidor.domain.network.requests.user.UserProfileRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherActionRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherApplyRequest
import cz.zalvidor.domain.network.requests.voucher.VoucherDeliveryActionRequest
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
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * The shop's REST API: every path the app calls, relative to the API endpoint (`PREF_API_ENDPOINT`, ending with '/').
 *
 * Requests carry the headers of [cz.zalvidor.domain.network.interceptors.HeaderInterceptor], among them
 * `X-Access-Token` once the user is signed in. A JSON answer is `{"responseType": "ok", "data": {...}}`
 * (other response types: "2fa" for a login that needs a code, "pip" for a payment in progress); an application
 * error is HTTP 422 with `{"code", "message", "friendlyMessage", "data"}` (see AppErrorUtils).
 * A literal path segment (`products/feed`) is matched before a `{id}` one.
 */
@JvmSuppressWildcards
interface IApi {

    // user: login, registration, session

    @POST("user/login")
    fun loginCredentials(@Body request: LoginCredentialsRequest): Observable<Response<LoginResponse>>

    /**
     * Answers with the same LoginResponse as the credentials login, so one handler can process the
     * result of every login method.
     */
    @POST("user/login/facebook")
    fun loginFacebook(@Body request: LoginFacebookRequest): Observable<Response<LoginResponse>>

    /**
     * Google counterpart of the Facebook login, with its own request type and the same
     * LoginResponse.
     */
    @POST("user/login/google")
    fun loginGoogle(@Body request: LoginGoogleRequest): Observable<Response<LoginResponse>>

    /**
     * Anonymous login, answered with the same LoginResponse as the other logins.
     */
    @POST("user/login/anonymous")
    fun loginAnonymous(@Body request: LoginAnonymousRequest): Observable<Response<LoginResponse>>

    /**
     * Sends the code of a login that needs a second step. It takes the same AuthorizeCodeRequest
     * as the OTP variant; only the path differs.
     */
    @POST("user/login/2fa/sms")
    fun loginAuthorizeByCodeSMS(@Body request: AuthorizeCodeRequest): Observable<Response<LoginResponse>>

    /**
     * Takes the same request type as the SMS variant, and the path alone tells the server which
     * kind of code is being checked.
     */
    @POST("user/login/2fa/otp")
    fun loginAuthorizeByCodeOTP(@Body request: AuthorizeCodeRequest): Observable<Response<LoginResponse>>

    /**
     * Registration answers with its own RegistrationResponse rather than a LoginResponse.
     */
    @POST("user/register")
    fun register(@Body request: RegistrationRequest): Observable<Response<RegistrationResponse>>

    /**
     * Answers with a BlankResponse, so success can only be read from the HTTP status and the
     * response type.
     */
    @POST("user/password/forgotten")
    fun forgottenPassword(@Body request: ForgottenPasswordRequest): Observable<Response<BlankResponse>>

    /** body `{"accessToken": token}` */
    @POST("user/logout")
    fun logout(@Body body: Map<String, String>): Observable<Response<BlankResponse>>

    /**
     * A plain GET with no parameters or body.
     */
    @GET("social-rights")
    fun getSocialRights(): Observable<Response<SocialRightsResponse>>

    /**
     * A plain GET with no parameters; the answer carries the API version.
     */
    @GET("version")
    fun getApiVersion(): Observable<Response<ApiVersionResponse>>

    /** body `{"token": firebase token}` */
    @POST("user/push-token")
    fun registerToken(@Body body: Map<String, String>): Observable<Response<BlankResponse>>

    // user: profile, dashboard, credits, friends, interests

    @GET("user/profile")
    fun getUserInfo(): Observable<Response<UserProfileResponse>>

    /**
     * Replaces the profile with PUT. The answer carries no data, so the new profile must be
     * fetched again with getUserInfo if it is needed.
     */
    @PUT("user/profile")
    fun setUserInfo(@Body request: UserProfileRequest): Observable<Response<BlankResponse>>

    /**
     * The answer's badges and credit count are mapped by UserDashboardResponse.Data.
     */
    @GET("user/dashboard")
    fun getUserDashboard(): Observable<Response<UserDashboardResponse>>

    /**
     * Returns the credit count and the whole history in one answer, without paging.
     */
    @GET("user/credits")
    fun getUserCredits(): Observable<Response<UserCreditsResponse>>

    /** body `{"friends": [friend, ...]}`, the whole new list */
    @PUT("user/friends")
    fun updateUserFriends(@Body body: Map<String, List<UserFriend>>): Observable<Response<BlankResponse>>

    /**
     * Reads the same user/preferences resource that saveUserCategories writes.
     */
    @GET("user/preferences")
    fun getGemUserPreferences(): Observable<Response<GemUserPreferencesResponse>>

    /**
     * PUT to user/preferences, the resource that getGemUserPreferences reads. The answer carries
     * no data.
     */
    @PUT("user/preferences")
    fun saveUserCategories(@Body request: UserCategoriesRequest): Observable<Response<BlankResponse>>

    /** body `{"phone": number}` */
    @POST("user/phone/verification")
    fun phoneSendVerification(@Body body: Map<String, String>): Observable<Response<SendPhoneVerificationResponse>>

    /** body `{"phone": number, "code": code}` */
    @POST("user/phone/verification/code")
    fun phoneVerifyCode(@Body body: Map<String, String>): Observable<Response<BlankResponse>>

    // user: localities, addresses, notifications

    @GET("user/localities")
    fun getSavedLocalities(): Observable<Response<MunicipalitiesResponse>>

    /**
     * POST on the main sub-path of a locality. The id is the same locality id that saveLocality
     * and removeLocality use.
     */
    @POST("user/localities/{id}/main")
    fun setMainLocality(@Path("id") localityId: Long): Observable<Response<BlankResponse>>

    /**
     * POST and DELETE on this path add and remove a saved locality. Neither call sends a body.
     */
    @POST("user/localities/{id}")
    fun saveLocality(@Path("id") localityId: Long): Observable<Response<BlankResponse>>

    /**
     * DELETE without a body; the locality id is the only input.
     */
    @DELETE("user/localities/{id}")
    fun removeLocality(@Path("id") localityId: Long): Observable<Response<BlankResponse>>

    /**
     * Lists the saved addresses. deleteUserAddress takes an id from this list.
     */
    @GET("user/addresses")
    fun getUserAddresses(): Observable<Response<UserAddressesResponse>>

    /**
     * DELETE by address id, without a body.
     */
    @DELETE("user/addresses/{id}")
    fun deleteUserAddress(@Path("id") addressId: Long): Observable<Response<BlankResponse>>

    /**
     * GET and PUT on the same path read and write the notification setup.
     */
    @GET("user/notifications")
    fun getNotificationSetup(): Observable<Response<NotificationSetupResponse>>

    /**
     * The answer carries no data, so the saved setup can be read back with getNotificationSetup.
     */
    @PUT("user/notifications")
    fun saveNotificationSetup(@Body request: NotificationsSetupRequest): Observable<Response<BlankResponse>>

    // favourites

    @GET("user/favourites")
    fun getFavouriteProducts(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<Response<ProductFeedResponse>>

    /**
     * POST and DELETE on the same path add and remove one favourite, with no body. The list itself
     * is read with offset and limit paging.
     */
    @POST("user/favourites/{productId}")
    fun addFavourite(@Path("productId") productId: Long): Observable<Response<BlankResponse>>

    /**
     * DELETE counterpart of addFavourite.
     */
    @DELETE("user/favourites/{productId}")
    fun removeFavourite(@Path("productId") productId: Long): Observable<Response<BlankResponse>>

    // gems and the fortune wheel

    @GET("gems/current")
    fun getCurrentGemInfo(): Observable<Response<CurrentGemInfoResponse>>

    /**
     * Sends a GemGrabRequest body; the answer carries nothing beyond the response type.
     */
    @POST("gems/grab")
    fun gemGrab(@Body request: GemGrabRequest): Observable<Response<BlankResponse>>

    /**
     * POST without a body or parameters.
     */
    @POST("gems/sign-up")
    fun gemSignUp(): Observable<Response<BlankResponse>>

    /**
     * PUT of a GemUserInfoRequest; no data comes back.
     */
    @PUT("gems/user-info")
    fun saveGemUserInfo(@Body request: GemUserInfoRequest): Observable<Response<BlankResponse>>

    /**
     * The spin is a GET, and its result comes back in ValvaTroResponse.
     */
    @GET("valvatro/spin")
    fun valvaTroSpin(): Observable<Response<ValvaTroResponse>>

    /**
     * attempt is a String placed in the path, and Retrofit URL-encodes it, so reserved characters
     * are escaped rather than splitting the path.
     */
    @POST("valvatro/attempts/{attempt}")
    fun valvaTroSave(@Path("attempt") attempt: String): Observable<Response<BlankResponse>>

    // product feeds, categories, campaigns, flash news

    /** the inspiration feed, or the products matching [search] */
    @GET("products/feed")
    fun getFeedProducts(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("search") search: String?): Observable<Response<ProductFeedResponse>>

    /** [filters]: the query parameters of the active filters (ABaseFilterDataItem.getApiMap) */
    @GET("products/gifts")
    fun getGiftProducts(@Query("offset") offset: Int, @Query("limit") limit: Int, @QueryMap filters: Map<String, String>): Observable<Response<ProductFeedResponse>>

    /**
     * A literal sub-path of products/gifts; it returns the filter definitions, not products.
     */
    @GET("products/gifts/filters")
    fun getGiftFilters(): Observable<Response<GiftFiltersResponse>>

    /**
     * Answers with the same CategoryResponse type that getCategoryInfo uses for a single category.
     */
    @GET("categories")
    fun getCategories(): Observable<Response<CategoryResponse>>

    /**
     * A literal segment with its own response type.
     */
    @GET("categories/travel")
    fun getCategoryTravel(): Observable<Response<CategoryTravelResponse>>

    /**
     * A literal segment with its own response type, FamilyResponse.
     */
    @GET("categories/family")
    fun getCategoryFamily(): Observable<Response<FamilyResponse>>

    /**
     * Answers with the same CategoryResponse type as the full category list.
     */
    @GET("categories/{id}")
    fun getCategoryInfo(@Path("id") categoryId: Long): Observable<Response<CategoryResponse>>

    /**
     * Each filters entry becomes an extra query parameter next to offset and limit, and an empty
     * map adds none. Example: {"price": "100"} adds price=100.
     */
    @GET("categories/{id}/products")
    fun getCategoryProducts(@Path("id") categoryId: Long, @Query("offset") offset: Int, @Query("limit") limit: Int, @QueryMap filters: Map<String, String>): Observable<Response<ProductFeedResponse>>

    /**
     * The tag is addressed by its String ident, which is URL-encoded into the path.
     */
    @GET("tags/{ident}/products")
    fun getTagProducts(@Path("ident") tagIdent: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<Response<ProductFeedResponse>>

    /**
     * Has no offset or limit. The campaign comes back whole, with filters as extra query
     * parameters.
     */
    @GET("campaigns/{id}")
    fun getCampaignProducts(@Path("id") campaignId: Long, @QueryMap filters: Map<String, String>): Observable<Response<CampaignDetailResponse>>

    /**
     * Plain GET without paging.
     */
    @GET("flash-news")
    fun getFlashNews(): Observable<Response<FlashNewsResponse>>

    /**
     * viewHash goes into the path; the POST carries no body.
     */
    @POST("flash-news/{hash}/read")
    fun markFlashNewsAsRead(@Path("hash") viewHash: String): Observable<Response<BlankResponse>>

    // product detail

    @GET("products/{id}")
    fun getDetailProduct(@Path("id") productId: Long, @Query("matchingVariants") matchingVariants: List<Long>?): Observable<Response<DetailProductResponse>>

    /**
     * Lists the questions of one product. Asking a new question posts to the separate literal path
     * products/questions instead.
     */
    @GET("products/{id}/questions")
    fun getQuestionsList(@Path("id") productId: Long): Observable<Response<QuestionsListResponse>>

    /**
     * POST to the literal products/questions path rather than under a product id; everything sent
     * is in the request body.
     */
    @POST("products/questions")
    fun askQuestion(@Body request: AskQuestionRequest): Observable<Response<BlankResponse>>

    // shopping: variant supply, terms, price

    @GET("variants/{id}/supply")
    fun getSupplyVariant(
        @Path("id") supplyVariantId: Long,
        @Query("vouchers") vouchers: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("adults") adults: Int?,
        @Query("children") children: List<Int>,
        @Query("roomTypeId") roomTypeId: Long?,
        @Query("infants") infants: Int?,
        @Query("sessionId") sessionId: String?
    ): Observable<Response<SupplyVariantResponse>>

    /**
     * Static terms by variant id. getSupplyTerm asks the dynamic sub-path and sends the party
     * composition.
     */
    @GET("variants/{id}/terms")
    fun getSupplyTerms(@Path("id") variantId: Long): Observable<Response<SupplyTermResponse>>

    /**
     * children is sent as one repeated parameter per element, and an empty list sends none. A null
     * adults is left out of the URL. Example: adults 2 and children [5, 8] give
     * adults=2&children=5&children=8.
     */
    @GET("variants/{id}/terms/dynamic")
    fun getSupplyTerm(@Path("id") supplyVariantId: Long, @Query("adults") adults: Int?, @Query("children") children: List<Int>): Observable<Response<SupplyTermResponse>>

    /**
     * Unlike the other variant calls, adults is non-null here, so it is always sent. children is
     * still repeated per element.
     */
    @GET("variants/{id}/children")
    fun getPaymentChildren(@Path("id") variantId: Long, @Query("adults") adults: Int, @Query("children") children: List<Int>): Observable<Response<ChildrenResponse>>

    /**
     * Every nullable parameter is left out of the URL when null, and each list is sent as a
     * repeated parameter, so an empty list sends nothing. vouchers is non-null and always sent.
     * Example: giftWrappingTypes [1, 3] gives giftWrappingTypes=1&giftWrappingTypes=3.
     */
    @GET("variants/{id}/price")
    fun getPriceInfo(
        @Path("id") supplyVariantId: Long,
        @Query("vouchers") vouchers: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("partnerDeliveryId") partnerDeliveryId: Long?,
        @Query("giftWrappingDeliveryIds") giftWrappingDeliveryIds: List<Long>,
        @Query("giftWrappingTypes") giftWrappingTypes: List<Long>,
        @Query("additionalNights") additionalNights: Int?,
        @Query("adults") adults: Int?,
        @Query("children") children: List<Int>,
        @Query("roomTypeId") roomTypeId: Long?,
        @Query("infants") infants: Int?
    ): Observable<Response<PriceResponse>>

    // payments and travel agency

    @POST("payments/card")
    fun payByCard(@Body request: PaymentRequest): Observable<Response<PaymentByCardResponse>>

    /**
     * Takes the same PaymentRequest as the card payment. Each payment method has its own answer
     * type.
     */
    @POST("payments/recurring-card")
    fun payByRecurringCard(@Body request: PaymentRequest): Observable<Response<PaymentByRecurringCardResponse>>

    /**
     * Takes the same PaymentRequest and answers with PaymentByBankAppResponse.
     */
    @POST("payments/bank-app")
    fun payByAppBank(@Body request: PaymentRequest): Observable<Response<PaymentByBankAppResponse>>

    /**
     * Paying with credits answers with no data; the outcome is read from the status and response
     * type.
     */
    @POST("payments/credits")
    fun payWithCredits(@Body request: PaymentRequest): Observable<Response<BlankResponse>>

    /**
     * Takes the same PaymentRequest and, like the credits payment, answers with no data.
     */
    @POST("payments/welvavio")
    fun payByWelvavio(@Body request: PaymentRequest): Observable<Response<BlankResponse>>

    /**
     * Its body is a WelvavioPayloadWrapper, not a PaymentRequest.
     */
    @POST("payments/welvavio/payload")
    fun getPaymentWelvavioPayload(@Body request: WelvavioPayloadWrapper): Observable<Response<PaymentWelvavioPayloadResponse>>

    /**
     * Sends a PaymentFinalizeRequest; no data is returned.
     */
    @POST("payments/finalize")
    fun paymentFinalize(@Body request: PaymentFinalizeRequest): Observable<Response<BlankResponse>>

    /**
     * The final request answers with no data.
     */
    @POST("travel-agency/requests")
    fun travelAgencyRequest(@Body request: TravelAgencyRequest): Observable<Response<BlankResponse>>

    /**
     * A draft answers with TravelAgencyDraftResponse, while the final request returns nothing.
     */
    @POST("travel-agency/drafts")
    fun travelAgencyDraftRequest(@Body request: TravelAgencyDraftRequest): Observable<Response<TravelAgencyDraftResponse>>

    // orders

    /** the orders of [ids], or the orders feed asked for by [params] (e.g. `timestamp`) */
    @GET("orders")
    fun getOrders(@Query("ids") ids: List<Long>?, @QueryMap params: Map<String, String>): Observable<Response<OrdersFeedResponse>>

    /**
     * Lists the payment methods of an existing order. The two calls below pay such an order with
     * only its id.
     */
    @GET("orders/{id}/payment-methods")
    fun getOrderPaymentMethods(@Path("id") orderId: Long): Observable<Response<OrdersPaymentMethodsResponse>>

    /**
     * POST with only the order id in the path and no request body.
     */
    @POST("orders/{id}/payments/card")
    fun payOrderByCard(@Path("id") orderId: Long): Observable<Response<PaymentByCardResponse>>

    /**
     * Bank app counterpart of payOrderByCard, also without a body.
     */
    @POST("orders/{id}/payments/bank-app")
    fun payOrderWithBankApp(@Path("id") orderId: Long): Observable<Response<PaymentByBankAppResponse>>

    /** a PDF; [filename] identifies the download for its progress events (DownloadProgressInterceptor) */
    @Streaming
    @GET("orders/{id}/receipts/{partnerId}")
    fun downloadOrderReceiptPdf(
        @Header(DownloadProgressInterceptor.DOWNLOAD_IDENTIFIER_HEADER) filename: String,
        @Path("id") orderId: Long,
        @Path("partnerId") partnerId: Long
    ): Observable<Response<ResponseBody>>

    /** a PDF; [filename] identifies the download for its progress events (DownloadProgressInterceptor) */
    @Streaming
    @GET("orders/{id}/payment-confirmation")
    fun downloadOrderItemPaymentConfirmationPdf(
        @Header(DownloadProgressInterceptor.DOWNLOAD_IDENTIFIER_HEADER) filename: String,
        @Path("id") orderId: Long
    ): Observable<Response<ResponseBody>>

    // vouchers

    @GET("vouchers")
    fun getVouchers(@Query("timestamp") timeStamp: Long): Observable<Response<VoucherFeedResponse>>

    /**
     * hashes is repeated per element, so a list of a and b gives hashes=a&hashes=b. An empty list
     * sends no hashes parameter.
     */
    @GET("vouchers/detail")
    fun getVouchersDetail(@Query("hashes") hashes: List<String>): Observable<Response<VoucherDetailResponse>>

    /**
     * Uses the same repeated hashes parameter as the detail call, and each answer item carries its
     * hash.
     */
    @GET("vouchers/refundation")
    fun getVouchersRefundation(@Query("hashes") hashes: List<String>): Observable<Response<VoucherRefundationResponse>>

    /**
     * POST on the path that getVouchersRefundation reads with GET; it sends a VoucherActionRequest
     * body.
     */
    @POST("vouchers/refundation")
    fun voucherRefundation(@Body request: VoucherActionRequest): Observable<Response<BlankResponse>>

    /**
     * Sends a VoucherApplyRequest and answers with VoucherApplyResponse.
     */
    @POST("vouchers/apply")
    fun voucherApply(@Body request: VoucherApplyRequest): Observable<Response<VoucherApplyResponse>>

    /**
     * The path is a literal under vouchers, not a hash, and the deliveries are named in the body.
     */
    @POST("vouchers/deliveries/delivered")
    fun voucherMarkAsDelivered(@Body request: VoucherDeliveryActionRequest): Observable<Response<BlankResponse>>

    /**
     * Hide and reveal are POSTs on sibling paths without a body.
     */
    @POST("vouchers/{hash}/hide")
    fun voucherHide(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * Reverses voucherHide on the same voucher hash.
     */
    @POST("vouchers/{hash}/reveal")
    fun voucherReveal(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * POST and DELETE on the same gift path set and clear the mark.
     */
    @POST("vouchers/{hash}/gift")
    fun voucherMarkAsGift(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * DELETE on the path that voucherMarkAsGift posts to.
     */
    @DELETE("vouchers/{hash}/gift")
    fun voucherUnmarkAsGift(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * POST without a body; only the hash is sent.
     */
    @POST("vouchers/{hash}/rate-later")
    fun voucherRateLater(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * POST without a body; only the hash is sent.
     */
    @POST("vouchers/{hash}/used-by-someone-else")
    fun voucherUseSomeoneElse(@Path("hash") hash: String): Observable<Response<BlankResponse>>

    /**
     * Addressed by the voucher hash, while voucherRateImage uses a numeric voucher id.
     */
    @POST("vouchers/{hash}/rating")
    fun voucherRate(@Path("hash") hash: String, @Body request: VoucherRateRequest): Observable<Response<VoucherRateResponse>>

    /** multipart with the part `image` */
    @Multipart
    @POST("vouchers/{id}/rating/image")
    fun voucherRateImage(@Path("id") voucherId: Long, @Part image: MultipartBody.Part): Observable<Response<VoucherRateResponse>>

    // nearby map and partners

    @GET("map/configuration")
    fun getMapConfiguration(): Observable<Response<MapConfigurationResponse>>

    /** the deals of the nearby map: products with their premises */
    @GET("map/products")
    fun getMapProducts(): Observable<Response<MapProductListResponse>>

    /** body `{"categories": [id, ...]}`, the selected map categories */
    @PUT("map/configuration")
    fun saveMapSettings(@Body body: Map<String, List<Long>>): Observable<Response<BlankResponse>>

    /**
     * Both the partner id here and partnerProfileId below fill the same partners/{id} segment.
     */
    @GET("partners/{id}")
    fun getPartnerProfile(@Path("id") partnerId: Long): Observable<Response<PartnerProfileResponse>>

    /**
     * Paged with offset and limit like the other product lists, and answers with the same
     * ProductFeedResponse.
     */
    @GET("partners/{id}/products")
    fun getPartnerProfileProductList(@Path("id") partnerId: Long, @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<Response<ProductFeedResponse>>

    /**
     * productId, rating and statistics are left out of the URL when null, so only the paging
     * parameters are always sent.
     */
    @GET("partners/{id}/ratings")
    fun getPartnerRatings(
        @Path("id") partnerProfileId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("productId") productId: Long?,
        @Query("rating") rating: Int?,
        @Query("statistics") statistics: Int?
    ): Observable<Response<PartnerRatingsResponse>>
}
