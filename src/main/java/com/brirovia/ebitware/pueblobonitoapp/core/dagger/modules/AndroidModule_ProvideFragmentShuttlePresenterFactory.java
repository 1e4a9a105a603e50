/*
 * Provides the shuttle-screen presenter: get() collects one value from each stored provider and
 * passes them to AndroidModule.provideFragmentShuttlePresenter. The module and providers are fixed
 * at construction, through the constructor or create. Nothing is cached, so each get() reaches the
 * module again, and whether the shuttle screen shares a presenter depends on the module.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShuttleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentShuttlePresenterFactory
  implements Factory<FragmentShuttleContract.Presenter> {
  private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  /**
   * Captures the arguments; because no provider is called here, a dependency is not resolved
   * unless a presenter is actually requested.
   */
  public AndroidModule_ProvideFragmentShuttlePresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  /**
   * Providers are invoked in the order of the module method's parameters, services manager through
   * web service. A null presenter is rejected by checkNotNull, which throws NullPointerException
   * with the message below.
   */
  @Override
  public FragmentShuttleContract.Presenter get() {
    return Preconditions.checkNotNull(this.module.provideFragmentShuttlePresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Same as the constructor, returning the result through the Factory interface.
   */
  public static Factory<FragmentShuttleContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentShuttlePresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
