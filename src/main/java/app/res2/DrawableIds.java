/*
 * Holds 496 named int constants for drawables and nothing else: every member is public, static and
 * final, the class is final, and its only constructor is private, so callers read values as
 * DrawableIds.name without creating an object. Each value is larger than the one declared before
 * it, from 2131230748 at the top to 2131231323 at the bottom, so no two names share a value. All
 * but two fields are compile-time constants whose values are fixed inside every class that reads
 * them; img_gem_chest and img_gem_chest_open are blank finals set in the static block at the end.
 */
package app.res2;

/**
 * Being final stops subclassing, and with the private constructor below no instance can exist;
 * every field is static, so an instance would carry no state anyway.
 */
public final class DrawableIds {
    /**
     * Declaring this constructor suppresses the default public one; since it is the only
     * constructor and it is private, new DrawableIds() fails to compile anywhere outside this
     * class.
     */
    private DrawableIds() {
    }

    /**
     * A constant variable: its value is resolved where it is referenced, so a class that reads
     * this field keeps 2131230748 in its own bytecode and must be recompiled to see a changed
     * value here. Reading it also does not trigger initialization of DrawableIds.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230748;

    /**
     * From here through abc_vector_test the values rise by exactly one per field, 86 fields
     * covering 2131230748 to 2131230833; for example 2131230749 minus 2131230748 is 1.
     */
    public static final int abc_action_bar_item_background_material = 2131230749;

    public static final int abc_btn_borderless_material = 2131230750;

    /**
     * Because every value in the class is distinct, any set of these constants can serve as case
     * labels in one switch without a duplicate-label error, except the two blank finals near the
     * end, which are not constant expressions.
     */
    public static final int abc_btn_check_material = 2131230751;

    public static final int abc_btn_check_material_anim = 2131230752;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230753;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230754;

    public static final int abc_btn_colored_material = 2131230755;

    public static final int abc_btn_default_mtrl_shape = 2131230756;

    public static final int abc_btn_radio_material = 2131230757;

    public static final int abc_btn_radio_material_anim = 2131230758;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230759;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230760;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230761;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230762;

    public static final int abc_cab_background_internal_bg = 2131230763;

    public static final int abc_cab_background_top_material = 2131230764;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230765;

    public static final int abc_control_background_material = 2131230766;

    public static final int abc_dialog_material_background = 2131230767;

    public static final int abc_edit_text_material = 2131230768;

    public static final int abc_ic_ab_back_material = 2131230769;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230770;

    public static final int abc_ic_clear_material = 2131230771;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230772;

    public static final int abc_ic_go_search_api_material = 2131230773;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230774;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230775;

    public static final int abc_ic_menu_overflow_material = 2131230776;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230777;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230778;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230779;

    public static final int abc_ic_search_api_material = 2131230780;

    public static final int abc_ic_star_black_16dp = 2131230781;

    public static final int abc_ic_star_black_36dp = 2131230782;

    public static final int abc_ic_star_black_48dp = 2131230783;

    public static final int abc_ic_star_half_black_16dp = 2131230784;

    public static final int abc_ic_star_half_black_36dp = 2131230785;

    public static final int abc_ic_star_half_black_48dp = 2131230786;

    public static final int abc_ic_voice_search_api_material = 2131230787;

    /**
     * Dark and light variants sit next to each other in several pairs such as this one, so their
     * values differ by one, here 2131230789 minus 2131230788; that relation comes only from
     * listing order and nothing here enforces it.
     */
    public static final int abc_item_background_holo_dark = 2131230788;

    public static final int abc_item_background_holo_light = 2131230789;

    public static final int abc_list_divider_material = 2131230790;

    public static final int abc_list_divider_mtrl_alpha = 2131230791;

    public static final int abc_list_focused_holo = 2131230792;

    public static final int abc_list_longpressed_holo = 2131230793;

    public static final int abc_list_pressed_holo_dark = 2131230794;

    public static final int abc_list_pressed_holo_light = 2131230795;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230796;

    public static final int abc_list_selector_background_transition_holo_light = 2131230797;

