/*
 * Hosts a web portal page inside this activity and passes it the device, locale, login and intent
 * options as query parameters. onCreate reads the intent extras and screen size, starts the config
 * loader thread, and calls loadUrl, which builds the address and posts LiveWebViewSetup to the UI
 * thread. Login state lives in the "GLPrefsFile" preferences: the JavaScript interface callbacks
 * write it and the static getters read it back. The back key, orientation changes and stop/start
 * either reload the page with "&popup=no" or tear down the popup dialog and WebView. Nested types
 * and other classes reach the live activity through static fields such as mThis, mView and
 * mWebView. A shared queue worker shows popup messages one after another, 4 seconds apart.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * onCreate stores the most recently created instance in mThis, and the other static fields
 * describe that instance. Nested classes and the static helpers reach the activity only through
 * these fields.
 */
public class GLLiveActivity extends Activity {
    public static final String STRING_SHARED_PREFS = "GLPrefsFile";
    /**
     * Set to true at the start of onCreate. It is cleared when the back key is released and when
     * exitOrConfirm(false) finishes the activity.
     */
    public static boolean gIsRunning = false;

    private static int SCR_H;
    private static int[] TXT_GLIVE_BUY_FAIL;
    private static int[] TXT_GLIVE_BUY_OK;
    static int[] TXT_GLIVE_EXIT;
    private static int[] TXT_GLIVE_EXIT_CONFIRM;
    /**
     * The language codes sent in the lg parameter. Each TXT_GLIVE_* array holds 11 string ids in
     * this same order, so currentLanguage indexes all of them at once.
     */
    private static String[] TXT_GLLIVE_LANGUAGES;
    private static int[] TXT_GLIVE_OK;
    static int[] TXT_GLIVE_LOADING;
    static int[] TXT_GLIVE_NET_ERROR;
    static int[] TXT_GLIVE_YES;
    static int[] TXT_GLIVE_NO;
    private static int[] TXT_GLIVE_B2G_CONFIRM;
    static int[] TXT_GLIVE_INSTALL_GAME;
    private static int[] TXT_GLIVE_PROCESSING;
    static int[] TXT_GLIVE_RETRY;

    /**
     * loadUrl, SoftKeyboard and the JavaScript callbacks post work through mThis.runOnUiThread. It
     * must therefore be assigned before any of them runs, which onCreate does before its first
     * loadUrl.
     */
    static GLLiveActivity mThis;
    static BackKeyLayout mView;
    static WebView mWebView = null;
    static int SCR_W;

    static Bitmap mGLIcon = null;
    static Bitmap mGLHeader = null;
    /**
     * This is only the starting value. onCreate replaces it with 60 density-independent pixels
     * converted to screen pixels.
     */
    static int headerHeight = 70;

    /**
     * The words in capitals are placeholder tokens. loadUrl replaces them with String.replace,
     * which changes every occurrence of the token.
     */
    private static String K_LINK_GLIVE_TEMPLATE = "https://webapp.example/glive3d/?udid=UDID&lg=LANG&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&apptype=_html5&GGI=GGI_GAME&game_ver=GAMEVERSION&height=HEIGHT&width=WIDTH&leftframe=yes";
    static String K_LINK_GLIVE = "";
    static String K_LINK_CONFIG = "https://webapp.example/scripts/settings.php?udid=UDID&lg=LANG&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&version=1.0.1";
    static String K_LINK_CHECKLOGIN = "https://webapp.example/scripts/ckecklogin.php?identifier=UDID&lg=LANG&version=1.0.1&username=_USER_&password=_PASS_&GGI=GGI_GAME";
    static String K_LINK_POPUP_TROPHY = "https://webapp.example/scripts/unlock.php?trophy=NUMTROPHY&identifier=UDID&lg=LANG&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&GGI=GGI_GAME&igp_code=GLIA&game_ver=GAMEVERSION&username=_USER_&password=_PASS_";

    private static final int LANDSCAPE = 0;
    private static final int PORTRAIT = 1;
    private static final int SENSOR = 2;
    /**
     * An index into TXT_GLLIVE_LANGUAGES and the TXT_GLIVE_* arrays, starting at 0 (EN). loadUrl
     * overwrites it only when a code or fallback rule matches, so an unmatched locale keeps the
     * previous index.
     */
    static int currentLanguage = 0;

    static String GGI_Game = "";
    static String GameVersion = "1.0.0";
    static String UserName = "";
    static String Password = "";
    static String UserId = "";

    /**
     * Copied from the "trophies" intent extra in onCreate, with null stored as "". loadUrl
     * URL-encodes it into the trophies parameter.
     */
    private static String TrophyNotifyString = "";
    /**
     * A single static worker shared by every instance, so popup messages from any caller are shown
     * in one sequence.
     */
    static cMessageQueueThread messageQueueThread = new cMessageQueueThread();

    static boolean isFirstRun = true;
    /**
     * Read from the "quicklogin" intent extra. It decides whether loadUrl appends quicklogin=yes
     * or quicklogin=no.
     */
    private static boolean shouldQuickLogin = false;

