/*
 * Shows up to twelve camera pages in a WebView, driven by settings kept in shared preferences.
 * loadPreferences copies each camera's switches, URLs, intervals and overlay settings into static
 * fields, so they are shared process-wide and the latest load overwrites the earlier one;
 * getRefreshInterval and getCameraUrl then resolve values by keys "cam1" to "cam12". onCreate must
 * run loadPreferences before anything else reads those fields, then starts IP lookup threads, and
 * starts a service when an external URL is enabled with a valid home IP. It then shows a first-run
 * hint bar, loads either the intent's "page_url" or the bundled viewer page, and requests ads
 * unless "purchased" is set. onResume reloads the preferences, onPause pauses the web view, and
 * onDestroy clears the stored current page and interrupts the IP refresh thread.
 */
package net.cydafen.gnetcctvsecond;

import accessibility.TimeoutCompat;

import tasks.BackgroundTask;

import adclient.AdFlagKeys;
import adclient.AdFlags;
import adclient.AdapterSet;
import adclient.AdsInitializer;
import adclient.InitCallback;
import adclient.InitRunnable;
import adclient.InitThreadFlags;

import listeners.ButtonClickListener;

import savedstate.StateRegistry;

import app.webbridge.ActivityHolder;
import app.webbridge.CameraBridge;
import webbridge.DownloadHandler;
import app.webbridge.AdLoadCallback;
import app.webbridge.IpRefreshRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SideSheetHelper;

import messagebar.MessageBar;
import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

import ads.AdLoadRequest;

import builders.RequestBuilder;

import adutil.AdExecutors;
import adutil.AdLog;

import interstitial.InterstitialLoader;

import web.PageClient;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import compat.CompatActivity;
import compat.ContextListener;
import compat.StateSaver;

import java.util.ArrayList;

/**
 * The static fields below are written by loadPreferences on every onCreate and onResume, so any
 * reader in the process sees whatever was loaded last, not values tied to one activity instance.
 */
public class MainActivity extends CompatActivity {

    // Booleans
    public static boolean isLeanback;
    /**
     * Loaded by loadPreferences. onCreate turns it into FLAG_KEEP_SCREEN_ON once; nothing in this
     * class clears the flag, and a value reloaded in onResume does not change the window.
     */
    public boolean keepScreenOn;

    /**
     * Per-camera enable flags from the "gnet_pref_camera_N_switch" keys. onCreate combines all
     * twelve: if any one is true, the help label is hidden, the back button is dimmed, the bundled
     * viewer is loaded when there are no extras, and ads may be requested.
     */
    public static boolean cameraSwitch1;
    public static boolean cameraSwitch2;
    public static boolean cameraSwitch3;
    public static boolean cameraSwitch4;
    public static boolean cameraSwitch5;
    public static boolean cameraSwitch6;
    public static boolean cameraSwitch7;
    public static boolean cameraSwitch8;
    public static boolean cameraSwitch9;
    public static boolean cameraSwitch10;
    public static boolean cameraSwitch11;
    public static boolean cameraSwitch12;

    /**
     * Per-camera choice used by getCameraUrl. Together they also decide in onCreate whether the
     * service is started.
     */
    public static boolean externalUrlSwitch1;
    public static boolean externalUrlSwitch2;
    public static boolean externalUrlSwitch3;
    public static boolean externalUrlSwitch4;
    public static boolean externalUrlSwitch5;
    public static boolean externalUrlSwitch6;
    public static boolean externalUrlSwitch7;
    public static boolean externalUrlSwitch8;
    public static boolean externalUrlSwitch9;
    public static boolean externalUrlSwitch10;
    public static boolean externalUrlSwitch11;
    public static boolean externalUrlSwitch12;

    /**
     * Starts false in the constructor. The first back press sets it to true, and a further press
     * while it is true leaves the app.
     */
    public boolean backPressedOnce;
    /**
     * Bound to the main looper, so the delayed back-press post runs on the UI thread whichever
     * thread constructs the activity.
     */
    public final Handler handler;
    /**
     * Built once with argument 0 and reused, so every first back press posts this same instance
     * again.
     */
    public final IpRefreshRunnable backPressRunnable;
    /**
     * The IP refresh thread started in onCreate, interrupted in onDestroy.
     */
    public Thread getIpAddressThread;

    // Strings
    public static String layoutPref;
    /**
     * Targets returned by getCameraUrl.
     */
    public static String cameraUrl1;
    public static String cameraUrl2;
    public static String cameraUrl3;
    public static String cameraUrl4;
    public static String cameraUrl5;
    public static String cameraUrl6;
    public static String cameraUrl7;
    public static String cameraUrl8;
    public static String cameraUrl9;
    public static String cameraUrl10;
    public static String cameraUrl11;
    public static String cameraUrl12;
    /**
     * Per-camera alternative addresses. getCameraUrl returns one only when that camera's external
     * switch is on and the stored home IP is usable but differs from ipAddress.
     */
    public static String externalUrl1;
    public static String externalUrl2;
    public static String externalUrl3;
    public static String externalUrl4;
    public static String externalUrl5;
    public static String externalUrl6;
    public static String externalUrl7;
    public static String externalUrl8;
    public static String externalUrl9;
    public static String externalUrl10;
    public static String externalUrl11;
    public static String externalUrl12;
    /**
     * Per-camera strings copied from the "_transmission_type" keys in loadPreferences.
     */
    public static String transmissionType1;
    public static String transmissionType2;
    public static String transmissionType3;
    public static String transmissionType4;
    public static String transmissionType5;
    public static String transmissionType6;
    public static String transmissionType7;
    public static String transmissionType8;
    public static String transmissionType9;
    public static String transmissionType10;
    public static String transmissionType11;
    public static String transmissionType12;

