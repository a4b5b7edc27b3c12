// Stand-in for mobile-ffmpeg's StatisticsCallback: told the progress of a running execution.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    /** Called on the main looper for each progress line ffmpeg prints. */
    void apply(Statistics statistics);
}
