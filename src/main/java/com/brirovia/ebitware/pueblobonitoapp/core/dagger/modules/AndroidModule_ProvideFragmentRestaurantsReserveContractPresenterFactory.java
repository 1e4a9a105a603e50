/*
 * Supplies FragmentRestaurantsReserveContract.Presenter instances through Dagger's Factory
 * interface by calling AndroidModule.provideFragmentRestaurantsReserveContractPresenter. The
 * module and four dependency providers are fixed at construction. Every get() resolves each
 * provider and passes the four results to that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsReserveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantsReserveContractPresenterFactory implements Factory<FragmentRestaurantsReserveContract.Presenter> {
  private final AndroidModule module;

  /**
   * These providers are not resolved until get() runs, so construction does no dependency work.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Assigns the arguments as given, with no null checks. A null module or provider fails later,
   * inside get().
   */
  public AndroidModule_ProvideFragmentRestaurantsReserveContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Each call pulls one value from each of the four providers, in parameter order. Whether
   * instances repeat depends on provider scoping or the module, not on this class. A null module
   * result makes checkNotNull throw a NullPointerException with the message below instead of
   * injecting null.
   */
  @Override
  public FragmentRestaurantsReserveContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantsReserveContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, accepting the same five arguments in the same order.
   */
  public static Factory<FragmentRestaurantsReserveContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantsReserveContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
