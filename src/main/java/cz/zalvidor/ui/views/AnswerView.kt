/*
 * Inflates view_answer into a vertical LinearLayout, filled through setAnswer and setDate. Views
 * are looked up by id on each call.
 */
package cz.zalvidor.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import cz.zalvidor.domain.enums.product.AnswerSource
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * An answer to a customer's rating: who answered (the partner by name; customer support has none), when, and the text.
 */
class AnswerView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.view_answer, this)
    }

    fun setAnswer(user: String, answer: String, answerSource: AnswerSource) {
        val txtName = findViewById<TextView>(ViewIds.txtName)
        // The name is shown only for a PARTNER source. Any other source, or a partner with an
        // empty name, leaves the text empty.
        txtName.text = if (answerSource == AnswerSource.PARTNER) user else ""
        // GONE rather than INVISIBLE, so an empty name takes no space.
        txtName.visibility = if (txtName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(ViewIds.txtValue).text = answer
    }

    fun setDate(date: DateWrapper) {
        // The format comes from DateWrapper.formatDate.
        findViewById<TextView>(ViewIds.txtTimeReply).text = date.formatDate()
    }
}
