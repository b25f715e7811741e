/*
 * Registers HistoryFragment for injection: its subcomponent Builder is bound into the map of
 * androidx Fragment injector factories under HistoryFragment.class, where a
 * DispatchingAndroidInjector<Fragment> finds it to build a HistoryFragmentSubcomponent and inject
 * the fragment.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.HistoryFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeHistoryFragment$app_release.HistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHistoryFragment$app_release {
  private FragmentModule_ContributeHistoryFragment$app_release() {}

  /**
   * Keyed with the support FragmentKey, so the entry applies to androidx fragments.
   */
  @Binds
  @IntoMap
  @FragmentKey(HistoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HistoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {}
  }
}
