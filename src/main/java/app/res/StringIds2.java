/*
 * Gives names to a fixed set of int numbers so that other code can refer to each number by name
 * instead of writing it out. Every field is public static final int with a literal initializer,
 * which makes each one a constant variable in the Java language. Code that reads a field gets the
 * number copied in at compile time, can use it as a switch case label or an annotation value, and
 * never touches this class at run time. There is no behaviour, no mutable state and no call order
 * to respect. The only relations between fields are the numeric spacings noted beside them, and
 * those hold only as the literals are written now.
 */
package app.res;

/**
 * Final with a private sole constructor, so it can be neither subclassed nor instantiated, and its
 * members are reached only as static names. The values run from 2131820544 up to 2131821895, a
 * span of 1,352 numbers, but the class declares 1,211 fields, so some numbers inside that span
 * belong to no field here. Code therefore cannot treat the range as dense or step through it
 * expecting a field at every value.
 */
public final class StringIds2 {
  /**
   * Private and empty so that no instance can be made from outside; nothing here would use one,
   * because every member is static.
   */
  private StringIds2() {}

  /**
   * The smallest value in the class, and every other literal here is larger. As with each field, a
   * class that reads this one keeps its own copy of 2131820544 once compiled. Editing the literal
   * without recompiling those readers leaves them holding the old number, so a change here has to
   * be rebuilt together with every user.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  /**
   * The nine shortcut-label fields from here through abc_menu_sym_shortcut_label take the
   * consecutive values 2131820552 to 2131820560 in the spelling order of their middle words (alt,
   * ctrl, delete, enter, function, meta, shift, space, sym). Their numeric order is therefore
   * alphabetical and carries no other sequence.
   */
  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  /**
   * The five searchview fields that follow this hint run clear 2131820563, query 2131820564,
   * search 2131820565, submit 2131820566 and voice 2131820567, again in spelling order, one apart.
   */
  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  public static final int actual_locality = 2131820571;

  /**
   * The address_picker error and hint fields are not at a fixed distance from each other.
   * Error_city is 2131820572 and hint_city is 2131820579, seven apart, while error_name 2131820573
   * and hint_name 2131820585 are twelve apart. Code that pairs an error with its hint must name
   * both fields rather than add an offset.
   */
  public static final int address_picker_error_city = 2131820572;

  public static final int address_picker_error_name = 2131820573;

  public static final int address_picker_error_phone = 2131820574;

  public static final int address_picker_error_street = 2131820575;

  public static final int address_picker_error_street_number = 2131820576;

  public static final int address_picker_error_zip_code = 2131820577;

  /**
   * Error_zip_code_numbers follows error_zip_code at one higher (2131820577 then 2131820578),
   * which puts it between the zip-code error and hint_city at 2131820579.
   */
  public static final int address_picker_error_zip_code_numbers = 2131820578;

  public static final int address_picker_hint_city = 2131820579;

  public static final int address_picker_hint_company = 2131820580;

  public static final int address_picker_hint_company_help = 2131820581;

  public static final int address_picker_hint_country = 2131820582;

  public static final int address_picker_hint_dic = 2131820583;

  public static final int address_picker_hint_ic = 2131820584;

  public static final int address_picker_hint_name = 2131820585;

  public static final int address_picker_hint_street = 2131820586;

  public static final int address_picker_hint_zip_code = 2131820587;

  /**
   * Last value before a gap: this field holds 2131820588 and the next field holds 2131820592. No
   * field in this class has 2131820589, 2131820590 or 2131820591.
   */
  public static final int address_picker_new_address_header = 2131820588;

  /**
   * Each allergen name and its _detail field differ by exactly one, for all fourteen pairs from
   * celery through sulphur_dioxide_and_sulphites. For example, celery is 2131820592 and
   * celery_detail is 2131820593. Up to gluten the base values are even; allergen_list_title then
   * takes 2131820602, which shifts every later pair by one, so lupin starts at the odd value
   * 2131820603. A "detail = base + 1" rule holds here as written, but a rule based on even or odd
   * values does not.
   */
  public static final int allergen_celery = 2131820592;

  public static final int allergen_celery_detail = 2131820593;

  public static final int allergen_crustaceans = 2131820594;

  public static final int allergen_crustaceans_detail = 2131820595;

  public static final int allergen_eggs = 2131820596;

  public static final int allergen_eggs_detail = 2131820597;

  public static final int allergen_fish = 2131820598;

  public static final int allergen_fish_detail = 2131820599;

  public static final int allergen_gluten = 2131820600;

  public static final int allergen_gluten_detail = 2131820601;

  /**
   * Holds 2131820602, sitting between gluten_detail (2131820601) and lupin (2131820603), because
   * fields are numbered in spelling order and "list" falls between "gluten" and "lupin".
   */
  public static final int allergen_list_title = 2131820602;

  public static final int allergen_lupin = 2131820603;

  public static final int allergen_lupin_detail = 2131820604;

  public static final int allergen_milk = 2131820605;

  public static final int allergen_milk_detail = 2131820606;

  public static final int allergen_molluscs = 2131820607;

  public static final int allergen_molluscs_detail = 2131820608;

  public static final int allergen_mustard = 2131820609;

  public static final int allergen_mustard_detail = 2131820610;

  public static final int allergen_nuts = 2131820611;

  public static final int allergen_nuts_detail = 2131820612;

  public static final int allergen_peanuts = 2131820613;

  public static final int allergen_peanuts_detail = 2131820614;

  public static final int allergen_sesame_seeds = 2131820615;

  public static final int allergen_sesame_seeds_detail = 2131820616;

  public static final int allergen_soybeans = 2131820617;

  public static final int allergen_soybeans_detail = 2131820618;

  public static final int allergen_sulphur_dioxide_and_sulphites = 2131820619;

  public static final int allergen_sulphur_dioxide_and_sulphites_detail = 2131820620;

  /**
   * The header and text of the warning are adjacent, 2131820621 and 2131820622, right after the
   * last allergen detail field.
   */
  public static final int allergen_warning_header = 2131820621;

  public static final int allergen_warning_text = 2131820622;

  public static final int analytics_screen_category = 2131820623;

  public static final int analytics_screen_subcategory = 2131820624;

  /**
   * The six vouchers_feed fields take 2131820625 to 2131820630 in the order expired, gifted,
   * goods, reserved, unused, used. The six dashboard_action_vouchers_ fields with the same
   * last-word order sit exactly 174 higher each; for example, 2131820625 + 174 = 2131820799, which
   * is dashboard_action_vouchers_expired.
   */
  public static final int analytics_screen_vouchers_feed_expired = 2131820625;

  public static final int analytics_screen_vouchers_feed_gifted = 2131820626;

  public static final int analytics_screen_vouchers_feed_goods = 2131820627;

  public static final int analytics_screen_vouchers_feed_reserved = 2131820628;

  public static final int analytics_screen_vouchers_feed_unused = 2131820629;

  public static final int analytics_screen_vouchers_feed_used = 2131820630;

  public static final int and_range = 2131820631;

  /**
   * The four anonymous_dialog fields are adjacent, 2131820632 to 2131820635, ordered content,
   * negative, positive, title by spelling. Negative and positive are neighbours here, unlike the
   * no and yes pairs further down, where a title sorts between them.
   */
  public static final int anonymous_dialog_content = 2131820632;

  public static final int anonymous_dialog_negative = 2131820633;

  public static final int anonymous_dialog_positive = 2131820634;

  public static final int anonymous_dialog_title = 2131820635;

  public static final int app_indexing_voucher_label = 2131820636;

  public static final int app_name = 2131820637;

  public static final int appbar_scrolling_view_behavior = 2131820638;

  public static final int back = 2131820639;

  /**
   * Two button fields, then message and title, run 2131820640 to 2131820643 in spelling order of
   * what follows bank_app_done_ and bank_app_.
   */
  public static final int bank_app_done_button_bank_app = 2131820640;

  public static final int bank_app_done_button_orders = 2131820641;

  public static final int bank_app_done_message = 2131820642;

  public static final int bank_app_title = 2131820643;

  public static final int base_search_text = 2131820644;

  public static final int billing_address_header = 2131820645;

  public static final int billing_address_info = 2131820646;

  /**
   * The five bottom_ tab-like fields take 2131820647 to 2131820651. The next number, 2131820652,
   * goes to bottom_sheet_behavior, which shares the prefix, so a numeric range meant to cover only
   * those five must stop at 2131820651.
   */
  public static final int bottom_categories = 2131820647;

  public static final int bottom_gifts = 2131820648;

  public static final int bottom_inspiration = 2131820649;

  public static final int bottom_nearby = 2131820650;

  public static final int bottom_profile = 2131820651;

  public static final int bottom_sheet_behavior = 2131820652;

  public static final int calendar = 2131820653;

  /**
   * The four campaign_detail_dialog_code fields run hint 2131820654, invalid 2131820655,
   * submit_btn 2131820656 and title 2131820657.
   */
  public static final int campaign_detail_dialog_code_hint = 2131820654;

  public static final int campaign_detail_dialog_code_invalid = 2131820655;

  public static final int campaign_detail_dialog_code_submit_btn = 2131820656;

  public static final int campaign_detail_dialog_code_title = 2131820657;

  public static final int campaign_detail_hidden_ended_text = 2131820658;

  public static final int campaign_detail_no_offers = 2131820659;

  public static final int campaign_share_url = 2131820660;

  public static final int card_content_descriptor = 2131820661;

  /**
   * The categories_ fields (2131820662 to 2131820665) all come before the category_ fields
   * (2131820666 to 2131820684), since "categories" sorts before "category_"; the two prefixes are
   * not interleaved.
   */
  public static final int categories_all_discounts = 2131820662;

  public static final int categories_empty_data = 2131820663;

  public static final int categories_filtered_empty_data = 2131820664;

  public static final int categories_title = 2131820665;

  public static final int category_bestsellers = 2131820666;

  public static final int category_categories = 2131820667;

  public static final int category_family_blog_url = 2131820668;

  public static final int category_family_footer_blog = 2131820669;

  public static final int category_family_footer_shopping = 2131820670;

  public static final int category_family_footer_text = 2131820671;

  public static final int category_family_footer_title = 2131820672;

  public static final int category_family_label = 2131820673;

  public static final int category_more_bestsellers = 2131820674;

  public static final int category_more_blog_posts = 2131820675;

  public static final int category_more_categories = 2131820676;

  public static final int category_more_selected = 2131820677;

  public static final int category_selected = 2131820678;

  /**
   * The six category_travel_ fields are consecutive from 2131820679 to 2131820684, ending the
   * category_ run.
   */
  public static final int category_travel_btn_all_travel_products = 2131820679;

  public static final int category_travel_btn_show_all = 2131820680;

  public static final int category_travel_categories = 2131820681;

  public static final int category_travel_category_filter = 2131820682;

  public static final int category_travel_products = 2131820683;

  public static final int category_travel_title = 2131820684;

  /**
   * The three character_counter fields are adjacent: content_description 2131820685,
   * overflowed_content_description 2131820686 and pattern 2131820687.
   */
  public static final int character_counter_content_description = 2131820685;

  public static final int character_counter_overflowed_content_description = 2131820686;

  public static final int character_counter_pattern = 2131820687;

  public static final int chip_text = 2131820688;

  public static final int clear_text_end_icon_content_description = 2131820689;

  /**
   * The five com_crashlytics fields run 2131820690 to 2131820694. No field here holds 2131820695,
   * so the com_facebook fields start at 2131820696.
   */
  public static final int com_crashlytics_CrashSubmissionAlwaysSendTitle = 2131820690;

  public static final int com_crashlytics_CrashSubmissionCancelTitle = 2131820691;

  public static final int com_crashlytics_CrashSubmissionPromptMessage = 2131820692;

  public static final int com_crashlytics_CrashSubmissionPromptTitle = 2131820693;

  public static final int com_crashlytics_CrashSubmissionSendTitle = 2131820694;

