package image.engine;

/**
 * A load request that a DispatchRunnable hands to its ResponseHandler.
 */
public class Request {
}
