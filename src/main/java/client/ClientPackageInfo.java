/*
 * A client package decoded by MultiTypeCreator's default type: its version, the client and the
 * module request it made.
 */
package client;

import clientdata.ClientInfo;
import module.ModuleRequest;

public final class ClientPackageInfo {
    public final int version;
    public final ClientInfo clientInfo;
    public final ModuleRequest moduleRequest;

    public ClientPackageInfo(int version, ClientInfo clientInfo, ModuleRequest moduleRequest) {
        this.version = version;
        this.clientInfo = clientInfo;
        this.moduleRequest = moduleRequest;
    }
}
