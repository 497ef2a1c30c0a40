// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.EntityWrapper): one row of the indexed list, a
// group title (data null) or an item with its index letter, pinyin and position in the list given to setDatas.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    final String index;
    final String pinyin;
    final T data;
    final int originalPosition;

    EntityWrapper(String index, String pinyin, T data, int originalPosition) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndex() {
        return index;
    }

    public T getData() {
        return data;
    }

    public boolean isTitle() {
        return data == null;
    }
}
