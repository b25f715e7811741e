/*
 * Shows stored orders grouped under their distinct dates, narrowed by sort, date-range, search and
 * order-type settings held in the shared TempDataMgr. getData posts every order from the
 * repository into the activity-scoped MainViewModel, and the orders observer copies them into
 * TempDataMgr.orderList. filterDate then builds the date headers, and filteredOrders narrows
 * sortedOrder into filteredOrderByQuery. Each TempDataMgr LiveData reruns part of this pipeline
 * and calls updateUI, which creates the adapter once and afterwards swaps its lists in place.
 * Tapping a row replaces this list with an OrderFragment on the back stack.
 */
package def.mamba.com.printer.ui.fragments

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.activities.HistoryActivity
import def.mamba.com.printer.ui.adapters.HistoryListAdapter
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.TempDataMgr
import kotlinx.android.synthetic.main.fra_order_list.view.*
import java.util.Date
import javax.inject.Inject

class HistoryFragment : Fragment(), HistoryListAdapter.OnListItemClickListener {

    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var repo: OrderRepository

    lateinit var viewModel: MainViewModel

    var adapter: HistoryListAdapter? = null
    /**
     * Scratch list that filterDate clears and refills on every call; the adapter gets the sorted
     * copy in sortedOrderDate.
     */
    var orderDateList = mutableListOf<Date>()
    var sortedOrderDate = emptyList<Date>()
    var filteredOrderByQuery = emptyList<Items>()
    /**
     * Base list for all filtering: the orders observer only seeds it while it is empty, so later
     * emissions do not overwrite a sort chosen through the sort counters.
     */
    var sortedOrder = emptyList<Items>()

    var searchString: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fra_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().fraListRecOrders.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter is usually still null here; updateUI creates it and attaches it to the list
        // on the first refresh.
        requireView().fraListRecOrders.adapter = adapter
        requireView().fraListRecOrders.setItemViewCacheSize(100)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDagger()
        // The view model must be set before getData and setupObservers, since both use it.
        configureViewModel()
        getData()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun configureDagger() {
        AndroidSupportInjection.inject(this)
    }

    private fun configureViewModel() {
        // Scoped to the activity, so the host activity and its other fragments share this same
        // MainViewModel instance.
        viewModel = ViewModelProviders.of(activity!!)[MainViewModel::class.java]
    }