    static {
        // Static tables built once per class load. Every array has 11 entries whose order must
        // match TXT_GLLIVE_LANGUAGES.
        TXT_GLLIVE_LANGUAGES = (new String[] {
                "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR", "RU", "ZT"
        });
        TXT_GLIVE_LOADING = (new int[] {
                R.string.GLIVE_EMBED_LOADING_EN, R.string.GLIVE_EMBED_LOADING_FR, R.string.GLIVE_EMBED_LOADING_DE, R.string.GLIVE_EMBED_LOADING_IT, R.string.GLIVE_EMBED_LOADING_SP, R.string.GLIVE_EMBED_LOADING_JP, R.string.GLIVE_EMBED_LOADING_KR, R.string.GLIVE_EMBED_LOADING_CN, R.string.GLIVE_EMBED_LOADING_BR, R.string.GLIVE_EMBED_LOADING_RU, R.string.GLIVE_EMBED_LOADING_ZT
        });
        TXT_GLIVE_NET_ERROR = (new int[] {
                R.string.GLIVE_EMBED_NET_ERROR_EN, R.string.GLIVE_EMBED_NET_ERROR_FR, R.string.GLIVE_EMBED_NET_ERROR_DE, R.string.GLIVE_EMBED_NET_ERROR_IT, R.string.GLIVE_EMBED_NET_ERROR_SP, R.string.GLIVE_EMBED_NET_ERROR_JP, R.string.GLIVE_EMBED_NET_ERROR_KR, R.string.GLIVE_EMBED_NET_ERROR_CN, R.string.GLIVE_EMBED_NET_ERROR_BR, R.string.GLIVE_EMBED_NET_ERROR_RU, R.string.GLIVE_EMBED_NET_ERROR_ZT
        });
        TXT_GLIVE_YES = (new int[] {
                R.string.GLIVE_EMBED_YES_EN, R.string.GLIVE_EMBED_YES_FR, R.string.GLIVE_EMBED_YES_DE, R.string.GLIVE_EMBED_YES_IT, R.string.GLIVE_EMBED_YES_SP, R.string.GLIVE_EMBED_YES_JP, R.string.GLIVE_EMBED_YES_KR, R.string.GLIVE_EMBED_YES_CN, R.string.GLIVE_EMBED_YES_BR, R.string.GLIVE_EMBED_YES_RU, R.string.GLIVE_EMBED_YES_ZT
        });
        TXT_GLIVE_NO = (new int[] {
                R.string.GLIVE_EMBED_NO_EN, R.string.GLIVE_EMBED_NO_FR, R.string.GLIVE_EMBED_NO_DE, R.string.GLIVE_EMBED_NO_IT, R.string.GLIVE_EMBED_NO_SP, R.string.GLIVE_EMBED_NO_JP, R.string.GLIVE_EMBED_NO_KR, R.string.GLIVE_EMBED_NO_CN, R.string.GLIVE_EMBED_NO_BR, R.string.GLIVE_EMBED_NO_RU, R.string.GLIVE_EMBED_NO_ZT
        });
        TXT_GLIVE_BUY_OK = (new int[] {
                R.string.GLIVE_EMBED_BUY_OK_EN, R.string.GLIVE_EMBED_BUY_OK_FR, R.string.GLIVE_EMBED_BUY_OK_DE, R.string.GLIVE_EMBED_BUY_OK_IT, R.string.GLIVE_EMBED_BUY_OK_SP, R.string.GLIVE_EMBED_BUY_OK_JP, R.string.GLIVE_EMBED_BUY_OK_KR, R.string.GLIVE_EMBED_BUY_OK_CN, R.string.GLIVE_EMBED_BUY_OK_BR, R.string.GLIVE_EMBED_BUY_OK_RU, R.string.GLIVE_EMBED_BUY_OK_ZT
        });
        TXT_GLIVE_BUY_FAIL = (new int[] {
                R.string.GLIVE_EMBED_BUY_FAIL_EN, R.string.GLIVE_EMBED_BUY_FAIL_FR, R.string.GLIVE_EMBED_BUY_FAIL_DE, R.string.GLIVE_EMBED_BUY_FAIL_IT, R.string.GLIVE_EMBED_BUY_FAIL_SP, R.string.GLIVE_EMBED_BUY_FAIL_JP, R.string.GLIVE_EMBED_BUY_FAIL_KR, R.string.GLIVE_EMBED_BUY_FAIL_CN, R.string.GLIVE_EMBED_BUY_FAIL_BR, R.string.GLIVE_EMBED_BUY_FAIL_RU, R.string.GLIVE_EMBED_BUY_FAIL_ZT
        });
        TXT_GLIVE_OK = (new int[] {
                R.string.GLIVE_EMBED_OK_EN, R.string.GLIVE_EMBED_OK_FR, R.string.GLIVE_EMBED_OK_DE, R.string.GLIVE_EMBED_OK_IT, R.string.GLIVE_EMBED_OK_SP, R.string.GLIVE_EMBED_OK_JP, R.string.GLIVE_EMBED_OK_KR, R.string.GLIVE_EMBED_OK_CN, R.string.GLIVE_EMBED_OK_BR, R.string.GLIVE_EMBED_OK_RU, R.string.GLIVE_EMBED_OK_ZT
        });
        TXT_GLIVE_EXIT_CONFIRM = (new int[] {
                R.string.GLIVE_EMBED_EXIT_CONFIRM_EN, R.string.GLIVE_EMBED_EXIT_CONFIRM_FR, R.string.GLIVE_EMBED_EXIT_CONFIRM_DE, R.string.GLIVE_EMBED_EXIT_CONFIRM_IT, R.string.GLIVE_EMBED_EXIT_CONFIRM_SP, R.string.GLIVE_EMBED_EXIT_CONFIRM_JP, R.string.GLIVE_EMBED_EXIT_CONFIRM_KR, R.string.GLIVE_EMBED_EXIT_CONFIRM_CN, R.string.GLIVE_EMBED_EXIT_CONFIRM_BR, R.string.GLIVE_EMBED_EXIT_CONFIRM_RU, R.string.GLIVE_EMBED_EXIT_CONFIRM_ZT
        });
        TXT_GLIVE_B2G_CONFIRM = (new int[] {
                R.string.GLIVE_EMBED_B2G_CONFIRM_EN, R.string.GLIVE_EMBED_B2G_CONFIRM_FR, R.string.GLIVE_EMBED_B2G_CONFIRM_DE, R.string.GLIVE_EMBED_B2G_CONFIRM_IT, R.string.GLIVE_EMBED_B2G_CONFIRM_SP, R.string.GLIVE_EMBED_B2G_CONFIRM_JP, R.string.GLIVE_EMBED_B2G_CONFIRM_KR, R.string.GLIVE_EMBED_B2G_CONFIRM_CN, R.string.GLIVE_EMBED_B2G_CONFIRM_BR, R.string.GLIVE_EMBED_B2G_CONFIRM_RU, R.string.GLIVE_EMBED_B2G_CONFIRM_ZT
        });
        TXT_GLIVE_INSTALL_GAME = (new int[] {
                R.string.GLIVE_EMBED_INSTALL_GAME_EN, R.string.GLIVE_EMBED_INSTALL_GAME_FR, R.string.GLIVE_EMBED_INSTALL_GAME_DE, R.string.GLIVE_EMBED_INSTALL_GAME_IT, R.string.GLIVE_EMBED_INSTALL_GAME_SP, R.string.GLIVE_EMBED_INSTALL_GAME_JP, R.string.GLIVE_EMBED_INSTALL_GAME_KR, R.string.GLIVE_EMBED_INSTALL_GAME_CN, R.string.GLIVE_EMBED_INSTALL_GAME_BR, R.string.GLIVE_EMBED_INSTALL_GAME_RU, R.string.GLIVE_EMBED_INSTALL_GAME_ZT
        });
        TXT_GLIVE_PROCESSING = (new int[] {
                R.string.GLIVE_EMBED_PROCESSING_EN, R.string.GLIVE_EMBED_PROCESSING_FR, R.string.GLIVE_EMBED_PROCESSING_DE, R.string.GLIVE_EMBED_PROCESSING_IT, R.string.GLIVE_EMBED_PROCESSING_SP, R.string.GLIVE_EMBED_PROCESSING_JP, R.string.GLIVE_EMBED_PROCESSING_KR, R.string.GLIVE_EMBED_PROCESSING_CN, R.string.GLIVE_EMBED_PROCESSING_BR, R.string.GLIVE_EMBED_PROCESSING_RU, R.string.GLIVE_EMBED_PROCESSING_ZT
        });
        TXT_GLIVE_RETRY = (new int[] {
                R.string.GLIVE_EMBED_RETRY_EN, R.string.GLIVE_EMBED_RETRY_FR, R.string.GLIVE_EMBED_RETRY_DE, R.string.GLIVE_EMBED_RETRY_IT, R.string.GLIVE_EMBED_RETRY_SP, R.string.GLIVE_EMBED_RETRY_JP, R.string.GLIVE_EMBED_RETRY_KR, R.string.GLIVE_EMBED_RETRY_CN, R.string.GLIVE_EMBED_RETRY_BR, R.string.GLIVE_EMBED_RETRY_RU, R.string.GLIVE_EMBED_RETRY_ZT
        });
        TXT_GLIVE_EXIT = (new int[] {
                R.string.GLIVE_EMBED_EXIT_EN, R.string.GLIVE_EMBED_EXIT_FR, R.string.GLIVE_EMBED_EXIT_DE, R.string.GLIVE_EMBED_EXIT_IT, R.string.GLIVE_EMBED_EXIT_SP, R.string.GLIVE_EMBED_EXIT_JP, R.string.GLIVE_EMBED_EXIT_KR, R.string.GLIVE_EMBED_EXIT_CN, R.string.GLIVE_EMBED_EXIT_BR, R.string.GLIVE_EMBED_EXIT_RU, R.string.GLIVE_EMBED_EXIT_ZT
        });
    }

