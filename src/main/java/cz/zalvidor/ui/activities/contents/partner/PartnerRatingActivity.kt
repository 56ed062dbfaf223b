/*
 * Shows a rating feed for one partner profile. start packs the profile id, name and average rating
 * into an intent. onCreate reads them back, sets the titles and hosts a RatingFeedFragment that
 * receives the id and rating as arguments. The extra keys are private to this file, so start is
 * the only code here that builds a matching intent.
 */
package cz.zalvidor.ui.activities.contents.partner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.ui.fragments.contents.partner.RatingFeedFragment

class PartnerRatingActivity : ABaseActivity() {
    override val contentLayoutResId: Int = LayoutIds.activity_partner_rating
    private lateinit var ratingFeedFragment: RatingFeedFragment

    companion object {
        fun start(context: Context, profileId: Long, profileName: String, averageRating: Double) {
            val intent = Intent(context, PartnerRatingActivity::class.java)
            intent.putExtra(ARG_PROFILE_ID, profileId)
            intent.putExtra(ARG_PROFILE_NAME, profileName)
            intent.putExtra(ARG_AVERAGE_RATING, averageRating)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The name is read before checkRequiredExtras and is not among the checked keys.
        // getStringExtra returns null when the name is absent.
        title = intent.getStringExtra(ARG_PROFILE_NAME)
        supportActionBar?.setTitle(getString(StringIds.partner_rating_title))

        checkRequiredExtras(ARG_PROFILE_ID, ARG_AVERAGE_RATING)

        // The defaults 0 and 0.0 apply only when an extra is absent.
        val profileId = intent.getLongExtra(ARG_PROFILE_ID, 0)
        val averageRating = intent.getDoubleExtra(ARG_AVERAGE_RATING, 0.0)

        val fragment = RatingFeedFragment()
        // This bundle reuses the intent's key constants.
        fragment.arguments = bundleOf(ARG_PROFILE_ID to profileId, ARG_AVERAGE_RATING to averageRating)
        ratingFeedFragment = fragment

        // replace runs on every onCreate, including recreation, so a new fragment takes the
        // container's place each time.
        supportFragmentManager.commit {
            replace(ViewIds.container, ratingFeedFragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home/Up button simply closes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun provideUpNavigationByActivity(): Boolean {
        return true
    }
}

private const val ARG_PROFILE_ID = "arg-profile-id"
private const val ARG_PROFILE_NAME = "arg-profile-name"
private const val ARG_AVERAGE_RATING = "arg-average-rating"