  /**
   * First of the com_facebook fields, which then run without a break to 2131820718 at
   * com_facebook_tooltip_default.
   */
  public static final int com_facebook_device_auth_instructions = 2131820696;

  public static final int com_facebook_image_download_unknown_error = 2131820697;

  public static final int com_facebook_internet_permission_error_message = 2131820698;

  public static final int com_facebook_internet_permission_error_title = 2131820699;

  public static final int com_facebook_like_button_liked = 2131820700;

  public static final int com_facebook_like_button_not_liked = 2131820701;

  public static final int com_facebook_loading = 2131820702;

  public static final int com_facebook_loginview_cancel_action = 2131820703;

  public static final int com_facebook_loginview_log_in_button = 2131820704;

  public static final int com_facebook_loginview_log_in_button_continue = 2131820705;

  public static final int com_facebook_loginview_log_in_button_long = 2131820706;

  public static final int com_facebook_loginview_log_out_action = 2131820707;

  public static final int com_facebook_loginview_log_out_button = 2131820708;

  public static final int com_facebook_loginview_logged_in_as = 2131820709;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820710;

  public static final int com_facebook_send_button_text = 2131820711;

  public static final int com_facebook_share_button_text = 2131820712;

  public static final int com_facebook_smart_device_instructions = 2131820713;

  public static final int com_facebook_smart_device_instructions_or = 2131820714;

  public static final int com_facebook_smart_login_confirmation_cancel = 2131820715;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820716;

  public static final int com_facebook_smart_login_confirmation_title = 2131820717;

  public static final int com_facebook_tooltip_default = 2131820718;

  /**
   * The fifteen common_google_play_services fields take the fifteen consecutive values 2131820719
   * to 2131820733. The other common_ fields follow directly: open_on_phone at 2131820734 and the
   * two signin button texts at 2131820735 and 2131820736.
   */
  public static final int common_google_play_services_enable_button = 2131820719;

  public static final int common_google_play_services_enable_text = 2131820720;

  public static final int common_google_play_services_enable_title = 2131820721;

  public static final int common_google_play_services_install_button = 2131820722;

  public static final int common_google_play_services_install_text = 2131820723;

  public static final int common_google_play_services_install_title = 2131820724;

  public static final int common_google_play_services_notification_channel_name = 2131820725;

  public static final int common_google_play_services_notification_ticker = 2131820726;

  public static final int common_google_play_services_unknown_issue = 2131820727;

  public static final int common_google_play_services_unsupported_text = 2131820728;

  public static final int common_google_play_services_update_button = 2131820729;

  public static final int common_google_play_services_update_text = 2131820730;

  public static final int common_google_play_services_update_title = 2131820731;

  public static final int common_google_play_services_updating_text = 2131820732;

  public static final int common_google_play_services_wear_update_text = 2131820733;

  public static final int common_open_on_phone = 2131820734;

  public static final int common_signin_button_text = 2131820735;

  public static final int common_signin_button_text_long = 2131820736;

  public static final int composite_filter_availability_empty = 2131820737;

  /**
   * The thirteen content_description_ fields are consecutive, 2131820738 to 2131820750, ordered by
   * the spelling of their suffixes.
   */
  public static final int content_description_category_image = 2131820738;

  public static final int content_description_logo = 2131820739;

  public static final int content_description_main_location = 2131820740;

  public static final int content_description_nearby_map_item_distance = 2131820741;

  public static final int content_description_placeholder = 2131820742;

  public static final int content_description_product_equipments = 2131820743;

  public static final int content_description_product_image = 2131820744;

  public static final int content_description_product_variant_selection = 2131820745;

  public static final int content_description_profile_action = 2131820746;

  public static final int content_description_profile_image = 2131820747;

  public static final int content_description_rating = 2131820748;

  public static final int content_description_rating_image = 2131820749;

  public static final int content_description_voucher_image = 2131820750;

  public static final int copy_toast_msg = 2131820751;

  public static final int count_stepper_value = 2131820752;

  public static final int country_iso = 2131820753;

  /**
   * Masked, prefix_masked and suffix_masked for the credit card are three consecutive values,
   * 2131820754, 2131820755 and 2131820756.
   */
  public static final int credit_card_masked = 2131820754;

  public static final int credit_card_prefix_masked = 2131820755;

  public static final int credit_card_suffix_masked = 2131820756;

  public static final int credits_amount = 2131820757;

  public static final int credits_expired = 2131820758;

  /**
   * Numbered credits_info fields come before the unnumbered ones: info2_text 2131820759,
   * info2_title 2131820760, info3_text 2131820761, then info_text 2131820762 and info_title
   * 2131820763. The digit in a name does not say where the field sits relative to the base name,
   * so info_text is not info2_text minus one.
   */
  public static final int credits_info2_text = 2131820759;

  public static final int credits_info2_title = 2131820760;

  public static final int credits_info3_text = 2131820761;

  public static final int credits_info_text = 2131820762;

  public static final int credits_info_title = 2131820763;

  public static final int credits_limited_to = 2131820764;

  public static final int credits_min_cart_price = 2131820765;

  public static final int credits_online_reservation = 2131820766;

  public static final int credits_refundation = 2131820767;

  public static final int credits_title = 2131820768;

  /**
   * Currency is 2131820769 and currency_iso 2131820770. After that no field here holds 2131820771
   * through 2131820779.
   */
  public static final int currency = 2131820769;

  public static final int currency_iso = 2131820770;

  /**
   * Holds 2131820780, with unused numbers on both sides: none from 2131820781 to 2131820788
   * belongs to a field in this class.
   */
  public static final int customer_centre_mail = 2131820780;

  /**
   * The dashboard_action_ fields run from 2131820789 to 2131820804 without a gap, and
   * dashboard_credit_count follows at 2131820805.
   */
  public static final int dashboard_action_advent_calendar = 2131820789;

  public static final int dashboard_action_credits = 2131820790;

  public static final int dashboard_action_customer_centre = 2131820791;

  public static final int dashboard_action_favourites = 2131820792;

  public static final int dashboard_action_fortune_wheel = 2131820793;

  public static final int dashboard_action_gem_title = 2131820794;

  public static final int dashboard_action_notifications = 2131820795;

  public static final int dashboard_action_orders = 2131820796;

  public static final int dashboard_action_settings = 2131820797;

  /**
   * The plain vouchers action is 2131820798, one below the first of the six vouchers_ variants at
   * 2131820799 to 2131820804. Each of those six is 174 above the analytics vouchers_feed field
   * with the same last word in the same order; for example, 2131820630 + 174 = 2131820804 for
   * used.
   */
  public static final int dashboard_action_vouchers = 2131820798;

  public static final int dashboard_action_vouchers_expired = 2131820799;

  public static final int dashboard_action_vouchers_gifted = 2131820800;

  public static final int dashboard_action_vouchers_goods = 2131820801;

  public static final int dashboard_action_vouchers_reservations = 2131820802;

  public static final int dashboard_action_vouchers_unused = 2131820803;

  public static final int dashboard_action_vouchers_used = 2131820804;

  public static final int dashboard_credit_count = 2131820805;

  /**
   * The date_ fields run from 2131820806 to 2131820819. Because fields are numbered by spelling,
   * the nine date_range_ fields (2131820808 to 2131820816) fall between date_from_hint at
   * 2131820807 and date_right_now at 2131820817.
   */
  public static final int date_from = 2131820806;

  public static final int date_from_hint = 2131820807;

  public static final int date_range = 2131820808;

  public static final int date_range_anytime = 2131820809;

  public static final int date_range_custom = 2131820810;

  public static final int date_range_from = 2131820811;

  public static final int date_range_next_seven_days = 2131820812;

  /**
   * Within date_range_, the "to" field (2131820813) is not next to the "from" field (2131820811);
   * next_seven_days sits between them at 2131820812.
   */
  public static final int date_range_to = 2131820813;

  public static final int date_range_today = 2131820814;

  public static final int date_range_today_tomorrow = 2131820815;

  public static final int date_range_tomorrow = 2131820816;

  public static final int date_right_now = 2131820817;

  public static final int date_to = 2131820818;

  public static final int date_to_hint = 2131820819;

  /**
   * The eighteen deep_link_ fields take the eighteen consecutive values 2131820820 to 2131820837.
   * No field holds 2131820838, so delete_locality comes next at 2131820839.
   */
  public static final int deep_link_advent_calendar = 2131820820;

  public static final int deep_link_campaign = 2131820821;

  public static final int deep_link_campaign_short = 2131820822;

  public static final int deep_link_fortune_wheel = 2131820823;

  public static final int deep_link_gem = 2131820824;

  public static final int deep_link_gem_adding = 2131820825;

  public static final int deep_link_gem_register = 2131820826;

  public static final int deep_link_gifts = 2131820827;

  public static final int deep_link_partner_profile = 2131820828;

  public static final int deep_link_product_detail_path = 2131820829;

  public static final int deep_link_product_detail_pattern = 2131820830;

  public static final int deep_link_product_questions = 2131820831;

  public static final int deep_link_tag = 2131820832;

  public static final int deep_link_voucher = 2131820833;

  public static final int deep_link_voucher_gift = 2131820834;

  public static final int deep_link_voucher_rating = 2131820835;

  public static final int deep_link_voucher_rating_rate_later = 2131820836;

  public static final int deep_link_voucher_rating_use_someone_else = 2131820837;

  public static final int delete_locality = 2131820839;

  /**
   * Comma, dash and period delimiters are the three consecutive values 2131820840, 2131820841 and
   * 2131820842.
   */
  public static final int delimiter_comma = 2131820840;

  public static final int delimiter_dash = 2131820841;

  public static final int delimiter_period = 2131820842;

  /**
   * "_short = base + 1" holds for ended (2131820844 and 2131820845) and sold_out (2131820846 and
   * 2131820847). Booked has only the _short field, at 2131820843, so it has no base value to
   * offset from.
   */
  public static final int detail_action_booked_short = 2131820843;

  public static final int detail_action_ended = 2131820844;

  public static final int detail_action_ended_short = 2131820845;

  public static final int detail_action_sold_out = 2131820846;

  public static final int detail_action_sold_out_short = 2131820847;

  public static final int detail_any_questions = 2131820848;

  public static final int detail_ask_us = 2131820849;

  public static final int detail_ask_us_zero_questions = 2131820850;

  /**
   * The detail_btn_buy fields are consecutive from the plain buy at 2131820851 through buy_zanzo
   * at 2131820858.
   */
  public static final int detail_btn_buy = 2131820851;

  public static final int detail_btn_buy_charity = 2131820852;

  public static final int detail_btn_buy_deposit = 2131820853;

  public static final int detail_btn_buy_prices = 2131820854;

  public static final int detail_btn_buy_reservation = 2131820855;

  public static final int detail_btn_buy_with_online_term = 2131820856;

  public static final int detail_btn_buy_without_online_term = 2131820857;

  public static final int detail_btn_buy_zanzo = 2131820858;

  public static final int detail_btn_more_ratings = 2131820859;

  public static final int detail_description_gallery = 2131820860;

  public static final int detail_description_premises = 2131820861;

  public static final int detail_equipment_and_service_title = 2131820862;

  public static final int detail_gallery_title = 2131820863;

  public static final int detail_goods_size_dialog_content = 2131820864;

  public static final int detail_goods_size_dialog_title = 2131820865;

  public static final int detail_menu_share = 2131820866;

  public static final int detail_no_rating = 2131820867;

  public static final int detail_not_loaded = 2131820868;

  public static final int detail_opening_hours_title = 2131820869;

  /**
   * The detail_question_ fields run 2131820870 to 2131820880. The "new" ones (hint, name_hint,
   * submit, submitted, title) are 2131820875 to 2131820879, between footer at 2131820874 and the
   * plain title at 2131820880.
   */
  public static final int detail_question_default_title = 2131820870;

  public static final int detail_question_empty = 2131820871;

  public static final int detail_question_error_name_undefined = 2131820872;

