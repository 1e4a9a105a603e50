/*
 * Hands out FragmentRestaurantMenuContract.Presenter values to Dagger by delegating to
 * AndroidModule.provideFragmentRestaurantMenuContractPresenter. The module and four dependency
 * providers are stored once and never reassigned. Each get() resolves those providers and forwards
 * their values to that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantMenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantMenuContractPresenterFactory implements Factory<FragmentRestaurantMenuContract.Presenter> {
  private final AndroidModule module;

  /**
   * Providers are held rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Assigns the arguments without checking them. A null module or provider causes a
   * NullPointerException only when get() is called.
   */
  public AndroidModule_ProvideFragmentRestaurantMenuContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Every call resolves the four providers once each, left to right as the module method expects.
   * Whether instances are shared depends on provider scoping or the module, not this factory. A
   * null from the module is turned into a NullPointerException with the message below.
   */
  @Override
  public FragmentRestaurantMenuContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantMenuContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, accepting the same five arguments in the same order.
   */
  public static Factory<FragmentRestaurantMenuContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantMenuContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
