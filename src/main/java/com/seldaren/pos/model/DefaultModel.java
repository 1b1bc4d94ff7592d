package com.seldaren.pos.model;

/** Envelope of every response: status and the message to show. */
public class DefaultModel {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
