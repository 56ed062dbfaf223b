/*
 * Lets the user switch push notifications on or off, per NotificationGroup and per nearby-offer
 * category. NotificationsSetupViewModel supplies the data, and setupData rebuilds all switches
 * from it. Every toggle then reads all switches back into one NotificationsSetupRequest and saves
 * it, and save errors go to onError. The group and category lists hide when notifications are off,
 * and the categories also hide when the nearby group is off.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.network.requests.notifications.NotificationsSetupRequest
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.credits_feed.NotificationsSetupViewModel
import kotlinx.android.synthetic.main.activity_notifications_setup.*

/**
 * The user's push settings: notifications on or off, each [NotificationGroup] and the categories of the nearby
 * offers. Every change is saved at once.
 */
class NotificationsSetupActivity : ABaseActivityVM<NotificationsSetupViewModel>() {

    override val contentLayoutResId = R.layout.activity_notifications_setup

    private val groupSwitches = mutableMapOf<NotificationGroup, SwitchCompat>()
    private val categorySwitches = mutableMapOf<Long, SwitchCompat>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.getData().observe(this, Observer(::setupData))
        model.errorsSave.observe(this, Observer(::onError))
    }

    override fun provideUpNavigationByActivity() = true

    private fun setupData(data: NotificationsSetupViewModel.NotificationSetupData) {
        // The listener is removed while the stored value is applied, so filling in the data does
        // not trigger a save.
        switchNotificationsEnabled.setOnCheckedChangeListener(null)
        switchNotificationsEnabled.isChecked = data.notificationsEnabled
        switchNotificationsEnabled.setOnCheckedChangeListener(::onSettingChanged)

        layoutNotificationGroups.removeAllViews()
        groupSwitches.clear()
        // A group that is missing from the data is shown switched on.
        NotificationGroup.values().forEach { group ->
            groupSwitches[group] = addSwitch(layoutNotificationGroups, getString(groupTitle(group)), data.notificationGroups[group] ?: true)
        }

        layoutNotificationCategories.removeAllViews()
        categorySwitches.clear()
        // A category whose selected is null counts as off.
        data.notificationCategories.forEach { category ->
            categorySwitches[category.id] = addSwitch(layoutNotificationCategories, category.name, category.selected == true)
        }

        updateEnabled(data.notificationsEnabled)
    }

    private fun addSwitch(parent: android.view.ViewGroup, title: String, checked: Boolean): SwitchCompat {
        val switch = layoutInflater.inflate(R.layout.item_notification_setup_switch, parent, false) as SwitchCompat
        switch.text = title
        switch.isChecked = checked
        // The listener is attached after isChecked is set, for the same reason as in setupData:
        // building a switch must not save.
        switch.setOnCheckedChangeListener(::onSettingChanged)
        parent.addView(switch)
        return switch
    }

    private fun groupTitle(group: NotificationGroup) = when (group) {
        NotificationGroup.NEARBY -> R.string.notification_setup_around
        NotificationGroup.PROMO -> R.string.notification_setup_promo
        NotificationGroup.SYSTEM -> R.string.notification_setup_system
        NotificationGroup.FAVOURITE -> R.string.notification_setup_favourite
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSettingChanged(button: CompoundButton, isChecked: Boolean) {
        updateEnabled(switchNotificationsEnabled.isChecked)

        // The request always carries every switch: each group with its state, plus the ids of the
        // checked categories. For example, categories 3 and 7 checked give [3, 7].
        val request = NotificationsSetupRequest(
            switchNotificationsEnabled.isChecked,
            groupSwitches.mapValues { it.value.isChecked },
            categorySwitches.filterValues { it.isChecked }.keys.toList()
        )
        model.saveData(request)
    }

    private fun updateEnabled(notificationsEnabled: Boolean) {
        val visibility = if (notificationsEnabled) View.VISIBLE else View.GONE
        layoutNotificationGroups.visibility = visibility
        layoutNotificationCategories.visibility =
            if (notificationsEnabled && groupSwitches[NotificationGroup.NEARBY]?.isChecked != false) View.VISIBLE else View.GONE
    }
}
