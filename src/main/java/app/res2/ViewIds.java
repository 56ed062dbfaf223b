/*
 * Supplies int identifiers for views, menu items and other id entries as public static final
 * fields that callers read by name and then compare against or pass on as raw ints. Most fields
 * get a literal in their declaration. That makes them constant variables, which the compiler
 * copies into any class that reads them. The rest are blank finals filled in by the static
 * initializer at the end, so reads of those go to this class at runtime. Nothing changes after
 * class initialization, there is no other state, and the values mostly rise with the ASCII order
 * of the field names.
 */
package app.res2;

/**
 * Resource IDs of the app's views, menu items and other id entries.
 */
public final class ViewIds {

    /**
     * This private constructor is the only one, so no code outside the class can create an
     * instance. Since the class is also final, nothing can subclass it, and the fields are reached
     * only as ViewIds.name.
     */
    private ViewIds() {}

    /**
     * Listed first but valued 2131296272, just above TOP_START's 2131296271. In ASCII the
     * underscore (95) sorts after the uppercase letters (65 to 90) and before the lowercase ones,
     * and the values follow that order. So the six underscore-prefixed ids sit between the
     * uppercase block and the lowercase block, whatever their place in this file.
     */
    public static final int _byte = 2131296272;

    /**
     * A literal initializer on a static final int makes this a constant variable, so any class
     * that reads it gets 2131296273 copied into its own bytecode. Changing the number here without
     * recompiling that class leaves the old value in it.
     */
    public static final int _double = 2131296273;

    /**
     * Because this field is a constant expression, it can serve as a case label in a switch over
     * ids or as an annotation element value. The blank finals assigned in the static block cannot
     * be used in either place.
     */
    public static final int _float = 2131296274;

    /**
     * Reading a constant variable such as this one does not trigger initialization of ViewIds,
     * because the value is already inlined where it is used.
     */
    public static final int _integer = 2131296275;

    /**
     * At 2131296276, _long is one below _short. The six underscore ids run from 2131296272 to
     * 2131296277 with no gap, in the order byte, double, float, integer, long, short, which is the
     * alphabetical order of their names.
     */
    public static final int _long = 2131296276;

    /**
     * _short, at 2131296277, closes the underscore run. The next value, 2131296278, goes to
     * accessibility_action_clickable_span, the first name that starts with a lowercase letter.
     */
    public static final int _short = 2131296277;

    /**
     * BOTTOM_END is 2131296257, lower than _byte's 2131296272 although it is declared after it,
     * because uppercase names sort first in ASCII. Declaration order in this file therefore says
     * nothing reliable about numeric order.
     */
    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_LEFT = 2131296258;

    /**
     * BOTTOM_RIGHT is 2131296259 and BOTTOM_START is 2131296260, since 'R' sorts before 'S'. The
     * TOP_ group follows the same rule: TOP_END, TOP_RIGHT and TOP_START run from 2131296269 to
     * 2131296271.
     */
    public static final int BOTTOM_RIGHT = 2131296259;

    /**
     * After BOTTOM_START's 2131296260 the next uppercase value is NONE at 2131296264, so three
     * values in between belong to no uppercase field. Code must not assume the uppercase ids are
     * contiguous.
     */
    public static final int BOTTOM_START = 2131296260;

    /**
     * NONE (2131296264) and the lowercase none (2131296897) are separate fields with different
     * values, because Java names are case-sensitive. Comparing an id against the wrong one of the
     * pair never matches.
     */
    public static final int NONE = 2131296264;

    /**
     * SQUARE is 2131296266, two above NONE, and TOP is 2131296268, two above SQUARE. Adding one to
     * an uppercase id therefore does not reliably give the next uppercase id.
     */
    public static final int SQUARE = 2131296266;

    /**
     * TOP (2131296268) differs from the lowercase top (2131297182) just as NONE differs from none.
     * The two names can never stand in for each other.
     */
    public static final int TOP = 2131296268;

    public static final int TOP_END = 2131296269;

    public static final int TOP_RIGHT = 2131296270;

    /**
     * TOP_START, at 2131296271, is the highest value among the uppercase fields. _byte continues
     * directly at 2131296272.
     */
    public static final int TOP_START = 2131296271;

    /**
     * accessibility_action_clickable_span is 2131296278, the first value after the underscore run,
     * because lowercase 'a' sorts after '_'.
     */
    public static final int accessibility_action_clickable_span = 2131296278;

    /**
     * The accessibility_custom_action_ ids for suffixes 0 through 31 take the 32 consecutive
     * values from 2131296279 to 2131296310. They follow the text order of the names, not the
     * numeric order of the suffixes.
     */
    public static final int accessibility_custom_action_0 = 2131296279;

    public static final int accessibility_custom_action_1 = 2131296280;

    /**
     * Suffix 10 gets 2131296281, directly after suffix 1's 2131296280, because the name ending in
     * "10" sorts right after the one ending in "1". So the id for action n is not 2131296279 plus
     * n. For n = 2 that sum is 2131296281, which is this field, not accessibility_custom_action_2.
     */
    public static final int accessibility_custom_action_10 = 2131296281;

    public static final int accessibility_custom_action_11 = 2131296282;

    public static final int accessibility_custom_action_12 = 2131296283;

    public static final int accessibility_custom_action_13 = 2131296284;

    public static final int accessibility_custom_action_14 = 2131296285;

    public static final int accessibility_custom_action_15 = 2131296286;

    public static final int accessibility_custom_action_16 = 2131296287;

    public static final int accessibility_custom_action_17 = 2131296288;

    public static final int accessibility_custom_action_18 = 2131296289;

    public static final int accessibility_custom_action_19 = 2131296290;

    /**
     * accessibility_custom_action_2 is 2131296291, right after suffix 19's 2131296290. The text
     * order 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9 explains every jump in this block.
     */
    public static final int accessibility_custom_action_2 = 2131296291;

    public static final int accessibility_custom_action_20 = 2131296292;

    public static final int accessibility_custom_action_21 = 2131296293;

    public static final int accessibility_custom_action_22 = 2131296294;

    public static final int accessibility_custom_action_23 = 2131296295;

    public static final int accessibility_custom_action_24 = 2131296296;

    public static final int accessibility_custom_action_25 = 2131296297;

    public static final int accessibility_custom_action_26 = 2131296298;

    public static final int accessibility_custom_action_27 = 2131296299;

    public static final int accessibility_custom_action_28 = 2131296300;

    public static final int accessibility_custom_action_29 = 2131296301;

    /**
     * Suffix 3 is 2131296302, between suffix 29 (2131296301) and suffix 30 (2131296303). Again,
     * string comparison places "3" after "29" and before "30".
     */
    public static final int accessibility_custom_action_3 = 2131296302;

    public static final int accessibility_custom_action_30 = 2131296303;

    public static final int accessibility_custom_action_31 = 2131296304;

    /**
     * Suffixes 4 through 9 close the block in ascending order, from 2131296305 to 2131296310. Each
     * is the only name with its leading digit, so text order and numeric order agree from here on.
     */
    public static final int accessibility_custom_action_4 = 2131296305;

    public static final int accessibility_custom_action_5 = 2131296306;

    public static final int accessibility_custom_action_6 = 2131296307;

    public static final int accessibility_custom_action_7 = 2131296308;

    public static final int accessibility_custom_action_8 = 2131296309;

    /**
     * With suffix 9 at 2131296310 the block ends. A table that maps action numbers to ids has to
     * list the fields by name, because arithmetic on the values gives wrong answers beyond suffix
     * 1.
     */
    public static final int accessibility_custom_action_9 = 2131296310;

    /**
     * action0 is 2131296311, immediately after the last accessibility id. Comparing "acc" with
     * "act", 'c' sorts before 't', so every accessibility_ name comes first.
     */
    public static final int action0 = 2131296311;

    public static final int action_bar = 2131296312;

    public static final int action_bar_activity_content = 2131296313;

    public static final int action_bar_container = 2131296314;

    public static final int action_bar_root = 2131296315;

    public static final int action_bar_spinner = 2131296316;

    public static final int action_bar_subtitle = 2131296317;

    public static final int action_bar_title = 2131296318;

    public static final int action_container = 2131296319;

    public static final int action_context_bar = 2131296320;

    public static final int action_divider = 2131296321;

    public static final int action_image = 2131296322;

    public static final int action_menu_divider = 2131296323;

    public static final int action_menu_presenter = 2131296324;

    public static final int action_mode_bar = 2131296325;

    public static final int action_mode_bar_stub = 2131296326;

    public static final int action_mode_close_button = 2131296327;

    public static final int action_text = 2131296328;

    public static final int actions = 2131296329;

    public static final int activity_chooser_view_content = 2131296330;

    public static final int add = 2131296331;

    public static final int adjust_height = 2131296332;

    public static final int adjust_width = 2131296333;

    public static final int alertTitle = 2131296334;

    public static final int align = 2131296335;

    public static final int all = 2131296336;

    public static final int always = 2131296337;

    /**
     * appBarLayout is 2131296339, while always, the field declared just before it, is 2131296337.
     * Neighbouring declarations can differ by more than one.
     */
    public static final int appBarLayout = 2131296339;

    public static final int async = 2131296340;

    public static final int auto = 2131296341;

    public static final int automatic = 2131296342;

    public static final int banner_body = 2131296343;

    public static final int banner_content_root = 2131296344;

    public static final int banner_image = 2131296345;

    public static final int banner_root = 2131296346;

    public static final int banner_title = 2131296347;

