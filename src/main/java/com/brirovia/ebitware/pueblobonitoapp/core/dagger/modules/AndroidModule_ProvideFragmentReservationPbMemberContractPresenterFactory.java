/*
 * Supplies FragmentReservationPbMemberContract.Presenter instances through Dagger's Factory
 * interface by delegating to AndroidModule. The module and the four dependency providers are fixed
 * at construction. get() draws one value from each provider and passes them to the module's
 * provideFragmentReservationPbMemberContractPresenter method.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentReservationPbMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentReservationPbMemberContractPresenterFactory implements Factory<FragmentReservationPbMemberContract.Presenter> {
  private final AndroidModule module;

  /**
   * No provider is queried until get() runs, so constructing the factory does no dependency work.
   */
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

  private final Provider<WebServiceInteractor> webServiceInteractorProvider;

  /**
   * Stores the arguments as given, with no null checks. A null module or provider fails later, as
   * a NullPointerException inside get().
   */
  public AndroidModule_ProvideFragmentReservationPbMemberContractPresenterFactory(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    this.module = module;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
    this.webServiceInteractorProvider = webServiceInteractorProvider;
  }

  /**
   * Each call queries all four providers once, in parameter order. Any reuse of instances comes
   * from their scoping or from the module, not from this class. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below instead of injecting null.
   */
  @Override
  public FragmentReservationPbMemberContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentReservationPbMemberContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static Factory<FragmentReservationPbMemberContract.Presenter> create(AndroidModule module, Provider<ServicesManager> servicesManagerProvider, Provider<DataBaseInteractor> dataBaseInteractorProvider, Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider, Provider<WebServiceInteractor> webServiceInteractorProvider) {
    return new AndroidModule_ProvideFragmentReservationPbMemberContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
  }
}
