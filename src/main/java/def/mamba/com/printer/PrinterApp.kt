/*
 * Sets up the app process and holds state shared across screens. At startup it builds the Dagger
 * graph and injects itself, fills preference defaults, plants a Timber debug tree and connects the
 * printer service. The companion fields are process-wide. showNotif reads currentContext to show a
 * non-cancelable order dialog. playSound loops on the volatile flags stopNotif, repeatSound and
 * soundFragOpen, which the timer in showNotif and other threads can change while it runs.
 */
package def.mamba.com.printer

import android.app.Activity
import android.app.Application
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.util.Log
import androidx.preference.PreferenceManager
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import def.mamba.com.printer.injection.components.DaggerAppComponent
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.ui.activities.BaseActivity
import def.mamba.com.printer.ui.fragments.SoundFragment
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.printer.AidlUtil
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

class PrinterApp: Application(), HasActivityInjector {

    companion object {
        var currentContext: BaseActivity? = null
        var servedItems: ArrayList<Int> = ArrayList()
        var mDualPane = false
        @Volatile var stopNotif: Boolean = false
        @Volatile var repeatSound: Int = 0
        @Volatile var soundFragOpen: Int = 0
        var printingTimeList: MutableList<Long> = ArrayList()
    }

    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector() = activityInjector

    override fun onCreate() {
        // Injection runs first so the lateinit fields are set before anything reads them; reading
        // one earlier throws UninitializedPropertyAccessException.
        initDagger()
        super.onCreate()
        // With readAgain false, defaults from R.xml.preferences are written only the first time,
        // so values the user already saved are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        Timber.plant(Timber.DebugTree())

        setupDevice()
    }

    private fun initDagger() {
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this)
    }


    private fun setupDevice() {
        AidlUtil.getInstance().connectPrinterService(this)
    }


    fun showNotif(items: Items) {

        val mBundle = Bundle()
        mBundle.putInt("orderID", items.recId)


        val manager = currentContext?.supportFragmentManager
        val dialogFragment = SoundFragment()
        dialogFragment.arguments = mBundle

        // Showing a fragment after the activity has saved its state throws IllegalStateException;
        // that case is handled in the catch below.
        try {
            if (currentContext != null) {
                dialogFragment.isCancelable = false
                // If the activity has no fragment manager the function returns without showing
                // anything.
                dialogFragment.show(manager ?: return, "Sound Fragment")
            }
        } catch (e: IllegalStateException) {
            // The dialog could not be shown; stop the notification sound after a delay
            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    Log.d("repeatSoundSF", "finish")
                    stopNotif = true
                    timer.cancel()
                }
            }
            // After 15000 ms (15 s) stopNotif becomes true, which lets the loop in playSound stop
            // the ringtone once soundFragOpen is 0.
            timer.schedule(task, 15000)
        }

    }

    fun playSound() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(applicationContext, notification)

        // Continuous ringing needs the app_continues_ring preference and soundFragOpen below 2;
        // otherwise the ringtone plays once. The loop blocks the calling thread and rechecks every
        // 100 ms. For example, with stopNotif true and soundFragOpen 1 it keeps replaying until
        // soundFragOpen drops to 0. Because this is a do-while, a later call runs the body once
        // and exits unless repeatSound is 0 again.
        if (preferences.rB("app_continues_ring") && soundFragOpen < 2) {
            do {
                Log.d("repeatSoundP", "$repeatSound $soundFragOpen")
                Log.d("repeatSoundP", stopNotif.toString())
                if (stopNotif && soundFragOpen < 1) {
                    r.stop()
                    stopNotif = false
                    repeatSound = 1
                } else {
                    trySound(r)
                    Thread.sleep(100) // look again shortly rather than spin
                }
            } while (repeatSound == 0)
        }else {
            trySound(r)
        }
    }

    /**
     * Any exception from play is printed and swallowed, so a failed playback does not end the
     * repeat loop.
     */
    private fun trySound(r: Ringtone) {
        try {
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Returns an empty string when app_base_url is unset or stored as null.
     */
    fun getURL(): String {
        val s = PreferenceManager.getDefaultSharedPreferences(this)
        return s!!.getString("app_base_url", "") ?: ""
    }


}