    public static final int bar = 2131296348;

    /**
     * bavAddressPickerView, at 2131296350, follows bar at 2131296348, another step of two between
     * adjacent fields.
     */
    public static final int bavAddressPickerView = 2131296350;

    public static final int beginning = 2131296351;

    public static final int billing = 2131296352;

    public static final int blocking = 2131296353;

    public static final int body = 2131296354;

    public static final int body_scroll = 2131296355;

    /**
     * bottom (2131296356) has no numeric link to the uppercase BOTTOM_ fields. None of these
     * values can be computed from another.
     */
    public static final int bottom = 2131296356;

    public static final int bottomNavigationView = 2131296357;

    public static final int box_count = 2131296358;

    public static final int browser_actions_header_text = 2131296359;

    public static final int browser_actions_menu_item_icon = 2131296360;

    public static final int browser_actions_menu_item_text = 2131296361;

    public static final int browser_actions_menu_items = 2131296362;

    public static final int browser_actions_menu_view = 2131296363;

    /**
     * The btm_ fields run from 2131296364 to 2131296368 in name order. btm_gifts, third of the
     * five, is a blank final whose 2131296366 comes from the static block. The run therefore has
     * no gap at runtime, but btm_gifts cannot be used as a switch case label.
     */
    public static final int btm_categories = 2131296364;

    public static final int btm_dashboard = 2131296365;

    /**
     * With no initializer, btm_gifts is a blank final and so not a constant variable. Any class
     * that reads it loads the value from ViewIds at runtime, and the first such read triggers
     * ViewIds' static initialization.
     */
    public static final int btm_gifts;

    public static final int btm_inspiration = 2131296367;

    public static final int btm_nearby = 2131296368;

    /**
     * btnAddFriend (2131296370) comes before btnAddress (2131296371) because uppercase 'F' (70)
     * sorts before lowercase 'r' (114). Character codes, not dictionary order, decide the sequence
     * of values.
     */
    public static final int btnAddFriend = 2131296370;

    public static final int btnAddress = 2131296371;

    /**
     * btnAfternoon (2131296372), btnEvening (2131296399) and btnMorning (2131296428) rise in
     * alphabetical order. Sorting these ids gives afternoon, evening, morning, not the order of
     * the day.
     */
    public static final int btnAfternoon = 2131296372;

    /**
     * btnAnyTime is 2131296374, two above btnAfternoon's 2131296372.
     */
    public static final int btnAnyTime = 2131296374;

    public static final int btnBack = 2131296375;

    public static final int btnBlog = 2131296376;

    public static final int btnBuy = 2131296377;

    public static final int btnBuyTerm = 2131296378;

    public static final int btnBuyWithoutTerm = 2131296379;

    public static final int btnCategoryPreferences = 2131296381;

    public static final int btnClear = 2131296382;

    public static final int btnContains = 2131296383;

    public static final int btnContinue = 2131296384;

    public static final int btnCustom = 2131296385;

    public static final int btnCustomFrom = 2131296386;

    public static final int btnCustomTo = 2131296387;

    public static final int btnDateFrom = 2131296388;

    public static final int btnDateTo = 2131296389;

    public static final int btnDbInspector = 2131296390;

    public static final int btnDebugFireFence = 2131296391;

    public static final int btnDebugGemActivity = 2131296392;

    public static final int btnDebugGemsOnboardingActivity = 2131296393;

    public static final int btnDelete = 2131296394;

    public static final int btnDeleteDbContent = 2131296395;

    public static final int btnDeleteSharedPreferences = 2131296396;

    /**
     * btnEditNumber is blank here and gets 2131296397 in the static block. That places it between
     * btnDeleteSharedPreferences (2131296396) and btnEditProfile (2131296398).
     */
    public static final int btnEditNumber;

    public static final int btnEditProfile = 2131296398;

    public static final int btnEvening = 2131296399;

    public static final int btnExpand = 2131296400;

    public static final int btnFavourite = 2131296402;

    public static final int btnForcedUpdate = 2131296404;

    public static final int btnFriendDelete = 2131296406;

    public static final int btnFriendEdit = 2131296407;

    public static final int btnGeoActivity = 2131296408;

    public static final int btnGiftCodeDownloadPdf = 2131296409;

    public static final int btnGiftWrappingInfo = 2131296410;

    public static final int btnGiftsShowcase = 2131296411;

    public static final int btnGoToProductDetail = 2131296412;

    public static final int btnGoToRatings = 2131296413;

    public static final int btnGoodsMarkAsDelivered = 2131296414;

    public static final int btnHideVoucher = 2131296416;

    public static final int btnHttpInspector = 2131296417;

    public static final int btnImagePick = 2131296418;

    public static final int btnInvoice = 2131296419;

    public static final int btnLaunchCampaign = 2131296420;

    public static final int btnLaunchDetail = 2131296421;

    public static final int btnLaunchPartner = 2131296422;

    public static final int btnLogout = 2131296424;

    public static final int btnMail = 2131296425;

    public static final int btnMap = 2131296426;

    public static final int btnMarkAsGift = 2131296427;

    public static final int btnMorning = 2131296428;

    public static final int btnNextSevenDays = 2131296429;

    public static final int btnOpenStreetMapCopyright = 2131296430;

    public static final int btnOptionalUpdate = 2131296431;

    public static final int btnPayAgain = 2131296432;

    public static final int btnPaymentConfirmation = 2131296433;

    public static final int btnPhoneNumber = 2131296434;

    public static final int btnPushActivity = 2131296435;

    public static final int btnQrUseVoucher = 2131296436;

    public static final int btnQuestion = 2131296437;

    public static final int btnRating = 2131296438;

    public static final int btnReceipt = 2131296439;

    public static final int btnRegisterFences = 2131296441;

    public static final int btnRemoveAddress = 2131296442;

    /**
     * btnResendCode is assigned 2131296443 in the static block. txtResendCode is a separate blank
     * final holding 2131297381, so the two cannot be swapped.
     */
    public static final int btnResendCode;

    public static final int btnRunDownloadService = 2131296444;

    public static final int btnSaveFavourite = 2131296445;

    public static final int btnSavePdf = 2131296446;

    public static final int btnSaveProduct = 2131296447;

    /**
     * btnSelectCategories gets 2131296448 later, one below btnSelectProduct's 2131296449. Only
     * btnSelectProduct is a constant and so only it can label a switch case.
     */
    public static final int btnSelectCategories;

    public static final int btnSelectProduct = 2131296449;

    /**
     * btnSendCode gets 2131296450 in the static block, one below btnShopping's 2131296451.
     */
    public static final int btnSendCode;

    public static final int btnShopping = 2131296451;

    public static final int btnShortcut = 2131296452;

    public static final int btnShowAllergens = 2131296453;

    public static final int btnShowMore = 2131296454;

    public static final int btnShowNotification = 2131296455;

    public static final int btnShowProduct = 2131296456;

    public static final int btnShowVoucher = 2131296457;

    public static final int btnSpInspector = 2131296460;

    public static final int btnStartServiceManagerActivity = 2131296461;

    public static final int btnState = 2131296462;

    public static final int btnStepFirst = 2131296463;

    public static final int btnStepSecond = 2131296464;

    public static final int btnStepThird = 2131296465;

    public static final int btnStopDownloadService = 2131296466;

    /**
     * btnSubmit (2131296467), btnSubmitBottom (2131296468) and btnSubmitTop (2131296470) are blank
     * finals. btnSubmitCurrentLocation (2131296469), which falls between them, is a constant. A
     * switch over these four ids could use only that one as a case label, so comparing against the
     * others needs if-else tests.
     */
    public static final int btnSubmit;

    public static final int btnSubmitBottom;

    public static final int btnSubmitCurrentLocation = 2131296469;

    /**
     * btnSubmitTop gets 2131296470 in the static block. It sorts after btnSubmitCurrentLocation
     * because 'T' follows 'C'.
     */
    public static final int btnSubmitTop;

    public static final int btnTestFilters = 2131296471;

    public static final int btnUsedRate = 2131296473;

    /**
     * btnVerify is set to 2131296474 in the static block, between btnUsedRate (2131296473) and
     * btnVoucherMenu (2131296475).
     */
    public static final int btnVerify;

    public static final int btnVoucherMenu = 2131296475;

    public static final int btnWeb = 2131296476;

    /**
     * btn_gallery (2131296477) follows btnWeb (2131296476) because '_' (95) sorts after every
     * uppercase letter, including 'W' (87).
     */
    public static final int btn_gallery = 2131296477;

    public static final int btn_new_show_more = 2131296478;

    /**
     * btn_submit (2131296479) is a constant distinct from the blank final btnSubmit (2131296467).
     * An id obtained from one never equals the other.
     */
    public static final int btn_submit = 2131296479;

    /**
     * button is 2131296480, after btn_submit, because at the second character 'u' sorts after 't'.
     */
    public static final int button = 2131296480;

    public static final int buttonPanel = 2131296481;

    public static final int calendarView = 2131296482;

    public static final int cancel_action = 2131296483;

    public static final int cancel_button = 2131296484;

    public static final int cardView = 2131296485;

    public static final int card_content_root = 2131296486;

    public static final int card_root = 2131296487;

    public static final int cbAnimals = 2131296488;

    public static final int cbChildren = 2131296489;

    public static final int cbGifted = 2131296490;

    public static final int cbReservations = 2131296491;

    public static final int center = 2131296492;

    public static final int center_horizontal = 2131296493;

