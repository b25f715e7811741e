/*
 * Lets OrderFragment be injected per instance: the @Binds @IntoMap method stores
 * OrderFragmentSubcomponent.Builder as the factory for OrderFragment.class in the fragment
 * injector map, which is used when fragment injection is dispatched.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.OrderFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeOrderFragment$app_release.OrderFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOrderFragment$app_release {
  private FragmentModule_ContributeOrderFragment$app_release() {}

  @Binds
  @IntoMap
  @FragmentKey(OrderFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OrderFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
    /**
     * Builder.create takes the fragment instance that the new subcomponent injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderFragment> {}
  }
}
