// Stand-in for mobile-ffmpeg's ExecuteCallback: told the end of an execution.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {

    /** Called on the main looper with the execution id and ffmpeg's return code (0 success). */
    void apply(long executionId, int returnCode);
}
