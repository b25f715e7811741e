/*
 * Builds and wires the app's object graph. builder() takes an Application, and the component it
 * builds injects PrinterApp and gives it a dispatcher for activities. initialize assigns each
 * long-lived provider once, and caches shared objects such as the preferences, the printer, the
 * network APIs, the database and the order repository, so every screen that asks for one receives
 * the same instance. Each activity or fragment is injected through its own small container: a
 * dispatcher looks up the screen's class in a map, gets a fresh builder, seeds it with the screen,
 * builds the container and calls its inject method, which sets that screen's fields from the
 * shared providers. Activity containers also give their activity a fragment dispatcher that covers
 * nine fragment types, and those fragment containers draw only on the app-wide providers, so
 * initialize must finish before any inject call reads the outer fields.
 */
package def.mamba.com.printer.injection.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import def.mamba.com.printer.PrinterApp;
import def.mamba.com.printer.PrinterApp_MembersInjector;
import def.mamba.com.printer.injection.ViewModelFactory;
import def.mamba.com.printer.injection.ViewModelFactory_Factory;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeGoogleMapsActivity$app_release.GoogleMapsActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeHistoryActivity$app_release.HistoryActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeHistoryFilterActivity$app_release.HistoryFilterActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeLaunchActivity$app_release.LaunchActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeOnBoardingActivity$app_release.OnBoardingActivitySubcomponent;
import def.mamba.com.printer.injection.module.ActivityModule_ContributeSettingsActivity$app_release.SettingsActivitySubcomponent;
import def.mamba.com.printer.injection.module.AppModule;
import def.mamba.com.printer.injection.module.AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideApiWebservice$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideContextFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideDatabase$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideExecutor$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideGson$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideItemsDao$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideOrderRepository$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvidePreferences$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvidePrinter$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvidePrinterAppFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideRetrofit$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideStoreApiWebservice$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvidesOkHttpClientFactory;
import def.mamba.com.printer.injection.module.AppModule_ProvidesSSLSocketFactoryFactory;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeDocketPreviewFragment$app_release.DocketPreviewFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeHistoryFragment$app_release.HistoryFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeOrderFragment$app_release.OrderFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeOrderListFragment$app_release.OrderListFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributePrintingTimeFragment$app_release.PrintingTimeFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeSecurityFragment$app_release.EditFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeSettingsFragment$app_release.SettingsFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeSoundFragment$app_release.SoundFragmentSubcomponent;
import def.mamba.com.printer.injection.module.FragmentModule_ContributeWaitTimesFragment$app_release.WaitTimesFragmentSubcomponent;
import def.mamba.com.printer.model.dao.ItemsDao;
import def.mamba.com.printer.model.database.AppDatabase;
import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.network.AddressLocationApi;
import def.mamba.com.printer.network.OrderApi;
import def.mamba.com.printer.network.StoreApi;
import def.mamba.com.printer.network.UpdateWaitTimesApi;
import def.mamba.com.printer.network.WaitTimesApi;
import def.mamba.com.printer.ui.activities.GoogleMapsActivity;
import def.mamba.com.printer.ui.activities.GoogleMapsActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.HistoryActivity;
import def.mamba.com.printer.ui.activities.HistoryActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.HistoryFilterActivity;
import def.mamba.com.printer.ui.activities.HistoryFilterActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.LaunchActivity;
import def.mamba.com.printer.ui.activities.LaunchActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.activities.MainActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.OnBoardingActivity;
import def.mamba.com.printer.ui.activities.OnBoardingActivity_MembersInjector;
import def.mamba.com.printer.ui.activities.SettingsActivity;
import def.mamba.com.printer.ui.activities.SettingsActivity_MembersInjector;
import def.mamba.com.printer.ui.fragments.DocketPreviewFragment;
import def.mamba.com.printer.ui.fragments.DocketPreviewFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.EditFragment;
import def.mamba.com.printer.ui.fragments.EditFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.HistoryFragment;
import def.mamba.com.printer.ui.fragments.HistoryFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.OrderFragment;
import def.mamba.com.printer.ui.fragments.OrderFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.OrderListFragment;
import def.mamba.com.printer.ui.fragments.OrderListFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.PrintingTimeFragment;
import def.mamba.com.printer.ui.fragments.PrintingTimeFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.SettingsFragment;
import def.mamba.com.printer.ui.fragments.SettingsFragment_MembersInjector;
import def.mamba.com.printer.ui.fragments.SoundFragment;
import def.mamba.com.printer.ui.fragments.WaitTimesFragment;
import def.mamba.com.printer.ui.fragments.WaitTimesFragment_MembersInjector;
import def.mamba.com.printer.ui.views.MainViewModel;
import def.mamba.com.printer.ui.views.MainViewModel_Factory;
import def.mamba.com.printer.utils.AppPreferences;
import def.mamba.com.printer.utils.OrderPrinter;

