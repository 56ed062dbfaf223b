/*
 * Gathers menu resource identifiers as static int constants in a class that cannot be
 * instantiated.
 */
package cz.zalvidor.uiNearby;

/** Menu resource identifiers. */
public final class MenuIds {

	/**
	 * This is a blank final set in the static block, so unlike the literal-initialized fields
	 * below it is not a constant expression and cannot serve as a switch case label.
	 */
	public static final int menu_nearby;
	public static final int menu_feed = 2131558404;
	public static final int menu_category_feed = 2131558402;
	public static final int menu_inspiration_feed = 2131558406;
	public static final int menu_voucher = 2131558411;
	public static final int menu_partner_profile = 2131558408;
	public static final int menu_filter = 2131558405;
	public static final int menu_product_detail = 2131558410;
	public static final int menu_campaign_detail = 2131558401;
	public static final int menu_payment_web_view = 2131558409;

	/// Debug menu
	public static final int menu_debug = 2131558403;

	/** Bottom navigation menu id */
	public static final int bottom_navigation_main = 2131558400;

	static {
		menu_nearby = 2131558407;
	}

	/**
	 * The private constructor means no instances can exist, so the class only carries constants.
	 */
	private MenuIds() {}

}
