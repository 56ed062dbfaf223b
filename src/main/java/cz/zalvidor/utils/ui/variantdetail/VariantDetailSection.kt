package cz.zalvidor.utils.ui.variantdetail

import androidx.core.text.HtmlCompat
import app.feed.items.TextItem
import app.feed.items.TextStyleItem
import com.xwray.groupie.Group
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One part of a variant's details (ProductVariantDetailLoader): its [header] and then a plain [body], an HTML
 * [htmlBody] or the given [items]. An HTML body is read on the loader's [scope] ([loadJob]): one with no text
 * (only tags or spaces) leaves the part out, header too. [items] are what the part shows once loaded.
 */
class VariantDetailSection(
    private val header: Group?,
    job: Job,
    scope: CoroutineScope,
    body: String? = null,
    htmlBody: String? = null,
    items: List<Group> = emptyList()
) {

    /**
     * Given items come first, then the plain body. An HTML body is added after them only once it
     * has been read.
     */
    private var content: List<Group> = items + listOfNotNull(body?.let { TextStyleItem(it) })

    /**
     * Null when there is no HTML body; then the content is final as soon as the part is built.
     */
    val loadJob: Job? = htmlBody?.let { html ->
        scope.launch(job) {
            val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The parsed text only decides whether the part is empty. The item gets the HTML
            // itself.
            content = if (text.isBlank()) emptyList() else content + TextItem(html)
        }
    }

    /**
     * An empty content leaves out the header too, so a header never shows alone.
     */
    val items: List<Group>
        get() = if (content.isEmpty()) emptyList() else listOfNotNull(header) + content
}
