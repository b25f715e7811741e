/*
 * Lets GoogleMapsActivity be injected per instance: the @Binds @IntoMap method adds the
 * subcomponent Builder to the map of AndroidInjector factories under GoogleMapsActivity.class,
 * where a DispatchingAndroidInjector<Activity> finds it when the activity asks to be injected.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.GoogleMapsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeGoogleMapsActivity$app_release.GoogleMapsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGoogleMapsActivity$app_release {
  private ActivityModule_ContributeGoogleMapsActivity$app_release() {}

  @Binds
  @IntoMap
  @ActivityKey(GoogleMapsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GoogleMapsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GoogleMapsActivitySubcomponent extends AndroidInjector<GoogleMapsActivity> {
    /**
     * Builder.create takes the activity instance that the new subcomponent will inject.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoogleMapsActivity> {}
  }
}
