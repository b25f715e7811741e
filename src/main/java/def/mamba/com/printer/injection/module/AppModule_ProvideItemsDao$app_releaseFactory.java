/*
 * Supplies an ItemsDao in two steps: it pulls an AppDatabase from the injected provider, then
 * hands it to the module's provideItemsDao$app_release method. The DAO therefore comes from
 * whatever database that provider yields at call time. The factory holds only the module and the
 * provider, and each get() repeats both steps.
 */
package def.mamba.com.printer.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.model.dao.ItemsDao;
import def.mamba.com.printer.model.database.AppDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideItemsDao$app_releaseFactory implements Factory<ItemsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideItemsDao$app_releaseFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemsDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ItemsDao provideInstance(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is fetched before the module call, so a failure in the database provider stops
    // construction before the module method runs.
    return proxyProvideItemsDao$app_release(module, databaseProvider.get());
  }

  public static AppModule_ProvideItemsDao$app_releaseFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideItemsDao$app_releaseFactory(module, databaseProvider);
  }

  public static ItemsDao proxyProvideItemsDao$app_release(AppModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideItemsDao$app_release(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
