/*
 * Turns four injected dependencies into a LoginSplashContract.Presenter via
 * AndroidModule.provideActivityLoginSplashPresenter. The constructor and create only keep the
 * module and a Provider for each of ServicesManager, DataBaseInteractor,
 * SharePreferencesInteractor and WebServiceInteractor. Each get call requests a value from all
 * four providers and calls the module method anew, with nothing cached in this class.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FASE3.LoginSplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityLoginSplashPresenterFactory implements Factory<LoginSplashContract.Presenter> {
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * References are only saved here; resolving them is deferred to get.
   */
  public AndroidModule_ProvideActivityLoginSplashPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public LoginSplashContract.Presenter get() {  
    // The four providers are called in the order written, before the module method runs; an
    // exception from any of them ends get without a presenter.
    LoginSplashContract.Presenter provided = module.provideActivityLoginSplashPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    // The module method must not return null; if it does, get fails here instead of passing the
    // null on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<LoginSplashContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideActivityLoginSplashPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
