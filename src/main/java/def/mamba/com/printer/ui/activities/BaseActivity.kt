package def.mamba.com.printer.ui.activities

import androidx.appcompat.app.AppCompatActivity

import def.mamba.com.printer.PrinterApp

abstract class BaseActivity : AppCompatActivity() {

    // The activity in front hosts the new-order alert (PrinterApp.showNotif)
    override fun onResume() {
        super.onResume()
        PrinterApp.currentContext = this
    }
}