    public static final int abc_list_selector_disabled_holo_dark = 2131230798;

    public static final int abc_list_selector_disabled_holo_light = 2131230799;

    public static final int abc_list_selector_holo_dark = 2131230800;

    public static final int abc_list_selector_holo_light = 2131230801;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230802;

    public static final int abc_popup_background_mtrl_mult = 2131230803;

    public static final int abc_ratingbar_indicator_material = 2131230804;

    public static final int abc_ratingbar_material = 2131230805;

    public static final int abc_ratingbar_small_material = 2131230806;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230807;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230808;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230809;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230810;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230811;

    public static final int abc_seekbar_thumb_material = 2131230812;

    public static final int abc_seekbar_tick_mark_material = 2131230813;

    public static final int abc_seekbar_track_material = 2131230814;

    public static final int abc_spinner_mtrl_am_alpha = 2131230815;

    public static final int abc_spinner_textfield_background_material = 2131230816;

    public static final int abc_switch_thumb_material = 2131230817;

    public static final int abc_switch_track_mtrl_alpha = 2131230818;

    public static final int abc_tab_indicator_material = 2131230819;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230820;

    public static final int abc_text_cursor_material = 2131230821;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230822;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230823;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230824;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230825;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230826;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230827;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230828;

    public static final int abc_textfield_default_mtrl_alpha = 2131230829;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;

    public static final int abc_textfield_search_material = 2131230832;

    /**
     * Last field of the first unbroken run; its value 2131230833 is 85 above the first field's
     * 2131230748, matching 86 consecutive entries.
     */
    public static final int abc_vector_test = 2131230833;

    /**
     * The sequence jumps here, the largest jump in the class: 2131230868 minus 2131230833 is 35,
     * so an ID cannot be derived from its predecessor by adding one, and each field has to be
     * referred to by name.
     */
    public static final int asl_arrow_down_up = 2131230868;

    public static final int asl_heart = 2131230869;

    public static final int avd_arrow_back_to_close = 2131230870;

    public static final int avd_arrow_down_up = 2131230871;

    public static final int avd_arrow_up_down = 2131230872;

    public static final int avd_close_to_arrow_back = 2131230873;

    public static final int avd_copy = 2131230874;

    public static final int avd_heart_from_broken = 2131230875;

    public static final int avd_heart_to_broken = 2131230876;

    public static final int avd_hide_password = 2131230877;

    public static final int avd_show_password = 2131230878;

    /**
     * Another step larger than one: 2131230881 follows 2131230878, a difference of 3.
     */
    public static final int background_card_item = 2131230881;

    public static final int background_category_selectable = 2131230882;

    public static final int background_label_food_delivery = 2131230883;

    public static final int background_label_food_takeaway = 2131230884;

    public static final int background_label_validity = 2131230885;

    public static final int background_nested_select_selectable = 2131230886;

    public static final int background_notification_title = 2131230887;

    public static final int background_round = 2131230888;

    public static final int background_round_white = 2131230889;

    public static final int background_search_view_bottom_line = 2131230890;

    public static final int badge_circle_background = 2131230891;

    /**
     * The five btm_ names run 2131230892 to 2131230896 and have matching ic_btm_ names further
     * down; the two groups share no values.
     */
    public static final int btm_category = 2131230892;

    public static final int btm_dashboard = 2131230893;

    public static final int btm_gifts = 2131230894;

    public static final int btm_inspiration = 2131230895;

    public static final int btm_nearby = 2131230896;

    public static final int btn_checkbox_checked_mtrl = 2131230897;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230898;

    public static final int btn_checkbox_unchecked_mtrl = 2131230899;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230900;

    public static final int btn_clear = 2131230901;

    public static final int btn_radio_off_mtrl = 2131230902;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230903;

    public static final int btn_radio_on_mtrl = 2131230904;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230905;

    public static final int button_background_gems = 2131230906;

    public static final int button_primary = 2131230907;

    public static final int button_secondary = 2131230908;

    public static final int button_text_color = 2131230909;

    /**
     * Eleven category_ fields take the consecutive values 2131230910 through 2131230920:
     * 2131230920 minus 2131230910 plus 1 is 11.
     */
    public static final int category_beauty = 2131230910;

