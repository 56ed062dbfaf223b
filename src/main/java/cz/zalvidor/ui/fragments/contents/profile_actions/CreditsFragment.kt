/*
 * Shows the user's credit count and a list of credit history entries. After the layout is
 * inflated, onViewCreated configures the RecyclerView with the fragment's GroupAdapter and then
 * observes the view model's data. Each emission goes to setupData, which rewrites the title text
 * and replaces every row in the adapter. The list is set up before the observer is registered, so
 * the first data always reaches an adapter that is already attached.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.groupie.items.credits.CreditsHistoryItem
import cz.zalvidor.ui.view_models.contents.credits_feed.CreditsViewModel
import cz.zalvidor.ui.views.DividerDecoration
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.MessageFormatter
import kotlinx.android.synthetic.main.fragment_credits.*

class CreditsFragment : ABaseFragmentVM<CreditsViewModel>() {
    companion object {
        fun newInstance(): Fragment {
            return CreditsFragment()
        }

        val tag: String = CreditsFragment::class.java.simpleName
    }

    // Created once per fragment instance, so it outlives a destroyed view and is attached again to
    // each new RecyclerView by initCreditsHistory.
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private fun initCreditsHistory() {
        rvCreditsHistory.apply {
            // Draws a divider above the first row and below the last, in addition to the ones
            // between rows.
            addItemDecoration(DividerDecoration(context, drawTopDivider = true, drawLastDivider = true))
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = groupAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_credits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observer is registered so setupData never updates an adapter that is
        // not yet attached to the list.
        initCreditsHistory()

        //set actual data
        model.getData().observe(this, Observer(::setupData))
    }

    private fun setupData(data: CreditsViewModel.CreditsSetupData) {
        log("populate credits data")

        // The count is turned into text before formatting; for example, a count of 12 is passed as
        // "12" into the credits_title resource.
        txtCreditsState.text =
            MessageFormatter.format(requireContext(), R.string.credits_title, data.creditsCount.toString(), true)

        //update credit history
        if (data.creditsHistory.isEmpty()) {
            log("no credit history")
        }

        log("update credit history with size - ${data.creditsHistory.size}")
        // An empty history only logs and then still reaches this line, mapping to an empty list so
        // that update clears any rows shown before. Each entry becomes one CreditsHistoryItem, in
        // the same order.
        groupAdapter.update(data.creditsHistory.map { CreditsHistoryItem(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
