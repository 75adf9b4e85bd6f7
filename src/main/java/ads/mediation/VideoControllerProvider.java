/*
 * Declares a one-method contract for any object that can return a VideoController.
 */
package ads.mediation;

import video.VideoController;

public interface VideoControllerProvider {
    VideoController getVideoController();
}
