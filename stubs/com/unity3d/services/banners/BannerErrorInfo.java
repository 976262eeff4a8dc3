/** Stand-in for Unity Ads' banner error (not served by a registry). */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(String message, BannerErrorCode code) {
        this.errorMessage = message;
        this.errorCode = code;
    }

    public enum BannerErrorCode {
        UNKNOWN,
        NATIVE_ERROR,
        WEBVIEW_ERROR,
        NO_FILL
    }
}
