/*
 * Builds the TURN configuration for a user from the settings in a UserResponse. It returns null
 * when the user has no settings, when TURN is not active, or when no server can be chosen;
 * otherwise it wraps the chosen server URI, a username and a credential with the TcpUdp transport
 * in a TurnConfig. A forced value in the turn option, parsed into a TurnForced, overrides both the
 * server choice and the credentials.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.TurnConfig;
import com.rennotor.ringover.ui.models.TurnForced;
import utils.ToastUtils;

public abstract class TurnConfigFactory {

    public static TurnConfig createTurnConfig(RingoverApiResponse.UserResponse userResponse) {
        boolean turnActive;
        RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
        TurnConfig config = null;
        if (settings == null) {
            cc.c_2.a.c("activateTurn => Can't turn on: user or user.settings is null");
            return null;
        }
        RingoverApiResponse.UserTurnOptResponse turnOpt = settings.getTurnOpt();
        cc.a_2 logger = cc.c_2.a;
        logger.a(android.support.v4.media.c_2.l("activateTurn => user turns:  ", new com.google.gson.b_2().g(settings.getTurns()), ")"));
        logger.a(android.support.v4.media.c_2.l("activateTurn => user turn option: ", new com.google.gson.b_2().g(turnOpt), ")"));
        PersistenceManager persistence = PersistenceManager.getInstance();
        // The PersistenceManager setting turns TURN on whatever the server option says; otherwise
        // turnActive depends on getTurnApp checked against Boolean.TRUE, and a null turnOpt gives
        // false.
        if (persistence.isSettingsTurnEnabled()) {
            logger.a("activateTurn => Turn is activated by debug settings.");
            turnActive = true;
        } else {
            turnActive = turnOpt == null ? false : e7.t0_2.b(turnOpt.getTurnApp(), Boolean.TRUE);
        }
        if (!turnActive) {
            logger.a("activateTurn => Turn is deactivated.");
            return null;
        }
        logger.a("activateTurn => Set config turn on");
        // The last turn server of pool "1" is the one used
        RingoverApiResponse.UserUriResponse selectedTurn = null;
        // Example: turns whose pools are "1", "2", "1" in that order leave the third entry
        // selected; with no pool "1" entry, selectedTurn stays null.
        for (RingoverApiResponse.UserUriResponse turn : settings.getTurns()) {
            if (e7.t0_2.b(turn.getMyPool(), "1")) {
                selectedTurn = turn;
            }
        }
        String username;
        String credential;
        String forced;
        // A forced value replaces the loop's choice with a new entry built from its urls and two
        // "1" values, so a config is always built on this path; missing username, credential or
        // urls become empty strings.
        if (turnOpt != null && (forced = turnOpt.getForced()) != null) {
            cc.c_2.a.a("activateTurn => backend turn debug activate!");
            TurnForced turnForced = (TurnForced) new com.google.gson.b_2().b(TurnForced.class, forced);
            username = turnForced.getUsername();
            if (username == null) {
                username = "";
            }
            credential = turnForced.getCredential();
            if (credential == null) {
                credential = "";
            }
            String urls = turnForced.getUrls();
            if (urls == null) {
                urls = "";
            }
            selectedTurn = new RingoverApiResponse.UserUriResponse(urls, "1", "1");
        } else {
            username = "TURN_USERNAME_PLACEHOLDER";
            credential = "TURN_CREDENTIAL_PLACEHOLDER";
        }
        logger.a("activateTurn => turn selected: " + selectedTurn);
        // selectedTurn can be null here only when no forced value was set and no pool "1" server
        // exists, and that case returns null.
        if (selectedTurn != null) {
            RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport transport = RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport.TcpUdp;
            config = new TurnConfig(selectedTurn.getUri(), username, credential, transport);
        } else {
            logger.a("activateTurn => Can't turn on: no turn server available!");
        }
        return config;
    }
}
