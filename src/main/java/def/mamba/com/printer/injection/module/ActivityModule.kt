/*
 * Each @ContributesAndroidInjector method makes Dagger generate a subcomponent for that activity
 * type. These subcomponents feed the DispatchingAndroidInjector that PrinterApp exposes, so an
 * activity that is not listed here cannot be injected through it.
 */
package def.mamba.com.printer.injection.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import def.mamba.com.printer.ui.activities.GoogleMapsActivity
import def.mamba.com.printer.ui.activities.HistoryActivity
import def.mamba.com.printer.ui.activities.HistoryFilterActivity
import def.mamba.com.printer.ui.activities.LaunchActivity
import def.mamba.com.printer.ui.activities.MainActivity
import def.mamba.com.printer.ui.activities.OnBoardingActivity
import def.mamba.com.printer.ui.activities.SettingsActivity

/**
 * Module for dependencies injection specific to an Activity of the application.
 */

@Module
abstract class ActivityModule {

    /**
     * No modules are listed in the annotation, so the generated subcomponent uses only bindings
     * from the parent component.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHistoryActivity(): HistoryActivity

    @ContributesAndroidInjector
    internal abstract fun contributeLaunchActivity(): LaunchActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHistoryFilterActivity(): HistoryFilterActivity

    @ContributesAndroidInjector
    internal abstract fun contributeGoogleMapsActivity(): GoogleMapsActivity

    @ContributesAndroidInjector
    internal abstract fun contributeOnBoardingActivity(): OnBoardingActivity

    @ContributesAndroidInjector
    internal abstract fun contributeSettingsActivity(): SettingsActivity

 }
