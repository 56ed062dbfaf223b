/*
 * Holds integer resource identifiers as named constants, numbered consecutively from 2131689472 to
 * 2131689492 in the alphabetical order of the names. Most are compile-time constants, which
 * callers' compiled code copies in directly; two are set in the static block instead.
 */
package app.res2;

public final class ResourceIds {
    /**
     * Private constructor so no instance can be created outside the class.
     */
    private ResourceIds() {}
    
    public static final int category_products_count         = 2131689472;
    public static final int composite_filter_availability   = 2131689473;
    /**
     * Declared without an initializer and set in the static block, so it is not a constant
     * variable: callers read it from this class at run time, and it cannot serve as a switch case
     * label.
     */
    public static final int dashboard_credits_amount;
    public static final int detail_buyers_count             = 2131689475;
    public static final int detail_variant_delivery         = 2131689476;
    public static final int detail_variant_delivery_premises= 2131689477;
    public static final int detail_variant_header_children_age_from = 2131689478;
    public static final int detail_variant_header_children_age_from_to = 2131689479;
    public static final int detail_variant_header_children_age_to   = 2131689480;
    public static final int dynamic_people_adults           = 2131689481;
    public static final int dynamic_people_children         = 2131689482;
    public static final int dynamic_people_count            = 2131689483;
    public static final int dynamic_rooms_bed               = 2131689484;
    public static final int dynamic_rooms_extra_bed         = 2131689485;
    public static final int filters_multi_select_count      = 2131689486;
    public static final int filters_show_exact_text         = 2131689487;
    public static final int for_days_count;
    public static final int for_nights_count                = 2131689489;
    public static final int for_people_count                = 2131689490;
    public static final int mtrl_badge_content_description  = 2131689491;
    public static final int people_count                    = 2131689492;

    static {
        dashboard_credits_amount = 2131689474;
        for_days_count = 2131689488;
    }
}
