/*
 * Reads and writes four per-shopper settings records: scan-pay voice prompt, order voice prompt,
 * auto receiving order and printer number. All of them go through the shared DbManager from
 * DBHelper. Each entity has a save that inserts, an update that inserts or replaces, and a query
 * by shopper_id. Every method is synchronized on the instance and turns a DbException into a
 * printed stack trace plus a false or null result instead of throwing.
 */
package com.norlarix.blibaomerchant.dao;

import com.norlarix.blibaomerchant.entity.mine.AutoReceivingOrder;
import com.norlarix.blibaomerchant.entity.mine.OrderVoicePrompt;
import com.norlarix.blibaomerchant.entity.mine.PrinterNumber;
import com.norlarix.blibaomerchant.entity.mine.ScanCodePayVoicePrompt;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 簡介：数据库操作类
 * <p>
 * (一)创建数据表
 * 1.创建Bean对象
 * 2.声明数据库对象，
 * (二)对表进行操作
 * 1.创建add，delete，update，select方法
 */
public class MineDao {
    /**
     * Obtained once in the constructor, so the database config is built by the first MineDao
     * created if nothing else has built it already.
     */
    private DbManager db;

    public MineDao() {
        db = DBHelper.getDbManager();
    }

    /**
     * Plain insert, unlike the update methods below, which call saveOrUpdate; the result is true
     * only when no DbException occurred.
     */
    public synchronized boolean save(ScanCodePayVoicePrompt obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean save(OrderVoicePrompt obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean save(AutoReceivingOrder obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean save(PrinterNumber obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * saveOrUpdate inserts the row when it is not yet stored and replaces it otherwise, so callers
     * can use this for both first-time and later writes of the setting.
     */
    public synchronized boolean update(ScanCodePayVoicePrompt obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean update(OrderVoicePrompt obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean update(AutoReceivingOrder obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean update(PrinterNumber obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns every ScanCodePayVoicePrompt row whose shopper_id equals the argument; null signals
     * a query error, so callers must check for null before iterating.
     */
    public synchronized List<ScanCodePayVoicePrompt> selectByInfo(int shopperid) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("shopper_id", "=", shopperid);

        try {
            List<ScanCodePayVoicePrompt> list = db.selector(ScanCodePayVoicePrompt.class)
                    .where(whereBuilder).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same shopper_id filter as selectByInfo, applied to OrderVoicePrompt rows.
     */
    public synchronized List<OrderVoicePrompt> selectByOrderInfo(int shopperid) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("shopper_id", "=", shopperid);

        try {
            List<OrderVoicePrompt> list = db.selector(OrderVoicePrompt.class)
                    .where(whereBuilder).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized List<AutoReceivingOrder> selectByAutoReceivingOrderInfo(int shopperid) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("shopper_id", "=", shopperid);

        try {
            List<AutoReceivingOrder> list = db.selector(AutoReceivingOrder.class)
                    .where(whereBuilder).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Matches PrinterNumber rows on shopper_id; for example shopperid 12 yields WHERE shopper_id =
     * 12, and a DbException gives null rather than an empty list.
     */
    public synchronized List<PrinterNumber> selectByPrintNum(int shopperid) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("shopper_id", "=", shopperid);

        try {
            List<PrinterNumber> list = db.selector(PrinterNumber.class)
                    .where(whereBuilder).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }
}
