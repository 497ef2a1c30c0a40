/*
 * Robolectric tests that drive the merchant app's goods screens through their views as a user
 * would, then poll the back end's stored state for the result. Each test first calls signIn, which
 * clears EventBus registrations, logs in on LoginActivity, and seeds the machine id, the group
 * flag and the cached shop detail that later screens read. From there the tests open the goods
 * list or hub and move between screens with next. They tap views found by their visible text, and
 * read the last shown dialog and toast through Robolectric's shadows. Because those helpers read
 * whichever dialog or toast came last, every step depends on the one before it having shown its
 * own dialog or toast.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MainModel;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import com.norlarix.blibaomerchant.ui.goods.activity.GoodsIndexActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.EditMealGroupGoodsActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsManagerActivity;
import com.norlarix.blibaomerchant.ui.goods.dialog.SpeechDialog;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesHelper;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out all their rows. */
@Config(qualifiers = "h4000dp")
public class GoodsJobsTest extends JobTestBase {

    /** Logs in as the user would and, as SelectMachineActivity does, sets the cash machine the home tiles ask for. */
    static void signIn(String user) {
        // an error the app's Rx chains hand to the thread fails the test (the crash reporter would end the VM)
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            // Anything thrown is wrapped in a RuntimeException when it is not already one, since
            // the lambda cannot rethrow a checked Throwable or an Error as it stands.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
        // screens left open by earlier tests in this JVM stop hearing the app's events
        try {
            // The default bus's private "subscribers" field is read by reflection and cast to a
            // List. Clearing it drops every registration, so only screens opened after this point
            // receive posted events.
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("subscribers");
            f.setAccessible(true);
            ((java.util.List<?>) f.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            // If the field cannot be reached, the test fails here rather than running with stale
            // subscribers.
            throw new AssertionError(e);
        }
        // Every account used here logs in with the same password, "123456".
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, "123456");
        // The click is made only once the screen has enabled the button.
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
        click(login, R.id.login_btn);
        // Login counts as done as soon as the login screen has started another activity; that
        // activity is not launched by the test.
        waitFor("the login", () -> shadowOf(login).getNextStartedActivity() != null);
        SpUtil.putLong("machineId", 1);
        // the home page's PermissionPresenter.findMenuByConditions marks whether the login is the group's
        PermissionEnum.setIsSup(SpUtil.getBoolean("parent_shop"));
        // the home page caches the shop's detail that the goods screens read
        new MainModel(null).getShopDetail(d -> ACacheUtils.getInstance().saveObject("SHOP_DETAIL", d));
        // getShopDetail delivers its result through the callback, so the cache is polled until the
        // object is saved under "SHOP_DETAIL".
        waitFor("the shop detail", () -> ACacheUtils.getInstance().getObject("SHOP_DETAIL") != null);
    }

    static boolean shows(Activity a, String text) {
        // Used both as a direct check and as the condition inside waitFor polls.
        return screen(a).contains(text);
    }

