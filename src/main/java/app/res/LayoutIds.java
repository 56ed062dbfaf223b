package app.res;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_with_fragment = R.layout.activity_with_fragment;
    public static final int groupie_recycler_view = R.layout.groupie_recycler_view;
    public static final int item_feed_filter_boolean = R.layout.item_feed_filter_boolean;
    public static final int item_feed_filter_composite = R.layout.item_feed_filter_composite;
    public static final int item_feed_filter_date_range = R.layout.item_feed_filter_date_range;
    public static final int item_feed_filter_locality = R.layout.item_feed_filter_locality;
    public static final int item_feed_filter_nested_single_select = R.layout.item_feed_filter_nested_single_select;
    public static final int item_feed_filter_range = R.layout.item_feed_filter_range;
    public static final int item_feed_filter_rich_multi_select = R.layout.item_feed_filter_rich_multi_select;
    public static final int item_feed_filter_single_select = R.layout.item_feed_filter_single_select;
    public static final int view_filter_rich_selectable = R.layout.view_filter_rich_selectable;
}
