/*
 * Gives a SettingsFragment its OrderRepository and AppPreferences under Dagger's MembersInjector
 * contract. Two providers are captured at construction, and each injectMembers call fetches one
 * value from each and writes it through a static setter, so the repository is set before the
 * preferences.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<OrderRepository> repoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SettingsFragment_MembersInjector(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.repoProvider = repoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<OrderRepository> repoProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SettingsFragment_MembersInjector(repoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A provider failure here ends the call before preferences is touched, leaving the fragment
    // partly injected.
    injectRepo(instance, repoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepo(SettingsFragment instance, OrderRepository repo) {
    instance.repo = repo;
  }

  /**
   * The field is reassigned on each call, and this method makes no null check.
   */
  public static void injectPreferences(SettingsFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