    public static final int category_exclusive = 2131230911;

    public static final int category_fashion = 2131230912;

    public static final int category_food = 2131230913;

    public static final int category_food_and_drinks = 2131230914;

    public static final int category_fun = 2131230915;

    public static final int category_goods = 2131230916;

    public static final int category_handy = 2131230917;

    public static final int category_kids = 2131230918;

    public static final int category_stay = 2131230919;

    public static final int category_tour = 2131230920;

    public static final int collapse = 2131230921;

    public static final int com_facebook_auth_dialog_background = 2131230922;

    public static final int com_facebook_auth_dialog_cancel_background = 2131230923;

    public static final int com_facebook_auth_dialog_header_background = 2131230924;

    public static final int com_facebook_button_background = 2131230925;

    public static final int com_facebook_button_icon = 2131230926;

    public static final int com_facebook_button_like_background = 2131230927;

    public static final int com_facebook_button_like_icon_selected = 2131230928;

    public static final int com_facebook_button_send_background = 2131230929;

    public static final int com_facebook_button_send_icon_blue = 2131230930;

    public static final int com_facebook_button_send_icon_white = 2131230931;

    public static final int com_facebook_close = 2131230932;

    public static final int com_facebook_favicon_blue = 2131230933;

    public static final int com_facebook_profile_picture_blank_portrait = 2131230934;

    public static final int com_facebook_profile_picture_blank_square = 2131230935;

    public static final int com_facebook_send_button_icon = 2131230936;

    public static final int com_facebook_tooltip_black_background = 2131230937;

    public static final int com_facebook_tooltip_black_bottomnub = 2131230938;

    public static final int com_facebook_tooltip_black_topnub = 2131230939;

    public static final int com_facebook_tooltip_black_xout = 2131230940;

    public static final int com_facebook_tooltip_blue_background = 2131230941;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131230942;

    public static final int com_facebook_tooltip_blue_topnub = 2131230943;

    public static final int com_facebook_tooltip_blue_xout = 2131230944;

    /**
     * The common_ block starts at 2131230945, and its 19 fields end at 2131230963 with no gap
     * between them.
     */
    public static final int common_full_open_on_phone = 2131230945;

    public static final int common_google_signin_btn_icon_dark = 2131230946;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230947;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230948;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230949;

    public static final int common_google_signin_btn_icon_disabled = 2131230950;

    public static final int common_google_signin_btn_icon_light = 2131230951;

    public static final int common_google_signin_btn_icon_light_focused = 2131230952;

    public static final int common_google_signin_btn_icon_light_normal = 2131230953;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230954;

    public static final int common_google_signin_btn_text_dark = 2131230955;

    public static final int common_google_signin_btn_text_dark_focused = 2131230956;

    public static final int common_google_signin_btn_text_dark_normal = 2131230957;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230958;

    public static final int common_google_signin_btn_text_disabled = 2131230959;

    public static final int common_google_signin_btn_text_light = 2131230960;

    public static final int common_google_signin_btn_text_light_focused = 2131230961;

    public static final int common_google_signin_btn_text_light_normal = 2131230962;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230963;

    /**
     * Seven dashboard_action_background fields occupy 2131230964 to 2131230970 in the order
     * listed.
     */
    public static final int dashboard_action_background = 2131230964;

    public static final int dashboard_action_background_full = 2131230965;

    public static final int dashboard_action_background_inner = 2131230966;

    public static final int dashboard_action_background_left_bottom = 2131230967;

    public static final int dashboard_action_background_left_right_top = 2131230968;

    public static final int dashboard_action_background_right_bottom = 2131230969;

    public static final int dashboard_action_background_right_top = 2131230970;

    public static final int dashboard_badge_info = 2131230971;

    public static final int dashboard_badge_urgent = 2131230972;

    public static final int design_bottom_navigation_item_background = 2131230973;

    public static final int design_fab_background = 2131230974;

    public static final int design_ic_visibility = 2131230975;

    public static final int design_ic_visibility_off = 2131230976;

