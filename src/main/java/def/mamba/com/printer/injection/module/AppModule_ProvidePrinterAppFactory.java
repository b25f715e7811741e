/*
 * Supplies a PrinterApp from the Android Application. provideInstance resolves the Application
 * from its provider, and proxyProvidePrinterApp asks the module to turn it into a PrinterApp,
 * failing with NullPointerException if the module yields null.
 */
package def.mamba.com.printer.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.PrinterApp;

import javax.inject.Provider;

public final class AppModule_ProvidePrinterAppFactory implements Factory<PrinterApp> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePrinterAppFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrinterApp get() {
    return provideInstance(module, applicationProvider);
  }

  public static PrinterApp provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvidePrinterApp(module, applicationProvider.get());
  }

  public static AppModule_ProvidePrinterAppFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePrinterAppFactory(module, applicationProvider);
  }

  /**
   * Most factories in this package carry an $app_release suffix, but this proxy does not, because
   * it mirrors the name of the module method providePrinterApp that it calls.
   */
  public static PrinterApp proxyProvidePrinterApp(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providePrinterApp(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
