/*
 * Registers EditFragment with the fragment injector map: the key is EditFragment.class and the
 * value is EditFragmentSubcomponent.Builder, which builds the subcomponent that injects the
 * fragment.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.EditFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSecurityFragment$app_release.EditFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSecurityFragment$app_release {
  private FragmentModule_ContributeSecurityFragment$app_release() {}

  /**
   * Injection requests for EditFragment resolve to this entry; without it they fail because no
   * factory is found.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EditFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EditFragmentSubcomponent extends AndroidInjector<EditFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditFragment> {}
  }
}
