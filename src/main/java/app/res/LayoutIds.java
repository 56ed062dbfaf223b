package app.res;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_with_fragment = R.layout.activity_with_fragment;
    public static final int groupie_recycler_view = R.layout.groupie_recycler_view;
    public static final int item_product = R.layout.item_product;
    public static final int partial_feed_product_equipment = R.layout.partial_feed_product_equipment;
}
