/*
 * Shows one selected order in detail and lets the user reprint its ticket, with the data coming
 * from a MainViewModel that is shared across the activity. Injection runs in onAttach. In
 * onActivityCreated the fragment injects again, fetches the view model, and observes four LiveData
 * values through the view lifecycle owner. Each selectedOrder emission runs updateUI, which fills
 * the labels and shows or hides layouts. It then passes the order's details to OrderDetailAdapter.
 * The reprint button reads viewModel, so it only works once onActivityCreated has set that field.
 */
package def.mamba.com.printer.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Detail
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.ui.adapters.OrderDetailAdapter
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.OrderPrinter
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fra_order.*

class OrderFragment : Fragment() {

    // When true, updateUI hides the estimated-time layout. It is public and never assigned in this
    // class, so it stays false unless set from outside.
    var fromHistory: Boolean = false

    @Inject
    lateinit var printer: OrderPrinter

    private lateinit var viewModel: MainViewModel
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fra_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Recycler View
        fraOrderRecDetails.layoutManager = LinearLayoutManager(activity)
        // OrderDetailAdapter is referenced as a single shared instance, not constructed here, and
        // updateUI pushes each order's details into it.
        fraOrderRecDetails.adapter = OrderDetailAdapter

        fraOrderBtnReprint.setOnClickListener {
            // Prints whatever order is currently selected; the !! throws if no order has been
            // emitted yet.
            printer.printTicket(viewModel.selectedOrder.value!!)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        configureDagger()
        configureViewModel()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so printer is set before the view is created or the
        // button can be clicked.
        AndroidSupportInjection.inject(this);
        super.onAttach(context)
        mContext = context
    }

    private fun configureDagger() {
        AndroidSupportInjection.inject(this)
    }

    // The ViewModel is scoped to the activity rather than this fragment, which is how an order
    // selected elsewhere in the same activity arrives here.
    private fun configureViewModel() {
        //Get a new or exiting ViewModel from the ViewModelProvider
        viewModel = ViewModelProviders.of(activity!!)[MainViewModel::class.java]
    }

    private fun setupObservers() {

        viewModel.selectedOrder.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })

        // These LiveData carry View visibility constants directly; a null value falls back to
        // GONE.
        viewModel.loadingOrder.observe(viewLifecycleOwner, Observer { display ->

            fraOrderProgressBar.visibility = display ?: View.GONE
        })

        viewModel.loadingOrderAlt.observe(viewLifecycleOwner, Observer { display ->
            fraOrderLayout.visibility = display ?: View.GONE
        })

        viewModel.welcomeText.observe(viewLifecycleOwner, Observer { display ->
            fraOrderWelcome.visibility = display ?: View.GONE
        })
    }

    private fun updateUI(it: Items?) {

        val notes = it?.order?.orderNotes

        // Times are stored as text in the view model's standard format, so each one is parsed and
        // then re-formatted for display.
        val date = viewModel.dateOnlyFormat.format(it?.order?.orderDate?.time)
        val receivedTime =
            viewModel.displayTimeFormat.format(viewModel.standardTimeFormat.parse(it?.order?.inTime))

        val estReadyTime =
            viewModel.displayTimeFormat.format(viewModel.standardTimeFormat.parse(it?.order?.pickupTime))

        var total = it?.order?.orderTotal

        fraOrderDate.text = " $date | $receivedTime"
        fraOrderValID.text = "Order No.: ${it?.recId}"
        fraOrderESTTimeVal.text = estReadyTime

        if (fromHistory) {
            fraESTLayout.gone()
        } else fraESTLayout.visible()

        val orderType = it?.order?.orderType

        displayOrderType(orderType)

        // With a service fee the shown total includes it
        if (displayServiceFee(it!!.order.serviceFee, total)) {
            // Example: with a total of 20.00 and a fee of 1.50, the subtotal row shows 20.00,
            // because it was rendered before this addition, and the total shows 21.50.
            total = it.order.orderTotal + it.order.serviceFee
        }

        // Only the exact value "Y" counts as paid; any other value, including null, shows Unpaid
        // in red.
        if (it?.order?.paid == "Y") {

            fraOrderUnpaid.text = "Paid"
            fraOrderUnpaid.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorLSGreen
                )
            )

        } else {

            fraOrderUnpaid.text = "Unpaid"
            fraOrderUnpaid.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorLSRed
                )
            )
        }

        fraOrderValTotal.text = String.format("%.2f", (total))

        fraOrderCustName.text = it?.customer?.customerName
        fraOrderCustPhone.text = it?.customer?.customerPhone

        // The address line is shown only for delivery orders, code "D".
        if (it?.order?.orderType == "D") {
            fraOrderCustAddress.visible()
            fraOrderCustAddress.text =
                it?.address?.streetNumber + " " + it?.address?.streetName + ", " + it?.address?.suburb
        } else {
            fraOrderCustAddress.gone()
        }

        // A note made only of whitespace, or a null note, hides the bottom layout; otherwise the
        // note is rendered as HTML.
        if (notes?.trim()?.isEmpty() == false) {

            fraBottomLayout.visible()
            fraOrderNote.text = Html.fromHtml(it.order?.orderNotes ?: "")

        } else fraBottomLayout.gone()

        // A missing details list clears the adapter with an empty list.
        OrderDetailAdapter.updateData(it?.details ?: listOf<Detail>())

    }

    // A null or unrecognised code falls back to the Pickup labels. Because this runs after the
    // fromHistory check, "T" hides the estimated-time layout even when that check made it visible.
    private fun displayOrderType(orderType: String?) {

        if (orderType != null) {

            when (orderType) {

                "T" -> {
                    fraOrderTypeVal.text = "Table"
                    fraESTLayout.gone()
                }

                "P" -> {
                    fraOrderTypeVal.text = "Pickup"
                    fraOrderTagESTTime.text = "Estimated time of ".plus(" pickup: ")
                }

                "D" -> {
                    fraOrderTypeVal.text = "Delivery"
                    fraOrderTagESTTime.text = "Estimated time of ".plus(" delivery: ")
                }

                else -> {
                    fraOrderTypeVal.text = "Pickup"
                    fraOrderTagESTTime.text = "Estimated time of ".plus(" pickup: ")
                }
            }

        } else {

            fraOrderTypeVal.text = "Pickup"
            fraOrderTagESTTime.text = "Estimated time of ".plus(" pickup: ")
        }
    }

    // Shows the fee and subtotal rows only for a positive fee and returns whether the caller
    // should add the fee to the total; subTotal is the total before the fee.
    private fun displayServiceFee(serviceFee: Float, subTotal: Float? = 0F): Boolean {

        return if (serviceFee > 0) {

            fraServiceFeeLayout.visible()
            fraSubTotalLayout.visible()
            // The escaped \$ prints a literal dollar sign instead of starting a string template.
            fraServiceFee.text = String.format("\$%.2f", serviceFee)
            fraSubTotal.text = String.format("\$%.2f", subTotal)
            true

        } else {

            fraServiceFeeLayout.gone()
            fraSubTotalLayout.gone()
            false
        }

    }
}
