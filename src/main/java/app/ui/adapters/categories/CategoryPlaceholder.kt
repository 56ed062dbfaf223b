/*
 * A placeholder adapter that only supplies the item_category_placeholder row layout.
 */
package app.ui.adapters.categories

import app.res.R
import app.ui.adapters.view_holders.PlaceholderAdapter

class CategoryPlaceholder : PlaceholderAdapter() {

    override val layoutId = R.layout.item_category_placeholder
}
