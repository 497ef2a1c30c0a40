/*
 * Stores and queries EDEPOrder rows through the shared DbManager. Every method is synchronized on
 * the instance and reduces a DbException to a printed stack trace and a false or null result.
 * Writes cover insert, batch insert, insert-or-replace, and deletes by order number, by age or of
 * everything. The queries pick orders for upload or exception handling by combining pay_status,
 * is_exception, upload_count and a lower bound on order_date from TimeUtil.getOutDateTime. The
 * exception queries also restrict results to the logged-in shopper or job number read from SpUtil.
 */
package com.norlarix.blibaomerchant.dao;

import com.norlarix.blibaomerchant.entity.EDEPOrder;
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
public class OrderDao {
    private DbManager db;

    public OrderDao() {
        db = DBHelper.getDbManager();
    }

    public synchronized boolean save(EDEPOrder obj) {
        try {
            db.save(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves the whole list in one call; true means no DbException was raised, and the list is not
     * checked for null or emptiness here.
     */
    public synchronized boolean saveAll(List<EDEPOrder> orders) {
        try {
            db.save(orders);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes every row whose order_num equals the argument and returns true even when no row
     * matched, since success only means no DbException.
     */
    public synchronized boolean delete(String ordernum) {
        try {
            WhereBuilder whereBuilder = WhereBuilder.b();
            whereBuilder.and("order_num", "=", ordernum);
            db.delete(EDEPOrder.class, whereBuilder);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes rows strictly older than the cutoff, while the queries below keep rows strictly
     * newer, so a row whose order_date equals the cutoff is neither deleted here nor returned
     * there.
     */
    public synchronized boolean deleteOutDate() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_date", "<", TimeUtil.getOutDateTime());
        try {
            db.delete(EDEPOrder.class, whereBuilder);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes all EDEPOrder rows with no filter; the table itself stays.
     */
    public synchronized boolean deleteAll() {
        try {
            db.delete(EDEPOrder.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized boolean update(EDEPOrder obj) {
        try {
            db.saveOrUpdate(obj);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * findFirst returns only one row even if several share this order_num, and gives null when
     * none match, the same value returned after a DbException.
     */
    public synchronized EDEPOrder selectByOrderNum(String ordernum) {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("order_num", "=", ordernum);

        try {
            EDEPOrder info = db.selector(EDEPOrder.class)
                    .where(whereBuilder).findFirst();
            return info;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Picks at most 10 rows with pay_status 1, is_exception 1, upload_count below 10 and
     * order_date after the cutoff, highest id first; for example, an order already tried 10 times
     * is left out because 10 is not below 10.
     */
    public synchronized List<EDEPOrder> selectUpLoadOrder() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("pay_status","=",1);
        whereBuilder.and("is_exception","=",1);
        whereBuilder.and("upload_count", "<", 10);
        whereBuilder.and("order_date", ">", TimeUtil.getOutDateTime());

        try {
            List<EDEPOrder> list = db.selector(EDEPOrder.class)
                    .where(whereBuilder)
                    .orderBy("id", true)
                    .limit(10)
                    .findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same filter as selectUpLoadOrder but without the upload_count limit or the 10-row cap, so
     * orders past their upload attempts are returned too.
     */
    public synchronized List<EDEPOrder> selectUpLoadOrderAll() {
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("pay_status","=",1);
        whereBuilder.and("is_exception","=",1);
        whereBuilder.and("order_date", ">", TimeUtil.getOutDateTime());

        try {
            List<EDEPOrder> list = db.selector(EDEPOrder.class)
                    .where(whereBuilder)
                    .orderBy("id", true)
                    .findAll();

            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    public synchronized List<EDEPOrder> selectAll() {

        try {
            List<EDEPOrder> list = db.selector(EDEPOrder.class)
                    .findAll();
            return list;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Requires pay_status 0, is_exception 1 and order_date after the cutoff, plus shopper_id for
     * role 0 or job_num for any other role. That is ANDed with a grouped OR on pay_type, so only
     * pay_type 1, 21 or 10000 match, and results come highest id first.
     */
    public synchronized List<EDEPOrder> selectAlipayOrdersE() {
        try {

            if (SpUtil.getInt("role") == 0) {
                WhereBuilder whereBuilder = WhereBuilder.b();
                whereBuilder.and("pay_status", "=", 0);
                whereBuilder.and("is_exception", "=", 1);
                whereBuilder.and("order_date", ">", TimeUtil.getOutDateTime());
                whereBuilder.and("shopper_id", "=", SpUtil.getInt("shopperId"));

                WhereBuilder whereBuilder1 = WhereBuilder.b();
                whereBuilder1.and("pay_type", "=", 1);
                // or adds alternatives inside this builder only; passing the builder to the
                // selector's and keeps the three pay_type tests together in parentheses, so they
                // do not loosen the conditions before them.
                whereBuilder1.or("pay_type","=",21);
                whereBuilder1.or("pay_type","=", 10000);

                List<EDEPOrder> list = db.selector(EDEPOrder.class)
                        .where(whereBuilder)
                        .and(whereBuilder1)
                        .orderBy("id", true).findAll();
                return list;
            } else {

                WhereBuilder whereBuilder = WhereBuilder.b();
                whereBuilder.and("pay_status", "=", 0);
                whereBuilder.and("is_exception", "=", 1);
                whereBuilder.and("order_date", ">", TimeUtil.getOutDateTime());
                whereBuilder.and("job_num", "=", SpUtil.getString("jobNum"));

                WhereBuilder whereBuilder1 = WhereBuilder.b();
                whereBuilder1.and("pay_type", "=", 1);
                whereBuilder1.or("pay_type","=",21);
                whereBuilder1.or("pay_type","=",10000);

                List<EDEPOrder> list = db.selector(EDEPOrder.class)
                        .where(whereBuilder)
                        .and(whereBuilder1)
                        .orderBy("id", true).findAll();
                return list;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Like selectAlipayOrdersE, but also requires order_date before TimeUtil.getOutDateTimeOrder,
     * so only orders dated strictly between the two TimeUtil cutoffs are returned.
     */
    public synchronized List<EDEPOrder> selectExceptionAuto() {
        try {
            // The role value read from SpUtil decides the scope: 0 filters by the stored
            // shopperId, and any other value filters by the stored jobNum string.
            if (SpUtil.getInt("role") == 0) {
                WhereBuilder whereBuilder1 = WhereBuilder.b();
                whereBuilder1.and("pay_status", "=", 0);
                whereBuilder1.and("is_exception", "=", 1);
                whereBuilder1.and("order_date", "<", TimeUtil.getOutDateTimeOrder());
                whereBuilder1.and("order_date", ">", TimeUtil.getOutDateTime());
                whereBuilder1.and("shopper_id", "=", SpUtil.getInt("shopperId"));

                WhereBuilder whereBuilder = WhereBuilder.b();
                whereBuilder.and("pay_type", "=", 1);
                whereBuilder.or("pay_type","=",21);
                whereBuilder.or("pay_type","=", 10000);

                List<EDEPOrder> list = db.selector(EDEPOrder.class)
                        .where(whereBuilder1)
                        .and(whereBuilder)
                        .orderBy("id", true)
                        .findAll();

                return list;

            } else {
                WhereBuilder whereBuilder1 = WhereBuilder.b();
                whereBuilder1.and("pay_status", "=", 0);
                whereBuilder1.and("is_exception", "=", 1);
                whereBuilder1.and("order_date", "<", TimeUtil.getOutDateTimeOrder());
                whereBuilder1.and("order_date", ">", TimeUtil.getOutDateTime());
                whereBuilder1.and("job_num", "=", SpUtil.getString("jobNum"));

                WhereBuilder whereBuilder = WhereBuilder.b();
                whereBuilder.and("pay_type", "=", 1);
                whereBuilder.or("pay_type","=",21);
                whereBuilder.or("pay_type","=",10000);

                List<EDEPOrder> list = db.selector(EDEPOrder.class)
                        .where(whereBuilder1)
                        .and(whereBuilder)
                        .orderBy("id", true)
                        .findAll();

                return list;
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }
}
