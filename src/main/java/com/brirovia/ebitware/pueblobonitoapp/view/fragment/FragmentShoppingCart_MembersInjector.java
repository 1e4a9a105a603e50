/*
 * Assigns FragmentShoppingCart its res and presenter from a Resources provider and a
 * FragmentShoppingCartContract.Presenter provider. create and the constructor only store the
 * providers. Each injectMembers call then does the null check and two provider lookups, with no
 * caching in this class.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShoppingCartContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentShoppingCart_MembersInjector implements MembersInjector<FragmentShoppingCart> {
  private final Provider<Resources> resProvider;

  private final Provider<FragmentShoppingCartContract.Presenter> presenterProvider;

  public FragmentShoppingCart_MembersInjector(Provider<Resources> resProvider,
      Provider<FragmentShoppingCartContract.Presenter> presenterProvider) {
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentShoppingCart> create(Provider<Resources> resProvider,
      Provider<FragmentShoppingCartContract.Presenter> presenterProvider) {
    return new FragmentShoppingCart_MembersInjector(resProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentShoppingCart instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field writes are direct, so these fields cannot be private in FragmentShoppingCart.
    instance.res = resProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
