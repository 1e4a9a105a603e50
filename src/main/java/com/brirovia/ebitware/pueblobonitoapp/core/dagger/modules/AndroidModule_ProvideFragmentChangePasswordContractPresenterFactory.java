/*
 * Creates a FragmentChangePasswordContract.Presenter on request through
 * AndroidModule.provideFragmentChangePasswordContractPresenter. Four dependencies come from
 * providers captured at construction. Each get() call draws one value from each provider and
 * passes the values, in parameter order, to the module method. Nothing is cached in the factory,
 * so the module method runs once per get().
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentChangePasswordContractPresenterFactory implements Factory<FragmentChangePasswordContract.Presenter> {
  /**
   * Module whose provide method builds the presenter; it is stored without validation, so a null
   * only shows up as a NullPointerException during get().
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  public AndroidModule_ProvideFragmentChangePasswordContractPresenterFactory(AndroidModule module,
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

  /**
   * The provider values are fetched each time in the order services manager, database interactor,
   * shared-preferences interactor, web-service interactor.
   */
  @Override
  public FragmentChangePasswordContract.Presenter get() {
    // If the module method yields null, checkNotNull throws a NullPointerException with the
    // message below, so this method never returns null.
    return Preconditions.checkNotNull(module.provideFragmentChangePasswordContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper taking the constructor's five arguments in the same order and returning
   * the instance through the Factory interface.
   */
  public static Factory<FragmentChangePasswordContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentChangePasswordContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
