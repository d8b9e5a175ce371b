package com.zenlabex.blipnet.api.profile.spp;

import com.zenlabex.blipnet.api.bluetooth.UUID;

import java.io.Serializable;

/**
 * Represents an SPP service.
 * Used with {@link SppServerHandler#registerSppServer(SppService)} to define the parameters for
 * an SPP service.
 *
 * @see SppServerHandler
 */
public class SppService implements Serializable {
    private String serviceName = null;
    private boolean authenticationRequired = false;
    private UUID serviceID = null;
    /**
     * Zero means no channel has been chosen. Any non-zero value has passed the [10, 30] check in
     * setServerChannel.
     */
    private int serverChannel;

    /**
     * Constructs a new SPP service with the default settings.
     */
    public SppService() {
        // The no-argument service gets the name "Serial Port", no authentication and a null
        // service ID.
        this.serviceName = "Serial Port";
        this.authenticationRequired = false;
    }

    /**
     * Creates a new SPP service definition with the specified service name.
     */
    public SppService(String name) {
        this.serviceName = name;
        this.authenticationRequired = false;
    }

    /**
     * Creates a new SPP service definition with the specified service name and service ID.
     */
    public SppService(String name, UUID serviceID) {
        // authenticationRequired is not set here and keeps its field default of false.
        this.serviceName = name;
        this.serviceID = serviceID;
    }

    /**
     * Creates a new SPP service definition with the default service ID.
     *
     * @param name                   SPP Service name
     * @param authenticationRequired true if service requires authentication, false otherwise
     */
    public SppService(String name, boolean authenticationRequired) {
        this.serviceName = name;
        this.authenticationRequired = authenticationRequired;
    }

    /**
     * Creates a new SPP service definition and specified authentication features.
     *
     * @param name                   SPP Service name
     * @param serviceID              SPP Service ID
     * @param authenticationRequired true if service requires authentication, false otherwise
     */
    public SppService(String name, UUID serviceID, boolean authenticationRequired) {
        this.serviceName = name;
        this.authenticationRequired = authenticationRequired;
        this.serviceID = serviceID;
    }

    /**
     * Retrieves the name of the SPP service as defined by this object.
     *
     * @return A String containing the name of the SPP service
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Retrieves the ServiceID of the SPP service as defined by this object.
     *
     * @return A UUID for the SppService if specified or null otherwise.
     */
    public UUID getServiceID() {
        return serviceID;
    }

    /**
     * Tells if a remote SPP client must be authenticated before this SPP service can be used.
     *
     * @return true if an SPP client must be authenticated; false otherwise
     */
    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    /**
     * Retrieves the Server Channel specified for the SPP service.
     * @return the serverChannel value, 0 if none has been set.
     */
    public int getServerChannel() {
        return serverChannel;
    }

    /**
     * Specifies the Server Channel to use for the SPP service.
     *
     * @param serverChannel the ServerChannel to use, in the range [10, 30]
     * @throws IllegalArgumentException if the specified <i>serverChannel</i> is outside of the
     * valid range.
     */
    public void setServerChannel(int serverChannel) {
        // Both bounds are inclusive, so 10 and 30 are accepted while 9 and 31 throw. On a rejected
        // value the previous channel stays unchanged.
        if (serverChannel >= 10 && serverChannel <= 30) {
            this.serverChannel = serverChannel;
        } else {
            throw new IllegalArgumentException("ServerChannel must be in the interval [10;30]");
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass compare equal to a plain SppService. The server channel is
        // not compared, so services differing only in channel are equal.
        if (!(o instanceof SppService)) return false;
        SppService that = (SppService) o;
        if (authenticationRequired != that.authenticationRequired) return false;
        if (serviceID != null ? !serviceID.equals(that.serviceID) : that.serviceID != null)
            return false;
        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null)
            return false;
        return true;
    }

    /**
     * This hashes the same three fields as equals and ignores serverChannel. A null name or ID
     * contributes 0.
     */
    public int hashCode() {
        int result;
        result = (serviceName != null ? serviceName.hashCode() : 0);
        result = 29 * result + (authenticationRequired ? 1 : 0);
        result = 29 * result + (serviceID != null ? serviceID.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "SppService{" +
            "serviceName='" + serviceName + '\'' +
            ", authenticationRequired=" + authenticationRequired +
            ", serviceID=" + serviceID +
            '}';
    }
}
