/*
 * Holds a url_data string with an int width and height. All three are stored unchecked, so zero or
 * negative sizes are accepted as given.
 */
package com.norlarix.blibaomerchant.event;

public class QrEvent {
    private String url_data;
    private int width;
    private int height;

    public String getUrl_data() {
        return url_data;
    }

    public void setUrl_data(String url_data) {
        this.url_data = url_data;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
