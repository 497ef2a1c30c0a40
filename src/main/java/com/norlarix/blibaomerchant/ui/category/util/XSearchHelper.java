/*
 * Drives a search bar and acts as its listener, leaving only search(key) for subclasses to write.
 * With a ViewStub, it keeps the hint and inflates the view lazily on the first show(). With a
 * ready XSearchView, it configures the view at once and wires the close icon to clear the text and
 * search again. cancel() hides the bar. The setters read searchView directly, so in stub mode they
 * may be called only after show().
 */
package com.norlarix.blibaomerchant.ui.category.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.XSearchView;

/**
 * @类描述 搜索辅助类
 */
public abstract class XSearchHelper implements XSearchView.ISearchListener {

    /**
     * 搜索框视图
     */
    private XSearchView searchView;
    /**
     * 搜索框提示
     */
    private String hint;
    /**
     * 搜索框
     */
    private ViewStub vs;
    //抽象方法
    @Override
    public abstract void search(String key);


    /**
     * Stub mode: searchView stays null here and is created by the first show().
     */
    public XSearchHelper(ViewStub viewStub, String hint){
        this.vs =viewStub;
        this.hint = hint;
    }

    /**
     * cancelVisibi goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public XSearchHelper(XSearchView searchView, String hint,int cancelVisibi){
        this.searchView = searchView;
        this.searchView.setSerchHint(hint);
        this.searchView.setClickable(true);
        this.searchView.setListener(this);
        this.searchView.vCancel.setVisibility(cancelVisibi);

        this.searchView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearing the text the key passed on is null, not an empty string, so
                // search() implementations must accept null.
                searchView.etSearch.setText("");
                searchView.hideKeyboard();
                search(null);
            }
        });
    }

    /**
     * Both arguments are drawable resource ids, looked up through the view's own Context.
     */
    public void setColor(int vRoot , int llSearch){
        Resources resources = searchView.getContext().getResources();
        searchView.vRoot.setBackground(resources.getDrawable(vRoot));
        searchView.llSearch.setBackground(resources.getDrawable(llSearch));
    }

    public void setBgcolor(int vRoot){
        Resources resources = searchView.getContext().getResources();
        searchView.vRoot.setBackground(resources.getDrawable(vRoot));
    }

    /**
     * vCancel is a colour resource id, not a colour value.
     */
    public void setCancelColor(int vCancel){
        Resources resources = searchView.getContext().getResources();
        searchView.vCancel.setTextColor(resources.getColor(vCancel));
    }

    /**
     * Returns this so the call can be chained; it does not trigger search().
     */
    public XSearchHelper clearText(){
        searchView.etSearch.setText("");
        return this;
    }

    /**显示搜索框*/
    public void show(){
        // A ViewStub can be inflated only once, so this guard makes later calls reuse the view
        // instead of inflating again.
        if(searchView == null) {
            searchView = (XSearchView) vs.inflate().findViewById(R.id.v_search);
            // Raised above its siblings so the inflated bar draws over the content it covers.
            searchView.bringToFront();
            searchView.setSerchHint(hint);
            searchView.setClickable(true);
            searchView.setListener(this);
        }
        searchView.getFocus();
        searchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        // GONE keeps the inflated view, so the next show() just makes it visible again.
        searchView.setVisibility(View.GONE);
    }

    @Override
    public void onFocus(boolean focus) {

    }

    public void setSearchPadingRight(int padding) {
        searchView.setSearchPadingRight(padding);
    }
}
