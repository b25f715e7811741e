/*
 * Tells DiffUtil how two lists of Detail rows differ, so an adapter updates only the changed rows.
 */
package def.mamba.com.printer.ui.adapters.callbacks

import androidx.recyclerview.widget.DiffUtil

import def.mamba.com.printer.model.objects.Detail

class DetailsCallback(private val old: List<Detail>, val new: List<Detail>) : DiffUtil.Callback() {
    
    override fun getNewListSize(): Int = new.size
    
    override fun getOldListSize() = old.size
    
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
    
    /**
     * A row counts as the same item only when all four fields match, so editing any of them reads
     * as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].description == new[newItemPosition].description &&
                old[oldItemPosition].quantity == new[newItemPosition].quantity &&
                old[oldItemPosition].unitSell == new[newItemPosition].unitSell &&
                old[oldItemPosition].plu == new[newItemPosition].plu
}
