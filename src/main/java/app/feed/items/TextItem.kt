/*
 * Renders an HTML string with clickable links. The link movement method is set once per created
 * view holder, while each bind parses the HTML again. The item also puts a DECORATION_PADDING
 * entry into extras.
 */
package app.feed.items

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class TextItem(private val text: String) : BaseGroupieItem(text.hashCode()) {

    init {
        extras["DECORATION_PADDING"] = "DECORATION_PADDING"
    }

    override fun getLayout() = LayoutIds.item_type_text

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Makes links inside the HTML text clickable
        itemView.findViewById<TextView>(ViewIds.textview).apply { movementMethod = LinkMovementMethod.getInstance() }
        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(ViewIds.textview).run{
            // The label is needed because inside run the TextView's own text property shadows the
            // item's field.
            text = HtmlCompat.fromHtml(this@TextItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        }
    }
}
