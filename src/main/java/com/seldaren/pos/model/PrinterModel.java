/*
 * Holds a printer's deviceName, ip and target as Strings, set once in the constructor and only
 * read afterwards; ip gets no format check.
 */
package com.seldaren.pos.model;

public class PrinterModel {

    private String deviceName;
    private String ip;
    private String target;

    public PrinterModel(String deviceName, String ip, String target) {
        this.deviceName = deviceName;
        this.ip = ip;
        this.target = target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public String getTarget() {
        return target;
    }
}
