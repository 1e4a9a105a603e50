/*
 * Yields the presenter for the select-room-by-points member screen: get() calls
 * AndroidModule.provideFragmentSelectRoomByPointsPbMemberContractPresenter with one value from
 * each of four stored providers. All five collaborators are set once, through the constructor or
 * create, and kept in final fields. Nothing is memoized here, so each get() call invokes the
 * module method anew.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectRoomByPointsPbMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentSelectRoomByPointsPbMemberContractPresenterFactory implements Factory<FragmentSelectRoomByPointsPbMemberContract.Presenter> {
    /**
     * Owner of the provide method; its return value is what get() hands out after the null check.
     */
    private final AndroidModule module;
  
  private final Provider<ServicesManager> servicesManagerProvider;
  
  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;
  
  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;
  
  private final Provider<WebServiceInteractor> webServiceInteractorProvider;
  
  /**
   * Assignment only; the providers stay untouched until get(), which defers all dependency work.
   */
  public AndroidModule_ProvideFragmentSelectRoomByPointsPbMemberContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }
  
  /**
   * The four provider get() calls happen in argument order, services manager first and web service
   * last, before the module method runs. Preconditions.checkNotNull turns a null result into a
   * NullPointerException carrying the message shown.
   */
  @Override
  public FragmentSelectRoomByPointsPbMemberContract.Presenter get() {
    return Preconditions.checkNotNull(this.module.provideFragmentSelectRoomByPointsPbMemberContractPresenter(this.servicesManagerProvider.get(), this.dataBaseInteractorProvider.get(), this.sharePreferencesInteractorProvider.get(), this.webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Same effect as calling the constructor, with the result typed as Factory.
   */
  public static Factory<FragmentSelectRoomByPointsPbMemberContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentSelectRoomByPointsPbMemberContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
