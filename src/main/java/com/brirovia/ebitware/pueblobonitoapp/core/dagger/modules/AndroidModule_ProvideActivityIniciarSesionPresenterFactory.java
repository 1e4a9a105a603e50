/*
 * Creates an IniciarSesionContract.Presenter by resolving four Providers and handing their values
 * to AndroidModule.provideActivityIniciarSesionPresenter. Construction only records the module and
 * the providers. All work happens in get, which repeats the lookups and the module call each time
 * it is invoked, and this class stores no result.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.IniciarSesionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityIniciarSesionPresenterFactory implements Factory<IniciarSesionContract.Presenter> {
  /**
   * Fixed after construction; get delegates building the presenter to this module.
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Calls no provider, so missing or failing dependencies are noticed only when get runs.
   */
  public AndroidModule_ProvideActivityIniciarSesionPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public IniciarSesionContract.Presenter get() {  
    // Java evaluates these arguments left to right, so the ServicesManager is resolved first and
    // the WebServiceInteractor last, all before the module method starts.
    IniciarSesionContract.Presenter provided = module.provideActivityIniciarSesionPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    if (provided == null) {
      // Thrown when the module returns null, so a caller of get never sees null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor that returns the instance as a Factory.
   */
  public static Factory<IniciarSesionContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideActivityIniciarSesionPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
