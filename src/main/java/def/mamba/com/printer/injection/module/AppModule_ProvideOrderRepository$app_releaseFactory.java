/*
 * Builds an OrderRepository from twelve collaborators: five network APIs, the ItemsDao, an
 * Executor, a MainViewModel, the AppPreferences, an OrderPrinter, the PrinterApp and a Context.
 * The constructor and create only store the module and the twelve providers, so nothing is
 * resolved until get() runs. get() then calls provideInstance, which resolves every provider once.
 * proxyProvideOrderRepository$app_release passes the resolved values to the module and rejects a
 * null result.
 */
package def.mamba.com.printer.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.PrinterApp;
import def.mamba.com.printer.model.dao.ItemsDao;
import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.network.AddressLocationApi;
import def.mamba.com.printer.network.OrderApi;
import def.mamba.com.printer.network.StoreApi;
import def.mamba.com.printer.network.UpdateWaitTimesApi;
import def.mamba.com.printer.network.WaitTimesApi;
import def.mamba.com.printer.ui.views.MainViewModel;
import def.mamba.com.printer.utils.AppPreferences;
import def.mamba.com.printer.utils.OrderPrinter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideOrderRepository$app_releaseFactory implements Factory<OrderRepository> {
  private final AppModule module;

  /**
   * Provider of the OrderApi. The module receives its value under the parameter name webservice,
   * so the two names refer to the same dependency.
   */
  private final Provider<OrderApi> webserviceProvider;

  private final Provider<AddressLocationApi> addressLocApiProvider;

  private final Provider<StoreApi> storeApiProvider;

  private final Provider<WaitTimesApi> waitTimesApiProvider;

  private final Provider<UpdateWaitTimesApi> updateWaitTimesApiProvider;

  private final Provider<ItemsDao> itemsDaoProvider;

  /**
   * This factory never runs anything on the Executor; it only passes the instance through to the
   * module.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Resolved on each get(), so the repository receives whichever view model instance this provider
   * returns at that moment.
   */
  private final Provider<MainViewModel> modelProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<OrderPrinter> printerProvider;

  private final Provider<PrinterApp> printerAppProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameter order matters because create, provideInstance and the proxy call all pass the
   * providers by position. Adding a dependency means changing the same slot in the constructor,
   * both static methods and the proxy.
   */
  public AppModule_ProvideOrderRepository$app_releaseFactory(AppModule module,
      Provider<OrderApi> webserviceProvider, Provider<AddressLocationApi> addressLocApiProvider,
      Provider<StoreApi> storeApiProvider, Provider<WaitTimesApi> waitTimesApiProvider,
      Provider<UpdateWaitTimesApi> updateWaitTimesApiProvider,
      Provider<ItemsDao> itemsDaoProvider, Provider<Executor> executorProvider,
      Provider<MainViewModel> modelProvider, Provider<AppPreferences> preferencesProvider,
      Provider<OrderPrinter> printerProvider, Provider<PrinterApp> printerAppProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.webserviceProvider = webserviceProvider;
    this.addressLocApiProvider = addressLocApiProvider;
    this.storeApiProvider = storeApiProvider;
    this.waitTimesApiProvider = waitTimesApiProvider;
    this.updateWaitTimesApiProvider = updateWaitTimesApiProvider;
    this.itemsDaoProvider = itemsDaoProvider;
    this.executorProvider = executorProvider;
    this.modelProvider = modelProvider;
    this.preferencesProvider = preferencesProvider;
    this.printerProvider = printerProvider;
    this.printerAppProvider = printerAppProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderRepository get() {
    // Each call builds a fresh argument set and this class keeps no OrderRepository between calls,
    // so reusing one repository depends on what wraps or calls this factory.
    return provideInstance(module, webserviceProvider, addressLocApiProvider, storeApiProvider, waitTimesApiProvider, updateWaitTimesApiProvider, itemsDaoProvider, executorProvider, modelProvider, preferencesProvider, printerProvider, printerAppProvider, contextProvider);
  }

  public static OrderRepository provideInstance(AppModule module,
      Provider<OrderApi> webserviceProvider, Provider<AddressLocationApi> addressLocApiProvider,
      Provider<StoreApi> storeApiProvider, Provider<WaitTimesApi> waitTimesApiProvider,
      Provider<UpdateWaitTimesApi> updateWaitTimesApiProvider,
      Provider<ItemsDao> itemsDaoProvider, Provider<Executor> executorProvider,
      Provider<MainViewModel> modelProvider, Provider<AppPreferences> preferencesProvider,
      Provider<OrderPrinter> printerProvider, Provider<PrinterApp> printerAppProvider,
      Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so webserviceProvider is resolved first and
    // contextProvider last. An exception from any provider aborts the call before the module
    // method is reached.
    return proxyProvideOrderRepository$app_release(module, webserviceProvider.get(), addressLocApiProvider.get(), storeApiProvider.get(), waitTimesApiProvider.get(), updateWaitTimesApiProvider.get(), itemsDaoProvider.get(), executorProvider.get(), modelProvider.get(), preferencesProvider.get(), printerProvider.get(), printerAppProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideOrderRepository$app_releaseFactory create(AppModule module,
      Provider<OrderApi> webserviceProvider, Provider<AddressLocationApi> addressLocApiProvider,
      Provider<StoreApi> storeApiProvider, Provider<WaitTimesApi> waitTimesApiProvider,
      Provider<UpdateWaitTimesApi> updateWaitTimesApiProvider,
      Provider<ItemsDao> itemsDaoProvider, Provider<Executor> executorProvider,
      Provider<MainViewModel> modelProvider, Provider<AppPreferences> preferencesProvider,
      Provider<OrderPrinter> printerProvider, Provider<PrinterApp> printerAppProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideOrderRepository$app_releaseFactory(module, webserviceProvider, addressLocApiProvider, storeApiProvider, waitTimesApiProvider, updateWaitTimesApiProvider, itemsDaoProvider, executorProvider, modelProvider, preferencesProvider, printerProvider, printerAppProvider, contextProvider);
  }

  /**
   * Takes already-resolved values, so a caller can supply instances directly. A null from the
   * module raises NullPointerException with the quoted message rather than handing null to the
   * injection site.
   */
  public static OrderRepository proxyProvideOrderRepository$app_release(AppModule instance,
      OrderApi webservice, AddressLocationApi addressLocApi, StoreApi storeApi,
      WaitTimesApi waitTimesApi, UpdateWaitTimesApi updateWaitTimesApi, ItemsDao itemsDao,
      Executor executor, MainViewModel model, AppPreferences preferences, OrderPrinter printer,
      PrinterApp printerApp, Context context) {
    return Preconditions.checkNotNull(instance.provideOrderRepository$app_release(webservice, addressLocApi, storeApi, waitTimesApi, updateWaitTimesApi, itemsDao, executor, model, preferences, printer, printerApp, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