    private fun setupObservers() {
        viewModel.orders.observe(viewLifecycleOwner, {
            TempDataMgr.orderList = it!!
            // Re-reads the shared search text so that reloaded orders keep the current query.
            if (TempDataMgr._searchOrder.value != null) searchString =
                TempDataMgr._searchOrder.value!!

            if (sortedOrder.isEmpty()) sortedOrder = it
            if (filteredOrderByQuery.isEmpty()) filteredOrderByQuery = it

            filterDate()
            filteredOrders()
            updateUI(filteredOrderByQuery, sortedOrderDate)
        })

        TempDataMgr._filterOrderCounter.observe(viewLifecycleOwner, { _ ->
            if (!TempDataMgr.filterOrderStatus.isNullOrEmpty()) TempDataMgr._searchOrder.postValue("")
            // The search text is cleared with postValue, which is delivered later, so this pass
            // still filters with the old searchString.
            filteredOrders()
            updateUI(filteredOrderByQuery, sortedOrderDate)
        })

        TempDataMgr._startDate.observe(viewLifecycleOwner, { _ ->
            filterDate()
            updateUI(filteredOrderByQuery, sortedOrderDate)
        })

        TempDataMgr._endDate.observe(viewLifecycleOwner, { _ ->
            filterDate()
            updateUI(filteredOrderByQuery, sortedOrderDate)
        })

        // Counter parity picks the direction: an odd value such as 1 sorts customer names A to Z
        // ignoring case, and an even value such as 2 sorts them Z to A. Zero leaves the order
        // unchanged.
        TempDataMgr._sortNameCounter.observe(viewLifecycleOwner, {
            if (it == null || it != 0) {
                sortedOrder = if (it!! % 2 == 0) {
                    TempDataMgr.orderList.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { order -> order.customer.customerName })
                } else {
                    TempDataMgr.orderList.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { order -> order.customer.customerName })
                }
                filteredOrders()
                updateUI(filteredOrderByQuery, sortedOrderDate)
            }
        })

        // Same parity rule for order inTime: odd values sort oldest first and even values sort
        // newest first. Either way it re-sorts the full orderList, not the filtered list.
        TempDataMgr._sortTimeCounter.observe(viewLifecycleOwner, {

            if (it == null || it != 0) {
                sortedOrder = if (it!! % 2 == 0) {
                    TempDataMgr.orderList.sortedByDescending { item -> item.order.inTime }
                } else {
                    TempDataMgr.orderList.sortedBy { item -> item.order.inTime }
                }
                filteredOrders()
                if (it != null) {
                    if (it != 0) {
                        updateUI(filteredOrderByQuery, sortedOrderDate)
                    }
                } else {
                    updateUI(filteredOrderByQuery, sortedOrderDate)
                }
            }
        })

        TempDataMgr._searchOrder.observe(viewLifecycleOwner, {
            searchString = it
            filteredOrders()
            // With a type filter active, the UI is not refreshed here; the filter-counter observer
            // refreshes it instead.
            if (TempDataMgr.filterOrderStatus.isNullOrEmpty()) updateUI(
                filteredOrderByQuery,
                sortedOrderDate
            )
        })

        viewModel.loadingList.observe(viewLifecycleOwner, {
            // A null value hides the progress bar.
            requireView().fraListProgressBar.visibility = it ?: View.GONE
        })
    }

    private fun filteredOrders() {
        // Search text takes priority over the type filter. The match is a case-insensitive
        // substring of the customer name, so "ann" matches "Joanna".
        filteredOrderByQuery = if (searchString.isNotEmpty()) {
            sortedOrder.filter { it.customer.customerName.contains(searchString, true) }
        } else if (TempDataMgr.filterOrderStatus.isNullOrEmpty()) {
            sortedOrder
        } else {
            filterOrderType()
        }
    }

    private fun filterOrderType(): List<Items> {
        return if (TempDataMgr.filterOrderStatus.isNullOrEmpty()) {
            sortedOrder
        } else {
            sortedOrder.filter { TempDataMgr.filterOrderStatus.contains(it.order.orderType) }
        }
    }

    private fun filterDate() {
        orderDateList.clear()
        TempDataMgr.orderList.forEach {
            val date = it.order.orderDate
            var returnVal = false
            // Both bounds are inclusive, and the range is applied only when start and end are both
            // set; otherwise every distinct date is kept. Dates are deduplicated by equals, so two
            // orders count as one date only when their timestamps are exactly equal.
            if (TempDataMgr._startDate.value != null && TempDataMgr._endDate.value != null) {
                returnVal =
                    !date.before(TempDataMgr._startDate.value) && !date.after(TempDataMgr._endDate.value)
                if (!orderDateList.contains(date)) {
                    Log.d("filterDate", returnVal.toString())
                    if (returnVal) orderDateList.add(it.order.orderDate)
                }
            } else {
                if (!orderDateList.contains(date)) orderDateList.add(date)
            }
        }
        // Newest date first.
        sortedOrderDate = orderDateList.sortedDescending()
    }

    private fun updateUI(orders: List<Items>, orderDate: List<Date>) {
        requireView().fraListRecOrders.scrollToPosition(0)
        fun updateAdapter() =
            adapter?.apply {
                orderList = orders
                orderDateList = orderDate
            }?.notifyDataSetChanged()

        // The first call builds the adapter. Later calls replace its lists and call
        // notifyDataSetChanged, so the RecyclerView keeps the same adapter instance.
        if (adapter == null) {
            adapter = HistoryListAdapter(orders, orderDate, this)
            requireView().fraListRecOrders.adapter = adapter
        } else updateAdapter()
    }


    private fun getData() {
        // The repository is read off the main thread, and postValue hands the result to the orders
        // observer on the main thread.
        AsyncTask.execute {
            viewModel.setListLoadingState(true)
            viewModel.orders.postValue(repo.allOrders)
            viewModel.setListLoadingState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reruns the whole pipeline so the list reflects any settings changed while the fragment
        // was not resumed.
        filterDate()
        filteredOrders()
        updateUI(filteredOrderByQuery, sortedOrderDate)
    }

    override fun onListItemClicked() {
        (activity as HistoryActivity).changeHeader(true)
        val fragment = OrderFragment()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // The flag is set before commit, so OrderFragment already has it when it is created.
            fragment.fromHistory = true
            replace(R.id.actMainHoldOrderList, fragment, null)
            addToBackStack(null)
            commit()

        }
    }
}
