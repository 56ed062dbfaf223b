/*
 * Names int identifiers for arrays. Two of the fields are compile-time constants that are copied
 * into callers, and the seven others are blank finals that the static block assigns and that are
 * read from this class at run time.
 */
package app.res;

public final class ArrayIds {
  public static final int advent_notification_titles;

  public static final int children_ages;

  public static final int com_google_android_gms_fonts_certs;

  public static final int com_google_android_gms_fonts_certs_dev = 2130903043;

  public static final int com_google_android_gms_fonts_certs_prod = 2130903044;

  public static final int fortune_wheel_notification_titles;

  public static final int local_time_filter_from;

  public static final int local_time_filter_to;

  public static final int phone_prefixes;

  static {
    // The assignments run in declaration order through the values 2130903040 to 2130903048. They
    // skip 2130903043 and 2130903044, which the two initialized constants hold.
    advent_notification_titles = 2130903040;
    children_ages = 2130903041;
    com_google_android_gms_fonts_certs = 2130903042;
    fortune_wheel_notification_titles = 2130903045;
    local_time_filter_from = 2130903046;
    local_time_filter_to = 2130903047;
    phone_prefixes = 2130903048;
  }

  private ArrayIds() {
  }
}