    public static final int center_vertical = 2131296494;

    public static final int checkbox = 2131296496;

    public static final int checked = 2131296497;

    public static final int chip = 2131296498;

    public static final int chip_group = 2131296499;

    public static final int chronometer = 2131296500;

    public static final int clear_btn = 2131296501;

    public static final int clear_text = 2131296502;

    public static final int clip_horizontal = 2131296503;

    public static final int clip_vertical = 2131296504;

    public static final int close = 2131296505;

    public static final int collapseActionView = 2131296506;

    public static final int collapse_button = 2131296507;

    public static final int com_facebook_body_frame = 2131296508;

    public static final int com_facebook_button_xout = 2131296509;

    public static final int com_facebook_device_auth_instructions = 2131296510;

    public static final int com_facebook_fragment_container = 2131296511;

    public static final int com_facebook_login_fragment_progress_bar = 2131296512;

    public static final int com_facebook_smart_instructions_0 = 2131296513;

    public static final int com_facebook_smart_instructions_or = 2131296514;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296515;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296516;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296517;

    public static final int confirm_button = 2131296518;

    public static final int confirmation_code = 2131296519;

    public static final int contact = 2131296520;

    /**
     * container is a blank final given 2131296521 in the static block. That fills the step between
     * contact (2131296520) and containerAdult (2131296522).
     */
    public static final int container;

    public static final int containerAdult = 2131296522;

    public static final int containerAllEnabled = 2131296523;

    public static final int containerAvailability = 2131296524;

    public static final int containerButtons = 2131296526;

    public static final int containerChild = 2131296527;

    public static final int containerChildrenAges = 2131296528;

    public static final int containerCustom = 2131296529;

    public static final int containerCustomerInfo = 2131296530;

    public static final int containerDividerGiftWrapping = 2131296531;

    public static final int containerEmpty = 2131296532;

    public static final int containerEmptyData = 2131296533;

    public static final int containerEstimatedDeliveryDate = 2131296534;

    public static final int containerExpanded = 2131296535;

    public static final int containerExpired = 2131296536;

    public static final int containerFavourite = 2131296537;

    public static final int containerFixedBottom = 2131296538;

    public static final int containerGiftWrapping = 2131296539;

    public static final int containerGifted = 2131296540;

    public static final int containerGoodsValue = 2131296541;

    public static final int containerHeaderAndIndicators = 2131296542;

    public static final int containerLabels = 2131296543;

    public static final int containerMain = 2131296545;

    public static final int containerMenu = 2131296546;

    public static final int containerNearby = 2131296548;

    public static final int containerNewAddressHeader = 2131296549;

    public static final int containerNoRating = 2131296550;

    public static final int containerPartner = 2131296552;

    public static final int containerPhoneNumberSpinner = 2131296553;

    public static final int containerProfileBirthday = 2131296554;

    public static final int containerProfilePhoneNumber = 2131296555;

    public static final int containerQr = 2131296556;

    public static final int containerQrCode = 2131296557;

    public static final int containerRating = 2131296558;

    public static final int containerRatings = 2131296559;

    public static final int containerReserved = 2131296560;

    public static final int containerRoot = 2131296561;

    public static final int containerServiceInformation = 2131296564;

    public static final int containerState = 2131296565;

    public static final int containerStateCode = 2131296566;

    public static final int containerStateImage = 2131296567;

    public static final int containerStateMessage = 2131296568;

    public static final int containerStateUsedRated = 2131296569;

    public static final int containerStepDelivery = 2131296570;

    public static final int containerStepType = 2131296571;

    public static final int containerSteps = 2131296572;

    public static final int containerSubcategories = 2131296573;

    public static final int containerSuccess = 2131296574;

    public static final int containerSuitableForXxx = 2131296575;

    public static final int containerTexts = 2131296576;

    public static final int containerTitle = 2131296577;

    public static final int containerUnused = 2131296578;

    public static final int containerUsed = 2131296579;

    public static final int containerUsedRating = 2131296580;

    /**
     * containerVerify (2131296581) and containerWarning (2131296582) are both assigned in the
     * static block. They come right after containerUsedRating's constant 2131296580.
     */
    public static final int containerVerify;

    public static final int containerWarning;

    /**
     * container_inner is 2131296583, after containerWarning, because 'W' (87) sorts before '_'
     * (95).
     */
    public static final int container_inner = 2131296583;

    public static final int container_inner_new = 2131296584;

    public static final int container_inner_new_content = 2131296585;

    public static final int container_inner_new_header = 2131296586;

    public static final int container_inner_new_info_more = 2131296587;

    public static final int container_inner_saved = 2131296588;

    public static final int container_used_code = 2131296589;

    public static final int content = 2131296590;

    public static final int contentPanel = 2131296591;

    public static final int coordinator = 2131296592;

    public static final int coordinatorLayout = 2131296593;

    public static final int counterAdult = 2131296594;

    public static final int counterChildren = 2131296595;

    public static final int counterStepperAdults = 2131296596;

    public static final int counterStepperChildren = 2131296597;

    public static final int creditsCountContainer = 2131296598;

    public static final int csvAdditionalDays = 2131296599;

    public static final int csvFocusableParent = 2131296600;

    public static final int csvImgMinus = 2131296601;

    public static final int csvImgPlus = 2131296602;

    public static final int csvTxtContent = 2131296603;

    public static final int custom = 2131296604;

    public static final int customPanel = 2131296605;

    /**
     * cut is 2131296607, while customPanel just above it is 2131296605, a step of two.
     */
    public static final int cut = 2131296607;

    public static final int cvImgMain = 2131296608;

    public static final int cvSwitchUseCredits = 2131296609;

    public static final int cvTxtSecondLine = 2131296610;

    public static final int cvTxtTitle = 2131296611;

    public static final int dark = 2131296612;

    public static final int date = 2131296613;

    public static final int date_picker_actions = 2131296614;

    public static final int davCredits = 2131296615;

    public static final int davCustomerCentre = 2131296616;

    public static final int davFavourites = 2131296617;

    public static final int davValvaTro = 2131296618;

    public static final int davGems = 2131296619;

    public static final int davInactiveVouchers = 2131296620;

    public static final int davNotificationsSetup = 2131296621;

    public static final int davOrders = 2131296622;

    public static final int davSettings = 2131296623;

    public static final int davVouchers = 2131296624;

    public static final int davVouchersGifted = 2131296625;

    public static final int davVouchersGoods = 2131296626;

    public static final int davVouchersReserved = 2131296627;

    public static final int davVouchersUnused = 2131296628;

    public static final int davVouchersUsed = 2131296629;

    public static final int decor_content_parent = 2131296630;

    public static final int decorated_disabled = 2131296631;

    public static final int defaultStrategy = 2131296632;

    public static final int default_activity_button = 2131296633;

    public static final int defaults = 2131296634;

    public static final int demote_common_words = 2131296635;

    public static final int demote_rfc822_hostnames = 2131296636;

    public static final int departureContainer = 2131296637;

    public static final int design_bottom_sheet = 2131296638;

    public static final int design_menu_item_action_area = 2131296639;

    public static final int design_menu_item_action_area_stub = 2131296640;

    public static final int design_menu_item_text = 2131296641;

    public static final int design_navigation_view = 2131296642;

    public static final int dialog_button = 2131296643;

    public static final int disableHome = 2131296646;

    public static final int display_always = 2131296647;

    public static final int divCountStepperView = 2131296648;

    public static final int divImgMain = 2131296649;

    public static final int divTxtExpiration = 2131296650;

    public static final int divTxtGoodsAvailability = 2131296651;

    public static final int divTxtGoodsColor = 2131296652;

    public static final int divTxtGoodsValue = 2131296653;

    public static final int divTxtItemPrice = 2131296654;

    public static final int divTxtPeople = 2131296655;

    public static final int divTxtProductName = 2131296656;

    public static final int divTxtRoomType = 2131296657;

    public static final int divTxtSummaryPrice = 2131296658;

    public static final int divTxtTerm = 2131296659;

    public static final int divTxtTime = 2131296660;

    public static final int divTxtVariantName = 2131296661;

    public static final int divView = 2131296662;

    public static final int divider = 2131296663;

    public static final int dropdown_menu = 2131296664;

    public static final int dummyMapView = 2131296665;

    public static final int edit_query = 2131296666;

    public static final int edtAskQuestion = 2131296667;

    public static final int email = 2131296668;

    public static final int end = 2131296669;

    public static final int end_padder = 2131296670;

    public static final int enterAlways = 2131296671;

    public static final int enterAlwaysCollapsed = 2131296672;

    public static final int etPreferencesApiEndpoint = 2131296675;

    public static final int exitUntilCollapsed = 2131296676;

    public static final int expand_activities_button = 2131296677;

    public static final int expanded_menu = 2131296678;

    public static final int fabAskQuestion = 2131296679;

    public static final int facebook_login_button = 2131296682;

    public static final int fade = 2131296683;

    public static final int fake_app_bar = 2131296684;

    public static final int fill = 2131296685;

    public static final int fill_horizontal = 2131296686;

    public static final int fill_vertical = 2131296687;

    public static final int filled = 2131296688;

    public static final int filter_chip = 2131296689;

    public static final int fixed = 2131296691;

    public static final int focusableParent = 2131296693;

    public static final int forever = 2131296694;

    /**
     * fragmentContainer is a blank final set to 2131296695. fragment_container (2131296697) is a
     * separate constant two above it, so an entry registered under one id is never found under the
     * other.
     */
    public static final int fragmentContainer;

