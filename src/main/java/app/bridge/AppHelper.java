/*
 * Bridges a Cocos2d-x game to Android services through static methods: device identity, clipboard,
 * battery state, app version and install time, alert dialogs, screen orientation, WebView zoom,
 * permission results and a demo-URL lookup over HTTP. init must run first, since it stores the
 * activity and clipboard manager that most other methods read, and it starts billing, analytics
 * and ads. Results reach script code either as return values or through JsBridge.sendCallback with
 * a callback id the caller supplies. The demo lookup chains resolveRedirect, fetchServerToken and
 * parseToken, then splices the token into the redirected URL with replaceQueryParam.
 */
package app.bridge;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.ClipboardManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class AppHelper {

    /**
     * Written by batteryReceiver on each battery broadcast; holds Charging, Unplugged, Full or
     * UnKnow, and reads Unplugged until the first broadcast arrives.
     */
    static String batteryStatus = "Unplugged";
    /**
     * Charge percentage computed by batteryReceiver; stays 100 until the first broadcast.
     */
    static int batteryLevel = 100;
    /**
     * Set in init; getClipboardText and setClipboardText dereference it, so they need init to have
     * run.
     */
    static ClipboardManager clipboardManager;

    /**
     * Gates onConfigurationChanged; starts out true.
     */
    private static Boolean webViewZoomEnabled = true;

    /**
     * Set by init and read by most methods here and by BillingHandler, so those calls must come
     * after init.
     */
    public static Cocos2dxActivity activity = null;
    /**
     * Shared billing instance; BillingHandler.queryProduct routes through it, and init starts its
     * client.
     */
    public static BillingHandler billingHandler = new BillingHandler();
    public static AdManager adManager = new AdManager();
    /**
     * Read by onRequestPermissionsResult; while it is null, permission results are ignored.
     */
    private static PermissionCallback permissionCallback = null;

    /**
     * Records the last orientation chosen by setOrientation, landscape by default.
     */
    static int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;


    public static void clearState() {
    }

    /**
     * Returns an empty string rather than null when the clipboard holds no text.
     */
    public static String getClipboardText() {
        CharSequence content = clipboardManager.getText();
        if (content != null) {
            return content.toString();
        } else {
            return "";
        }
    }

    public static void setClipboardText(String txt) {
        clipboardManager.setText(txt);
    }

    public static String getDeviceId() {
        return loadOrCreateDeviceId();
    }


    /**
     * Prefers the system ANDROID_ID. Only when that is null or empty does it fall back to an id
     * kept in a hidden file under the Cocos writable path, creating the id on first use so later
     * calls return the same value.
     */
    public static String loadOrCreateDeviceId() {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || "".equals(id)) {
            // 直接存在本地
            File rec = new File(Cocos2dxHelper.getWritablePath(), ".gmutuuid");
            // readFile yields null when the file cannot be opened, and an empty file reads as an
            // empty string, so either case leads to creating a new id.
            String uuid = readFile(rec);
            if (uuid == null || "".equals(uuid)) {
                // A random UUID with its dashes removed gives 32 hex characters.
                uuid = UUID.randomUUID().toString().replace("-", "");
                writeFile(rec, uuid);
                return uuid;
            } else {
                return uuid;
            }
        } else {
            return id;
        }
    }

    /**
     * Makes a single request without following redirects. A 3xx answer returns its Location header
     * as given, and any other status returns the input URL unchanged. Only one hop is resolved, so
     * a chain of redirects yields the first target.
     */
    public static String resolveRedirect(String urlString) throws IOException {
        // 创建URL对象
        URL url = new URL(urlString);

        // 创建HttpURLConnection对象
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

        // 设置是否遵循重定向，false表示不自动重定向
        connection.setInstanceFollowRedirects(false);

        // 连接到服务器
        connection.connect();

        // 获取响应代码
        int responseCode = connection.getResponseCode();

        // Kept for non-redirect statuses; for a 3xx response without a Location header it becomes
        // null.
        String finalUrl = urlString; // 初始为原URL，以防没有重定向

        // 检查响应代码是否为重定向（3xx系列）
        if (responseCode >= 300 && responseCode < 400) {
            // 获取Location头部，这通常是重定向的目标URL
            finalUrl = connection.getHeaderField("Location");
        }

        // 关闭连接
        connection.disconnect();

        // 返回最终的URL（可能是重定向后的URL）
        return finalUrl;
    }

    /**
     * Returns firstInstallTime, in milliseconds since the epoch, as a decimal string, or "0" if
     * the package lookup fails.
     */
    public static String getInstallTime() {
        String buildTime = "0";
        try {
            PackageInfo pinfo;
            PackageManager packageManager = activity.getPackageManager();
            pinfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            long d1 = pinfo.firstInstallTime;
            buildTime = "" + d1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buildTime;
    }

    /**
     * Returns the default locale's language code, such as "en", or an empty string if reading it
     * throws.
     */
    public static String getLanguage2() {
        String curLang = "";
        try {
            curLang = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            curLang = "";
        }
        return curLang;
    }

    /**
     * Joins versionName and versionCode with a dash, so version 1.4 with code 12 gives "1.4-12";
     * if the lookup fails, the result is just "-".
     */
    public static String getAppVersion() {
        String buildTime = "";
        String appVersion = "";
        try {
            PackageInfo pinfo;
            PackageManager packageManager = activity.getPackageManager();
            pinfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            appVersion = pinfo.versionName;
            int di = pinfo.versionCode;

            buildTime = "" + di;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion + "-" + buildTime;
    }

    public static String getDemoUrl(String gameId) {
        return openDemoUrl(gameId);
    }

    /**
     * Builds the demo URL for gameId, resolves one redirect, then replaces the x parameter of the
     * redirected URL with a token from the backend. When no token is obtained, the original
     * unredirected URL is returned. An IOException from the redirect request returns the literal
     * "web null".
     */
    public static String openDemoUrl(String gameId) {
        String url = "https://api.example/game/demo?lang=en-US&id=" + gameId;
        try {
            String finalUrl = resolveRedirect(url);
            System.out.println("Final URL: " + finalUrl);
            String x = fetchServerToken();
            // The value passed to replaceQueryParam carries its own leading "&x=" because the
            // whole matched "&x=..." segment is replaced.
            String parama = "&x=" + x;
            if (x != null) {
                url = replaceQueryParam(finalUrl, "x", parama);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return "web null";
        }
        return url;
    }


    /**
     * POSTs the form body action=2 with a desktop browser User-Agent, reads the whole response
     * into one string and extracts the token with parseToken. Any exception is caught and yields
     * null. That includes an error status that makes getInputStream throw, and a body parseToken
     * cannot handle.
     */
    public static String fetchServerToken() {
        try {
            URL postUrl = new URL("https://backend.example/frontendAPI.do");
            HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            String content = "action=2";
            out.write(content.getBytes());
            out.flush();
            out.close();
            connection.connect();

            int responseCode = connection.getResponseCode();
            // 获取输入流
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer get_x = new StringBuffer();
            String line = "";
            // Lines are appended without separators, so the body is rejoined into one line before
            // parsing.
            while ((line = reader.readLine()) != null) {
                System.out.println("line::" + line);
                get_x.append(line);
            }
            reader.close();
            System.out.println("get_x:" + get_x.toString());

            // 关闭连接
            connection.disconnect();

            return parseToken(get_x.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // Takes the text after "x": without its opening quote and its last four characters.
    public static String parseToken(String data) {
        // Splitting on the quoted key means a body without "x": leaves a single element, and
        // reading index 1 then throws; fetchServerToken turns that into null. For the body
        // [{"x":"ab12"}]} the second part is "ab12"}]}, and trimming gives ab12.
        String[] spData = data.split("\"x\":");
        String pData = spData[1];
        System.out.println("data ::" + pData);
        String prinJson = pData.substring(1);
        prinJson = prinJson.substring(0, prinJson.length() - 4);
        System.out.println("prinJson :x  ::" + prinJson);


        return prinJson;
    }


    /**
     * Order matters here: activity is stored first because the billing and review setup started
     * below reads AppHelper.activity. The battery receiver is registered for the sticky
     * battery-changed broadcast, so it gets the current state at once and then each change.
     */
    public static void init(Cocos2dxActivity _this) {
        activity = _this;
        BroadcastReceiver brocast = batteryReceiver;
        _this.registerReceiver(brocast, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        clipboardManager = (ClipboardManager) _this.getSystemService(Context.CLIPBOARD_SERVICE);
        Vibrator vibrator = (Vibrator) _this.getSystemService(Context.VIBRATOR_SERVICE);
        billingHandler.initBilling();
        FirebaseHelper.init();
        AppsFlyerHelper.initAppsFlyer(_this);
        adManager.initialize();
    }

    /**
     * Posts to the UI thread, since dialogs must be created there; callers on the GL thread can
     * use this entry point.
     */
    public static void showAlert(String title, String message, String cancelTitle, String okTitle, String callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlertDialog(title, message, cancelTitle, okTitle, callback);
            }
        });
    }


    /**
     * The callback id receives "cancel" from the neutral button and "ok" from the positive one,
     * through JsBridge.sendCallback, which skips the call when the id is null or empty.
     */
    public static void showAlertDialog(String title, String message, String cancelTitle, String okTitle, String callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setNeutralButton(cancelTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                JsBridge.sendCallback(callback, "cancel");
            }
        });
        alertDialog.setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                JsBridge.sendCallback(callback, "ok");
            }
        });
        alertDialog.show();

    }

    public static void reserved(String v) {
    }

    /**
     * Only the exact strings portrait, landscape and all are recognised, and all maps to
     * sensor-driven rotation. Any other value leaves both the field and the activity unchanged.
     */
    public static void setOrientation(String v) {
        if (v.equals("portrait")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (v.equals("landscape")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (v.equals("all")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Acts on the most recently created Cocos WebView and does nothing if none exists. The same
     * flag drives zoom support, zoom controls, wide viewport and overview mode together, and
     * JavaScript is switched on each time. The null check runs on the calling thread, while the
     * settings change on the UI thread.
     */
    public static void setWebViewZoom(Boolean v) {
        if (Cocos2dxWebViewHelper.LatestWebView == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxWebViewHelper.LatestWebView.getSettings().setJavaScriptEnabled(true);
                if (v) {
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setSupportZoom(true);
                } else {
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setSupportZoom(false);
                }
                Cocos2dxWebViewHelper.LatestWebView.getSettings().setBuiltInZoomControls(v);
                Cocos2dxWebViewHelper.LatestWebView.getSettings().setUseWideViewPort(v);
                Cocos2dxWebViewHelper.LatestWebView.getSettings().setLoadWithOverviewMode(v);
            }
        });
    }

    /**
     * While webViewZoomEnabled is true, enables WebView zoom in any orientation other than
     * landscape and disables it in landscape.
     */
    public static void onConfigurationChanged(final Configuration newConfig) {
        if (webViewZoomEnabled) {
            setWebViewZoom(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    public static void onActivityResult(int requestCode,
                                        int resultCode,
                                        Intent data) {
    }

    /**
     * Only the first grant result is checked, so one boolean is reported for the whole permissions
     * array.
     */
    public static void onRequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults) {
        if (permissionCallback == null) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 成功
            permissionCallback.onPermissionResult(permissions, true);
        } else {
            // 失败
            permissionCallback.onPermissionResult(permissions, false);
        }
    }

    /**
     * Turns each battery broadcast into the two static fields.
     */
    private static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // Float division gives the percentage; for example, level 3 on scale 4 yields 75.
            batteryLevel = (int) (100 * ((float) level / (float) scale));
            // 获取当前充电状态
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Reset before the switch so that any status not matched below, including unknown,
            // reports UnKnow.
            batteryStatus = "UnKnow";
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryStatus = "Charging";
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryStatus = "Unplugged";
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryStatus = "Full";
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    break;
            }
        }

    };

    /**
     * Reads the file with one read call into a buffer sized from file.length() and decodes it as
     * UTF-8; returns null if opening or reading throws.
     */
    private static String readFile(File file) {
        String str = "";
        Long filelength = file.length();
        Integer x = filelength.intValue();
        byte[] filecontent = new byte[x];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(filecontent);
            inputStream.close();
            str = new String(filecontent, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return str;
    }

    /**
     * Replaces each "&name=value" segment, up to the next & or the end, with newValue as a whole.
     * newValue goes through replaceAll, so $ and backslash in it are treated as replacement
     * syntax.
     */
    public static String replaceQueryParam(String url, String paramName, String newValue) {
        // 使用正则表达式来匹配参数
        return url.replaceAll("(&" + paramName + "=[^&]*)", newValue);
    }

    /**
     * Overwrites the file with content; failures are printed and otherwise ignored.
     */
    private static void writeFile(File file, String content) {
        FileWriter Fw = null;
        try {
            Fw = new FileWriter(file);
            Fw.write(content);
            Fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the permissions array and a single granted flag from onRequestPermissionsResult.
     */
    public interface PermissionCallback {
        void onPermissionResult(String[] permission, boolean result);
    }
}
