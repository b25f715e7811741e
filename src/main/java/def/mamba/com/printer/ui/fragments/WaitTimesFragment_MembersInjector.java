/*
 * Gives a WaitTimesFragment an OrderRepository and AppPreferences under Dagger's MembersInjector
 * contract. It keeps one provider per dependency, and injectMembers pulls a value from each in
 * turn and stores it through its static setter, repository first and then preferences. Those
 * setters also work on their own when the values are already at hand.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class WaitTimesFragment_MembersInjector implements MembersInjector<WaitTimesFragment> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public WaitTimesFragment_MembersInjector(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.repoProvider = repoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WaitTimesFragment> create(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new WaitTimesFragment_MembersInjector(repoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WaitTimesFragment instance) {
    injectRepo(instance, repoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * No null check is made, so whatever the caller passes becomes the fragment's repo.
   */
  public static void injectRepo(WaitTimesFragment instance, OrderRepository repo) {
    instance.repo = repo;
  }

  public static void injectPreferences(WaitTimesFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
