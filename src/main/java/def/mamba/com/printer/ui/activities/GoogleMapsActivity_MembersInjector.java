/*
 * Fills the two dependency fields of a GoogleMapsActivity: the fragment injector and the order
 * repository. injectMembers reads one value from each stored provider and passes it to a static
 * setter, and that setter writes the activity's field directly. The providers are kept from
 * construction, so every injectMembers call asks them again.
 */
package def.mamba.com.printer.ui.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;

import javax.inject.Provider;

public final class GoogleMapsActivity_MembersInjector implements MembersInjector<GoogleMapsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrderRepository> repoProvider;

  public GoogleMapsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<GoogleMapsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrderRepository> repoProvider) {
    return new GoogleMapsActivity_MembersInjector(fragmentInjectorProvider, repoProvider);
  }

  @Override
  public void injectMembers(GoogleMapsActivity instance) {
    // The fragment injector is set before the repository, so if repoProvider.get() throws, the
    // activity is left with fragmentInjector set and repo unset.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  public static void injectFragmentInjector(GoogleMapsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Assigns without any check, so a null repo is stored as is. The repo field has to be visible
   * from this package for the assignment to compile.
   */
  public static void injectRepo(GoogleMapsActivity instance, OrderRepository repo) {
    instance.repo = repo;
  }
}
