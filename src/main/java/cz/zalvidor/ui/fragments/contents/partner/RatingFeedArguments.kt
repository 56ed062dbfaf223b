package cz.zalvidor.ui.fragments.contents.partner

// The arguments of RatingFeedFragment: PartnerRatingActivity passes its extras of the same keys on to it.
internal const val ARG_PROFILE_ID = "arg-profile-id"
/**
 * Renaming either key breaks the hand-over from PartnerRatingActivity, which uses the same
 * strings.
 */
internal const val ARG_AVERAGE_RATING = "arg-average-rating"
