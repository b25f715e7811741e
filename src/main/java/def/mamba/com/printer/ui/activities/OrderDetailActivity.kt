/*
 * Hosts an OrderFragment under a gradient toolbar. The toolbar's title is the stored store name
 * and its subtitle is a live clock. The clock is a self-reposting Runnable on a Handler, started
 * at the end of onCreate and removed in onDestroy. The view model is resolved before the first
 * clock update because the time format comes from it.
 */
package def.mamba.com.printer.ui.activities

import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.R
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.fragments.OrderFragment
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.act_order_details.*

class OrderDetailActivity : BaseActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var repo: OrderRepository

    @Inject
    lateinit var pref: AppPreferences

    private lateinit var viewModel: MainViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The no-argument Handler binds to the current thread's Looper. The activity is built on the
    // main thread, so the runnable can touch the action bar.
    var timerHandler: Handler = Handler()

    // Refreshes the clock in the toolbar subtitle every second
    private val timerRunnable = object : Runnable {
        override fun run() {
            updateClock()
            // Reposting keeps the loop going one tick per second, with no end until
            // removeCallbacks in onDestroy.
            timerHandler.postDelayed(this, 1000)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        configureDagger()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_order_details)
        // Must come before updateClock, which reads viewModel.clockFormat.
        initializeModel()
        showFragment(savedInstanceState)

        toolbar.setBackgroundResource(R.drawable.gradient)
        setSupportActionBar(toolbar)
        supportActionBar?.title = pref.rS("app_store_name")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Fills the subtitle immediately, so it is not blank before the posted runnable first
        // runs.
        updateClock()
        timerHandler.post(timerRunnable)
    }

    private fun showFragment(savedInstanceState: Bundle?) {
        // On recreation the FragmentManager restores the existing OrderFragment itself. Adding
        // another here would stack a duplicate in actHoldOrder.
        if (null == savedInstanceState) {
            val transaction = supportFragmentManager.beginTransaction()
            val orderFragment = OrderFragment()
            val args = Bundle()
            orderFragment.arguments = args
            transaction.add(R.id.actHoldOrder, orderFragment, null).commit()
        }
    }

    private fun initializeModel() {
        viewModel = ViewModelProviders.of(this@OrderDetailActivity, viewModelFactory).get(MainViewModel::class.java)
    }

    private fun configureDagger() {
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the pending runnable keeps the destroyed activity reachable and keeps
        // writing to its action bar every second.
        timerHandler.removeCallbacks(timerRunnable)
    }

    private fun updateClock() {
        supportActionBar?.subtitle = viewModel.clockFormat.format(Calendar.getInstance().time)
    }
}
