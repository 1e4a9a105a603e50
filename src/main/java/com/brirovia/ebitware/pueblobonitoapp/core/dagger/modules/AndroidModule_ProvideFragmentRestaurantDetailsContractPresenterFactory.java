/*
 * Produces FragmentRestaurantDetailsContract.Presenter objects for Dagger by forwarding to
 * AndroidModule.provideFragmentRestaurantDetailsContractPresenter. The factory captures the module
 * and four providers once: the services manager and the database, shared-preferences and
 * web-service interactors. On every get() it resolves each provider and hands the four results to
 * that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantDetailsContractPresenterFactory implements Factory<FragmentRestaurantDetailsContract.Presenter> {
  private final AndroidModule module;

  /**
   * These providers stay untouched until get() is called, so building the factory triggers none of
   * their work.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Keeps each argument exactly as passed. Nothing is validated here, so a null only shows up on
   * the first get().
   */
  public AndroidModule_ProvideFragmentRestaurantDetailsContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * All four providers are resolved on every call, in the order of the module method's parameters.
   * Caching, if any, lives in those providers or the module, not here. A null return from the
   * module becomes a NullPointerException carrying the message below, so null never reaches the
   * injection site.
   */
  @Override
  public FragmentRestaurantDetailsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantDetailsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that builds the same factory as the constructor, with identical argument
   * order.
   */
  public static Factory<FragmentRestaurantDetailsContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantDetailsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
