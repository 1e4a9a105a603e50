/*
 * Builds a FragmentIMapContract.Presenter by taking a ServicesManager, a DataBaseInteractor, a
 * SharePreferencesInteractor and a WebServiceInteractor from their providers and passing them to
 * AndroidModule.provideFragmentIMapContractPresenter. The module and the four providers are fixed
 * at construction, either directly or through create(). Each get() resolves all four dependencies
 * afresh, then calls the module and refuses a null presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentIMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the hotel map presenter from AndroidModule on demand. It keeps no presenter of its own,
 * so the lifetime of each result is decided by the module.
 */
public final class AndroidModule_ProvideFragmentIMapContractPresenterFactory
  implements Factory<FragmentIMapContract.Presenter> {
  private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  public AndroidModule_ProvideFragmentIMapContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  @Override
  public FragmentIMapContract.Presenter get() {
    // Java evaluates the arguments left to right, so the services manager is resolved first and
    // the web-service interactor last. If any provider throws, the later providers are not asked
    // and the module is not called. A null presenter from the module raises NullPointerException.
    return Preconditions.checkNotNull(this.module.provideFragmentIMapContractPresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Same as calling the constructor, but it returns the Factory interface, so callers depend only
   * on that type.
   */
  public static Factory<FragmentIMapContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentIMapContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
