/*
 * Supplies the localized dash delimiter string from app resources each time it is invoked.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import cz.zalvidor.R
import cz.zalvidor.app.App

internal object DelimiterDashProvider: ()-> String {
    override fun invoke(): String = App.getString(R.string.delimiter_dash)
}
