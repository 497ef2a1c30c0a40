/*
 * Persists PreOrder rows, their per-shopper PreOrderSetting and PreOrderException log records
 * through the shared DbManager. Each method is synchronized on the instance and turns a
 * DbException into a printed stack trace and a false or null result. Lookups go by order_num,
 * shopper_id, order_type or log_type. findAndDeletePushOrders selects PreOrder rows due for
 * pushing and flags them pushed in the same call. updateKoubeiPrint flags one order the same way,
 * so a flagged order is not selected again by findAndDeletePushOrders.
 */
package com.norlarix.blibaomerchant.dao;

import com.norlarix.blibaomerchant.entity.preorder.PreOrder;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderException;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;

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
public class PreOrderDao {
    private DbManager db;

    public PreOrderDao() {
        db = DBHelper.getDbManager();
    }

    public synchronized boolean save(PreOrder obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Despite the save name this uses saveOrUpdate, so an existing setting row is replaced rather
     * than rejected; updateSetting does the same.
     */
    public synchronized boolean saveSetting(PreOrderSetting obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean saveSetting(PreOrderException obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean update(PreOrderException obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }


    public synchronized boolean update(PreOrder obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean updateSetting(PreOrderSetting obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Fetches every match and returns only the first, or null when the list is empty or null or
     * when the query fails.
     */
    public synchronized PreOrder selectByInfo(String orderNum) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_num", "=", orderNum);

        try {
            List<PreOrder> list = db.selector(PreOrder.class)
                    .where(whereBuilder).findAll();

            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the PreOrderException rows whose order_type is 0; deleteAll removes only rows above
     * 0, so these are the ones it leaves.
     */
    public synchronized List<PreOrderException> selectByPreInfo() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_type", "=", 0);

        try {
            List<PreOrderException> list = db.selector(PreOrderException.class)
                    .where(whereBuilder).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized PreOrderException selectByPreInfo(String orderNum) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_num", "=", orderNum);
        // Only the record logged as receive_message for this order is wanted; findFirst gives one
        // such row or null.
        whereBuilder.and("log_type", "=", "receive_message");

        try {
            PreOrderException list = db.selector(PreOrderException.class)
                    .where(whereBuilder).findFirst();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets is_pushed on the first PreOrder with this order_num and writes it back; returns false
     * when no row matches or on a DbException.
     */
    public synchronized boolean updateKoubeiPrint(String orderNum) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_num", "=", orderNum);

        try {
            List<PreOrder> list = db.selector(PreOrder.class)
                    .where(whereBuilder).findAll();

            if (list != null && list.size() > 0) {
                PreOrder info = list.get(0);
                info.setPushed(true);
                db.saveOrUpdate(info);
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return false;
    }

    public synchronized List<PreOrderSetting> selectSettingByShopperId(int shopperId) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("shopper_id", "=", shopperId);

        try {
            List<PreOrderSetting> settings = db.selector(PreOrderSetting.class)
                    .where(whereBuilder)
                    .findAll();

            return settings;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes PreOrder rows whose arrive_time is strictly before TimeUtil.getOutDateTime; unlike
     * OrderDao, the age is taken from arrive_time rather than order_date.
     */
    public synchronized boolean deleteOutDate() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("arrive_time", "<", TimeUtil.getOutDateTime());
        try {
            db.delete(PreOrder.class, whereBuilder);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized List<PreOrder> selectAll() {

        try {
            List<PreOrder> list = db.selector(PreOrder.class).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized List<PreOrderException> selectAllPre() {

        try {
            List<PreOrderException> list = db.selector(PreOrderException.class).findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Selects unpushed PreOrder rows with push_type 1 for the stored shopperPId whose push_time,
     * in epoch milliseconds, is at or before now. It then marks each one pushed and saves it, so
     * the same rows are returned only once while staying in the table.
     */
    public synchronized List<PreOrder> findAndDeletePushOrders() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("push_time", "<=", System.currentTimeMillis());
        whereBuilder.and("push_type", "=", 1);
        // The shopper id is compared as a string built from the stored int, so shopperPId 35
        // becomes the value "35".
        whereBuilder.and("shopper_id", "=", "" + SpUtil.getInt("shopperPId"));
        whereBuilder.and("is_pushed", "=", false);

        try {
            List<PreOrder> pushOrders = db.selector(PreOrder.class)
                    .where(whereBuilder)
                    .findAll();

            // Each row is saved with its own saveOrUpdate, so if one fails, the rows before it
            // stay flagged while the method returns null.
            if (pushOrders != null) {
                for (PreOrder preOrder : pushOrders) {
                    preOrder.setPushed(true);
                    db.saveOrUpdate(preOrder);
                }
            }

            return pushOrders;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Deletes all PreOrder rows with this order_num and reports true even if none existed.
     */
    public synchronized boolean delete(String orderNum) {
        try {
            WhereBuilder whereBuilder = WhereBuilder.b();
            whereBuilder.and("order_num", "=", orderNum);

            db.delete(PreOrder.class, whereBuilder);

            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Despite its name this clears only PreOrderException rows with order_type above 0; PreOrder
     * rows and order_type 0 records are kept.
     */
    public synchronized boolean deleteAll() {
        try {
            WhereBuilder whereBuilder = WhereBuilder.b();
            whereBuilder.and("order_type", ">", 0);
            db.delete(PreOrderException.class, whereBuilder);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }
}
