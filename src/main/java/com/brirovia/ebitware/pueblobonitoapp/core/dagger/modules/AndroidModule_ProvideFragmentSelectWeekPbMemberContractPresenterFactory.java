/*
 * Produces the select-week member screen presenter by forwarding to
 * AndroidModule.provideFragmentSelectWeekPbMemberContractPresenter. The module and the providers
 * for services manager, database, shared preferences and web service are captured once. Each get()
 * asks every provider for a value before calling the module. Because nothing is cached here,
 * whether callers share one presenter depends on the module and providers.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectWeekPbMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentSelectWeekPbMemberContractPresenterFactory implements Factory<FragmentSelectWeekPbMemberContract.Presenter> {
    /**
     * Receives the four dependencies and builds the presenter; get() relies on it for every call.
     */
    private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  /**
   * Only copies references; the providers are not asked for anything until get() runs.
   */
  public AndroidModule_ProvideFragmentSelectWeekPbMemberContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  /**
   * Providers are read in parameter order, one value each per call. If the module returns null,
   * checkNotNull throws NullPointerException with the text below rather than letting null reach
   * the caller.
   */
  @Override
  public FragmentSelectWeekPbMemberContract.Presenter get() {
    return Preconditions.checkNotNull(this.module.provideFragmentSelectWeekPbMemberContractPresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static creator equivalent to new, exposed with the Factory return type.
   */
  public static Factory<FragmentSelectWeekPbMemberContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentSelectWeekPbMemberContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
