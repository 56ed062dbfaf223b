/*
 * Keeps a list of reservation forms, each a ReservationItem, starting with one form prefilled from
 * the given name, email and phone. Groups are laid out as the first form, then, once there are two
 * or more forms, a copy button and a spacer, then the remaining forms. addNew and removeLast keep
 * that layout and move the IME next action to whichever form is last. getInvalidFields validates
 * every form and refreshes the failing ones. The copy button rebuilds all later forms from the
 * first form's data.
 */
package groupie.items.shopping.reservation

import app.resources.AppStrings as StringIds
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.payment.ReservationDataItem
import cz.zalvidor.utils.wrappers.PhoneWrapper
import app.ui.groupie.base.SpacerItem
import app.feed.items.ButtonItem

class ReservationSection(
    firstItemName: String,
    firstItemEmail: String,
    firstItemPhone: PhoneWrapper?,
    private val suitableForChildren: Boolean,
    private val suitableForAnimals: Boolean,
    private val hideChildrenAnimalsViews: Boolean,
    private val hideChildrenPart: Boolean
) : Section() {

    enum class InvalidField {
        NAME,
        EMAIL,
        PHONE_NUMBER
    }

    /**
     * Only the first form starts with data; being the only form, it is also the last one, so it
     * gets the IME next action.
     */
    init {
        add(
            ReservationItem(
                0,
                ReservationDataItem(firstItemName, firstItemEmail, firstItemPhone),
                suitableForChildren,
                suitableForAnimals,
                hideChildrenAnimalsViews,
                hideChildrenPart
            ).also { it.setImeNextAction(true) }
        )
    }

    override fun add(group: Group) = super.add(group)

    override fun update(newBodyGroups: MutableCollection<out Group>) = super.update(newBodyGroups)

    fun addNew() {
        val addedGroups = mutableListOf<Group>()
        // With exactly one form the section holds only group 0, so the button and spacer are added
        // ahead of the new form, giving form, button, spacer, form.
        if (getReservationGroups().count() == 1) {
            addedGroups += ButtonItem(App.getString(StringIds.shopping_reservation_copy_button), false) { copyFromFirstToOthers() }
            addedGroups += SpacerItem()
        }
        // The current last form gives up the IME next action, which the new form takes.
        getReservationGroups().last().setImeNextAction(false)
        // The id is the number of forms before this one, so with two forms the new one gets id 2,
        // matching its index among the forms.
        addedGroups += ReservationItem(
            getReservationGroups().count().toLong(),
            suitableForChildren = suitableForChildren,
            suitableForAnimals = suitableForAnimals,
            hideChildrenAnimalsViews = hideChildrenAnimalsViews,
            hideChildrenPart = hideChildrenPart
        ).also {
            it.setImeNextAction(true)
        }
        addAll(addedGroups)
    }

    /**
     * Indexes count forms only, not the button or spacer; with only forms 0 and 2 filled it
     * returns 2, and with all forms empty it returns 0.
     */
    fun getHighestChangedReservation(): Int =
        getReservations().mapIndexedNotNull { index, reservation -> index.takeUnless { reservation.isEmpty } }.maxOrNull() ?: 0

    /**
     * Every check runs on all forms before any refresh, so the set names each field kind that
     * failed in at least one form, and it is empty when all forms pass.
     */
    fun getInvalidFields(): Set<InvalidField> {
        val items = getReservationGroups()

        val invalidNames = items.filter { !it.validateName() }
        val invalidEmails = items.filter { !it.validateEmail() }
        val invalidNumbers = items.filter { !it.validPhoneNumber }

        // Refresh each affected item only once
        val invalidItems = (invalidNames + invalidEmails + invalidNumbers).distinctBy { it.id }
        invalidItems.forEach { it.refreshValidity() }

        val invalidFields = mutableSetOf<InvalidField>()
        if (invalidNames.isNotEmpty()) invalidFields += InvalidField.NAME
        if (invalidEmails.isNotEmpty()) invalidFields += InvalidField.EMAIL
        if (invalidNumbers.isNotEmpty()) invalidFields += InvalidField.PHONE_NUMBER

        return invalidFields
    }

    /**
     * Forms in display order, with the button and spacer filtered out.
     */
    fun getReservationGroups() = (0 until groupCount).map { getGroup(it) }.filterIsInstance<ReservationItem>()
    fun getReservations() = getReservationGroups().map { it.data }

    fun removeLast() {
        // When going from two forms to one, groups 1, 2 and 3 are the button, spacer and second
        // form that addNew laid out, so all three are removed together.
        if (getReservationGroups().count() - 1 == 1) {
            val oneOrTwo = getGroup(1)
            super.removeAll(listOf(oneOrTwo, getGroup(2), getGroup(3)))
        } else {
            super.remove(getGroup(groupCount - 1))
        }

        // Whatever form is now last gets the IME next action back.
        getReservationGroups().last().setImeNextAction(true)
    }

    override fun addAll(groups: MutableCollection<out Group>) = super.addAll(groups)

    override fun removeAll(groups: MutableCollection<out Group>) = super.removeAll(groups)

    /**
     * Keeps the first form, button and spacer, then replaces each later form with a new item that
     * holds a copy of the first form's data and its own form index as id. With three forms the
     * list becomes the first form, button, spacer, copy 1, copy 2. Section.update then replaces
     * the body with this list.
     */
    private fun copyFromFirstToOthers() {
        val first = getGroup(0) as ReservationItem

        val itemsToSet = mutableListOf<Group>(first).apply {
            add(getGroup(1))
            add(getGroup(2))
        }

        for (i in 1 until getReservationGroups().count()) {
            itemsToSet.add(ReservationItem(i.toLong(), first.data.copy(), suitableForChildren, suitableForAnimals, hideChildrenAnimalsViews, hideChildrenPart))
        }

        super.update(itemsToSet)
    }

    companion object
}
