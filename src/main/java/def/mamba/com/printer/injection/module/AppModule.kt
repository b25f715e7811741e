/*
 * Builds the app's shared objects for Dagger: the application as Context and PrinterApp, a Room
 * database and its DAO, preferences, the printer, a repository wired from all of them, and
 * Retrofit API clients. The network path runs from a bundled certificate to an SSLSocketFactory,
 * then into an OkHttpClient, then into a Retrofit bound to BASE_URL, and from there to each API
 * interface. Providers marked @Singleton are built once per component, while the others build a
 * new object for each injection point.
 */
package def.mamba.com.printer.injection.module

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.R
import def.mamba.com.printer.model.dao.ItemsDao
import def.mamba.com.printer.model.database.AppDatabase
import def.mamba.com.printer.model.database.Migrations
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.network.AddressLocationApi
import def.mamba.com.printer.network.OrderApi
import def.mamba.com.printer.network.StoreApi
import def.mamba.com.printer.network.UpdateWaitTimesApi
import def.mamba.com.printer.network.WaitTimesApi
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.OrderPrinter

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Including ViewModelModule adds its bindings, the factory and the MainViewModel map entry, to
 * whatever component installs this module.
 */
@Module(includes = [ViewModelModule::class])
class AppModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun providePrinterApp(application: Application): PrinterApp {
        // The cast throws ClassCastException if the Application instance is not a PrinterApp or a
        // subclass of it.
        return application as PrinterApp
    }

    @Singleton
    @Provides
    internal fun provideDatabase(application: Application): AppDatabase {
        // Migrations run as a chain, so a database at version 1 passes through 1→2 up to 4→5; a
        // stored version with no path to the schema version AppDatabase declares makes Room fail
        // on open, since no destructive fallback is set.
        return Room.databaseBuilder(application, AppDatabase::class.java, "AppDatabase.db")
            .addMigrations(Migrations.MIGRATION_1_2)
            .addMigrations(Migrations.MIGRATION_2_3)
            .addMigrations(Migrations.MIGRATION_3_4)
            .addMigrations(Migrations.MIGRATION_4_5)
            .build()
    }

    @Singleton
    @Provides
    internal fun provideItemsDao(database: AppDatabase): ItemsDao {
        return database.itemsDao()
    }

    /**
     * Unscoped, so each injection point gets its own new single-thread executor; the singleton
     * OrderRepository keeps the one it receives, and tasks submitted to it run one at a time in
     * submission order.
     */
    @Provides
    internal fun provideExecutor(): Executor {
        return Executors.newSingleThreadExecutor()
    }

    /**
     * As a singleton, the repository captures every dependency here, MainViewModel included, once
     * at its first request and keeps them for the component's life.
     */
    @Singleton
    @Provides
    internal fun provideOrderRepository(
        webservice: OrderApi,
        addressLocApi: AddressLocationApi,
        storeApi: StoreApi,
        waitTimesApi: WaitTimesApi,
        updateWaitTimesApi: UpdateWaitTimesApi,
        itemsDao: ItemsDao,
        executor: Executor,
        model: MainViewModel,
        preferences: AppPreferences,
        printer: OrderPrinter,
        printerApp: PrinterApp,
        context: Context
    ): OrderRepository {
        return OrderRepository(
            webservice,
            addressLocApi,
            storeApi,
            waitTimesApi,
            updateWaitTimesApi,
            itemsDao,
            executor,
            model,
            preferences,
            printer,
            printerApp,
            context
        )
    }

    @Singleton
    @Provides
    internal fun providePreferences(context: Context) = AppPreferences(context)


    /**
     * Unscoped with default settings, so each consumer gets a fresh Gson; Retrofit's converter
     * uses it to map JSON bodies to and from the API types.
     */
    @Provides
    internal fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.create()
    }


    /**
     * Builds a TLS socket factory whose only trust anchor is the certificate in R.raw.dpos_api, so
     * a server chain that does not lead to that certificate fails the handshake.
     */
    @Provides
    @Singleton
    fun providesSSLSocketFactory(app: Context): SSLSocketFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Load the bundled API certificate from res/raw
        val inputStream: InputStream =
            app.resources.openRawResource(R.raw.dpos_api)

        // Reads one X.509 certificate in DER or PEM form; a malformed resource throws
        // CertificateException here.
        val certificate = certificateFactory.generateCertificate(inputStream)
        inputStream.close()

        // In-memory keystore holding only the bundled certificate as a trusted CA
        val keyStore = KeyStore.getInstance("BKS")
        // Loading with a null stream and password creates an empty keystore, which must happen
        // before setCertificateEntry can be called.
        keyStore.load(
            null,
            null
        )

        keyStore.setCertificateEntry("ca", certificate)

        val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        tmf.init(keyStore)
        val trustManagers = tmf.trustManagers
        val wrappedTrustManagers = getWrappedTrustManagers(trustManagers)

        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sslContext.init(null, wrappedTrustManagers, null)
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        return sslSocketFactory

    }

    // Delegates all checks to the trust manager backed by the bundled certificate
    private fun getWrappedTrustManagers(trustManagers: Array<TrustManager>): Array<TrustManager> {
        // The cast throws ClassCastException if the factory's first trust manager is not an
        // X509TrustManager.
        val originalTrustManager = trustManagers[0] as X509TrustManager
        return arrayOf<TrustManager>(
            object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return originalTrustManager.acceptedIssuers
                }

                override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
                    originalTrustManager.checkClientTrusted(certs, authType)
                }

                override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
                    originalTrustManager.checkServerTrusted(certs, authType)
                }
            }
        )
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(sslSocketFactory: SSLSocketFactory): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and bodies of every request and response that pass through
        // this client.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .sslSocketFactory(sslSocketFactory)
            .build()
    }


    /**
     * Unscoped, so BASE_URL is read each time this runs; the API providers below are singletons,
     * so each keeps the Retrofit and the URL from its first creation.
     */
    @Provides
    internal fun provideRetrofit(
        gson: Gson,
        application: Application,
        client: OkHttpClient
    ): Retrofit {

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * Each API interface is generated once from Retrofit and shared, and all of them use the same
     * client, converter and base URL.
     */
    @Singleton
    @Provides
    internal fun provideApiWebservice(restAdapter: Retrofit): OrderApi {
        return restAdapter.create(OrderApi::class.java)
    }

    @Singleton
    @Provides
    internal fun provideStoreApiWebservice(restAdapter: Retrofit): StoreApi {
        return restAdapter.create(StoreApi::class.java)
    }

    @Singleton
    @Provides
    internal fun provideWaitTimesApiWebservice(restAdapter: Retrofit): WaitTimesApi {
        return restAdapter.create(WaitTimesApi::class.java)
    }

    @Singleton
    @Provides
    internal fun provideUpdateWaitTimesApiWebservice(restAdapter: Retrofit): UpdateWaitTimesApi {
        return restAdapter.create(UpdateWaitTimesApi::class.java)
    }

    @Singleton
    @Provides
    internal fun provideAddressLocationApiWebservice(restAdapter: Retrofit): AddressLocationApi {
        return restAdapter.create(AddressLocationApi::class.java)
    }

    /**
     * The shared printer gets the same singleton preferences and context that the repository
     * receives.
     */
    @Singleton
    @Provides
    internal fun providePrinter(
        preferences: AppPreferences,
        context: Context
    ): OrderPrinter = OrderPrinter(preferences, context)

    companion object {
        // Mutable, so a value set before the first Retrofit is built takes effect, while a change
        // made after the API singletons exist does not reach them.
        var BASE_URL = "https://0.0.0.0"
    }


}
