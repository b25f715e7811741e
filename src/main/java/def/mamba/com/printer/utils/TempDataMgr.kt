/*
 * Process-wide singleton holding the order list and its filter, sort, search and date-range state.
 * Several fields are LiveData so that observers react when they change.
 */
package def.mamba.com.printer.utils

import androidx.lifecycle.MutableLiveData

import def.mamba.com.printer.model.objects.Items

import java.util.Date

object TempDataMgr {
    val isStoreClose = MutableLiveData<Boolean?>()
    var orderList: List<Items> = emptyList()
    var dateFilterTxt: String = ""
    var filterOrderStatus = arrayListOf<String>()
    /**
     * The counters start at 0, the search text is empty and the filter flag is false; the start
     * and end dates start with no value.
     */
    val _sortNameCounter = MutableLiveData<Int?>().apply { value = 0 }
    val _sortTimeCounter = MutableLiveData<Int?>().apply { value = 0 }
    var _searchOrder = MutableLiveData<String>().apply { value = "" }
    var _startDate = MutableLiveData<Date?>()
    var _endDate = MutableLiveData<Date?>()
    var _filterOrderCounter = MutableLiveData<Boolean?>().apply { value = false }
}
