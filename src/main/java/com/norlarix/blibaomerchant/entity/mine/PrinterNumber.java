/*
 * Maps a record to the xUtils database table "printer_number", with an id key and a shopper_id
 * column.
 */
package com.norlarix.blibaomerchant.entity.mine;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "printer_number")
public class PrinterNumber implements Serializable {
    /**
     * The database generates this key on insert, so a new record needs no id set.
     */
    @Column(name = "id", isId = true, autoGen = true, property = "NOT NULL")
    private int id;

    @Column(name = "shopper_id")
    private int shopperId;
}
