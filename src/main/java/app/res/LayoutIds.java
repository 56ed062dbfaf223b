package app.res;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_with_fragment = R.layout.activity_with_fragment;
    public static final int groupie_recycler_view = R.layout.groupie_recycler_view;
    public static final int item_button = R.layout.item_button;
    public static final int item_image = R.layout.item_image;
    public static final int item_text_style = R.layout.item_text_style;
}
