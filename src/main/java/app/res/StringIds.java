/*
 * Names int identifiers for strings. Twenty of the fields are blank finals that the static block
 * assigns values from 2131689472 to 2131689492. The one exception, mtrl_badge_content_description,
 * is a compile-time constant whose value 2131689491 fills the slot between for_people_count and
 * people_count.
 */
package app.res;

public final class StringIds {
  public static final int category_products_count;

  public static final int composite_filter_availability;

  public static final int dashboard_credits_amount;

  public static final int detail_buyers_count;

  public static final int detail_variant_delivery;

  public static final int detail_variant_delivery_premises;

  public static final int detail_variant_header_children_age_from;

  public static final int detail_variant_header_children_age_from_to;

  public static final int detail_variant_header_children_age_to;

  public static final int dynamic_people_adults;

  public static final int dynamic_people_children;

  public static final int dynamic_people_count;

  public static final int dynamic_rooms_bed;

  public static final int dynamic_rooms_extra_bed;

  public static final int filters_multi_select_count;

  public static final int filters_show_exact_text;

  public static final int for_days_count;

  public static final int for_nights_count;

  public static final int for_people_count;

  /**
   * As a constant variable, this value is copied into each class that uses it, and callers
   * compiled earlier keep the old number if it changes.
   */
  public static final int mtrl_badge_content_description = 2131689491;

  public static final int people_count;

  static {
    // Each assignment is one above the one before it. The exception is people_count, which steps
    // over 2131689491 because the constant above already holds that value.
    category_products_count = 2131689472;
    composite_filter_availability = 2131689473;
    dashboard_credits_amount = 2131689474;
    detail_buyers_count = 2131689475;
    detail_variant_delivery = 2131689476;
    detail_variant_delivery_premises = 2131689477;
    detail_variant_header_children_age_from = 2131689478;
    detail_variant_header_children_age_from_to = 2131689479;
    detail_variant_header_children_age_to = 2131689480;
    dynamic_people_adults = 2131689481;
    dynamic_people_children = 2131689482;
    dynamic_people_count = 2131689483;
    dynamic_rooms_bed = 2131689484;
    dynamic_rooms_extra_bed = 2131689485;
    filters_multi_select_count = 2131689486;
    filters_show_exact_text = 2131689487;
    for_days_count = 2131689488;
    for_nights_count = 2131689489;
    for_people_count = 2131689490;
    people_count = 2131689492;
  }

  private StringIds() {
  }
}