  public static final int detail_question_error_text_undefined = 2131820873;

  public static final int detail_question_footer = 2131820874;

  public static final int detail_question_new_hint = 2131820875;

  public static final int detail_question_new_name_hint = 2131820876;

  public static final int detail_question_new_submit = 2131820877;

  public static final int detail_question_new_submitted = 2131820878;

  public static final int detail_question_new_title = 2131820879;

  public static final int detail_question_title = 2131820880;

  public static final int detail_rating_go_to_partner_ratings = 2131820881;

  public static final int detail_rating_image_load_failed_text = 2131820882;

  public static final int detail_rating_image_load_failed_title = 2131820883;

  public static final int detail_rating_rated_variant = 2131820884;

  public static final int detail_rating_success = 2131820885;

  public static final int detail_rating_title = 2131820886;

  public static final int detail_ratings = 2131820887;

  public static final int detail_ratings_count = 2131820888;

  public static final int detail_share_intent_action = 2131820889;

  /**
   * The four detail_tab_ fields are adjacent: description 2131820890, ratings 2131820891,
   * single_variant 2131820892 and variants 2131820893.
   */
  public static final int detail_tab_description = 2131820890;

  public static final int detail_tab_ratings = 2131820891;

  public static final int detail_tab_single_variant = 2131820892;

  public static final int detail_tab_variants = 2131820893;

  public static final int detail_till_end_countdown = 2131820894;

  public static final int detail_till_end_hours = 2131820895;

  public static final int detail_till_end_three_days = 2131820896;

  /**
   * The detail_variant_ fields take 2131820897 to 2131820932 without a gap, so the header_ group
   * inside them is bounded by non-header fields on both sides.
   */
  public static final int detail_variant_automatic_reservation = 2131820897;

  public static final int detail_variant_days_people_count = 2131820898;

  public static final int detail_variant_delivary_date = 2131820899;

  public static final int detail_variant_delivery_free = 2131820900;

  public static final int detail_variant_delivery_immediately = 2131820901;

  public static final int detail_variant_delivery_in_voucher_price = 2131820902;

  public static final int detail_variant_goods_label = 2131820903;

  /**
   * The twenty-five detail_variant_header_ fields take the twenty-five consecutive values
   * 2131820904 to 2131820928, from allergens through voucher_expiry_in_future, in spelling order.
   */
  public static final int detail_variant_header_allergens = 2131820904;

  public static final int detail_variant_header_boarding_places = 2131820905;

  public static final int detail_variant_header_cancellation_policy = 2131820906;

  public static final int detail_variant_header_children_age = 2131820907;

  public static final int detail_variant_header_children_discount = 2131820908;

  public static final int detail_variant_header_conditions = 2131820909;

  public static final int detail_variant_header_contains_multiple_variants = 2131820910;

  public static final int detail_variant_header_contains_single_variant = 2131820911;

  public static final int detail_variant_header_contracts_documents = 2131820912;

  public static final int detail_variant_header_contraindication = 2131820913;

  public static final int detail_variant_header_delivery = 2131820914;

  public static final int detail_variant_header_meal = 2131820915;

  public static final int detail_variant_header_notice = 2131820916;

  public static final int detail_variant_header_people_days = 2131820917;

  public static final int detail_variant_header_pickup_premises = 2131820918;

  public static final int detail_variant_header_premises_destination = 2131820919;

  public static final int detail_variant_header_premises_where_to_use = 2131820920;

  public static final int detail_variant_header_preview = 2131820921;

  public static final int detail_variant_header_restriction = 2131820922;

  public static final int detail_variant_header_surcharge = 2131820923;

  public static final int detail_variant_header_term = 2131820924;

  public static final int detail_variant_header_transport = 2131820925;

  public static final int detail_variant_header_travel_agencies = 2131820926;

  /**
   * Voucher_expiry is 2131820927 and its in_future form is one higher, 2131820928. The same +1
   * spacing appears later between voucher_unused_expiration and its in_future field.
   */
  public static final int detail_variant_header_voucher_expiry = 2131820927;

  public static final int detail_variant_header_voucher_expiry_in_future = 2131820928;

  public static final int detail_variant_in_range_term = 2131820929;

  public static final int detail_variant_picker_other_header = 2131820930;

  public static final int detail_variant_restriction_date = 2131820931;

  public static final int detail_variant_term_duration = 2131820932;

  /**
   * The reset button is 2131820933, and the three delete_address dialog fields follow in message,
   * negative, possitive order at 2131820934 to 2131820936.
   */
  public static final int dialog_button_reset = 2131820933;

  public static final int dialog_delete_address_message = 2131820934;

  public static final int dialog_delete_address_negative = 2131820935;

  public static final int dialog_delete_address_possitive = 2131820936;

  /**
   * The three discard_dialog_ fields are consecutive from 2131820937 to 2131820939.
   */
  public static final int discard_dialog_continue_edit = 2131820937;

  public static final int discard_dialog_discard_button = 2131820938;

  public static final int discard_dialog_message = 2131820939;

  /**
   * The km, kms and meters distance fields are three adjacent values, 2131820940 to 2131820942, so
   * the singular and plural kilometre fields differ by one.
   */
  public static final int distance_in_km = 2131820940;

  public static final int distance_in_kms = 2131820941;

  public static final int distance_in_meters = 2131820942;

  /**
   * The dynamic_ fields run 2131820943 to 2131820962 without a gap. The people_ subgroup is
   * 2131820945 to 2131820953 and the rooms_ subgroup 2131820954 to 2131820956.
   */
  public static final int dynamic_days_duration = 2131820943;

  public static final int dynamic_days_validity = 2131820944;

  public static final int dynamic_people_adults_count = 2131820945;

  public static final int dynamic_people_child_age_title = 2131820946;

  public static final int dynamic_people_child_count = 2131820947;

  public static final int dynamic_people_child_info = 2131820948;

  public static final int dynamic_people_child_with_bed = 2131820949;

  public static final int dynamic_people_child_without_bed = 2131820950;

  public static final int dynamic_people_child_without_bed_clickable_part = 2131820951;

  public static final int dynamic_people_fill_all_children_age = 2131820952;

  public static final int dynamic_people_not_for_children = 2131820953;

  public static final int dynamic_rooms_beds_description = 2131820954;

  public static final int dynamic_rooms_show_less = 2131820955;

  public static final int dynamic_rooms_show_more = 2131820956;

  public static final int dynamic_term_duration = 2131820957;

  public static final int dynamic_term_duration_specific = 2131820958;

  public static final int dynamic_term_user_friend_birthdays = 2131820959;

  /**
   * The three terms_tab fields are consecutive: days 2131820960, people 2131820961 and rooms
   * 2131820962. Position i in that spelling order maps to 2131820960 + i as the values stand.
   */
  public static final int dynamic_terms_tab_days = 2131820960;

  public static final int dynamic_terms_tab_people = 2131820961;

  public static final int dynamic_terms_tab_rooms = 2131820962;

  /**
   * The three emoji_compat fields take 2131820963 to 2131820965.
   */
  public static final int emoji_compat_font_name = 2131820963;

  public static final int emoji_compat_provider_authority = 2131820964;

  public static final int emoji_compat_provider_package = 2131820965;

  public static final int empty_string = 2131820966;

  /**
   * No field in this class holds 2131820967 through 2131820970. The error_ fields then run from
   * here at 2131820971 up to error_status_unknown_error at 2131821097.
   */
  public static final int error_connection = 2131820971;

  public static final int error_dialog_title = 2131820972;

  public static final int error_facebook_login = 2131820973;

  public static final int error_gem_birthday_too_young = 2131820974;

  public static final int error_icon_content_description = 2131820975;

  public static final int error_logout_for_long_time_inactivity = 2131820976;

  public static final int error_offline_crouton = 2131820977;

  public static final int error_permission_not_granted = 2131820978;

  /**
   * The three-digit number in each error_status_ name is not the field's value: the 400 field
   * holds 2131820979. The 403 part of the name is shared by six fields, at the consecutive values
   * 2131820981 to 2131820986, so a number taken from a name does not pick a single field. Any
   * mapping onto these fields has to be spelled out case by case.
   */
  public static final int error_status_400_bad_request = 2131820979;

  public static final int error_status_401_unauthorized = 2131820980;

  public static final int error_status_403_expired_access_token = 2131820981;

  public static final int error_status_403_forbidden = 2131820982;

  public static final int error_status_403_forbidden_endpoint = 2131820983;

  public static final int error_status_403_invalid_access_token = 2131820984;

  public static final int error_status_403_missing_access_token = 2131820985;

  public static final int error_status_403_missing_user_auth = 2131820986;

  public static final int error_status_408_request_timeout = 2131820987;

  public static final int error_status_422_unprocesable_entity = 2131820988;

  public static final int error_status_500_internal_server_error = 2131820989;

  public static final int error_status_502_bad_gateway = 2131820990;

  public static final int error_status_503_service_unavailable = 2131820991;

  public static final int error_status_504_gateway_timeout = 2131820992;

  /**
   * The 103 error_status_code_ fields take the 103 consecutive values 2131820993 to 2131821095,
   * from 2fa_invalid_code to voucher_unmarking_not_possible, in spelling order. Their relative
   * positions shift whenever a name sorts between two others.
   */
  public static final int error_status_code_2fa_invalid_code = 2131820993;

  public static final int error_status_code_2fa_invalid_token = 2131820994;

  public static final int error_status_code_access_token_already_exists = 2131820995;

  public static final int error_status_code_already_connected_with_facebook = 2131820996;

  public static final int error_status_code_billing_information_forbidden = 2131820997;

  public static final int error_status_code_billing_information_required = 2131820998;

  public static final int error_status_code_campaign_invalid_code = 2131820999;

  public static final int error_status_code_campaign_locked = 2131821000;

  public static final int error_status_code_campaign_locked_ended = 2131821001;

  public static final int error_status_code_campaign_not_found = 2131821002;

  public static final int error_status_code_card_gateway_maintenance = 2131821003;

  public static final int error_status_code_category_not_found = 2131821004;

  public static final int error_status_code_customer_application_not_supported = 2131821005;

  public static final int error_status_code_delivery_address_required = 2131821006;

  public static final int error_status_code_delivery_premise_required = 2131821007;

  public static final int error_status_code_delivery_required = 2131821008;

  public static final int error_status_code_email_already_used = 2131821009;

  public static final int error_status_code_empty_settings_not_allowed = 2131821010;

  public static final int error_status_code_expired_2fa_code = 2131821011;

  public static final int error_status_code_failed_gateway_response = 2131821012;

  public static final int error_status_code_gem_not_gem_hunter = 2131821013;

  public static final int error_status_code_goods_3_rd_not_supported = 2131821014;

  public static final int error_status_code_image_already_added = 2131821015;

  /**
   * Holds 2131821016, a different number from error_status_403_invalid_access_token (2131820984),
   * even though the two names differ only in prefix. The same is true of
   * error_status_code_unknown_error at 2131821081 and error_status_unknown_error at 2131821097.
   */
  public static final int error_status_code_invalid_access_token = 2131821016;

  public static final int error_status_code_invalid_application_token = 2131821017;

  public static final int error_status_code_invalid_attempt = 2131821018;

  public static final int error_status_code_invalid_category = 2131821019;

  public static final int error_status_code_invalid_credentials = 2131821020;

  public static final int error_status_code_invalid_delivery_state = 2131821021;

  public static final int error_status_code_invalid_departure_date = 2131821022;

  public static final int error_status_code_invalid_dynamic_options = 2131821023;

  public static final int error_status_code_invalid_end_time = 2131821024;

  public static final int error_status_code_invalid_facebook_access_token = 2131821025;

  public static final int error_status_code_invalid_mail = 2131821026;

  public static final int error_status_code_invalid_municipality_id = 2131821027;

  public static final int error_status_code_invalid_otp_code = 2131821028;

  public static final int error_status_code_invalid_token = 2131821029;

  public static final int error_status_code_mail_used = 2131821030;

