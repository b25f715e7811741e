/*
 * Supplies an SSLSocketFactory that the module builds from a Context. provideInstance resolves
 * that Context from appProvider, and proxyProvidesSSLSocketFactory forwards it, throwing
 * NullPointerException if the module returns null.
 */
package def.mamba.com.printer.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

public final class AppModule_ProvidesSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final AppModule module;

  /**
   * Despite the name appProvider, it supplies a Context rather than an Application, and any
   * Context it yields is passed unchanged to the module.
   */
  private final Provider<Context> appProvider;

  public AppModule_ProvidesSSLSocketFactoryFactory(AppModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SSLSocketFactory get() {
    return provideInstance(module, appProvider);
  }

  public static SSLSocketFactory provideInstance(AppModule module,
      Provider<Context> appProvider) {
    return proxyProvidesSSLSocketFactory(module, appProvider.get());
  }

  public static AppModule_ProvidesSSLSocketFactoryFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvidesSSLSocketFactoryFactory(module, appProvider);
  }

  public static SSLSocketFactory proxyProvidesSSLSocketFactory(AppModule instance, Context app) {
    return Preconditions.checkNotNull(instance.providesSSLSocketFactory(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