    public static final int fragment_container = 2131296697;

    public static final int fragment_container_view_tag = 2131296698;

    /**
     * friday is 2131296699. The day fields follow name order: friday, monday (2131296862),
     * saturday (2131297046), sunday (2131297112), thursday (2131297153), tuesday (2131297190),
     * wednesday (2131297524). Sorting these ids never yields calendar order.
     */
    public static final int friday = 2131296699;

    public static final int fullViewBackground = 2131296700;

    public static final int ghost_view = 2131296701;

    public static final int ghost_view_holder = 2131296702;

    public static final int giftContainer = 2131296703;

    public static final int glide_custom_view_target_tag = 2131296704;

    public static final int gone = 2131296705;

    public static final int group_divider = 2131296706;

    public static final int guideline2 = 2131296708;

    public static final int guidelineBetweenVoucherRow = 2131296709;

    public static final int gvBtnAddGiftWrapping = 2131296710;

    public static final int gvBtnExpand = 2131296711;

    public static final int gvBtnGiftsShowcase = 2131296712;

    public static final int gvContainerExpand = 2131296713;

    public static final int gvContainerGiftWrappingInner = 2131296714;

    public static final int gvCountStepperView = 2131296715;

    public static final int gvRvGiftWrapping = 2131296716;

    public static final int gvTxtAddAnotherWrapping = 2131296717;

    public static final int gvTxtGiftWrappingInfo = 2131296718;

    public static final int haRbInterested = 2131296719;

    public static final int haRbNotInterested = 2131296720;

    public static final int haTxtContent = 2131296721;

    public static final int home = 2131296723;

    public static final int homeAsUp = 2131296724;

    public static final int horizontal = 2131296725;

    public static final int horizontal_scroll_table = 2131296726;

    public static final int html = 2131296727;

    public static final int hybrid = 2131296728;

    public static final int icon = 2131296729;

    public static final int icon_group = 2131296730;

    public static final int icon_only = 2131296731;

    public static final int icon_uri = 2131296732;

    public static final int ifRoom = 2131296733;

    public static final int image = 2131296734;

    public static final int imageView = 2131296735;

    public static final int image_content_root = 2131296736;

    public static final int image_root = 2131296737;

    public static final int image_view = 2131296738;

    public static final int image_view_item = 2131296739;

    public static final int img = 2131296740;

    public static final int imgAllergenListIcon = 2131296741;

    public static final int imgArrow = 2131296742;

    public static final int imgAvatar = 2131296743;

    public static final int imgBackground = 2131296744;

    public static final int imgCampaignImage = 2131296745;

    public static final int imgCategory = 2131296746;

    public static final int imgCategoryColor = 2131296747;

    public static final int imgCorner = 2131296748;

    public static final int imgCustomerSupportIcon = 2131296750;

    public static final int imgEmptyData = 2131296751;

    public static final int imgError = 2131296752;

    public static final int imgExpandable = 2131296753;

    public static final int imgGiftWrappingType = 2131296754;

    public static final int imgGoodsStatusChecked = 2131296755;

    public static final int imgGradientBottom = 2131296756;

    public static final int imgIcon = 2131296757;

    public static final int imgIconNoTitle = 2131296758;

    public static final int imgInfo = 2131296759;

    /**
     * imgMain is set to 2131296760 in the static block, one below imgMainImage's constant
     * 2131296761.
     */
    public static final int imgMain;

    public static final int imgMainImage = 2131296761;

    public static final int imgMap = 2131296762;

    public static final int imgPhoneVerified = 2131296763;

    public static final int imgProduct = 2131296764;

    public static final int imgQr = 2131296765;

    public static final int imgQrImage = 2131296766;

    public static final int imgRatingStar = 2131296767;

    public static final int imgRight = 2131296768;

    public static final int imgThumbnail = 2131296769;

    public static final int imgType = 2131296771;

    public static final int imgUsed = 2131296772;

    public static final int imgUserRating = 2131296773;

    public static final int imgWrappingType = 2131296776;

    public static final int img_icon = 2131296777;

    public static final int img_main_image = 2131296778;

    public static final int img_payment_method = 2131296779;

    public static final int img_refresh = 2131296780;

    public static final int index_entity_types = 2131296781;

    public static final int info = 2131296782;

    public static final int inline = 2131296783;

    public static final int inputExtractAccessories = 2131296784;

    public static final int inputExtractAction = 2131296785;

    public static final int input_email = 2131296786;

    public static final int input_layout_email = 2131296787;

    public static final int input_layout_password = 2131296788;

    public static final int input_password = 2131296789;

    public static final int inside = 2131296790;

    public static final int instant_message = 2131296791;

    public static final int intent_action = 2131296792;

    public static final int intent_activity = 2131296793;

    public static final int intent_data = 2131296794;

    public static final int intent_data_id = 2131296795;

    public static final int intent_extra_data = 2131296796;

    public static final int invisible = 2131296797;

    public static final int italic = 2131296798;

    public static final int item_touch_helper_previous_elevation = 2131296799;

    public static final int labeled = 2131296800;

    public static final int large = 2131296801;

    public static final int largeLabel = 2131296802;

    public static final int large_icon_uri = 2131296803;

    public static final int layoutVouchersDropDown = 2131296804;

    /**
     * left (2131296805) and right (2131296991) are plain ids with no arithmetic tie to BOTTOM_LEFT
     * (2131296258) or BOTTOM_RIGHT (2131296259).
     */
    public static final int left = 2131296805;

    public static final int left_action = 2131296806;

    public static final int left_icon = 2131296807;

    public static final int light = 2131296808;

    public static final int line1 = 2131296809;

    public static final int line3 = 2131296810;

    public static final int list = 2131296811;

    public static final int listMode = 2131296812;

    public static final int list_item = 2131296813;

    public static final int literal = 2131296814;

    public static final int llInnerContainer = 2131296816;

    public static final int llProductTagsTopLeft = 2131296818;

    public static final int llProductTagsTopRight = 2131296819;

    public static final int localityRowDelete = 2131296820;

    public static final int localityRowSave = 2131296821;

    public static final int login_overlay = 2131296822;

    public static final int masked = 2131296823;

    public static final int match_global_nicknames = 2131296824;

    public static final int match_parent = 2131296825;

    public static final int mcv_pager = 2131296826;

    /**
     * The md_ fields run from 2131296827 to 2131296844 with no gap. They sort among themselves by
     * the text after the prefix, so md_button_layout comes first and md_title_layout last.
     */
    public static final int md_button_layout = 2131296827;

    public static final int md_button_negative = 2131296828;

    public static final int md_button_neutral = 2131296829;

    public static final int md_button_positive = 2131296830;

    public static final int md_checkbox_prompt = 2131296831;

    public static final int md_content_layout = 2131296832;

    public static final int md_control = 2131296833;

    public static final int md_icon_title = 2131296834;

    public static final int md_input_layout = 2131296835;

    public static final int md_input_message = 2131296836;

    public static final int md_recyclerview_content = 2131296837;

    public static final int md_root = 2131296838;

    public static final int md_scrollview_content = 2131296839;

    public static final int md_scrollview_frame_content = 2131296840;

    public static final int md_text_message = 2131296841;

    public static final int md_text_title = 2131296842;

    public static final int md_title = 2131296843;

    public static final int md_title_layout = 2131296844;

    public static final int media_actions = 2131296845;

    public static final int menu_clear = 2131296846;

    public static final int menu_debug = 2131296847;

    public static final int menu_filter = 2131296848;

    /**
     * menu_refresh is 2131296850 and menu_filter is 2131296848, so the menu_ ids are not
     * contiguous. Map menu actions to ids by name.
     */
    public static final int menu_refresh = 2131296850;

    public static final int menu_search = 2131296851;

    public static final int menu_share = 2131296852;

    public static final int menu_view = 2131296853;

    public static final int message = 2131296854;

    public static final int message_body = 2131296855;

    public static final int message_title = 2131296856;

    public static final int messenger_send_button = 2131296857;

    public static final int middle = 2131296858;

    public static final int mini = 2131296859;

    public static final int modal_content_root = 2131296860;

    public static final int modal_root = 2131296861;

    /**
     * monday, at 2131296862, lies numerically between friday and saturday. Day ids must be matched
     * by name, not by offset from any one of them.
     */
    public static final int monday = 2131296862;

    public static final int month = 2131296863;

    public static final int month_grid = 2131296864;

    public static final int month_navigation_bar = 2131296865;

    public static final int month_navigation_fragment_toggle = 2131296866;

    public static final int month_navigation_next = 2131296867;

    public static final int month_navigation_previous = 2131296868;

    public static final int month_title = 2131296869;

