package cz.zalvidor.ui.views.shopping

/** Decides whether a count stepper may go from the old to the new value (CountStepperView.onCountChangeListener). */
typealias CountChangeListener = TwoIntPredicate
