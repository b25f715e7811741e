/*
 * Runs the order history screen: it hosts an order fragment and a history-list fragment and drives
 * a toolbar, a search field, two sort toggles and a row of chips for the active filters. It does
 * not read orders itself. Instead it writes the search text, sort click counters and filter
 * removals into shared LiveData and fields on TempDataMgr, and observes some of them to redraw the
 * sort arrows and show or hide the search field. Filters are chosen in HistoryFilterActivity and
 * shown here as chips each time init runs. That shared state is reset when the screen is finished,
 * but not on a configuration change.
 */
package def.mamba.com.printer.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.devs.vectorchildfinder.VectorChildFinder
import com.google.android.material.chip.Chip

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.R
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.fragments.HistoryFragment
import def.mamba.com.printer.ui.fragments.OrderFragment
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.TempDataMgr
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.act_history.*

class HistoryActivity : BaseActivity(), HasSupportFragmentInjector {
    // Supplies Dagger injectors to this activity's fragments through supportFragmentInjector.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var repo: OrderRepository

    // Needed by initializeModel, so injection must already have run when it is called.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MainViewModel

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    // Click counters for the two sort toggles; clicking one toggle increments it and sets the
    // other to 0, so only one sort is active at a time.
    var numNameSort = 0
    var numTimeSort = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields are set before the
        // fragments attach or are restored inside super.onCreate.
        configureDagger()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_history)

        initializeModel()
        showFragment(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        init()
    }

    // Runs from both onCreate and onResume, so it is written to be repeatable: it rebuilds the
    // chip row from the current TempDataMgr state every time.
    private fun init() {
        setupObservers()

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // Publishes the field's current text so that the list starts out matching whatever is
        // already typed.
        TempDataMgr._searchOrder.postValue(searchField.query.toString())

        viewSortName.setOnClickListener {
            // Example: three clicks on the name sort publish 1, 2, then 3, while the time counter
            // stays 0 and its arrows stay black.
            numNameSort++
            numTimeSort = 0
            TempDataMgr._sortNameCounter.postValue(numNameSort)
            TempDataMgr._sortTimeCounter.postValue(numTimeSort)
        }
        viewSortTime.setOnClickListener {
            numTimeSort++
            numNameSort = 0
            TempDataMgr._sortTimeCounter.postValue(numTimeSort)
            TempDataMgr._sortNameCounter.postValue(numNameSort)
        }

        searchField.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                TempDataMgr._searchOrder.postValue(query)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke is published, so the list filters as the user types, not only on
                // submit.
                TempDataMgr._searchOrder.postValue(newText)

                return true
            }
        })

        // Clears the chips added by an earlier init run; without this, each resume would add the
        // same filters again.
        chipGrpFilter.removeAllViews()

        imgFilter.setOnClickListener {
            val intent = Intent(this, HistoryFilterActivity::class.java)
            startActivity(intent)
        }

        // A date chip is shown only when both ends of the range are set.
        if (TempDataMgr._startDate.value != null && TempDataMgr._endDate.value != null) {
            addChip(TempDataMgr.dateFilterTxt, true)
        }
        for (status: String in TempDataMgr.filterOrderStatus) {
            Log.d("filterStatusActivity", status)
            when (status) {
                "D" -> {
                    addChip("Delivery", false)
                }
                "T" -> {
                    addChip("Table", false)
                }
                "P" -> {
                    addChip("Pickup", false)
                }
                else -> {
                    addChip("Pickup", false)
                }
            }
        }
    }

    private fun addChip(txt: String, isDateFilter: Boolean) {
        val chip = Chip(this)
        // Example: "Delivery" becomes "Delivery  |". Line breaks in the date text are flattened so
        // the chip stays on one line.
        chip.text = txt.replace("\n", " ") + "  |"
        chip.setTextColor(getColor(R.color.colorLSWhite))
        chip.chipBackgroundColor =
            ColorStateList.valueOf(getColor(R.color.colorLSIcon))
        chip.isCloseIconVisible = true
        chip.closeIconTint = ColorStateList.valueOf(getColor(R.color.colorLSWhite))
        chip.setOnCloseIconClickListener {
            if (isDateFilter) {
                TempDataMgr._startDate.postValue(null)
                TempDataMgr._endDate.postValue(null)
                TempDataMgr.dateFilterTxt = ""
                chipGrpFilter.removeView(it)
            } else {
                chipGrpFilter.removeView(it)
                Log.d("filterOrderStatus", "change")
                // Recovers the status code from the chip label's first letter: "Delivery" gives
                // "D", "Table" gives "T" and "Pickup" gives "P".
                if (TempDataMgr.filterOrderStatus.contains(txt.first().toString())) {
                    TempDataMgr.filterOrderStatus.remove(txt.first().toString())
                    // Flips the boolean so that the value always changes; observers of
                    // _filterOrderCounter then re-check the filters.
                    if (TempDataMgr._filterOrderCounter.value!!) {
                        TempDataMgr._filterOrderCounter.postValue(false)
                    } else {
                        TempDataMgr._filterOrderCounter.postValue(true)
                    }
                }
            }
        }
        chip.setOnClickListener {
            val intent = Intent(this, HistoryFilterActivity::class.java)
            startActivity(intent)
        }
        chipGrpFilter.addView(chip)
    }

    // Zero leaves both arrows black; even counts highlight the first arrow, odd counts the second
    private fun updateSort(numCounter: Int, imageView: ImageView) {
        // Looks up the two arrow paths by name so each can be recolored on its own.
        val modelVectorDrawable =
            VectorChildFinder(this, R.drawable.ic_sort_black, imageView)
        val pathUp = modelVectorDrawable.findPathByName("pathName1")
        val pathDown = modelVectorDrawable.findPathByName("pathName2")
        if (numCounter == 0) {
            pathUp.fillColor = Color.parseColor("#000000")
            pathDown.fillColor = Color.parseColor("#000000")
        } else if (numCounter % 2 == 0) {
            pathUp.fillColor = Color.parseColor("#E84C3D")
            pathDown.fillColor = Color.parseColor("#000000")
        } else {
            pathUp.fillColor = Color.parseColor("#000000")
            pathDown.fillColor = Color.parseColor("#E84C3D")
        }
        // Forces a redraw, since changing a path's color does not repaint the image by itself.
        imageView.invalidate()
    }

    private fun setupObservers() {
        TempDataMgr._sortNameCounter.observe(this, Observer {
            updateSort(it!!, imgSortName)
        })
        TempDataMgr._sortTimeCounter.observe(this, Observer {
            updateSort(it!!, imgSortTime)
        })
        TempDataMgr._filterOrderCounter.observe(this, Observer {
            // The search field is shown only when no status filter and no date filter are active.
            // Otherwise its text is cleared before it is hidden, so a search cannot narrow the
            // filtered list.
            if (TempDataMgr.filterOrderStatus.isNullOrEmpty() && TempDataMgr.dateFilterTxt == "") {
                searchField.visible()
            } else {
                searchField.setQuery("", true)
                searchField.gone()
            }

        })
        TempDataMgr._startDate.observe(this, Observer {
            // Reacts to a date being set or cleared, including the null posted when the date chip
            // is closed.
            if (TempDataMgr.filterOrderStatus.isNullOrEmpty() && it == null) {
                searchField.visible()
            } else {
                searchField.setQuery("", true)
                searchField.gone()
            }
        })
    }

    private fun showFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores both fragments, so adding them again here
        // would stack duplicates.
        if (savedInstanceState == null) {
            val fragOrder = OrderFragment()
            fragOrder.arguments = Bundle()

            val fragmentOrderList = HistoryFragment()

            supportFragmentManager.beginTransaction()
                .add(R.id.actMainHoldOrder, fragOrder)
                .add(R.id.actMainHoldOrderList, fragmentOrderList)
                .commit()
        }

        val configuration = resources.configuration
        // In portrait only the list container is shown.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            actMainHoldOrder.visibility = View.GONE
    }

    private fun initializeModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    private fun configureDagger() {
        AndroidInjection.inject(this)
    }

    override fun onBackPressed() {
        // The title and search bar are restored after the back step so the history header comes
        // back.
        super.onBackPressed()
        changeHeader(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isChangingConfigurations) return // the same screen comes back with the user's filters and sorting
        // Resets the shared filter and sort state so the next visit to history starts with no
        // filters and no sorting.
        TempDataMgr._sortTimeCounter.postValue(0)
        TempDataMgr._sortNameCounter.postValue(0)
        TempDataMgr.dateFilterTxt = ""
        TempDataMgr._startDate.postValue(null)
        TempDataMgr.filterOrderStatus.clear()
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    // True switches the toolbar to the order-details title and hides the search and filter bar;
    // false restores the history title and shows the bar.
    fun changeHeader(isOrderClicked: Boolean) {
        if (isOrderClicked) {
            supportActionBar?.title = "Order Details"
            viewSearchFilter.gone()
        } else {
            supportActionBar?.title = "History"
            viewSearchFilter.visible()
        }
    }

    fun hideKeyboard() {
        val view = this.currentFocus
        // Does nothing when no view has focus, because there is no window token to hide the
        // keyboard from.
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
