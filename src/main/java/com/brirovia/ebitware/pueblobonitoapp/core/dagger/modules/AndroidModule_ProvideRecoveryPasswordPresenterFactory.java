/*
 * Supplies a RecoveryPasswordContract.Presenter through
 * AndroidModule.provideRecoveryPasswordPresenter. The module and four dependency providers are
 * fixed when the factory is created. On each get, the factory resolves a ServicesManager,
 * DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor in that order, forwards
 * them to the module method and ensures the result is non-null. It keeps no presenter, so repeated
 * get calls go to the module each time.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideRecoveryPasswordPresenterFactory implements Factory<RecoveryPasswordContract.Presenter> {
  private final AndroidModule module;

  /**
   * Kept as a provider so that resolution waits until get is called.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores each reference unchecked; a null module or provider fails only when get uses it.
   */
  public AndroidModule_ProvideRecoveryPasswordPresenterFactory(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public RecoveryPasswordContract.Presenter get() {
    // The argument list is evaluated left to right, so the provider calls run from services
    // manager to web service. If provideRecoveryPasswordPresenter returns null, checkNotNull
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRecoveryPasswordPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecoveryPasswordContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Equivalent to the constructor, exposed as a static method returning the Factory type.
    return new AndroidModule_ProvideRecoveryPasswordPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
