/*
 * Registers each fragment type for dagger-android injection. Every @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent whose injector fills that fragment's @Inject
 * members. The return type, not the method name, selects the fragment, so
 * contributeSecurityFragment registers EditFragment.
 */
package def.mamba.com.printer.injection.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import def.mamba.com.printer.ui.fragments.DocketPreviewFragment
import def.mamba.com.printer.ui.fragments.EditFragment
import def.mamba.com.printer.ui.fragments.HistoryFragment
import def.mamba.com.printer.ui.fragments.OrderFragment
import def.mamba.com.printer.ui.fragments.OrderListFragment
import def.mamba.com.printer.ui.fragments.PrintingTimeFragment
import def.mamba.com.printer.ui.fragments.SettingsFragment
import def.mamba.com.printer.ui.fragments.SoundFragment
import def.mamba.com.printer.ui.fragments.WaitTimesFragment

@Module
abstract class FragmentModule {
    /**
     * Each generated subcomponent is a child of the component that installs this module, so the
     * fragments can receive that component's bindings, singletons included.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeOrderFragment(): OrderFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWaitTimesFragment(): WaitTimesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHistoryFragment(): HistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributePrintingTimeFragment(): PrintingTimeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSecurityFragment(): EditFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOrderListFragment(): OrderListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundFragment(): SoundFragment

    @ContributesAndroidInjector
    internal abstract fun contributeDocketPreviewFragment(): DocketPreviewFragment
}
