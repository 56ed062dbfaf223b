/*
 * Opens the category family screen in a fragment host. start places a Category and a filter list
 * into intent extras. getContentFragment, which the base class calls only on first creation, reads
 * those extras back to build CategoryFamilyFragment. The extra keys in the two places must match.
 */
package cz.zalvidor.ui.activities.contents.category

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.category.CategoryFamilyFragment

class CategoryFamilyActivity : ABaseFragmentActivity() {

  /**
   * The base class uses this tag to find the fragment again when it forwards activity results.
   */
  private val fragmentTag: String = CategoryFamilyFragment.tag

  override fun getContentFragment(): Fragment {
    // If the extra is missing, category is null and filters fall back to an empty list; the
    // fragment receives both unchanged.
    val category = intent?.extras?.getParcelable<Category>("arg-category")
    val filters: ArrayList<ABaseFilterDataItem> =
        intent?.extras?.getParcelableArrayList("arg-filters") ?: ArrayList()

    return CategoryFamilyFragment.newInstance(category, filters)
  }

  override fun getFragmentTag(): String {
    return fragmentTag
  }

  companion object {

    fun start(context: Context, category: Category,
              filters: ArrayList<ABaseFilterDataItem>) {
      val intent = Intent(context, CategoryFamilyActivity::class.java).apply {
        putExtra("arg-category", category)
        putExtra("arg-filters", filters)
      }

      context.startActivity(intent)
    }
  }
}
