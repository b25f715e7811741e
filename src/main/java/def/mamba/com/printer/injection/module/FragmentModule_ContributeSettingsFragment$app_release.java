/*
 * Lets SettingsFragment be injected: the @IntoMap binding places
 * SettingsFragmentSubcomponent.Builder under the SettingsFragment.class key in the map of androidx
 * Fragment factories that the dispatching fragment injector reads.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.SettingsFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSettingsFragment$app_release.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingsFragment$app_release {
  private FragmentModule_ContributeSettingsFragment$app_release() {}

  @Binds
  @IntoMap
  @FragmentKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    /**
     * Builder.create receives the SettingsFragment instance whose fields the subcomponent fills.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
