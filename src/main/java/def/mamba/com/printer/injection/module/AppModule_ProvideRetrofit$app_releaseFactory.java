/*
 * Supplies the Retrofit instance from three inputs: a Gson, the Application and an OkHttpClient.
 * get() passes the three providers to provideInstance, which resolves them in that order.
 * proxyProvideRetrofit$app_release hands the values to the module and rejects a null result. Each
 * get() resolves all three again and builds through the module anew, because this class caches
 * nothing.
 */
package def.mamba.com.printer.injection.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRetrofit$app_releaseFactory(AppModule module,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, applicationProvider, clientProvider);
  }

  public static Retrofit provideInstance(AppModule module, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {
    // Resolution order is gson, then application, then client. A provider that throws stops the
    // later ones from being called.
    return proxyProvideRetrofit$app_release(module, gsonProvider.get(), applicationProvider.get(), clientProvider.get());
  }

  public static AppModule_ProvideRetrofit$app_releaseFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRetrofit$app_releaseFactory(module, gsonProvider, applicationProvider, clientProvider);
  }

  /**
   * The parameter is named okHttpClient here but clientProvider in the fields; both are the same
   * OkHttpClient slot.
   */
  public static Retrofit proxyProvideRetrofit$app_release(AppModule instance, Gson gson,
      Application application, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_release(gson, application, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
