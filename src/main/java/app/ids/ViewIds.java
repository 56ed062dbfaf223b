/*
 * Holds named int identifiers that other code refers to by name instead of by raw number. Most
 * fields are compile-time constants, so each class that reads one gets a copy of its value when
 * that class is compiled. Five fields are blank finals filled in by the static block; reading one
 * of those is an ordinary static read, which first triggers initialization of this class. The
 * values rise in the same order as the declarations, and the declarations are sorted by name as
 * text. The class holds no state beyond these constants and cannot be instantiated.
 */
package app.ids;

public final class ViewIds {
  /**
   * This is a constant variable, so every use elsewhere holds a copy of the number, and a changed
   * value reaches other classes only after they are recompiled.
   */
  public static final int accessibility_action_clickable_span = 2131296278;

  /**
   * The custom-action ids follow text order, not numeric order. _1 is 2131296280 and _10 comes
   * right after it at 2131296281, while _2 comes only after _19, at 2131296291. Adding an index to
   * _0 therefore does not give the matching field: _0 plus 2 is 2131296281, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131296279;

  public static final int accessibility_custom_action_1 = 2131296280;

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

  public static final int accessibility_custom_action_3 = 2131296302;

  public static final int accessibility_custom_action_30 = 2131296303;

  public static final int accessibility_custom_action_31 = 2131296304;

  public static final int accessibility_custom_action_4 = 2131296305;

  public static final int accessibility_custom_action_5 = 2131296306;

  public static final int accessibility_custom_action_6 = 2131296307;

  public static final int accessibility_custom_action_7 = 2131296308;

  public static final int accessibility_custom_action_8 = 2131296309;

  public static final int accessibility_custom_action_9 = 2131296310;

  /**
   * action_bar is 2131296312, two above accessibility_custom_action_9 at 2131296310. The values
   * are not contiguous, so no field can be derived from its neighbour.
   */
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

  public static final int alertTitle = 2131296334;

  public static final int async = 2131296340;

  public static final int blocking = 2131296353;

  public static final int bottom = 2131296356;

  public static final int browser_actions_header_text = 2131296359;

  public static final int browser_actions_menu_item_icon = 2131296360;

  public static final int browser_actions_menu_item_text = 2131296361;

  public static final int browser_actions_menu_items = 2131296362;

  public static final int browser_actions_menu_view = 2131296363;

  public static final int buttonPanel = 2131296481;

  public static final int checkbox = 2131296496;

  public static final int checked = 2131296497;

  public static final int chronometer = 2131296500;

  public static final int content = 2131296590;

  public static final int contentPanel = 2131296591;

  public static final int custom = 2131296604;

  public static final int customPanel = 2131296605;

  public static final int decor_content_parent = 2131296630;

  public static final int default_activity_button = 2131296633;

  public static final int dialog_button = 2131296643;

  public static final int edit_query = 2131296666;

  public static final int end = 2131296669;

  public static final int expand_activities_button = 2131296677;

  public static final int expanded_menu = 2131296678;

  public static final int forever = 2131296694;

  public static final int glide_custom_view_target_tag = 2131296704;

  public static final int group_divider = 2131296706;

  public static final int home = 2131296723;

  /**
   * This is a blank final with no initializer, so it is not a constant variable. Readers fetch it
   * from this class at run time. It cannot appear as a switch case label, which needs a constant
   * expression.
   */
  public static final int horizontal_scroll_table;

  public static final int icon = 2131296729;

  public static final int icon_group = 2131296730;

  public static final int image = 2131296734;

  /**
   * This is also a blank final set in the static block, and its value 2131296739 still falls
   * between image and info, which keeps the rising order.
   */
  public static final int image_view_item;

  public static final int info = 2131296782;

  public static final int italic = 2131296798;

  public static final int item_touch_helper_previous_elevation = 2131296799;

  public static final int left = 2131296805;

  public static final int line1 = 2131296809;

  public static final int line3 = 2131296810;

  public static final int listMode = 2131296812;

  public static final int list_item = 2131296813;

  public static final int message = 2131296854;

  public static final int multiply = 2131296890;

