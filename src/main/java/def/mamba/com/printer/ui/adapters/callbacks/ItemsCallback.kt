/*
 * Tells DiffUtil how two lists of Items differ, so an adapter updates only the changed rows.
 */
package def.mamba.com.printer.ui.adapters.callbacks

import androidx.recyclerview.widget.DiffUtil

import def.mamba.com.printer.model.objects.Items

class ItemsCallback(private val old: List<Items>, val new: List<Items>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize()  = old.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]

    /**
     * Matching recId marks the same item; if equals then differs, the row is updated in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].recId == new[newItemPosition].recId
}
