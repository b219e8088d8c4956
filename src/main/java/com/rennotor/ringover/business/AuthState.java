/*
 * Abstract base for authentication states, such as the singleton OnAuthenticateOk.
 */
package com.rennotor.ringover.business;

public abstract class AuthState {
}
