/*
 * Supplies ConfirmarCuentaContract.Presenter instances through
 * AndroidModule.provideActivityAccountConfirmContractPresenter, feeding it a ServicesManager,
 * DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor. Dependencies arrive as
 * Providers at construction and are asked for values only inside get. Every get call repeats the
 * whole lookup and the module call.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmarCuentaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityAccountConfirmContractPresenterFactory implements Factory<ConfirmarCuentaContract.Presenter> {
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Holds the providers without calling them, so construction cannot fail on a dependency; such
   * errors surface later from get.
   */
  public AndroidModule_ProvideActivityAccountConfirmContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public ConfirmarCuentaContract.Presenter get() {  
    // The four provider calls complete, in argument order, before the module method is entered; an
    // exception from any of them propagates out of get, since nothing here catches it.
    ConfirmarCuentaContract.Presenter provided = module.provideActivityAccountConfirmContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    // Rejects a null result with a NullPointerException, keeping the non-null contract of get.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor that exposes the instance only as a Factory.
   */
  public static Factory<ConfirmarCuentaContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideActivityAccountConfirmContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
