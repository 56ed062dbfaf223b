/*
 * Shows the user's current gem in one of three states: no gem yet with the next generation date, a
 * closed gem with an open button, or an opened gem with its credits and a button to spend them.
 * onCreate observes the view model's current gem and picks the active or closed state. Errors
 * reach onError, which shows the no-gem state or hands over to onboarding. Opening calls gemGrab
 * and, once it emits, redraws the active state with analytics and an animated transition. Every
 * state is drawn through setupFields, which rewrites all the shared views and hides loading.
 */
package cz.zalvidor.uiDashboardGems.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import cz.zalvidor.domain.analytics_events.gems.GemOpenEvent
import cz.zalvidor.domain.network.responses.gem.CurrentGemDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import cz.zalvidor.ui.activities.contents.feed_products.TagFeedActivity
import cz.zalvidor.uiDashboardGems.R
import app.gems.errors.ApiErrorException
import app.gems.errors.NextGenerationException
import app.gems.viewmodel.GemViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.DateWrapper

class GemActivity : ABaseActivityVM<GemViewModel>() {

    companion object {
        /**
         * Extra key for the deep-link flag, read back in onError when forwarding to onboarding.
         */
        private const val ARG_STARTED_FROM_DEEP_LINK = "arg_started_from_deep_link"

        fun start(context: Context, startedFromDeepLink: Boolean = false) {
            // The flag is used twice: stored in the extras for onError, and given to the launcher
            // as its last argument.
            IntentLauncher.startActivityMaybeNewTask(
                context,
                GemActivity::class.java,
                bundleOf(ARG_STARTED_FROM_DEEP_LINK to startedFromDeepLink),
                startedFromDeepLink
            )
        }
    }

