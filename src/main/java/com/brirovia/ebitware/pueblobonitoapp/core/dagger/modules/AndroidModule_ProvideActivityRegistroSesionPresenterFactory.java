/*
 * Supplies RegistroContract.Presenter objects by calling
 * AndroidModule.provideActivityRegistroSesionPresenter with values taken from four Providers.
 * Setup stores the module and the providers without using them. get performs the lookups and the
 * module call together and repeats both on every call, so nothing is kept between calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RegistroContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityRegistroSesionPresenterFactory implements Factory<RegistroContract.Presenter> {
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Nothing is resolved at construction, so this succeeds even if a dependency cannot yet be
   * created.
   */
  public AndroidModule_ProvideActivityRegistroSesionPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public RegistroContract.Presenter get() {  
    // The ServicesManager, DataBaseInteractor, SharePreferencesInteractor and WebServiceInteractor
    // providers are asked in that order, because Java evaluates arguments left to right.
    RegistroContract.Presenter provided = module.provideActivityRegistroSesionPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    // Guards the non-null result: a null from the module ends get with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Shortcut for the constructor, typed as Factory.
   */
  public static Factory<RegistroContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideActivityRegistroSesionPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
