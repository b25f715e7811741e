/*
 * Fills an EditFragment's AppPreferences and OrderRepository fields under Dagger's MembersInjector
 * contract. The constructor or create() stores the two providers, and each injectMembers call asks
 * both for a value and routes it through a static setter, preferences first and then the
 * repository.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<OrderRepository> repoProvider;

  public EditFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<OrderRepository> repoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<EditFragment> create(Provider<AppPreferences> preferencesProvider,
      Provider<OrderRepository> repoProvider) {
    return new EditFragment_MembersInjector(preferencesProvider, repoProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  /**
   * The field is written directly, so EditFragment must declare it with non-private access within
   * this package, and any earlier value is overwritten.
   */
  public static void injectPreferences(EditFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepo(EditFragment instance, OrderRepository repo) {
    instance.repo = repo;
  }
}
