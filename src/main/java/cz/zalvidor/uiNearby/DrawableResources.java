/*
 * Holds the map pin drawable ids from cz.zalvidor.R as constants of this package: nine categories,
 * each with a normal and a selected variant.
 */
package cz.zalvidor.uiNearby;

import cz.zalvidor.R;

public final class DrawableResources {

    /**
     * The constructor is private, so the class is never instantiated and is only read for its
     * constants.
     */
    private DrawableResources() {
    }

    /**
     * Each constant carries the name of its drawable; the _selected id is the variant of the same
     * category.
     */
    public static final int pin_beauty = R.drawable.pin_beauty;
    public static final int pin_beauty_selected = R.drawable.pin_beauty_selected;
    public static final int pin_fashion = R.drawable.pin_fashion;
    public static final int pin_fashion_selected = R.drawable.pin_fashion_selected;
    public static final int pin_food = R.drawable.pin_food;
    public static final int pin_food_selected = R.drawable.pin_food_selected;
    public static final int pin_fun = R.drawable.pin_fun;
    public static final int pin_fun_selected = R.drawable.pin_fun_selected;
    public static final int pin_goods = R.drawable.pin_goods;
    public static final int pin_goods_selected = R.drawable.pin_goods_selected;
    public static final int pin_handy = R.drawable.pin_handy;
    public static final int pin_handy_selected = R.drawable.pin_handy_selected;
    public static final int pin_kids = R.drawable.pin_kids;
    public static final int pin_kids_selected = R.drawable.pin_kids_selected;
    public static final int pin_stay = R.drawable.pin_stay;
    public static final int pin_stay_selected = R.drawable.pin_stay_selected;
    public static final int pin_tour = R.drawable.pin_tour;
    public static final int pin_tour_selected = R.drawable.pin_tour_selected;
}
