/*
 * Shows the first-run screen, picking welcome or success content by whether a base URL is already
 * saved in preferences. The button's action is decided again at click time. With no saved URL it
 * opens UrlPasswordFragment as a dialog. With a saved URL it goes to MainActivity and closes this
 * screen. Dagger injection has to run before anything reads preferences or the view model factory.
 */
package def.mamba.com.printer.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.ui.fragments.UrlPasswordFragment
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_on_boarding.*

class OnBoardingActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var preferences: AppPreferences

    private lateinit var viewModel: MainViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields, including fragmentInjector,
        // are set before the framework restores any fragments that ask this activity for
        // injection.
        configureDagger()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        // Needs viewModelFactory, which configureDagger has just injected. Calling it earlier
        // would throw on the uninitialized lateinit property.
        initializeModel()

        setSupportActionBar(toolbar)
        // Removes the up arrow, because this screen has nowhere to go back to.
        toolbar.navigationIcon = null
        init()
    }

    private fun init() {
        supportActionBar?.setTitle("Welcome")
        // No base URL stored yet: show the welcome screen, otherwise the success screen
        if (preferences.rS(SettingsConstants.APP_BASE_URL).isNullOrEmpty()) {
            imgOnboarding.setImageDrawable(getDrawable(R.drawable.img_onboarding_welcome))
            txtTitle.text = "Welcome!"
            txtOnboardingMsg.text = getString(R.string.onboarding_title_welcome)
            btnOnBoarding.text = "Get Started"
        } else {
            imgOnboarding.setImageDrawable(getDrawable(R.drawable.img_onboarding_success))
            txtTitle.text = "Success!"
            txtOnboardingMsg.text = getString(R.string.onboarding_title_success)
            btnOnBoarding.text = "Done"
        }

        btnOnBoarding.setOnClickListener {
            // Preferences are read again here rather than reusing init's check, so the click
            // follows the current stored value even if the labels set in init are now stale.
            if (preferences.rS(SettingsConstants.APP_BASE_URL).isNullOrEmpty()) {
                val fragmentManager = supportFragmentManager
                val newFragment = UrlPasswordFragment()

                val args = Bundle()
                // Both flags are set to true for the dialog to read from its arguments bundle.
                args.putBoolean("isBaseURL", true)
                args.putBoolean("isFromOnBoarding", true)
                newFragment.show(fragmentManager, "URL Password")
                newFragment.arguments = args
            } else {
                val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                startActivity(intent)
                // Finishing takes onboarding off the back stack, so pressing back in MainActivity
                // does not return here.
                finish()
            }
        }
    }

    private fun configureDagger() {
        AndroidInjection.inject(this)
    }

    private fun initializeModel() {
        viewModel = ViewModelProviders.of(this@OnBoardingActivity, viewModelFactory).get(MainViewModel::class.java)
    }

}
