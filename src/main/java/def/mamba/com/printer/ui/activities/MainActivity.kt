/*
 * Hosts the order feed. On create it injects dependencies, places OrderFragment and
 * OrderListFragment into two containers, initialises the printer through AidlUtil, and wires the
 * toolbar, drawer and navigation menu. It then asks OrderRepository for the store status and wait
 * times of both the base and the virtual URL. It mirrors the stored "app_enable_disable_store"
 * flag into the on-off switch, the open and closed labels and TempDataMgr.isStoreClose. Toggling
 * the switch sends "open" or "closed" to the repository for the base URL, updates the same views
 * and LiveData, and saves the new flag. changeNavIcon switches the toolbar between drawer mode and
 * an up-arrow mode, and every back press returns it to drawer mode.
 */
package def.mamba.com.printer.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import def.mamba.com.dposprinter.R as DposR
import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.fragments.OrderFragment
import def.mamba.com.printer.ui.fragments.OrderListFragment
import def.mamba.com.printer.ui.fragments.WaitTimesFragment
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.TempDataMgr
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible
import def.mamba.com.printer.utils.printer.AidlUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.act_main.*
import timber.log.Timber

class MainActivity : BaseActivity(), HasSupportFragmentInjector,
    NavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var viewModel: MainViewModel
    @Inject
    lateinit var repo: OrderRepository
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var pref: AppPreferences
    /**
     * Null until setupDrawer runs. changeNavIcon dereferences it with !!, so that method must only
     * be called after onCreate has finished.
     */
    var toggle: ActionBarDrawerToggle? = null
    var clockHandler = Handler()
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
    var savedInstance: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        configureDagger()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        // This runs right after setContentView because it needs the two container views and
        // actMainHoldOrder from the inflated layout.
        showFragment(savedInstanceState)

        AidlUtil.getInstance().initPrinter()
        setSupportActionBar(toolbar)
        setupDrawer()
        nav_view.setNavigationItemSelectedListener(this)
        supportActionBar?.title = "Feed"

        checkStoreStatus()
        repo.updateWaitTimes()
        //set On-Off switch status
        swOnOff.isChecked = pref.rB("app_enable_disable_store")

        if (swOnOff?.isChecked == true) {
            storeOpenText()
            // postValue can be called from any thread and delivers the value to observers later on
            // the main thread, not synchronously.
            TempDataMgr.isStoreClose.postValue(false)
        } else {
            storeCloseText()
            TempDataMgr.isStoreClose.postValue(true)
        }

        //change listener for On-Off switch
        swOnOff.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                repo.setStoreStatus(
                    "open",
                    pref.rS(SettingsConstants.APP_BASE_URL)
                )
                TempDataMgr.isStoreClose.postValue(false)
                storeOpenText()
            } else {
                repo.setStoreStatus(
                    "closed",
                    pref.rS(SettingsConstants.APP_BASE_URL)
                )
                TempDataMgr.isStoreClose.postValue(true)
                storeCloseText()
            }
            // The flag is saved after the repository call, so the next onCreate restores the
            // switch to the last position the user chose.
            pref.sB("app_enable_disable_store", isChecked)
        }
    }

    /**
     * Each URL is paired with its own key: the base URL with "app_enable_disable_store" and the
     * virtual URL with "app_enable_disable_virtual_store". The boolean passed to checkWaitTimes is
     * true for the base URL and false for the virtual URL.
     */
    private fun checkStoreStatus() {
        repo.checkStoreStatus(
            pref.rS(SettingsConstants.APP_BASE_URL),
            "app_enable_disable_store"
        )
        repo.checkStoreStatus(
            pref.rS(SettingsConstants.APP_VIRTUAL_URL),
            "app_enable_disable_virtual_store"
        )
        repo.checkWaitTimes(pref.rS(SettingsConstants.APP_BASE_URL), true)
        repo.checkWaitTimes(pref.rS(SettingsConstants.APP_VIRTUAL_URL), false)
    }

    private fun configureDagger() = AndroidInjection.inject(this)

    /**
     * After the default back handling, the toolbar is always reset to drawer mode, including when
     * changeNavIcon(true) was never called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        changeNavIcon(false)
    }

    fun setupDrawer() {
        // Passing the toolbar lets the toggle draw the drawer indicator into it. syncState then
        // matches the indicator to the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle!!)
        toggle?.syncState()
    }

    /**
     * Fragments are added only when there is no saved state, because after a recreation the
     * FragmentManager restores them itself. The orientation check runs every time. For example,
     * portrait hides actMainHoldOrder and sets mDualPane to false, while landscape or an undefined
     * orientation sets it to true.
     */
    private fun showFragment(savedInstance: Bundle?) {
        val configuration = resources.configuration
        val isLandScape = configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        val orderFragment = OrderFragment()
        val orderListFragment = OrderListFragment()
        Timber.d("Im here")
        if (savedInstance == null) {
            val args = Bundle()
            orderFragment.arguments = args
            supportFragmentManager
                .beginTransaction()
                .replace(DposR.id.actMainHoldOrder, orderFragment, null)
                .replace(R.id.actMainHoldOrderList, orderListFragment, null)
                .commit()
        }

        if (isLandScape) {
            PrinterApp.mDualPane = true
        } else {
            actMainHoldOrder.visibility = View.GONE
            PrinterApp.mDualPane = false
        }
    }

    /**
     * Returns false only for menu items that none of these branches handles.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_order_feed -> {
                drawer_layout.closeDrawers()
                // Passing null forces a fresh replace of both containers with new fragment
                // instances, even though the activity already has state.
                showFragment(null)
            }
            R.id.nav_order_history -> {
                startActivity(Intent(this, HistoryActivity::class.java))
            }
            R.id.nav_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.nav_update_wait_time -> {
                val b = Bundle()
                b.putBoolean("isFromBaseURL", true)
                WaitTimesFragment().apply {
                    show(supportFragmentManager, "Wait Times Fragment")
                    arguments = b
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * With true, it hides the open-close view, locks the drawer closed and turns the drawer
     * indicator into an up arrow whose click calls onBackPressed. onBackPressed then calls this
     * method with false, which undoes each of those steps.
     */
    fun changeNavIcon(isOrderClicked: Boolean) {
        if (isOrderClicked) {
            viewOpenCloseToggle.gone()
            supportActionBar?.title = "Order Details"
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            toggle!!.isDrawerIndicatorEnabled = false
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toggle!!.setToolbarNavigationClickListener {
                onBackPressed()
            }
        } else {
            viewOpenCloseToggle.visible()
            supportActionBar?.title = "Feed"
            drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            toggle!!.isDrawerIndicatorEnabled = true
            toggle!!.toolbarNavigationClickListener = null
        }
    }

    /**
     * The open and closed labels are mutually exclusive: exactly one of them is visible after
     * either call.
     */
    private fun storeOpenText() {
        tv_open.visible()
        tv_close.gone()
    }

    private fun storeCloseText() {
        tv_open.gone()
        tv_close.visible()
    }

}
