/*
 * Shows a full-screen, centered merchant dialog whose body is chosen by an integer type.
 * create(type) stores the type and builds the inner Builder. The Builder sets the shared frame as
 * content, binds the title, icon, close area and body container, then inflates that type's body
 * layout and binds whatever buttons, fields and text views it has. The outer chained setters and
 * getters forward to the Builder only after create() has run; before that they do nothing or
 * return null. Types with a reason picker fill the shared list and prepare a PopupWindow that
 * drops under the input and writes the picked reason into it. The needed call order is
 * getInstance, create, the setters, then show.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.activity.main.PwdGuideActivity;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.InputMethodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is also the object the Builder writes into. Its view fields are filled per type, so
 * any field the chosen type does not bind stays null.
 */
public class MaterialDialog_V2 extends Dialog
{

	/**
	 * Alias of this that the inner Builder uses to set the content, find views, dismiss, and
	 * change the cancel-on-outside-touch flag.
	 */
	private Dialog mDialog;

	/**
	 * Created by create() and null until then; every outer setter and getter checks it before
	 * delegating.
	 */
	private Builder mBuilder;

	private Context mContext;
	
	/**
	 * Filled by initView. For most types the positive slot holds the view with id cancle and the
	 * negative slot the view with id confirm. Type 13 puts confirm in the positive slot, type 26
	 * binds only the negative slot, and types 23 and 25 bind neither.
	 */
	private Button mPositiveButton,mNegativeButton;
	/**
	 * Close area in the frame layout; it dismisses the dialog by default until setCancelBtn
	 * replaces its listener.
	 */
	private LinearLayout okCancel;

	/**
	 * Body selector read by initView. The value -1 matches no case. It must be set before the
	 * Builder is constructed, because the Builder's constructor runs initView at once.
	 */
	private int type = -1;
	/**
	 * Reason options for the picker popup. Each picker type clears and refills the list before
	 * showPop, and the popup's adapter reads this same list object.
	 */
	private final List<String> list = new ArrayList<String>();

	/**
	 * Keeps the context for layout inflation; the theme comes from the caller, and getInstance
	 * fixes it to transcutestyle.
	 */
	public MaterialDialog_V2(Context context, int themeResId)
	{
		super(context, themeResId);
		mDialog = this;
		this.mContext = context;
	}

	/**
	 * Runs when the dialog is first shown, after create() has already set the content. It makes
	 * the window match the parent in both width and height and centers it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
	}

	/**
	 * 获取实例
	 */
	public static MaterialDialog_V2 getInstance(Context context)
	{
		// The returned dialog has no body yet; create(type) must follow before any setter has an
		// effect.
		return new MaterialDialog_V2(context, R.style.transcutestyle);
	}

	/**
	 * 创建dialog
	 * TYPE = 0 ：区域添加
	 * TYPE = 1 : 拒单理由
	 * TYPE = 2 : 核销
	 * TYPE = 3 : 叫号
	 */
	public MaterialDialog_V2 create(int type)
	{
		// The type is stored first because the Builder's constructor inflates the body for it
		// immediately. Calling create again builds a new Builder, which sets new content and
		// replaces the body.
		this.type = type;
		initBuilder();
		return this;
	}

	/**
	 * 创建builder
	 */
	private void initBuilder()
	{
		mBuilder = new Builder();
	}

	/**
	 * 设置标题
	 */
	public MaterialDialog_V2 setTitle(String title)
	{
		// Like all outer setters, this is silently ignored before create(), and it returns this so
		// calls can be chained.
		if (null != mBuilder)
			mBuilder.setTitle(title);
		return this;
	}


	/**
	 * 提示文字
	 */
	public MaterialDialog_V2 setMessage(CharSequence text)
	{
		// Only bodies with a message text view take the text. For other types nothing changes,
		// because the Builder checks for null.
		if (null != mBuilder)
			mBuilder.setMessage(text);
		return this;
	}

	/**
	 * 提示第一行文字
	 */
	public MaterialDialog_V2 setFirstTitle(String title)
	{
		// Only types 21, 22 and 24 bind the first and second title lines, so this and
		// setSecondTitle apply only to those types.
		if (null != mBuilder)
			mBuilder.setFirstTitle(title);
		return this;
	}
	/**
	 * 提示第二行文字
	 */
	public MaterialDialog_V2 setSecondTitle(String title)
	{
		if (null != mBuilder)
			mBuilder.setSecondTitle(title);
		return this;
	}