    private Display display;
    SoftKeyboard softKeyboard;
    PopupController popupController;
    GLiveWebViewClient webViewClient;
    private String liveHtmlPackage;
    String installPackage;
    String unusedText;
    /**
     * This flag and pendingRestart are set here but not read anywhere in this class.
     */
    boolean resumeRequested;
    /**
     * Set in onStop only while the screen is on. While it is true, onConfigurationChanged skips
     * its keyboard and reload handling, and the next onStart reloads the page with "&popup=no".
     */
    private boolean stopped;
    boolean pendingRestart;
    private boolean hasCredentials;
    /**
     * onConfigurationChanged reads values 0, 1 and 2: 0 acts on a turn to landscape, 1 on a turn
     * to portrait, 2 on both and also reloads.
     */
    int popupState;
    /**
     * Holds the orientation seen at the last configuration change. A popup reaction happens only
     * on an actual switch between landscape and portrait.
     */
    private int lastOrientation;

    public GLLiveActivity()
    {
        popupController = null;
        liveHtmlPackage = "com.solsatra.android.GLiveHTML";
        installPackage = "";
        unusedText = "";
        resumeRequested = false;
        stopped = false;
        pendingRestart = false;
        hasCredentials = false;
        popupState = 0;
        lastOrientation = LANDSCAPE;
        // The static helpers in this class (the credential getters, cache helpers and setMPLogout)
        // get their Context from SUtils.getContext().
        SUtils.setContext(this);
    }

    private void navigate(String popup)
    {
        loadUrl(popup, null, null);
    }

    /**
     * Loads the page with no popup parameter. The credentials are appended only when both are
     * non-empty.
     */
    private void navigate(String user, String pass)
    {
        loadUrl("", user, pass);
    }

    /**
     * Runs LiveConfigLoader on a new thread so that its work stays off the UI thread. onCreate
     * calls this once, before the first loadUrl.
     */
    final void startLoadThread()
    {
        (new Thread(new LiveConfigLoader(this))).start();
    }

