/*
 * Names int identifiers for menus. bottom_navigation_main is a compile-time constant that is
 * copied into callers. The other ten fields are blank finals set by the static block, so they are
 * read at run time and cannot serve as switch case labels.
 */
package app.res;

public final class MenuIds {
  public static final int bottom_navigation_main = 2131558400;

  public static final int menu_campaign_detail;

  public static final int menu_category_feed;

  public static final int menu_debug;

  public static final int menu_feed;

  public static final int menu_filter;

  public static final int menu_inspiration_feed;

  public static final int menu_partner_profile;

  public static final int menu_payment_web_view;

  public static final int menu_product_detail;

  public static final int menu_voucher;

  static {
    menu_campaign_detail = 2131558401;
    menu_category_feed = 2131558402;
    menu_debug = 2131558403;
    menu_feed = 2131558404;
    menu_filter = 2131558405;
    menu_inspiration_feed = 2131558406;
    // menu_partner_profile is 2131558408, which steps over 2131558407, so the values do not form a
    // dense range.
    menu_partner_profile = 2131558408;
    menu_payment_web_view = 2131558409;
    menu_product_detail = 2131558410;
    menu_voucher = 2131558411;
  }

  private MenuIds() {
  }
}
