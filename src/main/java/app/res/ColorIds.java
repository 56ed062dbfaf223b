/*
 * Gathers R.color resource ids under app.res; each field is an id, so it has to go through a
 * Context or ContextCompat.getColor to become a color value before it is set on a view.
 */
package app.res;

import cz.zalvidor.R;

public final class ColorIds {

    private ColorIds() {
    }

    /**
     * darkGrey, dark_gray, gray and grey are four separate R.color entries with separate ids,
     * whatever colors they hold.
     */
    public static final int darkGrey = R.color.darkGrey;
    public static final int dark_gray = R.color.dark_gray;
    public static final int error = R.color.error;
    public static final int gray = R.color.gray;
    public static final int green = R.color.green;
    public static final int grey = R.color.grey;
    public static final int inspirationItemPriceBackground = R.color.inspirationItemPriceBackground;
    public static final int inspirationItemPriceOnlineBackground = R.color.inspirationItemPriceOnlineBackground;
    public static final int light_blue_grey_two = R.color.light_blue_grey_two;
    public static final int mango = R.color.mango;
    public static final int marine_blue = R.color.marine_blue;
    public static final int red = R.color.red;
    public static final int textColor = R.color.textColor;
    public static final int textColorLight = R.color.textColorLight;
    public static final int voucher_shared_by = R.color.voucher_shared_by;
    public static final int voucher_shared_with = R.color.voucher_shared_with;
    /**
     * Same resource as app.ids2.ColorIds.white.
     */
    public static final int white = R.color.white;
}
