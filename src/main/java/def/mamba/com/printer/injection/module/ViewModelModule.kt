/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and adds MainViewModel to a Dagger map
 * of ViewModel providers keyed by class.
 */
package def.mamba.com.printer.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import def.mamba.com.printer.injection.ViewModelFactory
import def.mamba.com.printer.injection.components.ViewModelKey
import def.mamba.com.printer.ui.views.MainViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(repoViewModel: MainViewModel): ViewModel
}
