/*
 * Supplies OrderApi: get() fetches a Retrofit from the stored provider, hands it to AppModule's
 * provideApiWebservice$app_release and returns the result after a null check. No instance is kept,
 * so each get() calls the module method anew.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.network.OrderApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiWebservice$app_releaseFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideApiWebservice$app_releaseFactory(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public OrderApi get() {
    return provideInstance(module, restAdapterProvider);
  }

  public static OrderApi provideInstance(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    // This static path lets other code build an OrderApi from a module and a provider without
    // holding this factory.
    return proxyProvideApiWebservice$app_release(module, restAdapterProvider.get());
  }

  public static AppModule_ProvideApiWebservice$app_releaseFactory create(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideApiWebservice$app_releaseFactory(module, restAdapterProvider);
  }

  public static OrderApi proxyProvideApiWebservice$app_release(AppModule instance,
      Retrofit restAdapter) {
    // A null result throws here instead of entering the graph.
    return Preconditions.checkNotNull(instance.provideApiWebservice$app_release(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