    public static final int design_password_eye = 2131230977;

    public static final int design_snackbar_background = 2131230978;

    public static final int detail_premise_border = 2131230979;

    public static final int detail_top_overlay = 2131230980;

    public static final int divider_background = 2131230981;

    public static final int dot = 2131230982;

    /**
     * The 34 eq_ fields form one unbroken block, 2131230983 to 2131231016: 2131231016 minus
     * 2131230983 plus 1 gives 34.
     */
    public static final int eq_access_for_disabled = 2131230983;

    public static final int eq_bike = 2131230984;

    public static final int eq_childrens_cot = 2131230985;

    public static final int eq_countryside = 2131230986;

    public static final int eq_credit_card = 2131230987;

    public static final int eq_cross_country_trails = 2131230988;

    public static final int eq_degustation = 2131230989;

    public static final int eq_fitness = 2131230990;

    public static final int eq_golf = 2131230991;

    public static final int eq_grill = 2131230992;

    public static final int eq_kids_corner = 2131230993;

    public static final int eq_kids_playground = 2131230994;

    public static final int eq_no_credit_card = 2131230995;

    public static final int eq_no_smoking = 2131230996;

    public static final int eq_no_wifi = 2131230997;

    public static final int eq_not_pet_friendly = 2131230998;

    public static final int eq_own_kitchen = 2131230999;

    public static final int eq_parking = 2131231000;

    public static final int eq_pets = 2131231001;

    public static final int eq_pool = 2131231002;

    public static final int eq_salt_cave = 2131231003;

    public static final int eq_sauna = 2131231004;

    public static final int eq_scooter_rental = 2131231005;

    public static final int eq_sea = 2131231006;

    public static final int eq_ski_room = 2131231007;

    public static final int eq_ski_slopes = 2131231008;

    public static final int eq_summer_garden = 2131231009;

    public static final int eq_swimming_areas = 2131231010;

    public static final int eq_water_park = 2131231011;

    public static final int eq_wellness = 2131231012;

    public static final int eq_wheelchair_not_accessible = 2131231013;

    public static final int eq_whirlpool_bath = 2131231014;

    public static final int eq_wifi = 2131231015;

    public static final int eq_wine_cellar = 2131231016;

    /**
     * Three family_ fields take 2131231017 to 2131231019; the field after them jumps to
     * 2131231024.
     */
    public static final int family_footer_boy = 2131231017;

    public static final int family_footer_grid = 2131231018;

    public static final int family_header = 2131231019;

    /**
     * Gap of 5 before this block: 2131231024 minus 2131231019. The ten gift_wrapping_showcase
     * fields then run one by one to 2131231033.
     */
    public static final int gift_wrapping_showcase_0_type_1 = 2131231024;

    public static final int gift_wrapping_showcase_0_type_2 = 2131231025;

    public static final int gift_wrapping_showcase_0_type_2_closed = 2131231026;

    public static final int gift_wrapping_showcase_1_type_1 = 2131231027;

    public static final int gift_wrapping_showcase_1_type_2 = 2131231028;

    public static final int gift_wrapping_showcase_2_type_1 = 2131231029;

    public static final int gift_wrapping_showcase_2_type_2 = 2131231030;

    public static final int gift_wrapping_showcase_3_type_1 = 2131231031;

    public static final int gift_wrapping_showcase_3_type_2 = 2131231032;

    public static final int gift_wrapping_showcase_4_type_1 = 2131231033;

    /**
     * Value 2131231034 is one above the last showcase field, so the sequence resumes without a gap
     * here.
     */
    public static final int googleg_disabled_color_18 = 2131231034;

    public static final int googleg_standard_color_18 = 2131231035;

    public static final int ic_add_question = 2131231036;

    public static final int ic_alert = 2131231037;

    /**
     * The 14 ic_allergen_ fields take 2131231038 through 2131231051, one per field in the order
     * listed.
     */
    public static final int ic_allergen_celery = 2131231038;

    public static final int ic_allergen_crustaceans = 2131231039;

    public static final int ic_allergen_eggs = 2131231040;

    public static final int ic_allergen_fish = 2131231041;

