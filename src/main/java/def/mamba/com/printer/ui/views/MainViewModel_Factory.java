/*
 * A Dagger factory for MainViewModel, which takes no constructor arguments. create always returns
 * one shared factory. get, provideInstance and newMainViewModel each build a new MainViewModel on
 * every call.
 */
package def.mamba.com.printer.ui.views;

import dagger.internal.Factory;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();

  @Override
  public MainViewModel get() {
    return provideInstance();
  }

  public static MainViewModel provideInstance() {
    return new MainViewModel();
  }

  public static MainViewModel_Factory create() {
    return INSTANCE;
  }

  public static MainViewModel newMainViewModel() {
    return new MainViewModel();
  }
}
