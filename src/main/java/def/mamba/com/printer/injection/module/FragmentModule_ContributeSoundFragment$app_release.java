/*
 * Adds SoundFragment to the fragment injector map: SoundFragment.class maps to
 * SoundFragmentSubcomponent.Builder, so dispatched injection for a SoundFragment builds that
 * subcomponent and injects through it.
 */
package def.mamba.com.printer.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.fragments.SoundFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSoundFragment$app_release.SoundFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundFragment$app_release {
  private FragmentModule_ContributeSoundFragment$app_release() {}

  /**
   * The Builder itself serves as the AndroidInjector.Factory, so no provider method is needed.
   */
  @Binds
  @IntoMap
  @FragmentKey(SoundFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SoundFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundFragmentSubcomponent extends AndroidInjector<SoundFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundFragment> {}
  }
}
