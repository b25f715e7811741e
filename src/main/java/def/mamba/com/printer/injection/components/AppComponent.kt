/*
 * Singleton-scoped Dagger component that combines the Android injection, activity, app and
 * fragment modules. Its builder binds the Application instance, and PrinterApp must call
 * application before build and then inject itself.
 */
package def.mamba.com.printer.injection.components

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.injection.module.ActivityModule
import def.mamba.com.printer.injection.module.AppModule
import def.mamba.com.printer.injection.module.FragmentModule
import javax.inject.Singleton

@Component(modules = arrayOf(AndroidInjectionModule::class, ActivityModule::class, AppModule::class, FragmentModule::class))
@Singleton
interface AppComponent : AndroidInjector<PrinterApp>{

    override fun inject(app: PrinterApp)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): AppComponent.Builder

        fun build(): AppComponent
    }

}
