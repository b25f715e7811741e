/*
 * Supplies the WaitTimesApi service: provideInstance resolves a Retrofit from restAdapterProvider,
 * and proxyProvideWaitTimesApiWebservice$app_release asks the module for the service built on it.
 * The factory stores only the module and that provider, so every get() resolves Retrofit and calls
 * the module again.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.network.WaitTimesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory implements Factory<WaitTimesApi> {
  private final AppModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public WaitTimesApi get() {
    return provideInstance(module, restAdapterProvider);
  }

  public static WaitTimesApi provideInstance(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    return proxyProvideWaitTimesApiWebservice$app_release(module, restAdapterProvider.get());
  }

  public static AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory create(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory(module, restAdapterProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the quoted message, so a
   * missing service fails at injection rather than on first use.
   */
  public static WaitTimesApi proxyProvideWaitTimesApiWebservice$app_release(AppModule instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideWaitTimesApiWebservice$app_release(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
