/*
 * Vetoes a change on the product count stepper when the new count would fall below the number of
 * gifts already picked in the fragment's gifts view. Instead of accepting, it shows a
 * lowering-count warning dialog bound to the stepper and reports false.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import app.resources.AppStrings as StringIds
import app.res.ViewIds
import cz.zalvidor.ui.views.shopping.GiftsView
import cz.zalvidor.ui.views.shopping.ProductInfoView
import cz.zalvidor.ui.views.shopping.TwoIntPredicate

class GiftCountValidator internal constructor(private val productInfoView: ProductInfoView,
                                              private val fragment: ShoppingFragment) : TwoIntPredicate {
    override fun matches(oldCount: Int, newCount: Int): Boolean {

        // When the fragment has no view yet, or no longer has one, or the view lacks the gifts
        // view, the lookup yields null and the change is allowed.
        val giftsView = fragment.view?.findViewById<GiftsView?>(ViewIds.viewGifts)

        // more gifts than the new count: warn the user and reject the change

        if (giftsView != null && giftsView.giftCount > newCount) {
            // Example: with 3 gifts, moving from 4 to 2 shows the dialog and returns false, while
            // moving to 3 passes.
            ShoppingFragment.showLoweringCountWarningDialog(giftsView.context, productInfoView.countStepperView,
                StringIds.shopping_dialog_lowering_count_message)

            return false
        }

        return true
    }

}