    /**
     * The mtrl_calendar_ ids take the eight consecutive values from 2131296870 to 2131296877, in
     * name order.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296870;

    public static final int mtrl_calendar_days_of_week = 2131296871;

    public static final int mtrl_calendar_frame = 2131296872;

    public static final int mtrl_calendar_main_pane = 2131296873;

    public static final int mtrl_calendar_months = 2131296874;

    public static final int mtrl_calendar_selection_frame = 2131296875;

    public static final int mtrl_calendar_text_input_frame = 2131296876;

    public static final int mtrl_calendar_year_selector_frame = 2131296877;

    public static final int mtrl_card_checked_layer_id = 2131296878;

    public static final int mtrl_child_content_container = 2131296879;

    public static final int mtrl_internal_children_alpha_tag = 2131296880;

    public static final int mtrl_picker_fullscreen = 2131296881;

    public static final int mtrl_picker_header = 2131296882;

    public static final int mtrl_picker_header_selection_text = 2131296883;

    public static final int mtrl_picker_header_title_and_selection = 2131296884;

    public static final int mtrl_picker_header_toggle = 2131296885;

    public static final int mtrl_picker_text_input_date = 2131296886;

    public static final int mtrl_picker_text_input_range_end = 2131296887;

    public static final int mtrl_picker_text_input_range_start = 2131296888;

    public static final int mtrl_picker_title_text = 2131296889;

    public static final int multiply = 2131296890;

    public static final int navigation_header_container = 2131296891;

    public static final int never = 2131296892;

    public static final int never_display = 2131296893;

    public static final int noLeftAction = 2131296894;

    public static final int nonExistent = 2131296896;

    public static final int none = 2131296897;

    public static final int normal = 2131296898;

    public static final int notification_background = 2131296899;

    public static final int notification_main_column = 2131296900;

    public static final int notification_main_column_container = 2131296901;

    public static final int nsViewEnableAll = 2131296902;

    public static final int nsViewFavourite = 2131296903;

    public static final int nsViewNearby = 2131296904;

    public static final int nsViewPromo = 2131296905;

    public static final int nsViewSystem = 2131296906;

    /**
     * off is 2131296907 and on is 2131296910. Here too 'f' before 'n' decides the order.
     */
    public static final int off = 2131296907;

    public static final int omnibox_title_section = 2131296908;

    public static final int omnibox_url_section = 2131296909;

    public static final int on = 2131296910;

    public static final int open_graph = 2131296911;

    public static final int other_months = 2131296912;

    public static final int out_of_range = 2131296913;

    public static final int outline = 2131296914;

    public static final int outside = 2131296915;

    public static final int packed = 2131296916;

    public static final int page = 2131296917;

    public static final int parallax = 2131296918;

    public static final int parent = 2131296919;

    public static final int parentPanel = 2131296920;

    public static final int parent_matrix = 2131296921;

    public static final int partnerHeaderView = 2131296922;

    public static final int password_reset = 2131296923;

    public static final int password_toggle = 2131296924;

    public static final int percent = 2131296926;

    public static final int pin = 2131296927;

    public static final int pivot = 2131296928;

    /**
     * The place_autocomplete_ ids fill 2131296929 to 2131296936 consecutively, in the order
     * clear_button, powered_by_google, the two prediction texts, progress, search_button,
     * search_input, separator.
     */
    public static final int place_autocomplete_clear_button = 2131296929;

    public static final int place_autocomplete_powered_by_google = 2131296930;

    public static final int place_autocomplete_prediction_primary_text = 2131296931;

    public static final int place_autocomplete_prediction_secondary_text = 2131296932;

    public static final int place_autocomplete_progress = 2131296933;

    public static final int place_autocomplete_search_button = 2131296934;

    public static final int place_autocomplete_search_input = 2131296935;

    public static final int place_autocomplete_separator = 2131296936;

    /**
     * plain is 2131296962, while place_autocomplete_separator just above is 2131296936, a jump of
     * 26. Gaps between neighbouring fields can be wide.
     */
    public static final int plain = 2131296962;

    public static final int play = 2131296963;

    public static final int pnhvTxtBullet = 2131296964;

    public static final int pnhvTxtDuration = 2131296965;

    public static final int pnhvTxtPrice = 2131296966;

    public static final int pnhvTxtTitle = 2131296967;

    public static final int pnhvTxtVariant = 2131296968;

    public static final int premiseView = 2131296969;

    public static final int primary_button = 2131296970;

    public static final int progress_bar = 2131296972;

    public static final int progress_circular = 2131296973;

    public static final int progress_horizontal = 2131296974;

    public static final int radio = 2131296975;

    public static final int rangeFilter = 2131296976;

    public static final int rbAddress = 2131296977;

    public static final int rbAddressNew = 2131296978;

    public static final int rbRecommendNo = 2131296979;

    public static final int rbRecommendYes = 2131296980;

    public static final int rbRoom = 2131296981;

    public static final int rb_new_card = 2131296982;

    public static final int rb_payment_method = 2131296983;

    public static final int rb_saved_card = 2131296984;

    public static final int rb_selected = 2131296985;

    public static final int rbtnFemale = 2131296986;

    public static final int rbtnMale = 2131296987;

    /**
     * recyclerView is assigned 2131296988 in the static block, between rbtnMale (2131296987) and
     * rfc822 (2131296989).
     */
    public static final int recyclerView;

    public static final int rfc822 = 2131296989;

    public static final int rgGender = 2131296990;

    public static final int right = 2131296991;

    public static final int right_icon = 2131296992;

    public static final int right_side = 2131296993;

    public static final int rounded = 2131296994;

    public static final int rowMainLocality = 2131296995;

    public static final int rsbTxtHint = 2131296996;

    public static final int rsbTxtLabel = 2131296997;

    public static final int rvAddresses = 2131296998;

    public static final int rvAllergenIcons = 2131296999;

    public static final int rvAllergenList = 2131297000;

    public static final int rvCategories = 2131297001;

    public static final int rvChildrenAges = 2131297002;

    public static final int rvChoices = 2131297003;

    public static final int rvContacts = 2131297004;

    public static final int rvCreditsHistory = 2131297005;

    public static final int rvDelivery = 2131297006;

    public static final int rvDescription = 2131297007;

    public static final int rvEquipmentAndServices = 2131297008;

    public static final int rvFeed = 2131297009;

    public static final int rvFilters = 2131297010;

    public static final int rvFriends = 2131297011;

    public static final int rvGeoHistory = 2131297012;

    public static final int rvGiftWrappingTypes = 2131297013;

    public static final int rvGroupie = 2131297014;

    public static final int rvImages = 2131297015;

    public static final int rvImagesCarousel = 2131297016;

    /**
     * rvLocalTermsAfternoon (2131297018), rvLocalTermsEvening (2131297019) and rvLocalTermsMorning
     * (2131297020) are consecutive in alphabetical order, so morning has the highest value of the
     * three.
     */
    public static final int rvLocalTermsAfternoon = 2131297018;

    public static final int rvLocalTermsEvening = 2131297019;

    public static final int rvLocalTermsMorning = 2131297020;

    public static final int rvMessage = 2131297022;

    public static final int rvMyLocalities = 2131297023;

    public static final int rvNearbyLocalities = 2131297025;

    public static final int rvOpeningHours = 2131297026;

    public static final int rvOrderFeed = 2131297027;

    public static final int rvOrderItems = 2131297028;

    public static final int rvOtherVouchers = 2131297029;

    public static final int rvPartners = 2131297030;

    public static final int rvPushHistory = 2131297032;

    public static final int rvQuestions = 2131297033;

    public static final int rvRating = 2131297034;

    public static final int rvReservations = 2131297035;

    public static final int rvReturnAddress = 2131297036;

    public static final int rvRooms = 2131297037;

    public static final int rvStatusLog = 2131297038;

    public static final int rvSubcategories = 2131297039;

    public static final int rvTwoWeeks = 2131297040;

    public static final int rvVouchers = 2131297041;

    public static final int rv_answers = 2131297042;

    public static final int rv_items = 2131297043;

    public static final int rv_payment_methods = 2131297044;

    public static final int satellite = 2131297045;

    public static final int saturday = 2131297046;

    public static final int save_non_transition_alpha = 2131297047;

    public static final int save_overlay_view = 2131297048;

    public static final int scale = 2131297049;

    public static final int screen = 2131297050;

    public static final int scroll = 2131297051;

    public static final int scrollIndicatorDown = 2131297052;

    public static final int scrollIndicatorUp = 2131297053;

    public static final int scrollView = 2131297054;

    public static final int scrollable = 2131297055;

    public static final int search_badge = 2131297056;

    public static final int search_bar = 2131297057;

    public static final int search_bar_left_action_container = 2131297058;

    public static final int search_bar_mic_or_ex = 2131297059;

    public static final int search_bar_overflow_menu = 2131297060;

    public static final int search_bar_search_progress = 2131297061;

    public static final int search_bar_text = 2131297062;

    public static final int search_button = 2131297063;

    public static final int search_close_btn = 2131297064;

    public static final int search_edit_frame = 2131297065;

    public static final int search_go_btn = 2131297066;

    public static final int search_input_parent = 2131297067;

    public static final int search_mag_icon = 2131297068;

    public static final int search_plate = 2131297069;

    public static final int search_query_section = 2131297070;

    public static final int search_src_text = 2131297071;

    public static final int search_suggestions_section = 2131297072;

    public static final int search_voice_btn = 2131297073;

    public static final int secondary_button = 2131297074;

    public static final int select_dialog_listview = 2131297075;

    public static final int selected = 2131297076;

    public static final int shortcut = 2131297077;

    public static final int showCustom = 2131297078;

    public static final int showHamburger = 2131297079;

    public static final int showHome = 2131297080;

    public static final int showSearch = 2131297081;

    public static final int showTitle = 2131297082;

    public static final int slide = 2131297084;

    public static final int small = 2131297085;

    public static final int smallLabel = 2131297086;

    public static final int snackbar_action = 2131297087;

    public static final int snackbar_text = 2131297088;

    public static final int snap = 2131297089;

    /**
     * spacer gets 2131297091 in the static block. snap, two fields earlier, is 2131297089, so one
     * value is skipped before spacer.
     */
    public static final int spacer;

