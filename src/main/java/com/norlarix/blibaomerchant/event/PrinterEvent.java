/*
 * Immutable printer event: a type and a paper value, plus either a list position or an IP address,
 * depending on the constructor.
 */
package com.norlarix.blibaomerchant.event;

public class PrinterEvent {
    private int type;
    private String ip;
    private String paper;
    private int position;

    /**
     * ip stays null with this constructor.
     */
    public PrinterEvent(int type, int position, String paper) {
        super();
        this.type = type;
        this.position = position;
        this.paper = paper;
    }

    /**
     * position stays 0 here, which a receiver cannot tell apart from a real position of 0.
     */
    public PrinterEvent(int type, String ip, String paper) {
        super();
        this.type = type;
        this.ip = ip;
        this.paper = paper;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getIp() {
        return ip;
    }

    public String getPaper() {
        return paper;
    }
}
