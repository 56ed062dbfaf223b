/*
 * Shows one friend's first name, last name and birthday, with edit and delete buttons that pass
 * this item to the given callbacks. bind keeps the three text views so that updateFromEdit can
 * write new values straight into them. It also stores the edited data, so later binds show it
 * instead of the original. Equality and hashCode use only the original data.
 */
package app.profile.friends.items

import android.widget.TextView
import app.res.LayoutIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.user.UserFriend
import kotlinx.android.synthetic.main.item_user_friend.*

class UserFriendItem(
    val data: UserFriend,
    val editAction: (UserFriendItem) -> Unit,
    val deleteAction: (UserFriendItem) -> Unit
) : Item(data.id.hashCode().toLong()) {

    var firstNameTextView: TextView? = null
        private set
    var lastNameTextView: TextView? = null
        private set
    var birthDayTextView: TextView? = null
        private set
    private var editedData: UserFriend? = null

    override fun getLayout(): Int = LayoutIds.item_user_friend

    override fun equals(other: Any?) = other is UserFriendItem && data == other.data
    override fun hashCode() = data.hashCode()

    // Before the first bind the views are null and the safe calls skip them, but editedData is
    // still kept and is shown once bind runs.
    fun updateFromEdit(data: UserFriend) {
        this.editedData = data
        firstNameTextView?.text = data.firstName
        lastNameTextView?.text = data.lastName
        birthDayTextView?.text = data.birthday.text
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        firstNameTextView = viewHolder.txtFriendFirstName
        lastNameTextView = viewHolder.txtFriendLastName
        birthDayTextView = viewHolder.txtFriendBirthday

        viewHolder.txtFriendFirstName.text = (editedData ?: data).firstName
        viewHolder.txtFriendLastName.text = (editedData ?: data).lastName
        viewHolder.txtFriendBirthday.text = (editedData ?: data).birthday.text

        viewHolder.btnFriendEdit.setOnClickListener { editAction(this) }
        viewHolder.btnFriendDelete.setOnClickListener { deleteAction(this) }
    }

    override fun toString() = "UserFriendItem(data=$data, editAction=$editAction, deleteAction=$deleteAction)"
}