    public static final int spinnerAdrCountry = 2131297092;

    public static final int split_action_bar = 2131297093;

    public static final int spnAge = 2131297094;

    public static final int spnPhonePrefix = 2131297095;

    public static final int spnRangeMax = 2131297096;

    public static final int spnRangeMin = 2131297097;

    public static final int spread = 2131297098;

    public static final int spread_inside = 2131297099;

    public static final int src_atop = 2131297100;

    public static final int src_in = 2131297101;

    public static final int src_over = 2131297102;

    public static final int srvRating = 2131297103;

    public static final int standard = 2131297104;

    public static final int start = 2131297105;

    public static final int status_bar_latest_event_content = 2131297106;

    public static final int stretch = 2131297107;

    public static final int submenuarrow = 2131297108;

    public static final int submit_area = 2131297109;

    public static final int suggestions_list = 2131297110;

    public static final int suggestions_list_container = 2131297111;

    public static final int sunday = 2131297112;

    /**
     * swipeRefresh (2131297113) and viewSwipeRefresh (2131297502) are unrelated ids despite their
     * shared wording.
     */
    public static final int swipeRefresh = 2131297113;

    public static final int switchEnable = 2131297114;

    public static final int switchFilter = 2131297115;

    public static final int switchGeoNotifications = 2131297116;

    public static final int switchHttpInspector = 2131297117;

    public static final int switchMemoryLeak = 2131297118;

    public static final int switchMock = 2131297119;

    public static final int switchValue = 2131297120;

    public static final int switch_remember_card = 2131297121;

    public static final int tabLayout = 2131297122;

    public static final int tabMode = 2131297123;

    public static final int tag_accessibility_actions = 2131297124;

    public static final int tag_accessibility_clickable_spans = 2131297125;

    public static final int tag_accessibility_heading = 2131297126;

    public static final int tag_accessibility_pane_title = 2131297127;

    public static final int tag_screen_reader_focusable = 2131297128;

    public static final int tag_transition_group = 2131297129;

    public static final int tag_unhandled_key_event_manager = 2131297130;

    public static final int tag_unhandled_key_listeners = 2131297131;

    public static final int terrain = 2131297132;

    public static final int test_checkbox_android_button_tint = 2131297133;

    public static final int test_checkbox_app_button_tint = 2131297134;

    public static final int text = 2131297135;

    public static final int text1 = 2131297136;

    public static final int text2 = 2131297137;

    public static final int textSpacerNoButtons = 2131297139;

    public static final int textSpacerNoTitle = 2131297140;

    public static final int text_facebook_or = 2131297142;

    public static final int text_input_end_icon = 2131297143;

    public static final int text_input_start_icon = 2131297144;

    public static final int text_view_item = 2131297145;

    public static final int text_view_list = 2131297146;

    public static final int textinput_counter = 2131297147;

    public static final int textinput_error = 2131297148;

    public static final int textinput_helper_text = 2131297149;

    public static final int textview = 2131297150;

    public static final int thing_proto = 2131297151;

    public static final int thumbnail_wrapper = 2131297152;

    public static final int thursday = 2131297153;

    public static final int tilAdrCity = 2131297154;

    public static final int tilAdrCompany = 2131297155;

    public static final int tilAdrCountry = 2131297156;

    public static final int tilAdrDic = 2131297157;

    public static final int tilAdrIc = 2131297158;

    public static final int tilAdrName = 2131297159;

    public static final int tilAdrStreet = 2131297160;

    public static final int tilAdrZipCode = 2131297161;

    /**
     * tilBirthday (2131297162), tilCode (2131297163), tilFirstName (2131297165) and tilLocality
     * (2131297168) are blank finals. They are interleaved with constants in one run from
     * 2131297161 to 2131297169, so the til ids split into those usable as case labels and those
     * that are not.
     */
    public static final int tilBirthday;

    public static final int tilCode;

    public static final int tilCustomerName = 2131297164;

    public static final int tilFirstName;

    public static final int tilFrom = 2131297166;

    public static final int tilLastName = 2131297167;

    public static final int tilLocality;

    public static final int tilMail = 2131297169;

    public static final int tilName = 2131297170;

    public static final int tilPhoneNumber = 2131297173;

    /**
     * til_name (2131297174) is unrelated to tilName (2131297170) despite the similar spelling.
     * Each is matched only by its own value.
     */
    public static final int til_name = 2131297174;

    public static final int time = 2131297175;

    public static final int title = 2131297176;

    public static final int titleDividerNoCustom = 2131297177;

    public static final int title_template = 2131297178;

    public static final int tlDetailTabs = 2131297179;

    public static final int tl_feed_tabs = 2131297180;

    public static final int toolbarFakeBackground = 2131297181;

    public static final int top = 2131297182;

    public static final int topPanel = 2131297183;

    public static final int touch_outside = 2131297184;

    public static final int transition_current_scene = 2131297185;

    public static final int transition_layout_save = 2131297186;

    public static final int transition_position = 2131297187;

    public static final int transition_scene_layoutid_cache = 2131297188;

    public static final int transition_transform = 2131297189;

    public static final int tuesday = 2131297190;

    public static final int welvavio_login_button = 2131297191;

    public static final int txtAddress = 2131297192;

    public static final int txtAddressPickerHeader = 2131297193;

    public static final int txtAdrCity = 2131297194;

    public static final int txtAdrCompany = 2131297195;

    public static final int txtAdrCompanyHelp = 2131297196;

    public static final int txtAdrCountryLabel = 2131297197;

    public static final int txtAdrDic = 2131297198;

    public static final int txtAdrHeader = 2131297199;

    public static final int txtAdrIc = 2131297200;

    public static final int txtAdrName = 2131297201;

    public static final int txtAdrStreet = 2131297202;

    public static final int txtAdrZipCode = 2131297203;

    public static final int txtAlert = 2131297204;

    public static final int txtAllergenListNumber = 2131297205;

    public static final int txtAllergenListSubtitle = 2131297206;

    public static final int txtAllergenListTitle = 2131297207;

    public static final int txtAllergenNumber = 2131297208;

    public static final int txtAuthorName = 2131297209;

    public static final int txtAvailability = 2131297210;

    public static final int txtAverageRating = 2131297211;

    public static final int txtBadgeCount = 2131297212;

    public static final int txtBedsDescription = 2131297213;

    public static final int txtBillingAddress = 2131297214;

    public static final int txtBillingAddressHeader = 2131297215;

    /**
     * txtBirthday gets 2131297216 in the static block, between txtBillingAddressHeader
     * (2131297215) and txtBody (2131297217).
     */
    public static final int txtBirthday;

    public static final int txtBody = 2131297217;

    public static final int txtBuyersCount = 2131297218;

    public static final int txtCampaignName = 2131297219;

    public static final int txtCampaignSubtitle = 2131297220;

    public static final int txtCategoryName = 2131297221;

    public static final int txtCheckIn = 2131297222;

    public static final int txtCheckOut = 2131297223;

    public static final int txtCity = 2131297224;

    /**
     * txtCode is set to 2131297225 later. It is a different id from txtQrCode (2131297368) and
     * txtGoodsCode (2131297289).
     */
    public static final int txtCode;

    public static final int txtContent = 2131297226;

    public static final int txtContentReply = 2131297227;

    public static final int txtCount = 2131297228;

    /**
     * txtCreditCategory (2131297229) and txtCreditCount (2131297230) are both filled in by the
     * static block. They fall between txtCount's 2131297228 and txtCreditNote's 2131297231.
     */
    public static final int txtCreditCategory;

    public static final int txtCreditCount;

    public static final int txtCreditNote = 2131297231;

    public static final int txtCreditsState = 2131297232;

    public static final int txtCreditsUsageInfo = 2131297233;

    public static final int txtCustom = 2131297234;

    public static final int txtCustomFromLabel = 2131297235;

    public static final int txtCustomRangeClear = 2131297236;

    public static final int txtCustomToLabel = 2131297237;

    public static final int txtCustomerHeader = 2131297239;

    public static final int txtCustomerInfoHeader = 2131297240;

    public static final int txtCustomerName = 2131297241;

    public static final int txtData = 2131297242;

    /**
     * txtDate is assigned 2131297243, between txtData (2131297242) and txtDateRangeValidity
     * (2131297244). One letter separates txtDate from txtData, so a slip of the keyboard picks a
     * valid but different id without any compile error.
     */
    public static final int txtDate;

    public static final int txtDateRangeValidity = 2131297244;

    public static final int txtDebugDbUrl = 2131297245;

    public static final int txtDeliveryAddress = 2131297246;

    public static final int txtDeliveryAddressHeader = 2131297247;

    public static final int txtDeliveryBy = 2131297248;

    public static final int txtDeliveryByPartner = 2131297249;

    public static final int txtDeliveryCode = 2131297250;

    public static final int txtDeliveryLabel = 2131297251;

    public static final int txtDeliveryPrice = 2131297252;

    public static final int txtDeliveryType = 2131297253;

    /**
     * txtDescription gets 2131297254 in the static block, between txtDeliveryType (2131297253) and
     * txtDetailCampaignId (2131297255).
     */
    public static final int txtDescription;

    public static final int txtDetailCampaignId = 2131297255;

    public static final int txtDetailProductId = 2131297256;

    public static final int txtDistance = 2131297257;

    public static final int txtDownloadServiceStatus = 2131297259;

    public static final int txtEmptyData = 2131297260;

    public static final int txtError = 2131297261;

