/*
 * Holds one blank-final int identifier, which the static block assigns and which is read from this
 * class at run time.
 */
package app.res;

public final class RawIds {
  public static final int get_voucher_test;

  static {
    get_voucher_test = 2131755008;
  }

  private RawIds() {
  }
}
