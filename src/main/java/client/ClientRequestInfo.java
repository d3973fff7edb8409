/*
 * A client request decoded by MultiTypeCreator type 17: its version and the module it comes from.
 */
package client;

import module.ModuleInfo;

public final class ClientRequestInfo {
    public final int version;
    public final ModuleInfo moduleInfo;

    public ClientRequestInfo(int version, ModuleInfo moduleInfo) {
        this.version = version;
        this.moduleInfo = moduleInfo;
    }
}
