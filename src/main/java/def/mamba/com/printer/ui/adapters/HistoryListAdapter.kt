/*
 * Shows order history grouped by date: each row of the outer list stands for one entry of
 * orderDateList and holds a nested RecyclerView whose HistoryOrderAdapter gets only the orders
 * from orderList whose order date equals that row's date. The click listener is handed down
 * unchanged to every nested adapter, so a tap on any order reaches the same callback.
 */
package def.mamba.com.printer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.ui.views.MainViewModel

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The row count follows orderDateList, not orderList, so an order whose date matches no entry is
 * never shown, and a date repeated in the list shows its orders twice.
 */
class HistoryListAdapter(var orderList: List<Items>, var orderDateList: List<Date>, var onListItemClickListener: OnListItemClickListener) : RecyclerView.Adapter<HistoryListAdapter.ViewHolder>() {

    interface OnListItemClickListener {
        fun onListItemClicked()
    }

    lateinit var context: Context
    lateinit var model: MainViewModel

    override fun getItemCount(): Int {
        return orderDateList.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        /**
         * parent.context must be a FragmentActivity or this cast throws; the view model is fetched
         * in the activity's scope, so it is the same instance the activity's other users of
         * MainViewModel get.
         */
        model = ViewModelProviders.of(context as FragmentActivity).get(MainViewModel::class.java)
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_hist_item_order, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        setStandardView(orderDateList[position], holder)

    }

    private fun setStandardView(orderDate: Date, holder: ViewHolder) {

        SimpleDateFormat("dd MMMM yyyy").also {
            holder.view.findViewById<TextView>(R.id.txtDates).text = it.format(orderDate)
        }

        with(holder.view.findViewById<RecyclerView>(R.id.fraListRecOrders)) {
            // A new layout manager and nested adapter are built on every bind, so a recycled row
            // never keeps the previous date's orders.
            layoutManager = LinearLayoutManager(this@HistoryListAdapter.context)

            val adapter = HistoryOrderAdapter(arrayListOf<Items>().also {
                for(o : Items in orderList) {
                    // The match uses equals on the stored date, so only an identical value groups
                    // an order under this row.
                    if(o.order.orderDate == orderDate){ it.add(o) }
                }
            }, onListItemClickListener)

            holder.view.findViewById<RecyclerView>(R.id.fraListRecOrders).adapter = adapter
        }
    }

}
