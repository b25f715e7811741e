/*
 * Holds the state of one screen as LiveData: the order list, the selected order, and View
 * visibility constants for two loading indicators, an alternate view and a welcome text. It also
 * offers shared date formats. The init block sets the starting visibilities. After that, the two
 * setters switch the loading views. The first call to setOrderLoadingState also hides the welcome
 * text for good.
 */
package def.mamba.com.printer.ui.views

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import def.mamba.com.printer.model.objects.Items

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel() {

    val orders = MutableLiveData<List<Items>?>()
    val selectedOrder = MutableLiveData<Items?>()
    val loadingList = MutableLiveData<Int>()
    val loadingOrder = MutableLiveData<Int>()
    val loadingOrderAlt = MutableLiveData<Int>()
    val welcomeText = MutableLiveData<Int>()
    val standardTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val displayTimeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val dateExtractor = SimpleDateFormat("yyMMdd", Locale.getDefault())
    val dateReconstruct = SimpleDateFormat("yyMMdd HH:mm", Locale.getDefault())
    val clockFormat = SimpleDateFormat("hh:mm a | dd MMM yyyy", Locale.getDefault())
    val dateOnlyFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

    /**
     * Once set to true it never goes back, so welcomeText is set to GONE at most once.
     */
    private var hidden = false

    init {
        loadingList.value = View.GONE
        loadingOrder.value = View.GONE
        loadingOrderAlt.value = View.INVISIBLE
        welcomeText.value = View.VISIBLE
    }

    fun setListLoadingState(state: Boolean) {
        // postValue lets this run from a background thread, while setOrderLoadingState sets value
        // directly and so must run on the main thread.
        loadingList.postValue(if (state) View.VISIBLE else View.GONE)
    }

    fun setOrderLoadingState(state: Boolean) {
        hideWelcomeText()
        loadingOrder.value = if (state) View.VISIBLE else View.GONE
        // The two views switch in opposite directions: true gives VISIBLE and INVISIBLE, so the
        // alternate view keeps its layout space; false gives GONE and VISIBLE.
        loadingOrderAlt.value = if (state) View.INVISIBLE else View.VISIBLE
    }

    private fun hideWelcomeText() {
        if (!hidden) {
            hidden = true
            welcomeText.value = View.GONE
        }
    }

}
