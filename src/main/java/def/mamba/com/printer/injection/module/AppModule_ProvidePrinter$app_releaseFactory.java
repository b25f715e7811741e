/*
 * Supplies an OrderPrinter that the module builds from two inputs, the AppPreferences and a
 * Context, each taken from its own provider. get() hands both providers to provideInstance, which
 * resolves them. proxyProvidePrinter$app_release then passes the values on and turns a null result
 * into a NullPointerException.
 */
package def.mamba.com.printer.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.utils.AppPreferences;
import def.mamba.com.printer.utils.OrderPrinter;

import javax.inject.Provider;

public final class AppModule_ProvidePrinter$app_releaseFactory implements Factory<OrderPrinter> {
  private final AppModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrinter$app_releaseFactory(AppModule module,
      Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderPrinter get() {
    return provideInstance(module, preferencesProvider, contextProvider);
  }

  public static OrderPrinter provideInstance(AppModule module,
      Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
    // Preferences are resolved before the Context because Java evaluates arguments left to right.
    // If building the preferences also needs a Context, the preferences provider fetches that
    // Context separately from this one.
    return proxyProvidePrinter$app_release(module, preferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidePrinter$app_releaseFactory create(AppModule module,
      Provider<AppPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidePrinter$app_releaseFactory(module, preferencesProvider, contextProvider);
  }

  public static OrderPrinter proxyProvidePrinter$app_release(AppModule instance,
      AppPreferences preferences, Context context) {
    return Preconditions.checkNotNull(instance.providePrinter$app_release(preferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
