/*
 * Dialog button handler that does nothing but dismiss its dialog.
 */
package app.ui.partner.rating

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, wh: Int) {
        di.dismiss()
    }
}
