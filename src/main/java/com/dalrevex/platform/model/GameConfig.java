/*
 * Holds a response envelope of a numeric code, a message, a flag and a data object, where data
 * nests a GresBean of eight string fields. Every member is a plain getter or setter with no
 * checks. Until set, the code is 0, the flag is false, and every object or string is null. Reading
 * getData().getGres().getPrivacyUrl() therefore needs a null check at each level.
 */
package com.dalrevex.platform.model;

public class GameConfig {

    private int code;
    private String msg;
    private DataBean data;
    private boolean flag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Carries only gres, which stays null until setGres is called.
     */
    public static class DataBean {

        private GresBean gres;

        public GresBean getGres() {
            return gres;
        }

        public void setGres(GresBean gres) {
            this.gres = gres;
        }

        /**
         * The same eight string fields appear in InitModel.DataBean.GresBean, which adds extend
         * and icp. The two are separate types with no shared parent, so values must be copied
         * between them field by field.
         */
        public static class GresBean {

            private String privacyUrl;
            private String serviceUrl;
            private String isbn;
            private String operName;
            private String softNo;
            private String softName;
            private String publishName;
            private String authNo;

            public String getPrivacyUrl() {
                return privacyUrl;
            }

            public void setPrivacyUrl(String privacyUrl) {
                this.privacyUrl = privacyUrl;
            }

            public String getServiceUrl() {
                return serviceUrl;
            }

            public void setServiceUrl(String serviceUrl) {
                this.serviceUrl = serviceUrl;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getOperName() {
                return operName;
            }

            public void setOperName(String operName) {
                this.operName = operName;
            }

            public String getSoftNo() {
                return softNo;
            }

            public void setSoftNo(String softNo) {
                this.softNo = softNo;
            }

            public String getSoftName() {
                return softName;
            }

            public void setSoftName(String softName) {
                this.softName = softName;
            }

            public String getPublishName() {
                return publishName;
            }

            public void setPublishName(String publishName) {
                this.publishName = publishName;
            }

            public String getAuthNo() {
                return authNo;
            }

            public void setAuthNo(String authNo) {
                this.authNo = authNo;
            }
        }
    }
}
