/*
 * Produces the third pre-check-in presenter by delegating to AndroidModule's
 * provideFragmentPreCheckinContractThreePresenter. The module and four providers are kept in final
 * fields. On each get(), the providers are asked for a services manager, a database interactor, a
 * shared-preferences interactor and a web-service interactor, in that order, and the resulting
 * presenter is checked for null. No instance is kept between calls.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules;

import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor;
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor;
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractThree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideFragmentPreCheckinContractThreePresenterFactory
        implements Factory<FragmentPreCheckInContractThree.Presenter> {
    /**
     * Target of the delegation. Every get() calls its provide method once and never reuses an
     * earlier result.
     */
    private final AndroidModule module;

    /**
     * Only dereferenced in get(), so a services manager is fetched anew on every request for a
     * presenter.
     */
    private final Provider<ServicesManager> servicesManagerProvider;

    private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

    private final Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider;

    private final Provider<WebServiceInteractor> webServiceInteractorProvider;

    /**
     * Assigns the five arguments unchanged. No validation happens here, so a null argument is
     * noticed only when get() runs.
     */
    public AndroidModule_ProvideFragmentPreCheckinContractThreePresenterFactory(AndroidModule module,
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
    public FragmentPreCheckInContractThree.Presenter get() {
        // The provider calls happen in left-to-right argument order. Returning null from the
        // module method is treated as an error, and checkNotNull throws a NullPointerException
        // with the given text.
        return Preconditions.checkNotNull(
                            module.provideFragmentPreCheckinContractThreePresenter(servicesManagerProvider.get(), dataBaseInteractorProvider.get(), sharePreferencesInteractorProvider.get(), webServiceInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, but returned as the Factory interface.
     */
    public static Factory<FragmentPreCheckInContractThree.Presenter> create(AndroidModule module,
                                                                                        Provider<ServicesManager> servicesManagerProvider,
                                                                                        Provider<DataBaseInteractor> dataBaseInteractorProvider,
                                                                                        Provider<SharePreferencesInteractor> sharePreferencesInteractorProvider,
                                                                                        Provider<WebServiceInteractor> webServiceInteractorProvider) {
        return new AndroidModule_ProvideFragmentPreCheckinContractThreePresenterFactory(module, servicesManagerProvider, dataBaseInteractorProvider, sharePreferencesInteractorProvider, webServiceInteractorProvider);
    }
}