    public static final int ic_allergen_gluten = 2131231042;

    public static final int ic_allergen_lupin = 2131231043;

    public static final int ic_allergen_milk = 2131231044;

    public static final int ic_allergen_molluscs = 2131231045;

    public static final int ic_allergen_mustard = 2131231046;

    public static final int ic_allergen_nuts = 2131231047;

    public static final int ic_allergen_peanuts = 2131231048;

    public static final int ic_allergen_sesame_seeds = 2131231049;

    public static final int ic_allergen_soybeans = 2131231050;

    public static final int ic_allergen_sulphur_dioxide_and_sulphites = 2131231051;

    public static final int ic_arrow_back = 2131231052;

    public static final int ic_arrow_back_black_24dp = 2131231053;

    public static final int ic_arrow_down = 2131231054;

    public static final int ic_arrow_down_blue = 2131231055;

    public static final int ic_arrow_right = 2131231056;

    public static final int ic_arrow_up = 2131231057;

    public static final int ic_benefit_plus = 2131231058;

    public static final int ic_benefity = 2131231059;

    public static final int ic_benefity_cafe = 2131231060;

    public static final int ic_birthday = 2131231061;

    /**
     * From here the ic_btm_ names alternate plain and _active; each _active value is the plain one
     * plus 1, for instance 2131231063 for ic_btm_category_active against 2131231062 here. That
     * pairing holds only because of listing order.
     */
    public static final int ic_btm_category = 2131231062;

    public static final int ic_btm_category_active = 2131231063;

    public static final int ic_btm_dashboard = 2131231064;

    public static final int ic_btm_dashboard_active = 2131231065;

    public static final int ic_btm_gifts = 2131231066;

    public static final int ic_btm_gifts_active = 2131231067;

    public static final int ic_btm_inspiration = 2131231068;

    public static final int ic_btm_inspiration_active = 2131231069;

    public static final int ic_btm_nearby = 2131231070;

    public static final int ic_btm_nearby_active = 2131231071;

    public static final int ic_calendar = 2131231072;

    public static final int ic_calendar_birthday = 2131231073;

    public static final int ic_calendar_birthday_holiday = 2131231074;

    public static final int ic_calendar_black_24dp = 2131231075;

    public static final int ic_calendar_plus = 2131231076;

    public static final int ic_camera = 2131231077;

    public static final int ic_cart = 2131231078;

    public static final int ic_check = 2131231079;

    public static final int ic_check_circle_full = 2131231080;

    public static final int ic_clear = 2131231081;

    public static final int ic_clear_black_24dp = 2131231082;

    public static final int ic_close = 2131231083;

    public static final int ic_copy = 2131231084;

    /**
     * Step of 2 from the previous field: 2131231086 minus 2131231084.
     */
    public static final int ic_dashboard_advent_tree = 2131231086;

    public static final int ic_dashboard_credits = 2131231087;

    public static final int ic_dashboard_customer_care = 2131231088;

    public static final int ic_dashboard_favourites = 2131231089;

    public static final int ic_dashboard_fortune_wheel = 2131231090;

    public static final int ic_dashboard_gems = 2131231091;

    public static final int ic_dashboard_goods_3rd = 2131231092;

    public static final int ic_dashboard_notifications = 2131231093;

    public static final int ic_dashboard_notifications_setup = 2131231094;

    public static final int ic_dashboard_orders = 2131231095;

    public static final int ic_dashboard_reservations = 2131231096;

    public static final int ic_dashboard_settings = 2131231097;

    public static final int ic_dashboard_vouchers_inactive = 2131231098;

    public static final int ic_dashboard_vouchers_shared = 2131231099;

    public static final int ic_dashboard_vouchers_unused = 2131231100;

    public static final int ic_dashboard_vouchers_used = 2131231101;

    public static final int ic_delete = 2131231102;

    public static final int ic_description_active = 2131231103;

    public static final int ic_diners = 2131231104;

    public static final int ic_edit = 2131231105;

    public static final int ic_edit_black_24dp = 2131231106;

    public static final int ic_error = 2131231107;

