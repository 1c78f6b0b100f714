/*
 * Holds display settings for three features: question, VIP and mall. Each has a show type, a show
 * status and a content block of title, body, QR code URL, question URL and custom strings. The
 * outer ints start at 0 and the content blocks at null until set, while a new content block starts
 * with every string empty. Both classes are Serializable and declare no serialVersionUID, so Java
 * derives one from the class shape; adding or removing a field then stops older serialized copies
 * from loading.
 */
package com.dalrevex.platform.model;

import java.io.Serializable;

public class GameCustomFunctionConfig implements Serializable {
    private int questionShowType;
    private GameCustomFunctionConfigContent questionContent;
    private int vipShowType;
    private int vipShowStatus;
    private GameCustomFunctionConfigContent vipContent;
    private int mallShowType;
    private int mallShowStatus;
    private GameCustomFunctionConfigContent mallContent;

    public int getQuestionShowType() {
        return questionShowType;
    }

    public void setQuestionShowType(int questionShowType) {
        this.questionShowType = questionShowType;
    }

    public int getQuestionShowStatus() {
        return questionShowStatus;
    }

    public void setQuestionShowStatus(int questionShowStatus) {
        this.questionShowStatus = questionShowStatus;
    }

    public GameCustomFunctionConfigContent getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(GameCustomFunctionConfigContent questionContent) {
        this.questionContent = questionContent;
    }

    /**
     * Where a field is declared in the class changes nothing; this one belongs with the question
     * type and content.
     */
    private int questionShowStatus;

    public int getVipShowType() {
        return vipShowType;
    }

    public void setVipShowType(int vipShowType) {
        this.vipShowType = vipShowType;
    }

    public int getVipShowStatus() {
        return vipShowStatus;
    }

    public void setVipShowStatus(int vipShowStatus) {
        this.vipShowStatus = vipShowStatus;
    }

    public GameCustomFunctionConfigContent getVipContent() {
        return vipContent;
    }

    public void setVipContent(GameCustomFunctionConfigContent vipContent) {
        this.vipContent = vipContent;
    }

    public int getMallShowType() {
        return mallShowType;
    }

    public void setMallShowType(int mallShowType) {
        this.mallShowType = mallShowType;
    }

    public int getMallShowStatus() {
        return mallShowStatus;
    }

    public void setMallShowStatus(int mallShowStatus) {
        this.mallShowStatus = mallShowStatus;
    }

    public GameCustomFunctionConfigContent getMallContent() {
        return mallContent;
    }

    public void setMallContent(GameCustomFunctionConfigContent mallContent) {
        this.mallContent = mallContent;
    }

    /**
     * Static, so it serializes without an outer instance; it must stay Serializable for the outer
     * class to serialize, since three non-transient fields hold it.
     */
    public static class GameCustomFunctionConfigContent implements Serializable {

        private String title;
        private String content;
        private String qrCodeUrl;
        private String questionUrl;
        private String custom;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Starting every string as "" lets readers skip null checks, though any setter can still
         * store null.
         */
        public GameCustomFunctionConfigContent() {
            this.title = "";
            this.content = "";
            this.qrCodeUrl = "";
            this.questionUrl = "";
            this.custom = "";
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getQuestionUrl() {
            return questionUrl;
        }

        public void setQuestionUrl(String questionUrl) {
            this.questionUrl = questionUrl;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }

}
