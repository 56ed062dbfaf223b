/*
 * Supplies a new CheckInDayDecorator built with false on every invocation.
 */
package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import cz.zalvidor.ui.views.product.CheckInDayDecorator

internal object FalseProductViewSupplier : () -> CheckInDayDecorator {
    override fun invoke(): CheckInDayDecorator = CheckInDayDecorator(false)
}
