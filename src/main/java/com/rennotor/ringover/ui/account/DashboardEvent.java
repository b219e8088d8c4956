/*
 * Dashboard request from onDashboardClick: token holds the team token, email the AuthSession
 * token; empty strings when absent.
 */
package com.rennotor.ringover.ui.account;

public final class DashboardEvent extends AccountEvent   {

    public final String token;
    public final String email;

    public DashboardEvent(String token, String email) {
        this.token = token;
        this.email = email;
    }
}
