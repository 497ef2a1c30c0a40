package com.norlarix.blibaomerchant.service.speak;

/**
 * 语音播报 (新订单等提示)
 */
public interface ISpeak {

    void init();

    /** 排队播报一段文字 */
    void addText(String text);

    /** 停止并释放 */
    void clean();
}
