/*
 * Delivers the presenter for the second user-registration step by delegating to AndroidModule. The
 * factory keeps the module plus four dependency providers. Each get() resolves those providers in
 * order, calls provideFragmentRegisterUserTwoContractPresenter with the values, and fails on a
 * null result. No state changes after construction, so each get() behaves the same way and may
 * return a different instance.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRegisterUserTwoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentRegisterUserTwoContractPresenterFactory
        implements Factory<FragmentRegisterUserTwoContract.Presenter> {
    /**
     * Holds provideFragmentRegisterUserTwoContractPresenter, which get() calls once per request.
     */
    private final AndroidModule module;

    /**
     * Together with the next three providers, this stays untouched until get(), so dependency
     * lookup happens per call and not at construction.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Stores every argument without checking it. A null surfaces only later, from get(), as a
     * NullPointerException.
     */
    public AndroidModule_ProvideFragmentRegisterUserTwoContractPresenterFactory(AndroidModule module,
            Provider<ServicesManager> servicesManagerProvider,
            Provider<DataBaseInteractor> dataBaseInteractorProvider,
            Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
            Provider<WebServiceInteractor> webServiceInteractorProvider) {
        this.module = module;
        this.servicesManagerProvider = servicesManagerProvider;
        this.dataBaseInteractorProvider = dataBaseInteractorProvider;
        this.sharePreferencesInteractorProvider = sharePreferencesInteractorProvider;
        this.webServiceInteractorProvider = webServiceInteractorProvider;
    }

    @Override
    public FragmentRegisterUserTwoContract.Presenter get() {
        // Java evaluates these arguments left to right, so the services manager is fetched first
        // and the web-service interactor last. checkNotNull converts a null presenter into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                            module.provideFragmentRegisterUserTwoContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Simply calls the constructor and returns the instance typed as Factory.
     */
    public static Factory<FragmentRegisterUserTwoContract.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentRegisterUserTwoContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
