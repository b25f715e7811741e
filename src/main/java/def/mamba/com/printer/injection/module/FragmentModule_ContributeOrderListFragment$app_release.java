/*
 * Adds OrderListFragment to the fragment injector map: OrderListFragment.class maps to
 * OrderListFragmentSubcomponent.Builder, which builds the subcomponent that injects that fragment
 * when fragment injection is dispatched.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.OrderListFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeOrderListFragment$app_release.OrderListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeOrderListFragment$app_release {
  /**
   * The private constructor keeps the module from being created; it is used only through its
   * annotations.
   */
  private FragmentModule_ContributeOrderListFragment$app_release() {}

  @Binds
  @IntoMap
  @FragmentKey(OrderListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OrderListFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent sees its parent's bindings.
   */
  @Subcomponent
  public interface OrderListFragmentSubcomponent extends AndroidInjector<OrderListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderListFragment> {}
  }
}
