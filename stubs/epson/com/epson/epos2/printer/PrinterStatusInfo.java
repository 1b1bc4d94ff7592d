// Device stand-in for the Epson ePOS2 SDK: the printer status reported with a job result.
package com.epson.epos2.printer;

/** 0 means "normal / none" for paper, panel switch, errors and battery. */
public class PrinterStatusInfo {

    private final int online, connection, coverOpen, paper, paperFeed, panelSwitch,
            errorStatus, autoRecoverError, batteryLevel;

    /**
     * The values are the fixed ones the stub Printer passes, not read from a device as in the SDK.
     */
    PrinterStatusInfo(int online, int connection, int coverOpen, int paper, int paperFeed, int panelSwitch,
                      int errorStatus, int autoRecoverError, int batteryLevel) {
        this.online = online;
        this.connection = connection;
        this.coverOpen = coverOpen;
        this.paper = paper;
        this.paperFeed = paperFeed;
        this.panelSwitch = panelSwitch;
        this.errorStatus = errorStatus;
        this.autoRecoverError = autoRecoverError;
        this.batteryLevel = batteryLevel;
    }

    public int getOnline() { return online; }
    public int getConnection() { return connection; }
    public int getCoverOpen() { return coverOpen; }
    public int getPaper() { return paper; }
    public int getPaperFeed() { return paperFeed; }
    public int getPanelSwitch() { return panelSwitch; }
    public int getErrorStatus() { return errorStatus; }
    public int getAutoRecoverError() { return autoRecoverError; }
    public int getBatteryLevel() { return batteryLevel; }
}