    /**
     * Step of 2: 2131231109 follows 2131231107.
     */
    public static final int ic_filter = 2131231109;

    public static final int ic_flag = 2131231110;

    public static final int ic_food_box = 2131231111;

    public static final int ic_food_delivery = 2131231112;

    public static final int ic_fortune_wheel = 2131231113;

    public static final int ic_gallery_beta = 2131231114;

    public static final int ic_gift = 2131231115;

    public static final int ic_globus = 2131231116;

    public static final int ic_goods_transport = 2131231117;

    /**
     * Step of 2: 2131231119 follows 2131231117.
     */
    public static final int ic_grey_circle = 2131231119;

    public static final int ic_grey_oval = 2131231120;

    public static final int ic_heart = 2131231121;

    public static final int ic_heart_empty = 2131231122;

    public static final int ic_hidden = 2131231123;

    public static final int ic_history_black_24dp = 2131231124;

    public static final int ic_images = 2131231125;

    public static final int ic_info = 2131231126;

    public static final int ic_invert_colors_black_24dp = 2131231127;

    public static final int ic_kb = 2131231128;

    public static final int ic_keyboard_arrow_left_black_24dp = 2131231129;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131231130;

    public static final int ic_launcher_foreground = 2131231131;

    public static final int ic_locality_czech = 2131231132;

    public static final int ic_locality_slovak = 2131231133;

    public static final int ic_location = 2131231134;

    public static final int ic_location_active = 2131231135;

    public static final int ic_location_map = 2131231136;

    public static final int ic_logo = 2131231137;

    public static final int ic_logout = 2131231138;

    public static final int ic_maestro = 2131231139;

    public static final int ic_magnifier = 2131231140;

    public static final int ic_mail = 2131231141;

    /**
     * Step of 3: 2131231144 minus 2131231141; from here the values climb by one through
     * img_credits at 2131231206.
     */
    public static final int ic_mastercard = 2131231144;

    public static final int ic_medal_classic = 2131231145;

    public static final int ic_medal_star = 2131231146;

    public static final int ic_menu_arrow_down_black_24dp = 2131231147;

    public static final int ic_menu_arrow_up_black_24dp = 2131231148;

    public static final int ic_mic_black_24dp = 2131231149;

    public static final int ic_minus_circle = 2131231150;

    public static final int ic_more_vert_black_24dp = 2131231151;

    public static final int ic_mtrl_checked_circle = 2131231152;

    public static final int ic_mtrl_chip_checked_black = 2131231153;

    public static final int ic_mtrl_chip_checked_circle = 2131231154;

    public static final int ic_mtrl_chip_close_circle = 2131231155;

    public static final int ic_nested_select = 2131231156;

    public static final int ic_notification = 2131231157;

    public static final int ic_phone = 2131231158;

    public static final int ic_pig = 2131231159;

    public static final int ic_planet = 2131231160;

    public static final int ic_play_circle_outline = 2131231161;

    public static final int ic_plus_circle = 2131231162;

    public static final int ic_profile_birthday = 2131231163;

    public static final int ic_profile_mail = 2131231164;

    public static final int ic_profile_phone = 2131231165;

    public static final int ic_question = 2131231166;

    public static final int ic_rb = 2131231167;

    public static final int ic_refresh = 2131231168;

    public static final int ic_refresh_white_18dp = 2131231169;

    public static final int ic_refresh_widget = 2131231170;

    public static final int ic_room = 2131231171;

    public static final int ic_s24 = 2131231172;

    public static final int ic_sad = 2131231173;

    public static final int ic_search = 2131231174;

    public static final int ic_search_black_24dp = 2131231175;

    public static final int ic_share = 2131231176;

    /**
     * This field and the next break the alphabetical order of the surrounding names, yet their
     * values 2131231177 and 2131231178 still follow 2131231176 by one; ascending value order
     * follows position in the class, not name order.
     */
    public static final int ic_zalvidor = 2131231177;

    public static final int ic_zalvidor_with_background = 2131231178;

    public static final int ic_smile = 2131231179;

    public static final int ic_sodexo = 2131231180;

    public static final int ic_star = 2131231181;

