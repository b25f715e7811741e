/*
 * Supplies a HistoryFragment with an OrderRepository and AppPreferences under Dagger's
 * MembersInjector interface. The two stored providers are asked for a value once per injectMembers
 * call, and each result is assigned by its own static method, the repository before the
 * preferences.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> prefProvider;

  public HistoryFragment_MembersInjector(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> prefProvider) {
    return new HistoryFragment_MembersInjector(repoProvider, prefProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A failure here leaves pref unset, because injectPref runs only after this call returns.
    injectRepo(instance, repoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectRepo(HistoryFragment instance, OrderRepository repo) {
    instance.repo = repo;
  }

  /**
   * Being static, this can be called without building an injector.
   */
  public static void injectPref(HistoryFragment instance, AppPreferences pref) {
    instance.pref = pref;
  }
}
