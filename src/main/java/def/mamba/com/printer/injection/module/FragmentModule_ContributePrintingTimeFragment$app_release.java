/*
 * Makes PrintingTimeFragment injectable: the map entry keyed by PrintingTimeFragment.class holds
 * PrintingTimeFragmentSubcomponent.Builder, and the dispatching fragment injector uses that
 * Builder to create a subcomponent for each fragment instance it injects.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.PrintingTimeFragment;

@dagger.Module(subcomponents = FragmentModule_ContributePrintingTimeFragment$app_release.PrintingTimeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePrintingTimeFragment$app_release {
  private FragmentModule_ContributePrintingTimeFragment$app_release() {}

  /**
   * Two bindings under the PrintingTimeFragment key would clash in the map, so only one module may
   * claim it.
   */
  @Binds
  @IntoMap
  @FragmentKey(PrintingTimeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PrintingTimeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PrintingTimeFragmentSubcomponent extends AndroidInjector<PrintingTimeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrintingTimeFragment> {}
  }
}
