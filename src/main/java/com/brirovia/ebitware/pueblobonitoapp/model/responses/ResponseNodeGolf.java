/*
 * Pairs one ResponseGetGolfHours.HourGolf with a checked flag. The flag starts false and changes
 * only through setChecked, and hourGolf stays null until setHourGolf is called.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

public class ResponseNodeGolf {

    /**
     * Fields
     */

    private ResponseGetGolfHours.HourGolf hourGolf;
    private boolean isChecked = false;

    /**
     * Getters and setter
     */

    public ResponseGetGolfHours.HourGolf getHourGolf() {
        return hourGolf;
    }

    public void setHourGolf(ResponseGetGolfHours.HourGolf hourGolf) {
        this.hourGolf = hourGolf;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
