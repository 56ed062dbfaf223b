/*
 * Binds one premise contact into a row, with the name as text and web, mail and phone buttons that
 * are each hidden when their value is empty and open the matching intent when tapped.
 */
package app.ui.premise.holder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact
import cz.zalvidor.extensions.setupWithValue
import app.ui.adapters.base.ABaseViewHolder
import app.util.ValueFormatter
import cz.zalvidor.utils.ui.IntentLauncher

class PremiseContactViewHolder(itemView: View) : ABaseViewHolder<PremiseContact>(itemView) {

    override fun onBind(item: PremiseContact, position: Int) {
        itemView.findViewById<TextView>(R.id.txtName).setupWithValue(item.name)

        // The label is the value passed through ValueFormatter.stripUrlScheme, but the click opens
        // the unmodified item.web.
        val webAddr = ValueFormatter.stripUrlScheme(item.web)
        itemView.findViewById<MaterialButton>(R.id.btnWeb).setButton(webAddr) {
            IntentLauncher.startWebIntent(context, item.web)
        }

        val mailAddr = item.email
        itemView.findViewById<MaterialButton>(R.id.btnMail).setButton(mailAddr) {
            // Mail uses the raw address for both label and intent.
            IntentLauncher.startMailIntent(context, mailAddr, context.getString(R.string.mail_chooser_title))
        }

        val phone = ValueFormatter.stripUrlScheme(item.phone)
        // Unlike web, the phone intent receives the stripped value.
        itemView.findViewById<MaterialButton>(R.id.btnPhoneNumber).setButton(phone) {
            IntentLauncher.startPhoneIntent(context, phone)
        }
    }

    // Hides the button when there is no value to show
    private fun Button.setButton(text: String, action: () -> Unit) {
        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        this.text = text
        // Setting the listener on every bind replaces the previous one, so a recycled row does not
        // keep an earlier contact's action.
        setOnClickListener { action() }
    }

}
