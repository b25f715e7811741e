/*
 * Adds HistoryFilterActivity to the map of activity injector factories: the key is
 * HistoryFilterActivity.class and the value is this module's subcomponent Builder, which creates
 * the HistoryFilterActivitySubcomponent that injects the activity.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.HistoryFilterActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeHistoryFilterActivity$app_release.HistoryFilterActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHistoryFilterActivity$app_release {
  /**
   * The private constructor keeps the module from being created; Dagger reads it only through its
   * annotations.
   */
  private ActivityModule_ContributeHistoryFilterActivity$app_release() {}

  @Binds
  @IntoMap
  @ActivityKey(HistoryFilterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HistoryFilterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HistoryFilterActivitySubcomponent extends AndroidInjector<HistoryFilterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryFilterActivity> {}
  }
}
