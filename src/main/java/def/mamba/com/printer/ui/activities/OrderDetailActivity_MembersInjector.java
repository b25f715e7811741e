/*
 * Wires an OrderDetailActivity with four dependencies: a ViewModel factory, a fragment injector,
 * an order repository and app preferences. injectMembers takes one value from each held provider
 * and passes it to a public static setter that assigns the activity's field directly. Calling one
 * setter alone changes only that field. Calling injectMembers again queries every provider anew.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> prefProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider, Provider<AppPreferences> prefProvider) {
    // Only the providers are stored, so building this object resolves none of the four
    // dependencies.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider, Provider<AppPreferences> prefProvider) {
    return new OrderDetailActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, repoProvider, prefProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The fixed order matters when a provider fails. For example, if prefProvider.get() throws,
    // viewModelFactory, fragmentInjector and repo are already assigned but pref is not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectRepo(instance, repoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectViewModelFactory(OrderDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(OrderDetailActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Assigns without any check, so a null repo is stored. The activity's repo field has to be
   * visible from this package for this line to compile.
   */
  public static void injectRepo(OrderDetailActivity instance, OrderRepository repo) {
    instance.repo = repo;
  }

  /**
   * A null instance throws a NullPointerException here, before anything is stored.
   */
  public static void injectPref(OrderDetailActivity instance, AppPreferences pref) {
    instance.pref = pref;
  }
}
