/*
 * Sets up one shared xUtils database configuration for blibaopay.db and hands out DbManager
 * handles built from it. getDbManager builds the config through init on first use and then asks
 * x.getDb for a manager. The config enables write-ahead logging when the database opens and logs
 * each table it creates. On a version change it adds a column to the PreOrderSetting table and
 * rebuilds the EDEPOrder table by reading its rows, dropping it and saving the rows back.
 */
package com.norlarix.blibaomerchant.dao;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.entity.preorder.PreOrderSetting;
import com.norlarix.blibaomerchant.utils.LogUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.x;

/**
 * 簡介： 数据库帮助类
 * (一)创建数据表
 * 1.创建Bean对象
 * 2.声明数据库对象，
 * (二)对表进行操作
 * 1.创建add，delete，update，select方法
 */
public class DBHelper {
    //数据库配置
    private static DbManager.DaoConfig config ;

    /**
     * 初始化数据库
     */
    public static void init() {
        // Entity changes that need existing tables altered require raising the version here,
        // because onUpgrade only runs when the stored version differs from this one.
        config = new DbManager.DaoConfig()
                .setDbName("blibaopay.db")
                .setDbVersion(10)
                .setAllowTransaction(true)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        LogUtil.LI("创建了表： " + table.getName());
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        LogUtil.LI("oldVersion： " + oldVersion);
                        LogUtil.LI("newVersion： " + newVersion);
                        try {
                            // Kept in its own try so that a failure here, such as the column
                            // already existing, is only printed and the EDEPOrder rebuild below
                            // still runs.
                            db.addColumn(PreOrderSetting.class,"is_open_refund");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            List<EDEPOrder> allDisCountTicketRecord =
                                    db.selector(EDEPOrder.class).findAll();
                            // The rows are held in memory before the drop, so saving them back
                            // recreates the table from the current EDEPOrder mapping with the old
                            // data kept.
                            db.dropTable(EDEPOrder.class);
                            if (allDisCountTicketRecord != null) {
                                db.save(allDisCountTicketRecord);
                            }
                            LogUtil.LI("数据库升级之后的订单数据： " + JSON.toJSONString(db.selector(EDEPOrder.class).findAll()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取数据库对象
     * */
    public static DbManager getDbManager(){
        if(config == null){
            init();
        }
        return x.getDb(config);
    }
}
