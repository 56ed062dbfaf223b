// Stand-in for Groupie 2.8.x's kotlin-android-extensions module (com.xwray:groupie-kotlin-android-extensions, not
// served by any registry): an item whose holder is the LayoutContainer GroupieViewHolder of this package.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<GroupieViewHolder> {
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
