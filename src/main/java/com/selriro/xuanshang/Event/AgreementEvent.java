/*
 * Event object carrying one boolean flag, set at construction and read through isOk.
 */
package com.selriro.xuanshang.Event;

public class AgreementEvent {
    boolean ok;

    public AgreementEvent(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
}
