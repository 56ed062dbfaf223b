/*
 * A LinearLayoutManager, never reversed, that lays out a fixed pixel amount beyond the viewport so
 * upcoming items are bound before they scroll into view.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Use when you need to preload view ahead of time.
 */
class PreloadingLinearLayoutManager(
    context: Context,
    orientation: Int,
    private val extraLayoutSpace: Int
) : LinearLayoutManager(context, orientation, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 1 is the end side; index 0, the start side, is left as received, so only items
        // ahead are preloaded.
        extraLayoutSpace[1] = this.extraLayoutSpace
    }

}
