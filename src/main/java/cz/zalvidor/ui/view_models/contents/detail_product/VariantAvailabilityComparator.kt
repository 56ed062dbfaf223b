/*
 * Sorts wrapped variants so that running ones come first, and any other element type fails the
 * cast.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import cz.zalvidor.domain.enums.product.VariantStatus

class VariantAvailabilityComparator<T> : Comparator<T> {
    /**
     * compareValues orders false before true, and RUNNING gives false, so those variants sort
     * first.
     */
    override fun compare(o1: T, o2: T): Int {
        with(o1 as GoodsPickerViewModel.WrappedVariant) {
            return compareValues(detailVariant.availabilityEnum != VariantStatus.RUNNING, (o2 as GoodsPickerViewModel.WrappedVariant).detailVariant.availabilityEnum != VariantStatus.RUNNING)
        }
    }
}
