/** Stand-in for Unity Ads' banner error (not served by a registry). */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(BannerErrorCode code) {
        this.errorCode = code;
    }

    public enum BannerErrorCode {
        UNKNOWN,
        NATIVE_ERROR,
        WEBVIEW_ERROR,
        NO_FILL
    }
}
