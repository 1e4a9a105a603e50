/*
 * Produces a SearchAccountOwnerContract.Presenter by forwarding to
 * AndroidModule.provideOwnerAccountContractPresenter. The module and four providers are stored
 * when the factory is made. Each get resolves a ServicesManager, DataBaseInteractor,
 * SharePreferencesInteractor and WebServiceInteractor in that order, passes them to the module
 * method and guards against a null result. The factory keeps no presenter of its own, so each get
 * calls the module method anew.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.SearchAccountOwnerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideOwnerAccountContractPresenterFactory implements Factory<SearchAccountOwnerContract.Presenter> {
  private final AndroidModule module;

  /**
   * Held as a provider so that the services manager is obtained lazily, at each get, not at
   * construction.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores its arguments as given; a null module or provider is not caught here and breaks on the
   * first get.
   */
  public AndroidModule_ProvideOwnerAccountContractPresenterFactory(AndroidModule module,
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
  public SearchAccountOwnerContract.Presenter get() {
    // Argument order fixes the provider call order: services manager, database, shared
    // preferences, then web service. A null from provideOwnerAccountContractPresenter triggers a
    // NullPointerException from checkNotNull with the message shown.
    return Preconditions.checkNotNull(
        module.provideOwnerAccountContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAccountOwnerContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    // Static equivalent of the constructor, returned as a Factory.
    return new AndroidModule_ProvideOwnerAccountContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider); 
  }
}
