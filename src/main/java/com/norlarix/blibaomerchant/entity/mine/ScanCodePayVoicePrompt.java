/*
 * Maps one row of the scan_code_pay_voice_prompt table through xUtils. Each row holds an int
 * shopper id and an int status.
 */
package com.norlarix.blibaomerchant.entity.mine;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "scan_code_pay_voice_prompt")
public class ScanCodePayVoicePrompt implements Serializable {
    /**
     * An int here, while the other prompt tables store shopper_id as a string.
     */
    @Column(name = "shopper_id")
    private int shopperId;
    @Column(name = "status")
    private int status;

    /**
     * Assigned by the database on insert because autoGen is true. No accessor is declared.
     */
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
