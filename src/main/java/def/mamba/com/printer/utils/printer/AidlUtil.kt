/*
 * A single process-wide holder of a binding to the device's printer service. connectPrinterService
 * has to be called first, and its result arrives later through connService. That callback stores
 * the service interface, and a disconnect clears it. initPrinter and printText use whatever is
 * stored when they are called. Remote errors are printed and swallowed, so callers never learn
 * that a print failed.
 */
package def.mamba.com.printer.utils.printer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import woyou.aidlservice.jiuiv5.IWoyouService

// Link to the device's built-in printer service; prints nothing while it is not bound
class AidlUtil private constructor() {

    private var woyouService: IWoyouService? = null

    private val connService = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            woyouService = IWoyouService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            woyouService = null
        }
    }

    fun connectPrinterService(context: Context) {
        val intent = Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE)
        // Binding through the application context keeps the connection independent of any
        // activity's lifetime. BIND_AUTO_CREATE starts the service if it is not already running.
        context.applicationContext.bindService(intent, connService, Context.BIND_AUTO_CREATE)
    }

    fun initPrinter() {
        try {
            woyouService?.printerInit()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    // size 0 is the printer's default size; align 0/1/2 is left/centre/right; then `lines` line feeds
    fun printText(text: String, size: Float, isBold: Boolean, isUnderLine: Boolean, align: Int, lines: Int) {
        // The service is read into a local once, so a disconnect in the middle of a call cannot
        // turn the later steps into null calls.
        val service = woyouService ?: return
        try {
            service.setAlignment(align)
            // The last byte turns the style on (1) or off (0). Both styles are sent before every
            // text, so a previous call's bold or underline never carries over.
            service.sendRAWData(byteArrayOf(0x1B, 0x45, if (isBold) 1 else 0))
            service.sendRAWData(byteArrayOf(0x1B, 0x2D, if (isUnderLine) 1 else 0))
            if (size == 0F) service.printText(text + "\n") else service.printTextWithFont(text + "\n", null, size)
            // A value of 0 or less adds no feed beyond the newline already appended to the text.
            if (lines > 0) service.lineWrap(lines)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5"
        private const val SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService"
        private val instance = AidlUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
