// Stand-in for mobile-ffmpeg's Statistics: the progress of a running execution, read from
// ffmpeg's "frame=... time=..." lines.
package com.arthenica.mobileffmpeg;

/**
 * Carries only id, frame and time, without the library's fps, quality, size, bitrate and speed.
 */
public class Statistics {

    private final long executionId;
    private final int videoFrameNumber;
    private final int time;

    public Statistics(long executionId, int videoFrameNumber, int time) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    /** Output time reached, in milliseconds. */
    public int getTime() {
        return time;
    }
}