    public static final int txtExpectedDeliveryDate = 2131297262;

    public static final int txtExpiredExpirationDate = 2131297263;

    public static final int txtExpiredRefundDate = 2131297264;

    public static final int txtExpiredRefundReason = 2131297265;

    public static final int txtFeedTitle = 2131297266;

    public static final int txtFillChildrenAge = 2131297267;

    /**
     * txtFirstName, set to 2131297268, is neither tilFirstName (2131297165), txtProfileFirstName
     * (2131297364) nor txtFriendFirstName (2131297275).
     */
    public static final int txtFirstName;

    public static final int txtFoodDelivery = 2131297269;

    public static final int txtFoodTakeaway = 2131297270;

    public static final int txtFooter = 2131297271;

    public static final int txtFriendBirthday = 2131297274;

    public static final int txtFriendFirstName = 2131297275;

    public static final int txtFriendLastName = 2131297276;

    public static final int txtFrom = 2131297277;

    public static final int txtFromLabel = 2131297278;

    /**
     * txtGemsPreferencesAbout (2131297279) and txtGemsPreferencesDescription (2131297280) are both
     * static-block assignments. They sit between txtFromLabel (2131297278) and txtGenderError
     * (2131297281).
     */
    public static final int txtGemsPreferencesAbout;

    public static final int txtGemsPreferencesDescription;

    public static final int txtGenderError = 2131297281;

    public static final int txtGiftBestseller = 2131297282;

    public static final int txtGiftCodeName = 2131297283;

    public static final int txtGiftCodeVariantName = 2131297284;

    public static final int txtGiftWrappingDeliveryAddress = 2131297285;

    public static final int txtGiftWrappingDeliveryDate = 2131297286;

    public static final int txtGiftWrappingDeliveryLabel = 2131297287;

    public static final int txtGiftedExpirationDate = 2131297288;

    public static final int txtGoodsCode = 2131297289;

    public static final int txtGoodsOtherVouchersHeader = 2131297290;

    public static final int txtGoodsStatus = 2131297291;

    public static final int txtGoodsValueLabel = 2131297292;

    public static final int txtGoodsVariantColor = 2131297293;

    public static final int txtGoodsVariantValue = 2131297294;

    public static final int txtHeader = 2131297295;

    public static final int txtHiddenVoucher = 2131297296;

    public static final int txtInfo = 2131297297;

    public static final int txtInscription = 2131297299;

    public static final int txtInvoiceInfo = 2131297300;

    public static final int txtItemsHeader = 2131297301;

    public static final int txtJoke = 2131297302;

    public static final int txtLabel = 2131297303;

    public static final int txtLabelFoodDelivery = 2131297304;

    public static final int txtLabelFoodTakeaway = 2131297305;

    public static final int txtLabelValidity = 2131297306;

    public static final int txtLastDataUpdateCategories = 2131297307;

    public static final int txtLastDataUpdateFeedProduct = 2131297308;

    public static final int txtLastName = 2131297309;

    public static final int txtLimitations = 2131297310;

    /**
     * txtLocality is set to 2131297311 and is separate from tilLocality (2131297168).
     */
    public static final int txtLocality;

    public static final int txtLocation = 2131297312;

    public static final int txtMail = 2131297313;

    public static final int txtMainLocality = 2131297314;

    public static final int txtMainLocalityLabel = 2131297315;

    public static final int txtMaxDaysTitle = 2131297316;

    /**
     * txtMessage gets 2131297317 in the static block. The constant message (2131296854) is a
     * different id.
     */
    public static final int txtMessage;

    public static final int txtMinCartPrice = 2131297318;

    public static final int txtMoreAddresses = 2131297319;

    public static final int txtMyLocalitiesLabel = 2131297320;

    public static final int txtName = 2131297321;

    public static final int txtNameReply = 2131297322;

    public static final int txtNearbyLocalitiesLabel = 2131297324;

    public static final int txtNestedValues = 2131297325;

    public static final int txtNew = 2131297326;

    public static final int txtNoAnimalsInfo = 2131297327;

    public static final int txtNoChildrenInfo = 2131297328;

    public static final int txtNoRatingTitle = 2131297329;

    public static final int txtNotForChildren = 2131297330;

    public static final int txtNote = 2131297331;

    public static final int txtOnlineReservation = 2131297332;

    public static final int txtOnlineTerm = 2131297333;

    public static final int txtOnlineTermLabel = 2131297334;

    public static final int txtOpeningHours = 2131297335;

    public static final int txtPaid = 2131297336;

    public static final int txtPartnerEmail = 2131297337;

    public static final int txtPartnerEmail2 = 2131297338;

    public static final int txtPartnerId = 2131297339;

    public static final int txtPartnerName = 2131297340;

    public static final int txtPartnerPhone = 2131297341;

    public static final int txtPartnerRating = 2131297342;

    public static final int txtPartnerRatingContainer = 2131297343;

    public static final int txtPartnerRatingCount = 2131297344;

    public static final int txtPartnersHeader = 2131297345;

    public static final int txtPaymentMethod = 2131297348;

    /**
     * txtPhoneNumber is 2131297350, two above txtPaymentMethod's 2131297348.
     */
    public static final int txtPhoneNumber = 2131297350;

    public static final int txtPhoneNumberPrefix = 2131297351;

    public static final int txtPlaceholder = 2131297352;

    public static final int txtPremiseAddress = 2131297354;

    public static final int txtPremiseName = 2131297356;

    public static final int txtPrice = 2131297357;

    public static final int txtPriceCurrency = 2131297358;

    public static final int txtPriceDynamic = 2131297359;

    public static final int txtPriceOriginal = 2131297360;

    public static final int txtProductCount = 2131297361;

    public static final int txtProductName = 2131297362;

    public static final int txtProfileCredits = 2131297363;

    public static final int txtProfileFirstName = 2131297364;

    public static final int txtProfileLastName = 2131297365;

    public static final int txtProfileName = 2131297366;

    public static final int txtProfileStatus = 2131297367;

    public static final int txtQrCode = 2131297368;

    public static final int txtQrEnlarge = 2131297369;

    public static final int txtRatedProductVariant = 2131297370;

    public static final int txtRating = 2131297371;

    public static final int txtRatingAverage = 2131297372;

    public static final int txtRatingCount = 2131297373;

    public static final int txtRatingName = 2131297374;

    public static final int txtRatingNegative = 2131297375;

    public static final int txtRatingPositive = 2131297376;

    public static final int txtRatingText = 2131297377;

    public static final int txtRatingsCount = 2131297378;

    public static final int txtReduce = 2131297379;

    public static final int txtRefundation = 2131297380;

    /**
     * txtResendCode is assigned 2131297381, between txtRefundation (2131297380) and
     * txtReservationDate (2131297382).
     */
    public static final int txtResendCode;

    public static final int txtReservationDate = 2131297382;

    public static final int txtReservationTime = 2131297383;

    public static final int txtReturnAddressHeader = 2131297384;

    public static final int txtRoomDescription = 2131297385;

    public static final int txtSecondLine = 2131297386;

    public static final int txtSelectedDate = 2131297387;

    public static final int txtSelectedDateEmpty = 2131297388;

    public static final int txtSelectedSecondLine = 2131297389;

    public static final int txtSelectedTitle = 2131297390;

    public static final int txtSelection = 2131297391;

    public static final int txtSelections = 2131297392;

    public static final int txtServiceInformation = 2131297393;

    public static final int txtSharedExpired = 2131297394;

    public static final int txtSharedGifted = 2131297395;

    public static final int txtSharedUsed = 2131297396;

    public static final int txtShoppingFooter = 2131297397;

    public static final int txtShoppingFooterEet = 2131297398;

    public static final int txtState = 2131297399;

    public static final int txtStateCode = 2131297400;

    public static final int txtStateMessage = 2131297401;

    public static final int txtStateMessageAddress = 2131297402;

    public static final int txtStateMessageSecondLine = 2131297403;

    public static final int txtStateProductName = 2131297404;

    public static final int txtStateVariantName = 2131297405;

    public static final int txtStayInfo = 2131297406;

    public static final int txtStreet = 2131297407;

    public static final int txtSubtitle = 2131297408;

    public static final int txtSuitableForXxxInfo = 2131297409;

    public static final int txtSuitableForXxxTitle = 2131297410;

    public static final int txtTerm = 2131297411;

    public static final int txtTermHint = 2131297412;

    public static final int txtText = 2131297413;

    public static final int txtThirdLine = 2131297414;

    public static final int txtTillEnd = 2131297415;

    public static final int txtTime = 2131297416;

    public static final int txtTimeReply = 2131297417;

    /**
     * txtTitle (2131297418) and txtTitleInUse (2131297420) are blank finals, while
     * txtTitleEquipmentAndServices (2131297419) between them is a constant. txt_title (2131297453)
     * and title (2131297176) are further separate ids.
     */
    public static final int txtTitle;

    public static final int txtTitleEquipmentAndServices = 2131297419;

    public static final int txtTitleInUse;

    public static final int txtTitleOpeningHours = 2131297421;

    public static final int txtTo = 2131297422;

    public static final int txtToLabel = 2131297423;

    public static final int txtToken = 2131297424;

    public static final int txtType = 2131297425;

    public static final int txtUnavailable = 2131297426;

    public static final int txtUnusedExpiration = 2131297427;

    public static final int txtUnusedProductName = 2131297428;

    public static final int txtUnusedVariantName = 2131297429;

    public static final int txtUsedPurchasedTime = 2131297430;

