/*
 * Lets the user stage a date range and a set of order-type codes ("P", "D", "T"), then publishes
 * them to the shared TempDataMgr state and closes. onCreate injects dependencies, inflates the
 * layout and obtains the view model, then init restores the last applied filter from TempDataMgr
 * and wires every listener. Toggles, the date picker and Clear change only this activity's fields.
 * Only the Filter button writes them back, so leaving with Back discards the staged changes.
 */
package def.mamba.com.printer.ui.activities

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.R
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.TempDataMgr
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class HistoryFilterActivity : BaseActivity(), HasSupportFragmentInjector{

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Returns the injector Dagger uses to inject fragments hosted by this activity.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferences: AppPreferences

    // the applied filter's dates and text, until the user picks others or clears them
    var startDate: Date? = TempDataMgr._startDate.value
    var endDate: Date? = TempDataMgr._endDate.value
    /**
     * Each counter is 0 (unselected) or 1 (selected) and is passed to selectButton, which repaints
     * the button and adds or removes that type's code in filterOrder.
     */
    var pickupCounter = 0
    var deliveryCounter = 0
    var tableCounter = 0
    /**
     * A separate list filled in init by copying TempDataMgr.filterOrderStatus, so toggling here
     * does not touch the shared list until Filter is pressed.
     */
    var filterOrder = ArrayList<String>()
    /**
     * Label shown for the chosen range; an empty string means no date filter is applied.
     */
    var dateText = TempDataMgr.dateFilterTxt

    private lateinit var viewModel: MainViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and viewModelFactory must be set before
        // initializeModel reads it.
        configureDagger()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_filter)
        initializeModel()


        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        init()
        
    }

    fun init()
    {
        // An empty stored label means no range was applied, so the placeholder style is shown;
        // otherwise the saved label is restored with the focused style.
        if(TempDataMgr.dateFilterTxt.isEmpty())
        {
            txtDateFocused(false)
        }
        else{
            var txtDate = findViewById<TextView>(R.id.txtDate)
            txtDate.text=TempDataMgr.dateFilterTxt
            txtDateFocused(true)
        }
        for(itm in TempDataMgr.filterOrderStatus)
        {
            filterOrder.add(itm)
        }

        // Restoring a saved selection calls selectButton with counter 1; its contains check keeps
        // the code already copied into filterOrder from being added twice.
        if(filterOrder.contains("P"))
        {
            pickupCounter = 1
            selectButton(findViewById(R.id.btnPickup),findViewById(R.id.imgPickup),findViewById(R.id.txtPickup),
                pickupCounter,"P")
        }
        if(filterOrder.contains("D"))
        {
            deliveryCounter = 1
            selectButton(findViewById(R.id.btnDelivery),findViewById(R.id.imgDelivery),findViewById(R.id.txtDelivery),
                deliveryCounter,"D")
        }
        if(filterOrder.contains("T"))
        {
            tableCounter = 1
            selectButton(findViewById(R.id.btnTable),findViewById(R.id.imgTable),findViewById(R.id.txtTable),
                tableCounter,"T")
        }

        findViewById<LinearLayout>(R.id.btnDelivery).setOnClickListener{
            // Flips the counter between 0 and 1, so each tap toggles the selection.
            deliveryCounter = if(deliveryCounter == 0) 1 else 0
            selectButton(findViewById(R.id.btnDelivery),findViewById(R.id.imgDelivery),findViewById(R.id.txtDelivery),
                deliveryCounter,"D")
        }


        findViewById<LinearLayout>(R.id.btnPickup).setOnClickListener{
            pickupCounter = if(pickupCounter == 0) 1 else 0
            selectButton(findViewById(R.id.btnPickup),findViewById(R.id.imgPickup),findViewById(R.id.txtPickup),
                pickupCounter,"P")
        }

        findViewById<LinearLayout>(R.id.btnTable).setOnClickListener{
            tableCounter = if(tableCounter == 0) 1 else 0
            selectButton(findViewById(R.id.btnTable),findViewById(R.id.imgTable),findViewById(R.id.txtTable),
                tableCounter,"T")
        }

        findViewById<TextView>(R.id.btnCalendar).setOnClickListener{

            val dateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(object : SmoothDateRangePickerFragment.OnDateRangeSetListener {
                override fun onDateRangeSet(view: SmoothDateRangePickerFragment?, yearStart: Int, monthStart: Int, dayStart: Int, yearEnd: Int, monthEnd: Int, dayEnd: Int) {
                    // The Date(year, month, day) constructor expects years since 1900, so 1900 is
                    // subtracted from the picker's year; the time is midnight in the local time
                    // zone.
                    startDate = Date((yearStart-1900),monthStart,dayStart)
                    // end bound is the day after the last selected day
                    endDate = Date((yearEnd-1900),monthEnd,dayEnd+1)

                    // The real last selected day, used only for the label, because endDate was
                    // moved one day later.
                    val dsEnd = Date((yearEnd-1900),monthEnd,dayEnd)
                    val dateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())

                    var strDateStart = dateFormat.format(startDate!!)
                    var strDateEnd = dateFormat.format(dsEnd)

                    var startTxt = strDateStart

                    // Picks the label: a single day shows one full date; a range crossing months
                    // or years shows both full dates on two lines; a range within one month shows
                    // the unpadded start day, a dash, then the full end date.
                    if(startDate == dsEnd)
                    {
                        startTxt = strDateStart
                    }
                    else if(monthStart != monthEnd || yearStart!= yearEnd)
                    {
                        startTxt = startTxt +" - \n" + strDateEnd
                    }
                    else{
                        startTxt = dayStart.toString() +" - "+strDateEnd
                    }

                    dateText = startTxt

                    findViewById<TextView>(R.id.txtDate).text=dateText

                    // Both bounds were just assigned, so this always applies the focused style.
                    txtDateFocused( startDate != null && endDate != null)
                }
            })
            dateRangePickerFragment.setAccentColor(getColor(R.color.colorLSIcon))
            dateRangePickerFragment.show(fragmentManager, "smoothDateRangePicker");
        }

        // Publishes the staged filter; postValue hands the values to the main thread later, so
        // observers see them after this handler returns.
        findViewById<MaterialButton>(R.id.btnFilter).setOnClickListener{
            TempDataMgr._startDate.postValue(startDate)
            TempDataMgr._endDate.postValue(endDate)
            TempDataMgr._searchOrder.postValue("")

            // Hands over this activity's list itself, not a copy.
            TempDataMgr.filterOrderStatus=filterOrder


            // Flipping the flag on every press gives observers a changed value even when the
            // filter is unchanged; the !! requires the flag to already hold a non-null value.
            if(TempDataMgr._filterOrderCounter.value!!)
            {
                TempDataMgr._filterOrderCounter.postValue(false)
            }
            else{
                TempDataMgr._filterOrderCounter.postValue(true)
            }
            TempDataMgr.dateFilterTxt = dateText

            finish()
        }

        findViewById<MaterialButton>(R.id.btnClear).setOnClickListener{

            // Resets only the staged values; TempDataMgr keeps the last applied filter until
            // Filter is pressed.
            clearValues()

        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{
            onBackPressed()
        }

    }


    /**
     * Switches the date field between its filled style and its empty style; the empty style also
     * overwrites the text with the placeholder.
     */
    fun txtDateFocused(isFocused:Boolean)
    {
        if(isFocused)
        {
            findViewById<TextView>(R.id.txtViewTitleDate).visible()
            findViewById<TextView>(R.id.txtDate).setTextColor(getColor(R.color.colorLSBlack))
            findViewById<LinearLayout>(R.id.viewEditDate).background=getDrawable(R.drawable.selected_edit_bg)
        }
        else{

            findViewById<TextView>(R.id.txtDate).text = "Enter your dates"
            findViewById<TextView>(R.id.txtDate).setTextColor(getColor(R.color.colorLSLightGrey))
            findViewById<TextView>(R.id.txtViewTitleDate).gone()
            findViewById<LinearLayout>(R.id.viewEditDate).background=getDrawable(R.drawable.unselected_edit_bg)
        }


    }


    private fun clearValues()
    {
        endDate = null
        startDate = null
        dateText = ""
        // The empty text set here is replaced at once by the placeholder from
        // txtDateFocused(false).
        findViewById<TextView>(R.id.txtDate).text=dateText
        txtDateFocused(false)
        filterOrder.clear()
        pickupCounter = 0
        deliveryCounter = 0
        tableCounter = 0

        // With every counter now 0, these calls only repaint the buttons as unselected, because
        // filterOrder is already empty.
        selectButton(findViewById(R.id.btnDelivery),findViewById(R.id.imgDelivery),findViewById(R.id.txtDelivery),
            deliveryCounter,"D")
        selectButton(findViewById(R.id.btnPickup),findViewById(R.id.imgPickup),findViewById(R.id.txtPickup),
            pickupCounter,"P")
        selectButton(findViewById(R.id.btnTable),findViewById(R.id.imgTable),findViewById(R.id.txtTable),
            tableCounter,"T")


    }

    /**
     * A counter of 0 paints the button unselected and removes orderType from filterOrder; any
     * other value paints it selected and adds orderType. The contains checks keep each code in the
     * list at most once.
     */
    private fun selectButton(btn:LinearLayout,img:ImageView,txt:TextView,counter:Int,orderType:String){

        // Logs the shared TempDataMgr list, not the staged filterOrder.
        for(o in TempDataMgr.filterOrderStatus)
        {
            Log.d("filterOrderStatus",o)
        }

        if(counter == 0){
            btn.background = getDrawable(R.drawable.unselected_rounded_btn)
            ImageViewCompat.setImageTintList(img,
                ColorStateList.valueOf(
                    getColor(
                        R.color.colorLSIcon
                    )
                ))

            txt.setTextColor(getColor(R.color.colorLSIcon))

            if(filterOrder.contains(orderType))
            {
                filterOrder.remove(orderType)
            }

        }
        else{
            btn.background = getDrawable(R.drawable.selected_rounded_btn)
            ImageViewCompat.setImageTintList(img,
                ColorStateList.valueOf(
                    getColor(
                        R.color.colorLSWhite
                    )
                ))

            txt.setTextColor(getColor(R.color.colorLSWhite))

            if(!filterOrder.contains(orderType))
            {
                filterOrder.add(orderType)
            }
        }
    }

    /**
     * Back, including the toolbar arrow, goes through a confirmation dialog that cannot be
     * dismissed by tapping outside; Cancel keeps the user on the page.
     */
    override fun onBackPressed() {
        val alertDialog =
            AlertDialog.Builder(this).setCancelable(false).setIcon(R.drawable.ic_outline_alert_30)
                .setTitle("Confirm Action").setMessage(
                    "All filters you entered will be lost. Are you sure you want " +
                            "to exit this page?"
                ).setNegativeButton("Cancel", null)
                .setPositiveButton("YES") { dialog, id ->
                    finish()
                    // Leaves without writing to TempDataMgr, so every staged selection is dropped.
                    super.onBackPressed()
                }.create()
        alertDialog.show()
    }

    private fun configureDagger() = AndroidInjection.inject(this)
    private fun initializeModel()
    {
        // The view model is scoped to this activity and built with the Dagger-supplied factory, so
        // injection must already have run.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(MainViewModel::class.java)

    }
}
