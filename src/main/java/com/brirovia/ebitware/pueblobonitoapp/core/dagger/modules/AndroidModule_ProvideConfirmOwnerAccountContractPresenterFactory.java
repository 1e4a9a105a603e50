/*
 * Builds a ConfirmOwnerAccountContract.Presenter on demand by calling
 * AndroidModule.provideConfirmOwnerAccountContractPresenter with four dependencies. The
 * dependencies are taken from providers stored at construction. On every get() the factory asks
 * each provider for a value and passes all four to the module. The presenter returned is not
 * cached here, so each request goes through the module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmOwnerAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideConfirmOwnerAccountContractPresenterFactory implements Factory<ConfirmOwnerAccountContract.Presenter> {
  /**
   * Receiver of the provide call; it is stored without a null check, and a null module surfaces as
   * a NullPointerException on the first get().
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  public AndroidModule_ProvideConfirmOwnerAccountContractPresenterFactory(AndroidModule module,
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
   * The four providers are queried in a fixed order, services manager first and web-service
   * interactor last, each time this method runs.
   */
  @Override
  public ConfirmOwnerAccountContract.Presenter get() {
    // A null result from the module is rejected by checkNotNull, which throws a
    // NullPointerException carrying the message given here.
    return Preconditions.checkNotNull(module.provideConfirmOwnerAccountContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience factory method equivalent to calling the constructor directly; it exposes the
   * instance only through the Factory interface type.
   */
  public static Factory<ConfirmOwnerAccountContract.Presenter> create(AndroidModule module,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
      Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideConfirmOwnerAccountContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