  public static final int error_status_code_method_not_allowed = 2131821031;

  public static final int error_status_code_municipality_already_removed = 2131821032;

  public static final int error_status_code_municipality_is_in_abroad = 2131821033;

  public static final int error_status_code_municipality_not_found = 2131821034;

  public static final int error_status_code_no_attempt_left = 2131821035;

  public static final int error_status_code_no_credits_usable = 2131821036;

  public static final int error_status_code_no_current_gem = 2131821037;

  public static final int error_status_code_no_recurring_card = 2131821038;

  public static final int error_status_code_no_user_logged_in = 2131821039;

  public static final int error_status_code_not_eman_token = 2131821040;

  public static final int error_status_code_not_enough_credits = 2131821041;

  public static final int error_status_code_not_enough_preferences = 2131821042;

  public static final int error_status_code_not_goods_delivery = 2131821043;

  public static final int error_status_code_note_required = 2131821044;

  public static final int error_status_code_offset_and_limit_exceeded = 2131821045;

  public static final int error_status_code_online_reservation_not_supported = 2131821046;

  public static final int error_status_code_open_voucher_not_supported = 2131821047;

  /**
   * Order_already_paid is 2131821048 and order_paid is 2131821054; the two names are close, but
   * their values are six apart.
   */
  public static final int error_status_code_order_already_paid = 2131821048;

  public static final int error_status_code_order_canceled = 2131821049;

  public static final int error_status_code_order_delivery_not_found = 2131821050;

  public static final int error_status_code_order_in_progress = 2131821051;

  public static final int error_status_code_order_item_not_found = 2131821052;

  public static final int error_status_code_order_not_found = 2131821053;

  public static final int error_status_code_order_paid = 2131821054;

  public static final int error_status_code_partner_delivery_required = 2131821055;

  public static final int error_status_code_partner_profile_not_found = 2131821056;

  public static final int error_status_code_payment_expired = 2131821057;

  public static final int error_status_code_payment_in_progress = 2131821058;

  public static final int error_status_code_payment_method_not_available = 2131821059;

  public static final int error_status_code_payment_not_successful = 2131821060;

  public static final int error_status_code_phone_already_verified = 2131821061;

  public static final int error_status_code_phone_cannot_be_transferred = 2131821062;

  public static final int error_status_code_phone_cannot_be_transferred_days = 2131821063;

  public static final int error_status_code_premise_required = 2131821064;

  public static final int error_status_code_prices_not_equal = 2131821065;

  public static final int error_status_code_product_not_found = 2131821066;

  public static final int error_status_code_product_variant_not_available = 2131821067;

  public static final int error_status_code_product_variant_not_found = 2131821068;

  public static final int error_status_code_rating_not_found = 2131821069;

  public static final int error_status_code_receipt_not_found = 2131821070;

  public static final int error_status_code_receipt_not_ready = 2131821071;

  public static final int error_status_code_required_data_missing = 2131821072;

  public static final int error_status_code_reservation_system_unavailable = 2131821073;

  public static final int error_status_code_reservations_mismatch = 2131821074;

  public static final int error_status_code_term_capacity_not_available = 2131821075;

  public static final int error_status_code_token_not_found = 2131821076;

  public static final int error_status_code_too_many_gifts = 2131821077;

  public static final int error_status_code_too_many_giftwrappings = 2131821078;

  public static final int error_status_code_travel_terms_not_supported = 2131821079;

  public static final int error_status_code_unable_create_user = 2131821080;

  public static final int error_status_code_unknown_error = 2131821081;

  public static final int error_status_code_use_credits_method = 2131821082;

  public static final int error_status_code_used_token = 2131821083;

  public static final int error_status_code_user_banned = 2131821084;

  public static final int error_status_code_voucher_already_rated = 2131821085;

  public static final int error_status_code_voucher_canceled = 2131821086;

  public static final int error_status_code_voucher_not_applicable = 2131821087;

  public static final int error_status_code_voucher_not_found = 2131821088;

  public static final int error_status_code_voucher_not_paid = 2131821089;

  public static final int error_status_code_voucher_not_refundable = 2131821090;

  public static final int error_status_code_voucher_not_started = 2131821091;

  public static final int error_status_code_voucher_not_valid = 2131821092;

  public static final int error_status_code_voucher_rating_not_allowed = 2131821093;

  public static final int error_status_code_voucher_refunded = 2131821094;

  public static final int error_status_code_voucher_unmarking_not_possible = 2131821095;

  /**
   * Holds 2131821096, and the plain not_implemented field further down holds 2131821343. The two
   * similar names are unrelated numbers.
   */
  public static final int error_status_not_implemented = 2131821096;

  public static final int error_status_unknown_error = 2131821097;

  /**
   * The exposed_dropdown field and the two fab_transformation fields take 2131821098 to
   * 2131821100. No field here holds 2131821101, so the fallback_menu_item fields start at
   * 2131821102.
   */
  public static final int exposed_dropdown_menu_content_description = 2131821098;

  public static final int fab_transformation_scrim_behavior = 2131821099;

  public static final int fab_transformation_sheet_behavior = 2131821100;

  public static final int fallback_menu_item_copy_link = 2131821102;

  public static final int fallback_menu_item_open_in_browser = 2131821103;

  public static final int fallback_menu_item_share_link = 2131821104;

  /**
   * The four favourite_ fields are adjacent: add 2131821105, empty_data 2131821106,
   * from_notification 2131821107 and remove 2131821108.
   */
  public static final int favourite_add = 2131821105;

  public static final int favourite_empty_data = 2131821106;

  public static final int favourite_from_notification = 2131821107;

  public static final int favourite_remove = 2131821108;

  public static final int fcm_fallback_notification_channel_label = 2131821109;

  /**
   * The feed_ fields run 2131821110 to 2131821114; the two search empty-data fields are 2131821112
   * and 2131821113, one apart.
   */
  public static final int feed_empty_data = 2131821110;

  public static final int feed_filter_title = 2131821111;

  public static final int feed_search_empty_data = 2131821112;

  public static final int feed_search_empty_data_empty_keyword = 2131821113;

  public static final int feed_search_hint = 2131821114;

  /**
   * The file_download_ fields take 2131821115 to 2131821123. Each downloadable kind has its
   * _filename field exactly one higher: payment_confirmation 2131821119 and 2131821120, receipt
   * 2131821121 and 2131821122.
   */
  public static final int file_download_failed = 2131821115;

  public static final int file_download_failed_io_error = 2131821116;

  public static final int file_download_failed_notification_retry_button = 2131821117;

  public static final int file_download_finished = 2131821118;

  public static final int file_download_payment_confirmation = 2131821119;

  public static final int file_download_payment_confirmation_filename = 2131821120;

  public static final int file_download_receipt = 2131821121;

  public static final int file_download_receipt_filename = 2131821122;

  public static final int file_download_toast_started = 2131821123;

  public static final int file_pdf_intent_chooser_title = 2131821124;

  public static final int file_provider_authority = 2131821125;

  public static final int filter_locality_nearby_text = 2131821126;

  /**
   * The filters_ fields are consecutive from 2131821127 to 2131821133. No field holds 2131821134.
   */
  public static final int filters_multi_select_all_button = 2131821127;

  public static final int filters_multi_select_all_text = 2131821128;

  public static final int filters_range_custom_clear = 2131821129;

  public static final int filters_range_custom_title = 2131821130;

  public static final int filters_show_loading = 2131821131;

  public static final int filters_show_text = 2131821132;

  public static final int filters_show_zero = 2131821133;

  /**
   * Holds 2131821135, isolated on both sides. Nothing here holds 2131821134, and the next field,
   * gems_preferences_prompt_description, is 2131821162, leaving 2131821136 through 2131821161 with
   * no field in this class.
   */
  public static final int fortune_wheel_intent_uri = 2131821135;

  public static final int gems_preferences_prompt_description = 2131821162;

  /**
   * Follows another run with no field here, 2131821163 through 2131821179. The six gift_wrapping_
   * fields then take 2131821180 to 2131821185, after which 2131821186 and 2131821187 have no
   * field.
   */
  public static final int gift_wrapping_blue_style = 2131821180;

  public static final int gift_wrapping_delivery_address = 2131821181;

  public static final int gift_wrapping_pick_type = 2131821182;

  public static final int gift_wrapping_pickup_name = 2131821183;

  public static final int gift_wrapping_red_style = 2131821184;

  public static final int gift_wrapping_sms_when_ready = 2131821185;

  public static final int googleMapsKey = 2131821188;

  /**
   * No field here holds 2131821189 through 2131821193, so this field at 2131821194 begins a new
   * consecutive run that reaches 2131821203.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131821194;

  public static final int host = 2131821195;

  public static final int hours_by_appointnment = 2131821196;

  public static final int hours_closed = 2131821197;

  public static final int icon_content_description = 2131821198;

  public static final int info_toast_need_restart = 2131821199;

  public static final int invalid_dialog_birthday = 2131821200;

  public static final int invalid_dialog_city = 2131821201;

  public static final int invalid_dialog_city_or_street = 2131821202;

  public static final int invalid_dialog_departure = 2131821203;

  /**
   * Holds 2131821205, not one above invalid_dialog_departure at 2131821203. Nothing here holds
   * 2131821204, so the invalid_dialog_ fields are not one unbroken sequence.
   */
  public static final int invalid_dialog_mail = 2131821205;

  public static final int invalid_dialog_name = 2131821206;

  public static final int invalid_dialog_no_premise_selected = 2131821207;

  public static final int invalid_dialog_phone = 2131821208;

  public static final int invalid_dialog_street = 2131821209;

  public static final int invalid_dialog_street_number = 2131821210;

  public static final int invalid_dialog_travel_agency_note = 2131821211;

  public static final int invalid_dialog_zip_code = 2131821212;

  public static final int label_continue = 2131821213;

  /**
   * The six local_term_ fields run 2131821214 to 2131821219. The collapse and expand calendar pair
   * are adjacent at 2131821214 and 2131821215.
   */
  public static final int local_term_calendar_collapse = 2131821214;

  public static final int local_term_calendar_expand = 2131821215;

  public static final int local_term_selected_date = 2131821216;

  public static final int local_term_selected_date_unavailable = 2131821217;

  public static final int local_term_shortcut = 2131821218;

  public static final int local_term_time_filter_title = 2131821219;

  /**
   * The country and language locale fields are adjacent, 2131821220 and 2131821221.
   */
  public static final int locale_country = 2131821220;

  public static final int locale_language = 2131821221;

  public static final int locality_action_removed = 2131821222;

  public static final int locality_save = 2131821223;

  public static final int locality_search_hint = 2131821224;

  public static final int location_gps = 2131821225;

  /**
   * The two location_permission_disabled_dialog fields are one apart, 2131821226 and 2131821227.
   * After them nothing here holds 2131821228 through 2131821230.
   */
  public static final int location_permission_disabled_dialog_description = 2131821226;

  public static final int location_permission_disabled_dialog_description_locality = 2131821227;

  /**
   * The login_ fields are scattered rather than consecutive: 2fa_edit_code_hint 2131821231, the
   * three error_ fields 2131821237 to 2131821239, image_description 2131821249, mail 2131821251
   * and the rights_ fields 2131821256 to 2131821260. The numbers 2131821232 to 2131821236,
   * 2131821240 to 2131821248, 2131821250 and 2131821252 to 2131821255 belong to no field here.
   */
  public static final int login_2fa_edit_code_hint = 2131821231;

  public static final int login_error_bad_password = 2131821237;

  public static final int login_error_invalid_mail = 2131821238;

  public static final int login_error_short_password = 2131821239;

  public static final int login_image_description = 2131821249;

  public static final int login_mail = 2131821251;

  public static final int login_rights_email = 2131821256;

  public static final int login_rights_public_profile = 2131821257;

  public static final int login_rights_required_for_login = 2131821258;

  public static final int login_rights_user_birthday = 2131821259;

