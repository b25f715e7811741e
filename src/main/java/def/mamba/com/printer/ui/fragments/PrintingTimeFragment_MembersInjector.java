/*
 * Sets the AppPreferences field of a PrintingTimeFragment under Dagger's MembersInjector contract.
 * The one provider held here is asked for a value on each injectMembers call, and that value
 * reaches the fragment through the static injectPreferences.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class PrintingTimeFragment_MembersInjector implements MembersInjector<PrintingTimeFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  public PrintingTimeFragment_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PrintingTimeFragment> create(
      Provider<AppPreferences> preferencesProvider) {
    return new PrintingTimeFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PrintingTimeFragment instance) {
    // If the provider throws, the fragment's preferences field keeps its prior value.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PrintingTimeFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
