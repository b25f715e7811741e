/*
 * Registers HistoryActivity with the activity injector map: its subcomponent Builder is bound as
 * the AndroidInjector.Factory under the HistoryActivity.class key, so dispatched injection for
 * that activity goes through a new HistoryActivitySubcomponent.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.HistoryActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeHistoryActivity$app_release.HistoryActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHistoryActivity$app_release {
  private ActivityModule_ContributeHistoryActivity$app_release() {}

  /**
   * Two bindings under the HistoryActivity key would clash in the map, so only one module may
   * claim it.
   */
  @Binds
  @IntoMap
  @ActivityKey(HistoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HistoryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryActivity> {}
  }
}
