// Stand-in for InMobi's InMobiAdRequestStatus (not served): a plain status code and message.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public enum StatusCode {
        /**
         * Only NO_FILL exists here; InMobi's enum has more codes.
         */
        NO_FILL
    }
}
