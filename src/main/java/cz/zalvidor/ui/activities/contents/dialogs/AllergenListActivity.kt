/*
 * Shows a vertical list with one row per allergen type other than the unknown one, followed by a
 * fixed warning row. Items are built once per activity instance and handed to a Groupie adapter in
 * onCreate. The home button closes the screen.
 */
package cz.zalvidor.ui.activities.contents.dialogs

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.ui.activities.ABaseActivity
import app.feed.items.LayoutItem
import app.product.mapping.AllergenListItem
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_allergen_list.*

class AllergenListActivity : ABaseActivity() {

    // Built once per activity instance. The filter compares keys rather than constants, so any
    // type sharing UNKNOWN's key is also dropped.
    private val allergens = AllergenType.values()
        .filterNot { it.key == AllergenType.UNKNOWN.key }
        .map(::AllergenListItem)

    override val contentLayoutResId: Int
        get() = R.layout.activity_allergen_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = GroupAdapter<GroupieViewHolder>()
        rvAllergenList.apply {
            layoutManager = LinearLayoutManager(this@AllergenListActivity)
            this.adapter = adapter
        }

        // The allergen rows are added before the warning row, so the warning always appears as the
        // last item.
        adapter.addAll(allergens.toMutableList())
        adapter.add(LayoutItem(R.layout.item_allergen_list_warning))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home only finishes the activity; the superclass still decides the returned value.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun provideUpNavigationByActivity() = true

    companion object {
        fun start(context: Context) {
            IntentLauncher.startActivity(
                context,
                AllergenListActivity::class.java
            )
        }
    }
}
