/*
 * Adds SettingsActivity to the activity injector map: SettingsActivity.class maps to
 * SettingsActivitySubcomponent.Builder, so a request to inject a SettingsActivity builds that
 * subcomponent and injects the activity through it.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.SettingsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeSettingsActivity$app_release.SettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSettingsActivity$app_release {
  private ActivityModule_ContributeSettingsActivity$app_release() {}

  /**
   * Dispatched injection fails for an activity class that has no entry, so this binding is what
   * makes SettingsActivity injectable.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