	/**
	 * Relabels the negative slot, which is the confirm view for most types; the call is skipped
	 * when that slot was never bound.
	 */
	public MaterialDialog_V2 setmNegativeButton(String message)
	{
		if (null != mBuilder)
			mBuilder.setmNegativeButton(message);
		return this;
	}

	/**
	 * Attaches the listener to the positive slot: the cancle view for most types, and the confirm
	 * view for type 13.
	 */
	public MaterialDialog_V2 setPositiveButton(View.OnClickListener listener)
	{
		if (null != mBuilder)
		{
			mBuilder.setPositiveButton(listener);
		}
		return this;
	}

	/**
	 * Replaces the close area's default dismiss listener, so the new listener must dismiss the
	 * dialog itself if the dialog should close.
	 */
	public MaterialDialog_V2 setCancelBtn(View.OnClickListener listener)
	{
		if (null != mBuilder)
			mBuilder.setOnCloseButton(listener);
		return this;
	}

	/**
	 * Needs a bound negative slot. Types 13, 23 and 25 and any unknown type leave it null.
	 */
	public MaterialDialog_V2 setNegativeButton(View.OnClickListener listener)
	{
		if (null != mBuilder)
			mBuilder.setNegativeButton(listener);
		return this;
	}
	/**
	 * Only type 25 binds the on-time text view that receives this listener.
	 */
	public MaterialDialog_V2 setTvOnTimeButton(View.OnClickListener listener)
	{
		if (null != mBuilder)
			mBuilder.setTvOnTimeButton(listener);
		return this;
	}
	/**
	 * Only type 2 stores the picker container in the Builder's view field, so this listener can be
	 * attached only for that type.
	 */
	public MaterialDialog_V2 setVerificationScanCode(View.OnClickListener listener){
		if (null != mBuilder)
			mBuilder.setClickListener(listener);

		return this;
	}
	/**
	 * 设置点击对话框外部时是否取消
	 */
	public MaterialDialog_V2 setOnTouchOutside(boolean cancel)
	{
		if (null != mBuilder)
			mBuilder.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * Returns null before create(). After it, the value is read from et, which is bound only for
	 * types 0, 1, 2, 14, 15, 16, 17, 18, 19, 30, 31 and 50.
	 */
	public String getEtText()
	{
		if (null != mBuilder)
			return mBuilder.getEtText();
		else
			return null;
	}

	/**
	 * Returns null before create(). After it, the result is an empty string unless the type is 16
	 * or 19, the only types that bind the password field.
	 */
	public String getPwdText(){
		if (null != mBuilder)
			return mBuilder.getPwdText();
		else
			return null;
	}

	/**
	 * The Builder moves the cursor to the end of the new text; for example, "abc" leaves the
	 * selection at 3. The text must therefore not be null, and the type must bind et.
	 */
	public void setEtText(String text)
	{
		if (null != mBuilder)
			mBuilder.setEtText(text);
	}

	/**
	 * Reads the refund amount field, which only type 19 binds. Other types return an empty string,
	 * and the method returns null before create().
	 */
	public String getEtRefondPrice(){
		if (null != mBuilder)
			return mBuilder.getRefundEtText();
		else
			return null;
	}

	/**
	 * Sets the displayed refundable amount, which the all-refund view copies into the amount
	 * field; only type 19 binds this view.
	 */
	public void setMRefondPrice(String text){
		if (null != mBuilder)
			mBuilder.setmRefundPrice(text);
	}

	/**
	 * Needs a type that binds et. Type 50 sets its own hint in initView, and a later call here
	 * replaces it.
	 */
	public MaterialDialog_V2 setHint(String hint)
	{
		if (null != mBuilder)
			mBuilder.setHint(hint);
		return this;
	}

	/**
	 * 是否显示取消button
	 */
	public MaterialDialog_V2 isVisibilityPositiveButton(boolean visible)
	{
		// Switches the positive slot between VISIBLE and GONE, so a hidden button takes no layout
		// space.
		if (null != mBuilder)
			mBuilder.isVisibilityPositiveButton(visible);
		return this;
	}


	/**
	 * Replaces every input filter on et with a single length limit. Called after setEtIsPwd(true),
	 * it overrides the 16-character limit set there.
	 */
	public MaterialDialog_V2 setFilters(int num)
	{
		if (null != mBuilder)
			mBuilder.setFilters(num);
		return this;
	}

	/**
	 * Passing false changes nothing; it does not undo an earlier call with true.
	 */
	public MaterialDialog_V2 setEtIsPwd(boolean is)
	{
		if (null != mBuilder)
			mBuilder.setEtIsPwd(is);
		return this;
	}

	/**
	 * dialog构建工具类
	 */
	private class Builder implements View.OnClickListener
	{
		private TextView mTitleView;
		private TextView mMessageView;
		private LinearLayout layout_content;
		/**
		 * et is the main input for typed text and picked reasons; etPwd exists only in the refund
		 * bodies of types 16 and 19.
		 */
		private EditText et,etPwd;

		/**
		 * Frame title icon. Type 2 repoints it to the picker icon inside the body, so later
		 * setImgResources calls change that icon instead.
		 */
		private ImageView ico;

		/**
		 * Refund amount views, bound only for type 19.
		 */
		private TextView mRefundAll;
		private TextView mRefundPrice;
		private EditText etRefundPrice;

		private TextView texttwo;

		private TextView tvOnTime;
		private TextView textone;
		/**
		 * Picker container, kept only for type 2 so that an outside listener can be attached. It
		 * is distinct from the local variables named view in the constructor and in initView.
		 */
		private View view = null;

		/**
		 * Reason drop-down built by showPop. It stays null for types without a reason list, and
		 * onClick does nothing until it exists.
		 */
		private PopupWindow popupWindow = null;

		/**
		 * The content must be set on the dialog before the dialog's findViewById can find the
		 * frame's views. initView fills the body container, so it runs last.
		 */
		private Builder()
		{
			View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_layout_v2, null);
			mDialog.setContentView(view);
			ico = (ImageView) mDialog.findViewById(R.id.dialog_okcancel_ico);
			mTitleView = (TextView) mDialog.findViewById(R.id.dialog_okcancel_title);
			layout_content = (LinearLayout) mDialog.findViewById(R.id.dialog_okcancel_content);
			okCancel=(LinearLayout) mDialog.findViewById(R.id.dialog_okcancel_close);
			okCancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			initView();
		}

		/**
		 * 初始化布局
		 */
		private View initView()
		{
			// Each case clears the body container before inflating, so only one body is present.
			// The method returns the inflated body, or null for an unknown type.
			View view = null;
			// An unknown type, such as 9, matches no case; the body stays empty and every slot
			// stays unbound.
			switch (type)
			{
				case 0://新增区域

					mTitleView.setText("区域添加");

					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_et_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);
					break;
				// Types 1, 2, 17 and 50 share the picker body. Types 1, 17 and 50 open a reason
				// list from the picker, while type 2 uses it as a scan entry. Types 17 and 50 set
				// no title, so the frame layout's own title remains.
				case 1://拒单理由
				case 2: // 核销
				case 17:
				case 50://取消订单
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_spinner_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);

					if(1 == type){

						mTitleView.setText("拒单理由");

						view.findViewById(R.id.dialog_okcancel_refuse_spinner).setOnClickListener(this);
						list.clear();
						list.add("订单过多");
						list.add("超出营业时间");
						list.add("暂停歇业");
						list.add("商品售罄");
						list.add("重复订单");
						list.add("联系不上用户");

						// The popup is only built here; it appears when the picker is clicked.
						showPop();

					}else if(17 == type){
						view.findViewById(R.id.dialog_okcancel_refuse_spinner).setOnClickListener(this);
						list.clear();
						list.add("商品已制作");

						showPop();
					}else if(2 == type){

						mTitleView.setText("核销订单");

						// Limits verification input to numbers.
						et.setInputType(InputType.TYPE_CLASS_NUMBER);
						// After this reassignment the frame's title icon can no longer be reached
						// through ico.
						this.ico = (ImageView) view.findViewById(R.id.ddialog_okcancel_refuse_spinnerico);
						this.ico.setImageResource(R.mipmap.scan_v2);
						// Type 2 puts no click listener on the picker; setVerificationScanCode
						// supplies one.
						this.view = view.findViewById(R.id.dialog_okcancel_refuse_spinner);
					} else if(50 == type){

						et.setHint("请选择取消订单原因");

						view.findViewById(R.id.dialog_okcancel_refuse_spinner).setOnClickListener(this);
						list.clear();
						list.add("订单过多");
						list.add("超出营业时间");
						list.add("暂停歇业");
						list.add("商品售罄");
						list.add("重复订单");
						list.add("联系不上用户");

						showPop();

					}
					break;
				case 3://叫号
					mTitleView.setText("呼叫提示");

					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);

