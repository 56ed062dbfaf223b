/*
 * Names int identifiers for XML entries. Every field except global_tracker is a compile-time
 * constant, and global_tracker is a blank final set in the static block.
 */
package app.res;

public final class XmlIds {
  public static final int file_paths = 2132017152;

  public static final int global_tracker;

  public static final int image_share_filepaths = 2132017154;

  public static final int shortcuts = 2132017155;

  public static final int standalone_badge = 2132017156;

  public static final int standalone_badge_gravity_bottom_end = 2132017157;

  public static final int standalone_badge_gravity_bottom_start = 2132017158;

  public static final int standalone_badge_gravity_top_start = 2132017159;

  public static final int widget_info_fortune_wheel_shortcut = 2132017160;

  public static final int widget_info_unused_shortcut = 2132017161;

  public static final int widget_info_vouchers_list = 2132017162;

  static {
    // global_tracker receives 2132017153, the one value between file_paths and
    // image_share_filepaths, so the eleven values stay consecutive from 2132017152 to 2132017162.
    global_tracker = 2132017153;
  }

  private XmlIds() {
  }
}
