/*
 * Immutable pair of a connection type and a connected flag; equals and hashCode both use the two
 * values.
 */
package com.rennotor.ringover.business;

public final class ConnectionInfo {

    public final int type;
    public final boolean isConnected;

    public ConnectionInfo(int type, boolean isConnected) {
        this.type = type;
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        return this.type == connectionInfo.type && this.isConnected == connectionInfo.isConnected;
    }

    /**
     * Hash is type times 31 plus 1 when connected: type 2 gives 63 when connected and 62 when not,
     * so equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = this.type * 31;
        boolean connected = this.isConnected;
        return hash + (connected ? 1 : 0);
    }

    /**
     * The text begins with "Data(", not the class name.
     */
    @Override
    public final String toString() {
        return "Data(type=" + this.type + ", isConnected=" + this.isConnected + ")";
    }
}
