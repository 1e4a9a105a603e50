/*
 * Creates the profile-details presenter by calling AndroidModule's
 * provideFragmentProfileDetailsPresenter. The module and four dependency providers are stored
 * once. On each get(), the providers are queried in declaration order, the values are passed to
 * the module method, and a null result is rejected. Repeated get() calls repeat the whole
 * sequence.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentProfileDetailsPresenterFactory
        implements Factory<FragmentProfileDetailsContract.Presenter> {
    /**
     * Module whose provide method constructs the presenter. It is called on each get() without
     * caching.
     */
    private final AndroidModule module;

    /**
     * Stored for later. This provider and the three that follow are read only in get(), never in
     * the constructor.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Copies the arguments into final fields without checking them, so nulls fail only at the
     * first get().
     */
    public AndroidModule_ProvideFragmentProfileDetailsPresenterFactory(AndroidModule module,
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
    public FragmentProfileDetailsContract.Presenter get() {
        // The arguments are computed left to right: services manager, database, preferences, then
        // web service. checkNotNull turns a null return from the module into a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                            module.provideFragmentProfileDetailsPresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, returning the result as Factory.
     */
    public static Factory<FragmentProfileDetailsContract.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentProfileDetailsPresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
