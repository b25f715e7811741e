/*
 * Injects four dependencies into a MainActivity: its MainViewModel, an order repository, a
 * fragment injector and app preferences. Unlike a ViewModel factory, the provider here supplies
 * the view model object itself, so the activity gets whatever instance that provider returns.
 * injectMembers calls each provider once, in declaration order, and passes the result to a static
 * setter that writes the matching field directly.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.ui.views.MainViewModel;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<OrderRepository> repoProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AppPreferences> prefProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> viewModelProvider,
      Provider<OrderRepository> repoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> prefProvider) {
    // Storing providers means each dependency is looked up only when injectMembers runs, not when
    // this object is built.
    this.viewModelProvider = viewModelProvider;
    this.repoProvider = repoProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModel> viewModelProvider,
      Provider<OrderRepository> repoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppPreferences> prefProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, repoProvider, fragmentInjectorProvider, prefProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The view model is assigned first. If a later provider throws, viewModel stays set while the
    // fields after the failing one keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectRepo(instance, repoProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * This is a direct field write with no null check, so the viewModel field must not be private.
   */
  public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRepo(MainActivity instance, OrderRepository repo) {
    instance.repo = repo;
  }

  public static void injectFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * A null instance makes this assignment throw a NullPointerException.
   */
  public static void injectPref(MainActivity instance, AppPreferences pref) {
    instance.pref = pref;
  }
}