  public static final int login_rights_user_friends = 2131821260;

  /**
   * Nothing here holds 2131821261 or 2131821262. Among the four logout_dialog fields, no
   * (2131821264) and yes (2131821266) are two apart because title (2131821265) sorts between them.
   */
  public static final int logout_dialog_message = 2131821263;

  public static final int logout_dialog_no = 2131821264;

  public static final int logout_dialog_title = 2131821265;

  public static final int logout_dialog_yes = 2131821266;

  public static final int mail_chooser_title = 2131821267;

  public static final int main_locality_set_up = 2131821268;

  /**
   * Holds 2131821269, while woman, at the very end of the class, holds 2131821895, 626 higher. The
   * two are not adjacent, so one cannot be derived from the other.
   */
  public static final int man = 2131821269;

  public static final int menu_debug_settings = 2131821270;

  public static final int menu_filter = 2131821271;

  public static final int menu_filter_clear = 2131821272;

  public static final int menu_save_preferences = 2131821273;

  public static final int messenger_send_button_text = 2131821274;

  public static final int modal_content_descriptor = 2131821275;

  public static final int modal_inner_content_descriptor = 2131821276;

  /**
   * The mtrl_ fields are consecutive from 2131821277 to 2131821310. The thirty-one picker_ ones
   * among them take 2131821280 to 2131821310.
   */
  public static final int mtrl_badge_numberless_content_description = 2131821277;

  public static final int mtrl_chip_close_icon_content_description = 2131821278;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821279;

  /**
   * The next-month and previous-month fields are adjacent, 2131821280 and 2131821281.
   */
  public static final int mtrl_picker_a11y_next_month = 2131821280;

  public static final int mtrl_picker_a11y_prev_month = 2131821281;

  public static final int mtrl_picker_announce_current_selection = 2131821282;

  public static final int mtrl_picker_cancel = 2131821283;

  public static final int mtrl_picker_confirm = 2131821284;

  public static final int mtrl_picker_date_header_selected = 2131821285;

  public static final int mtrl_picker_date_header_title = 2131821286;

  public static final int mtrl_picker_date_header_unselected = 2131821287;

  public static final int mtrl_picker_day_of_week_column_header = 2131821288;

  public static final int mtrl_picker_invalid_format = 2131821289;

  public static final int mtrl_picker_invalid_format_example = 2131821290;

  public static final int mtrl_picker_invalid_format_use = 2131821291;

  public static final int mtrl_picker_invalid_range = 2131821292;

  public static final int mtrl_picker_navigate_to_year_description = 2131821293;

  public static final int mtrl_picker_out_of_range = 2131821294;

  /**
   * The five range_header fields are consecutive, 2131821295 to 2131821299, with only_end_selected
   * before only_start_selected by spelling.
   */
  public static final int mtrl_picker_range_header_only_end_selected = 2131821295;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821296;

  public static final int mtrl_picker_range_header_selected = 2131821297;

  public static final int mtrl_picker_range_header_title = 2131821298;

  public static final int mtrl_picker_range_header_unselected = 2131821299;

  public static final int mtrl_picker_save = 2131821300;

  public static final int mtrl_picker_text_input_date_hint = 2131821301;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821302;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821303;

  /**
   * The day, month and year abbreviation fields are consecutive, 2131821304 to 2131821306, in that
   * spelling order.
   */
  public static final int mtrl_picker_text_input_day_abbr = 2131821304;

  public static final int mtrl_picker_text_input_month_abbr = 2131821305;

  public static final int mtrl_picker_text_input_year_abbr = 2131821306;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821307;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821308;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821309;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821310;

  public static final int my_locations = 2131821311;

  /**
   * The my_profile_ fields run 2131821312 to 2131821323 without a gap.
   */
  public static final int my_profile_basic_information = 2131821312;

  public static final int my_profile_birth_date_hint = 2131821313;

  public static final int my_profile_first_name_hint = 2131821314;

  public static final int my_profile_gender_hint = 2131821315;

  public static final int my_profile_invalid_empty_field = 2131821316;

  public static final int my_profile_invalid_phone_number = 2131821317;

  public static final int my_profile_last_name_hint = 2131821318;

  public static final int my_profile_logout = 2131821319;

  public static final int my_profile_phone_hint = 2131821320;

  public static final int my_profile_save = 2131821321;

  public static final int my_profile_title = 2131821322;

  public static final int my_profile_verified_phone_tooltip = 2131821323;

  /**
   * Holds 2131821324, after which nothing here holds 2131821325 through 2131821337.
   * Nested_select_category_all resumes at 2131821338.
   */
  public static final int nearby = 2131821324;

  public static final int nested_select_category_all = 2131821338;

  public static final int next = 2131821339;

  public static final int not_found_screen_cancel_button = 2131821340;

  public static final int not_found_screen_dialog_text = 2131821341;

  public static final int not_found_screen_positive_button = 2131821342;

  public static final int not_implemented = 2131821343;

  /**
   * The notification_ fields are consecutive from 2131821344 to 2131821362.
   */
  public static final int notification_channel_file_download_description = 2131821344;

  public static final int notification_channel_file_download_name = 2131821345;

  public static final int notification_channel_geopush_description = 2131821346;

  public static final int notification_nearby_title = 2131821347;

  public static final int notification_save_product = 2131821348;

  /**
   * A _note field is one above its base for enable, favourite, promo and system (for example promo
   * 2131821358, promo_note 2131821359). For around, the note is two above (2131821349 to
   * 2131821351) because around_category sits between them. Basic and level have no _note field.
   */
  public static final int notification_setup_around = 2131821349;

  public static final int notification_setup_around_category = 2131821350;

  public static final int notification_setup_around_note = 2131821351;

  public static final int notification_setup_basic = 2131821352;

  public static final int notification_setup_enable = 2131821353;

  public static final int notification_setup_enable_note = 2131821354;

  public static final int notification_setup_favourite = 2131821355;

  public static final int notification_setup_favourite_note = 2131821356;

  public static final int notification_setup_level = 2131821357;

  public static final int notification_setup_promo = 2131821358;

  public static final int notification_setup_promo_note = 2131821359;

  public static final int notification_setup_system = 2131821360;

  public static final int notification_setup_system_note = 2131821361;

  public static final int notification_show_product = 2131821362;

  /**
   * The offline_dialog text and title are 2131821363 and 2131821364. Nothing here holds 2131821365
   * through 2131821369.
   */
  public static final int offline_dialog_text = 2131821363;

  public static final int offline_dialog_title = 2131821364;

  /**
   * The online_term_ fields run 2131821370 to 2131821384 without a gap. The check_in and check_out
   * hints are adjacent at 2131821374 and 2131821375, as are the two multi_day_local fields at
   * 2131821377 and 2131821378.
   */
  public static final int online_term_back = 2131821370;

  public static final int online_term_choose = 2131821371;

  public static final int online_term_clear = 2131821372;

  public static final int online_term_empty = 2131821373;

  public static final int online_term_hint_check_in = 2131821374;

  public static final int online_term_hint_check_out = 2131821375;

  public static final int online_term_label = 2131821376;

  public static final int online_term_multi_day_local_check_in = 2131821377;

  public static final int online_term_multi_day_local_check_out = 2131821378;

  public static final int online_term_price = 2131821379;

  public static final int online_term_price_from = 2131821380;

  public static final int online_term_shortcut = 2131821381;

  public static final int online_term_submit = 2131821382;

  public static final int online_term_variant_label = 2131821383;

  public static final int online_term_variant_name = 2131821384;

  public static final int openstreetmap_copyright = 2131821385;

  public static final int openstreetmap_copyright_url = 2131821386;

  /**
   * The order_ fields take 2131821387 to 2131821442 without a break. The payment_method subgroup
   * is 2131821406 to 2131821434.
   */
  public static final int order_action_invoice = 2131821387;

  public static final int order_action_payment_confirmation = 2131821388;

  public static final int order_action_receipt = 2131821389;

  public static final int order_action_show_voucher = 2131821390;

  public static final int order_button_again = 2131821391;

  public static final int order_button_pay = 2131821392;

  public static final int order_date = 2131821393;

  public static final int order_detail_items_header = 2131821394;

  public static final int order_detail_receipt_invoice_header = 2131821395;

  public static final int order_detail_title = 2131821396;

  public static final int order_detail_vouchers_header = 2131821397;

  public static final int order_invoice_dialog_button_no = 2131821398;

  public static final int order_invoice_dialog_button_yes = 2131821399;

  public static final int order_invoice_dialog_message = 2131821400;

  public static final int order_invoice_dialog_message_without_mail = 2131821401;

  public static final int order_invoice_dialog_title = 2131821402;

  public static final int order_paid_credits = 2131821403;

  public static final int order_paid_credits_part = 2131821404;

  public static final int order_paid_money = 2131821405;

  public static final int order_payment_method = 2131821406;

  /**
   * There is no single offset between a payment method and its by_ form. Air_bank_app, apple_pay
   * and bank are 3 below their by_ fields (2131821407 to 2131821410). Card through payu are 10
   * above theirs (card 2131821423, by_card 2131821413). Shop and welvavio are 11 above theirs
   * (shop 2131821432, by_shop 2131821421), because reccuring_card at 2131821431 sits between payu
   * and shop.
   */
  public static final int order_payment_method_air_bank_app = 2131821407;

  public static final int order_payment_method_apple_pay = 2131821408;

  public static final int order_payment_method_bank = 2131821409;

  public static final int order_payment_method_by_air_bank_app = 2131821410;

  public static final int order_payment_method_by_apple_pay = 2131821411;

  public static final int order_payment_method_by_bank = 2131821412;

  public static final int order_payment_method_by_card = 2131821413;

  public static final int order_payment_method_by_cash_on_delivery = 2131821414;

  public static final int order_payment_method_by_credits = 2131821415;

  public static final int order_payment_method_by_mastercard_mobile = 2131821416;

  public static final int order_payment_method_by_masterpass = 2131821417;

  public static final int order_payment_method_by_moneta = 2131821418;

  public static final int order_payment_method_by_paypal = 2131821419;

  public static final int order_payment_method_by_payu = 2131821420;

  public static final int order_payment_method_by_shop = 2131821421;

  public static final int order_payment_method_by_welvavio = 2131821422;

  public static final int order_payment_method_card = 2131821423;

  public static final int order_payment_method_cash_on_delivery = 2131821424;

  public static final int order_payment_method_credits = 2131821425;

  public static final int order_payment_method_mastercard_mobile = 2131821426;

  public static final int order_payment_method_masterpass = 2131821427;

  public static final int order_payment_method_moneta = 2131821428;

  public static final int order_payment_method_paypal = 2131821429;

  public static final int order_payment_method_payu = 2131821430;

  /**
   * Holds 2131821431, and its with_ form is 2131821434, three higher. This is the only pair in the
   * group whose second word is "with_" rather than "by_".
   */
  public static final int order_payment_method_reccuring_card = 2131821431;

  public static final int order_payment_method_shop = 2131821432;

  public static final int order_payment_method_welvavio = 2131821433;

  public static final int order_payment_method_with_reccuring_card = 2131821434;

  /**
   * The plain order_state is 2131821435. Paid, unsuccessful and waiting follow at 2131821436 to
   * 2131821438, in spelling order.
   */
  public static final int order_state = 2131821435;

  public static final int order_state_paid = 2131821436;

  public static final int order_state_unsuccessful = 2131821437;

  public static final int order_state_waiting = 2131821438;

  public static final int order_succes_number = 2131821439;

  public static final int orders_empty_text = 2131821440;

  public static final int orders_finished_header = 2131821441;

  public static final int orders_unfinished_header = 2131821442;

  public static final int packageNameForGooglePlayStore = 2131821443;

  /**
   * The partner_ fields run 2131821444 to 2131821456. The three partner_tab_ fields, about,
   * contacts and products, are the last three.
   */
  public static final int partner_about_selected_rating = 2131821444;

  public static final int partner_header_more_premises = 2131821445;

