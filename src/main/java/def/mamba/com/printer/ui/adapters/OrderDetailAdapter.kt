/*
 * Renders the line items of one order, choosing one of three layouts for each: half-and-half
 * items, zero-quantity marked items and normal counted items. The adapter is a single object, so
 * its detail list is one shared state for every RecyclerView it is attached to. updateData is the
 * only way that list changes, through a DiffUtil pass against the previous list.
 */
package def.mamba.com.printer.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Detail
import def.mamba.com.printer.ui.adapters.callbacks.DetailsCallback
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visibleIf

object OrderDetailAdapter: RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    private var detailList: List<Detail> = emptyList()

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return detailList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rec_item_order_details, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        with(detailList[position]) {
            // Every branch sets the count, total, description colour and header state, since
            // recycled holders keep whatever the previous item left in them. For a half item the
            // row total reads 0.00 while the item's own price goes to the half-half total, and the
            // header's visibility is tied to that price being nonzero.
            val displayDesc = if (isYes(this.halfHalf)) { // half-and-half item
                holder.view.findViewById<TextView>(R.id.recIOrderDetailsCount).text = ""
                holder.view.findViewById<TextView>(R.id.recIOrderDetailsTotal).text = String.format("%.2f", 0f)
                holder.view.findViewById<TextView>(R.id.recIOrderDetailsDesc).setTextColor(Color.parseColor("#545454"))

                holder.view.findViewById<TextView>(R.id.recIHalfHalfTotal).text = String.format("%.2f", this.unitSell)
                holder.view.findViewById<LinearLayout>(R.id.viewHeader).visibleIf(this.unitSell != 0f)
                "1/2 ${this.description}"

            } else {
                // Quantity 0 with hasIdentifier 1 gives a line with a *** prefix and no count; an
                // empty string counts as 0 in both fields.
                if (toNumber(this.quantity) == 0 && toNumber(this.hasIdentifier) == 1) {
                    holder.view.findViewById<TextView>(R.id.recIOrderDetailsCount).text = ""
                    holder.view.findViewById<TextView>(R.id.recIOrderDetailsDesc).setTextColor(Color.parseColor("#545454"))
                    "***${this.description}"
                } else {
                    // For a normal line, quantity "2", description "Cola" and unitSell 3.5 show
                    // 2x, Cola and 3.50 in black.
                    holder.view.findViewById<TextView>(R.id.recIOrderDetailsCount).text = "${this.quantity}x"
                    holder.view.findViewById<TextView>(R.id.recIOrderDetailsDesc).setTextColor(Color.parseColor("#000000"))
                    this.description
                }.also {
                    holder.view.findViewById<TextView>(R.id.recIOrderDetailsTotal).text = String.format("%.2f", this.unitSell)
                    holder.view.findViewById<LinearLayout>(R.id.viewHeader).gone()
                }
            }
            holder.view.findViewById<TextView>(R.id.recIOrderDetailsDesc).text = displayDesc
        }
    }

    fun updateData(detailList: List<Detail>) {
        val modCallback = DetailsCallback(this.detailList, detailList)
        DiffUtil.calculateDiff(modCallback).apply {
            // The list is swapped before dispatchUpdatesTo so the item count and binds that the
            // dispatch triggers already read the new data, while the diff itself was computed
            // against the old list.
            this@OrderDetailAdapter.detailList = detailList
            dispatchUpdatesTo(this@OrderDetailAdapter)
        }
    }

    /**
     * An empty string maps to 0; any other non-integer text makes toInt throw
     * NumberFormatException.
     */
    private fun toNumber(value: String) = if (value == "") 0 else value.toInt()

    /**
     * Only an exact uppercase Y is true.
     */
    private fun isYes(value: String) = value == "Y"

}
