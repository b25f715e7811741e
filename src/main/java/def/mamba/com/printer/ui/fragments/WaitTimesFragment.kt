/*
 * A bottom sheet lets the user view and change pickup and delivery wait times for one of two
 * stores, chosen by the "isFromBaseURL" argument that onCreate reads. init fills both fields from
 * the repository's main or virtual values. It wires plus and minus buttons that move a value in
 * five-minute steps within a per-field limit, and shows each minutes label only while its field
 * has text. Save sends both values to the URL stored in preferences for that store. On success,
 * the callback stores the values under that store's preference keys, calls repo.updateWaitTimes
 * and closes the sheet.
 */
package def.mamba.com.printer.ui.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.InputFilterMinMax
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.fra_wait_times.*

import javax.inject.Inject

class WaitTimesFragment : BottomSheetDialogFragment() {

   @Inject
   lateinit var repo: OrderRepository

   @Inject
   lateinit var preferences: AppPreferences

   override fun onAttach(context: Context) {
      // Injection happens before super.onAttach so that repo and preferences are set before
      // onCreate and init use them.
      AndroidSupportInjection.inject(this)
      super.onAttach(context)
   }

   /**
    * Stays true, meaning the main store, when there is no arguments bundle; if a bundle lacks the
    * key, getBoolean returns false and the virtual store is used.
    */
   var isFromBaseURL = true
   /**
    * Null until onViewCreated creates it, which is why show and hide use safe calls.
    */
   var progressDialog: ProgressDialog? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      arguments?.let {
         isFromBaseURL = it.getBoolean("isFromBaseURL")
      }
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fra_wait_times, container)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // init runs before the progress dialog exists; only the save listener needs the dialog, and
      // it runs later on a click.
      init()
      progressDialog = ProgressDialog(activity)
      progressDialog?.setMessage("Please wait")
   }

   fun showProgressDialog() {
      progressDialog?.show()
   }

   fun hideProgressDialog() {
      progressDialog?.dismiss()
   }

   override fun getTheme(): Int =
         R.style.AppBottomSheetDialogTheme

   @SuppressLint("SetTextI18n")
   fun init() {
      Log.d("isFromBase", "$isFromBaseURL")
      txtStoreType.text = if (isFromBaseURL) "(Main Store)" else "(Virtual Store)"
      // These are the same upper bounds, 60 and 100, that the plus and minus handlers pass to
      // addMinusMinutes.
      edtPickUpWaitTime.filters = arrayOf(InputFilterMinMax("1", "60"))
      edtDeliveryWaitTime.filters = arrayOf(InputFilterMinMax("1", "100"))
      if (isFromBaseURL) {
         Log.d("isFromBase", "${repo.waitPickupTimesMain} ${repo.waitDeliveryTimesMain}")
         edtPickUpWaitTime.setText(repo.waitPickupTimesMain)
         edtDeliveryWaitTime.setText(repo.waitDeliveryTimesMain)
      } else {
         edtPickUpWaitTime.setText(repo.waitPickupTimesVirtual)
         edtDeliveryWaitTime.setText(repo.waitDeliveryTimesVirtual)
      }

      edtPickUpWaitTime.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable) {}
         override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
         // The minutes label is hidden whenever the field is cleared, including by setText with an
         // empty value.
         override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            txtPickupMinutes.visibleIf(s.isNotEmpty())
         }
      })

      edtDeliveryWaitTime.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable) {}
         override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
         override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            txtDeliveryMinutes.visibleIf(s.isNotEmpty())
         }
      })

      viewPickupAdd.setOnClickListener {
         val time = edtPickUpWaitTime.text.toString()

         // An empty field counts as 0, so plus gives 5 and minus gives 0.
         if (time.isEmpty())
            edtPickUpWaitTime.setText(addMinusMinutes(0, 60, true).toString())
         else
            edtPickUpWaitTime.setText(addMinusMinutes(time.toInt(), 60, true).toString())
      }

      viewPickupMinus.setOnClickListener {
         val time = edtPickUpWaitTime.text.toString()

         if (time.isEmpty())
            edtPickUpWaitTime.setText(addMinusMinutes(0, 60, false).toString())
         else
            edtPickUpWaitTime.setText(addMinusMinutes(time.toInt(), 60, false).toString())
      }

      viewDeliveryAdd.setOnClickListener {
         val time = edtDeliveryWaitTime.text.toString()

         if (time.isEmpty())
            edtDeliveryWaitTime.setText(addMinusMinutes(0, 100, true).toString())
         else
            edtDeliveryWaitTime.setText(addMinusMinutes(time.toInt(), 100, true).toString())
      }

      viewDeliveryMinus.setOnClickListener {
         val time = edtDeliveryWaitTime.text.toString()

         if (time.isEmpty())
            edtDeliveryWaitTime.setText(addMinusMinutes(0, 100, false).toString())
         else
            edtDeliveryWaitTime.setText(addMinusMinutes(time.toInt(), 100, false).toString())
      }

      btnWaitTimeSave.setOnClickListener {
         showProgressDialog()
         val pickup = edtPickUpWaitTime.text.toString()

         // Both fields must have text; otherwise the dialog just shown is hidden again and no
         // request is sent.
         if (pickup.isNotEmpty() && edtDeliveryWaitTime.text.toString().isNotEmpty()) {
            if (isFromBaseURL) {
               // The target URL comes from the preference key matching the store the sheet was
               // opened for.
               val url = preferences.rS(SettingsConstants.APP_BASE_URL)
               saveWaitTimes(url)
            } else {
               val url = preferences.rS(SettingsConstants.APP_VIRTUAL_URL)
               saveWaitTimes(url)
            }
         } else {
            hideProgressDialog()
            toast("An error occur, Please try again")

         }
      }
      btnWaitTimeCancel.setOnClickListener {
         dismiss()
      }
      btnWaitTimeClose.setOnClickListener {
         dismiss()
      }
   }

   private fun saveWaitTimes(url: String) {
      // The callback reads the fields again rather than using these values, so it saves whatever
      // the fields hold when the reply arrives.
      val pickupTime = edtPickUpWaitTime.text.toString()
      val deliveryTime = edtDeliveryWaitTime.text.toString()
      repo.setWaitTimes(url, pickupTime, deliveryTime, object : OrderRepository.WaitTimeCallback {
         override fun onSuccess() {
            hideProgressDialog()
            if (isFromBaseURL) {
               preferences.sS(SettingsConstants.SETTING_PICKUP_WAIT_TIME, edtPickUpWaitTime.text.toString())
               preferences.sS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME, edtDeliveryWaitTime.text.toString())
               toast("Successfully updated wait times for main store")
            } else {
               preferences.sS(SettingsConstants.SETTING_PICKUP_WAIT_TIME_VIRTUAL, edtPickUpWaitTime.text.toString())
               preferences.sS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME_VIRTUAL, edtDeliveryWaitTime.text.toString())
               toast("Successfully updated wait times virtual store")
            }
            // Called only after the matching preferences are written.
            repo.updateWaitTimes()
            dismiss()

         }

         // The sheet closes on failure too, so the entered values are not kept for another try.
         override fun onError() {
            hideProgressDialog()
            toast("An error occur, Please try again")
            dismiss()
         }

      })
   }

   /**
    * Returns the value one five-minute step up or down, clamped to 0..limit. With 23, limit 60 and
    * add, 23 rounds down to 20, then becomes 25. With 58 and add, 55 becomes 60, which is still
    * within the limit. With 60 and add, 65 exceeds the limit, so the result is 60. With 3 and
    * minus, 0 becomes -5, so the result is 0.
    */
   private fun addMinusMinutes(number: Int, limit: Int, add: Boolean): Int {
      var minutes = number
      // Starting at limit means a result above the limit falls through to it, because only the
      // in-range branch overwrites this value.
      var returnVal: Int = limit
      // If minutes is not multiple of 5, then round down to the nearest multiple of 5
      if (minutes % 5 != 0) {
         minutes -= minutes % 5
      }
      // If add is true, then add 5 to minutes, otherwise subtract 5
      if (add) {
         minutes += 5
      } else {
         minutes -= 5
      }
      // If minutes is less than 0, return 0, if minutes is more than limit, return limit
      if (minutes < 0) {
         returnVal = 0
      } else {
         if (minutes <= limit) {
            returnVal = minutes
         }
      }
      return returnVal
   }

   /**
    * Shows the message through the host activity.
    */
   fun toast(msg: String) {
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
   }
}
