/*
 * Supplies the OkHttpClient from an SSLSocketFactory. provideInstance resolves the socket factory
 * from its provider, and proxyProvidesOkHttpClient passes it to the module's providesOkHttpClient
 * method and rejects a null client.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public AppModule_ProvidesOkHttpClientFactory(AppModule module,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, sslSocketFactoryProvider);
  }

  public static OkHttpClient provideInstance(AppModule module,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    // The SSLSocketFactory is resolved on each get(), so with an unscoped provider every client
    // receives its own socket factory instance.
    return proxyProvidesOkHttpClient(module, sslSocketFactoryProvider.get());
  }

  public static AppModule_ProvidesOkHttpClientFactory create(AppModule module,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new AppModule_ProvidesOkHttpClientFactory(module, sslSocketFactoryProvider);
  }

  /**
   * The name keeps the module's "provides" prefix and has no $app_release suffix, matching
   * providesOkHttpClient.
   */
  public static OkHttpClient proxyProvidesOkHttpClient(AppModule instance,
      SSLSocketFactory sslSocketFactory) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
