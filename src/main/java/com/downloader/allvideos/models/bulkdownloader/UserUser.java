package com.downloader.allvideos.models.bulkdownloader;

import com.google.gson.annotations.SerializedName;

/** One user of the user search answer. */
public class UserUser {
    public String pk;
    public String username;
    @SerializedName("full_name")
    public String fullName;
    public String profile_pic_url;
    public boolean is_private;
    public boolean is_verified;
}
