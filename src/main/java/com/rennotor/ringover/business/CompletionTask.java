/*
 * run() picks one fixed action by taskId: ids 0, 1, 4, 8, 9 and any id outside 0 to 26 pass a
 * completion message to cc.c_2.a.a, id 3 also clears two cached responses on AuthSession.INSTANCE,
 * and the remaining ids return at once.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.AuthSession;

public final class CompletionTask implements r9.a_2 {

    public final int taskId;

    public CompletionTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                cc.c_2.a.a("markConversationAsRead => completed");
                return;
            case 1:
                cc.c_2.a.a("markConversationAsRead => completed");
                return;
            case 2:
                return;
            case 3:
                // Id 3 passes its message on first, then sets both authResponse and
                // introspectResponse on the shared singleton to null, so later readers of
                // AuthSession see neither.
                AuthSession authSession = AuthSession.INSTANCE;
                cc.c_2.a.a("AuthManager => logout");
                authSession.authResponse = null;
                authSession.introspectResponse = null;
                return;
            case 4:
                cc.c_2.a.a("onLogout => removePushRegisterUseCase => completed");
                return;
            case 5:
            case 6:
            case 7:
                return;
            case 8:
                cc.c_2.a.a("download => Complete Downloaded");
                return;
            case 9:
                cc.c_2.a.a("download => Complete Downloaded");
                return;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return;
            // Ids below 0 or above 26, such as -1 or 27, land here; ids 2, 5 to 7 and 10 to 26
            // return without any effect.
            default:
                cc.c_2.a.a("markChannelConversationAsRead => completed");
                return;
        }
    }
}