    public static final int ic_star_empty = 2131231182;

    public static final int ic_star_half = 2131231183;

    /**
     * The nine ic_term_ fields span 2131231184 to 2131231192, consecutive in the order listed.
     */
    public static final int ic_term_available = 2131231184;

    public static final int ic_term_checkin = 2131231185;

    public static final int ic_term_checkin_selected = 2131231186;

    public static final int ic_term_left = 2131231187;

    public static final int ic_term_left_selected = 2131231188;

    public static final int ic_term_local = 2131231189;

    public static final int ic_term_middle_end_selected = 2131231190;

    public static final int ic_term_right = 2131231191;

    public static final int ic_term_right_selected = 2131231192;

    public static final int ic_time = 2131231193;

    public static final int ic_tooltip_arrow = 2131231194;

    public static final int ic_treasure = 2131231195;

    /**
     * Another name out of alphabetical order; its value 2131231196 is still one above the previous
     * field, keeping the values ascending.
     */
    public static final int ic_welvavio = 2131231196;

    public static final int ic_user = 2131231197;

    public static final int ic_users = 2131231198;

    public static final int ic_visa = 2131231199;

    public static final int ic_voucher = 2131231200;

    public static final int ic_voucher_empty = 2131231201;

    public static final int ic_voucher_error = 2131231202;

    public static final int ic_vouchers = 2131231203;

    public static final int ic_youtube = 2131231204;

    public static final int image_placeholder = 2131231205;

    public static final int img_credits = 2131231206;

    /**
     * With no initializer this is a blank final rather than a constant variable: it cannot appear
     * as a switch case label or an annotation value, and each read happens at run time and first
     * forces DrawableIds to be initialized.
     */
    public static final int img_gem_chest;

    /**
     * Set to 2131231208 in the static block, one above img_gem_chest at 2131231207; both sit
     * between img_credits at 2131231206 and img_message_corner at 2131231210, so ascending order
     * holds across the whole class.
     */
    public static final int img_gem_chest_open;

    /**
     * Step of 2 from img_gem_chest_open: 2131231210 minus 2131231208.
     */
    public static final int img_message_corner = 2131231210;

    /**
     * Step of 3: 2131231213 minus 2131231210.
     */
    public static final int img_payment_done = 2131231213;

    public static final int img_payment_failed = 2131231214;

    public static final int img_question_corner = 2131231215;

    /**
     * Step of 5: 2131231220 minus 2131231215.
     */
    public static final int img_splash_screen_background = 2131231220;

    /**
     * Step of 2: 2131231222 minus 2131231220, and again 2 to list_divider_gray at 2131231224.
     */
    public static final int img_sushi = 2131231222;

    /**
     * From 2131231224 the values rise by one for 49 fields, up to partner_default_background at
     * 2131231272.
     */
    public static final int list_divider_gray = 2131231224;

    public static final int list_divider_white = 2131231225;

    public static final int mcv_action_next = 2131231226;

    public static final int mcv_action_previous = 2131231227;

    /**
     * Twelve md_ fields run 2131231228 through 2131231239 without a gap.
     */
    public static final int md_btn_selected = 2131231228;

    public static final int md_btn_selected_dark = 2131231229;

    public static final int md_btn_selector = 2131231230;

    public static final int md_btn_selector_dark = 2131231231;

    public static final int md_btn_shape = 2131231232;

    public static final int md_item_selected = 2131231233;

    public static final int md_item_selected_dark = 2131231234;

    public static final int md_item_selector = 2131231235;

    public static final int md_item_selector_dark = 2131231236;

    public static final int md_item_shape = 2131231237;

    public static final int md_nav_back = 2131231238;

    public static final int md_transparent = 2131231239;

    public static final int messenger_bubble_large_blue = 2131231240;

    public static final int messenger_bubble_large_white = 2131231241;

    public static final int messenger_bubble_small_blue = 2131231242;

    public static final int messenger_bubble_small_white = 2131231243;

    public static final int messenger_button_blue_bg_round = 2131231244;

    public static final int messenger_button_blue_bg_selector = 2131231245;

