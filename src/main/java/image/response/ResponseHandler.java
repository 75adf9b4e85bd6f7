/*
 * Callback that takes one Request to act on.
 */
package image.response;

import image.engine.Request;

/**
 * Receives a request handed on by a DispatchRunnable.
 */
public interface ResponseHandler {
    void handle(Request request);
}
