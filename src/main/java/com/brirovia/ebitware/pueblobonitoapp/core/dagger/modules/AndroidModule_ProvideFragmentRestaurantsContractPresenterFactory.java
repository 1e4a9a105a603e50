/*
 * Hands FragmentRestaurantsContract.Presenter instances to Dagger by delegating to
 * AndroidModule.provideFragmentRestaurantsContractPresenter. The module and four providers are set
 * once and never change. Each get() draws one value from each provider and passes them on to that
 * module method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRestaurantsContractPresenterFactory implements Factory<FragmentRestaurantsContract.Presenter> {
  private final AndroidModule module;

  /**
   * No provider is queried before get(), so creating the factory fetches nothing.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Keeps the arguments unchecked. A null module or provider appears as a NullPointerException
   * inside get().
   */
  public AndroidModule_ProvideFragmentRestaurantsContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Each call queries the four providers once, in parameter order. Instance reuse depends on their
   * scoping or the module, not this class. A null from the module is rejected by checkNotNull with
   * a NullPointerException carrying the message below.
   */
  @Override
  public FragmentRestaurantsContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentRestaurantsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static Factory<FragmentRestaurantsContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRestaurantsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
