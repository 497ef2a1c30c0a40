/*
 * A GroupEvent that adds a single text string, with a getter and a setter.
 */
package com.norlarix.blibaomerchant.event;

public class HeadEvent extends GroupEvent {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
