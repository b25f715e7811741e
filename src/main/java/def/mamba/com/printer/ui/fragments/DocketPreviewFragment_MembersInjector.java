/*
 * Gives a DocketPreviewFragment its AppPreferences and OrderPrinter fields under Dagger's
 * MembersInjector contract. The injector holds two providers, and injectMembers pulls one value
 * from each and hands it to a static setter, so the preferences field is written before the
 * printer field. The static setters can also be called directly with values already in hand.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.utils.AppPreferences;
import def.mamba.com.printer.utils.OrderPrinter;

import javax.inject.Provider;

public final class DocketPreviewFragment_MembersInjector implements MembersInjector<DocketPreviewFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<OrderPrinter> printerProvider;

  public DocketPreviewFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<OrderPrinter> printerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.printerProvider = printerProvider;
  }

  public static MembersInjector<DocketPreviewFragment> create(
      Provider<AppPreferences> preferencesProvider, Provider<OrderPrinter> printerProvider) {
    return new DocketPreviewFragment_MembersInjector(preferencesProvider, printerProvider);
  }

  @Override
  public void injectMembers(DocketPreviewFragment instance) {
    // If this get() throws, injectPrinter never runs and the printer field below is left
    // unassigned.
    injectPreferences(instance, preferencesProvider.get());
    injectPrinter(instance, printerProvider.get());
  }

  public static void injectPreferences(DocketPreviewFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPrinter(DocketPreviewFragment instance, OrderPrinter printer) {
    instance.printer = printer;
  }
}
