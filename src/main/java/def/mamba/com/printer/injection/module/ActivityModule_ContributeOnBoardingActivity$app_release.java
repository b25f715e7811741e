/*
 * Lets OnBoardingActivity be injected: the @IntoMap binding stores
 * OnBoardingActivitySubcomponent.Builder as the AndroidInjector factory for the
 * OnBoardingActivity.class key, which the dispatching activity injector looks up at injection
 * time.
 */
package def.mamba.com.printer.injection.module;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import def.mamba.com.printer.ui.activities.OnBoardingActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeOnBoardingActivity$app_release.OnBoardingActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnBoardingActivity$app_release {
  private ActivityModule_ContributeOnBoardingActivity$app_release() {}

  @Binds
  @IntoMap
  @ActivityKey(OnBoardingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OnBoardingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {
    /**
     * Builder.create receives the activity instance and builds the subcomponent that injects its
     * fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingActivity> {}
  }
}
