/*
 * A read-only notice carried by login and order responses: a title, the content, and a list of
 * buttons, each holding a label and a jump target string.
 */
package com.dalrevex.platform.model;

import java.util.List;

/**
 * 游戏公告：标题、内容和按钮（jumpTo为CloseGame、CloseWin或CloseWinAndNext）
 */
public class NoticeModel {

    private String title;
    private String content;
    /**
     * Null, not an empty list, when the JSON has no btnList.
     */
    private List<BtnListBean> btnList;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<BtnListBean> getBtnList() {
        return btnList;
    }

    public static class BtnListBean {
        private String btnName;
        private String jumpTo;

        public String getBtnName() {
            return btnName;
        }

        public String getJumpTo() {
            return jumpTo;
        }
    }
}
