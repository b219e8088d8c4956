/*
 * Common base type for the login states, such as OAuthUrlState, published through
 * authorizeUrlLiveData.
 */
package com.rennotor.ringover.ui.login;

public abstract class OAuthLoginState {
}
