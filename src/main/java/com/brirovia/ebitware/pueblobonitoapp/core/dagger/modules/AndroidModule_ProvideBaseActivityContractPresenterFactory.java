/*
 * Produces a BaseActivityContract.Presenter through
 * AndroidModule.provideBaseActivityContractPresenter, using the same four dependencies as the
 * other presenter factories in this package: ServicesManager, DataBaseInteractor,
 * SharePreferencesInteractor and WebServiceInteractor. Only references are stored at construction.
 * get resolves the providers and calls the module on each invocation, and it keeps no result.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.BaseActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideBaseActivityContractPresenterFactory implements Factory<BaseActivityContract.Presenter> {
  /**
   * The module is never replaced after construction; get calls its provide method each time.
   */
  private final AndroidModule module;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores the arguments as given, without calling any provider.
   */
  public AndroidModule_ProvideBaseActivityContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  @Override
  public BaseActivityContract.Presenter get() {  
    // Provider values are obtained left to right before the module method runs, so a failure in an
    // earlier provider stops the later ones from being asked.
    BaseActivityContract.Presenter provided = module.provideBaseActivityContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get());
    if (provided == null) {
      // Raised only when the module returns null, which keeps the result of get non-null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory the same way as the constructor, typed as Factory.
   */
  public static Factory<BaseActivityContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {  
    return new AndroidModule_ProvideBaseActivityContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
