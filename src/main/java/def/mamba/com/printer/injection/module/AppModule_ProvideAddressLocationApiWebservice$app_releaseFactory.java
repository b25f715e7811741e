/*
 * Supplies AddressLocationApi to the object graph. Each get() asks the stored provider for a
 * Retrofit, passes it to AppModule's provideAddressLocationApiWebservice$app_release and returns
 * the result after a null check. Nothing is cached here, so every call reaches the module method
 * again. The constructor and create only store the module and the provider.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.network.AddressLocationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory implements Factory<AddressLocationApi> {
  private final AppModule module;

  private final Provider<Retrofit> restAdapterProvider;

  public AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AddressLocationApi get() {
    return provideInstance(module, restAdapterProvider);
  }

  public static AddressLocationApi provideInstance(AppModule module,
      Provider<Retrofit> restAdapterProvider) {
    // Retrofit is requested at this point, on each call, rather than when the factory is built.
    return proxyProvideAddressLocationApiWebservice$app_release(module, restAdapterProvider.get());
  }

  public static AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory create(
      AppModule module, Provider<Retrofit> restAdapterProvider) {
    return new AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory(module, restAdapterProvider);
  }

  public static AddressLocationApi proxyProvideAddressLocationApiWebservice$app_release(
      AppModule instance, Retrofit restAdapter) {
    // A null result from the module method throws NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideAddressLocationApiWebservice$app_release(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
