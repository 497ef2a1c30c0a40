// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv.IndexableEntity): an item gives the text it is
// indexed by (e.g. its name) and receives that text's pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
