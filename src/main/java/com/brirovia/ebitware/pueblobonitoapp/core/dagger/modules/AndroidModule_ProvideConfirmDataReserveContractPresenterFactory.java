/*
 * Supplies a ConfirmDataReserveContract.Presenter to the dependency graph by delegating to
 * AndroidModule.provideConfirmDataReserveContractPresenter. The module and four dependency
 * providers are fixed at construction. Each get() call resolves all four providers and hands the
 * results to the module method. The factory itself keeps no presenter and shares no state between
 * calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmDataReserveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideConfirmDataReserveContractPresenterFactory implements Factory<ConfirmDataReserveContract.Presenter> {
  /**
   * Module whose provide method builds the presenter; the constructor does not check it, so a null
   * here fails only when get() calls through it.
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  public AndroidModule_ProvideConfirmDataReserveContractPresenterFactory(AndroidModule module,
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
   * Arguments are resolved at call time and in parameter order: services manager, database
   * interactor, shared-preferences interactor, then web-service interactor.
   */
  @Override
  public ConfirmDataReserveContract.Presenter get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below rather than passing null on to the injection site.
    return Preconditions.checkNotNull(module.provideConfirmDataReserveContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the constructor and returns the result typed as the Factory
   * interface, taking the same arguments in the same order.
   */
  public static Factory<ConfirmDataReserveContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideConfirmDataReserveContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
