/*
 * Builds OrderPrinter objects for Dagger from an AppPreferences and a Context. The factory stores
 * two providers, and get() delegates to provideInstance, which pulls one value from each and calls
 * the constructor, so each get() yields a new OrderPrinter. newOrderPrinter skips the providers
 * when both arguments are already known.
 */
package def.mamba.com.printer.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPrinter_Factory implements Factory<OrderPrinter> {
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<Context> contextProvider;

  public OrderPrinter_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderPrinter get() {
    return provideInstance(preferencesProvider, contextProvider);
  }

  public static OrderPrinter provideInstance(Provider<AppPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    // Preferences are requested before the context, matching the order of the constructor's
    // parameters.
    return new OrderPrinter(preferencesProvider.get(), contextProvider.get());
  }

  public static OrderPrinter_Factory create(Provider<AppPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new OrderPrinter_Factory(preferencesProvider, contextProvider);
  }

  public static OrderPrinter newOrderPrinter(AppPreferences preferences, Context context) {
    return new OrderPrinter(preferences, context);
  }
}
