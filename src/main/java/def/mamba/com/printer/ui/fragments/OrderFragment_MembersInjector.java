/*
 * Gives an OrderFragment its OrderPrinter under Dagger's MembersInjector contract. The single
 * stored provider is asked for a printer on each injectMembers call, and the static injectPrinter
 * assigns that printer to the fragment's printer field.
 */
package def.mamba.com.printer.ui.fragments;

import dagger.MembersInjector;

import def.mamba.com.printer.utils.OrderPrinter;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPrinter> printerProvider;

  public OrderFragment_MembersInjector(Provider<OrderPrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPrinter> printerProvider) {
    return new OrderFragment_MembersInjector(printerProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    injectPrinter(instance, printerProvider.get());
  }

  /**
   * Overwrites any printer already set on the fragment.
   */
  public static void injectPrinter(OrderFragment instance, OrderPrinter printer) {
    instance.printer = printer;
  }
}
