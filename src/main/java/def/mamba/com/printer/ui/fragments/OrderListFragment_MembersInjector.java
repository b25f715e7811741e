/*
 * Gives an OrderListFragment its OrderRepository and AppPreferences under Dagger's MembersInjector
 * contract. The constructor or create() keeps two providers, and each injectMembers call takes one
 * value from each and passes it to a static setter, repository first and preferences second.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> prefProvider;

  public OrderListFragment_MembersInjector(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> prefProvider) {
    return new OrderListFragment_MembersInjector(repoProvider, prefProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    injectRepo(instance, repoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Assigns the package-visible field directly and overwrites any previous repository. It can be
   * called without building an injector.
   */
  public static void injectRepo(OrderListFragment instance, OrderRepository repo) {
    instance.repo = repo;
  }

  public static void injectPref(OrderListFragment instance, AppPreferences pref) {
    instance.pref = pref;
  }
}
