/*
 * Shows a platform DatePickerDialog set up from the fragment's arguments, which newInstance fills
 * with epoch millis and an EnumSet of options, and reports results through two Rx subjects.
 * onCreateDialog reads the arguments to set the initial day, the bounds, the theme and the
 * optional clear button. onDateSet turns the picked day into local midnight before emitting it.
 * Factory subscribes its callbacks before showing the fragment, because the subjects replay
 * nothing to later subscribers.
 */
package cz.zalvidor.ui.fragments.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.resources.AppStrings as StringIds
import cz.zalvidor.domain.enums.other.DatePickerOptions
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.EnumSet

/**
 * Date picker dialog: emits the chosen day (its start, in millis) on [dateSelectedEvents] and `true` on
 * [resetEvents] when the user clears the date (offered with [DatePickerOptions.RESET_ENABLED]).
 * Days before today can be chosen only with [DatePickerOptions.PAST_ENABLED].
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * PublishSubject hands each event only to the subscribers present at that moment, so a
     * subscriber added after the user picks a day gets nothing.
     */
    private val dateSelectedSubject = PublishSubject.create<Long>()
    private val resetSubject = PublishSubject.create<Boolean>()

    fun dateSelectedEvents(): Observable<Long> = dateSelectedSubject

    fun resetEvents(): Observable<Boolean> = resetSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored with a recreated activity, the picker has lost its callers' subscriptions: a date chosen would reach no one
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val options = args.getSerializable(ARG_OPTIONS) as? EnumSet<DatePickerOptions>
            ?: EnumSet.noneOf(DatePickerOptions::class.java)
        val calendar = Calendar.getInstance()
        // Without ARG_DATE the dialog opens on today, the day Calendar.getInstance holds.
        if (args.containsKey(ARG_DATE)) {
            calendar.timeInMillis = args.getLong(ARG_DATE)
        }

        // A theme of 0 lets DatePickerDialog use the context's default dialog theme.
        val theme = if (DatePickerOptions.HOLO_THEME in options) android.R.style.Theme_Holo_Light_Dialog else 0
        val dialog = DatePickerDialog(requireContext(), theme, this,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // An explicit ARG_MIN_DATE wins even when PAST_ENABLED is absent; otherwise the bound is
        // today's local midnight, so today itself stays selectable.
        val minDate = when {
            args.containsKey(ARG_MIN_DATE) -> args.getLong(ARG_MIN_DATE)
            DatePickerOptions.PAST_ENABLED !in options -> startOfDay(Calendar.getInstance()).timeInMillis
            else -> null
        }
        minDate?.let { dialog.datePicker.minDate = it }
        if (args.containsKey(ARG_MAX_DATE)) {
            dialog.datePicker.maxDate = args.getLong(ARG_MAX_DATE)
        }

        if (DatePickerOptions.RESET_ENABLED in options) {
            // The neutral button emits only on resetSubject, never on dateSelectedSubject.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(StringIds.online_term_clear)) { _, _ ->
                resetSubject.onNext(true)
            }
        }
        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The DatePicker's month is zero-based, like Calendar's, so it is passed on unchanged. For
        // example, 5 March 2030 arrives as (2030, 2, 5) and is emitted as that day's local
        // midnight, because startOfDay zeroes the current time of day that getInstance left in the
        // calendar.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        dateSelectedSubject.onNext(startOfDay(calendar).timeInMillis)
    }

    /** Shows the picker from any context inside an activity and hands the result to plain callbacks. */
    object Factory {

        fun showDatePicker(context: Context,
                           initialDate: Date,
                           onDateSelected: (DateWrapper) -> Unit,
                           onReset: () -> Unit,
                           minDate: Date? = null,
                           maxDate: Date? = null) {
            // When the context leads to no FragmentActivity, the picker is not shown and neither
            // callback ever runs.
            val activity = IntentLauncher.findActivity(context) as? FragmentActivity ?: return
            val fragment = newInstance(initialDate, EnumSet.of(DatePickerOptions.RESET_ENABLED), minDate, maxDate)
            // Subscribed before show, so no emission can come before the callbacks are in place;
            // the millis are wrapped by DateWrapper.fromMillis.
            fragment.dateSelectedEvents().subscribe { onDateSelected(DateWrapper.fromMillis(it)) }
            fragment.resetEvents().subscribe { onReset() }
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "DatePickerFragment"

        private const val ARG_DATE = "arg-date"
        private const val ARG_OPTIONS = "arg-options"
        private const val ARG_MIN_DATE = "arg-min-date"
        private const val ARG_MAX_DATE = "arg-max-date"

        val factory = Factory

        /**
         * Dates travel as epoch millis. A null date, minDate or maxDate leaves its key out, which
         * onCreateDialog treats as today, the default minimum and no maximum.
         */
        fun newInstance(date: Date?, options: EnumSet<DatePickerOptions>, minDate: Date? = null, maxDate: Date? = null) =
            DatePickerFragment().apply {
                arguments = Bundle().apply {
                    date?.let { putLong(ARG_DATE, it.time) }
                    putSerializable(ARG_OPTIONS, options)
                    minDate?.let { putLong(ARG_MIN_DATE, it.time) }
                    maxDate?.let { putLong(ARG_MAX_DATE, it.time) }
                }
            }

        fun showDatePicker(context: Context,
                           date: Date,
                           action: (DateWrapper) -> Unit,
                           cancelAction: () -> Unit,
                           minDate: Date? = null,
                           maxDate: Date? = null) =
            factory.showDatePicker(context, date, action, cancelAction, minDate, maxDate)

        /**
         * Changes the given calendar in place and returns it, so the original time of day does not
         * survive the call.
         */
        private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
