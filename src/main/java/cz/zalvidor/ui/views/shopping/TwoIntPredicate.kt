package cz.zalvidor.ui.views.shopping

interface TwoIntPredicate {
    fun test(first: Int, second: Int): Boolean
}