    /* Builds the GLive URL from language, device, login and popup options and loads it on the UI thread */
    final void loadUrl(String popupString, String user, String pass)
    {
    	// Locale.getLanguage returns lowercase codes such as "fr", so the value is uppercased
    	// before it is compared with the table.
    	String currentLanguageString = Locale.getDefault().getLanguage().toUpperCase();
    	
        boolean isLanguageFound = false;
        for (int i = 0; i < TXT_GLLIVE_LANGUAGES.length; i++) {
			if (!currentLanguageString.equals(TXT_GLLIVE_LANGUAGES[i])) {
				continue;
			}
			
            currentLanguage = i;
            isLanguageFound = true;
            break;
        }

        // Some locale codes differ from the table's codes and are mapped by hand. For example,
        // "es" becomes index 4 (SP), "ja" 5 (JP), "ko" 6 (KR), "zh" or "ch" 7 (CN), and "pt" 8
        // (BR).
        if (!isLanguageFound) {
        	
            if (currentLanguageString.equals("PT")) {
                currentLanguage = 8;
            }
            if (currentLanguageString.equals("ES")) {
                currentLanguage = 4;
            } else if (currentLanguageString.equals("JA")) {
                currentLanguage = 5;
            } else if(currentLanguageString.equals("KO")) {
                currentLanguage = 6;
            }
            
            if(currentLanguageString.equals("CH") || currentLanguageString.equals("ZH")) {
                currentLanguage = 7;
            }
        }
        
        // hasCredentials becomes true whenever both arguments are non-null, even if they are
        // empty. Null arguments are replaced with "" so the equals checks below cannot throw.
        hasCredentials = false;

        if (user != null && pass != null) {
            hasCredentials = true;
        } else {
            user = "";
            pass = "";
        }
        // The device identifier is passed through Encrypter.crypt before it goes into the udid
        // parameter.
        String udid = Encrypter.crypt(getPortalDeviceId(this));

        K_LINK_GLIVE = K_LINK_GLIVE_TEMPLATE.replace("UDID", udid);
        K_LINK_GLIVE = K_LINK_GLIVE.replace("LANG", TXT_GLLIVE_LANGUAGES[currentLanguage]);
        K_LINK_GLIVE = K_LINK_GLIVE.replace("DEVICE_ANDROID", android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL);
        K_LINK_GLIVE = K_LINK_GLIVE.replace("FIRMWARE_ANDROID", android.os.Build.VERSION.RELEASE);
        K_LINK_GLIVE = K_LINK_GLIVE.replace("GGI_GAME", GGI_Game);
        K_LINK_GLIVE = K_LINK_GLIVE.replace("GAMEVERSION", GameVersion);
        // Uses the pixel size that onCreate or onConfigurationChanged last stored, so a reload
        // after rotation sends the new width and height.
        K_LINK_GLIVE = K_LINK_GLIVE.replace("WIDTH", String.valueOf(SCR_W));
        K_LINK_GLIVE = K_LINK_GLIVE.replace("HEIGHT", String.valueOf(SCR_H));

        // Credentials are added only when both strings are non-empty. A user name without a
        // password adds neither.
        if (!user.equals("") && !pass.equals("")) {
            String username_crypt = Encrypter.crypt(user);
            String password_crypt = Encrypter.crypt(pass);
            K_LINK_GLIVE += "&username=" + username_crypt;
            K_LINK_GLIVE += "&password=" + password_crypt;
        }

        if (shouldQuickLogin) {
            K_LINK_GLIVE += "&quicklogin=yes";
        } else {
            K_LINK_GLIVE += "&quicklogin=no";
        }

        String trophiesEncoded = "";
        try {
            // The trophy list is percent-encoded so that characters such as '&' or '=' cannot
            // break the query. For example, "1,2" becomes "1%2C2".
            trophiesEncoded = URLEncoder.encode(TrophyNotifyString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            trophiesEncoded = "";
        }
        K_LINK_GLIVE += "&trophies=" + trophiesEncoded;

        // The popup string is appended without encoding, so callers pass it already formatted with
        // a leading '&', as in "&popup=no" or "&scrollto=mywall".
        if (popupString != null) {
            K_LINK_GLIVE += popupString;
        }

        K_LINK_GLIVE += "&type=GOOGLEMP";

        SharedPreferences prefs = getSharedPreferences("GLPrefsFile", 0);
        // setMPLogout stores "yes" here and the JavaScript getPassword callback clears it. While
        // it is "yes", every page load adds ismplogout=yes.
        String mplogout = prefs.getString("mplogout", "");

        if (mplogout.equals("yes")) {
            K_LINK_GLIVE += "&ismplogout=yes";
        }

        K_LINK_GLIVE += "&enc=1";

        // Removes all spaces from the finished address, for example in a device model such as "AB
        // 12". URLEncoder has already turned the trophy spaces into '+', so those are kept.
        K_LINK_GLIVE = (K_LINK_GLIVE.replaceAll(" ", ""));

        // K_LINK_GLIVE is a static field that the posted runnable reads later. A second loadUrl
        // before that runnable runs replaces the address it will load.
        mThis.runOnUiThread(new LiveWebViewSetup(this));
    }

    /**
     * Passing true shows a Yes/No dialog whose listeners decide what happens next. Passing false
     * clears the cookies, may bring the game activity forward, and finishes this activity.
     */
    void exitOrConfirm(boolean needConfirm) {
    	if (needConfirm) {
            ExitDialogClickListener listener = new ExitDialogClickListener(this);

            try {
                // The message depends on the package: if it equals liveHtmlPackage the dialog
                // shows the exit-confirm text, otherwise the back-to-game text. Any exception
                // while building or showing the dialog is ignored.
                AlertDialog alert = new AlertDialog.Builder(this).setNegativeButton(getString(TXT_GLIVE_NO[currentLanguage]), listener).setPositiveButton(getString(TXT_GLIVE_YES[currentLanguage]), listener).setTitle("Arcade LIVE!").setMessage(getPackageName().equals(liveHtmlPackage) ? getString(TXT_GLIVE_EXIT_CONFIRM[currentLanguage]) : getString(TXT_GLIVE_B2G_CONFIRM[currentLanguage])).setOnCancelListener(new ExitDialogCancelListener(this)).setOnKeyListener(new MenuKeyListener()).create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            } catch (Exception e) {
                // không làm gì
            }
        } else {
            // All WebView cookies are removed on each direct exit.
            CookieManager.getInstance().removeAllCookie();

            try {
                ActivityInfo actInfo = getPackageManager().getActivityInfo(new ComponentName("com.solsatra.android.ANMP.GloftGTHY", "com.solsatra.android.ANMP.GloftGTHY.GTRacing"), 0);
                
                // The game activity is started explicitly only when its manifest launch mode is
                // singleInstance. If the component cannot be found, the exception is caught and
                // the activity simply finishes.
                if (actInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
                    Intent intent = new Intent(this, GTRacing.class);
                    startActivity(intent);
                }
                
            } catch (PackageManager.NameNotFoundException e) {
            }

            gIsRunning = false;
            finish();
        }
    }

    void loadDefault() {
        loadUrl("", null, null);
    }

    void launchPackage(String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package that is not installed.
            // addCategory then throws, and the catch below handles that case.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            startActivity(launchIntent);
        } catch (Exception e) {
            // The install prompt appears only when installPackage has been set. With it empty, the
            // failed launch is silent.
            if (!installPackage.equals("")) {
                GameJumpDialogListener listener = new GameJumpDialogListener(this);
                AlertDialog alert = new AlertDialog.Builder(this).setNegativeButton(getString(TXT_GLIVE_NO[currentLanguage]), listener).setPositiveButton(getString(TXT_GLIVE_YES[currentLanguage]), listener).setTitle("Arcade LIVE!").setMessage(getString(TXT_GLIVE_INSTALL_GAME[currentLanguage])).setOnKeyListener(new MenuKeyListener()).show();
            }
        }
    }

