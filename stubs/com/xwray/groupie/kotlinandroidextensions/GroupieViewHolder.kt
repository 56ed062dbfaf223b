// Stand-in for Groupie 2.8.x's kotlin-android-extensions module (com.xwray:groupie-kotlin-android-extensions, not
// served by any registry): a holder that is a LayoutContainer, so the kotlinx.android.synthetic views of the item's
// layout can be read on it (holder.txtTitle).
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
