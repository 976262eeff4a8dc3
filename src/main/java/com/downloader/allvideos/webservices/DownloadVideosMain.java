package com.downloader.allvideos.webservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.downloader.allvideos.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.media.util.helpers.iUtils;
import aux.aux.listeners.ConditionalDismissListener;
import aux.aux.listeners.DailymotionChoiceListener;
import aux.aux.listeners.DismissButtonListener;
import aux.aux.listeners.MashableDownloader;
import aux.aux.listeners.VideoResponseCallback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Other sites' links: hands a link to its site's flow and keeps the state their listeners share
 * (the context, the loading dialog with its dismissed flag, the message dialog, the found video URL).
 */
public class DownloadVideosMain {

    public static Context context;
    public static ProgressDialog loadingDialog;
    public static boolean dialogDismissed = true;
    public static Dialog customDialog;
    public static String videoUrl = "";

    /** Owner of the loading dialog's cancel button. */
    public static class CallbackOwner {
    }

    /** Owner of the Dailymotion quality choice. */
    public static class UrlChoices {
    }

    /** Owner of the message dialog's close button. */
    public static class DialogOwner {
    }

    /** A page read as a JSON object. */
    interface JsonPage {
        @GET
        Call<JsonObject> get(@Url String url);
    }

    public static void Start(Activity activity, String url) {
        context = activity;
        if (url.contains("snackvideo")) {
            showLoading();
            new Retrofit.Builder().baseUrl(HttpUrl.get(url).resolve("/"))
                    .client(new OkHttpClient.Builder().addInterceptor(DownloadVideosMain::failOnErrorStatus).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build().create(JsonPage.class).get(url)
                    .enqueue(new VideoResponseCallback());
        } else if (url.contains("dailymotion")) {
            showLoading();
            new Thread(() -> fetchDailymotion(activity, url)).start();
        } else if (url.contains("mashable")) {
            showLoading();
            new MashableDownloader(activity, url).start();
        } else if (url.contains("facebook") || url.contains("fb.watch")) {
            showLoading();
            new FbVideoDownloader(activity, url).start();
        } else {
            showMessage(activity.getString(R.string.somthing));
        }
    }

    /** A status other than 2xx fails the call, as a network error does. */
    private static Response failOnErrorStatus(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }

    /** The loading dialog, with a cancel button, until the flow ends. */
    public static void showLoading() {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(context.getString(R.string.loading));
        loadingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new ConditionalDismissListener(new CallbackOwner()));
        loadingDialog.setOnDismissListener(dialog -> dialogDismissed = true);
        dialogDismissed = false;
        loadingDialog.show();
    }

    /** Closes the loading dialog unless the user has already cancelled it. */
    public static void endLoading() {
        if (!dialogDismissed) {
            loadingDialog.dismiss();
        }
    }

    /** Ends the loading and offers the found videos in a list, or says that none was found. */
    public static void offerChoices(Activity activity, ArrayList<String> labels, DialogInterface.OnClickListener choice) {
        endLoading();
        if (labels.isEmpty()) {
            showMessage(activity.getString(R.string.somthing));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_quality)
                .setItems(labels.toArray(new String[0]), choice)
                .show();
    }

    public static void showMessage(String message) {
        customDialog = new Dialog(context);
        customDialog.setContentView(R.layout.dialog_message);
        ((TextView) customDialog.findViewById(R.id.message_text)).setText(message);
        customDialog.findViewById(R.id.message_close).setOnClickListener(new DismissButtonListener(new DialogOwner()));
        customDialog.show();
    }

    /** Reads the mp4 qualities of the video's metadata and offers them in a list. */
    private static void fetchDailymotion(Activity activity, String url) {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        try {
            JsonObject qualities = JsonParser.parseString(iUtils.fetch(url.replace("/video/", "/player/metadata/video/"), null))
                    .getAsJsonObject().getAsJsonObject("qualities");
            for (Map.Entry<String, JsonElement> quality : qualities.entrySet()) {
                JsonArray sources = quality.getValue().getAsJsonArray();
                for (JsonElement source : sources) {
                    if ("video/mp4".equals(source.getAsJsonObject().get("type").getAsString())) {
                        labels.add(quality.getKey() + "p");
                        urls.add(source.getAsJsonObject().get("url").getAsString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> offerChoices(activity, labels, new DailymotionChoiceListener(new UrlChoices(), urls)));
    }
}