					mPositiveButton.setText("不打");
					mNegativeButton.setText("呼叫");
					break;
				case 4:
					mTitleView.setText("帮助");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					mMessageView.setText("最多可以展示16个活动哦!");
					// Single-button notice: the positive slot is hidden, leaving only confirm.
					mPositiveButton.setVisibility(View.GONE);
					break;
				case 5:
					mTitleView.setText("下架提示");
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					mMessageView.setText("下架后活动立即结束,已发出的券将继续使用,是否下架活动?");

					mNegativeButton.setText("下架");


					break;
				case 30://退款提示
				{
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_return_money_et_password, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);
				}
				break;
				case 31:

					layout_content.removeAllViews();
					// The input here is the dialog_password_et view rather than
					// dialog_okcancel_et. It is still stored in et, so getEtText, setHint and
					// setFilters act on it.
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sendperson_et_phone, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton =  (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_password_et);

					break;

				case 6:
					mTitleView.setText("提示");

					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);

					mPositiveButton.setText("取消");
					mNegativeButton.setText("删除");
					break;
				case 7:

					mTitleView.setText("退出登录");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					mMessageView.setText("确定要退出登录吗?");
					break;
				case 8:

					mTitleView.setText("撤销提示");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg2_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					break;
				case 10:
					mTitleView.setText("提示");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					break;
				case 11:
					mTitleView.setText("退菜");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					mMessageView.setText("是否退菜?");
					break;
				case 12:
					mTitleView.setText("拒菜");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					mMessageView.setText("是否拒菜?");
					break;
				// Only the confirm view is bound, and it goes into the positive slot;
				// setPositiveButton drives it, and the negative slot stays null.
				case 13:
					mTitleView.setText("提示");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_upload_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);

					break;
				case 14:
					mTitleView.setText("区域添加");
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_et_layout_two, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					// Opens the password guide screen. FLAG_ACTIVITY_NEW_TASK lets startActivity
					// run from the dialog's context even when that context is not an Activity.
					view.findViewById(R.id.tv_pwd_guide).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent = new Intent(getContext(),PwdGuideActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(intent);
						}
					});

					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);
					break;
				case 15:
					mTitleView.setText("区域添加");
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_et_layout_two_other, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);
					break;
				case 16:
					layout_content.removeAllViews();

					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_koubei_refund_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);

					// The reason field starts with an empty hint, and picking a reason fills it.
					et.setHint("");

					etPwd = (EditText) layout_content.findViewById(R.id.et_pwd);

					view.findViewById(R.id.dialog_okcancel_refuse_spinner).setOnClickListener(this);
					view.findViewById(R.id.tv_pwd_guide).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent = new Intent(getContext(),PwdGuideActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(intent);
						}
					});
					// Three refund reasons go into the shared list, so showPop lets the popup
					// height wrap its content.
					list.clear();
					list.add("商品缺少");
					list.add("用户不满");
					list.add("支付有误");

					showPop();

					break;

				case 18:
					mTitleView.setText("添加分类");
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_et_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);

					et.setHint("请输入属性名称，例如：辣度");

					break;
				case 19:
					layout_content.removeAllViews();

					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_koubei_refund_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					// Type 19 reuses the type 16 layout, but also binds the refund amount views
					// and makes the ll_01 block visible.
					mRefundAll = (TextView) layout_content.findViewById(R.id.tv_refund_all);
					mRefundPrice = (TextView) layout_content.findViewById(R.id.tv_refund_price);
					etRefundPrice = (EditText) layout_content.findViewById(R.id.et_refund_price);

					et = (EditText) layout_content.findViewById(R.id.dialog_okcancel_et);

					((LinearLayout) layout_content.findViewById(R.id.ll_01)).setVisibility(View.VISIBLE);

					et.setHint("");

					etPwd = (EditText) layout_content.findViewById(R.id.et_pwd);

					// Tapping the all-refund view copies the text of mRefundPrice, as set by
					// setMRefondPrice, into the editable amount field.
					view.findViewById(R.id.tv_refund_all).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							etRefundPrice.setText(mRefundPrice.getText().toString());
						}
					});
					view.findViewById(R.id.dialog_okcancel_refuse_spinner).setOnClickListener(this);
					view.findViewById(R.id.tv_pwd_guide).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent intent = new Intent(getContext(),PwdGuideActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(intent);
						}
					});
					list.clear();
					list.add("商品缺少");
					list.add("用户不满");
					list.add("支付有误");

					showPop();
					break;
				case 20:
					mTitleView.setText("确定删除");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_okcancel_msg_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);
					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);

					break;
				case 21:
					mTitleView.setText("确定放弃");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					textone = (TextView) layout_content.findViewById(R.id.tv_first_title);
					texttwo = (TextView) layout_content.findViewById(R.id.tv_second_title);

					mNegativeButton.setText("确定");

					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_okcancel_msg_tv);
					break;
				case 22:
					mTitleView.setText("确定更新");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					textone = (TextView) layout_content.findViewById(R.id.tv_first_title);
					texttwo = (TextView) layout_content.findViewById(R.id.tv_second_title);

					mNegativeButton.setText("需要");

					break;
				case 23:
					mTitleView.setText("保存成功");
					// The success notice hides the close area and binds no button slots, so the
					// positive and negative button setters cannot be used with this type.
					mDialog.findViewById(R.id.dialog_okcancel_close).setVisibility(View.GONE);
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_succ_good, null);

					layout_content.addView(view);
					break;
				case 24:
					mTitleView.setText("保存提示");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_layout, null);
					layout_content.addView(view);

					mPositiveButton = (Button) layout_content.findViewById(R.id.cancle);
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					// Single-button notice: confirm is hidden, and the cancle view in the positive
					// slot is relabelled. The second title line is tinted with the deeporangea400
					// color.
					mNegativeButton.setVisibility(View.GONE);
					mPositiveButton.setText("我知道了");

					textone = (TextView) layout_content.findViewById(R.id.tv_first_title);
					texttwo = (TextView) layout_content.findViewById(R.id.tv_second_title);
					texttwo.setTextColor(mContext.getResources().getColor(R.color.deeporangea400));
					break;

				case 25:
					mTitleView.setText("保存提示");
					layout_content.removeAllViews();
					ico.setImageResource(R.mipmap.dialog_titleicon);
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_koubei_tixing, null);
					layout_content.addView(view);

					// Binds only the on-time text view and no button slots, so setTvOnTimeButton
					// is the way to react to a tap.
					tvOnTime = (TextView) layout_content.findViewById(com.norlarix.blibaomerchant.R.id.tv_ontime);
					break;

				case 26:

					mTitleView.setText("提示");
					layout_content.removeAllViews();
					view = LayoutInflater.from(mContext).inflate(R.layout.dialog_defeated, null);

					layout_content.addView(view);

					// Binds only the negative slot and the message view, and the message view is
					// the dialog_defeated_tv text.
					mNegativeButton = (Button) layout_content.findViewById(R.id.confirm);

					mMessageView = (TextView) layout_content.findViewById(R.id.dialog_defeated_tv);
					break;
			}
			return view;
		}

		public void setTitle(String title)
		{
			mTitleView.setText(title);
		}

		public void setFirstTitle(String title)
		{
			textone.setText(title);
		}
		public void setSecondTitle(String title)
		{
			texttwo.setText(title);
		}

		public void setMessage(CharSequence text)
		{
			if (null != mMessageView)
				mMessageView.setText(text);
		}

		public void setmNegativeButton(String message)
		{
			if (null != mNegativeButton)
				mNegativeButton.setText(message);
		}

		public void setImgResources(int res)
		{
			ico.setImageResource(res);
		}

		public String getEtText()
		{
			return et.getText().toString();
		}

		public String getPwdText(){
			if(etPwd != null)
				return etPwd.getText().toString();

			return "";
		}

		public String getRefundEtText(){
			if(etRefundPrice != null)
				return etRefundPrice.getText().toString();

			return "";
		}

		public void setmRefundPrice(String price){
			mRefundPrice.setText(price);
		}

		public void setEtText(String text)
		{
			et.setText(text);
			et.setSelection(text.length());
		}

		public void setFilters(int num)
		{
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num)});
		}

		public String getHint()
		{
			return et.getHint().toString();
		}

		public void setHint(String hint)
		{
			et.setHint(hint);
		}

		public void isVisibilityPositiveButton(boolean visible){
			mPositiveButton.setVisibility(visible?View.VISIBLE:View.GONE);
		}

		public void setEtIsPwd(boolean is)
		{
			if (!is)
				return;
			// The password variation masks the typed text, and the 16-character limit replaces any
			// filter set before.
			et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

		}

		public void setPositiveButton(View.OnClickListener listener)
		{
			mPositiveButton.setOnClickListener(listener);
		}

		public void setOnCloseButton(View.OnClickListener listener){
			okCancel.setOnClickListener(listener);
		}

		public void setTvOnTimeButton(View.OnClickListener listener){
			tvOnTime.setOnClickListener(listener);
		}


		public void setNegativeButton(View.OnClickListener listener)
		{
			mNegativeButton.setOnClickListener(listener);
		}

		public void setClickListener(View.OnClickListener listener)
		{
			view.setOnClickListener(listener);
		}

		public void setCanceledOnTouchOutside(boolean cancel){
			mDialog.setCanceledOnTouchOutside(cancel);
		}

		/**
		 * Builds the popup around the list view inflated from popup_refuse_layout, then sets the
		 * whole inflated layout as the popup content. It binds an adapter over the shared list and
		 * makes a tapped row write its reason into et.
		 */
		private void showPop()
		{
			View popup_view = LayoutInflater.from(mContext).inflate(R.layout.popup_refuse_layout, null);

			ListView lv = (ListView) popup_view.findViewById(R.id.popupwindow_listview);

			// Width is fixed at 220 dp. With two or fewer reasons the height wraps, as for type
			// 17's single reason; longer lists, such as type 1's six reasons, get a fixed height
			// of 180 dp.
			if(null != list && list.size() <= 2) this.popupWindow = new PopupWindow(lv, DipPxUtils.dip2px(getContext(),220), ViewGroup.LayoutParams.WRAP_CONTENT);
			else this.popupWindow = new PopupWindow(lv, DipPxUtils.dip2px(getContext(),220), DipPxUtils.dip2px(getContext(),180));
			this.popupWindow.setContentView(popup_view);//设置包含视图

			// setElevation exists only from API 21 (LOLLIPOP), hence the version check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				this.popupWindow.setElevation(2f);
			}

			// ArrayAdapter works on the shared list object itself, so its rows reflect what the
			// list holds when they are drawn.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,R.layout.staff_epalist_interior_item_v2,
					R.id.staff_epalistinterior_item_tv,list);

			lv.setAdapter(adapter);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable()); //要为popupWindow设置一个背景才有效
			// Focusable together with outside-touchable lets a tap outside the popup close it.
			this.popupWindow.setFocusable(true);
			this.popupWindow.setOutsideTouchable(true);

			//设置popupWindow里的列表项点击事件
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
				{
					// Copies the tapped reason into et, puts the cursor after it (for example at 4
					// for a four-character reason), then closes the list.
					et.setText(list.get(position));
					et.setSelection(et.getText().length());
					popupWindow.dismiss();
				}
			});
		}

		/**
		 * Registered only on the picker container of types 1, 16, 17, 19 and 50, and reacts only
		 * to that view's id; each click toggles the reason popup.
		 */
		@Override
		public void onClick(View v)
		{
			if(v.getId() == R.id.dialog_okcancel_refuse_spinner)
			{
				if(null != popupWindow)
				{
					// Closing the list returns the user to typing by showing the keyboard on et.
					if(popupWindow.isShowing())
					{
						popupWindow.dismiss();
						InputMethodUtil.showKeyboard(et);
					}
					else
					{
						// The keyboard is hidden first, and the popup is shown under et 200 ms
						// later through a Handler on the current thread's looper.
						InputMethodUtil.hideKeyboard(et);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								popupWindow.showAsDropDown(et);
							}
						},200);

					}
				}
			}
		}
	}

}
