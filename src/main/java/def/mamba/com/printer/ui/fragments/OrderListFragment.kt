/*
 * Shows today's orders in a list fed by an activity-scoped view model, and keeps reloading them
 * from two stored URLs while the store is open. Loads run on AsyncTask threads and post into
 * viewModel.orders. The orders observer filters to today's date and passes the result to the
 * adapter. TempDataMgr.isStoreClose picks the mode: true stops polling and shows the closed panel,
 * while any other value starts polling. Dagger must fill pref and repo, and onActivityCreated must
 * set viewModel, before any load runs, since loadOrders uses both.
 */
package def.mamba.com.printer.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.activities.GoogleMapsActivity
import def.mamba.com.printer.ui.activities.MainActivity
import def.mamba.com.printer.ui.adapters.OrderListAdapter
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.OrderPrinter
import def.mamba.com.printer.utils.TempDataMgr
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class OrderListFragment : Fragment(), OrderListAdapter.OnCustomerAddressClickListener
{
    @Inject
    lateinit var pref: AppPreferences
    private var printer: OrderPrinter? = null
    private var printerApp: PrinterApp? = null
    @Inject
    lateinit var repo: OrderRepository

    lateinit var viewModel: MainViewModel
    // Created with the fragment, so it is bound to the looper of the constructing thread; posts
    // made from background threads still run pollRunnable there.
    var pollHandler: Handler = Handler()

    companion object
    {
        // Intent extra key under which the delivery address text is handed to GoogleMapsActivity.
        val BDL_ADDLOCATION = "BDL_ADDLOCATION"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fra_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs pref, which is injected in onAttach; the !! throws if the fragment has no context.
        printer = context?.let { OrderPrinter(pref, it) }!!
        printerApp = PrinterApp()

        requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).layoutManager = LinearLayoutManager(activity)
        // adapter is a property set at construction, so it already exists here even though it is
        // declared further down.
        requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).setItemViewCacheSize(100)

        requireView().findViewById<MaterialButton>(R.id.btnRefreshFeed).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View?)
            {
                // Only an explicit false counts as open. When closed, this button reads "see
                // feed", and pressing it runs one fetch through pollOrders; the delayed
                // pollRunnable then stops at once because the store is still closed.
                if (TempDataMgr.isStoreClose.value == false)
                {
                    AsyncTask.execute {
                        loadOrders(pref.rS(SettingsConstants.APP_BASE_URL))
                        loadOrders(pref.rS(SettingsConstants.APP_VIRTUAL_URL))
                    }
                } else {
                    hideEmptyFeed()
                    pollOrders()
                }
            }

        })

    }

    // Order matters: viewModel must exist before setupObservers reads it, and viewLifecycleOwner
    // is valid because onViewCreated has already run.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDagger()
        configureViewModel()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        // Injects before super so the injected fields are set before any later lifecycle step uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts of pollRunnable; a run that is already executing is stopped by its
        // own activity == null check.
        pollHandler.removeCallbacks(pollRunnable)
    }

    private val adapter = OrderListAdapter(this)

    private fun configureDagger()
    {
        AndroidSupportInjection.inject(this)
    }

    fun configureViewModel()
    {
        // Scoped to the activity, so the same MainViewModel instance is shared with anything else
        // using that activity; throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity ?: throw NullPointerException()).get(MainViewModel::class.java)
    }

    private fun setupObservers()
    {
        viewModel.orders.observe(viewLifecycleOwner, Observer<List<Items>?>
        {
            // Compares formatted day strings, so two timestamps on the same day in the default
            // time zone match whatever their time of day.
            val format = SimpleDateFormat("dd/M/yyyy")

            // only today's orders are listed
            updateUI(it?.filter { format.format(it.order.orderDate) == format.format(Date()) })
        })

        viewModel.loadingList.observe(viewLifecycleOwner, Observer<Int>
        {
            // The value is used directly as a View visibility constant; null hides the bar.
            requireView().findViewById<ProgressBar>(R.id.fraListProgressBar).visibility = it ?: View.GONE
        })

        TempDataMgr.isStoreClose.observe(viewLifecycleOwner, Observer {
            // A null value goes to the else branch as well, so polling also starts before the
            // store state is known.
            if (it == true)
            {
                pollHandler.removeCallbacks(pollRunnable)
                showEmptyFeed()
                requireView().findViewById<ImageView>(R.id.imgFeedStatus).setImageResource(R.drawable.closed_illustration)
                requireView().findViewById<TextView>(R.id.txt1).setText(R.string.feed_closed_store)
                requireView().findViewById<TextView>(R.id.txt2).setText(R.string.feed_closed_store_content)
                requireView().findViewById<MaterialButton>(R.id.btnRefreshFeed).setText(R.string.app_common_see_feed)

            } else {
                pollOrders()
                requireView().findViewById<ImageView>(R.id.imgFeedStatus).setImageResource(R.drawable.empty_illustration)
                requireView().findViewById<TextView>(R.id.txt1).setText(R.string.feed_no_orders)
                requireView().findViewById<TextView>(R.id.txt2).setText(R.string.feed_no_orders_content)
                requireView().findViewById<MaterialButton>(R.id.btnRefreshFeed).setText(R.string.app_common_refresh)
            }
        })
    }

    fun updateUI(orders: List<Items>?)
    {
        // Scrolls to the top only when the list grows: with 3 rows shown and 4 orders arriving,
        // position 0 is shown; with equal or fewer orders the scroll stays put.
        if ((orders?.size ?: 0) > adapter.itemCount)
        {
            requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).scrollToPosition(0)
        }
        loading(orders)
    }

    private fun loading(orders: List<Items>?)
    {
        adapter.updateData(orders ?: listOf())
        hideEmptyFeed()
        // A null list leaves the list view shown with no rows; only a non-null empty list brings
        // up the empty panel.
        if (orders != null && orders.isEmpty())
        {
            // feed is empty
            showEmptyFeed()
        }

    }

    // Runs on background threads; postValue hands the result to the main thread, where the orders
    // observer picks it up.
    fun loadOrders(url: String)
    {
        viewModel.setListLoadingState(true)
        val orders = repo.getOrders(url)
        viewModel.orders.postValue(orders)
        viewModel.setListLoadingState(false)
    }

    override fun onCustomerAddressClicked(order: Items) {
        val address = order.address

        // Only orders of type "D" open the map; every other type is ignored. The address is joined
        // as "number, street, suburb".
        if (order.order.orderType == "D")
        {
            with(Intent(activity, GoogleMapsActivity::class.java))
            {
                putExtra(BDL_ADDLOCATION, address.streetNumber + ", " + address.streetName + ", " + address.suburb)
                startActivity(this)
            }
        }

    }

    override fun onOrderClicked()
    {
        (activity as MainActivity).changeNavIcon(true)
        hideEmptyFeed()
        val fragment = OrderFragment()
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        fragment.fromHistory = false
        // Swaps the list container for the order screen, and the back-stack entry lets Back return
        // to this list.
        transaction?.replace(R.id.actMainHoldOrderList, fragment)
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    private fun showEmptyFeed()
    {
        requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).gone()
        requireView().findViewById<LinearLayout>(R.id.layoutEmptyFeed).visible()
    }

    private fun hideEmptyFeed()
    {
        requireView().findViewById<RecyclerView>(R.id.fraListRecOrders).visible()
        requireView().findViewById<LinearLayout>(R.id.layoutEmptyFeed).gone()
    }

    private fun pollOrders()
    {
        // The first round runs on the next main-loop pass without checking store state;
        // pollRunnable takes over ten seconds after its loads finish.
        Handler().post(object : Runnable
        {
            override fun run() {
                AsyncTask.execute {
                    loadOrders(pref.rS(SettingsConstants.APP_BASE_URL))
                    loadOrders(pref.rS(SettingsConstants.APP_VIRTUAL_URL))
                    pollHandler.postDelayed(pollRunnable, 10000)
                }
            }
        })
    }

    // Lazy, so every post and removeCallbacks uses the same instance; removal matches by identity.
    val pollRunnable: Runnable by lazy { object : Runnable {

        override fun run() {
            // a poll handed on before the store closed or the screen went ends the polling here
            if (TempDataMgr.isStoreClose.value != false || activity == null) return
            // The next run is scheduled only after both loads return, so the interval counts from
            // the end of loading rather than from its start.
            AsyncTask.execute(object : Runnable
            {
                override fun run() {
                    loadOrders(pref.rS(SettingsConstants.APP_BASE_URL))
                    loadOrders(pref.rS(SettingsConstants.APP_VIRTUAL_URL))
                    // refresh rate is stored in seconds; falls back to 10 s
                    pollHandler.postDelayed(pollRunnable, try { pref.rS("app_refresh_rate").toLong() * 1000 } catch (ex: Exception) { 10000 })
                }
            })
        }
    } }
}