  public static final int partner_profile_share_url = 2131821446;

  public static final int partner_rating_all_products = 2131821447;

  public static final int partner_rating_all_rating = 2131821448;

  public static final int partner_rating_dialog_product_title = 2131821449;

  public static final int partner_rating_msg_only_used_by_customers = 2131821450;

  public static final int partner_rating_msg_only_verified = 2131821451;

  public static final int partner_rating_some_ratings = 2131821452;

  public static final int partner_rating_title = 2131821453;

  public static final int partner_tab_about = 2131821454;

  public static final int partner_tab_contacts = 2131821455;

  public static final int partner_tab_products = 2131821456;

  public static final int password_toggle_content_description = 2131821457;

  /**
   * The four path_password_ fields are consecutive, 2131821458 to 2131821461.
   */
  public static final int path_password_eye = 2131821458;

  public static final int path_password_eye_mask_strike_through = 2131821459;

  public static final int path_password_eye_mask_visible = 2131821460;

  public static final int path_password_strike_through = 2131821461;

  public static final int payment_gateway_path_pattern = 2131821462;

  /**
   * The two place_autocomplete fields are 2131821463 and 2131821464. Nothing here holds 2131821465
   * through 2131821472.
   */
  public static final int place_autocomplete_clear_button = 2131821463;

  public static final int place_autocomplete_search_hint = 2131821464;

  /**
   * The four premise check-in and check-out fields take 2131821473 to 2131821476; check_out comes
   * last because "check_out" sorts after "check_in_".
   */
  public static final int premise_check_in_from = 2131821473;

  public static final int premise_check_in_from_to = 2131821474;

  public static final int premise_check_in_nonstop = 2131821475;

  public static final int premise_check_out = 2131821476;

  public static final int previous = 2131821477;

  public static final int price_currency = 2131821478;

  public static final int price_with_plus = 2131821479;

  public static final int product_eq_degustation = 2131821480;

  public static final int product_eq_grill = 2131821481;

  public static final int product_eq_kids_playground = 2131821482;

  public static final int product_rating = 2131821483;

  /**
   * The booked, ended and sold_out product status fields are 2131821484 to 2131821486. They have
   * no fixed distance to the detail_action fields: ended is 641 above detail_action_ended
   * (2131820844), but sold_out is 640 above detail_action_sold_out (2131820846).
   */
  public static final int product_status_booked = 2131821484;

  public static final int product_status_ended = 2131821485;

  public static final int product_status_sold_out = 2131821486;

  public static final int profile_action_name = 2131821487;

  public static final int profile_badge_description = 2131821488;

  public static final int profile_logout = 2131821489;

  public static final int profile_name_unknown = 2131821490;

  /**
   * Holds 2131821491. Nothing here holds 2131821492, 2131821494, 2131821497, 2131821498 or
   * 2131821501 to 2131821503, which leaves the register_ and registration_ fields that follow
   * scattered rather than consecutive.
   */
  public static final int profile_profile_updated = 2131821491;

  public static final int register_passwords_are_not_same = 2131821493;

  public static final int registration_error_dialog_gender = 2131821495;

  public static final int registration_error_dialog_locality = 2131821496;

  public static final int registration_gender_required = 2131821499;

  public static final int registration_locality_search_hint = 2131821500;

  /**
   * Holds 2131821504, the first value after the run 2131821501 to 2131821503 that has no field in
   * this class.
   */
  public static final int registration_valid_municipality_not_selected = 2131821504;

  public static final int remote_config_churn_key = 2131821505;

  /**
   * The customer_support and partner reply labels are adjacent, 2131821506 and 2131821507.
   */
  public static final int reply_label_customer_support = 2131821506;

  public static final int reply_label_partner = 2131821507;

  public static final int scheme = 2131821508;

  public static final int screen_title_user_notifications = 2131821509;

  public static final int search_icon = 2131821510;

  public static final int search_menu_title = 2131821511;

  /**
   * Holds 2131821512. Nothing here holds 2131821513 through 2131821517, so the shopping_ fields
   * begin at 2131821518.
   */
  public static final int search_set_this = 2131821512;

  /**
   * The country and iso fields for the same code are not a fixed distance apart. Cz is 2131821518
   * and iso_cz 2131821520, two higher; sk is 2131821522 and iso_sk 2131821521, one lower, because
   * default, iso_cz and iso_sk all sort between cz and sk.
   */
  public static final int shopping_country_cz = 2131821518;

  public static final int shopping_country_default = 2131821519;

  public static final int shopping_country_iso_cz = 2131821520;

  public static final int shopping_country_iso_sk = 2131821521;

  public static final int shopping_country_sk = 2131821522;

  /**
   * The plain credits field is 2131821523, and its three use_ forms follow at 2131821524 to
   * 2131821526: amount, free, remaining.
   */
  public static final int shopping_credits = 2131821523;

  public static final int shopping_credits_use_amount = 2131821524;

  public static final int shopping_credits_use_free = 2131821525;

  public static final int shopping_credits_use_remaining = 2131821526;

  /**
   * The shopping_delivery_ fields are consecutive, 2131821527 to 2131821541. The three search_
   * ones are the last three.
   */
  public static final int shopping_delivery_by_partner = 2131821527;

  public static final int shopping_delivery_choose_premise = 2131821528;

  public static final int shopping_delivery_chooser_delivery_label = 2131821529;

  public static final int shopping_delivery_customer_header = 2131821530;

  public static final int shopping_delivery_customer_ready_info = 2131821531;

  public static final int shopping_delivery_customer_who = 2131821532;

  public static final int shopping_delivery_data_info = 2131821533;

  public static final int shopping_delivery_error_location_from_address = 2131821534;

  public static final int shopping_delivery_geocoder_error_location_from_address = 2131821535;

  public static final int shopping_delivery_load_more_nearest_premises = 2131821536;

  public static final int shopping_delivery_location_denied_dialog = 2131821537;

  public static final int shopping_delivery_recent_premises = 2131821538;

  public static final int shopping_delivery_search_closest_premise_title = 2131821539;

  public static final int shopping_delivery_search_closest_premises_action = 2131821540;

  public static final int shopping_delivery_search_use_current_location = 2131821541;

  /**
   * The lowering_count dialog fields run message 2131821542, ok_button 2131821543,
   * reservation_message 2131821544 and title 2131821545. The reservation message is one above the
   * ok button, not one above the plain message.
   */
  public static final int shopping_dialog_lowering_count_message = 2131821542;

  public static final int shopping_dialog_lowering_count_ok_button = 2131821543;

  public static final int shopping_dialog_lowering_count_reservation_message = 2131821544;

  public static final int shopping_dialog_lowering_count_title = 2131821545;

  /**
   * Done and error fields here (2131821546 to 2131821552) are separate from shopping_title_done
   * (2131821632) and shopping_title_error (2131821633) further down.
   */
  public static final int shopping_done_button_ok = 2131821546;

  public static final int shopping_done_message = 2131821547;

  public static final int shopping_done_title = 2131821548;

  public static final int shopping_error_button_action = 2131821549;

  public static final int shopping_error_message = 2131821550;

  public static final int shopping_error_sold_out = 2131821551;

  public static final int shopping_error_title = 2131821552;

  public static final int shopping_footer = 2131821553;

  public static final int shopping_footer_eet = 2131821554;

  public static final int shopping_gateway_dialog_description = 2131821555;

  public static final int shopping_gateway_dialog_no = 2131821556;

  public static final int shopping_gateway_dialog_yes = 2131821557;

  public static final int shopping_gateway_webview_title = 2131821558;

  /**
   * The shopping_gifts_ fields run 2131821559 to 2131821577. The fourteen that start with
   * "wrapping" or contain "wrapping_" are spread among them by spelling, not grouped at a fixed
   * offset.
   */
  public static final int shopping_gifts = 2131821559;

  public static final int shopping_gifts_add_gift_wrapping_button = 2131821560;

  public static final int shopping_gifts_add_more_wrapping_text = 2131821561;

  public static final int shopping_gifts_gift_wrapping_look_button = 2131821562;

  public static final int shopping_gifts_gift_wrapping_more_button = 2131821563;

  public static final int shopping_gifts_gift_wrapping_text = 2131821564;

  public static final int shopping_gifts_how_many_text = 2131821565;

  public static final int shopping_gifts_showcase_title = 2131821566;

  public static final int shopping_gifts_wrapping_delivery = 2131821567;

  public static final int shopping_gifts_wrapping_delivery_date_title = 2131821568;

  public static final int shopping_gifts_wrapping_inscription = 2131821569;

  public static final int shopping_gifts_wrapping_inscription_edit_label = 2131821570;

  public static final int shopping_gifts_wrapping_inscription_hint = 2131821571;

  public static final int shopping_gifts_wrapping_inscription_label = 2131821572;

  public static final int shopping_gifts_wrapping_inscription_label_custom = 2131821573;

  public static final int shopping_gifts_wrapping_inscription_optional = 2131821574;

  public static final int shopping_gifts_wrapping_save_button = 2131821575;

  public static final int shopping_gifts_wrapping_title = 2131821576;

  public static final int shopping_gifts_wrapping_voucher_number = 2131821577;

  /**
   * The six holiday_allowance fields take 2131821578 to 2131821583. Interested (2131821579) and
   * not_interested (2131821582) are three apart.
   */
  public static final int shopping_holiday_allowance = 2131821578;

  public static final int shopping_holiday_allowance_interested = 2131821579;

  public static final int shopping_holiday_allowance_more_link = 2131821580;

  public static final int shopping_holiday_allowance_more_text = 2131821581;

  public static final int shopping_holiday_allowance_not_interested = 2131821582;

  public static final int shopping_holiday_allowance_text = 2131821583;

  /**
   * The shopping_payment_ fields are consecutive from 2131821584 to 2131821602. The app_ fields
   * are 2131821585 to 2131821588 and the welvavio ones the last three.
   */
  public static final int shopping_payment = 2131821584;

  public static final int shopping_payment_app_kb = 2131821585;

  public static final int shopping_payment_app_kb_business = 2131821586;

  public static final int shopping_payment_app_raiffeisenbank = 2131821587;

  public static final int shopping_payment_app_text = 2131821588;

  public static final int shopping_payment_card = 2131821589;

  public static final int shopping_payment_card_text = 2131821590;

  public static final int shopping_payment_error_pip = 2131821591;

  public static final int shopping_payment_new_card = 2131821592;

  public static final int shopping_payment_new_card_remember = 2131821593;

  /**
   * The numbered show_more fields follow their digit: show_more_n is 2131821593 + n for n = 1, 2,
   * 3, giving 2131821594, 2131821595 and 2131821596. The button field takes the next number,
   * 2131821597, so n = 4 would land on it and not on a fourth text.
   */
  public static final int shopping_payment_new_card_show_more_1 = 2131821594;

  public static final int shopping_payment_new_card_show_more_2 = 2131821595;

  public static final int shopping_payment_new_card_show_more_3 = 2131821596;

  public static final int shopping_payment_new_card_show_more_button = 2131821597;

  public static final int shopping_payment_saved_card = 2131821598;

  public static final int shopping_payment_text = 2131821599;

  public static final int shopping_payment_welvavio = 2131821600;

  public static final int shopping_payment_welvavio_data = 2131821601;

  public static final int shopping_payment_welvavio_text = 2131821602;

  /**
   * The text and title of price_not_equals are adjacent, 2131821603 and 2131821604.
   */
  public static final int shopping_price_not_equals_text = 2131821603;

  public static final int shopping_price_not_equals_title = 2131821604;

  public static final int shopping_price_summary_label = 2131821605;

  /**
   * The shopping_reservation_ fields run 2131821606 to 2131821621.
   */
  public static final int shopping_reservation_button = 2131821606;

  public static final int shopping_reservation_copy_button = 2131821607;

  public static final int shopping_reservation_header = 2131821608;

  public static final int shopping_reservation_hint_name = 2131821609;

