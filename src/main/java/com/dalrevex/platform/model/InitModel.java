/*
 * Holds an init response envelope of code, message, flag and a data object. The data object groups
 * an empty cres block, app settings, a gres block of string fields and a notice. Members are plain
 * getters and setters, so until set the code is 0, the flag false, and every nested object null.
 * The gres block repeats the eight string fields of GameConfig's GresBean and adds extend and icp.
 * The two GresBean classes share no parent type, so copying between them goes field by field.
 */
package com.dalrevex.platform.model;

public class InitModel {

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

    @Override
    public String toString() {
        // Prints only data and leaves out code, msg and flag. DataBean has no toString override,
        // so the text shows its class name and hash, or "InitModel{data=null}" when data is unset.
        return "InitModel{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private CresBean cres;
        private AppBean app;
        private GresBean gres;
        /**
         * Stored as given; this class adds no default, so getNotice returns null until set.
         */
        private NoticeModel notice;

        public NoticeModel getNotice() {
            return notice;
        }

        public void setNotice(NoticeModel notice) {
            this.notice = notice;
        }

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public CresBean getCres() {
            return cres;
        }

        public void setCres(CresBean cres) {
            this.cres = cres;
        }

        public GresBean getGres() {
            return gres;
        }

        public void setGres(GresBean gres) {
            this.gres = gres;
        }

        /**
         * Declares no fields or methods; an instance carries nothing beyond being present or null.
         */
        public static class CresBean {
        }

        public static class AppBean {

            /**
             * An int, so it reads 0 when unset, unlike the string fields beside it, which read
             * null.
             */
            private int cid;
            private String csdkVerCode;
            private String gameUrl;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getCsdkVerCode() {
                return csdkVerCode;
            }

            public void setCsdkVerCode(String csdkVerCode) {
                this.csdkVerCode = csdkVerCode;
            }

            public String getGameUrl() {
                return gameUrl;
            }

            public void setGameUrl(String gameUrl) {
                this.gameUrl = gameUrl;
            }
        }

        public static class GresBean {

            private String privacyUrl;
            private String serviceUrl;
            private String isbn;
            private String operName;
            private String softNo;
            private String softName;
            private String publishName;
            private String authNo;

            public String getExtend() {
                return extend;
            }

            public void setExtend(String extend) {
                this.extend = extend;
            }

            /**
             * Declared among the accessors; its position in the class has no effect, and like
             * every string here it is null until set.
             */
            private String extend;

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

            public String getPrivacyUrl() {
                return privacyUrl;
            }

            public String getIcp() {
                return icp;
            }

            public void setIcp(String icp) {
                this.icp = icp;
            }

            private String icp;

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
        }
    }
}
