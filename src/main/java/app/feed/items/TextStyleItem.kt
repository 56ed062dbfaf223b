package app.feed.items

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.res.LayoutIds
import app.res.Styles
import app.res.ViewIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.app.App

/** A title row of a Groupie list: [text] in the text appearance [styleResId]. */
class TextStyleItem(
    private val text: String,
    @StyleRes private val styleResId: Int = Styles.TextContent
) : BaseGroupieItem(text.hashCode()) {

    /**
     * A title of the string [res] (GiftWrappingShowcaseActivity), which the detail's section headers name [stringId]
     * (Pickup/TravelAgenciesHeaderFactory) or [body] (ProductVariantDetailLoader).
     */
    constructor(@StringRes res: Int = 0, @StringRes stringId: Int = res, @StringRes body: Int = stringId) : this(App.getString(body))

    /** A title of the string [stringRes] with its text size and bottom padding (dimensions) too (PickupSectionItem). */
    constructor(
        @StringRes stringRes: Int,
        @DimenRes textSizeResId: Int,
        @DimenRes paddingBottomStyleResId: Int,
        @StyleRes styleResId: Int
    ) : this(App.getString(stringRes), styleResId) {
        // Set after the primary constructor runs; the other constructors leave both at 0.
        this.textSizeResId = textSizeResId
        this.paddingBottomResId = paddingBottomStyleResId
    }

    /**
     * 0 means no override: bind keeps the size from the text appearance.
     */
    @DimenRes
    private var textSizeResId = 0

    /**
     * 0 means no override: bind keeps the layout's bottom padding.
     */
    @DimenRes
    private var paddingBottomResId = 0

    companion object {
        fun create(text: String) = TextStyleItem(text)

        fun createBold(text: String) = TextStyleItem(text, Styles.TextContent_Bold)

        /** A title of the string [res] (the time range headers of LocalTermActivity). */
        fun getLocalizedString(@StringRes res: Int) = TextStyleItem(res)
    }

    override fun getLayout() = LayoutIds.item_text_style

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtTitle).apply {
            // Appearance first, so the size set below overrides the style's size.
            TextViewCompat.setTextAppearance(this, styleResId)
            text = this@TextStyleItem.text
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps them from being scaled
            // again.
            if (textSizeResId != 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeResId))
            // Only the bottom padding changes; the other three sides keep the view's values.
            if (paddingBottomResId != 0) setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(paddingBottomResId))
        }
    }

    /**
     * The size and padding overrides are ignored, so items differing only there count as equal.
     */
    override fun equals(other: Any?) = this === other || other is TextStyleItem && text == other.text && styleResId == other.styleResId

    /**
     * Built from the same two fields as equals.
     */
    override fun hashCode() = 31 * text.hashCode() + styleResId
}