  public static final int shopping_reservation_hint_note = 2131821610;

  public static final int shopping_reservation_info = 2131821611;

  /**
   * Each suitable_for field is two above its not_suitable_for counterpart. The animals pair is
   * 2131821612 and 2131821614, and the children pair 2131821613 and 2131821615, because the two
   * "not" fields come first by spelling.
   */
  public static final int shopping_reservation_not_suitable_for_animals = 2131821612;

  public static final int shopping_reservation_not_suitable_for_children = 2131821613;

  public static final int shopping_reservation_suitable_for_animals = 2131821614;

  public static final int shopping_reservation_suitable_for_children = 2131821615;

  /**
   * The no_children forms are one above their base. For info it is 2131821616 and 2131821617; for
   * title it is 2131821619 and 2131821620, with the text field at 2131821618 between the two
   * bases.
   */
  public static final int shopping_reservation_suitable_for_xxx_info = 2131821616;

  public static final int shopping_reservation_suitable_for_xxx_info_no_children = 2131821617;

  public static final int shopping_reservation_suitable_for_xxx_text = 2131821618;

  public static final int shopping_reservation_suitable_for_xxx_title = 2131821619;

  public static final int shopping_reservation_suitable_for_xxx_title_no_children = 2131821620;

  public static final int shopping_reservation_voucher_number = 2131821621;

  public static final int shopping_submit = 2131821622;

  public static final int shopping_submit_buy = 2131821623;

  /**
   * The seven shopping_summary_ fields are consecutive, 2131821624 to 2131821630, with expiration
   * and expiration_to one apart at 2131821627 and 2131821628.
   */
  public static final int shopping_summary_availability = 2131821624;

  public static final int shopping_summary_availability_stock = 2131821625;

  public static final int shopping_summary_color = 2131821626;

  public static final int shopping_summary_expiration = 2131821627;

  public static final int shopping_summary_expiration_to = 2131821628;

  public static final int shopping_summary_in_term = 2131821629;

  public static final int shopping_summary_online_term = 2131821630;

  public static final int shopping_title = 2131821631;

  public static final int shopping_title_done = 2131821632;

  public static final int shopping_title_error = 2131821633;

  /**
   * The two welvavio dialog fields take 2131821634 and 2131821635 and are declared before the
   * unknown_special_type fields (2131821636 and 2131821637). Here values follow declaration order,
   * not the spelling order that puts "unknown" before "welvavio".
   */
  public static final int shopping_welvavio_dialog_rejected_message = 2131821634;

  public static final int shopping_welvavio_dialog_rejected_title = 2131821635;

  public static final int shopping_unknown_special_type_dialog_ok = 2131821636;

  public static final int shopping_unknown_special_type_dialog_text = 2131821637;

  /**
   * The four shortcut_ fields run 2131821638 to 2131821641. The unused long and short labels are
   * adjacent at 2131821640 and 2131821641.
   */
  public static final int shortcut_disabled_message = 2131821638;

  public static final int shortcut_fortune_wheel_label = 2131821639;

  public static final int shortcut_unused_long_label = 2131821640;

  public static final int shortcut_unused_short_label = 2131821641;

  public static final int show_allergen_list = 2131821642;

  public static final int show_on_map = 2131821643;

  public static final int skip = 2131821644;

  public static final int status_bar_notification_info_overflow = 2131821645;

  /**
   * Holds 2131821646, which is unrelated to and_range at 2131820631 and date_range at 2131820808
   * despite the shared word.
   */
  public static final int string_range = 2131821646;

  public static final int submit = 2131821647;

  public static final int symbol_bullet = 2131821648;

  public static final int term_duration = 2131821649;

  /**
   * Each time-of-day range has its _hint exactly one above: afternoon 2131821650 and 2131821651,
   * evening 2131821653 and 2131821654, morning 2131821655 and 2131821656. Custom, at 2131821652,
   * has no hint and sits between afternoon and evening.
   */
  public static final int time_range_afternoon = 2131821650;

  public static final int time_range_afternoon_hint = 2131821651;

  public static final int time_range_custom = 2131821652;

  public static final int time_range_evening = 2131821653;

  public static final int time_range_evening_hint = 2131821654;

  public static final int time_range_morning = 2131821655;

  public static final int time_range_morning_hint = 2131821656;

  /**
   * The eight transition_name_ fields are consecutive, 2131821657 to 2131821664. The
   * voucher_detail_transition_ fields are a separate run further down, 2131821808 to 2131821812.
   */
  public static final int transition_name_profile_birthday = 2131821657;

  public static final int transition_name_profile_first_name = 2131821658;

  public static final int transition_name_profile_last_name = 2131821659;

  public static final int transition_name_profile_mail = 2131821660;

  public static final int transition_name_profile_phone = 2131821661;

  public static final int transition_name_profile_phone_prefix = 2131821662;

  public static final int transition_name_view_profile_image = 2131821663;

  public static final int transition_name_view_toolbar = 2131821664;

  /**
   * The travel_agency_ fields run 2131821665 to 2131821678. The from/to hints are not adjacent:
   * from_hint is 2131821672 and to_hint is 2131821678.
   */
  public static final int travel_agency_adult_count = 2131821665;

  public static final int travel_agency_children_count = 2131821666;

  public static final int travel_agency_dialog_content = 2131821667;

  public static final int travel_agency_dialog_title = 2131821668;

  public static final int travel_agency_error_departure = 2131821669;

  public static final int travel_agency_error_note = 2131821670;

  public static final int travel_agency_footer = 2131821671;

  public static final int travel_agency_from_hint = 2131821672;

  public static final int travel_agency_from_title = 2131821673;

  public static final int travel_agency_label = 2131821674;

  public static final int travel_agency_note_hint = 2131821675;

  public static final int travel_agency_note_title = 2131821676;

  public static final int travel_agency_send_button = 2131821677;

  public static final int travel_agency_to_hint = 2131821678;

  /**
   * The twenty-one welvavio_ fields take 2131821679 to 2131821699 and are declared before
   * two_auth_sms_pattern (2131821700) and undo (2131821701). Values keep rising with declaration
   * order here, so in this stretch a field's number cannot be inferred from where its name would
   * sort.
   */
  public static final int welvavio_base_url = 2131821679;

  public static final int welvavio_check_url = 2131821680;

  public static final int welvavio_facebook_app_id = 2131821681;

  public static final int welvavio_facebook_app_url = 2131821682;

  public static final int welvavio_facebook_login_failed = 2131821683;

  public static final int welvavio_fb_auth_rl = 2131821684;

  public static final int welvavio_fb_login_class_name = 2131821685;

  public static final int welvavio_fb_package_name = 2131821686;

  public static final int welvavio_log_in = 2131821687;

  public static final int welvavio_login_description = 2131821688;

  public static final int welvavio_login_fail_error_message = 2131821689;

  public static final int welvavio_login_forgot_password = 2131821690;

  public static final int welvavio_login_header = 2131821691;

  public static final int welvavio_login_or = 2131821692;

  public static final int welvavio_login_url = 2131821693;

  public static final int welvavio_login_with_facebook = 2131821694;

  public static final int welvavio_logo = 2131821695;

  public static final int welvavio_ok = 2131821696;

  public static final int welvavio_password = 2131821697;

  public static final int welvavio_public_key = 2131821698;

  public static final int welvavio_sdk_version = 2131821699;

  /**
   * Holds 2131821700, one above the last welvavio_ field, even though "two_auth" sorts before
   * "welvavio".
   */
  public static final int two_auth_sms_pattern = 2131821700;

  public static final int undo = 2131821701;

  /**
   * The update_ fields run 2131821702 to 2131821707. For both optional and required, the title is
   * one above the description (2131821704 and 2131821705, 2131821706 and 2131821707).
   */
  public static final int update_btn_text = 2131821702;

  public static final int update_image_description = 2131821703;

  public static final int update_optional_description = 2131821704;

  public static final int update_optional_title = 2131821705;

  public static final int update_required_description = 2131821706;

  public static final int update_required_title = 2131821707;

  /**
   * The four user_level_ fields take 2131821708 to 2131821711 in spelling order: bronze, gold,
   * platinum, silver. Comparing their values gives only that order, so code needing any other
   * order among them has to define it itself.
   */
  public static final int user_level_bronze = 2131821708;

  public static final int user_level_gold = 2131821709;

  public static final int user_level_platinum = 2131821710;

  public static final int user_level_silver = 2131821711;

  public static final int user_notifications_empty_data = 2131821712;

  public static final int user_notifications_image = 2131821713;

  /**
   * The user_profile_ fields are consecutive, 2131821714 to 2131821722. The two
   * friend_delete_dialog fields are adjacent at 2131821720 and 2131821721.
   */
  public static final int user_profile_add_birthday = 2131821714;

  public static final int user_profile_birthday_reminder_subtitle = 2131821715;

  public static final int user_profile_birthday_reminder_title = 2131821716;

  public static final int user_profile_category_preferences = 2131821717;

  public static final int user_profile_edit_title = 2131821718;

  public static final int user_profile_friend_add_title = 2131821719;

  public static final int user_profile_friend_delete_dialog = 2131821720;

  public static final int user_profile_friend_delete_dialog_confirm = 2131821721;

  public static final int user_profile_friend_edit_title = 2131821722;

  public static final int value_is_not_acceptable = 2131821723;

  public static final int variant_detail_title = 2131821724;

  /**
   * Every comment_title field is exactly 10 below the value_title field with the same last word,
   * across all ten words from dimension to weight. For example, dimension is 2131821725 and
   * value_title_dimension is 2131821735; weight is 2131821734 and 2131821744.
   */
  public static final int variant_goods_comment_title_dimension = 2131821725;

  public static final int variant_goods_comment_title_flavor = 2131821726;

  public static final int variant_goods_comment_title_motif = 2131821727;

  public static final int variant_goods_comment_title_packaging = 2131821728;

  public static final int variant_goods_comment_title_scent = 2131821729;

  public static final int variant_goods_comment_title_size = 2131821730;

  public static final int variant_goods_comment_title_type = 2131821731;

  public static final int variant_goods_comment_title_unknown = 2131821732;

  public static final int variant_goods_comment_title_volume = 2131821733;

  public static final int variant_goods_comment_title_weight = 2131821734;

  /**
   * The ten value_title fields are the ten consecutive values 2131821735 to 2131821744, in the
   * same word order as the comment_title fields just before them.
   */
  public static final int variant_goods_value_title_dimension = 2131821735;

  public static final int variant_goods_value_title_flavor = 2131821736;

  public static final int variant_goods_value_title_motif = 2131821737;

  public static final int variant_goods_value_title_packaging = 2131821738;

  public static final int variant_goods_value_title_scent = 2131821739;

  public static final int variant_goods_value_title_size = 2131821740;

  public static final int variant_goods_value_title_type = 2131821741;

  public static final int variant_goods_value_title_unknown = 2131821742;

  public static final int variant_goods_value_title_volume = 2131821743;

  public static final int variant_goods_value_title_weight = 2131821744;

  /**
   * The voucher_ fields run from 2131821745 to 2131821887. The three apply_error_already_applied
   * forms are consecutive at 2131821745 to 2131821747.
   */
  public static final int voucher_apply_error_already_applied = 2131821745;

  public static final int voucher_apply_error_already_applied_not_same_device = 2131821746;

  public static final int voucher_apply_error_already_applied_not_same_method = 2131821747;

  public static final int voucher_apply_error_unknown = 2131821748;

  public static final int voucher_apply_info_already_applied = 2131821749;

  public static final int voucher_code_clipboard_copied = 2131821750;

  public static final int voucher_code_clipboard_label = 2131821751;

  public static final int voucher_contains_title = 2131821752;

  public static final int voucher_detail_add_rating_button = 2131821753;

  public static final int voucher_detail_add_to_calendar_button = 2131821754;

  public static final int voucher_detail_button_use = 2131821755;

  public static final int voucher_detail_canceled_text = 2131821756;

