/*
 * Gathers R.layout ids under plain static fields, so TextStyleItem, OrderItem and other importers
 * name a layout as LayoutIds.x instead of R.layout.x. Each field only copies the id from R; the
 * views inside each layout file are what the users of an id rely on. The fields are not in
 * alphabetical order, and nothing reads them by position, so a new id can go anywhere in the list.
 * The LayoutIds classes in app.ids2 and app.resources hold other layouts, so the import decides
 * which names exist.
 */
package app.res;

import cz.zalvidor.R;

public final class LayoutIds {

    /**
     * The private constructor keeps the class a holder of constants that nothing instantiates.
     */
    private LayoutIds() {
    }

    /**
     * If a layout file is renamed or removed, the build fails at its line here, because R.layout
     * no longer has that field, before any user of the constant is compiled.
     */
    public static final int activity_order_feed = R.layout.activity_order_feed;
    public static final int activity_with_fragment = R.layout.activity_with_fragment;
    public static final int groupie_recycler_view = R.layout.groupie_recycler_view;
    /**
     * OrderItem.getLayout returns this id, and its bind reads txtOrderNumber, txtOrderDate,
     * txtOrderPrice, txtOrderState and btnOrderPay through the synthetic accessors of item_order,
     * so the layout has to keep views with those ids.
     */
    public static final int item_order = R.layout.item_order;
    public static final int item_order_finished_header = R.layout.item_order_finished_header;
    /**
     * item_order and item_order_item are separate layouts with separate ids; the shared prefix
     * does not link them.
     */
    public static final int item_order_item = R.layout.item_order_item;
    public static final int item_order_partner = R.layout.item_order_partner;
    public static final int item_order_unfinished_header = R.layout.item_order_unfinished_header;
    public static final int activity_user_profile_edit = R.layout.activity_user_profile_edit;
    public static final int item_user_friend = R.layout.item_user_friend;
    public static final int partial_phone_number = R.layout.partial_phone_number;
    public static final int item_button = R.layout.item_button;
    public static final int item_image = R.layout.item_image;
    /**
     * TextStyleItem.getLayout returns this id, and its bind finds ViewIds.txtTitle here as a
     * TextView, then sets its text appearance and text. It sets the text size in pixels and the
     * bottom padding only when their ids are nonzero, and it keeps the layout's left, top and
     * right padding.
     */
    public static final int item_text_style = R.layout.item_text_style;
    public static final int item_detail_variant = R.layout.item_detail_variant;
    public static final int item_product_variant_goods_picker = R.layout.item_product_variant_goods_picker;
    public static final int item_product_variant_picker_header = R.layout.item_product_variant_picker_header;
    public static final int item_product_variant_picker_other_header = R.layout.item_product_variant_picker_other_header;
    public static final int item_product_variant_selected_title = R.layout.item_product_variant_selected_title;
    public static final int item_product = R.layout.item_product;
    public static final int partial_feed_product_equipment = R.layout.partial_feed_product_equipment;
    public static final int item_feed_filter_boolean = R.layout.item_feed_filter_boolean;
    public static final int item_feed_filter_composite = R.layout.item_feed_filter_composite;
    public static final int item_feed_filter_date_range = R.layout.item_feed_filter_date_range;
    public static final int item_feed_filter_locality = R.layout.item_feed_filter_locality;
    public static final int item_feed_filter_nested_single_select = R.layout.item_feed_filter_nested_single_select;
    public static final int item_feed_filter_range = R.layout.item_feed_filter_range;
    public static final int item_feed_filter_rich_multi_select = R.layout.item_feed_filter_rich_multi_select;
    public static final int item_feed_filter_single_select = R.layout.item_feed_filter_single_select;
    public static final int view_filter_rich_selectable = R.layout.view_filter_rich_selectable;
    public static final int activity_partner_rating = R.layout.activity_partner_rating;
    public static final int activity_qr = R.layout.activity_qr;
    public static final int item_detail_rating = R.layout.item_detail_rating;
    public static final int item_message = R.layout.item_message;
    public static final int view_answer = R.layout.view_answer;
    public static final int view_rating_bar = R.layout.view_rating_bar;
    public static final int view_voucher_reservation = R.layout.view_voucher_reservation;
    public static final int widget_item_voucher = R.layout.widget_item_voucher;
    public static final int view_shopping_count_stepper = R.layout.view_shopping_count_stepper;
    public static final int item_shopping_gift_wrapping = R.layout.item_shopping_gift_wrapping;
    public static final int activity_shopping_gift_wrapping_showcase = R.layout.activity_shopping_gift_wrapping_showcase;
    public static final int activity_payment_webview = R.layout.activity_payment_webview;
    public static final int fragment_bank_app = R.layout.fragment_bank_app;
    public static final int fragment_shopping_order = R.layout.fragment_shopping_order;
    public static final int item_shopping_payment_method = R.layout.item_shopping_payment_method;
    public static final int item_shopping_payment_method_card = R.layout.item_shopping_payment_method_card;
    public static final int item_shopping_payment_method_welvavio = R.layout.item_shopping_payment_method_welvavio;
    public static final int fragment_shopping_done = R.layout.fragment_shopping_done;
    public static final int fragment_shopping_error = R.layout.fragment_shopping_error;
    public static final int item_view_address_picker = R.layout.item_view_address_picker;
    public static final int view_shopping_billing_address = R.layout.view_shopping_billing_address;
    public static final int item_two_weeks_day = R.layout.item_two_weeks_day;
    /**
     * Declared apart from the other item_feed_filter ids, which has no effect because order is
     * free.
     */
    public static final int item_feed_filter_rich_multi_select_choice_item = R.layout.item_feed_filter_rich_multi_select_choice_item;
    public static final int item_type_text = R.layout.item_type_text;
    public static final int item_product_questions_empty = R.layout.item_product_questions_empty;
    public static final int item_product_questions_header = R.layout.item_product_questions_header;
    public static final int item_product_question = R.layout.item_product_question;
    public static final int item_product_questions_footer = R.layout.item_product_questions_footer;
    public static final int partial_premise = R.layout.partial_premise;
    public static final int partial_tooltip = R.layout.partial_tooltip;
    public static final int item_goods_3rd_delivery_status = R.layout.item_goods_3rd_delivery_status;
    public static final int item_voucher_goods = R.layout.item_voucher_goods;
    public static final int item_voucher_contains_header = R.layout.item_voucher_contains_header;
    public static final int fragment_voucher_apply = R.layout.fragment_voucher_apply;
    public static final int view_voucher_used_bottom_info = R.layout.view_voucher_used_bottom_info;
    public static final int item_nearby_filter_category = R.layout.item_nearby_filter_category;
    /**
     * Each field here is static final, so it is set once when the class loads and never
     * reassigned.
     */
    public static final int fragment_dynamic_days = R.layout.fragment_dynamic_days;
}
