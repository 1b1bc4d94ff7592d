// Device stand-in for the Epson ePOS2 SDK: the error a printer call throws.
package com.epson.epos2;

public class Epos2Exception extends Exception {

    public static final int ERR_CONNECT = 2;
    public static final int ERR_PROCESSING = 6;
    public static final int ERR_FAILURE = 255;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super(errorStatus == ERR_CONNECT ? "ERR_CONNECT" : errorStatus == ERR_PROCESSING ? "ERR_PROCESSING" : "ERR_" + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