import java.util.Map;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * Holds one provider per binding as a field; initialize assigns each field once from the
 * constructor and nothing reassigns it, so after construction the wiring stays fixed.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wraps the Application passed to the builder and returns that same object on every get; the
     * context, Retrofit, database and PrinterApp bindings all start from it.
     */
    private Provider<Application> applicationProvider;
    /**
     * The fragment builder providers are read only when an activity container builds its fragment
     * map during injection, not while initialize runs.
     */
    private Provider<DocketPreviewFragmentSubcomponent.Builder> docketPreviewFragmentSubcomponentBuilderProvider;
    private Provider<EditFragmentSubcomponent.Builder> editFragmentSubcomponentBuilderProvider;
    private Provider<GoogleMapsActivitySubcomponent.Builder> googleMapsActivitySubcomponentBuilderProvider;
    private Provider<HistoryActivitySubcomponent.Builder> historyActivitySubcomponentBuilderProvider;
    private Provider<HistoryFilterActivitySubcomponent.Builder> historyFilterActivitySubcomponentBuilderProvider;
    private Provider<HistoryFragmentSubcomponent.Builder> historyFragmentSubcomponentBuilderProvider;
    private Provider<LaunchActivitySubcomponent.Builder> launchActivitySubcomponentBuilderProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    /**
     * Maps each ViewModel class to a provider of it; initialize puts one entry in it,
     * MainViewModel, and hands the provider to the ViewModelFactory binding.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<OnBoardingActivitySubcomponent.Builder> onBoardingActivitySubcomponentBuilderProvider;
    private Provider<OrderFragmentSubcomponent.Builder> orderFragmentSubcomponentBuilderProvider;
    private Provider<OrderListFragmentSubcomponent.Builder> orderListFragmentSubcomponentBuilderProvider;
    private Provider<PrintingTimeFragmentSubcomponent.Builder> printingTimeFragmentSubcomponentBuilderProvider;
    private Provider<AddressLocationApi> provideAddressLocationApiWebservice$app_releaseProvider;
    private Provider<OrderApi> provideApiWebservice$app_releaseProvider;
    /**
     * Cached context derived from the Application; the preferences, SSL socket factory, printer
     * and repository bindings all take it from here.
     */
    private Provider<Context> provideContextProvider;
    private Provider<AppDatabase> provideDatabase$app_releaseProvider;
    /**
     * Typed as the concrete factory and never wrapped in DoubleCheck, so each get calls the
     * module's executor method again instead of returning a cached result.
     */
    private AppModule_ProvideExecutor$app_releaseFactory provideExecutor$app_releaseProvider;
    /**
     * Also unwrapped: every Retrofit creation asks the module for Gson again.
     */
    private AppModule_ProvideGson$app_releaseFactory provideGson$app_releaseProvider;
    private Provider<ItemsDao> provideItemsDao$app_releaseProvider;
    /**
     * Cached repository shared by most screens; the first get anywhere builds it and, through it,
     * the network, database, printer and executor bindings it depends on.
     */
    private Provider<OrderRepository> provideOrderRepository$app_releaseProvider;
    private Provider<AppPreferences> providePreferences$app_releaseProvider;
    /**
     * Cached printer built from the preferences and the context; DocketPreviewFragment,
     * OrderFragment and the repository all get this same instance from it.
     */
    private Provider<OrderPrinter> providePrinter$app_releaseProvider;
    private Provider<PrinterApp> providePrinterAppProvider;
    /**
     * Unscoped, so each cached API provider that calls it gets its own Retrofit from the module.
     */
    private AppModule_ProvideRetrofit$app_releaseFactory provideRetrofit$app_releaseProvider;
    private Provider<StoreApi> provideStoreApiWebservice$app_releaseProvider;
    private Provider<UpdateWaitTimesApi> provideUpdateWaitTimesApiWebservice$app_releaseProvider;
    private Provider<WaitTimesApi> provideWaitTimesApiWebservice$app_releaseProvider;
    private Provider<OkHttpClient> providesOkHttpClientProvider;
    private Provider<SSLSocketFactory> providesSSLSocketFactoryProvider;
    private Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;
    private Provider<SoundFragmentSubcomponent.Builder> soundFragmentSubcomponentBuilderProvider;
    /**
     * Cached, so every activity that receives a ViewModel factory shares one ViewModelFactory
     * backed by the one-entry map above.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<WaitTimesFragmentSubcomponent.Builder> waitTimesFragmentSubcomponentBuilderProvider;

    /**
     * Collects the Application before the component exists; build succeeds only after
     * application(...) has been called with a non-null value.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private Application application;

        @Override
        public AppComponent build() {
            // No method of this builder sets appModule, so this branch always supplies a new
            // AppModule, and that module backs every module binding in initialize.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // Application has no default: without an application call, build stops here instead of
            // handing initialize a null to wrap.
            if (this.application != null) {
                return new DaggerAppComponent(this);
            }
            // The message names the Application class, for example ending in "must be set", so the
            // missing input is clear from the stack trace.
            throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
        }

        @Override
        public Builder application(Application application) {
            // checkNotNull throws at the call site on null, so a later failure in build can only
            // mean application was never called at all.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Hands out GoogleMapsActivity containers; the activity dispatcher gets a new builder per
     * injection, seeds it with the activity and then calls build.
     */
    private final class GoogleMapsActivitySubcomponentBuilder extends GoogleMapsActivitySubcomponent.Builder {
        private GoogleMapsActivity seedInstance;

        @Override
        public GoogleMapsActivitySubcomponent build() {
            // The seeded activity serves only as this guard; the container constructor keeps
            // nothing from the builder.
            if (this.seedInstance != null) {
                return new GoogleMapsActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(GoogleMapsActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(GoogleMapsActivity instance) {
            // A null activity fails here, before build, so build's exception covers only a builder
            // that was never seeded.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one GoogleMapsActivity; it has no state of its own and reads every shared
     * object from the outer component's fields.
     */
    private final class GoogleMapsActivitySubcomponentImpl implements GoogleMapsActivitySubcomponent {
        private GoogleMapsActivitySubcomponentImpl(GoogleMapsActivitySubcomponentBuilder builder) {
        }

        /**
         * Builds a new nine-entry map on every call, keyed by exact fragment class and valued by
         * the outer builder providers, so the fragment dispatcher finds a builder for any of these
         * fragments whichever activity hosts it.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Wraps that map in a fresh dispatcher; this runs once per injection, so each activity
         * instance ends up with its own dispatcher over shared builder providers.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(GoogleMapsActivity activity) {
            injectGoogleMapsActivity(activity);
        }

        /**
         * The fragment dispatcher is set first, then the repository; if that get is the first
         * anywhere, it builds the whole repository graph during this activity's injection.
         */
        private GoogleMapsActivity injectGoogleMapsActivity(GoogleMapsActivity instance) {
            GoogleMapsActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            GoogleMapsActivity_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Same seed-then-build pattern as the other activity builders, producing SettingsActivity
     * containers.
     */
    private final class SettingsActivitySubcomponentBuilder extends SettingsActivitySubcomponent.Builder {
        private SettingsActivity seedInstance;

        @Override
        public SettingsActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new SettingsActivitySubcomponentImpl(this);
            }
            // Reached only when seedInstance was never called on this builder.
            throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one SettingsActivity; like the other activity containers, it holds nothing
     * from its builder.
     */
    private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
        private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The same nine fragment entries as every other activity container, rebuilt on each
            // call, so a fragment behaves alike under any host activity.
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        /**
         * Only the fragment dispatcher is set here: SettingsActivity receives no preferences,
         * repository or ViewModel factory from this container.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Produces HistoryFilterActivity containers; a fresh builder comes from the outer provider
     * each time the activity dispatcher needs one.
     */
    private final class HistoryFilterActivitySubcomponentBuilder extends HistoryFilterActivitySubcomponent.Builder {
        private HistoryFilterActivity seedInstance;

        @Override
        public HistoryFilterActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new HistoryFilterActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(HistoryFilterActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(HistoryFilterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one HistoryFilterActivity, drawing on the outer cached providers.
     */
    private final class HistoryFilterActivitySubcomponentImpl implements HistoryFilterActivitySubcomponent {
        private HistoryFilterActivitySubcomponentImpl(HistoryFilterActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // Nine entries, matching the expected size given to newMapBuilder.
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(HistoryFilterActivity activity) {
            injectHistoryFilterActivity(activity);
        }

        /**
         * Sets three members: the ViewModel factory comes from the cached provider, so this
         * activity shares one ViewModelFactory with the other activities that receive one, and the
         * preferences are shared the same way.
         */
        private HistoryFilterActivity injectHistoryFilterActivity(HistoryFilterActivity instance) {
            HistoryFilterActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
            HistoryFilterActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            HistoryFilterActivity_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces HistoryActivity containers; build fails unless the activity was seeded first.
     */
    private final class HistoryActivitySubcomponentBuilder extends HistoryActivitySubcomponent.Builder {
        private HistoryActivity seedInstance;

        @Override
        public HistoryActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new HistoryActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(HistoryActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(HistoryActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one HistoryActivity.
     */
    private final class HistoryActivitySubcomponentImpl implements HistoryActivitySubcomponent {
        private HistoryActivitySubcomponentImpl(HistoryActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(HistoryActivity activity) {
            injectHistoryActivity(activity);
        }

        /**
         * Sets four members. All except the fragment dispatcher are cached singletons, so two
         * HistoryActivity instances share the factory, repository and preferences but hold
         * separate dispatchers.
         */
        private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
            HistoryActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
            HistoryActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            HistoryActivity_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            HistoryActivity_MembersInjector.injectPref(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces MainActivity containers for the activity dispatcher.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public MainActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new MainActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one MainActivity.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * MainViewModel is built directly with new on each injection rather than through
         * viewModelFactoryProvider, so every MainActivity injection gets a fresh instance apart
         * from any the ViewModel factory creates.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectViewModel(instance, new MainViewModel());
            MainActivity_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            MainActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectPref(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces OnBoardingActivity containers; a new builder and container come into being per
     * activity injection.
     */
    private final class OnBoardingActivitySubcomponentBuilder extends OnBoardingActivitySubcomponent.Builder {
        private OnBoardingActivity seedInstance;

        @Override
        public OnBoardingActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new OnBoardingActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(OnBoardingActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(OnBoardingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one OnBoardingActivity.
     */
    private final class OnBoardingActivitySubcomponentImpl implements OnBoardingActivitySubcomponent {
        private OnBoardingActivitySubcomponentImpl(OnBoardingActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(OnBoardingActivity activity) {
            injectOnBoardingActivity(activity);
        }

        /**
         * Sets the same three kinds of member as HistoryFilterActivity: the shared ViewModel
         * factory, a per-activity fragment dispatcher and the shared preferences.
         */
        private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
            OnBoardingActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
            OnBoardingActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            OnBoardingActivity_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces LaunchActivity containers; the activity map lists this class first among its seven
     * entries.
     */
    private final class LaunchActivitySubcomponentBuilder extends LaunchActivitySubcomponent.Builder {
        private LaunchActivity seedInstance;

        @Override
        public LaunchActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new LaunchActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(LaunchActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(LaunchActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Container for one LaunchActivity.
     */
    private final class LaunchActivitySubcomponentImpl implements LaunchActivitySubcomponent {
        private LaunchActivitySubcomponentImpl(LaunchActivitySubcomponentBuilder builder) {
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return ((MapBuilder) MapBuilder.newMapBuilder(9)).put(OrderFragment.class, DaggerAppComponent.this.orderFragmentSubcomponentBuilderProvider).put(OrderListFragment.class, DaggerAppComponent.this.orderListFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, DaggerAppComponent.this.settingsFragmentSubcomponentBuilderProvider).put(WaitTimesFragment.class, DaggerAppComponent.this.waitTimesFragmentSubcomponentBuilderProvider).put(EditFragment.class, DaggerAppComponent.this.editFragmentSubcomponentBuilderProvider).put(SoundFragment.class, DaggerAppComponent.this.soundFragmentSubcomponentBuilderProvider).put(PrintingTimeFragment.class, DaggerAppComponent.this.printingTimeFragmentSubcomponentBuilderProvider).put(DocketPreviewFragment.class, DaggerAppComponent.this.docketPreviewFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(LaunchActivity activity) {
            injectLaunchActivity(activity);
        }

        /**
         * The cached ViewModel factory and preferences reach this activity as the same objects
         * other activities receive; only the fragment dispatcher is new.
         */
        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            LaunchActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
            LaunchActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            LaunchActivity_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Fragment builders follow the activity pattern: the fragment dispatcher takes a fresh one
     * from the outer provider for each fragment injection.
     */
    private final class DocketPreviewFragmentSubcomponentBuilder extends DocketPreviewFragmentSubcomponent.Builder {
        private DocketPreviewFragment seedInstance;

        @Override
        public DocketPreviewFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new DocketPreviewFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(DocketPreviewFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(DocketPreviewFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fragment containers build no fragment map, so they give their fragment no dispatcher; they
     * only set fields from the outer providers.
     */
    private final class DocketPreviewFragmentSubcomponentImpl implements DocketPreviewFragmentSubcomponent {
        private DocketPreviewFragmentSubcomponentImpl(DocketPreviewFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(DocketPreviewFragment fragment) {
            injectDocketPreviewFragment(fragment);
        }

        /**
         * Sets the shared preferences and printer; the printer's first get needs the preferences
         * and the context, which are cached themselves, so all three are built at most once.
         */
        private DocketPreviewFragment injectDocketPreviewFragment(DocketPreviewFragment instance) {
            DocketPreviewFragment_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            DocketPreviewFragment_MembersInjector.injectPrinter(instance, (OrderPrinter) DaggerAppComponent.this.providePrinter$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces PrintingTimeFragment containers.
     */
    private final class PrintingTimeFragmentSubcomponentBuilder extends PrintingTimeFragmentSubcomponent.Builder {
        private PrintingTimeFragment seedInstance;

        @Override
        public PrintingTimeFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new PrintingTimeFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(PrintingTimeFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(PrintingTimeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PrintingTimeFragmentSubcomponentImpl implements PrintingTimeFragmentSubcomponent {
        private PrintingTimeFragmentSubcomponentImpl(PrintingTimeFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(PrintingTimeFragment fragment) {
            injectPrintingTimeFragment(fragment);
        }

        /**
         * The preferences are the only member set for this fragment.
         */
        private PrintingTimeFragment injectPrintingTimeFragment(PrintingTimeFragment instance) {
            PrintingTimeFragment_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces SoundFragment containers so that SoundFragment has an entry in every activity's
     * fragment map.
     */
    private final class SoundFragmentSubcomponentBuilder extends SoundFragmentSubcomponent.Builder {
        private SoundFragment seedInstance;

        @Override
        public SoundFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new SoundFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(SoundFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(SoundFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SoundFragmentSubcomponentImpl implements SoundFragmentSubcomponent {
        private SoundFragmentSubcomponentImpl(SoundFragmentSubcomponentBuilder builder) {
        }

        /**
         * Sets nothing: the fragment comes back unchanged, yet because the class is registered,
         * injecting a SoundFragment still resolves a container.
         */
        @Override
        public void inject(SoundFragment fragment) {
        }
    }

    /**
     * Produces containers for EditFragment, which the fragment maps key by EditFragment.class.
     */
    private final class EditFragmentSubcomponentBuilder extends EditFragmentSubcomponent.Builder {
        private EditFragment seedInstance;

        @Override
        public EditFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new EditFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(EditFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(EditFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class EditFragmentSubcomponentImpl implements EditFragmentSubcomponent {
        private EditFragmentSubcomponentImpl(EditFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(EditFragment fragment) {
            injectEditFragment(fragment);
        }

        /**
         * Sets the preferences, then the repository; both are the same instances that the hosting
         * activity and sibling fragments receive.
         */
        private EditFragment injectEditFragment(EditFragment instance) {
            EditFragment_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            EditFragment_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces WaitTimesFragment containers.
     */
    private final class WaitTimesFragmentSubcomponentBuilder extends WaitTimesFragmentSubcomponent.Builder {
        private WaitTimesFragment seedInstance;

        @Override
        public WaitTimesFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new WaitTimesFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(WaitTimesFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(WaitTimesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class WaitTimesFragmentSubcomponentImpl implements WaitTimesFragmentSubcomponent {
        private WaitTimesFragmentSubcomponentImpl(WaitTimesFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(WaitTimesFragment fragment) {
            injectWaitTimesFragment(fragment);
        }

        /**
         * Sets the repository, then the preferences; since both come from cached outer providers,
         * this fragment shares the repository with whichever activity hosts it.
         */
        private WaitTimesFragment injectWaitTimesFragment(WaitTimesFragment instance) {
            WaitTimesFragment_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            WaitTimesFragment_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces SettingsFragment containers; they are separate from the SettingsActivity containers
     * above.
     */
    private final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
        private SettingsFragment seedInstance;

        @Override
        public SettingsFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new SettingsFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(SettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
        private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        /**
         * Sets the same two shared members as WaitTimesFragment, in the same order.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            SettingsFragment_MembersInjector.injectPreferences(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces HistoryFragment containers.
     */
    private final class HistoryFragmentSubcomponentBuilder extends HistoryFragmentSubcomponent.Builder {
        private HistoryFragment seedInstance;

        @Override
        public HistoryFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new HistoryFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(HistoryFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(HistoryFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
        private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }

        /**
         * Sets the repository and preferences through members named repo and pref, the same
         * instances HistoryActivity receives.
         */
        private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
            HistoryFragment_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            HistoryFragment_MembersInjector.injectPref(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces OrderListFragment containers.
     */
    private final class OrderListFragmentSubcomponentBuilder extends OrderListFragmentSubcomponent.Builder {
        private OrderListFragment seedInstance;

        @Override
        public OrderListFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new OrderListFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(OrderListFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(OrderListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class OrderListFragmentSubcomponentImpl implements OrderListFragmentSubcomponent {
        private OrderListFragmentSubcomponentImpl(OrderListFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        /**
         * Same two cached members as HistoryFragment, set through the same pair of injector
         * methods for this class.
         */
        private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
            OrderListFragment_MembersInjector.injectRepo(instance, (OrderRepository) DaggerAppComponent.this.provideOrderRepository$app_releaseProvider.get());
            OrderListFragment_MembersInjector.injectPref(instance, (AppPreferences) DaggerAppComponent.this.providePreferences$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * Produces OrderFragment containers; the fragment maps list this class first.
     */
    private final class OrderFragmentSubcomponentBuilder extends OrderFragmentSubcomponent.Builder {
        private OrderFragment seedInstance;

        @Override
        public OrderFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new OrderFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(OrderFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(OrderFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class OrderFragmentSubcomponentImpl implements OrderFragmentSubcomponent {
        private OrderFragmentSubcomponentImpl(OrderFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(OrderFragment fragment) {
            injectOrderFragment(fragment);
        }

        /**
         * Only the printer is set, the same cached printer that DocketPreviewFragment and the
         * repository receive.
         */
        private OrderFragment injectOrderFragment(OrderFragment instance) {
            OrderFragment_MembersInjector.injectPrinter(instance, (OrderPrinter) DaggerAppComponent.this.providePrinter$app_releaseProvider.get());
            return instance;
        }
    }

    /**
     * All wiring happens eagerly in initialize, but cached providers create their objects only on
     * their first get.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point: callers set the Application on the returned builder and then call build.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Seven activity classes, each mapped to a provider that returns a new container builder; the
     * map is rebuilt on every call.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return ((MapBuilder) MapBuilder.newMapBuilder(7)).put(LaunchActivity.class, this.launchActivitySubcomponentBuilderProvider).put(OnBoardingActivity.class, this.onBoardingActivitySubcomponentBuilderProvider).put(MainActivity.class, this.mainActivitySubcomponentBuilderProvider).put(HistoryActivity.class, this.historyActivitySubcomponentBuilderProvider).put(HistoryFilterActivity.class, this.historyFilterActivitySubcomponentBuilderProvider).put(SettingsActivity.class, this.settingsActivitySubcomponentBuilderProvider).put(GoogleMapsActivity.class, this.googleMapsActivitySubcomponentBuilderProvider).build();
    }

    /**
     * Called only from injectPrinterApp, so each inject(PrinterApp) creates a new activity
     * dispatcher over this map.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters for each create call, because it stores the field value it gets at that
     * moment; a provider passed into another must already be assigned, or the receiving factory
     * would hold null and throw NullPointerException on its first get.
     */
    private void initialize(Builder builder) {
        // The exact Application object comes back on every get; it is the root the rest of the
        // graph derives from.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck caches the first value it produces, so the context is computed once and then
        // shared.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, this.applicationProvider));
        // Needs provideContextProvider from the line above; the printer and PrinterApp's injection
        // both reuse this cached instance later.
        this.providePreferences$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidePreferences$app_releaseFactory.create(builder.appModule, this.provideContextProvider));
        // Each builder provider is an anonymous inner class that constructs a builder only when
        // get runs; its container reads the outer fields at injection time, after initialize has
        // returned.
        this.launchActivitySubcomponentBuilderProvider = new Provider<LaunchActivitySubcomponent.Builder>() {
            @Override
            public LaunchActivitySubcomponent.Builder get() {
                return new LaunchActivitySubcomponentBuilder();
            }
        };
        this.onBoardingActivitySubcomponentBuilderProvider = new Provider<OnBoardingActivitySubcomponent.Builder>() {
            @Override
            public OnBoardingActivitySubcomponent.Builder get() {
                return new OnBoardingActivitySubcomponentBuilder();
            }
        };
        this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.historyActivitySubcomponentBuilderProvider = new Provider<HistoryActivitySubcomponent.Builder>() {
            @Override
            public HistoryActivitySubcomponent.Builder get() {
                return new HistoryActivitySubcomponentBuilder();
            }
        };
        this.historyFilterActivitySubcomponentBuilderProvider = new Provider<HistoryFilterActivitySubcomponent.Builder>() {
            @Override
            public HistoryFilterActivitySubcomponent.Builder get() {
                return new HistoryFilterActivitySubcomponentBuilder();
            }
        };
        this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new SettingsActivitySubcomponentBuilder();
            }
        };
        this.googleMapsActivitySubcomponentBuilderProvider = new Provider<GoogleMapsActivitySubcomponent.Builder>() {
            @Override
            public GoogleMapsActivitySubcomponent.Builder get() {
                return new GoogleMapsActivitySubcomponentBuilder();
            }
        };
        // One-entry map provider from MainViewModel to its factory; it is created once and
        // captured by the ViewModelFactory binding on the next line.
        this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(1)).put(MainViewModel.class, MainViewModel_Factory.create()).build();
        // Cached, so every injection of a ViewModel factory returns this one ViewModelFactory.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
        // The fragment builder providers are read by the activity containers' maps only during
        // injection, so their place in this sequence carries no dependency.
        this.orderFragmentSubcomponentBuilderProvider = new Provider<OrderFragmentSubcomponent.Builder>() {
            @Override
            public OrderFragmentSubcomponent.Builder get() {
                return new OrderFragmentSubcomponentBuilder();
            }
        };
        this.orderListFragmentSubcomponentBuilderProvider = new Provider<OrderListFragmentSubcomponent.Builder>() {
            @Override
            public OrderListFragmentSubcomponent.Builder get() {
                return new OrderListFragmentSubcomponentBuilder();
            }
        };
        this.historyFragmentSubcomponentBuilderProvider = new Provider<HistoryFragmentSubcomponent.Builder>() {
            @Override
            public HistoryFragmentSubcomponent.Builder get() {
                return new HistoryFragmentSubcomponentBuilder();
            }
        };
        this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentSubcomponent.Builder get() {
                return new SettingsFragmentSubcomponentBuilder();
            }
        };
        this.waitTimesFragmentSubcomponentBuilderProvider = new Provider<WaitTimesFragmentSubcomponent.Builder>() {
            @Override
            public WaitTimesFragmentSubcomponent.Builder get() {
                return new WaitTimesFragmentSubcomponentBuilder();
            }
        };
        this.editFragmentSubcomponentBuilderProvider = new Provider<EditFragmentSubcomponent.Builder>() {
            @Override
            public EditFragmentSubcomponent.Builder get() {
                return new EditFragmentSubcomponentBuilder();
            }
        };
        this.soundFragmentSubcomponentBuilderProvider = new Provider<SoundFragmentSubcomponent.Builder>() {
            @Override
            public SoundFragmentSubcomponent.Builder get() {
                return new SoundFragmentSubcomponentBuilder();
            }
        };
        this.printingTimeFragmentSubcomponentBuilderProvider = new Provider<PrintingTimeFragmentSubcomponent.Builder>() {
            @Override
            public PrintingTimeFragmentSubcomponent.Builder get() {
                return new PrintingTimeFragmentSubcomponentBuilder();
            }
        };
        this.docketPreviewFragmentSubcomponentBuilderProvider = new Provider<DocketPreviewFragmentSubcomponent.Builder>() {
            @Override
            public DocketPreviewFragmentSubcomponent.Builder get() {
                return new DocketPreviewFragmentSubcomponentBuilder();
            }
        };
        // Left uncached; its only user is the Retrofit factory, which calls it each time a
        // Retrofit is made.
        this.provideGson$app_releaseProvider = AppModule_ProvideGson$app_releaseFactory.create(builder.appModule);
        // The SSL socket factory needs the context, and the OkHttp client on the next line needs
        // the SSL socket factory, so these two lines must stay in this order after
        // provideContextProvider.
        this.providesSSLSocketFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSSLSocketFactoryFactory.create(builder.appModule, this.provideContextProvider));
        this.providesOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesOkHttpClientFactory.create(builder.appModule, this.providesSSLSocketFactoryProvider));
        // Retrofit combines Gson, the Application and the cached OkHttp client; being uncached, it
        // runs once for each of the five API providers below on its first get, and all five
        // Retrofit instances share one OkHttp client.
        this.provideRetrofit$app_releaseProvider = AppModule_ProvideRetrofit$app_releaseFactory.create(builder.appModule, this.provideGson$app_releaseProvider, this.applicationProvider, this.providesOkHttpClientProvider);
        // Each API binding is cached separately over the same Retrofit factory, so each service is
        // built once and then shared.
        this.provideApiWebservice$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideApiWebservice$app_releaseFactory.create(builder.appModule, this.provideRetrofit$app_releaseProvider));
        this.provideAddressLocationApiWebservice$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideAddressLocationApiWebservice$app_releaseFactory.create(builder.appModule, this.provideRetrofit$app_releaseProvider));
        this.provideStoreApiWebservice$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideStoreApiWebservice$app_releaseFactory.create(builder.appModule, this.provideRetrofit$app_releaseProvider));
        this.provideWaitTimesApiWebservice$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideWaitTimesApiWebservice$app_releaseFactory.create(builder.appModule, this.provideRetrofit$app_releaseProvider));
        this.provideUpdateWaitTimesApiWebservice$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideUpdateWaitTimesApiWebservice$app_releaseFactory.create(builder.appModule, this.provideRetrofit$app_releaseProvider));
        // The database takes the Application directly rather than the context provider; the cached
        // items DAO on the next line is built over this single database.
        this.provideDatabase$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideDatabase$app_releaseFactory.create(builder.appModule, this.applicationProvider));
        this.provideItemsDao$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideItemsDao$app_releaseFactory.create(builder.appModule, this.provideDatabase$app_releaseProvider));
        // Only the repository uses the executor, and because the repository is cached, the
        // module's executor method runs once per component in practice.
        this.provideExecutor$app_releaseProvider = AppModule_ProvideExecutor$app_releaseFactory.create(builder.appModule);
        // Takes the preferences and the context, both assigned earlier, so this line must stay
        // below them.
        this.providePrinter$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidePrinter$app_releaseFactory.create(builder.appModule, this.providePreferences$app_releaseProvider, this.provideContextProvider));
        // Cached PrinterApp derived from the Application; the repository on the next line is its
        // only user.
        this.providePrinterAppProvider = DoubleCheck.provider(AppModule_ProvidePrinterAppFactory.create(builder.appModule, this.applicationProvider));
        // Must come last, as it takes twelve providers set above; MainViewModel_Factory.create()
        // goes in directly instead of through the ViewModel map, and because the repository is
        // cached, none of its dependencies is built until something first asks for the repository.
        this.provideOrderRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideOrderRepository$app_releaseFactory.create(builder.appModule, this.provideApiWebservice$app_releaseProvider, this.provideAddressLocationApiWebservice$app_releaseProvider, this.provideStoreApiWebservice$app_releaseProvider, this.provideWaitTimesApiWebservice$app_releaseProvider, this.provideUpdateWaitTimesApiWebservice$app_releaseProvider, this.provideItemsDao$app_releaseProvider, this.provideExecutor$app_releaseProvider, MainViewModel_Factory.create(), this.providePreferences$app_releaseProvider, this.providePrinter$app_releaseProvider, this.providePrinterAppProvider, this.provideContextProvider));
    }

    /**
     * Sets PrinterApp's members on the instance passed in, through the component's own providers.
     */
    @Override
    public void inject(PrinterApp app) {
        injectPrinterApp(app);
    }

    private PrinterApp injectPrinterApp(PrinterApp instance) {
        // If this is the first get of the preferences, it builds the context and then the
        // preferences, which the printer and later screens reuse.
        PrinterApp_MembersInjector.injectPreferences(instance, this.providePreferences$app_releaseProvider.get());
        // The dispatcher holds the seven activity builder providers; each activity injected
        // through it later gets a new container from a fresh builder.
        PrinterApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }
}
