/*
 * Turns filter validation exceptions into user feedback: the exception's message is shown in a
 * one-button dialog and, for the known kinds, the named filter in the adapter's list is corrected
 * and its row refreshed. handleFilterError is the entry point and reports whether it handled the
 * throwable. Filters are located by name, including inside composite filters. The refreshed row is
 * the top-level item that holds the match, so a nested filter refreshes its composite parent.
 */
package app.filter

import android.content.Context
import app.filter.mapping.FeedFilterAdapter
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.BooleanFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.exceptions.filters.IntegerMaximumOverflowException
import cz.zalvidor.exceptions.filters.RequiredActiveException
import cz.zalvidor.exceptions.filters.RequiredInactiveException
import cz.zalvidor.exceptions.filters.UnknownFilterErrorException
import cz.zalvidor.utils.debug.logError

/**
 * Returns true once a dialog has been shown; for any other throwable it shows nothing and returns
 * false, leaving the caller to handle it.
 */
fun handleFilterError(context: Context, adapter: FeedFilterAdapter, throwable: Throwable): Boolean {
    return when (throwable) {
        is IntegerMaximumOverflowException -> {
            handleIntegerMaximumOverflow(context, adapter, throwable)
            true
        }
        is RequiredActiveException -> {
            handleRequiredActive(context, adapter, throwable)
            true
        }
        is RequiredInactiveException -> {
            handleRequiredInactive(context, adapter, throwable)
            true
        }
        is UnknownFilterErrorException -> {
            showUnknownFilterError(context, throwable)
            true
        }
        else -> {
            false
        }
    }
}

private fun handleIntegerMaximumOverflow(context: Context, filterAdapter: FeedFilterAdapter, data: IntegerMaximumOverflowException) {
    // The exception must carry a message, since !! throws otherwise; the dialog is shown before
    // the filter is corrected.
    showErrorDialog(context, data.message!!)
    val filter = filterAdapter.filters.findFilterByName(data.filter)
    val itemIndex = filterAdapter.filters.indexOfFilter(data.filter)

    if (filter != null) {
        // A found filter of any other class is only logged and left unchanged.
        if (filter is RangeFilterDataItem) {
            // Keeps the current minimum and clamps the upper bound to the allowed maximum, e.g.
            // minimum 0 and max 100 selects 0..100.
            filter.selectRange(filter.minimum, data.max)
            // Without an index the filter is still changed but its row is not redrawn.
            if (itemIndex != null) {
                filterAdapter.notifyItemChanged(itemIndex)
            }
        } else {
            "FilterErrorsUtils".logError("filter not found ${filter.name}")
        }
    }
}

private fun handleRequiredInactive(context: Context, filterAdapter: FeedFilterAdapter, data: RequiredInactiveException) {
    showErrorDialog(context, data.message!!)
    val filter = filterAdapter.filters.findFilterByName(data.filter)
    val itemIndex = filterAdapter.filters.indexOfFilter(data.filter)

    if (filter != null) {
        if (filter is BooleanFilterDataItem) {
            // Unchecks the boolean filter that must be inactive, then refreshes the row that
            // contains it.
            filter.checked = false
            if (itemIndex != null) {
                filterAdapter.notifyItemChanged(itemIndex)
            }
        } else {
            "FilterErrorsUtils".logError("filter not found ${filter.name}")
        }
    }
}

private fun handleRequiredActive(context: Context, filterAdapter: FeedFilterAdapter, data: RequiredActiveException) {
    showErrorDialog(context, data.message!!)
    val filter = filterAdapter.filters.findFilterByName(data.filter)
    val itemIndex = filterAdapter.filters.indexOfFilter(data.filter)

    if (filter != null) {
        if (filter is BooleanFilterDataItem) {
            // Checks the boolean filter that must be active, mirroring handleRequiredInactive.
            filter.checked = true
            if (itemIndex != null) {
                filterAdapter.notifyItemChanged(itemIndex)
            }
        } else {
            "FilterErrorsUtils".logError("filter not found ${filter.name}")
        }
    }
}

fun showUnknownFilterError(context: Context, data: UnknownFilterErrorException) {
    showErrorDialog(context, data.message!!)
}

fun showErrorDialog(context: Context, message: String) {
    // The OK button has no callback, so it only closes the dialog.
    val dialog = MaterialDialog(context)
    dialog.message(text = message)
    dialog.positiveButton(android.R.string.ok)
    dialog.show()
}

/**
 * Returns the top-level position of the item named name, or of the composite whose nested filters
 * contain it at any depth; a null list gives null.
 */
private fun List<ABaseFilterDataItem>?.indexOfFilter(name: String): Int? {
    this.orEmpty().forEachIndexed { index, filter ->
        if (filter.name == name) {
            return index
        }

        // The cast relies on each COMPOSITE-typed item being a CompositeFilterDataItem; any other
        // class would throw ClassCastException.
        if (filter.isCompositeFilter()) {
            if ((filter as CompositeFilterDataItem).filters.findFilterByName(name) != null) {
                return index
            }
        }
    }

    return null
}