    /**
     * Text overlay settings per camera. All are copied from preferences in loadPreferences; sizes,
     * colors and transparency stay raw strings and are not parsed or checked in this class.
     */
    public static boolean textOverlaySwitch1;
    public static boolean textOverlaySwitch2;
    public static boolean textOverlaySwitch3;
    public static boolean textOverlaySwitch4;
    public static boolean textOverlaySwitch5;
    public static boolean textOverlaySwitch6;
    public static boolean textOverlaySwitch7;
    public static boolean textOverlaySwitch8;
    public static boolean textOverlaySwitch9;
    public static boolean textOverlaySwitch10;
    public static boolean textOverlaySwitch11;
    public static boolean textOverlaySwitch12;
    public static String textOverlayCameraName1;
    public static String textOverlayCameraName2;
    public static String textOverlayCameraName3;
    public static String textOverlayCameraName4;
    public static String textOverlayCameraName5;
    public static String textOverlayCameraName6;
    public static String textOverlayCameraName7;
    public static String textOverlayCameraName8;
    public static String textOverlayCameraName9;
    public static String textOverlayCameraName10;
    public static String textOverlayCameraName11;
    public static String textOverlayCameraName12;
    public static String textOverlayDatetime1;
    public static String textOverlayDatetime2;
    public static String textOverlayDatetime3;
    public static String textOverlayDatetime4;
    public static String textOverlayDatetime5;
    public static String textOverlayDatetime6;
    public static String textOverlayDatetime7;
    public static String textOverlayDatetime8;
    public static String textOverlayDatetime9;
    public static String textOverlayDatetime10;
    public static String textOverlayDatetime11;
    public static String textOverlayDatetime12;
    public static String textOverlayPosition1;
    public static String textOverlayPosition2;
    public static String textOverlayPosition3;
    public static String textOverlayPosition4;
    public static String textOverlayPosition5;
    public static String textOverlayPosition6;
    public static String textOverlayPosition7;
    public static String textOverlayPosition8;
    public static String textOverlayPosition9;
    public static String textOverlayPosition10;
    public static String textOverlayPosition11;
    public static String textOverlayPosition12;
    public static String textOverlayTextColor1;
    public static String textOverlayTextColor2;
    public static String textOverlayTextColor3;
    public static String textOverlayTextColor4;
    public static String textOverlayTextColor5;
    public static String textOverlayTextColor6;
    public static String textOverlayTextColor7;
    public static String textOverlayTextColor8;
    public static String textOverlayTextColor9;
    public static String textOverlayTextColor10;
    public static String textOverlayTextColor11;
    public static String textOverlayTextColor12;
    public static String textOverlayTextSize1;
    public static String textOverlayTextSize2;
    public static String textOverlayTextSize3;
    public static String textOverlayTextSize4;
    public static String textOverlayTextSize5;
    public static String textOverlayTextSize6;
    public static String textOverlayTextSize7;
    public static String textOverlayTextSize8;
    public static String textOverlayTextSize9;
    public static String textOverlayTextSize10;
    public static String textOverlayTextSize11;
    public static String textOverlayTextSize12;
    public static String textOverlayBackgroundColor1;
    public static String textOverlayBackgroundColor2;
    public static String textOverlayBackgroundColor3;
    public static String textOverlayBackgroundColor4;
    public static String textOverlayBackgroundColor5;
    public static String textOverlayBackgroundColor6;
    public static String textOverlayBackgroundColor7;
    public static String textOverlayBackgroundColor8;
    public static String textOverlayBackgroundColor9;
    public static String textOverlayBackgroundColor10;
    public static String textOverlayBackgroundColor11;
    public static String textOverlayBackgroundColor12;
    public static String textOverlayTransparency1;
    public static String textOverlayTransparency2;
    public static String textOverlayTransparency3;
    public static String textOverlayTransparency4;
    public static String textOverlayTransparency5;
    public static String textOverlayTransparency6;
    public static String textOverlayTransparency7;
    public static String textOverlayTransparency8;
    public static String textOverlayTransparency9;
    public static String textOverlayTransparency10;
    public static String textOverlayTransparency11;
    public static String textOverlayTransparency12;
    /**
     * Compared by exact string against the home IP in getCameraUrl. Loaded from "ip_address"
     * with default "0".
     */
    public static String ipAddress;
    /**
     * Scratch value for getRefreshInterval. Because it is static, it only changes for keys "cam1"
     * to "cam12", so for any other key the string read by the previous call is parsed again.
     */
    public static String refreshIntervalPref;

    // Intergers
    public static int refreshInterval1;
    /**
     * The twelve intervals hold getRefreshInterval results: the stored number, or 1000 when the
     * stored string is empty.
     */
    public static int refreshInterval2;
    public static int refreshInterval3;
    public static int refreshInterval4;
    public static int refreshInterval5;
    public static int refreshInterval6;
    public static int refreshInterval7;
    public static int refreshInterval8;
    public static int refreshInterval9;
    public static int refreshInterval10;
    public static int refreshInterval11;
    public static int refreshInterval12;

    // Preferences and bundle
    public static SharedPreferences prefs;
    /**
     * Intent extras captured in onCreate. A non-null bundle selects the "page" path in
     * setupWebView, which reads "page_url" from it; null leads to the default viewer path.
     */
    public Bundle extras;

    // Animations
    public Animation fadeAnimation;

    // ImageView
    public ImageView loadingImage;

    // Button
    public ImageButton backButton;

    // WebView
    public WebView webView;

    // AdView
    public AdView adView;