  public static final int voucher_detail_code_simple = 2131821757;

  public static final int voucher_detail_contains_button = 2131821758;

  public static final int voucher_detail_contains_hide_dialog_message = 2131821759;

  public static final int voucher_detail_contains_hide_dialog_title = 2131821760;

  public static final int voucher_detail_contains_hide_dialog_yes = 2131821761;

  /**
   * The eight contains_menu fields are consecutive, 2131821762 to 2131821769. Collapse and expand
   * are adjacent at 2131821762 and 2131821763, as are mark_as_gift and remove_mark_sa_gift at
   * 2131821766 and 2131821767.
   */
  public static final int voucher_detail_contains_menu_collapse = 2131821762;

  public static final int voucher_detail_contains_menu_expand = 2131821763;

  public static final int voucher_detail_contains_menu_go_to_product_detail = 2131821764;

  public static final int voucher_detail_contains_menu_hide_voucher = 2131821765;

  public static final int voucher_detail_contains_menu_mark_as_gift = 2131821766;

  public static final int voucher_detail_contains_menu_remove_mark_sa_gift = 2131821767;

  public static final int voucher_detail_contains_menu_reveal_voucher = 2131821768;

  public static final int voucher_detail_contains_menu_save_pdf = 2131821769;

  public static final int voucher_detail_dialog_premise_title = 2131821770;

  /**
   * Among the dialog_use fields, no (2131821772) and yes (2131821774) are two apart because title
   * (2131821773) sorts between them, the same spacing as the logout_dialog no and yes fields.
   */
  public static final int voucher_detail_dialog_use_message = 2131821771;

  public static final int voucher_detail_dialog_use_no = 2131821772;

  public static final int voucher_detail_dialog_use_title = 2131821773;

  public static final int voucher_detail_dialog_use_yes = 2131821774;

  public static final int voucher_detail_expired_text = 2131821775;

  public static final int voucher_detail_goods_accept_dialog_message = 2131821776;

  public static final int voucher_detail_goods_accept_dialog_title = 2131821777;

  public static final int voucher_detail_goods_accept_dialog_yes = 2131821778;

  /**
   * The voucher_detail_goods_ fields take 2131821776 to 2131821796 without a gap, from the accept
   * dialog through status_date_text.
   */
  public static final int voucher_detail_goods_accepted_button = 2131821779;

  public static final int voucher_detail_goods_billing_address = 2131821780;

  public static final int voucher_detail_goods_delivery = 2131821781;

  public static final int voucher_detail_goods_delivery_address = 2131821782;

  public static final int voucher_detail_goods_delivery_by = 2131821783;

  public static final int voucher_detail_goods_email = 2131821784;

  public static final int voucher_detail_goods_expected_delivery_date = 2131821785;

  public static final int voucher_detail_goods_invoice_info = 2131821786;

  public static final int voucher_detail_goods_order_id = 2131821787;

  public static final int voucher_detail_goods_order_state = 2131821788;

  public static final int voucher_detail_goods_other_delivery_by = 2131821789;

  public static final int voucher_detail_goods_other_delivery_by_part = 2131821790;

  public static final int voucher_detail_goods_other_vouchers = 2131821791;

  public static final int voucher_detail_goods_phone = 2131821792;

  public static final int voucher_detail_goods_pickup_address = 2131821793;

  public static final int voucher_detail_goods_product_id = 2131821794;

  public static final int voucher_detail_goods_return_address = 2131821795;

  public static final int voucher_detail_goods_status_date_text = 2131821796;

  public static final int voucher_detail_is_hidden = 2131821797;

  /**
   * The enlarge and reduce QR fields are adjacent, 2131821798 and 2131821799.
   */
  public static final int voucher_detail_qr_enlarge = 2131821798;

  public static final int voucher_detail_qr_reduce = 2131821799;

  public static final int voucher_detail_refund_button = 2131821800;

  public static final int voucher_detail_refunded_text = 2131821801;

  public static final int voucher_detail_reservation_event_description = 2131821802;

  public static final int voucher_detail_reservation_event_title = 2131821803;

  public static final int voucher_detail_reservation_text = 2131821804;

  public static final int voucher_detail_reservation_title = 2131821805;

  public static final int voucher_detail_show_rating_button = 2131821806;

  public static final int voucher_detail_title = 2131821807;

  /**
   * The five transition fields are consecutive, 2131821808 to 2131821812, with the three rating
   * ones last.
   */
  public static final int voucher_detail_transition_qr_image = 2131821808;

  public static final int voucher_detail_transition_qr_text = 2131821809;

  public static final int voucher_detail_transition_rating_image = 2131821810;

  public static final int voucher_detail_transition_rating_title = 2131821811;

  public static final int voucher_detail_transition_rating_variant = 2131821812;

  public static final int voucher_detail_used_before = 2131821813;

  public static final int voucher_detail_used_date_text = 2131821814;

  /**
   * Holds 2131821816, one above the value of the field declared right after it.
   */
  public static final int voucher_detail_used_title = 2131821816;

  /**
   * Holds 2131821815, one below the field declared just before it. Value order here follows
   * spelling, which puts show_to_service before title, while declaration order does not;
   * using_text continues at 2131821817.
   */
  public static final int voucher_detail_used_show_to_service = 2131821815;

  public static final int voucher_detail_using_text = 2131821817;

  public static final int voucher_empty_data = 2131821818;

  public static final int voucher_expired_action_refund = 2131821819;

  public static final int voucher_expired_detail_refundation_from = 2131821820;

  public static final int voucher_expired_refundation_from = 2131821821;

  public static final int voucher_filter_all = 2131821822;

  /**
   * The five voucher_filter_ fields are consecutive, 2131821822 to 2131821826, in spelling order:
   * all, expired, no_rating, purchased, shared.
   */
  public static final int voucher_filter_expired = 2131821823;

  public static final int voucher_filter_no_rating = 2131821824;

  public static final int voucher_filter_purchased = 2131821825;

  public static final int voucher_filter_shared = 2131821826;

  public static final int voucher_gift_wrapping = 2131821827;

  public static final int voucher_gift_wrapping_address = 2131821828;

  public static final int voucher_gift_wrapping_delivery_date = 2131821829;

  /**
   * The voucher_goods_ fields run 2131821830 to 2131821843. The status_ ones are 2131821831 to
   * 2131821843, with the four accepted_ forms first.
   */
  public static final int voucher_goods_action_acceptance = 2131821830;

  public static final int voucher_goods_status_accepted_automatically = 2131821831;

  public static final int voucher_goods_status_accepted_by_customer = 2131821832;

  public static final int voucher_goods_status_accepted_by_customer_support = 2131821833;

  public static final int voucher_goods_status_accepted_guarantee_cancel = 2131821834;

  public static final int voucher_goods_status_delivered_to_customer = 2131821835;

  public static final int voucher_goods_status_en_route = 2131821836;

  public static final int voucher_goods_status_getting_ready_for_pickup = 2131821837;

  public static final int voucher_goods_status_label = 2131821838;

  public static final int voucher_goods_status_order_canceled = 2131821839;

  public static final int voucher_goods_status_order_received = 2131821840;

  public static final int voucher_goods_status_pending = 2131821841;

  public static final int voucher_goods_status_ready_for_pickup = 2131821842;

  public static final int voucher_goods_status_rejected_by_customer = 2131821843;

  /**
   * The voucher_rating_ fields run 2131821844 to 2131821870. Best is 2131821845 and worst
   * 2131821870, 25 apart, so they cannot serve as the ends of a small numeric scale. The negative
   * and positive titles are 2131821851 and 2131821855, while the two placeholders are adjacent at
   * 2131821853 and 2131821854.
   */
  public static final int voucher_rating = 2131821844;

  public static final int voucher_rating_best = 2131821845;

  public static final int voucher_rating_deeplink_action_rate_later = 2131821846;

  public static final int voucher_rating_deeplink_action_use_someone_else = 2131821847;

  public static final int voucher_rating_error_no_negative_text = 2131821848;

  public static final int voucher_rating_error_no_rating = 2131821849;

  public static final int voucher_rating_error_recommend_undefined = 2131821850;

  public static final int voucher_rating_negative_title = 2131821851;

  public static final int voucher_rating_permission_denied = 2131821852;

  public static final int voucher_rating_placeholder_negative = 2131821853;

  public static final int voucher_rating_placeholder_positive = 2131821854;

  public static final int voucher_rating_positive_title = 2131821855;

  /**
   * The recommend no and yes fields are two apart, 2131821856 and 2131821858, with recommend_title
   * between them.
   */
  public static final int voucher_rating_recommend_no = 2131821856;

  public static final int voucher_rating_recommend_title = 2131821857;

  public static final int voucher_rating_recommend_yes = 2131821858;

  public static final int voucher_rating_submit = 2131821859;

  public static final int voucher_rating_title = 2131821860;

  /**
   * The nine user_image fields are consecutive, 2131821861 to 2131821869, from btn through title.
   */
  public static final int voucher_rating_user_image_btn = 2131821861;

  public static final int voucher_rating_user_image_btn_select_different = 2131821862;

  public static final int voucher_rating_user_image_camera = 2131821863;

  public static final int voucher_rating_user_image_dialog_title = 2131821864;

  public static final int voucher_rating_user_image_gallery = 2131821865;

  public static final int voucher_rating_user_image_info = 2131821866;

  public static final int voucher_rating_user_image_invalid_extension = 2131821867;

  public static final int voucher_rating_user_image_picker = 2131821868;

  public static final int voucher_rating_user_image_title = 2131821869;

  public static final int voucher_rating_worst = 2131821870;

  public static final int voucher_refresh = 2131821871;

  public static final int voucher_refund_ok = 2131821872;

  public static final int voucher_refundation_reason_expired_too_long_ago = 2131821873;

  /**
   * The animals, children and children_animals reservation fields take 2131821874 to 2131821876.
   * The combined one is one above children, not the sum of the two.
   */
  public static final int voucher_reservation_animals = 2131821874;

  public static final int voucher_reservation_children = 2131821875;

  public static final int voucher_reservation_children_animals = 2131821876;

  public static final int voucher_reservation_instructions = 2131821877;

  public static final int voucher_reservation_note = 2131821878;

  public static final int voucher_reserved_reservation = 2131821879;

  public static final int voucher_shared_by = 2131821880;

  public static final int voucher_shared_with = 2131821881;

  /**
   * Unused_expiration is 2131821882 and its in_future form is one higher, matching the +1 spacing
   * of the detail_variant voucher_expiry pair.
   */
  public static final int voucher_unused_expiration = 2131821882;

  public static final int voucher_unused_expiration_in_future = 2131821883;

  /**
   * The four voucher_used fields are consecutive, 2131821884 to 2131821887; the goods date form is
   * one above the plain date.
   */
  public static final int voucher_used_action_rate = 2131821884;

  public static final int voucher_used_date = 2131821885;

  public static final int voucher_used_date_goods = 2131821886;

  public static final int voucher_used_your_rating = 2131821887;

  /**
   * The main and zanzo web fields are adjacent, 2131821888 and 2131821889.
   */
  public static final int web_main = 2131821888;

  public static final int web_zanzo = 2131821889;

  /**
   * The five widget_ fields take 2131821890 to 2131821894. The two shortcut names are adjacent at
   * 2131821890 and 2131821891.
   */
  public static final int widget_name_shortcut_fortune_wheel = 2131821890;

  public static final int widget_name_shortcut_unused_vouchers = 2131821891;

  public static final int widget_voucher_expiry_date = 2131821892;

  public static final int widget_vouchers_list_configure_label = 2131821893;

  public static final int widget_vouchers_list_label = 2131821894;

  /**
   * The largest value in the class, 2131821895, and 626 above man at 2131821269. Every value here
   * lies between 2131820544 and this one, so none is zero or negative. The distance to
   * Integer.MAX_VALUE (2147483647) is 15,661,752, so small offsets added to any field stay within
   * int range.
   */
  public static final int woman = 2131821895;
}
