/*
 * Hands out the shopping-cart presenter, built by
 * AndroidModule.provideFragmentShoppingCartContractPresenter from the services manager, database,
 * shared preferences and web service dependencies. Those four arrive as providers and are stored
 * with the module, and only get() turns them into concrete values. With no stored result, two
 * get() calls mean two module calls, and any sharing is up to the module and providers.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShoppingCartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentShoppingCartContractPresenterFactory
  implements Factory<FragmentShoppingCartContract.Presenter> {
  private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  /**
   * No dependency is fetched here; the fields are final and fixed for the factory's lifetime.
   */
  public AndroidModule_ProvideFragmentShoppingCartContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  /**
   * One value per provider per call, fetched left to right before the module method runs.
   * checkNotNull converts a null return into a NullPointerException whose message is the string
   * below.
   */
  @Override
  public FragmentShoppingCartContract.Presenter get() {
    return Preconditions.checkNotNull(this.module.provideFragmentShoppingCartContractPresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Convenience creator that wraps the constructor and returns the Factory interface type.
   */
  public static Factory<FragmentShoppingCartContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentShoppingCartContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
