/*
 * Runs a multi-step wizard where the user picks dynamic options for a product (people, a date term
 * or extra days, room type) before buying. createStepsData builds the step list from the
 * ProductDetailBundle, and setupSteps adds every step fragment at once, hides them all and shows
 * only the first. A stepper of up to three buttons mirrors each step's state, and Continue moves
 * forward while the stepper buttons and Back move backward. Each step's callbacks copy fragment
 * values into the shared view model, which supplies the price and supply data. Confirming the last
 * step waits for supply data and hands off to ShoppingActivity.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.transaction
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import cz.zalvidor.utils.ui.CutCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import app.filters.errors.logAddToCart
import cz.zalvidor.app.App
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.extensions.getColor
import app.time.DateHelper
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicDaysFragment
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicPeopleFragment
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicRoomsFragment
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicTermFragment
import cz.zalvidor.ui.view_models.contents.shopping.dynamic_term.DynamicShoppingViewModel
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.ArcEdgeTreatment
import cz.zalvidor.utils.ui.StepperEdgeTreatment
import cz.zalvidor.utils.wrappers.RangeWrapper
import kotlinx.android.synthetic.main.activity_dynamic_term.*

class DynamicTermActivity : ABaseActivityVM<DynamicShoppingViewModel>() {

    override val contentLayoutResId: Int
        get() = R.layout.activity_dynamic_term

    // Read lazily from the launch intent under the same key that startActivity in the companion
    // writes.
    private val dataBundle: ProductDetailBundle by lazy {
        intent.getParcelableExtra<ProductDetailBundle>("arg-data")
    }

    // False when the extra is absent; it switches the middle step between a term picker and a days
    // picker and selects the purchase type.
    private val asOpenVoucher: Boolean by lazy {
        intent.getBooleanExtra("arg-open-voucher", false)
    }

    // Half the stepper button height in pixels; for example a 48 px height gives 24, so
    // stepperSideSize is 12.
    private val stepperHalfHeight: Float by lazy {
        resources.getDimensionPixelSize(R.dimen.stepper_button_height_without_padding) / 2f
    }
    private val stepperSideSize: Float by lazy {
        stepperHalfHeight / 2
    }
    // Horizontal overlap between adjacent stepper buttons: side size minus the button spacing, for
    // example 12 - 4 = 8 px.
    private val translationStep: Float by lazy {
        stepperSideSize - resources.getDimensionPixelSize(R.dimen.stepper_buttons_space)
    }

    // Created with 0f and shared by every stepper shape built below.
    private val noCornerTreatment = CutCornerTreatment(0f)

    // Step order here is the order of the stepper buttons and of fragment navigation; it is filled
    // once in setupSteps.
    private var stepsData = listOf<StepData>()

    // Index of the single ACTIVE step, or -1 when no step is ACTIVE; callers index stepsData with
    // it directly.
    private val currentActiveStepIndex: Int
        get() {
            stepsData.forEachIndexed { index, stepData ->
                if (stepData.state == StepState.ACTIVE) return index
            }
            return -1
        }


    // Public entry point: pushes the active fragment's current values into the view model through
    // updateAction, then refreshes the price and the Continue enabled state.
    fun currentStepChanged() {
        stepsData[currentActiveStepIndex].updateAction.invoke()
        reloadPrice()
        checkValidation()
    }

    override fun provideUpNavigationByActivity(): Boolean = true

    // Back steps to the previous wizard step and only leaves the activity from the first step.
    override fun onBackPressed() {
        goToPrevious()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNavigationIcon()
        title = dataBundle.productInfoData.title
        // Set before setupSteps because step callbacks query the view model, which uses this
        // variant.
        model.variantId = dataBundle.variantId


        setupSteps()

        btnStepFirst.setOnClickListener { goBackToStep(0) }
        btnStepSecond.setOnClickListener { goBackToStep(1) }
        btnContinue.setOnClickListener { goToNext() }

        // Initial price shown is a "from" price unless there is only one step.
        reloadPrice()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow behaves exactly like Back, so it also walks the steps backward.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Moves back to an earlier step; later steps become INACTIVE and have their view-model values
    // and summaries cleared. Tapping the active or a later step changes nothing except the price
    // reload.
    private fun goBackToStep(stepIndex: Int) {
        val currentIndex = currentActiveStepIndex

        // Returning to the first step turns the Up icon back into a close icon.
        if (stepIndex == 0 && currentIndex != 0) {
            playUpNavigationFromBackToClose()
        }

        // Steps from the target up to the current one are touched; the target keeps its secondLine
        // summary while becoming ACTIVE.
        if (stepIndex < currentActiveStepIndex) {
            stepsData[stepIndex].state = StepState.ACTIVE

            for (i in stepIndex + 1..currentIndex) {
                stepsData[i].state = StepState.INACTIVE
                // resetAction nulls the step's values in the model so a stale choice does not
                // affect price or supply queries.
                stepsData[i].resetAction()
                stepsData[i].secondLine = null
            }

            // The target fragment slides in from the left while the current one slides out to the
            // right, the reverse of goToNext.
            supportFragmentManager.transaction {
                setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                show(stepsData[stepIndex].fragment)
                hide(stepsData[currentIndex].fragment)
            }

            updateStepsButtons()
        }

        // Price is reloaded even when no step changed, because the reset values change the query.
        reloadPrice()
    }

    // Advances one step, or, when the active step is the last, starts checkout.
    private fun goToNext() {
        val currentIndex = currentActiveStepIndex
        val nextIndex = currentIndex + 1

        // Last step confirmed: wait for the supply data and open the checkout
        if (nextIndex >= stepsData.size) {
            setLoading(true)
            // showShoppingScreen finishes this activity once the data arrives.
            model.getSupplyVariant().observe(this, Observer(this@DynamicTermActivity::showShoppingScreen))
            return
        }

        // Leaving the first step turns the close icon into a back arrow.
        if (currentIndex == 0) {
            playUpNavigationFromCloseToBack()
        }

        // The step being left becomes PREVIOUS so its stepper button stays enabled for going back.
        stepsData[currentIndex].state = StepState.PREVIOUS
        stepsData[nextIndex].state = StepState.ACTIVE

        // The summary is captured before hiding the fragment; the cast requires every step
        // fragment to implement DynamicInfoFragment.
        stepsData[currentIndex].secondLine = (stepsData[currentIndex].fragment as DynamicInfoFragment).getSecondLine()

        supportFragmentManager.transaction {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            hide(stepsData[currentIndex].fragment)
            show(stepsData[nextIndex].fragment)
            // Runs while the transaction is being built, so the next step's data load starts
            // before the commit.
            stepsData[nextIndex].newDataAction()
        }

        updateStepsButtons()
    }

    // From step 0 the index is -1, so the activity itself handles Back.
    private fun goToPrevious() {
        val nextIndex = currentActiveStepIndex - 1
        if (nextIndex >= 0) {
            goBackToStep(nextIndex)
        } else {
            super.onBackPressed()
        }
    }

    // Replaces and starts the Up icon animation; the action bar may be absent, in which case
    // nothing happens.
    private fun playUpNavigationFromBackToClose() {
        supportActionBar?.let {
            val icon = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_arrow_back_to_close)
            it.setHomeAsUpIndicator(icon)
            icon?.start()
        }
    }

    private fun playUpNavigationFromCloseToBack() {
        supportActionBar?.let {
            val icon = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_close_to_arrow_back)
            it.setHomeAsUpIndicator(icon)
            icon?.start()
        }
    }

    // Sets the close-to-back drawable without starting it, so the icon shows that animation's
    // initial state on the first step.
    private fun setUpNavigationIcon() {
        supportActionBar?.let {
            it.setHomeAsUpIndicator(
                    AnimatedVectorDrawableCompat.create(
                            this,
                            R.drawable.avd_close_to_arrow_back))
        }
    }

    // Order matters: the first step must be ACTIVE before updateStepsButtons, and all fragments
    // are added hidden in one transaction so later steps only toggle visibility.
    private fun setupSteps() {
        stepsData = createStepsData()

        stepsData.first().state = StepState.ACTIVE
        // Loads the first step's data immediately, since no goToNext call precedes it.
        stepsData.first().newDataAction()

        // At most three steps can come from createStepsData, one per button.
        when (stepsData.size) {
            3 -> setupThreeStepsStyle()
            2 -> setupTwoStepsStyle()
            1 -> setupSingleStepStyle()
            else -> {
                logError("Should not occur")
                btnStepFirst.visibility = View.GONE
                btnStepSecond.visibility = View.GONE
                btnStepThird.visibility = View.GONE
            }
        }

        updateStepsButtons()

        supportFragmentManager.transaction {
            stepsData.forEach {
                add(R.id.fragmentContainer, it.fragment)
                hide(it.fragment)
            }
            show(stepsData.first().fragment)
        }
    }

    // Negative right padding lets the row extend past its container to make up for the buttons
    // shifted left by translationX.
    private fun setupContainerPadding(padding: Int) {
        containerSteps.setPadding(0, 0, padding, 0)
    }

    // Two steps: the first uses the arrow-like middle shape and the second the right shape shifted
    // by one translationStep.
    private fun setupTwoStepsStyle() {
        setupStepperButtonMiddleStyle(btnStepFirst)
        setupStepperButtonRightStyle(btnStepSecond, false)

        btnStepThird.visibility = View.GONE

        // Visible weights add up to 3 in every layout: 1.5 + 1.5 here, 0.95 + 1.1 + 0.95 for three
        // steps, and 3 for one; weights set on GONE buttons have no effect.
        btnStepFirst.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 1.5f
            layoutParams = param
        }

        btnStepSecond.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 1.5f
            layoutParams = param
        }

        btnStepThird.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 1.5f
            layoutParams = param
        }

        // One overlap to make up for, for example -8 px when translationStep is 8.
        setupContainerPadding(-translationStep.toInt())
    }

    // Three steps: the middle button is shifted left by one translationStep and the last by two,
    // so the padding makes up for two overlaps, for example -16 px.
    private fun setupThreeStepsStyle() {
        setupStepperButtonMiddleStyle(btnStepFirst)
        setupStepperButtonLeftStyle(btnStepSecond)
        setupStepperButtonRightStyle(btnStepThird, true)

        btnStepFirst.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 0.95f
            layoutParams = param
        }

        btnStepSecond.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 1.1f
            layoutParams = param
        }

        btnStepThird.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 0.95f
            layoutParams = param
        }

        setupContainerPadding(translationStep.toInt() * -2)
    }

    // A single step gets no overlap, so there is no translation or padding.
    private fun setupSingleStepStyle() {
        setupStepperButtonSingleStyle(btnStepFirst)
        btnStepSecond.visibility = View.GONE
        btnStepThird.visibility = View.GONE


        btnStepFirst.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 3f
            layoutParams = param
        }

        btnStepSecond.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 3f
            layoutParams = param
        }

        btnStepThird.apply {
            val param = layoutParams as LinearLayout.LayoutParams
            param.weight = 3f
            layoutParams = param
        }

        setupContainerPadding(0)
    }

    // Step indexes past 2 map to a null button, which setStepperButton ignores.
    private fun updateStepsButtons() {
        updateContinueButton()
        stepsData.forEachIndexed { index, stepData ->
            val button = when (index) {
                0 -> btnStepFirst
                1 -> btnStepSecond
                2 -> btnStepThird
                else -> null
            }
            // A missing summary becomes a blank string, which setStepperButton treats as no second
            // line.
            setStepperButton(button, stepData.info, stepData.secondLine ?: " ", stepData.state)
        }
    }

    // On the last step Continue becomes the buy button with the buy tint; on earlier steps it
    // reads continue with its own tint.
    private fun updateContinueButton() {
        val currentIndex = currentActiveStepIndex
        if ((currentIndex + 1) == stepsData.size) {
            btnContinue.text = getString(R.string.detail_btn_buy)
            btnContinue.backgroundTintList = ContextCompat.getColorStateList(this, R.color.csl_buy_button_background)
        }

        if ((currentIndex + 1) < stepsData.size) {
            btnContinue.text = getString(R.string.label_continue)
            btnContinue.backgroundTintList = ContextCompat.getColorStateList(this, R.color.csl_continue_button_background)
        }

        checkValidation()
    }

    // Continue is enabled only while the active fragment reports valid data.
    private fun checkValidation() {
        btnContinue.isEnabled = (stepsData[currentActiveStepIndex].fragment as DynamicInfoFragment).isValid()
    }

    // Builds the button text as an icon, the step title (bold when active) and an optional
    // smaller, lighter summary on a second line.
    private fun setStepperButton(
        button: MaterialButton?,
        stepInfo: StepInfo,
        secondLine: String,
        stepState: StepState) {
        if (button == null) return

        val title = getString(stepInfo.labelRes)
        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_tiny_in_text)

        val icon = ContextCompat.getDrawable(this, stepInfo.iconRes)!!
        // mutate keeps the tint and bounds from changing other drawables loaded from the same
        // resource.
        icon.mutate()
        icon.setTint(getColor(this, R.color.primaryColor))
        icon.setBounds(0, 0, iconSize, iconSize)

        // INACTIVE buttons are disabled and dimmed to half opacity; ACTIVE and PREVIOUS stay
        // tappable for goBackToStep.
        button.isEnabled = stepState != StepState.INACTIVE

        button.alpha = if (stepState == StepState.INACTIVE) 0.5f else 1f

        val res = SpannableStringBuilder()
        val image = ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE)
        var spaceStart = res.length

        // The ImageSpan needs a placeholder character to draw over; the span covers just this one
        // space.
        res.append(' ')
        res.setSpan(image, spaceStart, res.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        when (stepState) {
            StepState.ACTIVE -> {
                val boldSpan = StyleSpan(Typeface.BOLD)
                spaceStart = res.length
                res.append(" $title")
                res.setSpan(boldSpan, spaceStart, res.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            else -> res.append(" $title")
        }

        // The summary gets two spans over the same range: 0.9 relative size and the light text
        // color.
        if (secondLine.isNotBlank()) {
            res.append('\n')
            val lightTextColor = getColor(this, R.color.textColorLight)
            val colorSpan = ForegroundColorSpan(lightTextColor)

            val colorStart = res.length
            val relativeSizeSpan = RelativeSizeSpan(0.9f)
            res.append(secondLine)
            res.setSpan(relativeSizeSpan, colorStart, res.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            res.setSpan(colorSpan, colorStart, res.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // An immutable copy is assigned so later builder changes cannot affect the button.
        button.text = SpannedString(res)
    }

    // Shape for a button that sits between the first and the last in the three-step layout,
    // shifted left by one translationStep.
    private fun setupStepperButtonLeftStyle(button: MaterialButton) {
        button.translationX = -translationStep

        val triShapeBuilder = ShapeAppearanceModel.builder().apply {
            setBottomRightCorner(noCornerTreatment)
            setTopLeftCorner(noCornerTreatment)
            setBottomEdge(ArcEdgeTreatment(stepperSideSize, stepperHalfHeight, true))
            setTopEdge(ArcEdgeTreatment(stepperSideSize, stepperHalfHeight, false))
            setAllEdges(StepperEdgeTreatment(stepperSideSize))
        }
        button.shapeAppearanceModel = triShapeBuilder.build()
    }

    // Plain rectangle: default edges and the shared corner treatment with 0f.
    private fun setupStepperButtonSingleStyle(button: MaterialButton) {
        val triShapeBuilder = ShapeAppearanceModel.builder().apply {
            setAllCorners(noCornerTreatment)
            setAllEdges(com.google.android.material.shape.EdgeTreatment())
        }
        button.shapeAppearanceModel = triShapeBuilder.build()
    }

    // First button in two- and three-step layouts: no shift, arc treatments on the top and bottom
    // edges.
    private fun setupStepperButtonMiddleStyle(button: MaterialButton) {
        button.translationX = 0f

        val triShapeBuilder = ShapeAppearanceModel.builder().apply {
            setBottomRightCorner(noCornerTreatment)
            setTopLeftCorner(noCornerTreatment)
            setBottomEdge(ArcEdgeTreatment(stepperSideSize, stepperHalfHeight, true))
            setTopEdge(ArcEdgeTreatment(stepperSideSize, stepperHalfHeight, false))
        }
        button.shapeAppearanceModel = triShapeBuilder.build()
    }

    private fun setupStepperButtonRightStyle(button: MaterialButton, withMiddle: Boolean) {
        // For example, with translationStep 8 the last button moves -16 px in the three-step
        // layout and -8 px in the two-step one.
        button.translationX = -if (withMiddle) 2 * translationStep else translationStep

        val triShapeBuilder = ShapeAppearanceModel.builder().apply {
            setAllCorners(noCornerTreatment)
            setAllEdges(StepperEdgeTreatment(stepperSideSize))
        }
        button.shapeAppearanceModel = triShapeBuilder.build()
    }

    // Observer of the final supply query: it updates the bundle's total price, logs the
    // add-to-cart event, builds the purchase data and opens ShoppingActivity.
    private fun showShoppingScreen(data: SupplyVariantData) {
        setLoading(false)

        dataBundle.productInfoData.totalPrice = data.variantSupply.priceInfo.totalPrice

        model.logAddToCart(dataBundle.productId, dataBundle.productInfoData.title, dataBundle.category, dataBundle.productInfoData.price)

        val shopData = if (asOpenVoucher) {
            // travelDays must be set for open-voucher products, or this throws.
            val validityDays = dataBundle.travelDays!!
            // The interval is one less than the validity days, for example 7 days give 6.
            val daysBetweenDatesInterval = validityDays - 1

            DynamicShoppingData.TermDurationsData(
                    validityDays,
                    daysBetweenDatesInterval,
                    dataBundle.termDurations,
                    model.infants,
                    model.adults,
                    model.children,
                    model.roomType
            )
        } else {
            // Both dates must have been set by the term step's updateAction, or this throws.
            val dateRange = RangeWrapper.create(model.startDate!!, model.endDate!!, dataBundle.checkIn, dataBundle.checkOut)
            dateRange.withSeparator(App.getString(R.string.delimiter_dash))

            DynamicShoppingData.FlexiTermData(
                    validityDateRange = dateRange,
                    adults = model.adults,
                    children = model.children,
                    selectedRoomType = model.roomType
            )
        }

        ShoppingActivity.startActivity(
                context = this,
                dataPrice = data,
                dataBundle = dataBundle,
                shopData = shopData,
                purchaseType = if (asOpenVoucher) PurchaseEvent.PurchaseSpecialType.DYNAMIC_OPEN_TERM else PurchaseEvent.PurchaseSpecialType.DYNAMIC_TERM
        )

        // Finishing here keeps Back in ShoppingActivity from returning to the wizard.
        finish()
    }

    // The "invalid-dynamic-options" app error only stops the loader and shows its message in a
    // dialog, leaving the wizard where it is; every other error goes to the base handling.
    override fun onError(throwable: Throwable) {
        if (throwable is ResponseException && throwable.response?.isAppErrorCode("invalid-dynamic-options") == true) {
            setLoading(false)
            MaterialDialog(this).show {
                title(text = throwable.message)
                positiveButton(android.R.string.ok)
            }

        } else {
            super.onError(throwable)
        }
    }

    // Builds the steps in a fixed order: people, then a term or days step, then rooms, each only
    // when the bundle enables it, so the list holds zero to three steps.
    private fun createStepsData(): List<StepData> {
        with(mutableListOf<StepData>()) {
            // Added only when the bundle has dynamicPeople; its data comes from the supply query.
            dataBundle.dynamicPeople?.also { _ ->
                val fragment = DynamicPeopleFragment.newInstance(dataBundle)

                StepData(
                        info = stepInfoPeople,
                        fragment = fragment,
                        newDataAction = { model.getSupplyVariant().observe(this@DynamicTermActivity, Observer(SetDataFunction(fragment))) },
                        updateAction = { model.adults = fragment.adultCount; model.children = fragment.childrenAges },
                        resetAction = { }
                ).also { add(it) }
            }

            // A regular purchase always gets the term step; its terms load only once adults are
            // set in the model.
            if (!asOpenVoucher) {
                val fragment = DynamicTermFragment.newInstance(dataBundle)

                StepData(
                        info = stepInfoTerm,
                        fragment = fragment,
                        newDataAction = { model.adults?.also { fragment.loadTerms(it, model.children) }; },
                        updateAction = { model.startDate = fragment.termStart; model.endDate = fragment.termEnd },
                        resetAction = { model.startDate = null; model.endDate = null }
                ).also { add(it) }
            } else {
                // Preset before any step runs so the rooms step has a value even when no days step
                // exists.
                model.seniors = dataBundle.travelDays?.minus(1)

                // The days step appears only when extra nights are allowed; its updateAction
                // overwrites model.infants and model.seniors.
                if ((dataBundle.maxAdditionalNights ?: 0) > 0) {
                    val fragment = DynamicDaysFragment.newInstance(dataBundle)

                    StepData(
                            info = stepInfoDays,
                            fragment = fragment,
                            newDataAction = DynamicDaysAction(fragment),
                            updateAction = { model.infants = fragment.additionalNights; model.seniors = fragment.days?.minus(1) },
                            resetAction = { model.infants = null; model.seniors = null }
                    ).also { add(it) }
                }
            }

            // The rooms step shows the loader until the supply query answers, then passes the
            // fragment the data and a day count.
            if (dataBundle.dynamicRoomTypesEnabled) {
                val fragment = DynamicRoomsFragment.newInstance(dataBundle)

                StepData(
                        info = stepInfoRooms,
                        fragment = fragment,
                        newDataAction = {
                            setLoading(true)
                            fragment.logScreenAnalytics()
                            model.getSupplyVariant().observe(this@DynamicTermActivity, Observer {
                                setLoading(false)
                                // For an open voucher the count is model.seniors (0 when null);
                                // otherwise it is computed from the chosen start and end dates.
                                val validityDays = if (asOpenVoucher) {
                                    model.seniors ?: 0
                                } else {
                                    DateHelper.daysBetween(model.startDate?.date, model.endDate?.date)
                                }
                                fragment.setData(it, validityDays)
                            })
                        },
                        updateAction = { model.roomType = fragment.selectedRoomType },
                        resetAction = { model.roomType = null }
                ).also { add(it) }
            }

            return this
        }
    }


    // On the last step the exact total is shown; before it the total is shown through the "from"
    // price string.
    private fun reloadPrice() {
        model.getPriceInfo().observe(this@DynamicTermActivity, Observer {
            txtPriceDynamic.text = if ((currentActiveStepIndex == stepsData.size - 1)) it.totalPrice.formatted() else getString(R.string.online_term_price_from, it.totalPrice.formatted())
        })
    }

    companion object {
        private val stepInfoPeople = StepInfo(R.drawable.ic_users, R.string.dynamic_terms_tab_people)
        private val stepInfoTerm = StepInfo(R.drawable.ic_calendar, R.string.detail_variant_header_term)
        private val stepInfoDays = StepInfo(R.drawable.ic_calendar, R.string.dynamic_terms_tab_days)
        private val stepInfoRooms = StepInfo(R.drawable.ic_room, R.string.dynamic_terms_tab_rooms)

        /**
         * Writes the two extras that the lazy fields dataBundle and asOpenVoucher read back.
         */
        fun startActivity(
            context: Context,
            data: ProductDetailBundle,
            asOpenVoucher: Boolean) {

            val i = Intent(context, DynamicTermActivity::class.java)
            i.putExtra("arg-data", data)
            i.putExtra("arg-open-voucher", asOpenVoucher)

            context.startActivity(i)
        }

        /**
         * Step fragments must implement this interface, because goToNext and checkValidation cast
         * each step fragment to it.
         */
        interface DynamicInfoFragment {

            fun getSecondLine(): String? = summaryText

            fun isValid(): Boolean = hasValidData()

            // a step gives either the two above or these two
            val summaryText: String get() = getSecondLine() ?: ""

            fun hasValidData(): Boolean = isValid()
        }

        /**
         * Exactly one step is ACTIVE at a time; steps before it are PREVIOUS and steps after it
         * are INACTIVE.
         */
        enum class StepState {
            ACTIVE,
            INACTIVE,
            PREVIOUS
        }

        class StepInfo(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int)

        /**
         * Pairs a step fragment with its stepper label and the three callbacks the activity calls:
         * newDataAction on entering the step, updateAction from currentStepChanged, and
         * resetAction when the step is rolled back.
         */
        class StepData(
            val info: StepInfo,
            val fragment: Fragment,
            val newDataAction: () -> Unit,
            val updateAction: () -> Unit,
            val resetAction: () -> Unit,
            var state: StepState = StepState.INACTIVE,
            var secondLine: String? = null)
    }
}