    static boolean shows(android.app.Dialog d, String text) {
        // A null dialog counts as not showing the text, so callers can poll getLatestDialog before
        // any dialog exists.
        return d != null && texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Waits until the screen shows the text (the failure names what it shows instead). */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(text, () -> shows(a, text));
        } catch (AssertionError e) {
            // On timeout the error is thrown again, this time naming what the screen does show,
            // with the first error kept as its cause.
            throw new AssertionError("\"" + text + "\" not in: " + screen(a), e);
        }
    }

    static String toast() {
        // Returns the newest toast of the test, or null if none was shown, so an older toast still
        // matches until a newer one replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the visible view showing exactly this text (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertTrue("no \"" + text + "\" in " + texts(root), v != null);
        // Climbs from the matched label to its first clickable ancestor, because rows usually take
        // clicks on their container. At the root, whose parent is not a View, it stops and clicks
        // whatever it reached.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling the main looper runs the work the click posted, such as opening a dialog, before
        // the test looks again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks a text in the dialog shown last (pickers, confirmations). */
    static void clickInDialog(String text) {
        // getLatestDialog is the last dialog created, even if it was dismissed, so this relies on
        // the previous step having opened a new one.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Confirms the ConfirmDialog shown last. */
    static void confirm() {
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv);
        // When no confirmation is there, the screen usually answered with a toast instead, so the
        // message quotes it.
        assertTrue("no confirmation; last toast: " + toast(), ok != null);
        ok.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Hidden and gone subtrees are skipped, so text in them is never found or clicked.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, so a tab label such as "小吃(2)" must
        // include its count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched depth first in index order, so when a text repeats, the first
            // one in layout order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void job23_aNewGoodsItemIsStoredInTheChosenCategory() {
        Activity add = addGoods();
        click(add, R.id.save_tv);
        // An empty form is refused with the name prompt before any request is sent.
        assertEquals("请输入商品名称", toast());
        type(add, R.id.goods_name_et, "番茄牛肉面");
        firstCategory(add); // 面食 / 牛肉面
        click(add, R.id.save_tv);
        // Saving goes to the back end asynchronously, so the store is polled by name until the
        // item appears.
        waitFor("the new item", () -> server.state().find("goods", "name", "番茄牛肉面") != null);
        JSONObject item = server.state().find("goods", "name", "番茄牛肉面");
        assertEquals(2, item.getIntValue("category_id"));
        // The form's default specification becomes the first entry of the item's sizes.
        assertEquals("标准", item.getJSONArray("sizes").getJSONObject(0).getString("type")); // the form's default specification
    }

    @Test
    public void job23_aNewWeighedGoodsItemIsStoredWithItsPrice() {
        Activity add = addGoods();
        type(add, R.id.goods_name_et, "散装花生");
        type(add, R.id.goods_price_et, "12");
        firstCategory(add); // 面食 / 牛肉面
        click(add, R.id.goods_type_layout);
        // The type picker's first NumberPicker is the wheel to turn.
        android.widget.NumberPicker wheel = firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.setValue(1);
        // NumberPicker.setValue does not call the change listener, so the test calls it itself
        // (old 0, new 1) to make the screen see the choice.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1); // 称重商品
        clickInDialog(add.getString(R.string.confirm));
        click(add, R.id.save_tv);
        waitFor("the new item", () -> server.state().find("goods", "name", "散装花生") != null);
        JSONObject item = server.state().find("goods", "name", "散装花生");
        assertEquals(1, item.getIntValue("is_weight"));
        // The price typed as "12" is stored with two decimals, "12.00".
        assertEquals("12.00", item.getJSONArray("sizes").getJSONObject(0).getString("price"));
    }

    /** Picks the first category in the add screen's picker, once the categories have loaded. */
    private static void firstCategory(Activity add) {
        String ok = add.getString(R.string.confirm);
        // Each poll taps the category row again. While the lists load, the row brings up the
        // loading dialog instead, so the loop ends only when the showing dialog carries the
        // confirm text.
        waitFor("the categories", () -> {
            click(add, R.id.goods_cls_layout);
            // the picker, not the loading dialog the screen shows while its lists load
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d, ok);
        });
        clickInDialog(ok);
    }

    private static Activity addGoods() {
        // The add screen is the activity the list starts after 添加单个商品 is chosen.
        return next(addOne());
    }

    /** The goods list, once 添加单个商品 is chosen on it. */
    private static Activity addOne() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        // The known row appearing shows the list has loaded before the add icon is tapped.
        waitShows(list, "红烧牛肉面");
        click(list, R.id.add_good_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_one_layout).performClick(); // 添加单个商品
        return list;
    }

    @Test
    public void job23_theUnitRowWaitsForTheUnitList() {
        Activity list = addOne();
        Activity add;
        synchronized (server.state()) { // the back end answers nothing yet: the user taps the unit row at once
            add = next(list);
            click(add, R.id.goods_unit_layout_fast);
        }
        // The toast shows the unit row checks for a loaded unit list before opening a picker.
        assertEquals("单位加载中,请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job21_goodsHubOpensTheGoodsList() {
        signIn("shop01");
        GoodsIndexActivity hub = launch(GoodsIndexActivity.class);
        clickText(hub.getWindow().getDecorView(), "商品管理");
        Activity list = next(hub);
        // The hub's 商品管理 tile must start GoodsManagerActivity itself.
        assertEquals(GoodsManagerActivity.class, list.getClass());
    }

    @Test
    public void job22_theListShowsTheCategorysGoods() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        clickText(list.getWindow().getDecorView(), "拌面"); // 面食's second sub-category tab
        waitShows(list, "葱油拌面");
        // The category label includes its count of goods, so the exact text is "小吃(2)".
        clickText(list.getWindow().getDecorView(), "小吃(2)");
        waitShows(list, "卤蛋");
        // Switching category replaces the rows, so the first category's item is no longer on
        // screen.
        assertFalse(shows(list, "红烧牛肉面"));
    }

    @Test
    public void job27_selectedGoodsAreSoldOutInABatch() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        // The title bar icon opens the batch screen, which next returns.
        click(list, R.id.img_title_bar_print);
        Activity batch = next(list);
        waitShows(batch, "卤蛋");
        click(batch, R.id.left_tv); // 全选
        click(batch, R.id.other_layout);
        clickInDialog("估清");
        confirm();
        // The wait ends when no goods with shopper_id 1001 are left without 1001 in their
        // empty_ids.
        waitFor("the goods sold out", () -> server.state().where("goods", g -> g.getIntValue("shopper_id") == 1001
                && !g.getJSONArray("empty_ids").contains(1001)).isEmpty());
    }

    /** The goods list's first row's sheet, then the screen its choice opens. */
    private static Activity fromFirstRow(String first, String choice) {
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, first);
        // findViewById returns the first img_more in the hierarchy, which is the first row's.
        list.findViewById(R.id.img_more).performClick();
        // Whether the account is the group or a shop, the row's sheet must offer 删除.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "删除")); // the group's goods, or a shop's own
        clickInDialog(choice);
        return next(list);
    }

    @Test
    public void job26_aGoodsItemIsRenamedFromItsDetail() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        clickText(list.getWindow().getDecorView(), "红烧牛肉面"); // a tap on the row, not its more-icon: the detail
        Activity detail = next(list);
        // The price range shows the detail has loaded.
        waitShows(detail, "建议售价:￥18.00-22.00");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title_bar_right).getVisibility()); // 删除: the shop made it
        click(detail, R.id.btn_edit);
        Activity edit = next(detail);
        // The edit screen fills the name field once the item arrives, so typing waits until the
        // form holds the current name.
        waitFor("the item", () -> "红烧牛肉面".contentEquals(((TextView) edit.findViewById(R.id.goods_name_et)).getText()));
        type(edit, R.id.goods_name_et, "招牌牛肉面");
        click(edit, R.id.save_tv);
        waitFor("the save", () -> "招牌牛肉面".equals(server.state().get("goods", 1).getString("name")));
        // After the rename, goods 1 still has both of its sizes.
        assertEquals(2, server.state().get("goods", 1).getJSONArray("sizes").size());
    }

    @Test
    public void job26_theGroupDeletesAGoodsItemFromItsDetail() {
        signIn("chain01");
        // The group account opens the first row's detail from its more sheet.
        Activity detail = fromFirstRow("香菇滑鸡饭", "详情");
        waitShows(detail, "香菇滑鸡饭");
        click(detail, R.id.tv_title_bar_right);
        confirm();
        // Once the item is deleted, get returns null for goods 5.
        waitFor("the delete", () -> server.state().get("goods", 5) == null);
    }

    @Test
    public void job27_goodsInASetMealAreNotDeleted() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        click(list, R.id.img_title_bar_print);
        Activity batch = next(list);
        waitShows(batch, "卤蛋");
        click(batch, R.id.left_tv); // 全选
        click(batch, R.id.del_layout);
        confirm();
        waitFor("the refusal", () -> "此商品包含在套餐商品中不能删除".equals(toast()));
        // After the refusal, four goods are still stored for shopper_id 1001.
        assertEquals(4, server.state().where("goods", g -> g.getIntValue("shopper_id") == 1001).size());
    }

    @Test
    public void job41_batchSelectedGoodsAreAddedToTheTickedMenus() {
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        click(list, R.id.img_title_bar_print);
        Activity batch = next(list);
        waitShows(batch, "卤蛋");
        // Tapping the row's name ticks only that item.
        clickText(batch.getWindow().getDecorView(), "卤蛋");
        click(batch, R.id.other_layout);
        // the screen loads the menus apart from its goods: 加入菜谱 opens their picker only once they have come
        waitFor("the menus", () -> {
            // While the menus load, the sheet stays the last dialog and the tap is repeated. Once
            // they have come, the tap opens the menu picker, which the condition then finds.
            if (shows(ShadowDialog.getLatestDialog(), "加入菜谱")) {
                clickInDialog("加入菜谱");
            }
            return shows(ShadowDialog.getLatestDialog(), "午市特价");
        });
        clickInDialog("午市特价"); // the system menu comes ticked
        confirm();
        // The ticked 卤蛋 must appear in menu 2's goods list as goods_id 3.
        waitFor("卤蛋 in 午市特价", () -> server.state().get("menus", 2).getJSONArray("goods").stream()
                .anyMatch(e -> ((com.alibaba.fastjson.JSONObject) e).getIntValue("goods_id") == 3));
    }


    /** The group's 酸梅汤 ticked in the batch screen, then the screen the 更多 sheet's choice opens. */
    private static Activity batchChoice(String choice) {
        signIn("chain01");
        Activity list = launch(GoodsManagerActivity.class);
        // The group's list is ready once its first item shows.
        waitShows(list, "香菇滑鸡饭");
        click(list, R.id.img_title_bar_print);
        Activity batch = next(list);
        waitShows(batch, "酸梅汤");
        clickText(batch.getWindow().getDecorView(), "酸梅汤");
        click(batch, R.id.other_layout);
        clickInDialog(choice);
        // Returns the screen that the chosen 更多 entry starts from the batch screen.
        return next(batch);
    }

    @Test
    public void job28_theGroupAssignsGoodsToAStore() {
        Activity shops = batchChoice("分配门店");
        waitShows(shops, "大林餐饮(解放路店)");
        clickText(shops.getWindow().getDecorView(), "大林餐饮(解放路店)");
        // confirm_tv submits the ticked store, and confirm then accepts the follow-up dialog.
        click(shops, R.id.confirm_tv);
        confirm();
        // The ticked item, goods 6, must list store 2002 in its store_ids.
        waitFor("the assignment", () -> server.state().get("goods", 6).getJSONArray("store_ids").contains(2002));
    }

    @Test
    public void job28_goodsAreAppliedToAStoreAfterTheAttributeStep() {
        Activity stores = batchChoice("应用到店");
        // The same screen serves both steps: first the attribute list, then, after 下一步, the store
        // list.
        click(stores, R.id.confirm_tv); // 下一步 with no attribute ticked
        assertEquals("请先选择商品属性", toast());
        clickText(stores.getWindow().getDecorView(), "商品价格");
        click(stores, R.id.confirm_tv);
        waitShows(stores, "大林餐饮(解放路店)");
        clickText(stores.getWindow().getDecorView(), "大林餐饮(解放路店)");
        click(stores, R.id.confirm_tv); // 确定
        confirm();
        waitFor("the goods applied", () -> server.state().get("goods", 6).getJSONArray("store_ids").contains(2002));
    }

    @Test
    public void job24_aSpokenDishAndPriceBecomeAGoodsItem() {
        signIn("chain01");
        // Recording permission is granted up front, since the voice entry needs it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        GoodsManagerActivity list = launch(GoodsManagerActivity.class);
        waitShows(list, "香菇滑鸡饭");
        click(list, R.id.add_good_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.yuyin_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The voice dialog is a fragment tagged "speech", which is found once the looper has
        // idled.
        SpeechDialog speech = (SpeechDialog) list.getSupportFragmentManager().findFragmentByTag("speech");
        // the recogniser is a remote service the stand-in cannot hear: its text arrives as the SDK hands it on
        speech.uiCallback("鱼香肉丝13块5", 1);
        speech.mDialog.findViewById(R.id.save).performClick();
        waitFor("the new item", () -> server.state().find("goods", "name", "鱼香肉丝") != null);
        JSONObject item = server.state().find("goods", "name", "鱼香肉丝");
        // "13块5" yields 13.50, with the digit after 块 counted as tenths.
        assertEquals("13.50", item.getString("price"));
        assertEquals(7, item.getIntValue("category_id")); // 主食 / 盖饭, the first category

        // a price in Chinese tens: 二十五 is 25, not 2105
        click(list, R.id.add_good_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.yuyin_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each voice entry shows a new fragment, so the second round looks it up again.
        speech = (SpeechDialog) list.getSupportFragmentManager().findFragmentByTag("speech");
        speech.uiCallback("酸辣土豆丝二十五元", 1);
        speech.mDialog.findViewById(R.id.save).performClick();
        waitFor("the second item", () -> server.state().find("goods", "name", "酸辣土豆丝") != null);
        assertEquals("25.00", server.state().find("goods", "name", "酸辣土豆丝").getString("price"));
    }

    @Test
    public void job25_aCombinationSetMealIsSavedWithItsGroup() throws Exception {
        // The static field is set to null by reflection so PropertiesHelper builds a new helper
        // for this test's screen.
        java.lang.reflect.Field helper = PropertiesHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null); // the helper keeps the first screen it served, one of an earlier test
        signIn("shop01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "红烧牛肉面");
        click(list, R.id.add_good_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_multiple_layout).performClick(); // 添加套餐
        Activity add = next(list);
        type(add, R.id.goods_name_et, "双人套餐");
        type(add, R.id.goods_price_et, "39");
        firstCategory(add); // 面食 / 牛肉面
        click(add, R.id.goods_type_layout);
        android.widget.NumberPicker wheel = firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.setValue(1);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1); // 组合套餐
        // The confirm label is written out here, rather than read from the confirm string
        // resource.
        clickInDialog("确认");
        click(add, R.id.save_tv);
        // A combination set meal with no group is refused at save.
        assertEquals("请添加套餐", toast());
        // add_tv occurs in several included views, so the lookup is limited to the meal's group
        // container.
        add.findViewById(R.id.multiple_goods_view).findViewById(R.id.add_tv).performClick(); // 添加套餐分组
        Activity group = next(add);
        type(group, R.id.goods_group_name_et, "主食");
        type(group, R.id.et_fen_max, "1");
        // This add_tv is the one inside the group's goods view, and it opens the goods picker.
        group.findViewById(R.id.goods_group_pro_view).findViewById(R.id.add_tv).performClick();
        Activity pick = next(group);
        waitShows(pick, "红烧牛肉面");
        clickText(pick.getWindow().getDecorView(), "红烧牛肉面");
        click(pick, R.id.choose_goods_sure_layout);
        group.findViewById(R.id.tv_edit).performClick();
        // The edit screen for the picked item, started from the group screen.
        Activity item = nextCopy(group);
        assertEquals(EditMealGroupGoodsActivity.class, item.getClass());
        type(item, R.id.increase_price_et, "16");
        // Saves from the innermost screen outwards: the item, then the group, then the meal.
        click(item, R.id.ll_save);
        click(group, R.id.ll_save);
        click(add, R.id.save_tv);
        waitFor("the set meal", () -> server.state().find("goods", "name", "双人套餐") != null);
        JSONObject meal = server.state().find("goods", "name", "双人套餐");
        // is_package is 2 for a combination set meal.
        assertEquals(2, meal.getIntValue("is_package"));
        // The group is stored apart from the meal, and found by package_id equal to the meal's id.
        JSONObject sg = server.state().find("suitGroups", "package_id", meal.getString("id"));
        assertEquals("主食", sg.getString("name"));
        JSONObject goods = sg.getJSONArray("goods").getJSONObject(0);
        assertEquals(1, goods.getIntValue("goods_id"));
        // The picked item carries the 16 typed as its added price.
        assertEquals(16, goods.getIntValue("price"));
    }

    static android.widget.NumberPicker firstWheel(View v) {
        if (v instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) v;
        }
        // A view that is not a ViewGroup ends the loop at once; the search is depth first, and
        // null means no wheel in the subtree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void job29_recognisedMenuRowsAreReviewedAndUploaded() throws Exception {
        signIn("chain01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "香菇滑鸡饭");
        Activity save = recognise(list);
        // The title bar's right action uploads the rows.
        click(save, R.id.title_right_ll);
        waitFor("the upload", () -> server.state().find("goods", "name", "片儿川") != null);
        // 可乐 follows the row marked as a category, so it is stored under 面食.
        JSONObject c = server.state().get("categories", server.state().find("goods", "name", "可乐").get("category_id"));
        assertEquals("面食", c.getString("name"));
        // The screen closes itself after a successful upload.
        waitFor("the screen to close", save::isFinishing);
    }

    /** Photographs the menu from the album on the goods list and returns the review screen with its rows. */
    private static Activity recognise(Activity list) throws Exception {
        click(list, R.id.add_good_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.pai_layout).performClick();
        clickInDialog("从相册选择");
        // The photo is a small temporary file; the screen only needs a file Uri handed back.
        java.io.File photo = java.io.File.createTempFile("menu", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The album intent the list started is taken and answered with RESULT_OK and the file's
        // Uri, as the album would.
        android.content.Intent album = shadowOf(list).getNextStartedActivity();
        shadowOf(list).receiveResult(album, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The screen listing the recognised rows, which is ready once 片儿川 shows.
        Activity save = next(list);
        waitShows(save, "片儿川");
        clickText(save.getWindow().getDecorView(), "标记分类"); // the first row, 面食, heads the rows after it
        return save;
    }

    @Test
    public void job29_backAfterDecliningTheDuplicatesAsksBeforeDiscarding() throws Exception {
        signIn("chain01");
        Activity list = launch(GoodsManagerActivity.class);
        waitShows(list, "香菇滑鸡饭");
        Activity save = recognise(list);
        click(save, R.id.title_right_ll);
        waitFor("the upload and the screen to close", save::isFinishing);
        Activity again = recognise(list); // the same menu once more: every row is a duplicate now
        click(again, R.id.title_right_ll);
        // The duplicates prompt is the showing dialog that has a cancle button.
        waitFor("the duplicates", () -> ShadowDialog.getLatestDialog().findViewById(R.id.cancle) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick(); // not now
        click(again, R.id.line_back);
        // Back must not close the screen while recognised rows remain; it asks first.
        assertFalse(again.isFinishing());
        // The prompt text includes the full-width comma.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "确定放弃本次识别结果，"));
    }
}