    public static final int txtUsing = 2131297431;

    public static final int txtValidity = 2131297432;

    public static final int txtValue = 2131297433;

    public static final int txtVariant = 2131297434;

    public static final int txtVariantName = 2131297435;

    public static final int txtVoucherNumber = 2131297436;

    public static final int txtWithChildrenAnimals = 2131297437;

    public static final int txt_company = 2131297438;

    public static final int txt_content = 2131297439;

    public static final int txt_empty_data = 2131297440;

    public static final int txt_expiration_date = 2131297441;

    public static final int txt_label = 2131297442;

    public static final int txt_logout_state = 2131297443;

    public static final int txt_name = 2131297444;

    public static final int txt_offline_crouton = 2131297445;

    public static final int txt_partner_rating = 2131297446;

    public static final int txt_partner_rating_count = 2131297447;

    public static final int txt_product_name = 2131297448;

    public static final int txt_rating_title = 2131297449;

    public static final int txt_recurring_card_number = 2131297450;

    public static final int txt_second_line = 2131297451;

    public static final int txt_time = 2131297452;

    public static final int txt_title = 2131297453;

    public static final int txt_variant_name = 2131297454;

    /**
     * txtcheckOut (2131297455) comes after every txt_ field because lowercase 'c' (99) follows '_'
     * (95). It is a different id from txtCheckOut (2131297223).
     */
    public static final int txtcheckOut = 2131297455;

    public static final int unchecked = 2131297456;

    public static final int uniform = 2131297457;

    public static final int unknown = 2131297458;

    public static final int unlabeled = 2131297459;

    public static final int unselected = 2131297460;

    public static final int up = 2131297461;

    public static final int upper = 2131297462;

    public static final int url = 2131297463;

    public static final int useLogo = 2131297464;

    public static final int vertical = 2131297465;

    public static final int video_view_item = 2131297466;

    public static final int viewAddressPicker = 2131297467;

    public static final int viewAdrPhoneNumber = 2131297468;

    public static final int viewAnswerAdmin = 2131297469;

    public static final int viewAnswerPartner = 2131297470;

    public static final int viewBillingAddress = 2131297471;

    public static final int viewBuyBox = 2131297472;

    public static final int viewBuyersCountdownFavourite = 2131297473;

    public static final int viewCalendarExpanded = 2131297474;

    public static final int viewCredits = 2131297475;

    public static final int viewDelivery = 2131297476;

    public static final int viewDeliveryPicker = 2131297477;

    public static final int viewDeliveryPrice = 2131297478;

    public static final int viewDivider = 2131297479;

    public static final int viewExpandableCalendar = 2131297480;

    public static final int viewFloatingSearch = 2131297481;

    /**
     * viewGenderChoice gets 2131297482 in the static block, between viewFloatingSearch
     * (2131297481) and viewGiftedReservation (2131297483).
     */
    public static final int viewGenderChoice;

    public static final int viewGiftedReservation = 2131297483;

    public static final int viewGifts = 2131297484;

    public static final int viewHolidayAllowance = 2131297485;

    public static final int viewLoadingOverlayBackground = 2131297487;

    public static final int viewPager = 2131297489;

    public static final int viewPayment = 2131297490;

    /**
     * viewPhoneNumber (2131297491, set in the static block) and view_phone_number (2131297513, a
     * constant) are distinct. btnPhoneNumber and txtPhoneNumber are two more separate ids.
     */
    public static final int viewPhoneNumber;

    public static final int viewProductInfo = 2131297492;

    public static final int viewProductNameHeader = 2131297493;

    /**
     * viewRatingBar1 to viewRatingBar5 take 2131297494 to 2131297498 in suffix order, so here the
     * id for bar n equals 2131297493 + n; bar 3, for example, is 2131297496. This holds only
     * because every suffix is a single digit.
     */
    public static final int viewRatingBar1 = 2131297494;

    public static final int viewRatingBar2 = 2131297495;

    public static final int viewRatingBar3 = 2131297496;

    public static final int viewRatingBar4 = 2131297497;

    public static final int viewRatingBar5 = 2131297498;

    public static final int viewReservedReservation = 2131297499;

    public static final int viewStubGiftCode = 2131297500;

    public static final int viewStubVoucherNotFound = 2131297501;

    /**
     * viewSwipeRefresh is 2131297502, immediately before viewToolbar's 2131297503. It has no
     * numeric relation to swipeRefresh.
     */
    public static final int viewSwipeRefresh = 2131297502;

    /**
     * viewToolbar (2131297503) and view_toolbar (2131297514) differ. viewToolbarFull (2131297504)
     * directly follows viewToolbar.
     */
    public static final int viewToolbar = 2131297503;

    public static final int viewToolbarFull = 2131297504;

    public static final int viewUsedBottomInfo = 2131297505;

    public static final int viewUsedTopInfo = 2131297506;

    public static final int viewUserProfile = 2131297507;

    public static final int viewVoucherContains = 2131297508;

    public static final int viewVoucherImage = 2131297509;

    public static final int viewWebView = 2131297510;

    public static final int view_loading = 2131297511;

    public static final int view_offset_helper = 2131297512;

    public static final int view_phone_number = 2131297513;

    public static final int view_toolbar = 2131297514;

    /**
     * visible is 2131297515, above invisible (2131296797) and gone (2131296705). By value the
     * three order as gone, invisible, visible.
     */
    public static final int visible = 2131297515;

    public static final int visible_removing_fragment_view_tag = 2131297516;

    public static final int vpCircleIndicator = 2131297517;

    public static final int vpDetail = 2131297518;

    public static final int vpImages = 2131297519;

    public static final int vp_feed = 2131297520;

    /**
     * webView1 is 2131297522 while vp_feed before it is 2131297520, and wednesday follows at
     * 2131297524, so steps of two surround it. viewWebView (2131297510) is a separate id.
     */
    public static final int webView1 = 2131297522;

    public static final int wednesday = 2131297524;

    public static final int week = 2131297525;

    public static final int wide = 2131297526;

    public static final int withText = 2131297528;

    public static final int wrap = 2131297529;

    /**
     * wrap_content, at 2131297530, is 1273 above BOTTOM_END's 2131296257. Every value here is a
     * positive ten-digit int well below Integer.MAX_VALUE (2147483647), so a sentinel of 0 or -1
     * never equals any of them. match_parent (2131296825) is a separate, lower id.
     */
    public static final int wrap_content = 2131297530;

    // These ids are assigned at class initialization instead of being compile-time constants.
    static {
        // The block only stores int literals and calls nothing, so no other class's initializer
        // can run in the middle of it and see one of these fields at its default 0. It runs once,
        // when ViewIds is first initialized.
        btm_gifts = 2131296366;
        // Java requires each blank final static to be definitely assigned exactly once here.
        // Deleting or duplicating any line in this block is a compile error rather than a runtime
        // fault.
        btnEditNumber = 2131296397;
        btnResendCode = 2131296443;
        btnSelectCategories = 2131296448;
        btnSendCode = 2131296450;
        // The three btnSubmit variants receive 2131296467, 2131296468 and 2131296470. 2131296469
        // stays with the constant btnSubmitCurrentLocation.
        btnSubmit = 2131296467;
        btnSubmitBottom = 2131296468;
        btnSubmitTop = 2131296470;
        btnVerify = 2131296474;
        // container gets 2131296521, which places it between contact and containerAdult in value
        // order.
        container = 2131296521;
        // No statement here reads another field, so reordering these assignments changes no value.
        containerVerify = 2131296581;
        containerWarning = 2131296582;
        // fragmentContainer gets 2131296695, two below the constant fragment_container.
        fragmentContainer = 2131296695;
        imgMain = 2131296760;
        // Unlike the constant fields, a new number assigned here reaches already compiled callers
        // without recompiling them, because they read the field from this class at runtime.
        recyclerView = 2131296988;
        // spacer gets 2131297091, one above the value skipped after snap.
        spacer = 2131297091;
        // tilBirthday, tilCode, tilFirstName and tilLocality receive 2131297162, 2131297163,
        // 2131297165 and 2131297168. That leaves 2131297164, 2131297166 and 2131297167 to the
        // constants tilCustomerName, tilFrom and tilLastName.
        tilBirthday = 2131297162;
        tilCode = 2131297163;
        tilFirstName = 2131297165;
        tilLocality = 2131297168;
        txtBirthday = 2131297216;
        txtCode = 2131297225;
        // txtCreditCategory and txtCreditCount get the consecutive values 2131297229 and
        // 2131297230.
        txtCreditCategory = 2131297229;
        txtCreditCount = 2131297230;
        txtDate = 2131297243;
        txtDescription = 2131297254;
        txtFirstName = 2131297268;
        // The two txtGemsPreferences ids take 2131297279 and 2131297280, one after the other.
        txtGemsPreferencesAbout = 2131297279;
        txtGemsPreferencesDescription = 2131297280;
        txtLocality = 2131297311;
        txtMessage = 2131297317;
        txtResendCode = 2131297381;
        // txtTitle (2131297418) and txtTitleInUse (2131297420) fall on either side of the constant
        // txtTitleEquipmentAndServices at 2131297419.
        txtTitle = 2131297418;
        txtTitleInUse = 2131297420;
        viewGenderChoice = 2131297482;
        // viewPhoneNumber, 2131297491, is the last assignment. Another thread cannot read a field
        // here before its line has run, because class initialization makes other threads wait
        // until it finishes.
        viewPhoneNumber = 2131297491;
    }
}
