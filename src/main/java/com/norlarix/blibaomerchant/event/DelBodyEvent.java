/*
 * A GroupEvent that adds only a visibility flag, with a getter and a setter.
 */
package com.norlarix.blibaomerchant.event;

public class DelBodyEvent extends GroupEvent {
    private boolean visibility;

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
