/*
 * Gives FragmentSelectWeekNOSEUSA its Resources. injectMembers throws NullPointerException for a
 * null target; otherwise it assigns resProvider.get() to the res field, once per call.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSelectWeekNOSEUSA_MembersInjector implements MembersInjector<FragmentSelectWeekNOSEUSA> {
  private final Provider<Resources> resProvider;

  /**
   * The provider is stored but not queried here, so nothing is resolved until injectMembers runs.
   */
  public FragmentSelectWeekNOSEUSA_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FragmentSelectWeekNOSEUSA> create(Provider<Resources> resProvider) {
    return new FragmentSelectWeekNOSEUSA_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(FragmentSelectWeekNOSEUSA instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
  }
}