    /**
     * Registers a saved-state provider under "androidx:appcompat" and adds a context listener
     * before any lifecycle callback runs. It then creates the back-press state; the handler and
     * runnable are final, so they exist before onCreate.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addContextListener(new ContextListener(this));
        backPressedOnce = false;
        handler = new Handler(Looper.getMainLooper());
        backPressRunnable = new IpRefreshRunnable(this, 0);
    }

    // Including the refresh intervals depending on the selected camera
    public static int getRefreshInterval(MainActivity activity, String camera) {

        // Each key "camN" maps to "gnet_pref_camera_N_refresh_interval". Every if is tested, but
        // exact equals lets at most one of them match.
        if (camera.equals("cam1")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_1_refresh_interval");
        }
        if (camera.equals("cam2")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_2_refresh_interval");
        }
        if (camera.equals("cam3")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_3_refresh_interval");
        }
        if (camera.equals("cam4")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_4_refresh_interval");
        }
        if (camera.equals("cam5")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_5_refresh_interval");
        }
        if (camera.equals("cam6")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_6_refresh_interval");
        }
        if (camera.equals("cam7")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_7_refresh_interval");
        }
        if (camera.equals("cam8")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_8_refresh_interval");
        }
        if (camera.equals("cam9")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_9_refresh_interval");
        }
        if (camera.equals("cam10")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_10_refresh_interval");
        }
        if (camera.equals("cam11")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_11_refresh_interval");
        }
        if (camera.equals("cam12")) {
            refreshIntervalPref = SideSheetHelper.getStringPref(
                    activity, "gnet_pref_camera_12_refresh_interval");
        }

        // Defaults to 1000 when the stored string is null or empty. Example: a stored "5000"
        // returns 5000 and a stored "" returns 1000. A non-numeric string such as "5s" makes
        // parseInt throw NumberFormatException to the caller.
        int refreshInterval;
        refreshInterval = 1000;
        if (!TextUtils.isEmpty(refreshIntervalPref)) {
            refreshInterval = Integer.parseInt(refreshIntervalPref);
        }
        return refreshInterval;
    }

    /**
     * Picks the local or external address for one camera. For key camN it returns externalUrlN
     * only when the camera's external switch is on, the home IP preference is not empty, not "0",
     * and differs from ipAddress; every other combination returns cameraUrlN. Both preferences are
     * read again on each call. The URLs and ipAddress come from the static fields, so
     * loadPreferences must already have run.
     */
    public static String getCameraUrl(Context context, String camera) {
        if (camera.equals("cam1")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_1_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                // TextUtils.isEmpty also returns true for null, so a missing home IP never reaches
                // the equals calls below.
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    // Example: if the home IP equals ipAddress, this returns cameraUrl1. If
                    // ipAddress still holds the default "0", any other non-empty home IP returns
                    // externalUrl1. A home IP of "0" always gives cameraUrl1.
                    if (!homeIpAddress.equals("0")) {
                        // homeIpAddress is the receiver and is known to be non-null here, so a
                        // null ipAddress just compares unequal instead of throwing.
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl1;
                        } else {
                            return cameraUrl1;
                        }
                    } else {
                        return cameraUrl1;
                    }
                } else {
                    return cameraUrl1;
                }
            } else {
                return cameraUrl1;
            }
        }
        // The same decision repeats for each further camera; only the preference key and the
        // returned pair of fields change.
        if (camera.equals("cam2")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_2_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl2;
                        } else {
                            return cameraUrl2;
                        }
                    } else {
                        return cameraUrl2;
                    }
                } else {
                    return cameraUrl2;
                }
            } else {
                return cameraUrl2;
            }
        }
        if (camera.equals("cam3")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_3_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl3;
                        } else {
                            return cameraUrl3;
                        }
                    } else {
                        return cameraUrl3;
                    }
                } else {
                    return cameraUrl3;
                }
            } else {
                return cameraUrl3;
            }
        }
        if (camera.equals("cam4")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_4_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl4;
                        } else {
                            return cameraUrl4;
                        }
                    } else {
                        return cameraUrl4;
                    }
                } else {
                    return cameraUrl4;
                }
            } else {
                return cameraUrl4;
            }
        }
        if (camera.equals("cam5")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_5_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl5;
                        } else {
                            return cameraUrl5;
                        }
                    } else {
                        return cameraUrl5;
                    }
                } else {
                    return cameraUrl5;
                }
            } else {
                return cameraUrl5;
            }
        }
        if (camera.equals("cam6")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_6_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl6;
                        } else {
                            return cameraUrl6;
                        }
                    } else {
                        return cameraUrl6;
                    }
                } else {
                    return cameraUrl6;
                }
            } else {
                return cameraUrl6;
            }
        }
        if (camera.equals("cam7")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_7_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl7;
                        } else {
                            return cameraUrl7;
                        }
                    } else {
                        return cameraUrl7;
                    }
                } else {
                    return cameraUrl7;
                }
            } else {
                return cameraUrl7;
            }
        }
        if (camera.equals("cam8")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_8_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl8;
                        } else {
                            return cameraUrl8;
                        }
                    } else {
                        return cameraUrl8;
                    }
                } else {
                    return cameraUrl8;
                }
            } else {
                return cameraUrl8;
            }
        }
        if (camera.equals("cam9")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_9_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl9;
                        } else {
                            return cameraUrl9;
                        }
                    } else {
                        return cameraUrl9;
                    }
                } else {
                    return cameraUrl9;
                }
            } else {
                return cameraUrl9;
            }
        }
        if (camera.equals("cam10")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_10_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl10;
                        } else {
                            return cameraUrl10;
                        }
                    } else {
                        return cameraUrl10;
                    }
                } else {
                    return cameraUrl10;
                }
            } else {
                return cameraUrl10;
            }
        }
        if (camera.equals("cam11")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_11_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl11;
                        } else {
                            return cameraUrl11;
                        }
                    } else {
                        return cameraUrl11;
                    }
                } else {
                    return cameraUrl11;
                }
            } else {
                return cameraUrl11;
            }
        }
        if (camera.equals("cam12")) {
            boolean externalUrlSwitch = SideSheetHelper.getBooleanPref(
                    context, "gnet_pref_camera_12_externalurl_switch");
            String homeIpAddress = SideSheetHelper.getStringPref(
                    context, "gnet_pref_home_ip_address");
            if (externalUrlSwitch) {
                if (!TextUtils.isEmpty(homeIpAddress)) {
                    if (!homeIpAddress.equals("0")) {
                        if (!homeIpAddress.equals(ipAddress)) {
                            return externalUrl12;
                        } else {
                            return cameraUrl12;
                        }
                    } else {
                        return cameraUrl12;
                    }
                } else {
                    return cameraUrl12;
                }
            } else {
                return cameraUrl12;
            }
        }
        // Reached only for keys outside "cam1" to "cam12", so callers get null for those keys.
        return null;
    }

    /**
     * Exits in two steps. The first press sets backPressedOnce, shows the press-again toast and
     * posts backPressRunnable 2000 ms later. A press while the flag is set runs the default back
     * handling and then finishAffinity, which also finishes the activities below this one in the
     * task.
     */
    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            finishAffinity();
        } else {
            backPressedOnce = true;
            SideSheetHelper.showToast(this, getResources().getString(
                    R.string.press_again_exit));
            // Earlier posts are not removed, so repeated first presses each queue the same
            // runnable.
            handler.postDelayed(backPressRunnable, 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below. loadPreferences must come
        // before every switch check, because the static fields are only current after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills all static camera fields and keepScreenOn. The external-switch gate, the camera
        // checks and the window flag below all read what it loads.
        loadPreferences();

        // GET FADE ANIMATION
        prefs = getSharedPreferences("gnet", Context.MODE_PRIVATE);
        // setupWebView starts fadeAnimation on loadingImage, so the animation must be loaded
        // before that call.
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);

        // BackgroundTask with argument 2 runs on its own thread. It starts on every onCreate and
        // no reference is kept to it.
        Thread getIpAddress = new Thread(new BackgroundTask(2));
        getIpAddress.start();

        // START SERVICE IF EXTERNAL URL IS ENABLED AND THERE'S A HOME IP ADDRESS
        if (externalUrlSwitch1 | externalUrlSwitch2 | externalUrlSwitch3 |
                externalUrlSwitch4 | externalUrlSwitch5 | externalUrlSwitch6 |
                externalUrlSwitch7 | externalUrlSwitch8 | externalUrlSwitch9 |
                externalUrlSwitch10 | externalUrlSwitch11 | externalUrlSwitch12) {
            // The static switches only decide whether this block is entered. Inside, all twelve
            // are read again into locals with the same names as the fields, and those locals
            // decide the result.
            String homeIpAddress = SideSheetHelper.getStringPref(this, "gnet_pref_home_ip_address");

            boolean externalUrlSwitch1 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_1_externalurl_switch");
            boolean externalUrlSwitch2 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_2_externalurl_switch");
            boolean externalUrlSwitch3 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_3_externalurl_switch");
            boolean externalUrlSwitch4 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_4_externalurl_switch");
            boolean externalUrlSwitch5 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_5_externalurl_switch");
            boolean externalUrlSwitch6 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_6_externalurl_switch");
            boolean externalUrlSwitch7 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_7_externalurl_switch");
            boolean externalUrlSwitch8 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_8_externalurl_switch");
            boolean externalUrlSwitch9 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_9_externalurl_switch");
            boolean externalUrlSwitch10 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_10_externalurl_switch");
            boolean externalUrlSwitch11 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_11_externalurl_switch");
            boolean externalUrlSwitch12 = SideSheetHelper.getBooleanPref(
                    this, "gnet_pref_camera_12_externalurl_switch");

            // The service and the refresh thread start only if at least one local switch is on and
            // the home IP is non-empty, not "0", and matches Patterns.IP_ADDRESS. Otherwise the
            // no-home-wifi toast is shown. Example: a home IP of "0" or "abc" shows the toast.
            if (!(externalUrlSwitch1 | externalUrlSwitch2 | externalUrlSwitch3 |
                    externalUrlSwitch4 | externalUrlSwitch5 | externalUrlSwitch6 |
                    externalUrlSwitch7 | externalUrlSwitch8 | externalUrlSwitch9 |
                    externalUrlSwitch10 | externalUrlSwitch11 | externalUrlSwitch12)
                    || TextUtils.isEmpty(homeIpAddress)
                    || homeIpAddress.equals("0")
                    || !Patterns.IP_ADDRESS.matcher(homeIpAddress).matches()) {
                SideSheetHelper.showToast(this, getResources().getString(
                        R.string.no_home_wifi_set));
            } else {
                // getIpAddressThread is set only on this path. It stays null otherwise, which is
                // why onDestroy checks it before interrupting.
                startService(new Intent(this, GNetCCTVService.class));
                getIpAddressThread = new Thread(new IpRefreshRunnable(this, 1));
                getIpAddressThread.start();
            }
        }

        // getExtras returns null when the launching intent carried no extras. That null selects
        // the default-page path further down.
        Intent cameraIntent = getIntent();

        // GET BUNDLE DATA
        extras = cameraIntent.getExtras();

        // The content view is where the hint bar's search for a parent starts.
        View customView = findViewById(android.R.id.content);

        // GET BACK BUTTON
        backButton = findViewById(R.id.button_back);
        // ButtonClickListener with argument 1 handles taps on the back button.
        backButton.setOnClickListener(new ButtonClickListener(this, 1));

        // SET WINDOW FLAG
        if (keepScreenOn) {
            // Applied only here, after loadPreferences has set keepScreenOn.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // FIRST RUN HINT
        boolean firstRun = getSharedPreferences("gnet", Context.MODE_PRIVATE).getBoolean("not_first_run_hint", false);
        // The hint shows only while "not_first_run_hint" is absent or false. The flag is written
        // before the bar is built, so the hint is not offered again even if building it throws.
        if (!firstRun) {
            SharedPreferences.Editor editor = getSharedPreferences("gnet", Context.MODE_PRIVATE).edit();
            editor.putBoolean("not_first_run_hint", true);
            // apply writes to disk asynchronously, but the in-memory value changes at once, so a
            // quick second onCreate already reads true.
            editor.apply();
            String message = getResources().getString(R.string.gnetcctv_hint);
            // styleAttributes holds the two attributes read below, which choose between the normal
            // hint layout and the fallback layout.
            int[] hintAttributes = MessageBar.styleAttributes;

            // Walk up to a CoordinatorLayout or the content frame, else the topmost FrameLayout
            View current = customView;
            ViewGroup parentGroup = null;
            // Walks up from the content view. The first CoordinatorLayout ends the walk at once. A
            // FrameLayout is remembered, and the walk ends if it is the content frame; otherwise a
            // higher FrameLayout replaces it. The walk also ends when a parent is not a View.
            while (current != null) {
                if (current instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) current;
                    break;
                }
                if (current instanceof FrameLayout) {
                    parentGroup = (ViewGroup) current;
                    if (current.getId() == android.R.id.content) {
                        break;
                    }
                }
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
            // Reached only when the chain holds neither a CoordinatorLayout nor a FrameLayout. The
            // exception aborts onCreate after the first-run flag is already stored.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context hintContext = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(hintContext);
            // The TypedArray must be recycled, so both resource ids are read first. An attribute
            // that does not resolve yields -1.
            TypedArray attributes = hintContext.obtainStyledAttributes(hintAttributes);
            int firstResourceId = attributes.getResourceId(0, -1);
            int secondResourceId = attributes.getResourceId(1, -1);
            attributes.recycle();
            // hint_bar_content is used only when both attributes resolve; if either is -1 the
            // fallback layout is inflated. attachToRoot is false, so inflating here does not add
            // the view to parentGroup.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
                    firstResourceId != -1 && secondResourceId != -1 ? R.layout.hint_bar_content : R.layout.hint_bar_content_fallback,
                    parentGroup, false);
            MessageBar hintBar = new MessageBar(hintContext, parentGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout) hintBar.view.getChildAt(0)).getMessageView().setText(message);
            // 5000 becomes the record duration below. A duration of -2 would skip the
            // accessibility adjustment.
            hintBar.duration = 5000;
            // Tints the bar's background and, in the next statement, its message text from color
            // resources, instead of keeping the inflated layout's colors.
            hintBar.view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.hint_bar_background)));
            ((SnackbarContentLayout) hintBar.view.getChildAt(0)).getMessageView()
                    .setTextColor(getResources().getColor(R.color.hint_bar_text));

            // SnackbarManager is a singleton, so every change to its current and next records
            // below is made while holding its lock.
            SnackbarManager manager = SnackbarManager.getInstance();
            int hintDuration = hintBar.duration;
            // On API 29 and above, TimeoutCompat may replace the duration with the
            // accessibility-recommended timeout. A duration of -2 is left unchanged on every
            // version.
            if (hintDuration != -2 && Build.VERSION.SDK_INT >= 29) {
                hintDuration = TimeoutCompat.recommendedTimeout(hintBar.accessibilityManager, hintDuration);
            }
            MessageBarCallback callback = hintBar.callback;

            // Queue the hint, updating the record that already belongs to this callback
            synchronized (manager.lock) {
                // If this callback already owns the current record, only its duration changes.
                // Pending messages keyed by that record are removed before the timeout is
                // scheduled again, so the old timeout cannot also fire.
                if (manager.isCurrentSnackbarLocked(callback)) {
                    MessageBarRecord currentRecord = manager.currentSnackbar;
                    currentRecord.duration = hintDuration;
                    manager.handler.removeCallbacksAndMessages(currentRecord);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    // Otherwise the next slot is reused when it already belongs to this callback.
                    // If it does not, a new record replaces whatever was queued there.
                    MessageBarRecord nextRecord = manager.nextSnackbar;
                    if (nextRecord != null && nextRecord.callback.get() == callback) {
                        manager.nextSnackbar.duration = hintDuration;
                    } else {
                        manager.nextSnackbar = new MessageBarRecord(hintDuration, callback);
                    }
                    MessageBarRecord currentRecord = manager.currentSnackbar;
                    // When nothing is showing, or cancelSnackbarLocked returns false, the current
                    // slot is cleared and the next record is shown at once. When cancelling with
                    // event 4 succeeds, nothing more is done here.
                    if (currentRecord == null || !manager.cancelSnackbarLocked(currentRecord, 4)) {
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        }

        // LOADING IMAGE
        webView = findViewById(R.id.web_page);
        // loadingImage must be found before setupWebView, which starts the fade animation on it.
        loadingImage = findViewById(R.id.loading_image_svg);

        // The non-short-circuit | evaluates all twelve flags; the result is the same as with ||.
        // This check repeats before the page choice and the ad block.
        if (
                cameraSwitch1
                        | cameraSwitch2
                        | cameraSwitch3
                        | cameraSwitch4
                        | cameraSwitch5
                        | cameraSwitch6
                        | cameraSwitch7
                        | cameraSwitch8
                        | cameraSwitch9
                        | cameraSwitch10
                        | cameraSwitch11
                        | cameraSwitch12
        ) {
            // With at least one camera enabled, the help label is removed from layout and the back
            // button is drawn at half opacity.
            TextView helpLabel = findViewById(R.id.help_label);
            helpLabel.setVisibility(View.GONE);

            backButton.setAlpha((float) 0.5);
        }

        // Any extras bundle, even one without "page_url", selects the page path. With no extras
        // and no enabled camera, no page is loaded and setupWebView is never called.
        if (extras != null) {
            /* Load a web page as a CCTV camera */
            setupWebView("page");
        } else {
            /* Load the default page */
            if (
                    cameraSwitch1
                            | cameraSwitch2
                            | cameraSwitch3
                            | cameraSwitch4
                            | cameraSwitch5
                            | cameraSwitch6
                            | cameraSwitch7
                            | cameraSwitch8
                            | cameraSwitch9
                            | cameraSwitch10
                            | cameraSwitch11
                            | cameraSwitch12
            ) {
                setupWebView("web_viewer");
            }
        }

        // LOAD ADS
        boolean purchased = getSharedPreferences("gnet", Context.MODE_PRIVATE).getBoolean("purchased", false);
        // Ads are requested only when "purchased" is false and at least one camera is enabled.
        if (!purchased) {
            if (
                    cameraSwitch1
                            | cameraSwitch2
                            | cameraSwitch3
                            | cameraSwitch4
                            | cameraSwitch5
                            | cameraSwitch6
                            | cameraSwitch7
                            | cameraSwitch8
                            | cameraSwitch9
                            | cameraSwitch10
                            | cameraSwitch11
                            | cameraSwitch12
            ) {
                // holder is added as a listener when initialization is already in progress or is
                // started by this call.
                ActivityHolder holder = new ActivityHolder(this);
                AdsInitializer initializer = AdsInitializer.getInstance();
                boolean startInitialization = false;
                // The initializer lock covers three states. While initializing, the holder joins
                // the listeners. Once initialized, currentStatus is queried and the banner loads
                // at once. Otherwise this call marks initializing, adds the holder, and sets
                // startInitialization so the work runs after the lock is released.
                synchronized (initializer.lock) {
                    if (initializer.initializing) {
                        ((ArrayList) initializer.listeners).add(holder);
                    } else if (initializer.initialized) {
                        initializer.currentStatus();
                        // The banner view is looked up and loaded only on the already-initialized
                        // path, with a RequestBuilder built with argument 8.
                        adView = findViewById(R.id.banner_ad_view);
                        RequestBuilder builder1 = new RequestBuilder(8);
                        AdLoadRequest adRequest = new AdLoadRequest(builder1);
                        adView.loadAd(adRequest);
                    } else {
                        initializer.initializing = true;
                        ((ArrayList) initializer.listeners).add(holder);
                        startInitialization = true;
                    }
                }

                // Only the caller that set initializing runs this block, so two activities cannot
                // both start initialization.
                if (startInitialization) {
                    synchronized (initializer.settingLock) {
                        try {
                            // connect runs before the settingManager calls. A RemoteException from
                            // any of the three is only logged; flag loading and initialization
                            // still go ahead.
                            initializer.connect(this);
                            initializer.settingManager.registerListener(new InitCallback(initializer, 0));
                            initializer.settingManager.registerAdapters(new AdapterSet());
                        } catch (RemoteException e) {
                            AdLog.error("MobileAdsSettingManager initialization failed", e);
                        }
                        // Flags are loaded before they are read below. Initialization moves off
                        // this thread only when INIT_OFF_CALLING_THREAD is true together with a
                        // thread flag. BACKGROUND is checked before CALLBACK_EXECUTOR; if neither
                        // applies, startInitialization runs here on the UI thread.
                        AdFlagKeys.loadFlags(this);
                        if (InitThreadFlags.BACKGROUND.get() && (Boolean) AdFlags.instance.flagStore.read(AdFlagKeys.INIT_OFF_CALLING_THREAD)) {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.backgroundExecutor.execute(new InitRunnable(initializer, this, 0));
                        } else if (InitThreadFlags.CALLBACK_EXECUTOR.get() && (Boolean) AdFlags.instance.flagStore.read(AdFlagKeys.INIT_OFF_CALLING_THREAD)) {
                            AdExecutors.callbackExecutor.execute(new InitRunnable(initializer, this, 1));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            initializer.startInitialization(this);
                        }
                    }
                }

                // The interstitial is requested on every onCreate that reaches this point,
                // whichever initialization branch ran above. AdLoadCallback receives the result
                // with this activity.
                RequestBuilder builder2 = new RequestBuilder(8);
                AdLoadRequest adRequest1 = new AdLoadRequest(builder2);
                String interstitialAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                InterstitialLoader.load(this, interstitialAdId, adRequest1, new AdLoadCallback(this));
            }
        }
    }

    /**
     * Stores an empty "current_page" when the activity is destroyed. apply writes it
     * asynchronously. The IP refresh thread, if started, is interrupted and ends.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // CLEAR CURRENT PAGE
        SharedPreferences.Editor editor = getSharedPreferences("gnet", Context.MODE_PRIVATE).edit();
        // An empty string is stored rather than removing the key, so readers of "current_page" get
        // "" and not their own default.
        editor.putString("current_page", "");
        editor.apply();
        // STOP THE IP REFRESH THREAD
        if (getIpAddressThread != null) {
            getIpAddressThread.interrupt();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses web view processing and removes the running fade from loadingImage. onResume
        // resumes the web view but does not restart the fade.
        webView.onPause();
        loadingImage.clearAnimation();
    }

    @Override
    public final void onResume() {
        // Reloading here lets settings changed while the activity was hidden reach getCameraUrl
        // and getRefreshInterval. Decisions made once in onCreate are not redone: the service, the
        // loaded page, the ads and the window flag.
        super.onResume();
        webView.onResume();
        loadPreferences();
    }

    /**
     * Overwrites every static camera field from preferences and is called from both onCreate and
     * onResume. Each getRefreshInterval call below also rewrites refreshIntervalPref.
     */
    public final void loadPreferences() {
        // FEATURE_LEANBACK is the package manager's feature for TV-style devices.
        isLeanback = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);

        // Strings
        layoutPref = SideSheetHelper.getStringPref(this, "gnet_pref_layout");
        SideSheetHelper.getBooleanPref(this, "gnet_pref_layout_legacy_mode");
        keepScreenOn = SideSheetHelper.getBooleanPref(this, "gnet_pref_keep_screen_on");

        // These flags feed every any-camera check in onCreate.
        cameraSwitch1 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_1_switch");
        cameraSwitch2 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_2_switch");
        cameraSwitch3 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_3_switch");
        cameraSwitch4 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_4_switch");
        cameraSwitch5 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_5_switch");
        cameraSwitch6 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_6_switch");
        cameraSwitch7 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_7_switch");
        cameraSwitch8 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_8_switch");
        cameraSwitch9 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_9_switch");
        cameraSwitch10 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_10_switch");
        cameraSwitch11 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_11_switch");
        cameraSwitch12 = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_12_switch");

        // Copied into the statics that gate the service block in onCreate. getCameraUrl does not
        // use these fields; it reads the same keys directly.
        externalUrlSwitch1 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_1_externalurl_switch");
        externalUrlSwitch2 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_2_externalurl_switch");
        externalUrlSwitch3 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_3_externalurl_switch");
        externalUrlSwitch4 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_4_externalurl_switch");
        externalUrlSwitch5 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_5_externalurl_switch");
        externalUrlSwitch6 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_6_externalurl_switch");
        externalUrlSwitch7 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_7_externalurl_switch");
        externalUrlSwitch8 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_8_externalurl_switch");
        externalUrlSwitch9 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_9_externalurl_switch");
        externalUrlSwitch10 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_10_externalurl_switch");
        externalUrlSwitch11 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_11_externalurl_switch");
        externalUrlSwitch12 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_12_externalurl_switch");

        // Camera URLs
        cameraUrl1 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_1_url");
        cameraUrl2 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_2_url");
        cameraUrl3 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_3_url");
        cameraUrl4 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_4_url");
        cameraUrl5 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_5_url");
        cameraUrl6 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_6_url");
        cameraUrl7 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_7_url");
        cameraUrl8 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_8_url");
        cameraUrl9 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_9_url");
        cameraUrl10 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_10_url");
        cameraUrl11 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_11_url");
        cameraUrl12 = SideSheetHelper.getStringPref(this, "gnet_pref_camera_12_url");

        // External URLs
        externalUrl1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_externalurl");
        externalUrl2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_externalurl");
        externalUrl3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_externalurl");
        externalUrl4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_externalurl");
        externalUrl5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_externalurl");
        externalUrl6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_externalurl");
        externalUrl7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_externalurl");
        externalUrl8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_externalurl");
        externalUrl9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_externalurl");
        externalUrl10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_externalurl");
        externalUrl11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_externalurl");
        externalUrl12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_externalurl");

        // Transmission types
        transmissionType1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_transmission_type");
        transmissionType2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_transmission_type");
        transmissionType3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_transmission_type");
        transmissionType4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_transmission_type");
        transmissionType5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_transmission_type");
        transmissionType6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_transmission_type");
        transmissionType7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_transmission_type");
        transmissionType8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_transmission_type");
        transmissionType9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_transmission_type");
        transmissionType10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_transmission_type");
        transmissionType11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_transmission_type");
        transmissionType12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_transmission_type");

        // GET REFRESH INTERVALS
        refreshInterval1 = getRefreshInterval(this, "cam1");
        // Each call reads and parses that camera's interval. A non-numeric stored value throws
        // here, which aborts loadPreferences and with it the onCreate or onResume that called it.
        refreshInterval2 = getRefreshInterval(this, "cam2");
        refreshInterval3 = getRefreshInterval(this, "cam3");
        refreshInterval4 = getRefreshInterval(this, "cam4");
        refreshInterval5 = getRefreshInterval(this, "cam5");
        refreshInterval6 = getRefreshInterval(this, "cam6");
        refreshInterval7 = getRefreshInterval(this, "cam7");
        refreshInterval8 = getRefreshInterval(this, "cam8");
        refreshInterval9 = getRefreshInterval(this, "cam9");
        refreshInterval10 = getRefreshInterval(this, "cam10");
        refreshInterval11 = getRefreshInterval(this, "cam11");
        refreshInterval12 = getRefreshInterval(this, "cam12");

        // GET TEXT OVERLAY SETTINGS
        // Switches
        textOverlaySwitch1 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_1_text_overlay_switch");
        // None of the overlay values below are validated or converted here.
        textOverlaySwitch2 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_2_text_overlay_switch");
        textOverlaySwitch3 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_3_text_overlay_switch");
        textOverlaySwitch4 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_4_text_overlay_switch");
        textOverlaySwitch5 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_5_text_overlay_switch");
        textOverlaySwitch6 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_6_text_overlay_switch");
        textOverlaySwitch7 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_7_text_overlay_switch");
        textOverlaySwitch8 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_8_text_overlay_switch");
        textOverlaySwitch9 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_9_text_overlay_switch");
        textOverlaySwitch10 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_10_text_overlay_switch");
        textOverlaySwitch11 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_11_text_overlay_switch");
        textOverlaySwitch12 = SideSheetHelper.getBooleanPref(
                this, "gnet_pref_camera_12_text_overlay_switch");

        // Camera names
        textOverlayCameraName1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_camera_name");
        textOverlayCameraName2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_camera_name");
        textOverlayCameraName3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_camera_name");
        textOverlayCameraName4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_camera_name");
        textOverlayCameraName5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_camera_name");
        textOverlayCameraName6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_camera_name");
        textOverlayCameraName7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_camera_name");
        textOverlayCameraName8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_camera_name");
        textOverlayCameraName9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_camera_name");
        textOverlayCameraName10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_camera_name");
        textOverlayCameraName11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_camera_name");
        textOverlayCameraName12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_camera_name");

        // Date times
        textOverlayDatetime1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_datetime");
        textOverlayDatetime2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_datetime");
        textOverlayDatetime3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_datetime");
        textOverlayDatetime4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_datetime");
        textOverlayDatetime5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_datetime");
        textOverlayDatetime6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_datetime");
        textOverlayDatetime7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_datetime");
        textOverlayDatetime8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_datetime");
        textOverlayDatetime9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_datetime");
        textOverlayDatetime10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_datetime");
        textOverlayDatetime11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_datetime");
        textOverlayDatetime12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_datetime");

        // Positions
        textOverlayPosition1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_position");
        textOverlayPosition2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_position");
        textOverlayPosition3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_position");
        textOverlayPosition4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_position");
        textOverlayPosition5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_position");
        textOverlayPosition6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_position");
        textOverlayPosition7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_position");
        textOverlayPosition8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_position");
        textOverlayPosition9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_position");
        textOverlayPosition10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_position");
        textOverlayPosition11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_position");
        textOverlayPosition12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_position");

        // Text colors
        textOverlayTextColor1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_text_color");
        textOverlayTextColor2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_text_color");
        textOverlayTextColor3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_text_color");
        textOverlayTextColor4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_text_color");
        textOverlayTextColor5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_text_color");
        textOverlayTextColor6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_text_color");
        textOverlayTextColor7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_text_color");
        textOverlayTextColor8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_text_color");
        textOverlayTextColor9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_text_color");
        textOverlayTextColor10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_text_color");
        textOverlayTextColor11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_text_color");
        textOverlayTextColor12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_text_color");

        // Text sizes
        textOverlayTextSize1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_text_size");
        textOverlayTextSize2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_text_size");
        textOverlayTextSize3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_text_size");
        textOverlayTextSize4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_text_size");
        textOverlayTextSize5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_text_size");
        textOverlayTextSize6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_text_size");
        textOverlayTextSize7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_text_size");
        textOverlayTextSize8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_text_size");
        textOverlayTextSize9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_text_size");
        textOverlayTextSize10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_text_size");
        textOverlayTextSize11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_text_size");
        textOverlayTextSize12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_text_size");

        // Background colors
        textOverlayBackgroundColor1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_background_color");
        textOverlayBackgroundColor2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_background_color");
        textOverlayBackgroundColor3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_background_color");
        textOverlayBackgroundColor4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_background_color");
        textOverlayBackgroundColor5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_background_color");
        textOverlayBackgroundColor6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_background_color");
        textOverlayBackgroundColor7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_background_color");
        textOverlayBackgroundColor8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_background_color");
        textOverlayBackgroundColor9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_background_color");
        textOverlayBackgroundColor10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_background_color");
        textOverlayBackgroundColor11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_background_color");
        textOverlayBackgroundColor12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_background_color");

        // Background transparencies
        textOverlayTransparency1 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_1_text_overlay_transparency");
        textOverlayTransparency2 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_2_text_overlay_transparency");
        textOverlayTransparency3 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_3_text_overlay_transparency");
        textOverlayTransparency4 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_4_text_overlay_transparency");
        textOverlayTransparency5 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_5_text_overlay_transparency");
        textOverlayTransparency6 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_6_text_overlay_transparency");
        textOverlayTransparency7 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_7_text_overlay_transparency");
        textOverlayTransparency8 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_8_text_overlay_transparency");
        textOverlayTransparency9 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_9_text_overlay_transparency");
        textOverlayTransparency10 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_10_text_overlay_transparency");
        textOverlayTransparency11 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_11_text_overlay_transparency");
        textOverlayTransparency12 = SideSheetHelper.getStringPref(
                this, "gnet_pref_camera_12_text_overlay_transparency");

        // Defaults to "0" when no address is stored. getCameraUrl then sees any usable home IP
        // as different and picks the external URL.
        ipAddress = getSharedPreferences("gnet", Context.MODE_PRIVATE).getString("ip_address", "0");
    }

    /**
     * Configures the web view and then loads either the intent's "page_url" for "page" or the
     * bundled asset viewer for "web_viewer". Any other viewType configures the view without
     * loading a page. In this class it is called at most once, from onCreate.
     */
    public final void setupWebView(String viewType) {
        // PageClient with argument 1 receives this web view's navigation callbacks.
        webView.setWebViewClient(new PageClient(this, 1));

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // Page scripts need JavaScript enabled to call the bridge added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // CameraBridge is exposed to page scripts under the name GNetCCTVInterface. The interface
        // takes effect on the next page load, so it is added before loadUrl.
        webView.addJavascriptInterface(new CameraBridge(this, this), "GNetCCTVInterface");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Media may start playing without a user gesture, so pages can start playback as soon as
        // they load.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // DownloadHandler receives any download the loaded page starts.
        webView.setDownloadListener(new DownloadHandler(this));

        if (viewType.equals("page")) {
            // extras is checked again here because the method receives only viewType. "page" with
            // null extras configures the view but loads nothing.
            if (extras != null) {
                loadingImage.startAnimation(fadeAnimation);
                // getString returns null when the bundle has no "page_url" key.
                String pageUrl = extras.getString("page_url");
                webView.loadUrl(pageUrl);
            }
        }

        if (viewType.equals("web_viewer")) {
            // Both load paths start the fade on loadingImage before loading. onPause clears it.
            loadingImage.startAnimation(fadeAnimation);
            webView.loadUrl("file:///android_asset/web_viewer/web_viewer.html");
        }
    }
}
