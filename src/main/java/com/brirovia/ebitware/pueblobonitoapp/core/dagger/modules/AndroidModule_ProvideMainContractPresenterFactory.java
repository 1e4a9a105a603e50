/*
 * Builds a MainContract.Presenter on demand by calling AndroidModule.provideMainContractPresenter.
 * The module and four providers are captured once, at construction or through create. On every
 * get, the factory resolves a ServicesManager, DataBaseInteractor, SharePreferencesInteractor and
 * WebServiceInteractor, forwards them to the module and checks that a non-null presenter came
 * back. No instance is remembered between calls, so repeated get calls reach the module each time.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideMainContractPresenterFactory implements Factory<MainContract.Presenter> {
  private final AndroidModule module;

  /**
   * A provider rather than an instance, so resolution is deferred until get is invoked.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * No validation happens here; a null argument surfaces only when get dereferences it.
   */
  public AndroidModule_ProvideMainContractPresenterFactory(AndroidModule module,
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
  public MainContract.Presenter get() {
    // The providers are called in parameter order, from services manager through web service. If
    // provideMainContractPresenter returns null, checkNotNull throws a NullPointerException with
    // the given message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideMainContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Same as the constructor, but returns the Factory interface type.
    return new AndroidModule_ProvideMainContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
