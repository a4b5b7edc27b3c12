// Stand-in for mobile-ffmpeg's Config: only the statistics callback slot (field b) that the
// execute task (d.e.a.a_2) reports ffmpeg's progress to.
package com.arthenica.mobileffmpeg;

public class Config {

    /** Receives statistics of running executions on the main looper; may be null. */
    public static volatile StatisticsCallback b;
}
