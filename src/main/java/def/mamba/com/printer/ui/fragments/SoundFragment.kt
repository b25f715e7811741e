/*
 * A dialog that announces an order and offers a stop button. PrinterApp.soundFragOpen counts the
 * open instances: onCreate adds one and onDestroy removes one. The stop button sets
 * PrinterApp.stopNotif before dismissing.
 */
package def.mamba.com.printer.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R

import kotlinx.android.synthetic.main.fra_sound.view.*

class SoundFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PrinterApp.soundFragOpen++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fra_sound, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the null is formatted into the text as it is. Without the orderID key,
        // getInt yields 0.
        view.txtSoundOrder.text = getString(R.string.sound_order_no, arguments?.getInt("orderID"))
        view.btnStopSound.setOnClickListener {
            // the ring loop in PrinterApp.playSound ends once no alert is open
            PrinterApp.stopNotif = true
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PrinterApp.soundFragOpen--
    }
}
