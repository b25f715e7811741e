/*
 * Supplies AppDatabase: get() takes the Application from its provider, passes it to AppModule's
 * provideDatabase$app_release and returns the result once it passes a null check. No instance is
 * stored here, so whether callers share one database depends on how this factory is wrapped where
 * it is used.
 */
package def.mamba.com.printer.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.model.database.AppDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideDatabase$app_releaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDatabase$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppDatabase provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched only when a database is requested, not when the factory is
    // created.
    return proxyProvideDatabase$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideDatabase$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideDatabase$app_releaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideDatabase$app_release(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideDatabase$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
