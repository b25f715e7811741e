/*
 * Registers WaitTimesFragment for per-instance injection: its subcomponent Builder is stored as
 * the androidx Fragment injector factory for WaitTimesFragment.class, which the dispatching
 * fragment injector looks up when the fragment is injected.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.WaitTimesFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeWaitTimesFragment$app_release.WaitTimesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWaitTimesFragment$app_release {
  private FragmentModule_ContributeWaitTimesFragment$app_release() {}

  @Binds
  @IntoMap
  @FragmentKey(WaitTimesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WaitTimesFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent inherits its parent's bindings, so the fragment can receive app-wide objects.
   */
  @Subcomponent
  public interface WaitTimesFragmentSubcomponent extends AndroidInjector<WaitTimesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitTimesFragment> {}
  }
}
