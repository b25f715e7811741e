/*
 * Supplies an Executor by calling AppModule's provideExecutor$app_release on each get() and
 * rejecting a null result. The module method takes no arguments, so the factory holds only the
 * module.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_ProvideExecutor$app_releaseFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvideExecutor$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideInstance(module);
  }

  public static Executor provideInstance(AppModule module) {
    return proxyProvideExecutor$app_release(module);
  }

  public static AppModule_ProvideExecutor$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideExecutor$app_releaseFactory(module);
  }

  public static Executor proxyProvideExecutor$app_release(AppModule instance) {
    // A null executor throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideExecutor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
