/*
 * Shows a day-count stepper for a dynamic-term product and reports the chosen count to its host
 * activity. The ProductDetailBundle passed through newInstance is read back in onCreate.
 * onViewCreated then sets the stepper range from the bundle's travel days and maximum additional
 * nights, gives the term durations to the view model, and subscribes to value changes. Each change
 * updates days and additionalNights, then notifies a DynamicTermActivity host, which can read
 * summaryText and hasValidData through DynamicInfoFragment.
 */
package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.res.LayoutIds
import app.res.StringIds
import app.resources.AppStrings as TextIds
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariantTerm
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity.Companion.DynamicInfoFragment
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.shopping.DynamicOpenVoucherViewModel
import kotlinx.android.synthetic.main.fragment_dynamic_days.*

class DynamicDaysFragment : ABaseFragmentVM<DynamicOpenVoucherViewModel>(), DynamicInfoFragment {

    companion object {
        /**
         * Create the fragment only through this method, because onCreate throws when the
         * "arg-data" argument is missing.
         */
        fun newInstance(detailBundle: ProductDetailBundle): DynamicDaysFragment =
                DynamicDaysFragment().apply {
                    val args = bundleOf("arg-data" to detailBundle)

                    arguments = args
                }
    }

    // Null until the stepper first emits a value, and set only by daysChanged.
    var days: Int? = null
        private set
    var additionalNights: Int? = null
        private set

    private lateinit var dataBundle: ProductDetailBundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsing the argument here, before any view exists, lets onViewCreated rely on the
        // lateinit bundle.
        dataBundle = arguments?.getParcelable("arg-data") ?: throw IllegalArgumentException()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds.fragment_dynamic_days, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                // Consumes the home/up action by delegating it to the activity's back handling.
                activity?.onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        dataBundle.run {
            // Both durations are required, and a missing one aborts view setup with an exception.
            val baseDays = travelDays
                    ?: throw IllegalArgumentException("Base travel days duration cannot be null")
            val maxNights = maxAdditionalNights
                    ?: throw IllegalArgumentException("Max additional nights cannot be null")
            // For example, 3 base days plus 4 extra nights give a stepper range of 3 to 7.
            val maxDays = baseDays + maxNights

            // The model must hold these durations before any change reaches daysChanged, which
            // reads them back.
            model.setTermDurations(variantId, baseDays, termDurations)

            csvAdditionalDays.run {
                minValue = baseDays
                maxValue = maxDays
                // The stepper starts at the base duration, the smallest value it allows.
                currentValue = baseDays

                // Routes every emitted value to daysChanged and every stream error to onError.
                watch(valueChangeObservable, this@DynamicDaysFragment::daysChanged, this@DynamicDaysFragment::onError)
                customTextFormatter = { value -> resources.getQuantityString(StringIds.for_days_count, value, value) }
            }
            txtMaxDaysTitle.text =
                    resources.getQuantityString(StringIds.for_days_count, maxDays, maxDays)
                            .let { string -> getString(TextIds.dynamic_days_duration, string) }
            txtDateRangeValidity.text = ProductVariantTerm.getTermsText(termDurations, TextIds.dynamic_days_validity)
        }
    }

    // If the model's days is 3 and the user picks 5, additionalNights becomes 2.
    private fun daysChanged(newValue: Int) {
        days = newValue
        // nights added on top of the variant's base duration
        additionalNights = newValue - model.getTermDurationsData().days
        dataChanged()
    }

    // Moves the stepper back to its minimum (the base days). The view reference may be null once
    // the view is gone.
    fun resetState() {
        csvAdditionalDays?.also {
            it.currentValue = it.minValue
        }
    }

    // Only a DynamicTermActivity host is notified, and any other host is silently ignored.
    private fun dataChanged() {
        (baseActivity as? DynamicTermActivity)?.currentStepChanged()
    }

    override val summaryText: String
        get() = context?.resources?.run {
            // A local copy allows the null check to smart-cast the mutable property.
            val days = days

            if (days == null) {
                ""
            } else {
                getQuantityString(StringIds.for_days_count, days, days)
            }
        } ?: ""

    // The step always reports itself valid.
    override fun hasValidData(): Boolean = true

}
