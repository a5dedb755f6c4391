/*
 * Body of an image upload request. It holds a flag and an app key with preset values, the picture
 * content passed to the constructor, and that picture's type. Getters and setters expose every
 * field.
 */
package com.fenvilio.shopmanager.richeditor.request;

public class ImageRequest {
    private String flag = "uploadpropic";
    private String appkey = "YOUR_APP_KEY";
    private String nvc_PicMain;
    private String nvc_PicMainType ;

    public ImageRequest(String nvc_PicMain) {
        this.nvc_PicMain = nvc_PicMain;
        // The type is always set to jpg here, whatever the content is, and only setNvc_PicMainType
        // can change it afterwards.
        nvc_PicMainType = "jpg";
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getNvc_PicMain() {
        return nvc_PicMain;
    }

    public void setNvc_PicMain(String nvc_PicMain) {
        this.nvc_PicMain = nvc_PicMain;
    }

    public String getNvc_PicMainType() {
        return nvc_PicMainType;
    }

    public void setNvc_PicMainType(String nvc_PicMainType) {
        this.nvc_PicMainType = nvc_PicMainType;
    }
}
