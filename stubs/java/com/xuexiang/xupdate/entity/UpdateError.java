// Stand-in for the XUpdate library, which no registry serves: why an update check failed.
package com.xuexiang.xupdate.entity;

/**
 * Carries no error code, unlike XUpdate's UpdateError.
 */
public class UpdateError extends Exception {
    public UpdateError(String message, Throwable cause) {
        super(message, cause);
    }
}
