/*
 * Binds one day's orders into rows showing time, customer name, total, an order-type icon and a
 * paid or unpaid label, and turns a tap on a row into a selection in the activity-scoped
 * MainViewModel. Binding runs through setStandardView for the display and setListener for the
 * click. Both read context and model, which onCreateViewHolder fills, so they are only set once a
 * holder has been created. On a single-pane layout the tap is also passed to the listener owned by
 * the outer date list.
 */
package def.mamba.com.printer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.ui.views.MainViewModel

class HistoryOrderAdapter(var orders: List<Items>, var onOrderItemClickListener: HistoryListAdapter.OnListItemClickListener) : RecyclerView.Adapter<HistoryOrderAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var model: MainViewModel

    override fun getItemCount() : Int {
        return orders.size
    }

    class ViewHolder(val view : View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        model = ViewModelProviders.of(context as FragmentActivity).get(MainViewModel::class.java)

        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.rec_hist_item_order, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(orders[position]) {
            setStandardView(this, holder)
            setListener(holder, this)
        }
    }

    private fun setStandardView(order: Items, holder: ViewHolder) {
        // inTime is a string: it is parsed with the model's standard format and printed again with
        // its display format, so the text shown depends on both formats the model holds.
        val timeStd = model.standardTimeFormat.parse(order.order.inTime)
        val formattedTime = model.displayTimeFormat.format(timeStd)
        val formattedTotal = "%.2f".format(order.order.orderTotal)

        holder.view.findViewById<TextView>(R.id.recIHistoryOrderCName).text = "$formattedTime; " + order.customer.customerName
        // The first dollar sign is a literal and the second starts the template, so a total of
        // 12.5 shows as $12.50.
        holder.view.findViewById<TextView>(R.id.recIHistoryOrderTotal).text = "$$formattedTotal"

        holder.view.findViewById<ImageView>(R.id.recIHistoryOrderType).also {
            // Any unknown order type falls back to the pickup icon, the same as P.
            it.setImageDrawable(when (order.order.orderType) {
                "D" -> { context.getDrawable(R.drawable.ic_history_delivery) }
                "P" -> { context.getDrawable(R.drawable.ic_history_pickup) }
                "T" -> { context.getDrawable(R.drawable.ic_history_table) }
                else -> { context.getDrawable(R.drawable.ic_history_pickup) }
            })
        }
        // Any value other than exactly N, including an empty string, counts as paid.
        if (order.order.paid != "N") {
            holder.view.findViewById<TextView>(R.id.recIHistoryOrderPaymentStatus).text = "Paid"
            holder.view.findViewById<TextView>(R.id.recIHistoryOrderPaymentStatus).setTextColor(ContextCompat.getColor(context, R.color.colorLSGreen))
        } else {
            holder.view.findViewById<TextView>(R.id.recIHistoryOrderPaymentStatus).text = "Unpaid"
            holder.view.findViewById<TextView>(R.id.recIHistoryOrderPaymentStatus).setTextColor(ContextCompat.getColor(context, R.color.colorLSRed))
        }
    }

    private fun setListener(holder: ViewHolder, order: Items) {
        holder.view.setOnClickListener {
            // The loading flag is raised and lowered directly around the selection update, with
            // nothing else running between them in this handler.
            model.setOrderLoadingState(true)
            model.selectedOrder.value = order
            model.setOrderLoadingState(false)
            // When PrinterApp.mDualPane is true only the view model changes; otherwise the outer
            // listener is also called.
            if(!PrinterApp.mDualPane){
                onOrderItemClickListener.onListItemClicked()
            }
        }
    }

}
