/*
 * Registers a Dagger subcomponent for DocketPreviewFragment and binds its Builder into the map of
 * AndroidInjector factories keyed by fragment class. dagger.android can then inject a
 * DocketPreviewFragment by looking up its class.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.DocketPreviewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeDocketPreviewFragment$app_release.DocketPreviewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDocketPreviewFragment$app_release {
  /**
   * The constructor is private because the class only holds abstract bindings and is never
   * instantiated.
   */
  private FragmentModule_ContributeDocketPreviewFragment$app_release() {}

  @Binds
  @IntoMap
  @FragmentKey(DocketPreviewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DocketPreviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DocketPreviewFragmentSubcomponent extends AndroidInjector<DocketPreviewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DocketPreviewFragment> {}
  }
}
