/*
 * A GroupEvent with a visibility flag that has a setter and no getter.
 */
package com.norlarix.blibaomerchant.event;

public class FootEvent extends GroupEvent {
    private boolean visibility;

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
