/*
 * Shows the launch layout for three seconds and then opens OnBoardingActivity or MainActivity,
 * depending on the value that preferences.rS returns for APP_BASE_URL. Dagger injection runs
 * before anything else so that the factory and preferences are set when onCreate uses them. The
 * delayed routing task sits on a Handler that onDestroy clears.
 */
package def.mamba.com.printer.ui.activities

import android.content.Intent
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
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import javax.inject.Inject

class LaunchActivity: BaseActivity(), HasSupportFragmentInjector {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    private lateinit var viewModel: MainViewModel
    /**
     * Handler() with no Looper argument binds to the looper of the thread that builds the
     * activity, so the posted routing task runs on the main thread.
     */
    private val launchHandler = Handler()
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate follows Dagger's Android pattern, so any fragments
        // restored during super.onCreate can already be injected.
        configureDagger()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        initializeModel()

        // The 3000 ms delay keeps the launch layout on screen. Both branches call finish, so Back
        // from the next screen does not return here.
        launchHandler.postDelayed(
            {run {
                val baseURL = preferences.rS(SettingsConstants.APP_BASE_URL)
                // A null value and an empty string both send the user to onboarding; any other
                // value goes straight to MainActivity.
                if (baseURL.isNullOrEmpty()) {
                    startActivity(Intent(this, OnBoardingActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        },3000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        launchHandler.removeCallbacksAndMessages(null) // left within 3 s: no next screen
    }

    private fun configureDagger() = AndroidInjection.inject(this)

    private fun initializeModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
    }

}
