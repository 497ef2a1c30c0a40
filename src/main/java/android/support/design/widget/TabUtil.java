/*
 * Changes a tab's custom view: one helper resizes the view with id tv_name and returns it, the
 * other shows or hides the view with id tv_flag. Each acts only if its view is found.
 */
package android.support.design.widget;

import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

public class TabUtil {

    public static TextView setTextSize(TabLayout.Tab tab, int textSize) {
        View custom_tab = tab.getCustomView();
        TextView tv = custom_tab.findViewById(R.id.tv_name);
        if(tv!=null)
        tv.setTextSize(textSize);
        return tv;
    }

    /**
     * A null tab returns at once. GONE, rather than INVISIBLE, frees the flag's space when it is
     * hidden.
     */
    public static void isShowFlag(TabLayout.Tab tab, boolean isShow) {
        if(tab == null) return;
        View custom_tab = tab.getCustomView();
        TextView tv_flag = custom_tab.findViewById(R.id.tv_flag);
        if(tv_flag!=null)
        tv_flag.setVisibility(isShow ? View.VISIBLE : View.GONE);


    }
}