  public static final int none = 2131296897;

  public static final int normal = 2131296898;

  public static final int notification_background = 2131296899;

  public static final int notification_main_column = 2131296900;

  public static final int notification_main_column_container = 2131296901;

  public static final int off = 2131296907;

  public static final int on = 2131296910;

  public static final int parentPanel = 2131296920;

  public static final int play = 2131296963;

  public static final int progress_circular = 2131296973;

  public static final int progress_horizontal = 2131296974;

  public static final int radio = 2131296975;

  public static final int right = 2131296991;

  public static final int right_icon = 2131296992;

  public static final int right_side = 2131296993;

  public static final int screen = 2131297050;

  public static final int scrollIndicatorDown = 2131297052;

  public static final int scrollIndicatorUp = 2131297053;

  public static final int scrollView = 2131297054;

  public static final int search_badge = 2131297056;

  public static final int search_bar = 2131297057;

  public static final int search_button = 2131297063;

  public static final int search_close_btn = 2131297064;

  public static final int search_edit_frame = 2131297065;

  public static final int search_go_btn = 2131297066;

  public static final int search_mag_icon = 2131297068;

  public static final int search_plate = 2131297069;

  public static final int search_src_text = 2131297071;

  public static final int search_voice_btn = 2131297073;

  public static final int select_dialog_listview = 2131297075;

  public static final int shortcut = 2131297077;

  public static final int spacer = 2131297091;

  public static final int split_action_bar = 2131297093;

  public static final int src_atop = 2131297100;

  public static final int src_in = 2131297101;

  public static final int src_over = 2131297102;

  public static final int start = 2131297105;

  public static final int submenuarrow = 2131297108;

  public static final int submit_area = 2131297109;

  public static final int tabMode = 2131297123;

  /**
   * The eight tag_ fields take the consecutive values 2131297124 through 2131297131.
   */
  public static final int tag_accessibility_actions = 2131297124;

  public static final int tag_accessibility_clickable_spans = 2131297125;

  public static final int tag_accessibility_heading = 2131297126;

  public static final int tag_accessibility_pane_title = 2131297127;

  public static final int tag_screen_reader_focusable = 2131297128;

  public static final int tag_transition_group = 2131297129;

  public static final int tag_unhandled_key_event_manager = 2131297130;

  public static final int tag_unhandled_key_listeners = 2131297131;

  public static final int text = 2131297135;

  public static final int text2 = 2131297137;

  public static final int textSpacerNoButtons = 2131297139;

  public static final int textSpacerNoTitle = 2131297140;

  /**
   * This is a blank final, and it and text_view_list receive the adjacent values 2131297145 and
   * 2131297146.
   */
  public static final int text_view_item;

  public static final int text_view_list;

  public static final int thumbnail_wrapper = 2131297152;

  public static final int time = 2131297175;

  public static final int title = 2131297176;

  public static final int titleDividerNoCustom = 2131297177;

  public static final int title_template = 2131297178;

  public static final int top = 2131297182;

  public static final int topPanel = 2131297183;

  /**
   * unchecked, at 2131297456, sits 273 above topPanel at 2131297183, so the spacing between values
   * is uneven and only their order follows the names.
   */
  public static final int unchecked = 2131297456;

  public static final int uniform = 2131297457;

  public static final int up = 2131297461;

  /**
   * This is a blank final assigned 2131297466, which places it between up and wrap_content.
   */
  public static final int video_view_item;

  public static final int wrap_content = 2131297530;

  static {
    // The compiler requires every blank final above to be definitely assigned exactly once in this
    // block, so dropping a line or adding a second assignment fails to compile. These fields hold
    // 0 until the block runs, but the class is initialized before any outside read, so other
    // classes see the assigned values.
    horizontal_scroll_table = 2131296726;
    image_view_item = 2131296739;
    text_view_item = 2131297145;
    text_view_list = 2131297146;
    video_view_item = 2131297466;
  }

  /**
   * Together with the final modifier, the private constructor keeps the class from being
   * instantiated or extended, so everything is reached through the static fields.
   */
  private ViewIds() {
  }
}
