package cz.zalvidor.ui.views.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import kotlin.math.roundToInt

/**
 * The stars of a rating (whole stars of five), shown only. Its callers set them both as `rating = n` and as
 * `setRating(n)`, so the property's setter has another JVM name than the function.
 */
class StarRatingView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Indicator only, with whole steps: the user can't change it, and values fill whole stars.
     */
    private val ratingBar = AppCompatRatingBar(context, null, android.R.attr.ratingBarStyleSmall).apply {
        setIsIndicator(true)
        numStars = 5
        stepSize = 1f
    }

    init {
        addView(ratingBar)
    }

    var rating: Int = 0
        /**
         * Without this name the setter would compile to setRating(int), clashing on the JVM with
         * the function below.
         */
        @JvmName("setStars")
        set(value) {
            field = value
            ratingBar.rating = value.toFloat()
        }

    fun setRating(rating: Int) {
        this.rating = rating
    }

    /** An average rating, shown to the nearest whole star. */
    fun setRating(rating: Float) {
        // Rounds half up, e.g. 3.5 gives 4 and 3.49 gives 3; NaN throws.
        this.rating = rating.roundToInt()
    }
}
