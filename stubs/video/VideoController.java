package video;

/**
 * Stand-in for the ad SDK's video controller of an ad's media.
 */
public class VideoController {
}
