/*
 * Shows a bottom sheet for editing two minute values, one for pickup and one for delivery, and
 * hands both texts to the injected preferences under the two printing setting keys. When the view
 * is created, init fills both fields from preferences before any listener is attached. It passes
 * defaults of 15 and 30 to sS when rS returns an empty string. The plus and minus buttons treat an
 * empty field as 0 and replace its text with the result of addMinusMinutes, capped at 60 for
 * pickup and 100 for delivery. Save calls sS only when neither field is empty and then dismisses
 * the sheet, while close and cancel dismiss it without calling sS.
 */
package def.mamba.com.printer.ui.fragments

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
import def.mamba.com.printer.model.objects.SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_DELIVERY
import def.mamba.com.printer.model.objects.SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_PICKUP
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.extensions.visibleIf

import javax.inject.Inject

import kotlinx.android.synthetic.main.fra_printing_time.*

class PrintingTimeFragment : BottomSheetDialogFragment() {

    // Filled by Dagger in onAttach and first read in init, so it must not be touched before
    // onAttach runs.
    @Inject
    lateinit var preferences: AppPreferences

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so preferences is set well before onViewCreated
        // calls init.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fra_printing_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs before the text watchers are added, so the setText calls it makes do not reach
        // them and do not change the visibility of txtPickupMinutes or txtDeliveryMinutes.
        init()

        // Each edit calls visibleIf on txtPickupMinutes with whether the field now holds any text.
        edtMinutesPickup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                txtPickupMinutes.visibleIf(s.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        edtMinutesDelivery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                txtDeliveryMinutes.visibleIf(s.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The four step buttons share one pattern: an empty field counts as 0, and the new text
        // always comes from addMinusMinutes. The pickup buttons use a limit of 60, the same upper
        // bound given to the pickup input filter.
        viewPickupAdd.setOnClickListener {
            val body = edtMinutesPickup.text.toString()
            if (body.isEmpty()) {
                edtMinutesPickup.setText(
                    addMinusMinutes(
                        0,
                        60,
                        true
                    ).toString()
                )
            } else {
                edtMinutesPickup.setText(
                    addMinusMinutes(
                        body.toInt(),
                        60,
                        true
                    ).toString()
                )
            }
        }

        // With 0 minutes, or an empty field, the step down gives -5, which is clamped to 0.
        viewPickupMinus.setOnClickListener {
            val body = edtMinutesPickup.text.toString()
            if (body.isEmpty()) {
                edtMinutesPickup.setText(
                    addMinusMinutes(
                        0,
                        60,
                        false
                    ).toString()
                )
            } else {
                edtMinutesPickup.setText(
                    addMinusMinutes(
                        body.toInt(),
                        60,
                        false
                    ).toString()
                )
            }
        }

        // The delivery buttons use a limit of 100, the same upper bound as the delivery input
        // filter.
        viewDeliveryAdd.setOnClickListener {
            val body = edtMinutesDelivery.text.toString()
            if (body.isEmpty()) {
                edtMinutesDelivery.setText(
                    addMinusMinutes(
                        0,
                        100,
                        true
                    ).toString()
                )
            } else {
                edtMinutesDelivery.setText(
                    addMinusMinutes(
                        body.toInt(),
                        100,
                        true
                    ).toString()
                )
            }
        }

        viewDeliveryMinus.setOnClickListener {
            val body = edtMinutesDelivery.text.toString()
            if (body.isEmpty()) {
                edtMinutesDelivery.setText(
                    addMinusMinutes(
                        0,
                        100,
                        false
                    ).toString()
                )
            } else {
                edtMinutesDelivery.setText(
                    addMinusMinutes(
                        body.toInt(),
                        100,
                        false
                    ).toString()
                )
            }
        }

        btnMinutesSave.setOnClickListener {
            // Both fields must hold text, so neither value is passed to sS unless the other one is
            // too.
            if (!edtMinutesPickup.text.isNullOrEmpty() && !edtMinutesDelivery.text.isNullOrEmpty()) {
                preferences.sS(
                    SETTING_MINUTES_BEFORE_PRINTING_PICKUP,
                    edtMinutesPickup.text.toString()
                )
                preferences.sS(
                    SETTING_MINUTES_BEFORE_PRINTING_DELIVERY,
                    edtMinutesDelivery.text.toString()
                )
                // Logs the values read back through rS right after the sS calls.
                Log.d(
                    "delayed minutes", "${preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_PICKUP)}" +
                            " ${preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_DELIVERY)}"
                )
                toast("Minutes before printing successfully saved")
                // The sheet closes only after a successful save. On the else branch it stays open
                // with a prompt.
                dismiss()
            } else {
                toast("Please enter number of minutes")
            }
        }

        btnClose.setOnClickListener {
            dismiss()
        }

        btnMinutesCancel.setOnClickListener {
            dismiss()
        }
    }


    fun init() {
        // The bounds given to InputFilterMinMax are strings that match the numeric limits used by
        // the step buttons.
        edtMinutesPickup.filters = arrayOf(InputFilterMinMax("0", "60"))
        edtMinutesDelivery.filters = arrayOf(InputFilterMinMax("0", "100"))
        // Only an empty result from rS triggers the default. Any other stored text is shown as it
        // is.
        if (preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_PICKUP).isEmpty()) {
            preferences.sS(
                SETTING_MINUTES_BEFORE_PRINTING_PICKUP, "15"
            )
        }
        edtMinutesPickup.setText(preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_PICKUP))
        // setText leaves the cursor at the start, so it is moved to the end of the text.
        edtMinutesPickup.setSelection(edtMinutesPickup.length()) // Place cursor at the end

        if (preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_DELIVERY).isEmpty()) {
            preferences.sS(
                SETTING_MINUTES_BEFORE_PRINTING_DELIVERY, "30"
            )
        }
        edtMinutesDelivery.setText(preferences.rS(SETTING_MINUTES_BEFORE_PRINTING_DELIVERY))
        edtMinutesDelivery.setSelection(edtMinutesDelivery.length()) // Place cursor at the end
    }

    private fun toast(msg: String) {
        // Uses the host activity as the context for the toast.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    // Rounds down to a multiple of 5, steps by 5 and clamps to 0..limit
    private fun addMinusMinutes(number: Int, limit: Int, isAdd: Boolean): Int {
        var roundedMinutes = number
        // Kotlin's % keeps the sign of the dividend. For example, 17 gives 2 and becomes 15, while
        // -3 gives -3 and becomes 0, so negative values round toward zero.
        val remainder = number % 5
        if (remainder != 0) {
            roundedMinutes -= remainder
        }
        var increResult: Int
        // Example with a limit of 60: 17 rounds to 15 and adding gives 20, while 58 rounds to 55
        // and adding gives 60.
        increResult = if (isAdd) {
            roundedMinutes + 5
        } else {
            roundedMinutes - 5
        }
        // The clamp runs after the step. For example, 60 plus 5 is 65, which becomes the limit of
        // 60, and 3 rounds to 0 and minus 5 gives -5, which becomes 0.
        increResult = if (increResult < 0) {
            0
        } else {
            if (increResult > limit) {
                limit
            } else {
                increResult
            }
        }
        return increResult
    }

    override fun getTheme(): Int {
        // Supplies the style resource that the bottom sheet dialog uses instead of the default
        // theme.
        return R.style.AppBottomSheetDialogTheme
    }
}
