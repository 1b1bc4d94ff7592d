// Device stand-in for the Epson ePOS2 SDK: receives the result of a print job.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}
