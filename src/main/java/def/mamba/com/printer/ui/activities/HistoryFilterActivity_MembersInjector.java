/*
 * Supplies a HistoryFilterActivity with three dependencies: a ViewModel factory, a fragment
 * injector and app preferences, the last stored in a field named preferences. Each injectMembers
 * call pulls a value from every stored provider in that order and hands each one to a static
 * setter that assigns the activity's field directly. The setters are public and static, so one
 * field can be set without building this object.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class HistoryFilterActivity_MembersInjector implements MembersInjector<HistoryFilterActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public HistoryFilterActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> preferencesProvider) {
    // Holding providers instead of values defers every lookup to injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HistoryFilterActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new HistoryFilterActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HistoryFilterActivity instance) {
    // Every call asks each provider anew, so injecting the same activity twice may assign
    // different objects unless the providers return a shared one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(HistoryFilterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(HistoryFilterActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * The field is overwritten on each call. A null argument is stored, and a null instance throws a
   * NullPointerException.
   */
  public static void injectPreferences(HistoryFilterActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
