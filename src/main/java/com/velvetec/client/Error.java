/*
 * Error codes as enum constants with fixed ints; NETWORK_CONNECTION is 1.
 */
package com.velvetec.client;

public enum Error {
    // The upload could not reach the server
    NETWORK_CONNECTION(1);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