    public static final int messenger_button_send_round_shadow = 2131231246;

    public static final int messenger_button_white_bg_round = 2131231247;

    public static final int messenger_button_white_bg_selector = 2131231248;

    public static final int mtrl_dialog_background = 2131231249;

    public static final int mtrl_dropdown_arrow = 2131231250;

    public static final int mtrl_ic_arrow_drop_down = 2131231251;

    public static final int mtrl_ic_arrow_drop_up = 2131231252;

    public static final int mtrl_ic_cancel = 2131231253;

    public static final int mtrl_ic_error = 2131231254;

    public static final int mtrl_popupmenu_background = 2131231255;

    public static final int mtrl_popupmenu_background_dark = 2131231256;

    public static final int mtrl_tabs_default_indicator = 2131231257;

    public static final int navigation_empty_icon = 2131231258;

    /**
     * The eleven notification_ fields take 2131231259 to 2131231269, and the field after them
     * continues at 2131231270.
     */
    public static final int notification_action_background = 2131231259;

    public static final int notification_bg = 2131231260;

    public static final int notification_bg_low = 2131231261;

    public static final int notification_bg_low_normal = 2131231262;

    public static final int notification_bg_low_pressed = 2131231263;

    public static final int notification_bg_normal = 2131231264;

    public static final int notification_bg_normal_pressed = 2131231265;

    public static final int notification_icon_background = 2131231266;

    public static final int notification_template_icon_bg = 2131231267;

    public static final int notification_template_icon_low_bg = 2131231268;

    public static final int notification_tile_bg = 2131231269;

    public static final int notify_panel_notification_icon_bg = 2131231270;

    public static final int oval_btn_selector = 2131231271;

    public static final int partner_default_background = 2131231272;

    /**
     * Jump of 19 before this field: 2131231291 minus 2131231272.
     */
    public static final int placeholder_image = 2131231291;

    public static final int placeholder_image_2_1_ratio = 2131231292;

    /**
     * Step of 2: 2131231294 follows 2131231292.
     */
    public static final int places_ic_clear = 2131231294;

    public static final int places_ic_search = 2131231295;

    /**
     * Step of 3: 2131231298 minus 2131231295.
     */
    public static final int powered_by_google_dark = 2131231298;

    public static final int powered_by_google_light = 2131231299;

    public static final int progress_background = 2131231300;

    public static final int progress_foreground = 2131231301;

    /**
     * Step of 5: 2131231306 minus 2131231301; nine consecutive values follow, up to 2131231314.
     */
    public static final int radio_checked = 2131231306;

    public static final int radio_unchecked = 2131231307;

    public static final int rating_bar = 2131231308;

    public static final int rect_btn_selector = 2131231309;

    public static final int rounded_layout = 2131231310;

    public static final int settings_debug = 2131231311;

    public static final int shortcut_fortune_wheel = 2131231312;

    public static final int shortcut_unused = 2131231313;

    public static final int spinner_border_background = 2131231314;

    /**
     * Step of 2: 2131231316 minus 2131231314; the last eight fields are consecutive.
     */
    public static final int suggestion_item_background = 2131231316;

    public static final int tab_detail_background_selector = 2131231317;

    public static final int test_custom_background = 2131231318;

    public static final int tooltip_frame_dark = 2131231319;

    public static final int tooltip_frame_light = 2131231320;

    public static final int travel_header_bg = 2131231321;

    public static final int voucher_state_icon_circle_background = 2131231322;

    /**
     * Largest value in the class. 2131231323 is below Integer.MAX_VALUE, 2147483647, by 16252324,
     * so every value here is a positive int and fits without overflow.
     */
    public static final int vouchers_list_widget_preview = 2131231323;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // A blank static final must be assigned exactly once before the static initializer
        // completes; deleting this line or assigning the field a second time is a compile error.
        // This block runs when the class is first initialized, which reading any of the
        // constant-variable fields does not cause.
        img_gem_chest = 2131231207;
        // 2131231208 is one more than img_gem_chest; the order of these two assignments does not
        // matter because neither reads the other.
        img_gem_chest_open = 2131231208;
    }
}
