package com.brirovia.ebitware.pueblobonitoapp.view.fragment;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes only res on a CheckInOkFragment; no presenter is injected. The provider is asked again on
 * every call.
 */
public final class CheckInOkFragment_MembersInjector implements MembersInjector<CheckInOkFragment> {
  private final Provider<Resources> resProvider;

  public CheckInOkFragment_MembersInjector(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<CheckInOkFragment> create(Provider<Resources> resProvider) {
    return new CheckInOkFragment_MembersInjector(resProvider);
  }

  @Override
  public void injectMembers(CheckInOkFragment instance) {
    // A null fragment throws here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.res = resProvider.get();
  }
}
