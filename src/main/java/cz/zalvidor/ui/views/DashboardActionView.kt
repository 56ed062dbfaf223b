/*
 * A dashboard tile that inflates its layout, reads optional XML attributes, and then installs a
 * touch listener. The attributes set the title, badge count, image and corner shape. The corner
 * shape picks the outer background drawable and, through the expanding flag, the tint of the title
 * and image. The enabled state is mapped to an inactive look on the inner container: faded alpha
 * and no elevation. Inflation has to come before the attributes are read, because the synthetic
 * view references need the inflated children.
 */
package cz.zalvidor.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.res.R
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.user.badge.BadgeType
import cz.zalvidor.extensions.getColor
import cz.zalvidor.ui.views.base.BaseFrameLayout
import cz.zalvidor.utils.debug.logError
import kotlinx.android.synthetic.main.dashboard_action_view.view.*

class DashboardActionView : BaseFrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Both shorter constructors delegate here, so init runs exactly once per instance.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    // Exposes the badge text view only as a plain View.
    val badgeTextView: View
        get() = this.txtBadgeCount

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.dashboard_action_view, this)
        setAttrs(context, attrs)
        setupTouchListener()
    }

    private fun setAttrs(context: Context, attrs: AttributeSet?) {
        // Views built from code have no attrs, so the title, badge, image and corners keep their
        // layout defaults and no tint is applied.
        if (attrs == null)
            return
        val a = context.obtainStyledAttributes(attrs, R.styleable.DashboardActionView, 0, 0)

        val title = a.getString(R.styleable.DashboardActionView_dashboard_action_title)
        if (!title.isNullOrEmpty()) {
            this.txtTitle.text = title
        }

        val badgeNumber = a.getInt(R.styleable.DashboardActionView_dashboard_action_badge_number, 0)
        updateBadgeNumber(badgeNumber, BadgeType.INFO)

        // If the attribute is missing, this inspiration icon is used.
        val drawableRes = a.getResourceId(R.styleable.DashboardActionView_dashboard_action_image, R.drawable.ic_btm_inspiration)
        this.imgMainImage.setImageResource(drawableRes)

        val corners = a.getInt(R.styleable.DashboardActionView_dashboard_action_rounded_corners, RoundedCorners.NONE.key)
        // Maps the integer attribute to an enum by its key. For example, 3 gives BOTTOM_RIGHT,
        // while 7 matches nothing, is logged, and falls back to NONE.
        val value = RoundedCorners.values().find { it.key == corners }
        if (value != null) {
            roundCorners(value, false)
        }
        else {
            corners.logError("enum creation error for $corners")
            roundCorners(RoundedCorners.NONE, false)
        }
        // Recycled only after every read, since a TypedArray must not be used once recycled.
        a.recycle()
    }

    // Zero hides the badge; any other number, even a negative one, is shown as its decimal text.
    // The background is set whether or not the badge is visible, and UNKNOWN leaves the previous
    // background in place.
    fun updateBadgeNumber(number: Int, badgeType: BadgeType){
        if (number != 0) {
            this.txtBadgeCount.visibility = View.VISIBLE
            this.txtBadgeCount.text = "$number"
        } else {
            this.txtBadgeCount.visibility = View.GONE
        }

        when (badgeType) {
            BadgeType.INFO      -> this.txtBadgeCount.setBackgroundResource(R.drawable.dashboard_badge_info)
            BadgeType.URGENT    -> this.txtBadgeCount.setBackgroundResource(R.drawable.dashboard_badge_urgent)
            BadgeType.UNKNOWN   -> logError("Unknown badge type")
        }
    }

    fun setContainerElevation(elevation: Float){
        this.llInnerContainer.elevation = elevation
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inactive styling in step with enabled, so disabling gives alpha 0.55 and
        // elevation 0.
        setInactive(!enabled)
    }

    fun setImageResource(drawableResId: Int){
        this.imgMainImage.setImageResource(drawableResId)
    }


    fun setInactive(inactive: Boolean) {
        this.llInnerContainer.isEnabled = !inactive
        val alpha = if(inactive) { 0.55f } else { 1f }
        // The alpha is animated, so it reaches its target only when the animation ends.
        this.llInnerContainer.animate().alpha(alpha).start()
        setContainerElevation(if (inactive) { 0f } else { resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat() })
    }

    fun setText(stringResId: Int){
        this.txtTitle.setText(stringResId)
    }

    fun setVisibilityOfBadge(visible : Boolean) {
        // Shows the badge only when visibility is requested and the text is non-blank.
        this.txtBadgeCount.visibility = if ( visible && this.txtBadgeCount.text.isNotBlank() ) View.VISIBLE else View.GONE
    }

    fun roundCorners(corners: RoundedCorners, expandingAction : Boolean) {
        // Expanding actions are tinted with the primary color; all others use the text color.
        if (expandingAction ) {
            tintContent(R.color.primaryColor)
        } else {
            tintContent( R.color.textColor)
        }

        this.setBackgroundResource(getRoundCornersDrawable(corners))

        // The inner background is replaced only for non-NONE, non-expanding tiles; otherwise it
        // keeps whatever it already has.
        if (corners != RoundedCorners.NONE && !expandingAction )
            this.llInnerContainer.setBackgroundResource(R.drawable.dashboard_action_background_inner)
    }

    private fun getRoundCornersDrawable(corners: RoundedCorners): Int {
        return when (corners) {
            RoundedCorners.BOTTOM_LEFT   -> R.drawable.dashboard_action_background_left_bottom
            RoundedCorners.BOTTOM_RIGHT  -> R.drawable.dashboard_action_background_right_bottom
            RoundedCorners.TOP_RIGHT     -> R.drawable.dashboard_action_background_right_top
            RoundedCorners.TOP           -> R.drawable.dashboard_action_background_left_right_top
            RoundedCorners.SQUARE        -> R.drawable.dashboard_action_background_full
            // Resource id 0 clears the outer background.
            RoundedCorners.NONE          -> 0
        }
    }

    private fun setupTouchListener() {
        // Moves the inner background's hotspot to the touch point; the event is not consumed
        setOnTouchListener { _, motionEvent ->
            val background = this.llInnerContainer.background
            if (background != null) {
                DrawableCompat.setHotspot(background, motionEvent.x, motionEvent.y)
            }
            // Returning false lets click handling still receive the event.
            false
        }
    }

    private fun tintContent(colorId: Int){
        val color = getColor(context, colorId)
        this.txtTitle.setTextColor(color)
        // SRC_ATOP paints the tint over the image while keeping the image's own alpha shape.
        this.imgMainImage.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    // The keys match the integer values read in setAttrs; NONE (-1) is also the default when the
    // attribute is absent.
    enum class RoundedCorners(override val key: Int) : EnumKey {
        NONE(-1),
        TOP(0),
        TOP_RIGHT(1),
        BOTTOM_LEFT(2),
        BOTTOM_RIGHT(3),
        SQUARE(4);
    }

    companion object


}
