package app.transitions

import androidx.fragment.app.Fragment
import app.util.holder.Holder

/** The fragment whose shared-element transitions SharedElementTransitions sets up. */
typealias FragmentTransitionHolder = Holder<Fragment>
