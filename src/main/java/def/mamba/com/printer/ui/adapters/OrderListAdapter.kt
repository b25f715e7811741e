/*
 * Shows orders in a RecyclerView, one row per Items, filling in the address, customer name, pickup
 * time, order-type icon and paid status. onCreateViewHolder captures the context and the
 * MainViewModel shared with the activity, and binding relies on both, so a row must be created
 * before it is bound. Tapping a row publishes that order through the view model's selectedOrder
 * and, when not in dual pane, asks the listener to open details; tapping the address goes straight
 * to the listener. updateData swaps in new lists by diffing them against the current one.
 */
package def.mamba.com.printer.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.ui.adapters.callbacks.ItemsCallback
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.extensions.visibleIf

class OrderListAdapter(var onCustomerAddressClickListener: OnCustomerAddressClickListener) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    lateinit var context: Context
    var orderList = listOf<Items>()
    lateinit var model: MainViewModel

    override fun getItemCount() = orderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is cast to FragmentActivity, so the list must be hosted in one for
        // the view model lookup to succeed.
        context = parent.context
        // View model shared with the hosting activity
        model = ViewModelProviders.of(context as FragmentActivity).get(MainViewModel::class.java)

        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.rec_item_order, parent, false)
        )

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // position indexes orderList, so the list must match what the adapter last reported
        // through updateData.
        val order = orderList[position]
        setStandardView(order, viewHolder)
        setListener(viewHolder, order)
    }

    @SuppressLint("SetTextI18n")
    private fun setStandardView(
        order: Items,
        viewHolder: ViewHolder
    ) {

        // The listener is set again on every bind so that a recycled holder reports its current
        // order, not the one it showed before.
        viewHolder
            .view
            .findViewById<TextView>(R.id.recIOrderCAddress)
            .setOnClickListener {
                onCustomerAddressClickListener.onCustomerAddressClicked(order)
            }

        // The address row is shown only for orderType "D".
        viewHolder.view.findViewById<TextView>(R.id.recIOrderCAddress)
            .visibleIf(order.order.orderType == "D")

        viewHolder.view
            .findViewById<TextView>(R.id.recIOrderCAddress).text = String.format(
            "%s, %s, %s",
            order.address.streetNumber,
            order.address.streetName,
            order.address.suburb
        )

        viewHolder.view.findViewById<TextView>(R.id.recIOrderCName).text =
            order.customer.customerName

        // pickupTime is parsed with the view model's standard format and then re-rendered with its
        // display format, so the incoming string must match the standard pattern.
        val pickupTime = model.displayTimeFormat.format(
            model.standardTimeFormat.parse(
                order.order.pickupTime
            )
        )
        // "T", "P" and "D" get their own labels, and any other code falls back to the pickup
        // wording; the icon below follows the same mapping.
        viewHolder.view.findViewById<TextView>(R.id.recIOrderTime).text =
            when (order.order.orderType) {
                "T" -> "Table Service Time: $pickupTime"
                "P" -> "Pickup Time: $pickupTime"
                "D" -> "Delivery Time: $pickupTime"
                else -> "Pickup Time: $pickupTime"
            }

        viewHolder.view.findViewById<ImageView>(R.id.recIOrderType).setImageDrawable(
            when (order.order.orderType) {
                "T" -> context.getDrawable(R.drawable.ic_food)
                "P" -> context.getDrawable(R.drawable.ic_pickup)
                "D" -> context.getDrawable(R.drawable.ic_delivery)
                else -> context.getDrawable(R.drawable.ic_pickup)
            }
        )


        // Only the exact value "N" counts as unpaid, so "Y" shows PAID and "N" shows UNPAID. Both
        // branches set the background, text and colour so that a recycled row never keeps the
        // previous order's status.
        if (order.order.paid != "N") {
            viewHolder.view.findViewById<ConstraintLayout>(R.id.constraintPaymentStatus)
                .background = context.getDrawable(R.drawable.rounded_border_paid)

            viewHolder.view.findViewById<TextView>(R.id.recIOrderPaymentStatus)
                .text = "PAID"

            viewHolder.view.findViewById<TextView>(R.id.recIOrderPaymentStatus).setTextColor(
                ContextCompat.getColor(context, R.color.colorLSGreen)
            )
        } else {
            viewHolder.view.findViewById<ConstraintLayout>(R.id.constraintPaymentStatus)
                .background = context.getDrawable(R.drawable.rounded_border_unpaid)
            viewHolder.view.findViewById<TextView>(R.id.recIOrderPaymentStatus)
                .text = "UNPAID"
            viewHolder.view.findViewById<TextView>(R.id.recIOrderPaymentStatus).setTextColor(
                ContextCompat.getColor(context, R.color.colorLSRed)
            )
        }

    }

    private fun setListener(viewHolder: ViewHolder, order: Items) {
        viewHolder.view.setOnClickListener {
            // The loading flag is raised and cleared around the selection within the same click.
            model.setOrderLoadingState(true)
            model.selectedOrder.value = order
            model.setOrderLoadingState(false)

            // If not dual pane ... open order details
            if (!PrinterApp.mDualPane) {
                onCustomerAddressClickListener.onOrderClicked()
            }
        }
    }

    fun updateData(orderList: List<Items>) {
        // The diff compares the old list with the new one, so it must be computed before the field
        // is replaced. The updates are dispatched afterwards so that the rebinds read the new
        // list.
        val diffUtil =
            DiffUtil.calculateDiff(ItemsCallback(this.orderList, orderList))
        this.orderList = orderList
        diffUtil.dispatchUpdatesTo(this)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the host to react to address taps and to open order details.
     */
    interface OnCustomerAddressClickListener {
        fun onCustomerAddressClicked(order: Items)
        /** Called when an order row is clicked in single pane mode */
        fun onOrderClicked()
    }
}
