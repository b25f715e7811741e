/*
 * Supplies AppPreferences by resolving a Context from its provider and passing it to the module's
 * providePreferences$app_release method, which must not return null. Nothing is cached here, so
 * each get() asks the Context provider and the module again.
 */
package def.mamba.com.printer.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class AppModule_ProvidePreferences$app_releaseFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferences$app_releaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static AppPreferences provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved inside this call, not when the factory is built, so the provider
    // only has to be able to answer by the time get() runs.
    return proxyProvidePreferences$app_release(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferences$app_releaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferences$app_releaseFactory(module, contextProvider);
  }

  public static AppPreferences proxyProvidePreferences$app_release(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePreferences$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
