/*
 * Assigns four dependencies of a HistoryActivity: a ViewModel factory, a fragment injector, an
 * order repository and app preferences. injectMembers takes one value from each held provider and
 * passes it to the matching static setter, which writes the activity's field directly. Because of
 * that direct write, the activity's fields cannot be private. Each static setter can also be
 * called alone to set one field without touching the others.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> prefProvider;

  public HistoryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider, Provider<AppPreferences> prefProvider) {
    // The providers are only stored here. None is queried until injectMembers runs, so building
    // this object resolves no dependency.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider, Provider<AppPreferences> prefProvider) {
    return new HistoryActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, repoProvider, prefProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Order matters when a provider fails, because each get() runs just before its assignment. For
    // example, an exception from repoProvider leaves viewModelFactory and fragmentInjector set,
    // while repo and pref stay untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectRepo(instance, repoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectViewModelFactory(HistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(HistoryActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectRepo(HistoryActivity instance, OrderRepository repo) {
    instance.repo = repo;
  }

  /**
   * A null instance fails with a NullPointerException at this assignment, while a null pref is
   * stored without complaint.
   */
  public static void injectPref(HistoryActivity instance, AppPreferences pref) {
    instance.pref = pref;
  }
}
