// Stand-in for the shenshi ad SDK (com.shenshi.sdk, not served by any registry here): what a video
// ad tells about its video.
package com.shenshi.sdk;

public class VideoController {

    /**
     * The loaded video's facts.
     */
    public static class Metadata {
        private final double duration;

        public Metadata(double duration) {
            this.duration = duration;
        }

        /**
         * Seconds.
         */
        public double getDuration() {
            return duration;
        }
    }
}