    override val contentLayoutResId: Int = R.layout.activity_gem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each emission redraws the whole screen, so a gem turning active replaces the closed
        // state in place.
        model.getCurrentGem().observe(this, Observer { gem ->
            if (gem.active) {
                setupGemActiveState(gem)
            } else {
                setupGemNotActiveState(gem)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The Up arrow either navigates up through the launcher or just closes this screen, as
            // shouldNavigateUp decides; both branches return true to consume the event.
            if (shouldNavigateUp()) {
                IntentLauncher.navigateUp(this)
            } else {
                finish()
            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onError(throwable: Throwable) {
        // NextGenerationException carries the date for the no-gem state. ApiErrorException swaps
        // this screen for onboarding and forwards the deep-link flag, defaulting to false when
        // there is no intent. Other errors go to the base handling.
        when (throwable) {
            is NextGenerationException -> setupNoCurrentGemState(throwable.nextGeneration)
            is ApiErrorException -> {
                GemsOnboardingActivity.start(
                    this,
                    intent?.getBooleanExtra(ARG_STARTED_FROM_DEEP_LINK, false) ?: false
                )
                // Finishing removes this screen from the back stack, so Back from onboarding does
                // not return here.
                finish()
            }
            else -> super.onError(throwable)
        }
    }

    override fun provideUpNavigationByActivity(): Boolean = true

    private fun grabGem(gem: CurrentGemDataItem) {
        // The redraw uses the gem captured here, not the value gemGrab emits, and passes fromApi
        // so the open is logged and animated.
        model.gemGrab(gem.id).observe(this, Observer {
            setupGemActiveState(gem, true)
        })
    }

    private fun setupNoCurrentGemState(nextGeneration: DateWrapper) {
        // Dimmed chest with no button: buttonLabelRes stays null, so setupFields hides the button.
        // The date reads as the today prompt when the next generation is today, otherwise as the
        // formatted date.
        setupFields(
            imageRes = R.drawable.img_gem_chest,
            imageAlpha = 0.2f,
            titleRes = R.string.gems_title_not_ready,
            imageMargin = true,
            date = if (nextGeneration.isToday()) getString(R.string.gems_next_generation_prompt_today) else getString(R.string.gems_next_generation_prompt, nextGeneration.format())
        )
    }

    private fun setupGemNotActiveState(gem: CurrentGemDataItem) {
        // The button opens the gem through grabGem.
        setupFields(
            imageRes = R.drawable.img_gem_chest,
            titleRes = R.string.gems_title_not_active,
            imageMargin = true,
            buttonLabelRes = R.string.gems_button_open,
            buttonAction = {
                grabGem(gem)
            }
        )
    }

    private fun setupGemActiveState(gem: CurrentGemDataItem, fromApi: Boolean = false) {
        // Only grabGem passes true; the first load from onCreate draws the open state without
        // animation or logging.
        if (fromApi) {
            analytics.log(GemOpenEvent(gem.name, gem.credits))

            // Fade out, move the image and title together, then fade in
            val root: NestedScrollView = findViewById(R.id.container)
            // Runs in sequence: fade out, then bounds change and crossfade of image and title
            // together, then fade in.
            val transition = TransitionSet()
            transition.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            transition.ordering = TransitionSet.ORDERING_SEQUENTIAL
            transition
                .addTransition(Fade(Fade.OUT).apply {
                })
                .addTransition(TransitionSet().apply {
                    ordering = TransitionSet.ORDERING_TOGETHER
                    addTransition(ChangeBounds())
                    addTransition(com.transitionseverywhere.Crossfade().apply {
                        addTarget(findViewById<ImageView>(R.id.imgMain))
                        addTarget(findViewById<TextView>(R.id.txtTitle))
                    })
                })
                .addTransition(Fade(Fade.IN).apply {
                })
            // beginDelayedTransition records the current view state, so it must run before
            // setupFields below changes the views, or nothing animates.
            TransitionManager.beginDelayedTransition(root, transition)

        }
        setupFields(
            imageRes = R.drawable.img_gem_chest_open,
            titleRes = R.string.gems_title_active,
            date = getString(R.string.shopping_summary_expiration_to, gem.expiration.format()),
            creditCount = resources.getQuantityString(
                R.plurals.dashboard_credits_amount,
                gem.credits,
                gem.credits
            ),
            gemName = gem.name,
            buttonLabelRes = R.string.gems_button_use_gems,
            buttonAction = {
                when {
                    // Checked in order: gift wrapping wins over category, category over tag; if
                    // none applies, the click does nothing.
                    gem.giftWrapping -> MainActivity.start(this, R.id.btm_gifts)
                    gem.category != null -> CategoryFeedActivity.start(this, gem.category!!.id, gem.category!!.name)
                    gem.tag != null -> TagFeedActivity.start(this, gem.tag!!.ident, gem.tag!!.name)
                }
            },
            description = if (gem.giftWrapping) getString(R.string.gems_usage_description_gift_wrapping, gem.credits) else getString(
                R.string.gems_usage_description,
                gem.name
            )
        )
    }

    /**
     * Fills the shared views for one state; any optional argument left null clears or hides its
     * view according to setupWithValue. The button shows only when both a label and an action are
     * given.
     */
    private fun setupFields(
        @DrawableRes
        imageRes: Int,
        @FloatRange(from = 0.0, to = 1.0)
        imageAlpha: Float = 1f,
        @StringRes
        titleRes: Int,
        imageMargin: Boolean = false,
        date: String? = null,
        creditCount: String? = null,
        gemName: String? = null,
        @StringRes
        buttonLabelRes: Int? = null,
        buttonAction: (() -> Unit)? = null,
        description: String? = null
    ) {
        val spacer = findViewById<View>(R.id.spacer)
        val spacerParams = spacer.layoutParams as LinearLayout.LayoutParams
        // offset_ultra when imageMargin is set, otherwise 0; reassigning layoutParams below makes
        // the spacer lay out again with the new height.
        spacerParams.height = if (imageMargin) resources.getDimensionPixelOffset(R.dimen.offset_ultra) else 0
        spacer.layoutParams = spacerParams
        findViewById<ImageView>(R.id.imgMain).isVisible = true
        findViewById<ImageView>(R.id.imgMain).setImageResource(imageRes)
        findViewById<ImageView>(R.id.imgMain).alpha = imageAlpha

        findViewById<TextView>(R.id.txtTitle).setText(titleRes)

        findViewById<TextView>(R.id.txtDate).setupWithValue(date)

        findViewById<TextView>(R.id.txtCreditCount).setupWithValue(creditCount)

        findViewById<TextView>(R.id.txtCreditCategory).setupWithValue(gemName)

        if (buttonLabelRes != null && buttonAction != null) {
            findViewById<Button>(R.id.btnSubmit).setText(buttonLabelRes)
            findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                buttonAction()
            }

            findViewById<Button>(R.id.btnSubmit).isVisible = true
        } else {
            findViewById<Button>(R.id.btnSubmit).isVisible = false
        }

        findViewById<TextView>(R.id.txtDescription).setupWithValue(description)

        // Loading is hidden as soon as any state has been drawn.
        showLoading(false)
    }
}
