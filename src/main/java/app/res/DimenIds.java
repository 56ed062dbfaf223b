/*
 * Gathers R.dimen resource ids under app.res; a field is an id, turned into pixels with
 * Resources.getDimension or getDimensionPixelSize, as TextStyleItem does with its size and padding
 * ids.
 */
package app.res;

import cz.zalvidor.R;

public final class DimenIds {

    private DimenIds() {
    }

    public static final int default_map_lat = R.dimen.default_map_lat;
    public static final int default_map_lng = R.dimen.default_map_lng;
    public static final int icon_size_small = R.dimen.icon_size_small;
    public static final int icon_size_tiny_in_text = R.dimen.icon_size_tiny_in_text;
    public static final int item_product_card_margin = R.dimen.item_product_card_margin;
    public static final int offset_base = R.dimen.offset_base;
    public static final int offset_large = R.dimen.offset_large;
    /**
     * Same resource as app.base.res.DimenRes.offset_small.
     */
    public static final int offset_small = R.dimen.offset_small;
    public static final int product_thumbnail_size = R.dimen.product_thumbnail_size;
    public static final int profile_edit_image_size = R.dimen.profile_edit_image_size;
    public static final int shopping_delivery_switch_size = R.dimen.shopping_delivery_switch_size;
    public static final int size_18 = R.dimen.size_18;
    public static final int title_text_size = R.dimen.title_text_size;
    public static final int tooltip_arrow_height = R.dimen.tooltip_arrow_height;
    public static final int tooltip_arrow_width = R.dimen.tooltip_arrow_width;
    /**
     * zero_dimen is an id like the others and so nonzero; TextStyleItem skips only an id of 0, so
     * passing zero_dimen still applies that resource's size.
     */
    public static final int zero_dimen = R.dimen.zero_dimen;
}
