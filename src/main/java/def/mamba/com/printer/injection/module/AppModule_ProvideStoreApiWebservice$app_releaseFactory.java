/*
 * Supplies the StoreApi service from a Retrofit instance. provideInstance resolves Retrofit from
 * restAdapterProvider, and proxyProvideStoreApiWebservice$app_release asks the module to build the
 * service from it, rejecting null. Nothing is cached between calls.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.network.StoreApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideStoreApiWebservice$app_releaseFactory implements Factory<StoreApi> {
  private final AppModule module;

  /**
   * restAdapterProvider supplies the Retrofit dependency, and the module parameter is likewise
   * called restAdapter.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideStoreApiWebservice$app_releaseFactory(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public StoreApi get() {
    return provideInstance(module, restAdapterProvider);
  }

  public static StoreApi provideInstance(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    // Retrofit is fetched on every call, so if its provider is unscoped each StoreApi gets its own
    // Retrofit.
    return proxyProvideStoreApiWebservice$app_release(module, restAdapterProvider.get());
  }

  public static AppModule_ProvideStoreApiWebservice$app_releaseFactory create(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideStoreApiWebservice$app_releaseFactory(module, restAdapterProvider);
  }

  public static StoreApi proxyProvideStoreApiWebservice$app_release(AppModule instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideStoreApiWebservice$app_release(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
