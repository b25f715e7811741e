/*
 * Hosts SettingsFragment directly in the window's content area, with no layout of its own.
 * changeHeader switches the action bar title between "Docket Preview" and "Settings". Both back
 * and the toolbar home button run through onBackPressed, which resets the title to "Settings".
 */
package def.mamba.com.printer.ui.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.ui.fragments.SettingsFragment

import javax.inject.Inject

class SettingsActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so any restored fragment in
        // android.R.id.content is replaced by a fresh SettingsFragment.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    fun changeHeader(isOrderClicked: Boolean) {
        if (isOrderClicked)
            supportActionBar?.title = "Docket Preview"
        else
            supportActionBar?.title = "Settings"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The title resets after every back press, whatever screen was popped.
        changeHeader(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so the menu treats all selections as handled.
        return true
    }

}
