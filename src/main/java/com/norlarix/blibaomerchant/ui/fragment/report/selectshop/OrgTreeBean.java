/*
 * A tree node for the multi-select adapter: it carries a code, an id, a nick, its child nodes and
 * a selected flag that the adapter reads and sets. getName returns nick, so the shown label and
 * getNick always agree. Serialization includes the children, so a whole subtree travels together.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter.ISelect;
import java.io.Serializable;
import java.util.List;

public class OrgTreeBean implements ISelect, Serializable {
    private String code;
    private String nick;
    private String id;

    /**
     * This stays null unless setChildren is called, so a walk over the tree must allow for a null
     * list.
     */
    private List<OrgTreeBean> children;

    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The organization's display name.
     */
    @Override
    public String getName() {
        return nick;
    }

    @Override
    public List<OrgTreeBean> getChildren() {
        return children;
    }

    public void setChildren(List<OrgTreeBean> children) {
        this.children = children;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
