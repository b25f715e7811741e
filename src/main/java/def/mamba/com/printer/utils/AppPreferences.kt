/*
 * Wraps the app's default SharedPreferences with short string-keyed readers and writers. A missing
 * key reads as an empty string, false or 0, and writes commit through apply, which saves in the
 * background.
 */
package def.mamba.com.printer.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import javax.inject.Inject

class AppPreferences @Inject constructor(context: Context) {

    private var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun rS(str: String): String {
        // The elvis operator turns a possible null from getString into an empty string, so callers
        // never get null.
        return pref.getString(str, "") ?: ""
    }

    fun rB(str: String): Boolean {
        return pref.getBoolean(str, false)
    }

    fun rI(str: String): Int {
        return pref.getInt(str, 0)
    }

    fun sB(str: String, value: Boolean) {
        pref.edit().putBoolean(str, value).apply()
    }

    fun sS(str:String, value: String) {
        pref.edit().putString(str, value).apply()
    }

}
