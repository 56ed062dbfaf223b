package cz.zalvidor.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds

/**
 * One row of a rating summary: the number of stars, a bar of the share of ratings with them and their count.
 * The whole row is a button (selected while the ratings are filtered by its stars).
 */
class RatingBarView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = HORIZONTAL
        inflate(context, LayoutIds.view_rating_bar, this)
    }

    fun setButtonOnClickListener(listener: OnClickListener) {
        // The listener goes on the whole row, not on a child view.
        setOnClickListener(listener)
    }

    fun setData(rating: Int, percents: Int, totalCount: Int) {
        // Passed as a string, because setText with an Int would read it as a string resource id.
        findViewById<TextView>(ViewIds.txtRating).text = "$rating"
        // The share as the bar's progress: 12 of 48 ratings gives 25. The bar clamps values
        // outside its range.
        findViewById<ProgressBar>(ViewIds.progress_horizontal).progress = percents
        findViewById<TextView>(ViewIds.txtCount).text = "$totalCount"
    }
}
