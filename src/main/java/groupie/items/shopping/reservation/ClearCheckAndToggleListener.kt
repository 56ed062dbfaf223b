/*
 * On every click, unchecks the given checkbox and flips the target view: visible becomes gone, and
 * any other visibility becomes visible.
 */
package groupie.items.shopping.reservation

import android.view.View
import android.widget.CheckBox

class ClearCheckAndToggleListener(private val checkBox: CheckBox, private val targetView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        checkBox.isChecked = false
        targetView.visibility = if (targetView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
