/*
 * Builds a notifications presenter on demand by calling a method of AndroidModule. The class holds
 * the module and four providers. Each get() asks every provider for a value, hands the four values
 * to the module method and rejects a null result. Nothing is cached, so every get() runs the
 * module method again.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentNotificationsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentNotificationsContractPresenterFactory
        implements Factory<FragmentNotificationsContract.Presenter> {
    /**
     * Its provideFragmentNotificationsContractPresenter method does the actual building and is
     * called once per get().
     */
    private final AndroidModule module;

    /**
     * The providers are only stored at construction and queried inside get(), so each dependency
     * is resolved when a presenter is requested, not when this factory is built.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Keeps the references as given, with no null checks. A null module or provider only surfaces
     * later, as a NullPointerException from get().
     */
    public AndroidModule_ProvideFragmentNotificationsContractPresenterFactory(AndroidModule module,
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
    public FragmentNotificationsContract.Presenter get() {
        // Arguments are evaluated left to right, so the providers run in the listed order. A null
        // from the module method makes checkNotNull throw a NullPointerException with this message
        // instead of returning null.
        return Preconditions.checkNotNull(
                            module.provideFragmentNotificationsContractPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static route to the constructor, typed as Factory so callers rely only on get().
     */
    public static Factory<FragmentNotificationsContract.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentNotificationsContractPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
