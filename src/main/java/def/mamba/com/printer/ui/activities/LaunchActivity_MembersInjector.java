/*
 * Gives a LaunchActivity its ViewModel factory, fragment injector and app preferences.
 * injectMembers reads the three stored providers in that fixed order and routes each value through
 * a static setter that assigns the activity's field directly. The activity's fields must therefore
 * be reachable from this package.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public LaunchActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> preferencesProvider) {
    // Only references are kept here. No provider is called until injectMembers, so a provider that
    // would fail does not fail at construction.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new LaunchActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // If fragmentInjectorProvider.get() throws, viewModelFactory has already been assigned while
    // fragmentInjector and preferences stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(LaunchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(LaunchActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Performs no check, so a null preferences value replaces whatever the field held. A null
   * instance throws a NullPointerException.
   */
  public static void injectPreferences(LaunchActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
