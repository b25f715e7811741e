/*
 * Fills the two injectable fields of a PrinterApp instance. injectMembers takes one AppPreferences
 * and one DispatchingAndroidInjector<Activity> from the providers stored at construction and
 * writes them through the static inject methods, preferences first. The static setters can also be
 * called directly with ready values, which bypasses the providers.
 */
package def.mamba.com.printer;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import def.mamba.com.printer.utils.AppPreferences;

import javax.inject.Provider;

public final class PrinterApp_MembersInjector implements MembersInjector<PrinterApp> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public PrinterApp_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<PrinterApp> create(Provider<AppPreferences> preferencesProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new PrinterApp_MembersInjector(preferencesProvider, activityInjectorProvider);
  }

  @Override
  public void injectMembers(PrinterApp instance) {
    // Each injection asks the provider again, so whether callers share one preferences object
    // depends on how that provider was bound.
    injectPreferences(instance, preferencesProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectPreferences(PrinterApp instance, AppPreferences preferences) {
    // Direct field assignment, so the field must be visible to this package.
    instance.preferences = preferences;
  }

  public static void injectActivityInjector(PrinterApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
