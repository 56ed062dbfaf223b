package app.res;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_with_fragment = R.layout.activity_with_fragment;
    public static final int groupie_recycler_view = R.layout.groupie_recycler_view;
    public static final int activity_partner_rating = R.layout.activity_partner_rating;
    public static final int activity_qr = R.layout.activity_qr;
    public static final int item_detail_rating = R.layout.item_detail_rating;
    public static final int item_message = R.layout.item_message;
    public static final int view_answer = R.layout.view_answer;
    public static final int view_rating_bar = R.layout.view_rating_bar;
    public static final int view_voucher_reservation = R.layout.view_voucher_reservation;
    public static final int widget_item_voucher = R.layout.widget_item_voucher;
}