    void openUrl(String url) {
        // A null or empty address is ignored. A failed start, such as when no app handles the URI,
        // is swallowed.
        if (url != null) {
            if (url.length() > 0) {
                try {
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    // empty catch
                }
            }
        }
    }

    void openYoutube(String url) {
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
        PackageManager packageManager = getPackageManager();
        // The intent counts as resolvable when at least one activity matches it with
        // MATCH_DEFAULT_ONLY.
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isYoutubeInstalled = true;

        if (list.size() == 0) {
            isYoutubeInstalled = false;
        }

        if (!isYoutubeInstalled) {
            // When nothing can open the app URI, the "vnd.youtube:" prefix is stripped and a web
            // watch-page address is built instead. For example, "vnd.youtube:abc" gives
            // watch?v=abc.
            i = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
        }
        startActivity(i);
    }

    /**
     * Checks only whether a file of this name exists in the app cache directory. It does not check
     * whether the file decodes.
     */
    static boolean existsInCache(String filenam) {
        Context context = SUtils.getContext();
        boolean respond = false;
        File directory = context.getCacheDir();
        File file = new File(directory, filenam);
        respond = file.exists();
        return respond;
    }

    /**
     * Downloads and decodes a bitmap from the given address on the calling thread. It returns null
     * on a malformed address or an I/O error, and BitmapFactory also returns null for data it
     * cannot decode.
     */
    static Bitmap fetchImage(String filename) {

        try {
            URL url = new URL(filename);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            Bitmap bmp = BitmapFactory.decodeStream(conn.getInputStream());
            conn.disconnect();
            return bmp;
        } catch (MalformedURLException e) {

        } catch (IOException e) {

        }
        return null;
    }

    public static Activity getActivityContext() {
        return mThis;
    }

    /**
     * Performs a blocking GET and returns the body with "\n" after every line, so the lines "a"
     * and "b" give "a\nb\n". Any exception, including a network or HTTP client failure, returns
     * null because respond is assigned only after the full read.
     */
    static String getHttpResponse(String request) {
        String respond = null;
        BufferedReader reader = null;

        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(request);
            HttpResponse response = httpclient.execute(httpget);
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String l;

            while ((l = reader.readLine()) != null) {
                sb.append(l + "\n");
            }

            reader.close();
            httpclient.getConnectionManager().shutdown();
            respond = sb.toString();
        }
        catch(Exception exception)
        {
            if(reader == null) {
            	return respond;
            }
            
			try
			{
			    reader.close();
			}
			catch(Exception e) {  }

			return respond;
        }

        finally {
			if(reader != null)
			{
			    try
			    {
    				reader.close();
    			}
			    catch(Exception e) { }
			}
		}

