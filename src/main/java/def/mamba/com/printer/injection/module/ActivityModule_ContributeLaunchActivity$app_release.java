/*
 * Makes LaunchActivity injectable through DispatchingAndroidInjector<Activity>: the bound map
 * entry pairs LaunchActivity.class with LaunchActivitySubcomponent.Builder, which builds a
 * subcomponent for each activity instance to inject.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.LaunchActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeLaunchActivity$app_release.LaunchActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLaunchActivity$app_release {
  private ActivityModule_ContributeLaunchActivity$app_release() {}

  @Binds
  @IntoMap
  @ActivityKey(LaunchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LaunchActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits its parent component's bindings, so the activity can receive
   * app-wide objects.
   */
  @Subcomponent
  public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {}
  }
}
