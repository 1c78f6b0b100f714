package com.dalrevex.platform.core.plugin.game;

import com.google.gson.annotations.SerializedName;

public class UnionQualificationParams {

    /**
     * The JSON key must be spelled exactly privary_url; a key spelled any other way leaves
     * privacyUrl null.
     */
    @SerializedName("privary_url")
    private String privacyUrl = null;
    @SerializedName("service_url")
    private String userServiceUrl = null;
    @SerializedName("qualification")
    private YZXQualificationInfo qualification = new YZXQualificationInfo();

    /**
     * When a no-argument constructor exists, Gson uses it, so the field initializers above apply
     * to any key that is missing from the JSON.
     */
    public UnionQualificationParams() {
    }

    public UnionQualificationParams(String privacyUrl, String userServiceUrl, YZXQualificationInfo qualification) {
        this.privacyUrl = privacyUrl;
        this.userServiceUrl = userServiceUrl;
        this.qualification = qualification;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public void setUserServiceUrl(String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    public YZXQualificationInfo getQualification() {
        return qualification;
    }

    public void setQualification(YZXQualificationInfo qualification) {
        this.qualification = qualification;
    }

    @Override
    public String toString() {
        return "YZXQualificationParams{" +
                "privacyUrl='" + privacyUrl + '\'' +
                ", userServiceUrl='" + userServiceUrl + '\'' +
                ", qualification=" + qualification +
                '}';
    }

    /**
     * Static nested class, so Gson or a caller can create it without an enclosing
     * UnionQualificationParams; all six fields default to empty strings.
     */
    public static class YZXQualificationInfo {
        @SerializedName("copyright_owner")
        private String copyrightOwner = "";
        @SerializedName("copyright_software")
        private String copyrightSoftware = "";
        @SerializedName("publish_unit")
        private String publishUnit = "";
        @SerializedName("operation_unit")
        private String operationUnit = "";
        private String license = "";
        private String isbn = "";

        public YZXQualificationInfo() {
        }

        public YZXQualificationInfo(String copyrightOwner, String copyrightSoftware, String publishUnit, String operationUnit, String license, String isbn) {
            this.copyrightOwner = copyrightOwner;
            this.copyrightSoftware = copyrightSoftware;
            this.publishUnit = publishUnit;
            this.operationUnit = operationUnit;
            this.license = license;
            this.isbn = isbn;
        }

        public String getCopyrightOwner() {
            return copyrightOwner;
        }

        public void setCopyrightOwner(String copyrightOwner) {
            this.copyrightOwner = copyrightOwner;
        }

        public String getCopyrightSoftware() {
            return copyrightSoftware;
        }

        public void setCopyrightSoftware(String copyrightSoftware) {
            this.copyrightSoftware = copyrightSoftware;
        }

        public String getPublishUnit() {
            return publishUnit;
        }

        public void setPublishUnit(String publishUnit) {
            this.publishUnit = publishUnit;
        }

        public String getOperationUnit() {
            return operationUnit;
        }

        public void setOperationUnit(String operationUnit) {
            this.operationUnit = operationUnit;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        @Override
        public String toString() {
            // The label printed here is YZXQualificationInfo, and each string is wrapped in single
            // quotes, so an empty field appears as ''.
            return "YZXQualificationInfo{" +
                    "copyrightOwner='" + copyrightOwner + '\'' +
                    ", copyrightSoftware='" + copyrightSoftware + '\'' +
                    ", publishUnit='" + publishUnit + '\'' +
                    ", operationUnit='" + operationUnit + '\'' +
                    ", license='" + license + '\'' +
                    ", isbn='" + isbn + '\'' +
                    '}';
        }
    }
}