        return respond;
    }

    public static String getPassword() {
        String respond = "";

        try {
            // Reads the stored password, passes it through Encrypter.decrypt and removes the
            // spaces. It returns "" when nothing is stored or anything throws.
            SharedPreferences prefs = SUtils.getContext().getSharedPreferences("GLPrefsFile", 0);
            String pass = prefs.getString("password", null);
            if (pass != null) {
                respond = Encrypter.decrypt(pass);
                respond = respond.replaceAll(" ", "");
            }
        }
        catch(Exception ex) {
            // empty catch
        }

        return respond;
    }

    /**
     * Does the same as the method above, but with a caller-supplied Context, so it does not depend
     * on SUtils.getContext().
     */
    public static String getPassword(Context context) {
        String respond = "";

        try {
            SharedPreferences prefs = context.getSharedPreferences("GLPrefsFile", 0);
            String pass = prefs.getString("password", null);
            if (pass != null) {
                respond = Encrypter.decrypt(pass);
                respond = respond.replaceAll(" ", "");
            }
        }
        catch(Exception ex) {
            // empty catch
        }

        return respond;
    }

    /**
     * Returns the id that the JavaScript getUserId callback last set. It is "" until that callback
     * runs.
     */
    public static String getUserId_2() {
        return UserId;
    }

    /**
     * Mirrors getPassword for the "username" key: the value is decrypted with its spaces removed,
     * and the result is "" when absent or on any failure.
     */
    public static String getUsername() {
        String respond = "";

        try {
            Context context = SUtils.getContext();
            SharedPreferences prefs = context.getSharedPreferences("GLPrefsFile", 0);
            String username = prefs.getString("username", null);
            if (username != null) {
                respond = Encrypter.decrypt(username);
                respond = respond.replaceAll(" ", "");
            }
        }
        catch(Exception ex) {
            // empty catch
        }

        return respond;
    }

    public static String getUsername(Context context) {
        String respond = "";

        try {
            SharedPreferences prefs = context.getSharedPreferences("GLPrefsFile", 0);
            String username = prefs.getString("username", null);
            if (username != null) {
                respond = Encrypter.decrypt(username);
                respond = respond.replaceAll(" ", "");
            }
        }
        catch(Exception ex) {
            // empty catch
        }

        return respond;
    }

    /**
     * Starts TrophyNotifyTask on its own thread and returns at once. The task receives
     * resultCallback along with the activity, trophy id and layout.
     */
    public static void popupTrophy(Activity activity, RelativeLayout mainlayout, int trophyid, NotifyTrophyInterface resultCallback) {
        Thread trophyPopup = new Thread(new TrophyNotifyTask(activity, trophyid, mainlayout, resultCallback));
        trophyPopup.start();
    }

    public static void popupWelcomeUser(Activity activity, RelativeLayout mainlayout) {
        // Starts WelcomePopupTask on a new thread and returns without waiting.
        Thread popup = new Thread(new WelcomePopupTask(activity, mainlayout));
        popup.start();
    }

    // The id that the portal names the phone by: falls back to ANDROID_ID when the device id is 0
    static String getPortalDeviceId(Context context) {
        // A non-numeric or null id makes parseLong throw. The catch then keeps the id unchanged,
        // which can be null.
        String id = Device.getDeviceId();
        try {
            if (Long.parseLong(id) == 0L)
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) { }
        return id;
    }

    @SuppressWarnings("deprecation")
	static Bitmap readFromCache(String filename) {
        Bitmap respond = null;

        try {
            Context context = SUtils.getContext();
            File directory = context.getCacheDir();
            File file = new File(directory, filename);
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                respond = BitmapFactory.decodeStream(in);
                in.close();
            }
        }
        catch(Exception e) {
            // empty catch
        }

        return respond;
    }

    /**
     * Writes the bitmap as PNG into the cache directory and overwrites any file with the same
     * name. The quality value is ignored for lossless PNG, and failures such as a null bitmap are
     * swallowed.
     */
    static void saveToCache(Bitmap bmp, String filename) {
        try {
            Context context = SUtils.getContext();
            File directory = context.getCacheDir();
            File file = new File(directory, filename);
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        catch(Exception e) {
            // empty catch
        }
    }

    /**
     * Stores the encrypted empty string as both credentials and sets mplogout to "yes", which
     * makes the next loadUrl append ismplogout=yes.
     */
    public static void setMPLogout() {
        Context context = SUtils.getContext();
        SharedPreferences settings = context.getSharedPreferences("GLPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor spe = settings.edit();
        spe.putString("username", Encrypter.crypt(""));
        spe.putString("password", Encrypter.crypt(""));
        spe.putString("mplogout", "yes");
        spe.commit();
    }

    /**
     * Starts a new PopupRunnable thread for each call with no spacing of its own.
     * cMessageQueueThread calls this with a 4-second pause between messages.
     */
    static void showPopupMessage(Activity activity, RelativeLayout mainlayout, String message, boolean isAchievement, Bitmap glIcon, Bitmap glHeader) {
        Thread trophyPopup = new Thread(new PopupRunnable(activity, glIcon, glHeader, isAchievement, message, mainlayout));
        trophyPopup.start();
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        // Re-reads the display size so that the next loadUrl sends the rotated dimensions.
        display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        SCR_W = display.getWidth();
        SCR_H = display.getHeight();

        if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) { /* LANDSCAPE */
            if (!stopped) {
                // A switch from portrait to landscape hides the keyboard when popupState is 0 or
                // 2, and also reloads with "&popup=no" when it is 2. Nothing is done while the
                // activity is stopped.
                if (lastOrientation == PORTRAIT && (popupState == 0 || popupState == 2)) {
                    softKeyboard.hide();

                    if (popupState == 2) {
                        loadUrl("&popup=no", null, null);
                    }
                }
            }
            lastOrientation = LANDSCAPE;
        } else if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!stopped) {
                // This is the mirror case: a switch from landscape to portrait reacts when
                // popupState is 1 or 2.
                if (lastOrientation == LANDSCAPE && (popupState == 1 || popupState == 2)) {
                    softKeyboard.hide();

                    if (popupState == 2) {
                        loadUrl("&popup=no", null, null);
                    }
                }
            }
            lastOrientation = PORTRAIT;
        }
        super.onConfigurationChanged(conf);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setting gIsRunning first marks the activity as running before any other setup happens.
        gIsRunning = true;
        super.onCreate(savedInstanceState);
        
		Intent intent = getIntent();

		TrophyNotifyString = intent.getStringExtra("trophies");

		if (TrophyNotifyString == null) {
		    TrophyNotifyString = "";
		}

		GGI_Game = intent.getStringExtra("gginame");

		if (GGI_Game == null) {
			// The default GGI value applies when the "gginame" extra is absent.
			GGI_Game = "50168";
		}

		boolean createAccount = intent.getBooleanExtra("createaccount", false);
		String popupStringTmp;

		// When "createaccount" is true, goto_page is ignored entirely.
		if (!createAccount) {
			popupStringTmp = intent.getStringExtra("goto_page");
		} else {
			popupStringTmp = null;
		}

		if (popupStringTmp != null) {
			// Only the values "myfriends", "mywall" and "mytrophies" are kept as a scroll target.
			// "createaccount" switches to the create-account page, and any other value is dropped.
			if (!popupStringTmp.equals("myfriends") && !popupStringTmp.equals("mywall")
					&& !popupStringTmp.equals("mytrophies")) {

				if (popupStringTmp.equals("createaccount")) {
					createAccount = true;
				}

				popupStringTmp = null;
			}
		}

        String userStringTmp = intent.getStringExtra("username");
        String passStringTmp = intent.getStringExtra("password");
        shouldQuickLogin = intent.getBooleanExtra("quicklogin", false);
        // mThis and the screen size must be set before the first loadUrl below, because it posts
        // through mThis and writes SCR_W and SCR_H into the address.
        mThis = this;
        display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        SCR_W = display.getWidth();
        SCR_H = display.getHeight();
        
        startLoadThread();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // For example, at a density of 1.5 the header height becomes (int)(60 × 1.5) = 90 pixels.
        headerHeight = (int) (60F * getResources().getDisplayMetrics().density);
        mView = new BackKeyLayout(this, this);
        mView.setBackgroundResource(R.drawable.gl_background);

        // The popup controller, the web client and the soft keyboard all need mView to exist. The
        // keyboard is created after setContentView.
        popupController = new PopupController(this);
        webViewClient = new GLiveWebViewClient(this);
        setContentView(mView);
        softKeyboard = new SoftKeyboard(mThis, mView);

        // Create-account takes priority over a scroll target. The intent credentials are passed to
        // all three branches, and loadUrl appends them only if both are non-empty.
        if (createAccount) {
            loadUrl("&createaccount=yes", userStringTmp, passStringTmp);
        } else if (popupStringTmp != null) {
            loadUrl("&scrollto=" + popupStringTmp, userStringTmp, passStringTmp);
        } else {
            loadUrl("", userStringTmp, passStringTmp);
        }
    }

    @Override
    public void onDestroy() {
        // The views are removed first, then the WebView is destroyed if it still exists. onStop
        // may already have set mWebView to null.
        mView.removeAllViews();
        mView.destroyDrawingCache();

        if (mWebView != null) {
            mWebView.destroy();
            mWebView.destroyDrawingCache();
            System.gc();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key is tracked so that onKeyLongPress receives it. CALL and CAMERA are consumed
        // and do nothing, and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            event.startTracking();
        } else if (keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_CAMERA) {

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // A long press of the menu key is consumed, so the default action does not run.
            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
			// gIsRunning is cleared before the confirmation dialog opens. What happens after Yes
			// or No is left to ExitDialogClickListener.
			gIsRunning = false;
			exitOrConfirm(true);
        } else if (keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_CAMERA) {

        } else {
            return super.onKeyUp(keyCode, event);
        }
        
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A restart after a stop that happened while the screen was on reloads the page with
        // "&popup=no".
        if (stopped)
        {
            loadUrl("&popup=no", null, null);
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // A stop while the screen is off changes nothing here. Only a stop with the screen on sets
        // stopped and hides the keyboard.
        if (((PowerManager) getSystemService(POWER_SERVICE)).isScreenOn()) {
            stopped = true;
            softKeyboard.hide();

			// When a popup dialog is open, it is dismissed and the WebView is destroyed and set to
			// null. onStart then builds the page again with its reload.
			if (popupController.dialog != null) {
				try {
					popupController.dialog.dismiss();
				} catch (Exception e) {
					// không làm gì
				}
				popupController.dialog = null;
				popupController.dialogShowing = false;

				mView.removeAllViews();

				if (mWebView != null) {
				    mWebView.destroy();
				}

				mWebView = null;
				System.gc();
			}
        }
    }

    /**
     * Its methods take string arguments and update the activity's static login fields and the
     * "GLPrefsFile" preferences. They run on the caller's thread, except ShowKeyboard, which posts
     * to the UI thread.
     */
    static final class GLiveJavascriptInterface
    {

        final GLLiveActivity activity;

        GLiveJavascriptInterface(GLLiveActivity liveActivity)
        {
            activity = liveActivity;
        }

        public final void ShowKeyboard(String cancelButton, String text, String hint)
        {
            // JsCallbackRunnable receives this interface object together with the three strings.
            GLLiveActivity.mThis.runOnUiThread(new JsCallbackRunnable(this,cancelButton,text,hint));
        }

        public final void getLoginPage(String logout)
        {
            // "yes" overwrites both stored credentials with the encrypted empty string. Unlike
            // setMPLogout, it leaves the mplogout flag as it is.
            if(logout.equals("yes")){
                SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
                SharedPreferences.Editor spe = sp.edit();
                spe.putString("username", Encrypter.crypt(""));
                spe.putString("password", Encrypter.crypt(""));
                spe.commit();
            }
        }

        public final void getPassword(String pass)
        {
            GLLiveActivity.Password = pass;
            // An empty password updates only the static field. A non-empty one is stored encrypted
            // and clears mplogout, which stops the ismplogout parameter from being sent.
            if(!GLLiveActivity.Password.equals("")){
                SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
                SharedPreferences.Editor spe = sp.edit();
                spe.putString("password", Encrypter.crypt(GLLiveActivity.Password));
                spe.putString("mplogout", "");
                spe.commit();
            }
        }

        public final void getQuickLogin(String msg)
        {
            // "yes" exits directly, without the confirmation dialog.
            if(msg.equals("yes"))
                activity.exitOrConfirm(false);
        }

        public final void getUserId(String userId){
            GLLiveActivity.UserId = userId;
        }

        public final void getUserName(String userName){
            // The name is lowercased before it is stored. As with getPassword, an empty value is
            // kept only in the static field.
            GLLiveActivity.UserName = userName.toLowerCase();
            if(!GLLiveActivity.UserName.equals("")){
                SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
                SharedPreferences.Editor spe = sp.edit();
                spe.putString("username", Encrypter.crypt(GLLiveActivity.UserName));
                spe.commit();
            }
        }

        public final void showPopupMessage(String msg, boolean isTrophy)
        {
            // The icon and header are loaded from the cache on first use and reused afterwards.
            // Either one stays null while its file is missing.
            if(GLLiveActivity.mGLIcon == null)
                GLLiveActivity.mGLIcon = GLLiveActivity.readFromCache("GLIcon.png");
            if(GLLiveActivity.mGLHeader == null)
                GLLiveActivity.mGLHeader = GLLiveActivity.readFromCache("GLHeader.png");
            GLLiveActivity.showPopupMessage(GLLiveActivity.getActivityContext(), GLLiveActivity.mView, msg, isTrophy, GLLiveActivity.mGLIcon, GLLiveActivity.mGLHeader);
        }
    }

    /**
     * Callers of popupTrophy pass an implementation of this interface, and TrophyNotifyTask
     * receives it.
     */
    public interface NotifyTrophyInterface {

        public void onTrophyNotifySuccess(Activity activity, int trophyID);

        public void onTrophyNotifyFailed(Activity activity, int trophyID, String trophyString);

    }

    /**
     * An overlay text field with a Done button, built once in onCreate around mView. The active
     * flag makes show and hide toggle it once each.
     */
    static class SoftKeyboard {
        Button doneButton;
        boolean active;
        EditText editText;
        RelativeLayout layout;
        Context context;
        BackKeyLayout view;
        String inputName;
        String initialText;

        SoftKeyboard(Context context, BackKeyLayout view) {
            this.context = context;
            this.view = view;
            active = false;
            layout = new RelativeLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.BLACK);
            editText = new EditText(context);
            editText.setFocusable(true);
            // The field starts as plain filter text. show picks the input type for each request.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setOnEditorActionListener(new SoftKeyboardEditorListener(this));
            layout.addView(editText);
            doneButton = new Button(context);
            doneButton.setText("Done");
            doneButton.setOnClickListener(new SoftKeyboardClickListener(this));
            layout.addView(doneButton);
        }

        public final void hide() {
            // It is marked inactive before the hide is posted, so repeated calls post at most one
            // KeyboardHideRunnable.
            if (!active) {
                return;
            } else {
                active = false;
                GLLiveActivity.mThis.runOnUiThread(new KeyboardHideRunnable(this));
                return;
            }
        }

        public final void show(String inputText, String name, String hintText) {
            // A show request while the keyboard is already active is ignored, so the first
            // request's text and name stay in place until hide is called.
            if (active) {
                // do nothing
            } else {
                active = true;

                if (inputText == null) {
                    initialText = "";
                } else {
                    initialText = inputText;
                }

                // A name containing "password" gives masked input. Because this check comes first,
                // a name containing both words is treated as a password. The name must not be
                // null.
                if (name.contains("password")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (name.contains("username")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                inputName = name;
                editText.setHint(hintText);
                editText.setText(initialText);
                // The text, hint and input type are set before the layout is posted to the UI
                // thread.
                GLLiveActivity.mThis.runOnUiThread(new HeaderLayoutRunnable(this));
            }
        }
    }

    /**
     * Popup messages are queued and a worker thread drains them. The same object is both the lock
     * and the runnable, so addMessage and next exclude each other.
     */
    static class cMessageQueueThread implements Runnable {
        boolean running = false;
        Queue<PopupMessage> queue = new LinkedList<PopupMessage>();

        public synchronized void addMessage(Activity activity, RelativeLayout layout, String message, boolean isAchievement, Bitmap icon, Bitmap header){
            try {
                this.queue.offer(new PopupMessage(activity, layout, message, isAchievement, icon, header));
                // A worker is started only when none is running. A message added while one runs is
                // picked up by that worker's loop.
                if(!this.running){
                    this.running = true;
                    new Thread(this).start();
                }
            } catch (Exception e) {
                // empty catch
            }
        }

        @Override
        public void run() {
            PopupMessage t;
            // next() clears running under the lock when the queue is empty. A message added at the
            // same moment either arrives before that poll and is shown, or after it and starts a
            // new worker.
            while ((t = this.next()) != null){
                GLLiveActivity.showPopupMessage(t.activity, t.layout, t.message, t.isAchievement, t.icon, t.header);

                try {
                    // showPopupMessage returns at once after starting its own thread. This sleep
                    // is what spaces the messages 4 seconds apart.
                    Thread.sleep(4000);
                } catch (InterruptedException exception) {
                    // empty catch
                }
            }
        }

        /** The next message; with none left the worker stops, in turn with addMessage. */
        private synchronized PopupMessage next() {
            PopupMessage t = this.queue.poll();
            this.running = t != null;
            return t;
        }
    }
}
