package image.engine;

import image.response.ResponseHandler;

/**
 * A Runnable that hands a request to a response handler when run.
 */
public class DispatchRunnable  implements Runnable {

    public final Request request;
    public final ResponseHandler target;

    public DispatchRunnable(Request request, ResponseHandler target){

        this.request = request;
        this.target = target;

    }

    /**
     * Hands the request stored at construction to the handler, on whichever thread runs this.
     */
    @Override
    public void run() {

        target.handle(request);

    }


}
