/*
 * Supplies the rooms-screen presenter on request by delegating its construction to
 * AndroidModule.provideFragmentRoomsPresenter. The constructor or create only stores the module
 * and four dependency providers. Each later get() draws one value from every provider and passes
 * them to the module. No result is cached, so every get() runs the module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRoomsPresenterFactory
  implements Factory<FragmentRoomsContract.Presenter> {
  private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  /**
   * Stores the arguments without calling any provider, so dependencies are resolved only when
   * get() runs.
   */
  public AndroidModule_ProvideFragmentRoomsPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  /**
   * Java evaluates arguments left to right, so the providers are queried in the order services
   * manager, database, shared preferences, web service. A null from the module makes checkNotNull
   * throw NullPointerException with the message below instead of returning null.
   */
  @Override
  public FragmentRoomsContract.Presenter get() {
    return Preconditions.checkNotNull(this.module.provideFragmentRoomsPresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static shortcut for the constructor that returns the new instance typed as Factory.
   */
  public static Factory<FragmentRoomsContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentRoomsPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
