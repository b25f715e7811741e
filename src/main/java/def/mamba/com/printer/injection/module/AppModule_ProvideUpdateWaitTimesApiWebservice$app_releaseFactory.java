/*
 * Supplies the UpdateWaitTimesApi service the same way as the other Retrofit-based factories.
 * get() resolves Retrofit from its provider and the module builds the service from it.
 * Preconditions.checkNotNull throws NullPointerException with the quoted message if the module
 * returns null.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.network.UpdateWaitTimesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory implements Factory<UpdateWaitTimesApi> {
  private final AppModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public UpdateWaitTimesApi get() {
    return provideInstance(module, restAdapterProvider);
  }

  /**
   * Static, so a caller holding a Retrofit provider can get the service without first constructing
   * a factory object.
   */
  public static UpdateWaitTimesApi provideInstance(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    return proxyProvideUpdateWaitTimesApiWebservice$app_release(module, restAdapterProvider.get());
  }

  public static AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory create(
      AppModule module, Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory(module, restAdapterProvider);
  }

  /**
   * The module comes first, then the Retrofit; provideInstance resolves the Retrofit before
   * calling this.
   */
  public static UpdateWaitTimesApi proxyProvideUpdateWaitTimesApiWebservice$app_release(
      AppModule instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(instance.provideUpdateWaitTimesApiWebservice$app_release(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
