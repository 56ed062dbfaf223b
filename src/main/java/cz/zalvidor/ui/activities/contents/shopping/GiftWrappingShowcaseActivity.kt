/*
 * Lists gift wrapping showcase images for the types passed in the intent. start stores the types.
 * onCreate turns each type into a title row followed by that type's drawables, and a Groupie
 * adapter shows the resulting flat list in a vertical RecyclerView. The drawable lists live in the
 * companion object and are shared by every instance.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.DimenIds
import app.res.Drawables
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.feed.items.TextStyleItem
import app.payment.giftwrap.GiftWrappingShowcaseItem
import app.ui.groupie.base.SpacerItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.ui.views.LastItemSpacingDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.activity_shopping_gift_wrapping_showcase.*

class GiftWrappingShowcaseActivity : ABaseActivity() {
    override val contentLayoutResId: Int = LayoutIds.activity_shopping_gift_wrapping_showcase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, and orEmpty turns it into an empty list, which leaves only
        // the spacer.
        val types = intent.getParcelableArrayListExtra<GiftWrappingType>(ARG_GIFT_WRAPPING_TYPES)
            .orEmpty()

        // Item order follows the order of types. For [RED_STYLE, BLUE_STYLE] the list is: spacer,
        // red title, 3 red images, blue title, 4 blue images, 10 items in all. A type given twice
        // adds its section twice.
        val items = buildList {
            add(SpacerItem(DimenIds.zero_dimen))

            types.forEach { type ->
                when (type) {
                    GiftWrappingType.BLUE_STYLE -> {
                        add(TextStyleItem(res = StringIds.gift_wrapping_blue_style))
                        val blueImages = typeOneImageIds.map { GiftWrappingShowcaseItem(it) }
                        addAll(blueImages)
                    }
                    GiftWrappingType.RED_STYLE -> {
                        add(TextStyleItem(res = StringIds.gift_wrapping_red_style))
                        val redImages = typeTwoImageIds.map { GiftWrappingShowcaseItem(it) }
                        addAll(redImages)
                    }
                }
            }
        }

        // The dimension is converted to whole pixels before it is passed to the decoration.
        val offset = resources.getDimensionPixelSize(DimenIds.offset_large)
        rvImages.addItemDecoration(LastItemSpacingDecoration(1, offset))

        with(rvImages) {
            layoutManager = LinearLayoutManager(this@GiftWrappingShowcaseActivity)
            adapter = GroupAdapter<GroupieViewHolder>().apply { addAll(items) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home/Up button closes the activity.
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

    companion object {
        fun start(context: Context, types: List<GiftWrappingType>) {
            val intent = Intent(context, GiftWrappingShowcaseActivity::class.java)
            // The types are copied into an ArrayList because putExtra has no overload for the List
            // interface.
            intent.putExtra(ARG_GIFT_WRAPPING_TYPES, ArrayList(types))
            context.startActivity(intent)
        }

        /**
         * The four BLUE_STYLE drawables, in display order.
         */
        private val typeOneImageIds = listOf(
            Drawables.gift_wrapping_showcase_1_type_1,
            Drawables.gift_wrapping_showcase_2_type_1,
            Drawables.gift_wrapping_showcase_3_type_1,
            Drawables.gift_wrapping_showcase_4_type_1,
        )

        /**
         * The three RED_STYLE drawables, in display order.
         */
        private val typeTwoImageIds = listOf(
            Drawables.gift_wrapping_showcase_1_type_2,
            Drawables.gift_wrapping_showcase_2_type_2,
            Drawables.gift_wrapping_showcase_3_type_2
        )
    }
}

private const val ARG_GIFT_WRAPPING_TYPES = "arg_gift_wrapping_types"
