/*
 * Produces FragmentRestaurantSeeMoreContract.Presenter objects for Dagger by forwarding to
 * AndroidModule.provideFragmentRestaurantSeeMoreContractPresenter. The module and four dependency
 * providers are captured once at construction. Each get() resolves every provider and hands the
 * four values to that module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantSeeMoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantSeeMoreContractPresenterFactory implements Factory<FragmentRestaurantSeeMoreContract.Presenter> {
  private final AndroidModule module;

  /**
   * Held unresolved, so no dependency work happens until get() is invoked.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores each argument as passed, without validation. A null only fails when get() first
   * dereferences it.
   */
  public AndroidModule_ProvideFragmentRestaurantSeeMoreContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Resolves all four providers on every call, in the module method's parameter order. Any caching
   * of instances belongs to the providers or the module, not here. A null from the module makes
   * checkNotNull throw a NullPointerException with the message below rather than return null.
   */
  @Override
  public FragmentRestaurantSeeMoreContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantSeeMoreContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that builds the same factory as the constructor, with identical argument
   * order.
   */
  public static Factory<FragmentRestaurantSeeMoreContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantSeeMoreContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
