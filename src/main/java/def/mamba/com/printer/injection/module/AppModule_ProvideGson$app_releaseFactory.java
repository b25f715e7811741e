/*
 * Supplies a Gson to the Dagger graph by calling the module's provideGson$app_release method on
 * every get(). It keeps no result between calls and turns a null return into a
 * NullPointerException through Preconditions.checkNotNull.
 */
package def.mamba.com.printer.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGson$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(AppModule module) {
    return proxyProvideGson$app_release(module);
  }

  public static AppModule_ProvideGson$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideGson$app_releaseFactory(module);
  }

  /**
   * This static entry lets a caller reach the module method through the same null check without
   * building a factory.
   */
  public static Gson proxyProvideGson$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
